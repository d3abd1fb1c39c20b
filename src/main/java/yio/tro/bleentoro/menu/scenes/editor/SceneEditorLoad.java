/*
 * Full-screen list of saved editor levels. On each appearance the scrollable list is rebuilt from
 * the save system's slots under the editor slot preferences key; tapping an item loads that slot,
 * and a long tap opens the slot context menu with delete and rename actions bound to the same key.
 * The back button returns to the editor lobby.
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

public class SceneEditorLoad extends SceneYio {

    private ScrollableListYio scrollableListYio;


    @Override
    protected void initialize() {
        setBackground(2);
        initList();
        spawnBackButton(new Reaction() { // for editor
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


    private ScListBehavior getListBehavior() {
        return new ScListBehavior() {
            @Override
            public void reaction(ScrollableListYio scrollableListYio, int index) {
                onListItemClicked(scrollableListYio, index);
            }

            @Override
            public String getItemIconKey(SlyItem slyItem) {
                return ScreenshotIconManager.getInstance().convertSlyItemIntoIconKey(slyItem);
            }

            @Override
            public boolean onLongTapped(SlyItem slyItem) {
                SceneEditorLoad.this.onLongTapped(slyItem);
                return true;
            }

            @Override
            public boolean hasIcons() {
                return true;
            }
        };
    }


    private void onLongTapped(SlyItem slyItem) {
        // The menu is created before its target and reactions are set; the prefs key must match
        // the one used in onAppear so deletes and renames act on the listed slots.
        Scenes.slotContextMenu.create();
        Scenes.slotContextMenu.setTargetItem(slyItem);
        Scenes.slotContextMenu.setStandardDeleteReaction(slyItem, "bleentoro.editor_slot_prefs");
        Scenes.slotContextMenu.setStandardRenameReaction(slyItem, "bleentoro.editor_slot_prefs");
    }


    private void onListItemClicked(ScrollableListYio scrollableListYio, int index) {
        SlyItem slyItem = scrollableListYio.getListItem(index);
        // The item key is the save slot key, passed straight to the save system to load that slot.
        String slotKey = slyItem.getKey();
        yioGdxGame.getSaveSystem().loadGame(LoadingType.LOAD_FROM_SLOT, slotKey);
    }


    @Override
    protected void onAppear() {
        // Rebuilding here rather than in initialize lets slots renamed or deleted through the
        // context menu show up when the scene is shown again.
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "bleentoro.editor_slot_prefs");
    }

}
