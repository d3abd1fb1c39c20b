/*
 * A connected group of wires plus the circuit objects next to them, sharing one on/off state. The
 * segment is on if any object allowed to drive it outputs true. checkToUpdateState only marks a
 * change. move delivers that change to objects allowed to receive it. Objects come from
 * updateCircuitObjects, which must run after all wires are added.
 */
package yio.tro.bleentoro.game.game_objects.objects.wires;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class ElectricCircuitSegment implements ReusableYio{

    /**
     * Move calls swallowed after each notification: with 8, the eighth call brings the counter to
     * zero and returns, so the ninth can notify.
     */
    public static final int MIN_DELAY = 8;

    private WiresManager wiresManager;
    public ArrayList<Wire> wires;
    public ArrayList<ElectricCircuitObject> circuitObjects;
    public boolean activated;
    /**
     * Pending-change flag; several changes during the delay merge into one notification, which
     * reports the current state.
     */
    boolean readyToNotify;
    boolean delayPassed;
    long delayCount;


    public ElectricCircuitSegment(WiresManager wiresManager) {
        this.wiresManager = wiresManager;

        wires = new ArrayList<>();
        circuitObjects = new ArrayList<>();

        reset();
    }


    @Override
    public void reset() {
        wires.clear();
        circuitObjects.clear();
        activated = false;
        readyToNotify = false;
        delayPassed = false;
        delayCount = 0;
    }


    /**
     * Compares the fresh power state with the stored one, so steady inputs never mark a change.
     */
    public void checkToUpdateState() {
        boolean powerState = getActualPowerState();
        if (powerState == activated) return;

        activated = powerState;
        onStateChanged();
    }


    private void onStateChanged() {
        readyToNotify = true;
    }


    void move() {
        // While delaying, move only counts down; even the call reaching zero returns, so delivery
        // waits for a later call.
        if (!delayPassed) {
            delayCount--;
            if (delayCount == 0) {
                delayPassed = true;
            }
            return;
        }

        if (readyToNotify) {
            readyToNotify = false;
            notifyOutputCircuitObjectsAboutStateChanged();
        }
    }


    public boolean isConnectedToCircuitObject(ElectricCircuitObject obj) {
        return circuitObjects.contains(obj);
    }


    private void notifyOutputCircuitObjectsAboutStateChanged() {
        // кружок может пикнуть свой активейшн стейт, только когда задержка полностью прошла
        delayPassed = false;
        delayCount = MIN_DELAY;

        // Only objects whose canBeAffectedBySegment accepts this segment are told, and each
        // receives the segment itself.
        for (ElectricCircuitObject circuitObject : circuitObjects) {
            if (!circuitObject.canBeAffectedBySegment(this)) continue;
            circuitObject.onCircuitStateChanged(this);
        }
    }


    /**
     * Logical OR over driving objects: the first one allowed to affect the segment and outputting
     * true makes it powered. With no such object the result is false.
     */
    private boolean getActualPowerState() {
        for (ElectricCircuitObject circuitObject : circuitObjects) {
            if (!circuitObject.canAffectSegment(this)) continue;

            if (circuitObject.getOutputState()) {
                return true;
            }
        }

        return false;
    }


    /**
     * Sends two notifications in a row, first with the inverted state and then the real one, so
     * each receiver sees a change ending at the current state. It also leaves the delay counter at
     * MIN_DELAY.
     */
    public void warmUp() {
        boolean voltageState = activated;
        activated = !voltageState;
        notifyOutputCircuitObjectsAboutStateChanged();

        activated = voltageState;
        notifyOutputCircuitObjectsAboutStateChanged();
    }


    public boolean isActivated() {
        return activated;
    }


    public void addWire(Wire wire) {
        // A duplicate wire is reported and ignored, leaving its segment link untouched.
        if (wires.contains(wire)) {
            System.out.println("Problem in ElectricCircuitSegment.addWire()");
            return;
        }

        wire.setSegment(this);

        Yio.addByIterator(wires, wire);
    }


    public void updateCircuitObjects() {
        // Rebuilt from scratch. Straight wires probe both ends, corners probe direction and rotate
        // −1, three-way wires probe the three other sides, and four-way wires probe all four
        // sides.
        circuitObjects.clear();

        for (Wire wire : wires) {
            switch (wire.viewType) {
                default:
                    break;
                case Wire.VIEW_TYPE_STRAIGHT:
                    tryToAddCircuitObject(wire, wire.direction);
                    tryToAddCircuitObject(wire, Direction.rotate(wire.direction, 2));
                    break;
                case Wire.VIEW_TYPE_CORNER:
                    tryToAddCircuitObject(wire, wire.direction);
                    tryToAddCircuitObject(wire, Direction.rotate(wire.direction, -1));
                    break;
                case Wire.VIEW_TYPE_THREE:
                    tryToAddCircuitObject(wire, Direction.rotate(wire.direction, 1));
                    tryToAddCircuitObject(wire, Direction.rotate(wire.direction, 2));
                    tryToAddCircuitObject(wire, Direction.rotate(wire.direction, 3));
                    break;
                case Wire.VIEW_TYPE_FOUR:
                    tryToAddCircuitObject(wire, Direction.UP);
                    tryToAddCircuitObject(wire, Direction.RIGHT);
                    tryToAddCircuitObject(wire, Direction.DOWN);
                    tryToAddCircuitObject(wire, Direction.LEFT);
                    break;
            }
        }
    }


    /**
     * Only an ElectricCircuitObject in the adjacent cell is added, and only once, so an object
     * touching several wires appears a single time.
     */
    private void tryToAddCircuitObject(Wire wire, int direction) {
        Cell adjacentCell = wire.getConnection().getAdjacentCell(direction);
        if (adjacentCell == null) return;
        if (!adjacentCell.hasObject()) return;

        GameObject object = adjacentCell.getObject();

        if (!(object instanceof ElectricCircuitObject)) return;
        ElectricCircuitObject circuitObject = (ElectricCircuitObject) object;
        if (circuitObjects.contains(circuitObject)) return;

        Yio.addByIterator(circuitObjects, circuitObject);
    }


    @Override
    public String toString() {
        return "[ElectricCircuitSegment: size=" + wires.size() + " objects=" + circuitObjects.size() + "]";
    }
}
