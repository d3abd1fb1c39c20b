/*
 * Plays sandbox and user levels through the pause menu to check that resuming, restarting,
 * leaving, saving, loading, renaming, deleting and autosave each leave the game in the expected
 * state. Most tests build three belts with buildBelt, so a loaded game is told apart from a fresh
 * one by its belt count and by the belt at cell 17,29. Save slots are worked through the
 * ScrollableListYio found on screen, with tapItem for a tap and holdItem for a long press.
 * leaveForMainMenu returns to the main menu from an open pause menu.
 */
package yio.tro.bleentoro;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayBuildTest.*;
import static yio.tro.bleentoro.PlayField.*;

/**
 * The pause menu, and games saved and loaded back.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaySaveTest {

    @Test
    public void pauseMenuResumesRestartsAndLeaves() {
        GameHarness game = startSandbox();
        buildBelt(game);
        ObjectsLayer layer = controller(game).objectsLayer;

        game.tap(game.find("pause_menu"));
        game.frames(40);
        assertTrue(game.game().isGamePaused());
        game.tap(Scenes.pauseMenu.resumeButton);
        // Resuming keeps the same level, so the three belts are still there.
        waitForLevel(game);
        assertEquals(3, layer.belts.size());

        // restart asks first: "no" goes back to the pause menu
        game.tap(game.find("pause_menu"));
        game.frames(40);
        game.tap(Scenes.pauseMenu.restartButton);
        game.frames(40);
        game.tap(game.find("[No]"));
        game.frames(40);
        assertTrue(Scenes.pauseMenu.resumeButton.isVisible());
        game.tap(Scenes.pauseMenu.restartButton);
        game.frames(40);
        game.tap(game.find("[Yes]"));
        waitForLevel(game);
        // After the restart, the objects layer is a new object with no belts.
        assertNotSame(layer, controller(game).objectsLayer);
        assertTrue(controller(game).objectsLayer.belts.isEmpty());

        game.tap(game.find("pause_menu"));
        game.frames(40);
        leaveForMainMenu(game);
        assertTrue(Scenes.mainMenu.playButton.isVisible());
        // the main menu's resume button stays hidden unless the settings enable it
        assertNull(game.find("game/forward_icon.png"));
    }


    @Test
    public void savedGameLoadsBackIntoTheSameState() throws InterruptedException {
        GameHarness game = startSandbox();
        buildBelt(game);
        game.tap(game.find("pause_menu"));
        game.frames(40);
        game.tap(Scenes.pauseMenu.saveButton);
        game.frames(60);
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        // Row 0 is the "New slot" row; tapping it saves and brings back the pause menu, as the
        // next check shows.
        assertEquals("New slot", list.getItems().get(0).title.string);
        tapItem(game, list.getItems().get(0));
        game.frames(60);
        assertTrue(Scenes.pauseMenu.resumeButton.isVisible());

        leaveForMainMenu(game);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[Load]"));
        game.frames(60);
        list = (ScrollableListYio) game.find("ScrollableListYio");
        // The load list has no new-slot row, so the one save is its only row.
        assertEquals(1, list.getItems().size());
        tapItem(game, list.getItems().get(0));
        waitForLevel(game);
        assertEquals(3, controller(game).objectsLayer.belts.size());
        assertTrue(cell(game, 17, 29).getObject() instanceof Belt);

        // a long tap on the slot opens its context menu: rename, then delete
        game.tap(game.find("pause_menu"));
        game.frames(40);
        game.tap(Scenes.pauseMenu.saveButton);
        game.frames(60);
        list = (ScrollableListYio) game.find("ScrollableListYio");
        // In the save list, row 0 is "New slot" again, so the slot saved earlier is row 1.
        SlyItem slot = list.getItems().get(1);
        holdItem(game, slot);
        game.frames(40);
        game.tap(game.find("[Rename]"));
        game.frames(40);
        // Key 29 adds the "a" that turns the slot name "Sandbox" into "Sandboxa", and key 66
        // follows it before the name is read back.
        game.key(29);
        game.key(66);
        game.frames(40);
        assertEquals("Sandboxa", game.game().getSaveSystem().getSlotInfo(slot.getKey(), SaveSystem.SAVE_SLOT_PREFS).name);
        holdItem(game, slot);
        game.frames(40);
        game.tap(game.find("[Delete]"));
        game.frames(40);
        assertEquals(1, list.getItems().size());
        assertTrue(game.game().getSaveSystem().getSlotKeys(SaveSystem.SAVE_SLOT_PREFS).isEmpty());
    }


    @Test
    public void withThreeSlotsTheFirstIsOverwritten() {
        GameHarness game = startSandbox();
        game.tap(game.find("pause_menu"));
        game.frames(40);
        // three new slots fill the list; then there is no "new slot" row and the first row is a save
        for (int k = 0; k < 4; k++) {
            game.tap(Scenes.pauseMenu.saveButton);
            game.frames(60);
            // Passes k 0 to 2 tap the "New slot" row and make slots one to three; at k 3 row 0 is
            // the first save, which is overwritten, so the count stays at 3.
            tapItem(game, ((ScrollableListYio) game.find("ScrollableListYio")).getItems().get(0));
            game.frames(60);
        }
        assertEquals(3, game.game().getSaveSystem().getSlotKeys(SaveSystem.SAVE_SLOT_PREFS).size());
    }


    @Test
    public void autosaveIsResumedFromTheMainMenu() {
        // Both settings are written before startSandbox, so the game starts with autosave and the
        // main menu's resume button switched on.
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.settings", Context.MODE_PRIVATE).edit()
                .putBoolean("autosave", true).putBoolean("resume_button", true).commit();
        GameHarness game = startSandbox();
        buildBelt(game);
        game.tap(game.find("pause_menu"));
        game.frames(40);
        leaveForMainMenu(game);
        // Leaving the level writes exactly one slot, keyed autosave.
        assertEquals("[autosave]", game.game().getSaveSystem().getSlotKeys(SaveSystem.SAVE_SLOT_PREFS).toString());
        // The forward icon is the resume button enabled above.
        game.tap(game.find("game/forward_icon.png"));
        waitForLevel(game);
        assertEquals(3, controller(game).objectsLayer.belts.size());
        assertTrue(cell(game, 17, 29).getObject() instanceof Belt);
    }


    @Test
    public void userLevelWithNamedAuthorLoadsBack() {
        GameHarness game = PlayModesTest.chooseGameMode();
        game.tap(game.find("[User levels]"));
        game.frames(60);
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        SlyItem level = null;
        for (SlyItem item : list.getItems()) {
            // The level is found by its key, and scrollTo brings its row into view before the tap.
            if ("electricity_5".equals(item.getKey())) level = item;
        }
        PlayModesTest.scrollTo(game, list, level);
        tapItem(game, level);
        waitForLevel(game);
        // The building count of the loaded level is kept for comparison with the save once it is
        // loaded back.
        int buildings = controller(game).objectsLayer.buildings.size();
        game.tap(game.find("pause_menu"));
        game.frames(40);
        game.tap(Scenes.pauseMenu.saveButton);
        game.frames(60);
        tapItem(game, ((ScrollableListYio) game.find("ScrollableListYio")).getItems().get(0));
        game.frames(60);
        leaveForMainMenu(game);

        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[Load]"));
        game.frames(60);
        tapItem(game, ((ScrollableListYio) game.find("ScrollableListYio")).getItems().get(0));
        waitForLevel(game);
        assertEquals(buildings, controller(game).objectsLayer.buildings.size());
        // the author's message holds ':', and so does its saved value
        assertTrue(read(controller(game).scriptManager, "scriptItems").toString().contains("message Author: levelmaker]"));
    }


    /**
     * From the pause menu: main menu, and yes to leave the level.
     */
    static void leaveForMainMenu(GameHarness game) {
        game.tap(Scenes.pauseMenu.mainMenuButton);
        game.frames(40);
        game.tap(game.find("[Yes]"));
        game.frames(60);
    }


    static void holdItem(GameHarness game, SlyItem item) throws InterruptedException {
        // The long press goes to the centre of the row's box, with y flipped to screen coordinates
        // as in tapItem.
        RectangleYio box = item.position;
        float x = box.x + box.width / 2;
        float y = GameHarness.HEIGHT - (box.y + box.height / 2);
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        game.frames(2);
        // The sleep lasts 100 ms longer than LongTapDetector.DELAY in real time, between the down
        // and up events, so the press counts as long. Frames run on each side so the game
        // processes both events.
        Thread.sleep(LongTapDetector.DELAY + 100);
        game.frames(2);
        // The up event keeps the gesture's down time and carries an event time 700 ms later.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, x, y, 0));
        game.frames(2);
    }


    static void tapItem(GameHarness game, SlyItem item) {
        RectangleYio box = item.position;
        // A box at menu y 200 with height 100 has its centre at y 250, which is tapped at HEIGHT -
        // 250 from the top.
        game.tap(box.x + box.width / 2, GameHarness.HEIGHT - (box.y + box.height / 2));
    }


    static void buildBelt(GameHarness game) {
        pick(game, "belt");
        // The three cells run in a line from 17,27 to 17,29, which gives the three belts that the
        // save tests count.
        dragCells(game, new int[]{17, 27}, new int[]{17, 28}, new int[]{17, 29});
        assertTrue(cell(game, 17, 29).getObject() instanceof Belt);
    }
}
