/*
 * Builds and changes objects only by touch, first in a sandbox and then in tutorial levels,
 * checking the objects layer after each gesture. startSandbox walks the main menu to a sandbox
 * level; pick opens the construction menu and chooses a command; then either a drag across cells
 * lays the object on each cell, or dragFromPedestal carries a single object onto a target cell.
 * Cells are given as (i, j) pairs and turned into screen points. Menu and field positions count y
 * from the bottom, so each tap flips y with GameHarness.HEIGHT. pick, dragFromPedestal, select and
 * startSandbox are static helpers with package access.
 */
package yio.tro.bleentoro;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Spawner;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.conveers.UndergroundBelt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmButton;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmTab;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ConstructionMenu;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayField.*;

/**
 * Building by touch in a sandbox, where everything is permitted.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBuildTest {

    @Test
    public void everythingIsBuiltAndChangedByTouch() {
        GameHarness game = startSandbox();
        ObjectsLayer layer = controller(game).objectsLayer;

        pick(game, "belt");
        // One drag through four neighbouring cells of column 16 lays a belt on each, rows 27 to
        // 30.
        dragCells(game, new int[]{16, 27}, new int[]{16, 28}, new int[]{16, 29}, new int[]{16, 30});
        for (int j = 27; j <= 30; j++) {
            assertTrue(cell(game, 16, j).getObject() instanceof Belt);
        }

        // a building is carried from the pedestal onto the field
        pick(game, "5");
        // The chosen building sits on the pedestal until it is dragged onto cell (21, 28).
        dragFromPedestal(game, screenOf(game, 21, 28));
        assertEquals(1, layer.buildings.size());
        Building spawner = layer.buildings.get(0);
        assertTrue(spawner instanceof Spawner);
        // The cell and the building must point at each other, checked by identity.
        assertTrue(spawner.getConnection().getObject() == spawner);

        // rotated a quarter turn by dragging around it
        int direction = spawner.direction;
        select(game, spawner);
        game.tap(game.find("selection_rotate"));
        game.frames(40);
        PointYio c = spawner.position;
        // Draws a quarter arc of radius 40 around the building: from its right, through (28, 28),
        // which is close to 40 divided by the square root of 2, to straight above it. The points
        // are field positions turned into screen points.
        drag(game, screenOf(game, new PointYio(c.x + 40, c.y)), screenOf(game, new PointYio(c.x + 28, c.y + 28)),
                screenOf(game, new PointYio(c.x, c.y + 40)));
        game.frames(20);
        // Only a change of direction is required, not a particular new direction.
        assertNotEquals(direction, spawner.direction);

        // relocated through the pedestal
        Cell before = spawner.getConnection();
        select(game, spawner);
        game.tap(game.find("selection_relocate"));
        game.frames(40);
        dragFromPedestal(game, screenOf(game, 19, 27));
        // Relocation must empty the old cell and connect the building to a new one.
        assertNotSame(before, spawner.getConnection());
        assertFalse(before.hasObject());
        assertTrue(spawner.getConnection().getObject() == spawner);

        // removed from its selection
        select(game, spawner);
        // The cancel icon of the selection removes the building, leaving the layer with no
        // buildings.
        game.tap(game.find("build_overlay/cancel.png"));
        game.frames(20);
        assertTrue(layer.buildings.isEmpty());

        pick(game, "underground_belt");
        dragCells(game, new int[]{18, 32}, new int[]{18, 33}, new int[]{18, 34});
        assertTrue(cell(game, 18, 32).getObject() instanceof UndergroundBelt);

        pick(game, "railway");
        // Railway cells on every second row of column 23, from 27 to 35; a wagon is then placed on
        // (23, 29).
        dragCells(game, new int[]{23, 27}, new int[]{23, 29}, new int[]{23, 31}, new int[]{23, 33}, new int[]{23, 35});
        assertTrue(cell(game, 23, 31).getObject() instanceof Railway);
        pick(game, "wagon");
        dragFromPedestal(game, screenOf(game, 23, 29));
        assertEquals(1, layer.railwayModel.wagons.size());

        pick(game, "pipe_straight");
        dragCells(game, new int[]{20, 32}, new int[]{20, 33}, new int[]{20, 34});
        assertTrue(cell(game, 20, 33).getObject() instanceof Pipe);

        pick(game, "wires");
        // The wire path includes a diagonal step from (17, 34) to (18, 35).
        dragCells(game, new int[]{17, 34}, new int[]{18, 35}, new int[]{19, 35});
        assertTrue(cell(game, 19, 35).getObject() instanceof Wire);
    }


    @Test
    public void actionModeRunsTheLevelAndBuildModeRestoresIt() {
        // tutorial 3 holds a working chain: spawners, two combinators with recipes, a cargo station
        GameHarness game = openTutorialLevel("t1 ", 3);
        closeMessagesUntilPointer(game);
        ObjectsLayer layer = controller(game).objectsLayer;
        MineralsManager minerals = layer.mineralsManager;
        // Snapshot of buildings and belts before the run. After stop it must match exactly, order
        // included.
        ArrayList<String> build = describe(layer);
        AbstractGoal goal = Scenario.getInstance().getGoals().get(0);

        game.tap(game.find("action_mode_button"));
        assertTrue(layer.actionMode);
        // the second combinator turns the first one's product into mineral 1, which is delivered
        waitUntil(game, "a produced mineral", () -> hasMineral(minerals, 1));
        // The goal's progress string must reach "1/8", meaning one delivery has counted.
        waitUntil(game, "a delivery", () -> goal.getProgressString().equals("1/8"));

        game.tap(Scenes.actionOverlay.playPauseButton);
        assertEquals(0, controller(game).speedManager.getSpeed());
        Mineral mineral = minerals.activeMinerals.get(0);
        // The position is copied into a new point, so later moves of the mineral don't change the
        // saved value.
        PointYio held = new PointYio(mineral.position.x, mineral.position.y);
        game.frames(30);
        // Compared through toString after thirty paused frames: a paused mineral must not move.
        assertEquals(held.toString(), mineral.position.toString());
        game.tap(game.find("fast_forward"));
        // Fast forward sets the speed to GameRules.fastForwardSpeed.
        assertEquals(GameRules.fastForwardSpeed, controller(game).speedManager.getSpeed());
        waitUntil(game, "the goal", () -> Scenario.getInstance().isCompleted());

        game.tap(game.find("action_overlay/stop.png"));
        game.frames(40);
        // Stopping must end action mode, reset the speed to 1, clear the minerals and reset the
        // goal to "0/8".
        assertFalse(layer.actionMode);
        assertEquals(1, controller(game).speedManager.getSpeed());
        assertTrue(minerals.activeMinerals.isEmpty());
        assertEquals("0/8", goal.getProgressString());
        assertEquals(build, describe(layer));
        assertNotNull(game.find("construction_menu_button"));
    }


    @Test
    public void areasAreCopiedPastedAndCut() {
        GameHarness game = startSandbox();
        ObjectsLayer layer = controller(game).objectsLayer;
        pick(game, "belt");
        dragCells(game, new int[]{17, 27}, new int[]{17, 28}, new int[]{17, 29});
        pick(game, "railway");
        dragCells(game, new int[]{16, 27}, new int[]{16, 29});

        pick(game, "copy_paste");
        game.tap(game.find("copy_paste/copy_icon.png"));
        // Copies the area whose corners are (16, 26) and (18, 30): the belts in column 17 and the
        // rails in column 16.
        dragCells(game, new int[]{16, 26}, new int[]{18, 30});
        game.frames(30);
        game.tap(game.find("copy_paste/paste_icon.png"));
        dragFromPedestal(game, screenOf(game, 21, 28));
        // Six is twice the three belts drawn, so the paste added one copy of each.
        assertEquals(6, layer.belts.size());
        // the rails are pasted linked as they were
        assertEquals(6, layer.railwayModel.railways.size());
        // The rail at (20, 33) lies in the pasted area and must keep two links.
        assertEquals(2, ((Railway) cell(game, 20, 33).getObject()).linkedObjects.size());

        // a tap on the field leaves paste mode without pasting
        game.frames(30);
        game.tap(game.find("copy_paste/paste_icon.png"));
        game.frames(30);
        // (24, 28) is a cell away from the objects; the tap must only leave paste mode, so the
        // belts stay at 6.
        tapCell(game, 24, 28);
        game.frames(30);
        assertEquals(6, layer.belts.size());

        game.frames(30);
        game.tap(game.find("copy_paste/scissors.png"));
        // Cutting the same rectangle removes the originals: belts drop from 6 to 3, and column 17,
        // rows 27 to 29, is empty.
        dragCells(game, new int[]{16, 26}, new int[]{18, 30});
        game.frames(30);
        assertEquals(3, layer.belts.size());
        for (int j = 27; j <= 29; j++) {
            assertFalse(cell(game, 17, j).hasObject());
        }
    }


    @Test
    public void hintButtonBuildsTheHint() {
        // tutorial 5 has one hint: a building of type 45 at 9 16
        GameHarness game = openTutorialLevel("t3 ", 5);
        waitUntil(game, "the hint button", () -> game.find("hint_button") != null
                && game.find("hint_button").getFactor().get() == 1);
        // A message dialog may be on top; its OK button is tapped only when it is visible.
        if (Scenes.messageDialog.isCurrentlyVisible()) game.tap(Scenes.messageDialog.okButton);
        game.frames(30);
        game.tap(game.find("hint_button"));
        waitUntil(game, "the hint", () -> cell(game, 9, 16).hasObject());
        assertEquals(45, ((Building) cell(game, 9, 16).getObject()).getType());
        game.frames(60);
        // Once the hint is built, the hint button is no longer shown.
        assertFalse(Scenes.hintButton.isHintButtonCurrentlyVisible());
    }


    private static boolean hasMineral(MineralsManager minerals, int type) {
        for (Mineral mineral : minerals.activeMinerals) {
            if (mineral.type == type) return true;
        }
        return false;
    }


    /**
     * Each building is described by type, cell and direction, each belt by its toString and cell.
     * The list follows the layer's order.
     */
    private static ArrayList<String> describe(ObjectsLayer layer) {
        ArrayList<String> list = new ArrayList<>();
        for (Building building : layer.buildings) list.add(building.getType() + " " + building.getConnection() + " " + building.direction);
        for (Belt belt : layer.belts) list.add(belt + " " + belt.getConnection());
        return list;
    }


    /**
     * The progress entry makes the play button lead to the game modes. Sandbox is then chosen, its
     * tasks check button tapped, and the level started.
     */
    static GameHarness startSandbox() {
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", "t0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("Sandbox"));
        game.frames(60);
        game.tap(Scenes.sandboxMenu.chkSandboxTasks);
        game.frames(20);
        game.tap(Scenes.sandboxMenu.startButton);
        waitForLevel(game);
        game.frames(30);
        return game;
    }


    /**
     * Opens the construction menu, turns to the tab that holds the command and taps its button.
     */
    static void pick(GameHarness game, String command) {
        // The plus icon opens the construction menu; picking waits until its factor reaches 1.
        game.tap(game.find("build_overlay/plus.png"));
        ConstructionMenu menu = Scenes.constructionMenu.constructionMenu;
        waitUntil(game, "the construction menu", () -> menu.getFactor().get() == 1);
        // Searches every tab for a button with this command. When found, it taps that tab's icon
        // to switch to it, then the command's tag. With no such button it fails.
        for (BmTab tab : menu.getTabs()) {
            for (BmButton button : tab.buttons) {
                if (!button.getCommand().equals(command)) continue;
                // Icons are matched to tabs by index: the bmIcons entry at the tab's position.
                PointYio icon = menu.bmIcons.get(menu.getTabs().indexOf(tab)).position;
                game.tap(icon.x, GameHarness.HEIGHT - icon.y);
                game.frames(40);
                PointYio point = menu.getTagPosition(command);
                game.tap(point.x, GameHarness.HEIGHT - point.y);
                game.frames(30);
                return;
            }
        }
        throw new AssertionError("no button " + command);
    }


    static void dragFromPedestal(GameHarness game, float[] target) {
        game.frames(30);
        PointYio pedestal = Scenes.objectPedestal.objectPedestal.circlePosition;
        float[] from = {pedestal.x, GameHarness.HEIGHT - pedestal.y};
        // The drag passes through the midpoint: from (240, 700) to (100, 300) it goes through
        // (170, 500).
        drag(game, from, new float[]{(from[0] + target[0]) / 2, (from[1] + target[1]) / 2}, target);
        game.frames(20);
    }


    static void select(GameHarness game, Building building) {
        Cell cell = building.getConnection();
        // A building is selected by tapping the cell it is connected to.
        tapCell(game, cell.i, cell.j);
        game.frames(40);
    }
}
