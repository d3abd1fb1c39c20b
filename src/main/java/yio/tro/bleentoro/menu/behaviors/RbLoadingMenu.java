/*
 * Opens the loading scene, but returns without doing anything when the save system has no slot
 * keys under "bleentoro.slot_prefs".
 */
package yio.tro.bleentoro.menu.behaviors;

import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbLoadingMenu extends Reaction{
    @Override
    protected void reaction() {
        if (yioGdxGame.getSaveSystem().getSlotKeys("bleentoro.slot_prefs").size() == 0) return;

        Scenes.loadingMenu.create();
    }
}
