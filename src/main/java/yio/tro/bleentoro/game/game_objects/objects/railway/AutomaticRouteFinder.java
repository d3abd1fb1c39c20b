/*
 * Picks the two route ends for a wagon by a breadth-first search over linked railways from its
 * home railway, taking the first two railways with a station in visiting order. Every railway's
 * algoPointer is cleared first and later set to itself to mark it visited. The search stops once
 * both ends are found or the connected network runs out. The route is changed only when both ends
 * were found.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class AutomaticRouteFinder {

    ArrayList<Railway> queue;
    RailwayModel railwayModel;
    private Railway start, finish;
    private Wagon wagon;


    public AutomaticRouteFinder(RailwayModel railwayModel) {
        this.railwayModel = railwayModel;

        queue = new ArrayList<>();
    }


    public void findRouteForWagon(Wagon wagon) {
        this.wagon = wagon;
        if (wagon.homeRailway == null) return;

        begin();
        // Example: if home has a station and its first neighbour also has one, home becomes end
        // one and that neighbour end two after two iterations.
        while (queue.size() > 0 && startOrFinishNotFound()) {
            iterate();
        }
        end();
    }


    private void end() {
        if (startOrFinishNotFound()) return;

        wagon.route.setOne(start);
        wagon.route.setTwo(finish);
    }


    private boolean startOrFinishNotFound() {
        return start == null || finish == null;
    }


    private void begin() {
        start = null;
        finish = null;

        prepareRailways();
        prepareQueue();
    }


    private void prepareRailways() {
        for (Railway railway : railwayModel.railways) {
            railway.algoPointer = null;
        }
    }


    private void iterate() {
        Railway item = queue.get(0);
        queue.remove(0);

        tagAsUsed(item);
        applyRailway(item);

        for (GameObject tempGo : item.linkedObjects) {
            Railway railway = (Railway) tempGo;

            if (isUsed(railway)) continue;
            // The contains check keeps a railway reachable from several visited railways from
            // being queued twice before it is visited.
            if (queue.contains(railway)) continue;

            queue.add(railway);
        }
    }


    private void applyRailway(Railway railway) {
        if (!railway.hasRailwayStation()) return;

        if (start == null) {
            start = railway;
            return;
        }

        if (finish == null) {
            finish = railway;
        }
    }


    void tagAsUsed(Railway item) {
        item.algoPointer = item;
    }


    boolean isUsed(Railway railway) {
        return railway.algoPointer != null;
    }


    private void prepareQueue() {
        queue.clear();
        queue.add(wagon.homeRailway);
    }


    /**
     * Takes the first two railways with stations in the model's list, ignoring whether they are
     * connected. With fewer than two, it leaves the route unchanged.
     */
    private void findSimplifiedRoute(Wagon wagon) {
        Railway one = null;
        Railway two = null;

        for (Railway railway : railwayModel.railways) {
            if (!railway.hasRailwayStation()) continue;

            if (one != null) {
                two = railway;
                break;
            }

            one = railway;
        }

        if (one == null || two == null) return;

        wagon.route.setOne(one);
        wagon.route.setTwo(two);
    }
}
