/*
 * Menu reaction that builds and shows the secret screen scene.
 */
package yio.tro.bleentoro.menu.behaviors;

import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbSecretMenu extends Reaction{
    @Override
    protected void reaction() {
        Scenes.secretScreen.create();
    }
}
