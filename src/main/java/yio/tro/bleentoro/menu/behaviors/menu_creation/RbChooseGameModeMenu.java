/*
 * Menu reaction that builds and shows the game mode selection scene.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbChooseGameModeMenu extends Reaction{
    @Override
    public void reaction() {
        Scenes.chooseGameMode.create();
    }
}
