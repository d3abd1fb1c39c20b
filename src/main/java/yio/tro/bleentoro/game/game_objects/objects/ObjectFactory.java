/*
 * Builds game objects and registers each one by appending it to the layer's list for its kind:
 * belts, railways, pipes, wires or wagons. Variants that take a cell first require that cell to be
 * active and empty, returning null otherwise, and then attach the new object to it. The
 * no-argument variants only create and register, leaving attachment to the caller. Minerals come
 * from the layer's pool instead of being constructed, with optional logging and a debug scan for
 * buildings that still hold the returned mineral.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;

public class ObjectFactory {

    ObjectsLayer objectsLayer;


    public ObjectFactory(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
    }


    /**
     * The belt is registered before it is connected, so it is already in the layer's list when
     * connectToCell links it to the cell.
     */
    public Belt makeBelt(Cell cell) {
        if (!isCellValidFowNewObject(cell)) return null;
        Belt belt = makeBelt();
        belt.connectToCell(cell);
        return belt;
    }


    /**
     * Creates and registers only; the belt is attached to no cell until a caller connects it.
     */
    public Belt makeBelt() {
        Belt belt = new Belt(objectsLayer);
        Yio.addToEndByIterator(objectsLayer.belts, belt);
        return belt;
    }


    public Belt makeBelt(Cell cell, int directionIn, int directionOut) {
        // The null check comes first because isCellValidFowNewObject reads cell fields directly;
        // the delegate repeats the validity check on the same cell.
        if (cell == null) return null;
        if (!isCellValidFowNewObject(cell)) return null;

        Belt belt = makeBelt(cell);
        // Directions are set only after the belt is connected to its cell.
        belt.setDirections(directionIn, directionOut);
        return belt;
    }


    /**
     * Uses the one direction for both input and output.
     */
    public Belt makeBelt(Cell cell, int direction) {
        return makeBelt(cell, direction, direction);
    }


    public Belt makeBelt(int i, int j, int directionIn, int directionOut) {
        // A null from getCell is caught by the null check in the delegate.
        Cell cell = objectsLayer.gameController.cellField.getCell(i, j);
        return makeBelt(cell, directionIn, directionOut);
    }


    public Belt makeBelt(int i, int j, int direction) {
        Cell cell = objectsLayer.gameController.cellField.getCell(i, j);
        return makeBelt(cell, direction);
    }


    public Railway makeRailway(Cell cell) {
        if (!isCellValidFowNewObject(cell)) return null;
        Railway railway = makeRailway();
        railway.connectToCell(cell);
        return railway;
    }


    public Railway makeRailway() {
        Railway railway = new Railway(objectsLayer);
        Yio.addToEndByIterator(objectsLayer.railwayModel.railways, railway);
        return railway;
    }


    /**
     * Validity is checked here and again in the three-argument overload, and the single direction
     * serves as both input and output.
     */
    public Pipe makePipe(Cell cell, int directionOut) {
        if (!isCellValidFowNewObject(cell)) return null;
        return makePipe(cell, directionOut, directionOut);
    }


    public Pipe makePipe(Cell cell, int directionIn, int directionOut) {
        if (!isCellValidFowNewObject(cell)) return null;
        Pipe pipe = makePipe();
        // Pipes attach through finishCreation with both directions instead of connectToCell.
        pipe.finishCreation(cell, directionIn, directionOut);
        return pipe;
    }


    public Pipe makePipe() {
        Pipe pipe = new Pipe(objectsLayer);
        Yio.addToEndByIterator(objectsLayer.pipeManager.pipes, pipe);
        return pipe;
    }


    public Wire makeWire(Cell cell) {
        if (!isCellValidFowNewObject(cell)) return null;
        Wire wire = makeWire();
        // Wires likewise attach through finishCreation after registration.
        wire.finishCreation(cell);
        return wire;
    }


    public Wire makeWire() {
        Wire wire = new Wire(objectsLayer);
        Yio.addToEndByIterator(objectsLayer.wiresManager.wires, wire);
        return wire;
    }


    /**
     * Wagons take no cell, so there is no placement check.
     */
    public Wagon makeWagon() {
        Wagon wagon = new Wagon(objectsLayer);
        Yio.addToEndByIterator(objectsLayer.railwayModel.wagons, wagon);
        return wagon;
    }


    public Mineral makeMineral(int geType) {
        // Taken from the pool instead of constructed, so the type is set here on every call.
        Mineral mineral = objectsLayer.mineralsManager.poolMinerals.getNext();
        mineral.setType(geType);
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(mineral + " was made in object factory");
        if (DebugFlags.problemDetection) checkForProblemsOnSpawn(mineral);
        return mineral;
    }


    /**
     * Scans every building and, for each one that reports this mineral stuck, prints a message,
     * logs it and marks the mineral as a problem object, so one mineral can be reported more than
     * once.
     */
    private void checkForProblemsOnSpawn(Mineral mineral) {
        for (Building building : objectsLayer.buildings) {
            if (building.hasThisMineralStuck(mineral)) {
                System.out.println("ObjectFactory.makeMineral: (problem) stuck mineral " + mineral + " in " + building);
                LogCollectorYio.getInstance().say("ObjectFactory.makeMineral: (problem) stuck mineral " + mineral + " in " + building);
                LogCollectorYio.getInstance().addProblemObject(mineral);
            }
        }
    }


    /**
     * Stricter than GameObject.isCellValid, since any occupant rejects the cell; the cell must be
     * non-null because its fields are read directly.
     */
    public boolean isCellValidFowNewObject(Cell cell) {
        if (!cell.active) return false;
        if (cell.hasObject()) return false;
        return true;
    }
}
