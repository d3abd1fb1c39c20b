/*
 * Lists save slots for the running game so the player can save into an existing slot or a new one.
 * Each time the scene appears, the list is rebuilt from the save system. When there are fewer than
 * three items, a "new slot" placeholder is put at the top, and the newSlotOffered flag carries
 * that choice to the click handler. A click saves the game under the chosen key, stores a
 * screenshot icon for it and returns to the pause menu. A long tap opens a context menu for
 * deleting or renaming.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;

public class SceneSavingMenu extends SceneYio{

    ScrollableListYio scrollableListYio;
    /**
     * Set in onAppear and read in onListItemClicked; true means item 0 is the placeholder, not a
     * stored slot.
     */
    boolean newSlotOffered;


    @Override
    public void initialize() {
        setBackground(2);
        initList();

        spawnBackButton(Reaction.rbPauseMenu);
    }


    private void initList() {
        scrollableListYio = uiFactory.getScrollableList()
                .setBehavior(getListBehavior())
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .setActiveArea(0, 0, 1, 0.87d)
                .setEditable(true);
    }


    private ScListBehavior getListBehavior() {
        return new ScListBehavior() {
            @Override
            public void reaction(ScrollableListYio list, int index) {
                onListItemClicked(list, index);
            }


            @Override
            public String getItemIconKey(SlyItem item) {
                return ScreenshotIconManager.getInstance().convertSlyItemIntoIconKey(item);
            }


            @Override
            public boolean onLongTapped(SlyItem item) {
                SceneSavingMenu.this.onLongTapped(item);
                return true;
            }


            @Override
            public boolean hasIcons() {
                return true;
            }
        };
    }


    private void onLongTapped(SlyItem item) {
        Scenes.slotContextMenu.create();
        Scenes.slotContextMenu.setTargetItem(item);
        // Both handlers are given the same "bleentoro.slot_prefs" name this scene uses for every
        // save system call.
        Scenes.slotContextMenu.setStandardDeleteReaction(item, "bleentoro.slot_prefs");
        Scenes.slotContextMenu.setStandardRenameReaction(item, "bleentoro.slot_prefs");
    }


    private void onListItemClicked(ScrollableListYio list, int index) {
        SaveSystem.SaveSlotInfo saveSlotInfo = yioGdxGame.gameController.getSaveSlotInfo(index);
        SaveSystem saveSystem = yioGdxGame.getSaveSystem();
        SlyItem item = list.getListItem(index);
        String key;

        // Index 0 adds a new slot and assigns the generated key to the list item when the placeholder
        // is listed. Any other item overwrites the existing slot under the item's key.
        if (index == 0 && newSlotOffered) {
            saveSystem.addSlot(saveSlotInfo, "bleentoro.slot_prefs");
            key = saveSlotInfo.key;
            item.setKey(key);
        } else {
            key = item.getKey();
            item.set(saveSlotInfo);
            saveSystem.editSlot(key, saveSlotInfo, "bleentoro.slot_prefs");
        }

        // Runs after the key is settled, so a new slot saves under the key that addSlot left in
        // saveSlotInfo.
        saveSystem.saveGame(key);

        ScreenshotIconManager iconManager = ScreenshotIconManager.getInstance();
        // The icon key is derived after setKey, so a new slot's screenshot is stored under its new
        // key.
        String iconKey = iconManager.convertSlyItemIntoIconKey(item);
        iconManager.saveImage(iconKey);

        Scenes.pauseMenu.create();
    }


    @Override
    protected void onAppear() {
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "bleentoro.slot_prefs");

        // Counted before the placeholder is added: two stored slots give true and three items,
        // while three stored slots give false, so every click overwrites.
        newSlotOffered = scrollableListYio.getItems().size() < 3;
        if (newSlotOffered) {
            addNewSaveSlotToSelector();
        }
    }


    private void addNewSaveSlotToSelector() {
        SaveSystem.SaveSlotInfo slotInfo = new SaveSystem.SaveSlotInfo();
        slotInfo.name = languagesManager.getString("new_slot");
        slotInfo.description = languagesManager.getString("new_slot_description");
        // The placeholder has no screenshot yet, so its icon is not loaded.
        scrollableListYio.addListItem(slotInfo, 0).preventIconFromLoading();
    }
}
