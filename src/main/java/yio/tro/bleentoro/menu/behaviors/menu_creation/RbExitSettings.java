package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Leaves the settings menu: the values on screen are applied and saved, then the main menu opens.
 */
public class RbExitSettings extends Reaction {
    @Override
    protected void reaction() {
        Scenes.settingsMenu.applyValues();
        SettingsManager.getInstance().saveValues();
        Scenes.mainMenu.create();
    }
}
