/*
 * Rebuilds the graph from the railway model: every rail whose link count is not two becomes a
 * point, then a search from each point walks through the two-link rails between them and records a
 * link when it hits another point. The search keeps its state on the rails themselves: algoPointer
 * marks the origin rail and that a rail was visited, algoFirst the first rail stepped onto from
 * the origin, and algoPrevious the rail it came from. Marks are cleared once before all searches,
 * so rails walked by one search are skipped by later ones; only reached point rails are cleared
 * again.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;
import java.util.ListIterator;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;

public class SrGraphBuilder {

    SrGraph graph;
    RailwayModel railwayModel;
    ArrayList<Railway> queue;


    public SrGraphBuilder(SrGraph srGraph) {
        this.graph = srGraph;
        railwayModel = graph.railwayModel;
        queue = new ArrayList<>();
    }


    void buildGraph() {
        begin();
        createAllSrPoints();
        connectPoints();
    }


    /**
     * Each search starts with its own rail pointing to itself, which is how iterate tells the
     * origin apart from every other rail.
     */
    private void connectPoints() {
        clearAlgoPointers();
        for (SrPoint srPoint : graph.points) {
            queue.clear();
            srPoint.railway.algoPointer = srPoint.railway;
            addToQueue(srPoint.railway, null);
            cycle();
        }
    }


    private void createAllSrPoints() {
        for (Railway railway : railwayModel.railways) {
            if (canBeSrPoint(railway)) {
                graph.addPoint(railway);
            }
        }
    }


    private void cycle() {
        while (queue.size() > 0) {
            iterate(getFirstRailwayFromQueue());
        }
    }


    /**
     * Example on a chain P–a–b–Q where P and Q have one link each: from P, a is queued with first
     * a and previous P; a queues b, and b queues Q, each carrying origin P and first a; Q is a
     * point, so a link from P to Q is added using P's direction toward a and Q's direction toward
     * b.
     */
    private void iterate(Railway rail) {
        if (rail.algoPointer == rail) {
            firstIteration(rail);
            return;
        }

        // A reached point is not expanded further, so a search never walks past a junction or an
        // end.
        if (canBeSrPoint(rail)) {
            onSrPointReached(rail);
            return;
        }

        for (GameObject gameObject : rail.linkedObjects) {
            Railway linkRail = (Railway) gameObject;
            if (!canPropagateTo(linkRail)) continue;
            addToQueue(linkRail, rail);
            linkRail.algoFirst = rail.algoFirst;
        }
    }


    private boolean canPropagateTo(Railway linkRail) {
        return linkRail.algoPointer == null;
    }


    private void onSrPointReached(Railway railway) {
        graph.addLink(railway.algoPointer, railway, railway.algoPointer.directionTo(railway.algoFirst), railway.directionTo(railway.algoPrevious));
        // Clearing lets this point be reached again from another origin or branch, since its marks
        // would otherwise fail canPropagateTo.
        clearRailway(railway);
    }


    private void firstIteration(Railway rail) {
        for (GameObject gameObject : rail.linkedObjects) {
            Railway linkRail = (Railway) gameObject;
            if (linkRail.algoPointer != null) continue;
            addToQueue(linkRail, rail);
            // Each branch out of the origin names itself as first, so links leaving the same point
            // in different directions stay apart.
            linkRail.algoFirst = linkRail;
        }
    }


    private void addToQueue(Railway rail, Railway previousRail) {
        if (previousRail != null) {
            rail.algoPointer = previousRail.algoPointer;
            rail.algoPrevious = previousRail;
        }
        Yio.addByIterator(queue, rail);
    }


    private Railway getFirstRailwayFromQueue() {
        ListIterator<Railway> iterator = queue.listIterator();
        Railway rail = iterator.next();
        iterator.remove();
        return rail;
    }


    private void begin() {
        graph.clear();
    }


    private void clearAlgoPointers() {
        for (Railway rail : railwayModel.railways) {
            clearRailway(rail);
        }
    }


    private void clearRailway(Railway rail) {
        rail.algoPointer = null;
        rail.algoFirst = null;
        rail.algoPrevious = null;
    }


    private boolean canBeSrPoint(Railway railway) {
        // Lone rails, ends and junctions (0, 1, or 3 or more links) are points; only pass-through
        // rails are not.
        return railway.linkedObjects.size() != 2;
    }
}
