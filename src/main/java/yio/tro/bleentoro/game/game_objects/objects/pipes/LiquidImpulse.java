/*
 * Pooled packet of liquid that steps along the way-point graph one node per move() call. Each step
 * asks the current node's object where to go, or takes the node's first link, and notifies the
 * object it lands on. When a node has no way onward, the impulse reports a splash to the pollution
 * manager and the scenario events, then kills itself through PipeManager. The direction of the
 * splash comes from the last step, but the object at the end may override it.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeUnion;
import yio.tro.bleentoro.game.game_objects.objects.pollution.PollutionManager;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LiquidImpulse implements ReusableYio{

    PipeManager pipeManager;
    public ImpulseWayPoint wayPoint;
    /**
     * The point the impulse came from; null right after a single-argument setWayPoint, which
     * suppresses the end-of-tube splash.
     */
    public ImpulseWayPoint lastWayPoint;
    public Liquid liquid;
    public boolean alive;
    public boolean visible;


    public LiquidImpulse(PipeManager pipeManager) {
        this.pipeManager = pipeManager;
    }


    @Override
    public void reset() {
        wayPoint = null;
        lastWayPoint = null;
        // A fresh Liquid is made on each reuse, so the liquid of an earlier life is not shared
        // with the new one.
        liquid = new Liquid();
        alive = true;
        visible = true;
    }


    /**
     * Does nothing once dead or before a way point is set; otherwise it advances exactly one node,
     * or splashes and dies if there is no next node.
     */
    void move() {
        if (!alive) return;
        if (wayPoint == null) return;

        ImpulseWayPoint nextWayPoint = getNextWayPoint();
        if (nextWayPoint == null) {
            onReachedEndOfTube();
            kill();
            return;
        }
        // The previous point is kept because the splash direction is derived from the step between
        // the last two points.
        lastWayPoint = wayPoint;
        wayPoint = nextWayPoint;

        GameObject connectedObject = wayPoint.cell.getObject();
        if (connectedObject instanceof LiquidParsingObject) {
            LiquidParsingObject parsingObject = (LiquidParsingObject) connectedObject;
            parsingObject.onImpulseReceived(this);
        }
    }


    /**
     * The default direction is the one from the previous cell to the current cell. The checks
     * below run in order, and each later match overwrites it: a choosing parsing object's last
     * asked direction, then a pipe's own direction, then a PipeUnion's last asked direction, with
     * -1 meaning no choice.
     */
    private void onReachedEndOfTube() {
        PollutionManager pollutionManager = pipeManager.objectsLayer.pollutionManager;

        GameObject connectedObject = wayPoint.cell.getObject();
        // With no previous point there is no step to take a direction from, so nothing is
        // reported, although move() still kills the impulse.
        if (lastWayPoint == null) return;

        int direction = lastWayPoint.cell.directionTo(wayPoint.cell);

        if (connectedObject instanceof LiquidParsingObject) {
            LiquidParsingObject parsingObject = (LiquidParsingObject) connectedObject;
            if (parsingObject.tellsWhereToGo()) {
                int d = parsingObject.getLastAskedDirection();
                if (d != -1) {
                    direction = d; // end point decision was made by some LiquidParsingObject
                }
            }
        }

        if (connectedObject instanceof Pipe) {
            direction = connectedObject.direction; // tube object can bend liquid flow as well
        }

        if (connectedObject instanceof PipeUnion) {
            PipeUnion pipeUnion = (PipeUnion) connectedObject;
            int d = pipeUnion.getLastAskedDirection();
            if (d != -1) {
                direction = d;
            }
        }

        pollutionManager.onLiquidImpulseReachedEndOfTube(this, direction);
        Scenario.getInstance().eventController.onLiquidSplashed();
    }


    /**
     * Returns null, which makes move() treat the node as the end of the tube, when the node has no
     * links or its cell holds no object.
     */
    private ImpulseWayPoint getNextWayPoint() {
        if (!wayPoint.hasNext) return null;

        if (wayPoint.cell == null) return null;
        GameObject connectedObject = wayPoint.cell.getObject();
        if (connectedObject == null) return null;

        LiquidParsingObject parsingObject = (LiquidParsingObject) connectedObject;
        if (parsingObject.tellsWhereToGo()) {
            // The choosing object picks among the links, so a forked point is resolved here.
            return parsingObject.askWhereToGo(this);
        } else {
            // objects that don't choose the way pass the impulse to the first next point
            return wayPoint.nextPoints.iterator().next();
        }
    }


    private void printDebugMoveInfo(ImpulseWayPoint nextWayPoint) {
        GameObject nextObject = nextWayPoint != null ? nextWayPoint.cell.getObject() : null;
        System.out.println(wayPoint.cell.getObject() + " -> " + nextObject);
    }


    public void kill() {
        alive = false;
        pipeManager.onImpulseKilled(this);
    }


    /**
     * Starts the impulse at a point with no history and immediately notifies the object there, so
     * a pipe lights up at the starting cell.
     */
    public void setWayPoint(ImpulseWayPoint wayPoint) {
        this.wayPoint = wayPoint;
        lastWayPoint = null;
        GameObject go = wayPoint.cell.getObject();
        if (go instanceof LiquidParsingObject) {
            LiquidParsingObject parsingObject = (LiquidParsingObject) go;
            parsingObject.onImpulseReceived(this);
        }
    }


    /**
     * Like the single-argument form, but a known previous point lets a splash at this very point
     * still get a direction.
     */
    public void setWayPoint(ImpulseWayPoint wayPoint, ImpulseWayPoint lastWayPoint) {
        this.wayPoint = wayPoint;
        this.lastWayPoint = lastWayPoint;
        GameObject go = wayPoint.cell.getObject();
        if (go instanceof LiquidParsingObject) {
            LiquidParsingObject parsingObject = (LiquidParsingObject) go;
            parsingObject.onImpulseReceived(this);
        }
    }


    public boolean isVisible() {
        return visible;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * Object.toString() gives the class name, then '@', then the hash, so the substring keeps the
     * '@' and the hash as an identity tag.
     */
    protected String getUniqueCode() {
        String objectString = super.toString();
        return objectString.substring(objectString.indexOf("@"));
    }


    @Override
    public String toString() {
        return "[" + getUniqueCode() + ": " + getClass().getSimpleName() + "]";
    }
}
