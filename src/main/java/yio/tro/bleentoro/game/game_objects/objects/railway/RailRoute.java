/*
 * Holds the two end points of a wagon's route, each tied to a railway. Ends are set quietly by
 * setOne and setTwo, or with an effect by change. onAppear places a view marker for each end,
 * checkClick selects at most one marker, and move keeps angle pointing from marker one to marker
 * two. Removing an end's station clears both ends, and an id of -1 stands for an unset end.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RailRoute {

    Wagon wagon;
    public RoutePoint one, two;
    public double angle;
    public double touchDetectDistance;


    public RailRoute(Wagon wagon) {
        this.wagon = wagon;
        one = new RoutePoint();
        two = new RoutePoint();
        angle = 0;
        touchDetectDistance = 0.04 * GraphicsYio.width;
    }


    /**
     * Returns null for a point that is neither end.
     */
    public RoutePoint getOpposite(RoutePoint routePoint) {
        if (routePoint == one) return two;
        if (routePoint == two) return one;
        return null;
    }


    public RoutePoint getRoutePointByRailway(Railway railway) {
        if (one.railway == railway) return one;
        if (two.railway == railway) return two;
        return null;
    }


    public boolean containsRailway(Railway railway) {
        return getRoutePointByRailway(railway) != null;
    }


    /**
     * Fails without changing anything unless both ends are valid. Each marker is placed 0.15 of
     * the screen width from its end, one along angleStraight and the other in the opposite
     * direction.
     */
    public boolean onAppear() {
        if (!(one.isValid() && two.isValid())) return false;

        double angleStraight = one.position.angleTo(two.position);
        one.position.setBy(one.railway.position);
        two.position.setBy(two.railway.position);

        one.viewPosition.setBy(one.position);
        one.viewPosition.relocateRadial(0.15 * GraphicsYio.width, angleStraight);
        two.viewPosition.setBy(two.position);
        two.viewPosition.relocateRadial(0.15 * GraphicsYio.width, angleStraight + Math.PI);

        deselect();

        return true;
    }


    private void deselect() {
        one.deselect();
        two.deselect();
    }


    /**
     * Both ends are deselected first, so a miss leaves nothing selected. When both markers are in
     * range, end one wins.
     */
    public boolean checkClick(PointYio touchPoint) {
        deselect();

        if (touchPoint.distanceTo(one.viewPosition) < touchDetectDistance) {
            one.select();
            return true;
        }

        if (touchPoint.distanceTo(two.viewPosition) < touchDetectDistance) {
            two.select();
            return true;
        }

        return false;
    }


    public boolean isValid() {
        return one.railway != null && two.railway != null;
    }


    public void change(RoutePoint routePoint, Railway railway) {
        routePoint.railway = railway;

        routePoint.onSet();
        routePoint.startEffect();
    }


    /**
     * Removing the station at either end clears both ends, which makes the route invalid.
     */
    public void onRailwayStationRemoved(RailwayStation railwayStation) {
        if (!isValid()) return;

        if (one.railway.railwayStation == railwayStation || two.railway.railwayStation == railwayStation) {
            reset();
        }
    }


    private void reset() {
        one.railway = null;
        two.railway = null;
    }


    /**
     * On equal distances, end two is returned.
     */
    public RoutePoint findClosestRoutePoint(PointYio pos) {
        if (one.position.fastDistanceTo(pos) < two.position.fastDistanceTo(pos)) return one;
        return two;
    }


    public void move() {
        one.move();
        two.move();

        angle = one.viewPosition.angleTo(two.viewPosition);
    }


    public void setOne(Railway railway) {
        one.railway = railway;
        one.onSet();
    }


    public void setTwo(Railway two) {
        this.two.railway = two;
        this.two.onSet();
    }


    public int getOneId() {
        if (one.railway == null) return -1;

        return one.railway.getId();
    }


    public int getTwoId() {
        if (two.railway == null) return -1;

        return two.railway.getId();
    }

}
