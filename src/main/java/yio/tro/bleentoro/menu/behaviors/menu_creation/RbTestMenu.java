/*
 * Menu reaction that builds and shows the test menu scene.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbTestMenu extends Reaction {
    @Override
    public void reaction() {
        Scenes.testMenu.create();
    }
}
