/*
 * Plays the campaign through the real game under Robolectric, using GameHarness to step frames and
 * dispatch taps and the PlayField helpers to turn cells into screen points and to poll for states.
 * Each test starts a fresh harness, acts only by touches, then checks level state through
 * LevelStorage and CampaignProgressManager, and in one case the saved progress string itself.
 * Where a test needs earlier progress, openCampaignMenu writes the progress preference before the
 * game starts. Tutorial steps are followed with waitForPointerAt, which closes message dialogs
 * while it polls for the pointer's target.
 */
package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmButton;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmTab;
import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuTab;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayField.*;

/**
 * The campaign, played from the main menu: the first tutorial level with its messages and pointer,
 * its completion, and the campaign menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayCampaignTest {

    @Test
    public void firstTutorialLevelIsTaughtAndCompleted() {
        GameHarness game = GameHarness.start();
        // Sixty frames pass before the first tap so the main menu exists and its play button can
        // take the touch.
        game.frames(60);
        AbstractCampaignLevel first = level(0);
        AbstractCampaignLevel third = level(2);
        // Recorded before playing, so the unlock checked after completion shows that finishing
        // level 0 is what opened level 2.
        assertTrue(third.isLocked());

        // a new player goes straight into the first level, behind the loading screen
        game.tap(Scenes.mainMenu.playButton);
        // Checked before waitForLevel, while the level is still loading.
        assertNotNull(game.find("LoadingScreenView"));
        waitForLevel(game);
        assertSame(first, CampaignProgressManager.getInstance().getCurrentLevel());

        waitUntil(game, "the welcome message", () -> game.find("Welcome!") != null);
        waitForPointerAt(game, game.find("construction_menu_button"));
        game.tap(game.find("construction_menu_button"));
        waitForPointerAt(game, "belt");
        PointYio belt = Scenes.constructionMenu.constructionMenu.getTagPosition("belt");
        // The menu gives the tag position with y from the bottom, and the harness takes y from the
        // top, so y is flipped against the screen height.
        game.tap(belt.x, GameHarness.HEIGHT - belt.y);
        waitForPointerAt(game, "swipe");

        // the swipe shown: from the spawner up to the cargo station
        dragCells(game, new int[]{9, 13}, new int[]{9, 14}, new int[]{9, 15}, new int[]{9, 16}, new int[]{9, 17});
        // The first and last cells of the drag are the spawner and the station, so only the three
        // cells between them, j = 14 to 16, must hold belts.
        for (int j = 14; j <= 16; j++) {
            assertTrue(cell(game, 9, j).getObject() instanceof Belt);
        }
        waitForPointerAt(game, game.find("action_mode_button"));
        game.tap(game.find("action_mode_button"));

        waitUntil(game, "level completed", () -> game.find("Level completed") != null);
        assertTrue(first.isComplete());
        // The progress string lists completed levels as a letter and index, each followed by a
        // space, the same form openCampaignMenu seeds.
        assertEquals("t0 ", preferences().getString("completed_levels", ""));
        assertFalse(third.isLocked());

        // the next level comes with its own construction menu (a spawner is permitted there)
        waitUntil(game, "the next level button", () -> game.find("forward_icon").getFactor().get() == 1);
        game.tap(game.find("forward_icon"));
        // waitForLevel only looks at pause state and the overlay, which the finished level can
        // still satisfy, so the current level must change first.
        waitUntil(game, "the next level", () -> CampaignProgressManager.getInstance().getCurrentLevel() == level(1));
        waitForLevel(game);
        assertTrue(constructionCommands().contains("5"));
    }


    @Test
    public void campaignMenuOpensOnlyUnlockedLevels() {
        // Only tutorial 39 is marked complete, which is what makes level 40 open and level 3
        // locked below.
        GameHarness game = openCampaignMenu("t39 ");

        ArrayList<String> titles = new ArrayList<>();
        for (LtuTab tab : Scenes.campaignMenu.levelTabsUI.getTabs()) {
            // Tab labels and their text are private fields, read by reflection through
            // PlayField.read.
            ArrayList<Object> labels = read(tab, "labels");
            for (Object label : labels) titles.add(read(label, "text"));
        }
        assertTrue(titles.contains("Tutorial"));
        assertTrue(titles.contains("Easy"));

        // tutorial 3 is locked: its icon does nothing
        assertTrue(level(3).isLocked());
        tapLevelIcon(game, level(3));
        // The absence of a loading screen only means something after frames have passed, so sixty
        // run before the check.
        game.frames(60);
        assertNull(game.find("LoadingScreenView"));
        assertTrue(Scenes.campaignMenu.levelTabsUI.isVisible());

        // tutorial 40 follows a completed level; it is the first level of the session and permits
        // pipes, so the construction menu offers the pipe indicator
        tapLevelIcon(game, level(40));
        assertNotNull(game.find("LoadingScreenView"));
        waitForLevel(game);
        assertSame(level(40), CampaignProgressManager.getInstance().getCurrentLevel());
        assertTrue(constructionCommands().contains("16"));
    }


    @Test
    public void placeholderLevelIsCompletedAndOpensTheLevelsAfterIt() {
        GameHarness game = openCampaignMenu("t0 ");
        AbstractCampaignLevel e0 = LevelStorage.getInstance().getLevel(Difficulty.easy, 0);
        AbstractCampaignLevel e2 = LevelStorage.getInstance().getLevel(Difficulty.easy, 2);
        assertTrue(e2.isLocked());

        // the shared map: belts from the spawner up to the cargo station
        tapLevelIcon(game, e0);
        waitForLevel(game);
        // This level shows no pointer, so the belt is chosen straight from the construction menu
        // instead of through waitForPointerAt.
        PlayBuildTest.pick(game, "belt");
        dragCells(game, new int[]{9, 13}, new int[]{9, 14}, new int[]{9, 15}, new int[]{9, 16}, new int[]{9, 17});
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "level completed", () -> game.find("Level completed") != null);
        assertTrue(e0.isComplete());
        assertFalse(e2.isLocked());
    }


    private static AbstractCampaignLevel level(int index) {
        // Tutorial levels by index, as held by LevelStorage; the tests compare them by identity
        // with the current level.
        return LevelStorage.getInstance().getLevel(Difficulty.tutorial, index);
    }


    private static android.content.SharedPreferences preferences() {
        // The same preference store openCampaignMenu and chooseGameMode write the progress string
        // into.
        return RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE);
    }


    /**
     * Closes the messages on the way until the pointer shows the target: an element, a tag of the
     * construction menu or "swipe".
     */
    private static void waitForPointerAt(GameHarness game, Object target) {
        // Each poll taps the dialog's OK button only once it is visible and its factor has reached
        // 1, then reports false until the pointer itself is fully shown.
        waitUntil(game, "the pointer at " + target, () -> {
            if (Scenes.messageDialog.isCurrentlyVisible() && Scenes.messageDialog.okButton.getFactor().get() == 1) {
                game.tap(Scenes.messageDialog.okButton);
            }
            ForefingerElement pointer = Scenes.forefinger.forefinger;
            if (pointer == null || pointer.getFactor().get() < 1) return false;
            // The shown target is the pointer's tag, replaced by "swipe" when targetType is 3, and
            // else its target element, so the target given may be a menu tag string, "swipe" or an
            // element compared with equals.
            Object shown = read(pointer, "tag");
            if ((int) read(pointer, "targetType") == 3) shown = "swipe";
            if (shown == null) shown = read(pointer, "targetElement");
            return target.equals(shown);
        });
    }


    private static ArrayList<String> constructionCommands() {
        // Commands of every button across all tabs go into one list, so tests check that a command
        // is offered without caring which tab holds it.
        ArrayList<String> commands = new ArrayList<>();
        for (BmTab tab : Scenes.constructionMenu.constructionMenu.getTabs()) {
            for (BmButton button : tab.buttons) commands.add(button.getCommand());
        }
        return commands;
    }
}
