/*
 * Checks the campaign content in two ways. everyLevelLoads sends each level of LevelStorage's
 * sections, then each user level, through LoadingManager.startInstantly into one running game, and
 * compares the field it gets with the level's source text; it collects failures so that one run
 * names every broken level. campaignMenuListsSectionsInOrder taps through to the campaign screen
 * and checks that its tabs list the same levels, in the same order, as the sections. Both tests
 * start through startWithWholeEasySection, which writes the settings preference before
 * GameHarness.start is called.
 */
package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CamLevSection;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyEasyLevel;
import yio.tro.bleentoro.game.campaign.empty_levels.EmptyTutorialLevel;
import yio.tro.bleentoro.game.campaign.levels.user_levels.AbstractUserLevel;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuButton;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuTab;
import yio.tro.bleentoro.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayField.read;

/**
 * The levels that are here (the campaign's sections and the user levels) load through the game's
 * own loading route, and the campaign menu shows every campaign level in order, placeholders too.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void everyLevelLoads() {
        GameHarness game = startWithWholeEasySection();
        LevelStorage storage = LevelStorage.getInstance();
        // Holds one message per failed level: either its stack trace or its placed and listed
        // counts. The final assertion joins them with newlines as its message.
        ArrayList<String> failures = new ArrayList<>();
        for (CamLevSection section : storage.sections) {
            for (AbstractCampaignLevel level : section.levels) {
                // Every level loads into the same game, on top of whatever the previous level
                // left.
                load(game, LoadingType.CAMPAIGN_LEVEL, level, failures);
            }
        }
        // load takes an AbstractCampaignLevel, so user levels pass as that type, with
        // LoadingType.USER_LEVEL.
        for (AbstractUserLevel level : storage.userLevels) {
            load(game, LoadingType.USER_LEVEL, level, failures);
        }
        // Fails only after all levels have been tried. The message holds every failure, not just
        // the first.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }


    @Test
    public void campaignMenuListsSectionsInOrder() {
        // a player with progress gets the game modes, not the first level, from the play button
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", "t0 ").commit();
        // commit() writes at once, so the progress entry is stored before the game starts.
        GameHarness game = startWithWholeEasySection();
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("Campaign"));
        game.frames(60);

        // One flat list of every section's levels in section order. The comparison therefore
        // checks both membership and order across section boundaries.
        ArrayList<AbstractCampaignLevel> expected = new ArrayList<>();
        for (CamLevSection section : LevelStorage.getInstance().sections) {
            expected.addAll(section.levels);
        }
        ArrayList<AbstractCampaignLevel> shown = new ArrayList<>();
        for (LtuTab tab : Scenes.campaignMenu.levelTabsUI.getTabs()) {
            // Each tab's buttons are read through its field named "buttons". Only buttons with a
            // level index of zero or more are compared.
            ArrayList<LtuButton> buttons = read(tab, "buttons");
            for (LtuButton button : buttons) {
                if (button.getLevelIndex() >= 0) shown.add(button.getLevel());
            }
        }
        // List equality compares element by element, so a missing, extra or swapped level fails.
        assertEquals(expected, shown);
        // The placeholders must be listed as well: at least one EmptyTutorialLevel and at least
        // one EmptyEasyLevel.
        assertTrue(shown.stream().anyMatch(level -> level instanceof EmptyTutorialLevel));
        assertTrue(shown.stream().anyMatch(level -> level instanceof EmptyEasyLevel));
    }


    /**
     * A player past the easy trim: LevelStorage builds the easy section whole.
     */
    private static GameHarness startWithWholeEasySection() {
        // Committed before GameHarness.start, ahead of anything the game does at start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.settings", Context.MODE_PRIVATE)
                .edit().putBoolean("easy_trim", false).commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        return game;
    }


    /**
     * As the menus start a level, but at once; a level with a map gets the field of its size and
     * every object its source lists.
     */
    private static void load(GameHarness game, int loadingType, AbstractCampaignLevel level, ArrayList<String> failures) {
        LoadingParameters parameters = new LoadingParameters();
        parameters.addParameter("level", level);
        try {
            // The level goes straight to the loading manager instead of through the menus. Three
            // frames then let the loaded level run.
            game.game().loadingManager.startInstantly(loadingType, parameters);
            game.frames(3);
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            failures.add(level.getClass().getSimpleName() + ": " + trace);
            return;
        }
        String source = level.getSource();
        // A level with no source has no map to compare; for it, only the load is checked.
        if (source == null) return;
        ObjectsLayer objects = game.game().gameController.objectsLayer;
        // Sums the five object lists the layer keeps. Wagons and minerals are not counted.
        int placed = objects.belts.size() + objects.railwayModel.railways.size() + objects.buildings.size()
                + objects.pipeManager.pipes.size() + objects.wiresManager.wires.size();
        int listed = 0;
        for (String name : new String[]{"belts", "railways", "buildings", "pipes", "wires"}) {
            listed += countEntries(source, name);
        }
        // A size mismatch with equal counts also lands here, so a message like "9 of 9 objects
        // placed" means the field size differed.
        if (game.game().gameController.initialLevelSize != level.getSize() || placed != listed) {
            failures.add(level.getClass().getSimpleName() + ": " + placed + " of " + listed + " objects placed");
        }
    }


    /**
     * Splits the source into sections on '#' and each section on ':'; the text between the first
     * and second colon is the entry list, separated by ','. For "belts:b1,b2,b3#pipes:p1" it gives
     * 3 for belts and 2 for neither. Only the first section with the name counts, and an absent
     * section gives 0. A section with no text after its colon, or with a single character there,
     * also gives 0.
     */
    private static int countEntries(String source, String sectionName) {
        for (String section : source.split("#")) {
            String[] parts = section.split(":");
            if (!parts[0].equals(sectionName)) continue;
            if (parts.length < 2 || parts[1].length() < 2) return 0;
            return parts[1].split(",").length;
        }
        return 0;
    }
}
