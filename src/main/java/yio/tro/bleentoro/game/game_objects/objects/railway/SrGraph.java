/*
 * A route graph of points on rails and the links between them. The builder creates it when action
 * mode starts, and each wagon is then attached to the link containing its current rail. Points and
 * links come from object pools, and clear hands them all back for reuse by later builds. Links are
 * registered on both end points, each under its own direction.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class SrGraph {

    RailwayModel railwayModel;
    SrGraphBuilder graphBuilder;
    public ArrayList<SrPoint> points;
    ArrayList<SrLink> links;
    ObjectPoolYio<SrPoint> poolPoints;
    ObjectPoolYio<SrLink> poolLinks;


    public SrGraph(RailwayModel railwayModel) {
        this.railwayModel = railwayModel;
        points = new ArrayList<>();
        links = new ArrayList<>();
        graphBuilder = new SrGraphBuilder(this);

        initPools();
    }


    private void initPools() {
        poolPoints = new ObjectPoolYio<SrPoint>() {
            @Override
            public SrPoint makeNewObject() {
                return new SrPoint();
            }
        };

        poolLinks = new ObjectPoolYio<SrLink>() {
            @Override
            public SrLink makeNewObject() {
                return new SrLink();
            }
        };
    }


    /**
     * Takes a pooled point, binds it to the rail and appends it to the point list.
     */
    SrPoint addPoint(Railway railway) {
        SrPoint srPoint = poolPoints.getNext();
        srPoint.setRailway(railway);
        Yio.addToEndByIterator(points, srPoint);
        return srPoint;
    }


    /**
     * Linear scan; returns null for a rail with no point.
     */
    SrPoint findPointByRailway(Railway railway) {
        for (SrPoint srPoint : points) {
            if (srPoint.railway != railway) continue;

            return srPoint;
        }

        return null;
    }


    /**
     * Returns false without adding anything if either rail has no point or both map to the same
     * point.
     */
    boolean addLink(Railway r1, Railway r2, int dir1, int dir2) {
        SrPoint sp1 = findPointByRailway(r1);
        SrPoint sp2 = findPointByRailway(r2);
        return addLink(sp1, sp2, dir1, dir2);
    }


    boolean addLink(SrPoint srPoint1, SrPoint srPoint2, int dir1, int dir2) {
        if (srPoint1 == null || srPoint2 == null) return false;
        if (srPoint1 == srPoint2) return false;
        SrLink srLink = poolLinks.getNext();
        srLink.setPoints(srPoint1, srPoint2);
        srLink.directionOne = dir1;
        srLink.directionTwo = dir2;
        // Each end point records the link under its own direction.
        srPoint1.addLink(srLink, dir1);
        srPoint2.addLink(srLink, dir2);
        Yio.addToEndByIterator(links, srLink);
        return true;
    }


    public void buildGraph() {
        // The builder must run before wagons are attached, because attachment searches the freshly
        // built links.
        graphBuilder.buildGraph();

        initialLinkUpdates();
    }


    /**
     * Returns the first link that contains the rail, in list order, or null.
     */
    private SrLink findLinkByRailway(Railway railway) {
        for (SrLink srLink : links) {
            if (!srLink.containsRailway(railway)) continue;
            return srLink;
        }
        return null;
    }


    /**
     * Attaches each wagon to the link that contains its current rail. If one wagon's link is not
     * found, that wagon is skipped and the remaining wagons are still attached.
     */
    private void initialLinkUpdates() {
        for (Wagon wagon : railwayModel.wagons) {
            SrLink srLink = findLinkByRailway(wagon.currentRail);
            if (srLink == null) {
                System.out.println("SrGraph.initialLinkUpdates(): srLink == null");
                continue;
            }
            srLink.addWagon(wagon);
            wagon.aiWagon.lastSrLink = srLink;
        }
    }


    protected void clear() {
        // Every point and link goes back to its pool before the lists are emptied. They will be
        // handed out again by the next getNext calls.
        for (SrPoint srPoint : points) {
            poolPoints.add(srPoint);
        }

        for (SrLink srLink : links) {
            poolLinks.add(srLink);
        }

        points.clear();
        links.clear();
    }
}
