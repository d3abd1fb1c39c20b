/*
 * Shows the scene that asks for restart confirmation, without restarting anything itself.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbCreateConfirmRestart extends Reaction{
    @Override
    protected void reaction() {
        Scenes.confirmRestart.create();
    }
}
