package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Opens the main menu; shared instance is Reaction.rbMainMenu.
 */
public class RbMainMenu extends Reaction {
    @Override
    protected void reaction() {
        Scenes.mainMenu.create();
    }
}
