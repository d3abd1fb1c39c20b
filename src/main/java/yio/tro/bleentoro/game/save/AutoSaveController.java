/*
 * Decides when the current game is written to the save slot keyed "autosave". A save happens on a
 * timer every 15 seconds, when play is left with the auto-save setting on, or on demand through
 * forceSave. Each save also keeps that slot registered in the slot list and moves it to the front.
 */
package yio.tro.bleentoro.game.save;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class AutoSaveController {

    private static final int autoSaveDelay = 15 * 1000;
    GameController gameController;
    long lastAutoSaveTime;
    SaveSystem saveSystem;


    public AutoSaveController(GameController gameController) {
        this.gameController = gameController;
        saveSystem = gameController.yioGdxGame.getSaveSystem();
        resetAutoSaveTime();
    }


    public void resetAutoSaveTime() {
        lastAutoSaveTime = System.currentTimeMillis();
    }


    public boolean isButtonGoodForAutosave(InterfaceElement element) {
        if (!(element instanceof ButtonYio)) return false;

        ButtonYio buttonYio = (ButtonYio) element;
        String key = buttonYio.getKey();
        if (key == null) return false;

        if (key.equals("pause_menu")) return true;
        if (key.equals("action_mode_button")) return true;

        return false;
    }


    public void checkToSave() {
        // The comparison is strictly greater, so with the 15000 ms delay a check at 15001 ms after
        // the last reset saves and one at exactly 15000 ms does not.
        if (System.currentTimeMillis() - lastAutoSaveTime > autoSaveDelay) {
            save(true);
            resetAutoSaveTime();
        }
    }


    public void onLeftPlayState() {
        if (!SettingsManager.getInstance().autoSaveEnabled) return;
        // Unlike checkToSave, this path does not reset the timer.
        save(false);
    }


    private void save(boolean showNotification) {
        // Every entry point goes through this check, so a game mode that disallows auto-save
        // blocks forced saves too.
        if (!gameController.gameMode.isAutoSaveAllowed()) return;
        String slotName = LanguagesManager.getInstance().getString("auto_save_slot");
        if (showNotification) Scenes.notification.show(slotName);
        saveSystem.saveGame("autosave");
        SaveSystem.SaveSlotInfo saveSlotInfo = new SaveSystem.SaveSlotInfo();
        saveSlotInfo.key = "autosave";
        saveSlotInfo.name = slotName;
        // The slot entry is added only when the key is absent and is edited otherwise, so repeated
        // saves reuse one entry; moveKeyToBeginning then puts it first in either case.
        if (!saveSystem.containsKey("autosave", SaveSystem.SAVE_SLOT_PREFS)) {
            saveSystem.addNewSlotToBeginning(saveSlotInfo, SaveSystem.SAVE_SLOT_PREFS);
        } else {
            saveSystem.editSlot("autosave", saveSlotInfo, SaveSystem.SAVE_SLOT_PREFS);
        }
        saveSystem.moveKeyToBeginning("autosave", SaveSystem.SAVE_SLOT_PREFS);
    }


    public void forceSave() {
        save(true);
        resetAutoSaveTime();
    }


}
