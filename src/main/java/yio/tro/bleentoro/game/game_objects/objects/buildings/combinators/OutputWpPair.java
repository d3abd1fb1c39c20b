/*
 * Pairs a source way point with a destination way point in a reusable pooled object; reset clears
 * both ends so a reused pair keeps no old links.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class OutputWpPair implements ReusableYio {

    public WayPoint source;
    public WayPoint destination;


    public void setSource(WayPoint source) {
        this.source = source;
    }


    public void setDestination(WayPoint destination) {
        this.destination = destination;
    }


    @Override
    public void reset() {
        source = null;
        destination = null;
    }


    /**
     * Needs both ends set; it returns the direction from the source's cell to the destination's
     * cell.
     */
    public int getDirection() {
        return source.getCell().directionTo(destination.getCell());
    }

}
