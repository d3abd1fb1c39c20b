/*
 * Shows the editor save slots stored under the "bleentoro.editor_slot_prefs" key as a scrollable
 * list with screenshot icons. A tap loads that slot in EDITOR_PLAY mode. A long tap opens the slot
 * context menu, with delete and rename bound to the same prefs key. The list is refilled from the
 * save system each time the scene appears, so renames and deletions made elsewhere show on the
 * next appearance.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneEditorPlay extends SceneYio{

    private ScrollableListYio scrollableListYio;


    @Override
    protected void initialize() {
        setBackground(2);
        initList();
        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.editorLobby.create();
            }
        });
    }


    private void initList() {
        scrollableListYio = uiFactory.getScrollableList()
                .setBehavior(getListBehavior())
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .setActiveArea(0, 0, 1, 0.87)
                .setEditable(true);
    }


    /**
     * Connects the list's callbacks to this scene: taps go to onListItemClicked, and long taps go
     * to onLongTapped. Icon keys come from ScreenshotIconManager.
     */
    private ScListBehavior getListBehavior() {
        return new ScListBehavior() {
            @Override
            public void reaction(ScrollableListYio list, int index) {
                onListItemClicked(list, index);
            }


            @Override
            public String getItemIconKey(SlyItem slyItem) {
                return ScreenshotIconManager.getInstance().convertSlyItemIntoIconKey(slyItem);
            }


            @Override
            public boolean onLongTapped(SlyItem slyItem) {
                SceneEditorPlay.this.onLongTapped(slyItem);
                return true;
            }


            @Override
            public boolean hasIcons() {
                return true;
            }
        };
    }


    private void onLongTapped(SlyItem slyItem) {
        // The context menu is created before its target item and reactions are set on it.
        Scenes.slotContextMenu.create();
        Scenes.slotContextMenu.setTargetItem(slyItem);
        Scenes.slotContextMenu.setStandardDeleteReaction(slyItem, "bleentoro.editor_slot_prefs");
        Scenes.slotContextMenu.setStandardRenameReaction(slyItem, "bleentoro.editor_slot_prefs");
    }


    /**
     * Here a list index maps straight to a stored slot, because no "new slot" entry is inserted,
     * unlike in the save scene.
     */
    private void onListItemClicked(ScrollableListYio list, int index) {
        SlyItem slyItem = list.getListItem(index);
        yioGdxGame.getSaveSystem().loadGame(LoadingType.EDITOR_PLAY, slyItem.getKey());
    }


    @Override
    protected void onAppear() {
        // Rebuilds the list items on every appearance, not just once in initialize.
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "bleentoro.editor_slot_prefs");
    }
}
