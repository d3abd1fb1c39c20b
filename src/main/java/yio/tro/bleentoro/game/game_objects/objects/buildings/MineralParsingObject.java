/*
 * Declares what a mineral-handling building must answer: whether a waypoint pair allows input or
 * output, whether and how it takes a mineral, how it reacts to stopped minerals and freed
 * waypoints, and access to its waypoints.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;

public interface MineralParsingObject {

    boolean isMineralInputAllowed(WayPoint in, WayPoint out);

    boolean isMineralOutputAllowed(WayPoint in, WayPoint out);

    boolean canReceiveMineral();

    boolean onReceivedMineral(Mineral mineral, WayPoint in);

    void onMineralStoppedBelow(Mineral mineral, WayPoint in);

    void onWayPointBecameFree(WayPoint wayPoint);

    boolean isMineralTypeUsed(int type);

    ArrayList<WayPoint> getWayPoints();

    void resetWayPoints();

}
