package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.levels.ExportManager;
import yio.tro.bleentoro.game.debug.tests.snapshot_tests.AbstractSnapshotLevel;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIndicator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LightBulb;
import yio.tro.bleentoro.game.game_objects.objects.drones.CargoDrone;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.game.game_objects.objects.pollution.PollutionParticle;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.scenario.GameEvent;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static yio.tro.bleentoro.PlayField.*;

/**
 * The rules of minerals, production, liquids, pollution, railways and drones, each on a small level
 * given as a level code (the format ExportManager writes and ImportManager reads), loaded the way the
 * game loads a campaign level and played in action mode. Directions are 0 up, 1 right, 2 down,
 * 3 left; belts are "i j in out", buildings "id type i j direction" (+ their own fields).
 */
@RunWith(RobolectricTestRunner.class)
public class RulesFlowTest {

    private GameHarness game;
    private ObjectsLayer layer;
    private final ArrayList<GameEvent> events = new ArrayList<>();


    @Test
    public void cargoStationsDeliverOrRecycleAndTheUtilizerTakesOnlyJunk() {
        play("goals:10>0 5,4>5,2>3 5,2>0 1,",
                "belts:3 5 0 0,3 6 0 0,3 8 0 0,3 9 0 0,7 5 0 0,7 6 0 0,11 5 0 0,11 6 0 0,15 5 0 0,15 6 0 0,",
                // an apple into a station with an exit: recycled as junk into a utilizer; an apple
                // into a station that waits for cheese: taken without a delivery (simplified
                // mechanics, the default); sugar into a station without an exit: delivered; an
                // apple into a utilizer: refused
                "buildings:1 5 3 4 0 0,2 1 3 7 1 -1,3 22 3 10 1 ,4 5 7 4 0 0,5 1 7 7 1 1,"
                        + "6 5 11 4 0 3,7 1 11 7 1 -1,8 5 15 4 0 0,9 22 15 7 1 ,");
        waitFor("the goals", () -> goal(0).isCompleted() && goal(1).isCompleted() && goal(2).isCompleted()
                && !layer.pollutionManager.particles.isEmpty());
        assertEquals("0/1", goal(3).getProgressString());
        // only the apples refused by the utilizer wait
        assertTrue(layer.mineralsManager.stoppedMinerals.size() > 0);
        for (Mineral mineral : layer.mineralsManager.stoppedMinerals) {
            assertEquals(15, mineral.getLastWayPoint().getCell().i);
        }
        for (GameEvent event : events) {
            if (event.type == GameEvent.MINERAL_DELIVERED_CLEAN) assertEquals(0, event.params[0]);
        }
        // smoke rises only over the station that delivers
        float delivering = cell(game, 11, 7).getObject().position.x;
        for (PollutionParticle particle : layer.pollutionManager.particles) {
            assertEquals(delivering, particle.viewPosition.x, layer.getCellField().cellSize);
        }
    }


    @Test
    public void cargoStationsCallDronesThatLeaveWhenDone() {
        play("buildings:1 1 10 15 1 -1,");
        waitFor("a drone", () -> layer.dronesManager.drones.size() == 1);
        CargoDrone drone = layer.dronesManager.drones.get(0);
        waitFor("the drone to carry its cargo away", () -> drone.hasCargo);
        // back outside the field the drone is done and leaves the list
        waitFor("the drone to leave", () -> !layer.dronesManager.drones.contains(drone));
    }


    @Test
    public void splittersAndBlockerRouteMinerals() {
        play("goals:2>0 4,2>3 4,2>1 4,2>26 3,2>27 3,2>2 3,2>2 4,",
                "belts:10 4 0 0,10 5 0 0,10 6 0 0,10 7 0 0,9 8 3 3,11 8 1 1,10 9 0 0,"
                        + "16 11 0 0,16 12 0 0,16 13 0 0,15 17 0 0,17 17 0 0,3 5 0 0,3 6 0 0,3 8 0 0,3 9 0 0,",
                // apples, sugar and cheese on one belt into a splitter that sends apples left and
                // sugar right (each to a station that takes only its own), the rest straight on;
                // cherries on the left lane and lemons on the right lane into a crooked splitter,
                // whose left and right exits lead to stations of cherries and of lemons;
                // junk through a blocker that lets three pass
                "buildings:1 5 10 3 0 0,2 5 9 5 1 3,3 5 11 6 3 1,4 2 10 8 1 0>-1 1>3 2>-1 3>0 ,"
                        + "5 1 8 8 1 0,6 1 12 8 1 3,7 1 10 10 1 1,"
                        + "8 51 14 14 1 ,9 5 15 12 1 26,10 5 17 11 3 27,11 1 15 18 1 26,12 1 17 18 1 27,"
                        + "13 5 3 4 0 2,14 43 3 7 0 3,15 1 3 10 1 -1,");
        waitFor("the goals", () -> goal(0).isCompleted() && goal(1).isCompleted() && goal(2).isCompleted()
                && goal(3).isCompleted() && goal(4).isCompleted() && goal(5).isCompleted());
        game.frames(300);
        assertEquals("3/4", goal(6).getProgressString());
        // only the junk held up by the blocker waits
        assertTrue(layer.mineralsManager.stoppedMinerals.size() > 0);
        for (Mineral mineral : layer.mineralsManager.stoppedMinerals) assertEquals(2, mineral.type);
    }


    @Test
    public void storageFillsUpAndItsConditionLightsTheBulb() {
        // junk into a storage whose exit belt ends nowhere; the storage's condition is 3 and a wire
        // leads from it to a bulb
        play("belts:3 13 0 0,3 15 0 0,",
                "buildings:1 5 3 12 0 2,2 8 3 14 1 3,3 31 5 14 2 ,",
                "wires:4>4 14>1 3 ,");
        Storage storage = (Storage) cell(game, 3, 14).getObject();
        LightBulb bulb = (LightBulb) cell(game, 5, 14).getObject();
        waitFor("the exit belt to fill", () -> layer.mineralsManager.stoppedMinerals.size() == 2);
        waitFor("two minerals stored", () -> storage.getMineralContainer().getCurrentSize() == 2);
        assertFalse(bulb.activated);
        waitFor("three minerals stored", () -> storage.getMineralContainer().getCurrentSize() == 3);
        game.frames(2);
        assertTrue(bulb.activated);
    }


    @Test
    public void drillingRigsExtractOnResourceFieldsAndUndergroundBeltsPassUnderHoles() {
        // a rig on an orange field feeds an underground belt that passes under two holes; a rig
        // beside the field feeds a station directly
        play("goals:2>12 3,",
                "holes:12 14,12 15,",
                "resource_fields:12 12 12,",
                "belts:12 17 0 0,16 13 0 0,",
                "buildings:1 29 12 12 1 ,ub 3 12 13 12 16,3 29 16 12 1 ,4 1 16 14 1 -1,5 1 12 18 1 -1,");
        waitFor("three oranges", () -> goal(0).isCompleted());
        game.frames(300);
        // nothing else was delivered: the rig beside the field extracts nothing
        for (GameEvent event : events) assertEquals(12, event.params[0]);
    }


    @Test
    public void bottlesAreFilledFromMineralsByTheGrinderAndFromPipesByThePacker() {
        // oranges and empty bottles into a grinder; water from a pump and empty bottles into a packer
        play("goals:2>11 3,2>10 3,",
                "belts:11 10 3 3,9 10 3 3,7 18 3 3,",
                "pipes:1 0 0 10 17,2 3 0 10 18,3 3 3 9 18,",
                "buildings:4 27 10 10 0 ,5 5 12 10 3 12,6 5 11 11 2 9,7 1 8 10 1 -1,"
                        + "8 11 10 16 0 7,9 13 8 17 0 -1,10 5 9 17 3 9,11 1 6 18 1 -1,");
        waitFor("bottles of juice and of water", () -> goal(0).isCompleted() && goal(1).isCompleted());
        for (GameEvent event : events) {
            if (event.type == GameEvent.DELIVERED_DIRTY_MINERAL) {
                assertTrue(event.params[0] == MineralType.BOTTLE_JUICE || event.params[0] == MineralType.BOTTLE_WATER);
            }
        }
    }


    @Test
    public void liquidsReachVaporizersOrSpillAndPollute() {
        // water through a fork: right to a vaporizer, left out of an open pipe; poison through a
        // pipe with an indicator into a vaporizer, which cannot take it
        play("goals:9>5,5>0,",
                "pipes:1 0 0 3 4,2 0 0 3 5,3 1 1 4 6,4 1 1 5 6,5 3 3 2 6,6 0 0 10 4,",
                "buildings:7 11 3 3 0 7,8 18 3 6 1 ,9 23 6 6 2 ,10 11 10 3 0 20,11 23 10 5 1 ,12 16 10 4 0 ,");
        waitFor("the water goal", () -> goal(0).isCompleted());
        int evaporated = count(GameEvent.LIQUID_EVAPORATED), splashed = count(GameEvent.LIQUID_SPLASHED);
        assertTrue(evaporated + " " + splashed, Math.abs(evaporated - splashed) <= 1);
        assertFalse(goal(1).isCompleted());
        PipeIndicator indicator = null;
        for (Building building : layer.buildings) {
            if (building instanceof PipeIndicator) indicator = (PipeIndicator) building;
        }
        assertEquals(LiquidType.POISON, indicator.parentPipe.liquid.type);
        // the water spills out of the open end, to its left; the refused poison falls as drops too
        float openEnd = cell(game, 2, 6).getObject().position.x;
        waitFor("drops of water", () -> hasDrop(LiquidType.WATER, drop -> true));
        assertFalse(hasDrop(LiquidType.WATER, drop -> drop.viewPosition.x >= openEnd));
        waitFor("drops of poison", () -> hasDrop(LiquidType.POISON, drop -> true));

        game.tap(game.find("action_overlay/stop.png"));
        game.frames(40);
        assertTrue(layer.pipeManager.impulses.isEmpty());
        assertEquals(-1, indicator.parentPipe.liquid.type);
    }


    @Test
    public void liquidsCrossAtIntersectionsPassUndergroundAndArePurified() {
        // poison from the right crosses water from below at an intersection and goes on into a
        // purification plant, whose water goes to a vaporizer and whose junk to a utilizer; the
        // water goes on up through an underground pipe, under two holes, to a vaporizer
        play("goals:10>20 4,4>4,", "holes:10 10,10 11,", "belts:6 8 0 0,",
                "pipes:1 3 3 9 7,2 3 3 8 7,3 0 0 10 5,4 0 0 10 6,5 0 0 10 8,",
                "buildings:6 21 6 7 0 -1,7 23 5 7 0 ,8 22 6 9 1 ,9 11 11 7 3 20,10 14 10 7 0 ,"
                        + "11 11 10 4 0 7,12 52 10 9 0 ,13 23 10 13 1 ,");
        waitFor("the goals", () -> Scenario.getInstance().isCompleted());
        int recycled = count(GameEvent.LIQUID_RECYCLED);
        for (GameEvent event : events) {
            if (event.type == GameEvent.LIQUID_RECYCLED) assertEquals(LiquidType.POISON, event.params[0]);
        }
        // water from the plant and water from the underground pipe
        assertTrue(count(GameEvent.LIQUID_EVAPORATED) >= 2 * recycled - 2);
        assertEquals(0, count(GameEvent.LIQUID_SPLASHED));
        assertFalse(hasDrop(LiquidType.POISON, drop -> true));
    }


    @Test
    public void wagonsFollowRoutesThroughJunctionsAndAreMarkedWhenStuck() {
        // a line along row 20 with a branch up from the junction at 8 20; stations at 4 20, 8 22
        // (with a belt to a cargo station) and 11 20, fed with apples and sugar; one wagon runs
        // 4 20 - 8 22, the other has no route
        StringBuilder rails = new StringBuilder("railways:");
        for (int i = 3; i <= 12; i++) {
            rails.append(20 + i).append(">").append(i).append(" 20>").append(i > 3 ? "3 " : "")
                    .append(i < 12 ? "1 " : "").append(i == 8 ? "0 " : "").append(",");
        }
        rails.append("33>8 21>2 0 ,34>8 22>2 0 ,35>8 23>2 ,");
        play("goals:2>0 3,2>3 3,", rails.toString(),
                "belts:4 19 0 0,11 19 0 0,9 22 1 1,",
                "buildings:1 6 4 20 1 ,2 6 8 22 1 ,3 6 11 20 1 ,4 5 4 18 0 0,5 5 11 18 0 3,6 1 10 22 1 -1,",
                "wagons:40 25 24 34,41 32 -1 -1,");
        Wagon routed = layer.railwayModel.wagons.get(0);
        Wagon unrouted = layer.railwayModel.wagons.get(1);
        // the wagon without a route takes the two stations nearest to it
        assertTrue(unrouted.getRoute().containsRailway((Railway) cell(game, 11, 20).getObject()));
        assertTrue(unrouted.getRoute().containsRailway((Railway) cell(game, 8, 22).getObject()));
        waitFor("sugar carried through the junction", () -> goal(1).isCompleted());

        // the other wagon, kept out of the branch while the first one stays at its station, is
        // marked stuck and stays where it waits
        waitFor("a stuck wagon", routed::isCompletelyStuck);
        game.frames(100);
        assertTrue(routed.exclamationMark.getViewRadius() > 0);
        assertEquals(cell(game, 7, 20).getObject(), routed.currentRail);
        assertEquals("0/3", goal(0).getProgressString());

        game.tap(game.find("action_overlay/stop.png"));
        game.frames(40);
        assertFalse(routed.isCompletelyStuck());
        assertEquals(cell(game, 5, 20).getObject(), routed.currentRail);
    }


    @Test
    public void aRailwayWithoutLinksLoads() {
        load("railways:1>5 5>,");
        assertTrue(cell(game, 5, 5).getObject() instanceof Railway);
    }


    @Test
    public void aSavedGameLoadsBackWithTheSameObjects() {
        StringBuilder rails = new StringBuilder("railways:");
        for (int i = 3; i <= 12; i++) {
            rails.append(100 + i).append(">").append(i).append(" 20>").append(i > 3 ? "3 " : "")
                    .append(i < 12 ? "1 " : "").append(i == 8 ? "0 " : "").append(",");
        }
        rails.append("113>8 21>2 0 ,114>8 22>2 0 ,115>8 23>2 ,");
        // the levels of the tests above side by side, saved and loaded as the pause menu and the
        // load menu do it
        load("recipes:60>0 3 >26 ,", "goals:2>0 4,10>0 5,9>5,5>0,",
                "holes:12 14,12 15,", "resource_fields:12 12 12,",
                "belts:10 4 0 0,10 5 0 0,10 6 0 0,10 7 0 0,9 8 3 3,11 8 1 1,10 9 0 0,3 5 0 0,3 6 0 0,3 8 0 0,3 9 0 0,"
                        + "3 13 0 0,3 15 0 0,12 17 0 0,16 13 0 0,4 19 0 0,11 19 0 0,9 22 1 1,17 6 3 3,15 6 3 3,7 18 3 3,",
                rails.toString(),
                "pipes:1 0 0 3 25,2 0 0 3 26,3 1 1 4 27,4 1 1 5 27,5 3 3 2 27,6 0 0 10 25,7 0 0 10 17,8 3 0 10 18,9 3 3 9 18,",
                "buildings:21 5 10 3 0 0,22 5 9 5 1 3,23 5 11 6 3 1,24 2 10 8 1 0>-1 1>3 2>-1 3>0 ,25 1 8 8 1 0,26 1 12 8 1 3,"
                        + "27 1 10 10 1 1,28 5 3 4 0 2,29 43 3 7 0 3,30 1 3 10 1 -1,31 5 3 12 0 2,32 8 3 14 1 3,33 31 5 14 2 ,"
                        + "34 29 12 12 1 ,ub 3 12 13 12 16,36 29 16 12 1 ,37 1 16 14 1 -1,38 1 12 18 1 -1,"
                        + "39 6 4 20 1 ,40 6 8 22 1 ,41 6 11 20 1 ,42 5 4 18 0 0,43 5 11 18 0 3,44 1 10 22 1 -1,"
                        + "45 27 16 6 0 ,46 5 18 6 3 12,47 5 17 7 2 9,48 1 14 6 1 -1,49 11 10 16 0 7,50 13 8 17 0 -1,51 5 9 17 3 9,"
                        + "52 1 6 18 1 -1,53 11 3 24 0 7,54 18 3 27 1 ,55 23 6 27 2 ,56 11 10 24 0 20,57 23 10 26 1 ,58 16 10 25 0 ,"
                        + "59 7 15 25 0 60,",
                "wagons:60 105 104 114,61 112 -1 -1,", "wires:62>4 14>1 3 ,");
        String before = export();
        game.game().getSaveSystem().saveGame("rules_flow");
        game.game().getSaveSystem().loadGame(LoadingType.LOAD_FROM_SLOT, "rules_flow");
        waitForLevel(game);
        assertEquals(before, export());
    }


    @Test
    public void doubleCombinatorWithAOneOutputRecipeRuns() {
        // a level code whose double combinator was given a recipe of one output
        play("recipes:6>0 2 >1 ,", "buildings:1 4 9 13 0 6,");
        game.frames(60);
        assertEquals(1, ((AbstractProductionBuilding) cell(game, 9, 13).getObject()).getRecipe().getOutput().size());
    }


    private String export() {
        new ExportManager(controller(game)).perform();
        return Gdx.app.getClipboard().getContents();
    }


    private boolean hasDrop(int liquidType, Predicate<PollutionParticle> where) {
        for (PollutionParticle particle : layer.pollutionManager.particles) {
            if (particle.viewType != PollutionParticle.VIEW_TYPE_LIQUID || particle.liquidType != liquidType) continue;
            if (where.test(particle)) return true;
        }
        return false;
    }


    private int count(int eventType) {
        int count = 0;
        for (GameEvent event : events) {
            if (event.type == eventType) count++;
        }
        return count;
    }


    private AbstractGoal goal(int index) {
        return Scenario.getInstance().getGoals().get(index);
    }


    private void waitFor(String what, BooleanSupplier condition) {
        waitUntil(game, what, condition);
    }


    /**
     * Loads a level made of the given sections as the game loads a campaign level, then the
     * player starts action mode and fast forward.
     */
    private void play(String... sections) {
        load(sections);
        game.tap(game.find("action_mode_button"));
        game.frames(40);
        game.tap(game.find("fast_forward"));
        assertEquals(GameRules.fastForwardSpeed, controller(game).speedManager.getSpeed());
    }


    private void load(String... sections) {
        StringBuilder builder = new StringBuilder("general:0 #");
        for (String section : sections) builder.append(section).append("#");
        String source = builder.toString();
        game = GameHarness.start();
        game.frames(60);
        LoadingParameters parameters = new LoadingParameters();
        parameters.addParameter("level", new AbstractSnapshotLevel() {
            @Override
            public String getSource() {
                return source;
            }
        });
        game.game().loadingManager.applyLoadingScreen(LoadingType.CAMPAIGN_LEVEL, parameters);
        waitForLevel(game);
        layer = controller(game).objectsLayer;
        Scenario.getInstance().eventController.addListener(event -> {
            GameEvent copy = new GameEvent();
            copy.setType(event.type);
            copy.setParams(event.params[0]);
            events.add(copy);
        });
    }
}
