/*
 * Keeps one shared holder of the game view's render objects, with a public field for each render,
 * so that renders and other view code can reach a specific one through the static getInstance. The
 * first getInstance call creates the holder, stores it in the static field and only then
 * constructs every render in createAllRenders. Later calls return that same holder until
 * initialize clears the field, after which the next getInstance builds a whole new set. The
 * gameRenders list is a separate path: updateGameRenders hands the current GameView to the update
 * method of each render in that list, in list order. RenderBuildingWagon shows how the holder is
 * used, fetching renderRailwaySystem from it to draw a wagon it does not draw itself.
 */
package yio.tro.bleentoro.game.view.game_renders;

import java.util.ArrayList;

import yio.tro.bleentoro.game.view.GameView;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderBlocker;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderBuildings;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderCargoStation;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderCombinator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderCrookedSplitter;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderCrookedUndergroundBelt;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderDoubleCombinator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderDoubleMixer;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderDrillingRig;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderFuelEngine;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderGrinder;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderIncinerator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLantern;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLightBulb;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicAndElement;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicButton;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicClock;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicDcGenerator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicImpulseGenerator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicInspectionDevice;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicNotElement;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicPowerStation;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicRandomGenerator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderLogicTumbler;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderMicroCombinator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderMixer;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPacker;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPipeFork;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPipeIndicator;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPipeIntersection;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPipeUnderground;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPipeUnion;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPump;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderPurificationPlant;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderRailwayStation;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSaboteurSuitcase;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSignalEmitter;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSignalReceiver;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSimpleSplitter;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSoundBlock;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSpawner;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSplitter;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderSteamEngine;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderStorage;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderTeleportIn;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderTeleportOut;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderTransmitterInput;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderTransmitterOutput;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderUndergroundBelt;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderUnpacker;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderUtilizer;
import yio.tro.bleentoro.game.view.game_renders.buildings.RenderVaporizer;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderDebugCacheBounds;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderDebugElectricCircuit;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderDebugLiquids;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderDebugMineralsInfo;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderDebugSplitterFilters;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderFieldConnections;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderImpulseWayGraph;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderSimpleGraph;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderWagonInfo;
import yio.tro.bleentoro.game.view.game_renders.debug.RenderWayGraph;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmAddBuilding;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmAddPath;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmChangeTeleportOutput;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmChangeTransmitterOutput;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmCut;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmEditGround;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmEditModifiable;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmEditResources;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmMakeHint;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmPaste;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmShowTeleportOut;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmShowTransmitterOutput;
import yio.tro.bleentoro.game.view.game_renders.touch_mode.RenderTmUnderBelt;

/**
 * A holder made with the public constructor directly has an empty gameRenders list and every
 * render field left null, because only getInstance calls createAllRenders; code that reads the
 * render fields should go through getInstance.
 */
public class GameRendersList {


    /**
     * Each public field holds the one render object of its type for this holder and stays null
     * until createAllRenders assigns it. Callers read these fields directly, so replacing a
     * field's object affects every later reader, while references copied out earlier keep pointing
     * to the object that was there before.
     */
    public RenderSelection renderSelection;
    public RenderBeltsInBuildMode renderBeltsInBuildMode;
    public RenderBeltsInActionMode renderBeltsInActionMode;
    public RenderBuildings renderBuildings;
    public RenderMinerals renderMinerals;
    public RenderSimpleGraph renderSimpleGraph;
    public RenderWayGraph renderWayGraph;
    public RenderConstructionPlan renderConstructionPlan;
    public RenderFieldConnections renderFieldConnections;
    public RenderCargoStation renderCargoStation;
    public RenderSplitter renderSplitter;
    public RenderUndergroundBelt renderUndergroundBelt;
    public RenderDoubleCombinator renderDoubleCombinator;
    public RenderSpawner renderSpawner;
    public RenderRailwaySystem renderRailwaySystem;
    public RenderBuildingWagon renderBuildingWagon;
    public RenderWagonInfo renderWagonInfo;
    public RenderRailwayStation renderRailwayStation;
    public RenderRailRoute renderRailRoute;
    public RenderCombinator renderCombinator;
    public RenderStorage renderStorage;
    public RenderExclamationMark renderExclamationMark;
    public RenderRotationUI renderRotationUI;
    public RenderDebugLiquids renderDebugLiquids;
    public RenderFuelEngine renderFuelEngine;
    public RenderDebugSplitterFilters renderDebugSplitterFilters;
    public RenderPipes renderPipes;
    public RenderPump renderPump;
    public RenderPipeIntersection renderPipeIntersection;
    public RenderUnpacker renderUnpacker;
    public RenderPacker renderPacker;
    public RenderMixer renderMixer;
    public RenderPipeIndicator renderPipeIndicator;
    public RenderImpulseWayGraph renderImpulseWayGraph;
    public RenderSteamEngine renderSteamEngine;
    public RenderPipeFork renderPipeFork;
    public RenderPipeUnion renderPipeUnion;
    public RenderIndicators renderIndicators;
    public RenderDebugCacheBounds renderDebugCacheBounds;
    public RenderTmUnderBelt renderTmUnderBelt;
    public RenderTmAddPath renderTmAddPath;
    public RenderTmEditGround renderTmEditGround;
    public RenderTmEditModifiable renderTmEditModifiable;
    public RenderPurificationPlant renderPurificationPlant;
    public RenderUtilizer renderUtilizer;
    public RenderPollution renderPollution;
    public RenderVaporizer renderVaporizer;
    public RenderMicroCombinator renderMicroCombinator;
    public RenderTeleportIn renderTeleportIn;
    public RenderTeleportOut renderTeleportOut;
    public RenderTmShowTeleportOut renderTmShowTeleportOut;
    public RenderTmChangeTeleportOutput renderTmChangeTeleportOutput;
    public RenderGrinder renderGrinder;
    public RenderDoubleMixer renderDoubleMixer;
    public RenderDrillingRig renderDrillingRig;
    public RenderHighlightedResources renderHighlightedResources;
    public RenderTmEditResources renderTmEditResources;
    public RenderTmCut renderTmCut;
    public RenderTmPaste renderTmPaste;
    public RenderDebugMineralsInfo renderDebugMineralsInfo;
    public RenderLogicButton renderLogicButton;
    public RenderLightBulb renderLightBulb;
    public RenderWires renderWires;
    public RenderDebugElectricCircuit renderDebugElectricCircuit;
    public RenderLogicNotElement renderLogicNotElement;
    public RenderLogicAndElement renderLogicAndElement;
    public RenderTransmitterInput renderTransmitterInput;
    public RenderTransmitterOutput renderTransmitterOutput;
    public RenderTmChangeTransmitterOutput renderTmChangeTransmitterOutput;
    public RenderTmShowTransmitterOutput renderTmShowTransmitterOutput;
    public RenderLogicClock renderLogicClock;
    public RenderLogicTumbler renderLogicTumbler;
    public RenderLantern renderLantern;
    public RenderLogicPowerStation renderLogicPowerStation;
    public RenderSimpleSplitter renderSimpleSplitter;
    public RenderBlocker renderBlocker;
    public RenderSaboteurSuitcase renderSaboteurSuitcase;
    public RenderCrookedUndergroundBelt renderCrookedUndergroundBelt;
    public RenderSignalEmitter renderSignalEmitter;
    public RenderSignalReceiver renderSignalReceiver;
    public RenderTmAddBuilding renderTmAddBuilding;
    public RenderLogicDcGenerator renderLogicDcGenerator;
    public RenderLogicInspectionDevice renderLogicInspectionDevice;
    public RenderTmMakeHint renderTmMakeHint;
    public RenderSoundBlock renderSoundBlock;
    public RenderCrookedSplitter renderCrookedSplitter;
    public RenderPipeUnderground renderPipeUnderground;
    public RenderLogicImpulseGenerator renderLogicImpulseGenerator;
    public RenderLogicRandomGenerator renderLogicRandomGenerator;
    public RenderDrones renderDrones;
    public RenderIncinerator renderIncinerator;
    /**
     * The shared holder: null before the first getInstance call and again after initialize, and
     * written only by getInstance and initialize.
     */
    private static GameRendersList instance;
    /**
     * Renders whose update method updateGameRenders calls, in insertion order. The constructor
     * starts it empty and createAllRenders only assigns fields, so a render takes part in updates
     * only once it has been added to this list, and the order of additions is the order of
     * updates.
     */
    ArrayList<GameRender> gameRenders;


    /**
     * Only allocates the update list; the render fields are filled by createAllRenders, which
     * getInstance calls right after this constructor returns.
     */
    public GameRendersList() {
        gameRenders = new ArrayList<>();
    }


    /**
     * Constructs one object for every render field, each with its no-argument constructor, in the
     * order written. That order is not quite the field declaration order: renderBeltsInActionMode
     * is declared before renderBuildings but built after renderSimpleGraph. Any render constructor
     * that runs here and calls getInstance receives this same holder, but the fields assigned
     * later in this method are still null at that moment.
     */
    private void createAllRenders() {
        renderSelection = new RenderSelection();
        renderBeltsInBuildMode = new RenderBeltsInBuildMode();
        renderBuildings = new RenderBuildings();
        renderMinerals = new RenderMinerals();
        renderSimpleGraph = new RenderSimpleGraph();
        renderBeltsInActionMode = new RenderBeltsInActionMode();
        renderWayGraph = new RenderWayGraph();
        renderConstructionPlan = new RenderConstructionPlan();
        renderFieldConnections = new RenderFieldConnections();
        renderCargoStation = new RenderCargoStation();
        renderSplitter = new RenderSplitter();
        renderUndergroundBelt = new RenderUndergroundBelt();
        renderDoubleCombinator = new RenderDoubleCombinator();
        renderSpawner = new RenderSpawner();
        renderRailwaySystem = new RenderRailwaySystem();
        renderBuildingWagon = new RenderBuildingWagon();
        renderWagonInfo = new RenderWagonInfo();
        renderRailwayStation = new RenderRailwayStation();
        renderRailRoute = new RenderRailRoute();
        renderCombinator = new RenderCombinator();
        renderStorage = new RenderStorage();
        renderExclamationMark = new RenderExclamationMark();
        renderRotationUI = new RenderRotationUI();
        renderDebugLiquids = new RenderDebugLiquids();
        renderFuelEngine = new RenderFuelEngine();
        renderDebugSplitterFilters = new RenderDebugSplitterFilters();
        renderPipes = new RenderPipes();
        renderPump = new RenderPump();
        renderUnpacker = new RenderUnpacker();
        renderPacker = new RenderPacker();
        renderPipeIntersection = new RenderPipeIntersection();
        renderMixer = new RenderMixer();
        renderPipeIndicator = new RenderPipeIndicator();
        renderImpulseWayGraph = new RenderImpulseWayGraph();
        renderSteamEngine = new RenderSteamEngine();
        renderPipeFork = new RenderPipeFork();
        renderPipeUnion = new RenderPipeUnion();
        renderIndicators = new RenderIndicators();
        renderDebugCacheBounds = new RenderDebugCacheBounds();
        renderTmUnderBelt = new RenderTmUnderBelt();
        renderTmAddPath = new RenderTmAddPath();
        renderTmEditGround = new RenderTmEditGround();
        renderTmEditModifiable = new RenderTmEditModifiable();
        renderPurificationPlant = new RenderPurificationPlant();
        renderUtilizer = new RenderUtilizer();
        renderPollution = new RenderPollution();
        renderVaporizer = new RenderVaporizer();
        renderMicroCombinator = new RenderMicroCombinator();
        renderTeleportIn = new RenderTeleportIn();
        renderTeleportOut = new RenderTeleportOut();
        renderTmShowTeleportOut = new RenderTmShowTeleportOut();
        renderTmChangeTeleportOutput = new RenderTmChangeTeleportOutput();
        renderGrinder = new RenderGrinder();
        renderDoubleMixer = new RenderDoubleMixer();
        renderDrillingRig = new RenderDrillingRig();
        renderHighlightedResources = new RenderHighlightedResources();
        renderTmEditResources = new RenderTmEditResources();
        renderTmCut = new RenderTmCut();
        renderTmPaste = new RenderTmPaste();
        renderDebugMineralsInfo = new RenderDebugMineralsInfo();
        renderLogicButton = new RenderLogicButton();
        renderLightBulb = new RenderLightBulb();
        renderWires = new RenderWires();
        renderDebugElectricCircuit = new RenderDebugElectricCircuit();
        renderLogicNotElement = new RenderLogicNotElement();
        renderLogicAndElement = new RenderLogicAndElement();
        renderTransmitterInput = new RenderTransmitterInput();
        renderTransmitterOutput = new RenderTransmitterOutput();
        renderTmChangeTransmitterOutput = new RenderTmChangeTransmitterOutput();
        renderTmShowTransmitterOutput = new RenderTmShowTransmitterOutput();
        renderLogicClock = new RenderLogicClock();
        renderLogicTumbler = new RenderLogicTumbler();
        renderLantern = new RenderLantern();
        renderLogicPowerStation = new RenderLogicPowerStation();
        renderSimpleSplitter = new RenderSimpleSplitter();
        renderBlocker = new RenderBlocker();
        renderSaboteurSuitcase = new RenderSaboteurSuitcase();
        renderCrookedUndergroundBelt = new RenderCrookedUndergroundBelt();
        renderSignalEmitter = new RenderSignalEmitter();
        renderSignalReceiver = new RenderSignalReceiver();
        renderTmAddBuilding = new RenderTmAddBuilding();
        renderLogicDcGenerator = new RenderLogicDcGenerator();
        renderLogicInspectionDevice = new RenderLogicInspectionDevice();
        renderTmMakeHint = new RenderTmMakeHint();
        renderSoundBlock = new RenderSoundBlock();
        renderCrookedSplitter = new RenderCrookedSplitter();
        renderPipeUnderground = new RenderPipeUnderground();
        renderLogicImpulseGenerator = new RenderLogicImpulseGenerator();
        renderLogicRandomGenerator = new RenderLogicRandomGenerator();
        renderDrones = new RenderDrones();
        renderIncinerator = new RenderIncinerator();
    }


    /**
     * Lazily builds the holder on first use and returns it; every call between two initialize
     * calls returns the same object.
     */
    public static GameRendersList getInstance() {
        if (instance == null) {
            // The holder is stored before createAllRenders runs, so a render constructor that
            // calls getInstance gets this object back. If the assignment came after
            // createAllRenders, such a call would find null, start building again and recurse
            // without end.
            instance = new GameRendersList();
            // If a render constructor throws, the exception leaves getInstance, but instance is
            // already set, so later calls return this holder with the fields from the failing
            // render onward still null.
            instance.createAllRenders();
        }
        return instance;
    }


    /**
     * Drops the shared holder so that the next getInstance call constructs a new holder and a new
     * object for every render. Objects taken from the old holder are not changed by this call, and
     * references kept to them still point to the old renders rather than the new ones.
     */
    public static void initialize() {
        instance = null;
    }


    /**
     * Calls update on each render in gameRenders in list order, passing the same GameView to all;
     * with an empty list it does nothing. A render's update must not add to or remove from
     * gameRenders, because the for-each loop uses the ArrayList iterator, which throws
     * ConcurrentModificationException when the list changes structurally during iteration.
     */
    public void updateGameRenders(GameView gameView) {
        for (GameRender renderObject : gameRenders) {
            renderObject.update(gameView);
        }
    }


}
