/*
 * Moves a pooled game object along a chain of WayPoints. On each tick, move places it between
 * lastWayPoint and currentWayPoint using a factor taken from the minerals manager's movement
 * manager, and every moving mineral reads that same factor object. When the factor reaches 1, the
 * target waypoint becomes lastWayPoint, and the mineral then claims the next empty waypoint or
 * stops. checkForBuffer hands a mineral that rests on a receiving MineralParsingObject's waypoint
 * to the manager's buffer, and move does nothing while it stays there.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class Mineral extends GameObject implements ReusableYio{

    /**
     * Holds a MineralType constant, or -1 after reset, which getNameKey maps to "None".
     */
    public int type;
    WayPoint lastWayPoint, currentWayPoint;
    /**
     * Points to the shared factor while moving and is null otherwise, so read it only when
     * isFactorMoving is true.
     */
    FactorYio moveFactor;
    public boolean isFactorMoving, go;
    private boolean inBuffer;


    public Mineral(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        moveFactor = null;
        // Scales with screen width: a width of 1000 gives a size of 7.
        defaultSize = 0.007f * GraphicsYio.width;
    }


    /**
     * Puts an instance back into its just-created state for pool reuse, with go set true so the
     * next move may look for a waypoint.
     */
    @Override
    public void reset() {
        type = -1;
        lastWayPoint = null;
        currentWayPoint = null;
        inBuffer = false;
        setFactorMoving(false);
        letsGo();
        viewWidth = defaultSize;
    }


    /**
     * Releases every waypoint that may still reference this mineral: the ones feeding the target,
     * the one it left and the target itself. Feeding waypoints are also told that their next point
     * is now free.
     */
    @Override
    public void onThisDisconnected() {
        if (currentWayPoint != null) {
            for (WayPoint wayPoint : currentWayPoint.getPreviousWayPoints()) {
                wayPoint.onMineralRemoval(this);
                wayPoint.onNextWayPointBecameFree();
            }
        }
        if (lastWayPoint != null) {
            lastWayPoint.onMineralRemoval(this);
            notifyPreviousObjectsAboutFreePoint();
        }
        if (currentWayPoint != null) {
            currentWayPoint.onMineralRemoval(this);
        }
    }


    /**
     * Requires a non-null waypoint, which also gets this mineral as its linked mineral, and must
     * be called before the first move, because updatePosition reads lastWayPoint.
     */
    public void setLastWayPoint(WayPoint lastWayPoint) {
        this.lastWayPoint = lastWayPoint;
        this.lastWayPoint.setLinkedMineral(this);
    }

    
    /**
     * Runs in order: position first, then arrival, then the search for the next waypoint, so a
     * mineral that arrives this tick can claim its next waypoint in the same call.
     */
    public void move() {
        if (inBuffer) return;

        updatePosition();
        checkIfCurrentWayPointReached();
        checkToFindNextWayPoint();
    }


    private void checkIfCurrentWayPointReached() {
        if (!isFactorMoving) return;
        // Arrival only counts when the shared factor is exactly 1.
        if (moveFactor.get() != 1) return;
        if (currentWayPoint == null) return;
        onReachedCurrentWayPoint();
    }


    private void onReachedCurrentWayPoint() { // entering wayPoint
        if (!inBuffer) stepToNextSection();
        setFactorMoving(false);
    }


    /**
     * Clearing currentWayPoint is what lets checkToFindNextWayPoint pick a new target.
     */
    private void stepToNextSection() {
        lastWayPoint = currentWayPoint;
        currentWayPoint = null;
    }


    private boolean isWayPointGoodForBuffer(WayPoint wayPoint) {
        if (wayPoint == null) return false;
        GameObject gameObject = wayPoint.getOwner();
        if (gameObject == null) return false;
        if (!(gameObject instanceof MineralParsingObject)) return false;
        MineralParsingObject parsingObject = (MineralParsingObject) gameObject;
        if (!parsingObject.canReceiveMineral()) return false;
        return true;
    }


    /**
     * Called from outside; it only acts when the mineral sits still at the end of a move, with the
     * factor at 1, onto a waypoint whose owner can take minerals right now.
     */
    public void checkForBuffer() { // updates mineral's buffer state
        if (inBuffer) return;
        if (!go) return;
        if (!isFactorMoving) return;
        if (moveFactor.get() != 1) return;
        if (!isWayPointGoodForBuffer(currentWayPoint)) return;

        objectsLayer.mineralsManager.addToBuffer(this);
    }


    private void updatePosition() {
        // Without a target the mineral snaps to the waypoint it last reached.
        if (currentWayPoint == null) {
            position.setBy(lastWayPoint.getPosition());
            return;
        }
        if (isFactorMoving) {
            // Interpolates linearly: from x 10 to x 20 with a factor of 0.5 gives x 15.
            position.x = lastWayPoint.position.x + moveFactor.get()*(currentWayPoint.position.x - lastWayPoint.position.x);
            position.y = lastWayPoint.position.y + moveFactor.get()*(currentWayPoint.position.y - lastWayPoint.position.y);
        }
    }


    private void checkToFindNextWayPoint() {
        // A stopped mineral stays put until letsGo is called, directly or through startMoving.
        if (!go) return;
        if (currentWayPoint != null) return;
        if (lastWayPoint == null) return;

        WayPoint nextWayPoint = lastWayPoint.getNextWayPoint();
        // A missing or occupied next waypoint stops the mineral instead of moving it, so minerals
        // queue behind each other.
        if (nextWayPoint != null && nextWayPoint.isEmpty()) {
            currentWayPoint = nextWayPoint;
            // Moves the link from the old waypoint to the new one, which marks the new one taken
            // for other minerals.
            lastWayPoint.resetLinkedMineral();
            currentWayPoint.setLinkedMineral(this);
            startMoving();
        } else {
            stop();
        }
    }


    public void startMoving() {
        setFactorMoving(true);
        notifyPreviousObjectsAboutFreePoint();
        letsGo();
    }


    private void notifyPreviousObjectsAboutFreePoint() {
        // Only notifies in action mode, so setting up waypoints in other modes sends no free-point
        // events.
        if (!objectsLayer.actionMode) return;
        for (WayPoint wp : lastWayPoint.getPreviousWayPoints()) {
            wp.onNextWayPointBecameFree();
        }
    }


    public void setFactorMoving(boolean factorMoving) {
        isFactorMoving = factorMoving;
        if (isFactorMoving) {
            moveFactor = objectsLayer.mineralsManager.movementManager.currentFactor;
        } else {
            moveFactor = null;
        }
    }


    public void setType(int type) {
        this.type = type;
    }


    public static String getName(int type) {
        return LanguagesManager.getInstance().getString(MineralType.getNameKey(type));
    }


    public void setInBuffer(boolean inBuffer) {
        this.inBuffer = inBuffer;

        if (DebugFlags.logEnabled) {
            if (inBuffer) {
                LogCollectorYio.getInstance().say(this + " was added to buffer");
            } else {
                LogCollectorYio.getInstance().say(this + " was removed from buffer");
            }
        }
    }


    public boolean isInBuffer() {
        return inBuffer;
    }


    public void letsGo() {
        go = true;
    }


    public void stop() {
        go = false;
    }


    /**
     * Scans MineralType.fakeLiquids, so MineralType.createArray must have run first.
     */
    public boolean isFakeLiquid() {
        for (int i = 0; i < MineralType.fakeLiquids.length; i++) {
            if (type == MineralType.fakeLiquids[i]) return true;
        }
        return false;
    }


    /**
     * Scans MineralType.normalMinerals and, like isFakeLiquid, needs createArray to have run.
     */
    public boolean isNormalMineral() {
        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            if (type == MineralType.normalMinerals[i]) return true;
        }
        return false;
    }


    @Override
    public void onObjectConnectedToNearbyCell(GameObject gameObject) {

    }


    public WayPoint getCurrentWayPoint() {
        return currentWayPoint;
    }


    public WayPoint getLastWayPoint() {
        return lastWayPoint;
    }


    @Override
    public GameObject createCopy(Cell newHostCell) {
        return null;
    }


    @Override
    public String getNameKey() {
        return "mineral";
    }


    @Override
    public String getDescriptionKey() {
        return null;
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + MineralType.getNameKey(type) + "]";
    }
}
