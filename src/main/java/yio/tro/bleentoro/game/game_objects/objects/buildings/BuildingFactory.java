/*
 * Turns integer building type codes into new buildings bound to one ObjectsLayer, and can also
 * place them on the cell field. createBuilding(int) only constructs a building. The coordinate
 * overload and the make* helpers pass the new building through finishBuilding, which starts
 * construction on a cell, forces it to appear, and links it into the cell field only when its
 * place is valid. Underground belts take a separate path: both end cells are checked through the
 * layer's object factory before a belt is made, and then it is connected directly. Grid
 * coordinates are turned into cells through the layer's cell field.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.Combinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.DoubleCombinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.MicroCombinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.CrookedSplitter;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.Lantern;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LightBulb;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicAndElement;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicButton;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicClock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicDcGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicImpulseGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicNotElement;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicRandomGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicTumbler;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.SoundBlock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.FuelEngine;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.SteamEngine;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.DoubleMixer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Mixer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Packer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeFork;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIndicator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIntersection;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeUnderground;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeUnion;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Pump;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PurificationPlant;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Unpacker;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Vaporizer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.game.game_objects.objects.conveers.UndergroundBelt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;

public class BuildingFactory {

    /**
     * The layer each building made here is constructed with; it also supplies the cell field and
     * object factory used for placement.
     */
    ObjectsLayer objectsLayer;


    public BuildingFactory(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
    }


    /**
     * Maps a BuildingType code to a new building that is not placed or connected yet. A code with
     * no case, such as 0 or the free gaps 9, 20, 34, 40, 46 and 47, falls through to null, so
     * callers must check the result.
     */
    public Building createBuilding(int type){
        switch (type){
            case BuildingType.CARGO_STATION:
                return new CargoStation(objectsLayer);
            case BuildingType.SPLITTER:
                return new Splitter(objectsLayer);
            case BuildingType.UNDERGROUND_BELT:
                return new UndergroundBelt(objectsLayer);
            case BuildingType.DOUBLE_COMBINATOR:
                return new DoubleCombinator(objectsLayer);
            case BuildingType.SPAWNER:
                // Only the spawner gets extra setup on this path: it defaults to junk minerals.
                // makeSpawner sets its own mineral type and direction instead.
                Spawner spawner = new Spawner(objectsLayer);
                spawner.setMineralType(MineralType.JUNK);
                return spawner;
            case BuildingType.RAILWAY_STATION:
                return new RailwayStation(objectsLayer);
            case BuildingType.COMBINATOR:
                return new Combinator(objectsLayer);
            case BuildingType.STORAGE:
                return new Storage(objectsLayer);
            case BuildingType.FUEL_ENGINE:
                return new FuelEngine(objectsLayer);
            case BuildingType.PUMP:
                return new Pump(objectsLayer);
            case BuildingType.UNPACKER:
                return new Unpacker(objectsLayer);
            case BuildingType.PACKER:
                return new Packer(objectsLayer);
            case BuildingType.PIPE_INTERSECTION:
                return new PipeIntersection(objectsLayer);
            case BuildingType.MIXER:
                return new Mixer(objectsLayer);
            case BuildingType.PIPE_INDICATOR:
                return new PipeIndicator(objectsLayer);
            case BuildingType.STEAM_ENGINE:
                return new SteamEngine(objectsLayer);
            case BuildingType.PIPE_FORK:
                return new PipeFork(objectsLayer);
            case BuildingType.PIPE_UNION:
                return new PipeUnion(objectsLayer);
            case BuildingType.PURIFICATION_PLANT:
                return new PurificationPlant(objectsLayer);
            case BuildingType.UTILIZER:
                return new Utilizer(objectsLayer);
            case BuildingType.VAPORIZER:
                return new Vaporizer(objectsLayer);
            case BuildingType.MICRO_COMBINATOR:
                return new MicroCombinator(objectsLayer);
            case BuildingType.TELEPORT_IN:
                return new TeleportIn(objectsLayer);
            case BuildingType.TELEPORT_OUT:
                return new TeleportOut(objectsLayer);
            case BuildingType.GRINDER:
                return new Grinder(objectsLayer);
            case BuildingType.DOUBLE_MIXER:
                return new DoubleMixer(objectsLayer);
            case BuildingType.DRILLING_RIG:
                return new DrillingRig(objectsLayer);
            case BuildingType.LOGIC_BUTTON:
                return new LogicButton(objectsLayer);
            case BuildingType.LIGHT_BULB:
                return new LightBulb(objectsLayer);
            case BuildingType.LOGIC_NOT:
                return new LogicNotElement(objectsLayer);
            case BuildingType.LOGIC_AND:
                return new LogicAndElement(objectsLayer);
            case BuildingType.TRANSMITTER_INPUT:
                return new TransmitterInput(objectsLayer);
            case BuildingType.TRANSMITTER_OUTPUT:
                return new TransmitterOutput(objectsLayer);
            case BuildingType.LOGIC_CLOCK:
                return new LogicClock(objectsLayer);
            case BuildingType.LOGIC_TUMBLER:
                return new LogicTumbler(objectsLayer);
            case BuildingType.LANTERN:
                return new Lantern(objectsLayer);
            case BuildingType.LOGIC_POWER_STATION:
                return new LogicPowerStation(objectsLayer);
            case BuildingType.SIMPLE_SPLITTER:
                return new SimpleSplitter(objectsLayer);
            case BuildingType.BLOCKER:
                return new Blocker(objectsLayer);
            case BuildingType.SABOTEUR_SUITCASE:
                return new SaboteurSuitcase(objectsLayer);
            case BuildingType.CROOKED_UNDERGROUND_BELT:
                return new CrookedUndergroundBelt(objectsLayer);
            case BuildingType.LOGIC_DC_GENERATOR:
                return new LogicDcGenerator(objectsLayer);
            case BuildingType.LOGIC_INSPECTION_DEVICE:
                return new LogicInspectionDevice(objectsLayer);
            case BuildingType.SOUND_BLOCK:
                return new SoundBlock(objectsLayer);
            case BuildingType.CROOKED_SPLITTER:
                return new CrookedSplitter(objectsLayer);
            case BuildingType.PIPE_UNDERGROUND:
                return new PipeUnderground(objectsLayer);
            case BuildingType.LOGIC_IMPULSE_GENERATOR:
                return new LogicImpulseGenerator(objectsLayer);
            case BuildingType.LOGIC_RANDOM_GENERATOR:
                return new LogicRandomGenerator(objectsLayer);
        }
        // Reached for any code without a matching case.
        return null;
    }


    /**
     * Creates and places in one step. For an unknown code it returns null, and because the call
     * sits inside the null check, the cell is not even looked up.
     */
    public Building createBuilding(int type, int transX, int transY){
        Building building = createBuilding(type);
        if (building != null) finishBuilding(building, getCell(transX, transY));
        return building;
    }


    /**
     * The order matters: construction begins on the target cell before appearance is forced and
     * before validity is checked, so the check sees the building at its new spot. If the place is
     * invalid, the building stays started and visible but is not connected to the cell field, and
     * callers still get it back.
     */
    public void finishBuilding(Building building, Cell cellToStand){
        building.beginConstruction(cellToStand);
        building.forceAppearance();
        if (!building.isInValidPlace()) return;
        building.connectToCellField();
    }


    /**
     * Like the other make* helpers below, this skips the type switch and returns the concrete
     * class, so callers can use its own methods without a cast.
     */
    public CargoStation makeCargoStation(int transX, int transY){
        CargoStation cargoStation = new CargoStation(objectsLayer);
        finishBuilding(cargoStation, getCell(transX, transY));
        return cargoStation;
    }


    public Splitter makeSplitter(int transX, int transY){
        Splitter splitter = new Splitter(objectsLayer);
        finishBuilding(splitter, getCell(transX, transY));
        return splitter;
    }


    /**
     * Unlike other placements, this checks both end cells before creating anything and returns
     * null if either fails. It does not go through finishBuilding, so no beginConstruction or
     * forceAppearance happens here. Entry and exit are set before connectToCellField so that the
     * connection sees both ends.
     */
    public UndergroundBelt makeUndergroundBelt(Cell cellA, Cell cellB){
        UndergroundBelt belt;
        if (!objectsLayer.objectFactory.isCellValidFowNewObject(cellA)) return null;
        if (!objectsLayer.objectFactory.isCellValidFowNewObject(cellB)) return null;
        belt = new UndergroundBelt(objectsLayer);
        belt.setEntryAndExit(cellA, cellB);
        belt.connectToCellField();
        return belt;
    }


    /**
     * Coordinate form: each (x, y) pair is turned into a cell first, then both cells go through
     * the same checks as above.
     */
    public UndergroundBelt makeUndergroundBelt(int transX1, int transY1, int transX2, int transY2){
        return makeUndergroundBelt(getCell(transX1, transY1), getCell(transX2, transY2));
    }


    /**
     * Builds a DoubleCombinator, the DOUBLE_COMBINATOR type, not a plain Combinator.
     */
    public DoubleCombinator makeCombinator(int transX, int transY){
        DoubleCombinator combinator = new DoubleCombinator(objectsLayer);
        finishBuilding(combinator, getCell(transX, transY));
        return combinator;
    }


    /**
     * The mineral type and direction are set before finishBuilding, so they are already in place
     * when construction starts and the spawner connects.
     */
    public Spawner makeSpawner(int transX, int transY, int mineralType, int direction){
        Spawner spawner = new Spawner(objectsLayer);
        spawner.setMineralType(mineralType);
        spawner.setDirection(direction);
        finishBuilding(spawner, getCell(transX, transY));
        return spawner;
    }


    public RailwayStation makeRailwayStation(int transX, int transY){
        RailwayStation railwayStation = new RailwayStation(objectsLayer);
        finishBuilding(railwayStation, getCell(transX, transY));
        return railwayStation;
    }


    public Storage makeStorage(int transX, int transY){
        Storage storage = new Storage(objectsLayer);
        finishBuilding(storage, getCell(transX, transY));
        return storage;
    }


    /**
     * Shared lookup that turns grid coordinates into a cell through the layer's current cell
     * field.
     */
    private Cell getCell(int x, int y) {
        return objectsLayer.getCellField().getCell(x, y);
    }
}
