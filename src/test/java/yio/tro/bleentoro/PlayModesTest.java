package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.UserLevelProgressManager;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmButton;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmTab;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
        game.tap(game.find("[User levels]"));
        game.frames(60);
        ScrollableListYio list = (ScrollableListYio) game.find("ScrollableListYio");
        SlyItem level = null;
        for (SlyItem item : list.getItems()) {
            if ("electricity_2".equals(item.getKey())) level = item;
        }
        scrollTo(game, list, level);
        tapItem(game, level);
        waitForLevel(game);
        // the level's author greets the player and tells about the level
        waitUntil(game, "the author's message", () -> game.find("Author: levelmaker") != null);
        closeMessages(game);
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "level completed", () -> game.find("Level completed") != null);
        assertTrue(UserLevelProgressManager.getInstance().isUserLevelCompleted("electricity_2"));

        // the list marks it
        game.tap(game.find("pause_menu"));
        game.frames(40);
        game.tap(Scenes.pauseMenu.mainMenuButton);
        game.frames(40);
        game.tap(game.find("[Yes]"));
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[User levels]"));
        game.frames(60);
        list = (ScrollableListYio) game.find("ScrollableListYio");
        for (SlyItem item : list.getItems()) {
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
        float x = size.getSegmentX(2);
        game.tap(x, GameHarness.HEIGHT - size.lineStart.y);
        game.frames(20);
        assertEquals(2, size.getCurrentRunnerIndex());
        assertTrue(Scenes.sandboxMenu.chkSandboxTasks.isChecked());
        game.tap(Scenes.sandboxMenu.startButton);
        waitForLevel(game);
        game.frames(30);
        assertEquals(LevelSize.normal, controller(game).initialLevelSize);
        assertEquals(4 * GraphicsYio.width, controller(game).boundWidth, 0.01);

        // the first task: its goal, and only the buildings it needs
        assertEquals("[[GoalDeliverSpecificMineral: 0/1 -]]", Scenario.getInstance().getGoals().toString());
        ArrayList<String> commands = new ArrayList<>();
        for (BmTab tab : Scenes.constructionMenu.constructionMenu.getTabs()) {
            for (BmButton button : tab.buttons) commands.add(button.getCommand());
        }
        assertTrue(commands.containsAll(Arrays.asList("29", "24", "1")));
        assertFalse(commands.contains("5"));
    }


    private static void closeMessages(GameHarness game) {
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
        for (int k = 0; k < 20 && !isShown(list, item); k++) {
            float step = item.position.y < list.getViewPosition().y ? 150 : -150;
            drag(game, new float[]{240, 500}, new float[]{240, 500 - step / 2}, new float[]{240, 500 - step});
            game.frames(60);
        }
        assertTrue(isShown(list, item));
    }


    private static boolean isShown(ScrollableListYio list, SlyItem item) {
        return item.position.y > list.getViewPosition().y
                && item.position.y + item.position.height < list.getViewPosition().y + list.getViewPosition().height;
    }
}
