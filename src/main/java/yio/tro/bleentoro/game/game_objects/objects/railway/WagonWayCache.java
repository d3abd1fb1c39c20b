/*
 * Stores a route between a start and a finish rail, keeping its own waypoint copies taken from an
 * internal pool. setWay first recycles the previous copies and then fills new ones. reset clears
 * start, finish and the way so the cache itself can be reused.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class WagonWayCache implements ReusableYio{

    Railway start;
    Railway finish;
    ArrayList<WayPointWagon> way;
    ObjectPoolYio<WayPointWagon> poolWayPoints = new ObjectPoolYio<WayPointWagon>() {
        @Override
        public WayPointWagon makeNewObject() {
            return new WayPointWagon();
        }
    };


    public WagonWayCache() {
        way = new ArrayList<>();
    }


    @Override
    public void reset() {
        start = null;
        finish = null;
        clearWay();
    }


    /**
     * Points go back to the pool before the list is cleared, so the next setWay can reuse them.
     */
    private void clearWay() {
        for (WayPointWagon waypoint : way) {
            poolWayPoints.add(waypoint);
        }
        way.clear();
    }


    public void setStart(Railway start) {
        this.start = start;
    }


    public void setFinish(Railway finish) {
        this.finish = finish;
    }


    /**
     * Only the railway reference is copied from each input point; the other fields of the copies
     * are not set here.
     */
    public void setWay(ArrayList<WayPointWagon> way) {
        clearWay();

        for (WayPointWagon waypoint : way) {
            WayPointWagon p = poolWayPoints.getNext();
            p.railway = waypoint.railway;
            this.way.add(p);
        }
    }

}
