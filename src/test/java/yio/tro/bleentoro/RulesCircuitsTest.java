package yio.tro.bleentoro;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import yio.tro.bleentoro.game.campaign.levels.circuits.ClCirc6;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.Lantern;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LightBulb;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicTumbler;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusBlock;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusNotifier;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayField.*;

/**
 * The rules of circuits and goals: a circuit built by touch, then small levels that the editor
 * imports from a level code (as a player pastes one) and plays in action mode. Buildings are "id type i j direction"
 * (+ one field of their own), wires "id>i j>directions", directions 0 up, 1 right, 2 down, 3 left.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesCircuitsTest {

    private GameHarness game;


    @Test
    public void circuitDrawnByTouchInASandboxWorks() {
        // a tumbler, wires drawn from it, and a bulb set at their end, which turns to read them
        game = PlayBuildTest.startSandbox();
        place(game, "38", 17, 30);
        PlayBuildTest.pick(game, "wires");
        dragCells(game, new int[]{18, 30}, new int[]{19, 30}, new int[]{20, 30});
        place(game, "31", 21, 30);
        game.tap(game.find("action_mode_button"));
        game.frames(60);
        assertFalse(bulb(21, 30).activated);
        clickAndWait(17, 30);
        assertTrue(bulb(21, 30).activated);
    }


    @Test
    public void fuelEngineLightsItsCircuitWhileItHasFuel() {
        // two fuel engines with fuel for 100 ticks light a bulb each; a spawner of fuel (mineral 6)
        // feeds the first one through its input on the right
        importLevel("belts:8 14 3 3,7 14 3 3,", "buildings:1 10 6 14 0 0.05,2 31 4 14 0 ,3 5 9 14 3 6,"
                + "4 10 6 20 0 0.05,5 31 4 20 0 ,", "wires:6>5 14>1 3 ,7>5 20>1 3 ,");
        LightBulb fed = bulb(4, 14), unfed = bulb(4, 20);
        game.tap(Scenes.editorOverlay.actionButton);
        game.frames(20);
        assertTrue(fed.activated);
        assertTrue(unfed.activated);
        game.frames(280);
        assertTrue(fed.activated);
        assertFalse(unfed.activated);
    }


    @Test
    public void gatesFollowTheirInputs() {
        // tumbler > wire that also feeds a bulb below > NOT > bulb; two tumblers > AND > bulb
        importLevel("buildings:1 38 10 20 0 ,2 32 12 20 2 ,3 31 14 20 2 ,4 31 11 19 3 ,"
                        + "5 38 5 12 0 ,6 38 6 12 0 ,7 33 5 14 1 ,8 31 6 16 1 ,",
                "wires:9>11 20>1 2 3 ,10>13 20>1 3 ,11>5 13>0 2 ,12>6 13>0 2 ,13>6 15>0 2 ,");
        LightBulb direct = bulb(11, 19), inverted = bulb(14, 20), and = bulb(6, 16);
        startAction();
        // the NOT lights its bulb from the start, with nothing on its input
        assertFalse(direct.activated);
        assertTrue(inverted.activated);
        assertFalse(and.activated);

        clickAndWait(10, 20);
        assertTrue(direct.activated);
        assertFalse(inverted.activated);

        clickAndWait(5, 12);
        assertFalse(and.activated);
        clickAndWait(6, 12);
        assertTrue(and.activated);
        clickAndWait(5, 12);
        assertFalse(and.activated);
    }


    @Test
    public void clockDelaysImpulseGeneratorCutsAndButtonHoldsASignal() {
        // tumbler > wire that also feeds a bulb below > clock (delay 40) > bulb;
        // tumbler > impulse generator (6) > bulb; button > bulb
        importLevel("buildings:1 38 3 20 0 ,2 37 5 20 2 40,3 31 7 20 2 ,4 31 4 19 3 ,"
                        + "5 38 3 15 0 ,6 53 5 15 2 6,7 31 7 15 2 ,8 30 12 15 0 ,9 31 15 15 2 ,",
                "wires:10>4 20>1 2 3 ,11>6 20>1 3 ,12>4 15>1 3 ,13>6 15>1 3 ,14>14 15>1 3 ,");
        LightBulb direct = bulb(4, 19), delayed = bulb(7, 20), impulse = bulb(7, 15), button = bulb(15, 15);
        startAction();

        tapCell(game, 3, 20);
        framesUntil(() -> direct.activated);
        int delay = framesUntil(() -> delayed.activated);
        assertTrue("delayed by " + delay, delay >= 35 && delay <= 50);

        // one short impulse while the tumbler stays on
        tapCell(game, 3, 15);
        framesUntil(() -> impulse.activated);
        assertTrue(framesUntil(() -> !impulse.activated) < 20);
        game.frames(40);
        assertFalse(impulse.activated);
        assertTrue(((LogicTumbler) cell(game, 3, 15).getObject()).activated);

        // the button gives a signal as long as it is held
        touch(MotionEvent.ACTION_DOWN, 12, 15);
        framesUntil(() -> button.activated);
        game.frames(60);
        assertTrue(button.activated);
        touch(MotionEvent.ACTION_UP, 12, 15);
        assertTrue(framesUntil(() -> !button.activated) < 20);
    }


    @Test
    public void transmitterInputsDriveTheirLinkedOutputs() {
        // tumbler > input linked to the lantern (out id 5); tumbler > input with no link, which takes
        // the output that has no input (out id 4) > bulb
        importLevel("buildings:1 38 4 20 0 ,2 35 6 20 1 5,3 39 12 24 0 5,"
                        + "4 38 4 16 0 ,5 35 6 16 1 -1,6 36 12 16 1 4,7 31 14 16 2 ,",
                "wires:8>5 20>1 3 ,9>5 16>1 3 ,10>13 16>1 3 ,");
        Lantern lantern = (Lantern) cell(game, 12, 24).getObject();
        LightBulb bulb = bulb(14, 16);
        startAction();
        assertFalse(lantern.getOutputState());
        clickAndWait(4, 20);
        assertTrue(lantern.getOutputState());
        assertFalse(bulb.activated);
        clickAndWait(4, 16);
        assertTrue(bulb.activated);
        clickAndWait(4, 20);
        assertFalse(lantern.getOutputState());
        assertTrue(bulb.activated);
    }


    @Test
    public void powerStationSwitchesBuildingsOffAndLimitsFailOnceExceeded() {
        // electricity on, power limit 1.5, energy limit 3; two micro combinators use 1 each, one of
        // them beside a power station that a tumbler switches; the station has 2 buildings around
        // it (the tumbler and that combinator) where the level asks for 3
        importLevel("goals:7>0,8>0,6>3,", "buildings:1 38 6 14 0 ,2 41 8 14 2 3,3 24 10 14 0 -1,4 24 15 24 0 -1,",
                "wires:5>7 14>1 3 ,", "power_manager:true,1.5 3.0");
        Building near = (Building) cell(game, 10, 14).getObject();
        AbstractGoal power = goal(0), energy = goal(1), density = goal(2);
        game.tap(Scenes.editorOverlay.actionButton);
        assertFalse(density.isCompleted());
        assertEquals("2/3", density.getProgressString());

        // switched on at once, the station keeps the use at 1 (under the power limit), while the
        // used energy grows by 1 a second until it passes 3
        tapCell(game, 6, 14);
        game.frames(40);
        assertFalse(near.isEnabled());
        game.frames(140);
        assertTrue(power.isCompleted());
        assertTrue(energy.isCompleted());
        game.frames(120);
        assertFalse(energy.isCompleted());
        assertTrue(power.isCompleted());

        // switched off, the combinator works again and the use of 2 fails the power limit
        clickAndWait(6, 14);
        assertTrue(near.isEnabled());
        assertFalse(power.isCompleted());
    }


    @Test
    public void logicTableGoalIsMetOnlyByACircuitThatMatchesEveryRow() {
        // generator A > inspection device; the table asks for the same value (true, then false)
        String table = "logic_table:B C D E F G H ,true =true%false =false%,";
        importLevel("goals:11>nothing,", "buildings:1 48 6 18 0 A,2 49 8 18 0 ,", "wires:3>7 18>1 3 ,", table);
        LogicInspectionDevice device = (LogicInspectionDevice) cell(game, 8, 18).getObject();
        startAction();
        waitUntil(game, "the table's goal", () -> goal(0).isCompleted());
        assertEquals("success", device.getIdOfVisibleItem());
        // every goal is met, but the editor's play test completes no level
        game.frames(60);
        assertNull(game.find("Level completed"));

        // a NOT between them: the device shows the failure and the goal stays open
        game.tap(game.find("stop.png"));
        game.frames(60);
        importLevel("goals:11>nothing,", "buildings:1 48 6 18 0 A,2 32 8 18 2 ,3 49 10 18 0 ,",
                "wires:4>7 18>1 3 ,5>9 18>1 3 ,", table);
        LogicInspectionDevice inverted = (LogicInspectionDevice) cell(game, 10, 18).getObject();
        startAction();
        game.frames(600);
        assertEquals("fail", inverted.getIdOfVisibleItem());
        assertFalse(goal(0).isCompleted());
    }


    @Test
    public void circuitsLevelSixIsSolvedByItsHintAndAWireFromB() {
        // the hint wires A, the gates and the device (its last wire leads to C); a wire from B to
        // the free input of the second AND completes the table
        ClCirc6 level = new ClCirc6();
        String source = level.getSource(), hint = level.getHints()[0];
        importLevel("goals:11>nothing,", "buildings:" + section(source, "buildings:") + section(hint, "buildings;"),
                "wires:" + section(hint, "wires;") + "23>7 8>0 1 ,24>8 8>1 3 ,25>9 8>1 3 ,26>10 8>0 3 ,"
                        + "27>10 9>0 2 ,28>10 10>0 2 ,29>10 11>0 2 ,30>10 12>0 2 ,",
                "logic_table:" + section(source, "logic_table:"));
        startAction();
        waitUntil(game, "the table's goal", () -> goal(0).isCompleted());
    }


    private static String section(String code, String name) {
        for (String part : code.split("#")) {
            if (part.startsWith(name)) return part.substring(name.length());
        }
        throw new AssertionError("no section " + name);
    }


    @Test
    public void goalsCountAndFailWhileTheEditorPlaysTheLevel() {
        // a spawner sends minerals up a belt to a cargo station: deliver 2, within 1 second, do not
        // pollute (a cargo station's delivery pollutes)
        importLevel("goals:1>2,3>1,5>0,", "belts:9 14 0 0,9 15 0 0,9 16 0 0,", "buildings:1 5 9 13 0 2,2 1 9 17 1 -1,");
        AbstractGoal deliver = goal(0), time = goal(1), pollute = goal(2);
        game.tap(Scenes.editorOverlay.actionButton);
        game.frames(30);
        assertEquals("0:01", time.getProgressString());
        assertTrue(time.isCompleted());
        assertTrue(pollute.isCompleted());
        waitUntil(game, "the time to run out", () -> !time.isCompleted());
        assertEquals("0:00", time.getProgressString());
        waitUntil(game, "a delivery", () -> deliver.getProgressString().equals("1/2"));
        assertFalse(pollute.isCompleted());
        waitUntil(game, "two deliveries", () -> deliver.isCompleted());

        // a notice for each
        ArrayList<String> notices = new ArrayList<>();
        for (GoalStatusBlock block : ((GoalStatusNotifier) game.find("GoalStatusNotifier")).goalBlocks) {
            notices.add(block.goalName + " " + block.isGoalCompleted);
        }
        assertEquals("[Finish in time false, Do not pollute false, Deliver minerals true]", notices.toString());
    }


    @Test
    public void levelPlayedFromTheEditorLobbyIsCompleted() {
        // the editor switches completion off for its play test; the level played from the lobby
        // can be completed again
        importLevel("goals:1>2,3>30,", "belts:9 14 0 0,9 15 0 0,9 16 0 0,", "buildings:1 5 9 13 0 2,2 1 9 17 1 -1,");
        game.tap(game.find("pause_menu"));
        game.frames(60);
        game.tap(game.find("[Save]"));
        game.frames(60);
        tapMiddle(((ScrollableListYio) game.find("ScrollableListYio")).getListItem(0).position);
        game.tap(game.find("[Editor menu]"));
        game.frames(60);
        game.tap(game.find("[Play]"));
        game.frames(60);
        tapMiddle(((ScrollableListYio) game.find("ScrollableListYio")).getListItem(0).position);
        game.frames(200);
        game.tap(game.find("action_mode_button"));
        waitUntil(game, "level completed", () -> game.find("Level completed") != null);
        assertTrue(goal(0).isCompleted());
    }


    private void tapMiddle(RectangleYio rectangle) {
        game.tap(rectangle.x + rectangle.width / 2, GameHarness.HEIGHT - (rectangle.y + rectangle.height / 2));
        game.frames(60);
    }


    /**
     * The frames that pass until the condition holds.
     */
    private int framesUntil(BooleanSupplier condition) {
        for (int k = 0; k < 300; k++) {
            if (condition.getAsBoolean()) return k;
            game.frames(1);
        }
        throw new AssertionError("the circuit never got there");
    }


    private void touch(int action, int i, int j) {
        float[] point = screenOf(game, i, j);
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point[0], point[1], 0));
        game.frames(1);
    }


    private AbstractGoal goal(int index) {
        return Scenario.getInstance().getGoals().get(index);
    }


    private LightBulb bulb(int i, int j) {
        return (LightBulb) cell(game, i, j).getObject();
    }


    private void clickAndWait(int i, int j) {
        tapCell(game, i, j);
        game.frames(40);
    }


    private void startAction() {
        game.tap(Scenes.editorOverlay.actionButton);
        game.frames(60);
    }


    /**
     * Into the editor on the first call; then a level code of the given sections ("name:entries")
     * goes to the clipboard and the editor imports it.
     */
    private void importLevel(String... sections) {
        if (game == null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.progress", 0).edit()
                    .putString("completed_levels", "e0 ").commit();
            game = GameHarness.start();
            game.frames(60);
            game.tap(Scenes.mainMenu.playButton);
            game.frames(60);
            game.tap(game.find("[Extra]"));
            game.frames(60);
            game.tap(Scenes.aboutExtra.editorButton);
            game.frames(60);
            game.tap(game.find("[Create]"));
            game.frames(200);
        }
        StringBuilder code = new StringBuilder("bleentoro_level_code#general:0 #camera:0.5 0.75 0.9#");
        for (String section : sections) code.append(section).append("#");
        code.append("mineral_permissions:0 2 #building_permissions:#resource_fields:#buildings:#wagons:#modifiable:#");
        Gdx.app.getClipboard().setContents(code.toString());
        game.tap(Scenes.editorOverlay.paramsButton);
        game.frames(60);
        game.tap(game.find("[Import]"));
        game.frames(200);
    }
}
