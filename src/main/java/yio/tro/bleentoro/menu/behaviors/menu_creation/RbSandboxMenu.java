/*
 * Pauses the game before building and showing the sandbox scene.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbSandboxMenu extends Reaction {

    @Override
    public void reaction() {
        yioGdxGame.setGamePaused(true);
        Scenes.sandboxMenu.create();
    }
}
