/*
 * Plays the two modes outside the campaign, user levels and a sandbox, through the same harness
 * and PlayField helpers as the campaign tests. Both tests begin with chooseGameMode, which seeds
 * one completed tutorial level before the game starts and taps play, so the mode choice is shown.
 * The user-level test scrolls a list with scrollTo and closes messages with closeMessages; the
 * sandbox test seeds the game's random generator, then uses nearestResource, fromMiddle and
 * bringToMiddle to find a resource field, move the camera onto it and place buildings around it
 * with PlayField.place. scrollTo and tapItem are also used by other test classes.
 */
package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.UserLevelProgressManager;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmButton;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmTab;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayBuildTest.pick;
import static yio.tro.bleentoro.PlayField.*;
import static yio.tro.bleentoro.PlaySaveTest.tapItem;

/**
 * The other ways to play: a sandbox from its menu, and user levels.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayModesTest {

    @Test
    public void userLevelIsPlayedAndItsCompletionRecorded() {
        GameHarness game = chooseGameMode();
        // a campaign level opened earlier in the session gets no credit for this one
        AbstractCampaignLevel tutorial = LevelStorage.getInstance().getLevel(Difficulty.tutorial, 1);
        CampaignProgressManager.getInstance().setCurrentLevel(tutorial);
        game.tap(game.find("[User levels]"));
        game.frames(60);
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        SlyItem level = null;
        for (SlyItem item : list.getItems()) {
            // The last item with this key wins; if none matches, level stays null and scrollTo
            // fails on its position.
            if ("electricity_2".equals(item.getKey())) level = item;
        }
        scrollTo(game, list, level);
        tapItem(game, level);
        waitForLevel(game);
        // the level's author greets the player and tells about the level
        waitUntil(game, "the author's message", () -> game.find("Author: levelmaker") != null);
        // A user level shows no pointer, so messages are closed until the dialog stays away
        // instead of waiting for a pointer.
        closeMessages(game);
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "level completed", () -> game.find("Level completed") != null);
        assertTrue(UserLevelProgressManager.getInstance().isUserLevelCompleted("electricity_2"));
        // The tutorial set as current before the user level must still be incomplete after the
        // user level is finished.
        assertFalse(CampaignProgressManager.getInstance().isLevelComplete(tutorial));

        // the list marks it
        game.tap(game.find("pause_menu"));
        game.frames(40);
        PlaySaveTest.leaveForMainMenu(game);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[User levels]"));
        game.frames(60);
        list = (ScrollableListYio) game.find("ScrollableListYio");
        for (SlyItem item : list.getItems()) {
            // The assertion runs only for the matching item, so a missing key passes silently
            // here.
            if ("electricity_2".equals(item.getKey())) assertEquals("Completed", item.description.string);
        }
    }


    @Test
    public void sandboxMenuStartsAGameOfTheChosenSizeWithTasks() {
        GameHarness game = chooseGameMode();
        game.tap(game.find("[Sandbox]"));
        game.frames(60);
        // map size: tiny, small, normal, big
        SliderYio size = Scenes.sandboxMenu.mapSizeSlider;
        // Runner index 2 is the third of the four sizes, which the size check below expects as
        // normal; the tap uses the line's y flipped to screen coordinates.
        float x = size.getSegmentX(2);
        game.tap(x, GameHarness.HEIGHT - size.lineStart.y);
        game.frames(20);
        assertEquals(2, size.getCurrentRunnerIndex());
        assertTrue(Scenes.sandboxMenu.chkSandboxTasks.isChecked());
        // the same map each run: the game's generator places the resource fields, seeded
        YioGdxGame.random = new Random(1);
        game.tap(Scenes.sandboxMenu.startButton);
        waitForLevel(game);
        game.frames(30);
        assertEquals(LevelSize.normal, controller(game).initialLevelSize);
        // A normal sandbox is expected to be four screen widths wide, compared with a tolerance of
        // 0.01 because the width is a float.
        assertEquals(4 * GraphicsYio.width, controller(game).boundWidth, 0.01);

        // the first task: its goal, and only the buildings it needs
        assertEquals("[[GoalDeliverSpecificMineral: 0/1 -]]", Scenario.getInstance().getGoals().toString());
        ArrayList<String> commands = new ArrayList<>();
        for (BmTab tab : Scenes.constructionMenu.constructionMenu.getTabs()) {
            for (BmButton button : tab.buttons) commands.add(button.getCommand());
        }
        // The three commands placed by touch below must be offered by the construction menu.
        assertTrue(commands.containsAll(Arrays.asList("29", "24", "1")));
        assertFalse(commands.contains("5"));

        // the task done by touch: a drilling rig on the hydrogen field (36) nearest the middle, the
        // micro combinator beside it makes mineral 0 of it, a cargo station at its output takes it
        closeMessagesUntilPointer(game);
        Cell hydrogen = nearestResource(game, 36);
        // Moving the camera first keeps the rig's cell and the neighbours used for the other two
        // buildings near the centre of the screen.
        bringToMiddle(game, hydrogen);
        int i = hydrogen.i, j = hydrogen.j;
        place(game, "24", i + 1, j);
        place(game, "29", i, j);
        place(game, "1", i + 2, j + 1);
        // Kept to prove with assertNotSame that the next stage replaces the goal rather than
        // reusing it.
        AbstractGoal firstGoal = Scenario.getInstance().getGoals().get(0);
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "the next stage", () -> game.find("Stage completed") != null);
        // Extra frames let the stage change finish before action mode and the new goal are
        // checked.
        game.frames(60);
        // back to building, for the second task: its own goal, and a second drilling rig allowed
        assertFalse(controller(game).objectsLayer.actionMode);
        assertNotSame(firstGoal, Scenario.getInstance().getGoals().get(0));
        assertEquals("0/1", Scenario.getInstance().getGoals().get(0).getProgressString());
        // Opens the construction menu so the button statuses of the new stage can be read.
        game.tap(game.find("build_overlay/plus.png"));
        game.frames(40);
        for (BmTab tab : Scenes.constructionMenu.constructionMenu.getTabs()) {
            for (BmButton button : tab.buttons) {
                if (button.getCommand().equals("29")) assertEquals("1", button.status);
            }
        }
    }


    /**
     * Scans every cell of the matrix for the resource type and keeps the one nearest the screen
     * centre; on a tie the first found stays, and null is returned if no cell has the type.
     */
    private static Cell nearestResource(GameHarness game, int type) {
        Cell nearest = null;
        for (Cell[] column : controller(game).cellField.matrix) {
            for (Cell cell : column) {
                if (cell.resourceType != type) continue;
                if (nearest == null || fromMiddle(game, cell) < fromMiddle(game, nearest)) nearest = cell;
            }
        }
        return nearest;
    }


    private static float fromMiddle(GameHarness game, Cell cell) {
        // Manhattan distance in pixels between the cell's screen point and the screen centre: a
        // cell 30 px right of and 40 px above the centre gives 70.
        float[] point = screenOf(game, cell.i, cell.j);
        return Math.abs(point[0] - GameHarness.WIDTH / 2f) + Math.abs(point[1] - GameHarness.HEIGHT / 2f);
    }


    /**
     * Drags the field until the cell is in the middle of the screen.
     */
    private static void bringToMiddle(GameHarness game, Cell cell) {
        float[] middle = {GameHarness.WIDTH / 2f, GameHarness.HEIGHT / 2f};
        // At most ten drags, stopping once the cell is within 10 px of the centre.
        for (int k = 0; k < 10 && fromMiddle(game, cell) > 10; k++) {
            float[] at = screenOf(game, cell.i, cell.j);
            // Each drag moves at most 200 px per axis: a cell 500 px left of the centre gives dx =
            // 500, clamped to 200, so several drags are needed.
            float dx = Math.max(-200, Math.min(200, middle[0] - at[0]));
            float dy = Math.max(-200, Math.min(200, middle[1] - at[1]));
            float[] to = {middle[0] + dx, middle[1] + dy};
            // The drag starts at the centre, passes the halfway point and sends the end point
            // twice so the finger rests there before it is lifted.
            drag(game, middle, new float[]{middle[0] + dx / 2, middle[1] + dy / 2}, to, to);
            game.frames(30);
        }
    }


    private static void closeMessages(GameHarness game) {
        // The loop ends only after three checks in a row, 30 frames apart, find no dialog; seeing
        // a dialog resets the count.
        for (int quiet = 0; quiet < 3; ) {
            game.frames(30);
            if (!Scenes.messageDialog.isCurrentlyVisible()) {
                quiet++;
                continue;
            }
            quiet = 0;
            if (Scenes.messageDialog.okButton.getFactor().get() == 1) game.tap(Scenes.messageDialog.okButton);
        }
    }


    static GameHarness chooseGameMode() {
        // With one tutorial level recorded as complete, the play button leads to the mode choice
        // instead of starting the first level as it does for a new player.
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", "t0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        return game;
    }


    /**
     * Drags the list until the item is shown whole.
     */
    static void scrollTo(GameHarness game, ScrollableListYio list, SlyItem item) {
        // Up to twenty drags before the final assertion reports the item as not shown.
        for (int k = 0; k < 20 && !isShown(list, item); k++) {
            // Positions use y from the bottom; an item below the list's bottom edge gives a step
            // of 150, so the finger moves 150 px up the screen and the list scrolls up, and the
            // other way otherwise.
            float step = item.position.y < list.getViewPosition().y ? 150 : -150;
            drag(game, new float[]{240, 500}, new float[]{240, 500 - step / 2}, new float[]{240, 500 - step});
            game.frames(60);
        }
        assertTrue(isShown(list, item));
    }


    private static boolean isShown(ScrollableListYio list, SlyItem item) {
        // The item counts as shown only when it lies strictly inside the list's view rectangle,
        // both its bottom and its top.
        return item.position.y > list.getViewPosition().y
                && item.position.y + item.position.height < list.getViewPosition().y + list.getViewPosition().height;
    }
}
