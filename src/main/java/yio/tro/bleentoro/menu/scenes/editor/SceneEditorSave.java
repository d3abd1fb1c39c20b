/*
 * Editor save picker that uses the same slot list and prefs key as the play scene. Each time the
 * scene appears, a "new slot" placeholder is put at the top. A tap saves the current game either
 * into a new slot or over the tapped one, stores a screenshot icon for that slot, and returns to
 * the pause menu. The back button also returns to the pause menu without saving.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneEditorSave extends SceneYio{

    private ScrollableListYio scrollableListYio;


    @Override
    protected void initialize() {
        setBackground(2);
        initList();
        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.editorPauseMenu.create();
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
            public void reaction(ScrollableListYio list, int index) {
                onListItemClicked(list, index);
            }


            @Override
            public String getItemIconKey(SlyItem slyItem) {
                return ScreenshotIconManager.getInstance().convertSlyItemIntoIconKey(slyItem);
            }


            @Override
            public boolean onLongTapped(SlyItem slyItem) {
                SceneEditorSave.this.onLongTapped(slyItem);
                return true;
            }


            @Override
            public boolean hasIcons() {
                return true;
            }
        };
    }


    private void onLongTapped(SlyItem slyItem) {
        Scenes.slotContextMenu.create();
        Scenes.slotContextMenu.setTargetItem(slyItem);
        Scenes.slotContextMenu.setStandardDeleteReaction(slyItem, "bleentoro.editor_slot_prefs");
        Scenes.slotContextMenu.setStandardRenameReaction(slyItem, "bleentoro.editor_slot_prefs");
    }


    /**
     * Takes fresh slot info for index, then either creates a slot or overwrites an existing
     * one. It saves the game under that key, stores a screenshot icon for the item, and returns to
     * the pause menu.
     */
    private void onListItemClicked(ScrollableListYio list, int index) {
        String key;
        SlyItem slyItem;
        // Fresh slot info is built for the tapped index before branching. On the new-slot path its
        // key becomes the saved slot's key.
        SaveSystem.SaveSlotInfo newSaveSlotInfo = yioGdxGame.gameController.getSaveSlotInfo(index);

        slyItem = list.getListItem(index);

        // the first item is the "new slot" entry
        if (index == 0) {
            yioGdxGame.getSaveSystem().addSlot(newSaveSlotInfo, "bleentoro.editor_slot_prefs");
            key = newSaveSlotInfo.key;
            // Giving the placeholder item the new key makes the icon key computed below point at
            // the saved slot.
            slyItem.setKey(key);
        } else {
            // The key is read before set() replaces the item's info, so editSlot and saveGame use
            // the slot's existing key.
            key = slyItem.getKey();
            slyItem.set(newSaveSlotInfo);
            yioGdxGame.getSaveSystem().editSlot(key, newSaveSlotInfo, "bleentoro.editor_slot_prefs");
        }

        yioGdxGame.getSaveSystem().saveGame(key);

        ScreenshotIconManager instance = ScreenshotIconManager.getInstance();
        // The icon key is derived from the item after its key has been settled, so the screenshot
        // is tied to the slot just written.
        instance.saveImage(instance.convertSlyItemIntoIconKey(slyItem));

        Scenes.editorPauseMenu.create();
    }


    @Override
    protected void onAppear() {
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "bleentoro.editor_slot_prefs");
        // Must run after initItemsBySaveSystem, which rebuilds the list. Inserting at index 0
        // shifts the saved slots to 1..n, which is why index 0 means a new slot.
        addNewSaveSlotToSelector();
    }


    /**
     * Builds a placeholder slot with a localized name and description and inserts it at index 0.
     * It has no stored save, so icon loading is turned off for it.
     */
    private void addNewSaveSlotToSelector() {
        SaveSystem.SaveSlotInfo newSaveSlotInfo = new SaveSystem.SaveSlotInfo();
        newSaveSlotInfo.name = languagesManager.getString("new_slot");
        newSaveSlotInfo.description = languagesManager.getString("new_slot_description");
        SlyItem slyItem = scrollableListYio.addListItem(newSaveSlotInfo, 0);
        slyItem.preventIconFromLoading();
    }
}
