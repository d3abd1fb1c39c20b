/*
 * Reaction with an empty handler, so a button bound to it has no effect.
 */
package yio.tro.bleentoro.menu.behaviors;

public class RbNothing extends Reaction{

    @Override
    public void reaction() {

    }
}
