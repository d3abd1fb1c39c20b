/*
 * Leaving for the main menu only opens a confirmation scene; it does not switch scenes itself.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbMainMenuFromPause extends Reaction{
    @Override
    protected void reaction() {
        Scenes.confirmMainMenu.create();
    }
}
