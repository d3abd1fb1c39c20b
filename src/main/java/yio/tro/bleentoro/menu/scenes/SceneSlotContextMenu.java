/*
 * Shows a modal context menu for a save slot picked in a scrollable list, with a rename button and
 * a delete button on the label made by createDownsideLabel. Callers set the target item and either
 * pass their own reactions or use the standard ones. The standard reactions look up the slot info
 * in the save system by the item's key and the prefs name. Delete removes the slot and the
 * selected list entries. Rename opens the keyboard scene with the slot name filled in and writes
 * the edited name back. Destroying the menu turns off hold-selection mode on the target item's
 * list.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.native_keyboard.AbstractKbReaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneSlotContextMenu extends ModalSceneYio{

    private ButtonYio renameButton;
    /**
     * Must be set before the menu is destroyed, because onDestroy reads its parent list.
     */
    SlyItem targetItem;
    private ButtonYio deleteButton;


    @Override
    protected void initialize() {
        createDownsideLabel(0.21);
        createButtons();
    }


    private void createButtons() {
        renameButton = uiFactory.getButton()
                .setParent(defaultLabel)
                .setSize(0.8, 0.06)
                .centerHorizontal().alignTop(0.03)
                .renderText("rename");

        // Clones the settings of the rename button just created through previousElement, then
        // places the copy 0.03 below it.
        deleteButton = uiFactory.getButton().clone(previousElement)
                .alignBottom(previousElement, 0.03)
                .renderText("delete");
    }


    public void setRenameReaction(Reaction reaction) {
        renameButton.setReaction(reaction);
    }


    public void setDeleteReaction(Reaction reaction) {
        deleteButton.setReaction(reaction);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        targetItem.getParent().setHoldSelectionMode(false);
    }


    public void setTargetItem(SlyItem targetItem) {
        this.targetItem = targetItem;
    }


    public void setStandardDeleteReaction(final SlyItem item, final String prefsName) {
        deleteButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                // Items with no key, or with the key "autosave", are ignored, so the autosave slot
                // can't be deleted from this menu.
                if (item.getKey() == null) return;
                if (item.getKey().equals("autosave")) return;

                String key = item.getKey();

                SaveSystem.SaveSlotInfo slotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, prefsName);

                yioGdxGame.getSaveSystem().deleteSlot(slotInfo, prefsName);

                // Removes every entry the list has marked as selected, not only this item.
                item.getParent().removeSelectedItemsFromList();

                // Destroying the menu runs onDestroy, which clears hold-selection mode on the
                // list.
                Scenes.slotContextMenu.destroy();
            }
        });
    }


    public void setStandardRenameReaction(final SlyItem item, final String prefsName) {
        renameButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                onRenameButtonPressed(item, prefsName);
            }
        });
    }


    private void onRenameButtonPressed(final SlyItem item, final String prefsName) {
        if (item.getKey() == null) return;
        // The same key guards as delete apply: rename does nothing for a missing key or for the
        // autosave slot.
        if (item.getKey().equals("autosave")) return;

        final String key = item.getKey();
        final SaveSystem.SaveSlotInfo saveSlotInfo = yioGdxGame.getSaveSystem().getSlotInfo(key, prefsName);

        // The keyboard scene is created first, then given the current slot name as its value and
        // the reaction to run on input.
        Scenes.keyboard.create();
        Scenes.keyboard.setValue(saveSlotInfo.name);
        Scenes.keyboard.setReaction(new AbstractKbReaction() {
            @Override
            public void onInputFromKeyboardReceived(String input) {
                // Changes the same SaveSlotInfo object fetched above, saves it under the original
                // key, and then refreshes the list item from it.
                saveSlotInfo.name = input;
                yioGdxGame.getSaveSystem().editSlot(key, saveSlotInfo, prefsName);
                item.set(saveSlotInfo);
            }
        });

        // The menu closes as soon as the keyboard opens. The keyboard reaction runs later, using
        // the captured key, slot info and item.
        Scenes.slotContextMenu.destroy();
    }

}
