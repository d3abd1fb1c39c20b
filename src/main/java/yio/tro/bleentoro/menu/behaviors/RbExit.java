/*
 * Menu reaction that closes the application through the game object.
 */
package yio.tro.bleentoro.menu.behaviors;

public class RbExit extends Reaction{
    @Override
    public void reaction() {
        yioGdxGame.exitApp();
    }
}
