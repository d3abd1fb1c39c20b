/*
 * Animates one pooled cargo drone that flies from a spawn point to a target, picks up cargo there,
 * flies back and then reports itself ready to be removed. position moves in straight steps along a
 * heading fixed by setTarget. viewPosition, the four fans, the cargo circle and its two rope
 * points follow it smoothly for drawing. setPosition must come before setTarget, since it also
 * records the spawn point that the return trip aims at.
 */
package yio.tro.bleentoro.game.game_objects.objects.drones;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.CircleYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class CargoDrone implements ReusableYio{

    /**
     * position is the simulated circle; viewPosition eases toward it, and the fans, cargo and
     * ropes follow viewPosition.
     */
    CircleYio position;
    public CircleYio viewPosition;

    DronesManager dronesManager;

    PointYio target;
    boolean alive;
    /**
     * tAngle is the heading from position to target, fixed when setTarget runs.
     */
    double tAngle;
    PointYio spawnPlace;
    public ArrayList<CircleYio> fans;
    public boolean hasCargo;
    public CircleYio cargoPosition;
    public PointYio ropeOne, ropeTwo;


    public CargoDrone(DronesManager dronesManager) {
        this.dronesManager = dronesManager;

        position = new CircleYio();
        viewPosition = new CircleYio();
        target = new PointYio();
        spawnPlace = new PointYio();
        cargoPosition = new CircleYio();

        ropeOne = new PointYio();
        ropeTwo = new PointYio();

        createFans();
    }


    private void createFans() {
        fans = new ArrayList<>();
        // Four fans, each starting at a random spin angle.
        for (int i = 0; i < 4; i++) {
            CircleYio fan = new CircleYio();
            fan.angle = Yio.getRandomAngle();
            fans.add(fan);
        }
    }


    @Override
    public void reset() {
        position.reset();
        viewPosition.reset();
        target.reset();
        hasCargo = false;
        tAngle = 0;
        alive = true;
        spawnPlace.reset();
        cargoPosition.reset();
    }


    /**
     * One tick: step, ease the drawn circle, then check arrival, so the arrival check sees the
     * position just moved.
     */
    void move() {
        moveToTarget();
        updateViewPosition();
        checkToReachTarget();
        updateFans();
        moveCargo();
    }


    private void moveCargo() {
        if (!hasCargo) return;

        // The cargo grows by a quarter of the gap to 0.71 of the drone radius while it is below
        // 0.7 of it. Aiming slightly above the threshold lets growth pass it in finitely many
        // ticks. Its center closes 10% of the gap to the drawn drone each tick.
        if (cargoPosition.radius < position.radius * 0.7) {
            cargoPosition.radius += (position.radius * 0.71 - cargoPosition.radius) * 0.25;
        }
        cargoPosition.center.x += 0.1f * (viewPosition.center.x - cargoPosition.center.x);
        cargoPosition.center.y += 0.1f * (viewPosition.center.y - cargoPosition.center.y);

        ropeOne.setBy(cargoPosition.center);
        // Rope ends sit on the cargo circle at 0.8 of its radius, 45 degrees either side of the
        // heading.
        ropeOne.relocateRadial(0.8 * cargoPosition.radius, tAngle - Math.PI / 4);
        ropeTwo.setBy(cargoPosition.center);
        ropeTwo.relocateRadial(0.8 * cargoPosition.radius, tAngle + Math.PI / 4);
    }


    private void updateFans() {
        // Fans sit at 45, 135, 225 and 315 degrees from the drawn angle, at 0.8 of the drone
        // radius, and each spins 0.2 rad per tick.
        double angle = viewPosition.angle + Math.PI / 4;
        CircleYio fan;
        for (int i = 0; i < fans.size(); i++) {
            fan = fans.get(i);
            fan.center.setBy(viewPosition.center);
            fan.center.relocateRadial(0.8 * viewPosition.radius, angle);
            angle += Math.PI / 2;
            fan.angle -= 0.2;
        }
    }


    private void checkToReachTarget() {
        // Arrival means being within one radius of target. Steps are 0.2 radius along a heading
        // aimed at target, so the path always lands inside this window.
        if (position.center.distanceTo(target) > position.radius) return;

        if (hasCargo) {
            // back at spawn place with cargo, drone is done
            alive = false;
        } else {
            // cargo picked up, fly back to spawn place
            hasCargo = true;
            setTarget(spawnPlace);
            cargoPosition.center.setBy(viewPosition.center);
            cargoPosition.setAngle(tAngle);
        }
    }


    void setPosition(PointYio newPosition) {
        position.center.setBy(newPosition);
        // Also snaps the drawn circle to the new spot and makes this point the spawn point for the
        // return trip.
        viewPosition.setBy(position);
        updateSpawnPlace();
    }


    private void updateSpawnPlace() {
        spawnPlace.setBy(position.center);
    }


    public void setRadius(double radius) {
        position.setRadius(radius);
        viewPosition.setRadius(radius);

        for (CircleYio fan : fans) {
            fan.setRadius(0.5 * radius);
        }
    }


    private void updateViewPosition() {
        // The drawn position closes 20% of the gap per tick, and the drawn angle closes 10%.
        viewPosition.center.x += 0.2 * (position.center.x - viewPosition.center.x);
        viewPosition.center.y += 0.2 * (position.center.y - viewPosition.center.y);

        viewPosition.angle += 0.1 * (tAngle - viewPosition.angle);
    }


    boolean isReadyToDie() {
        return !alive;
    }


    private void moveToTarget() {
        // The heading is not re-aimed each tick; it changes only through setTarget.
        position.center.relocateRadial(position.radius * 0.2, tAngle);
    }


    public void setTarget(PointYio newTarget) {
        target.setBy(newTarget);
        tAngle = position.center.angleTo(target);
        prepareViewAngle();
    }


    /**
     * Shifts the drawn angle by full turns into tAngle ± π so the easing turns the short way.
     * Example: drawn 3.0 with tAngle -3.0 becomes 3.0 - 2π ≈ -3.28, a 0.28 turn instead of 6.0.
     */
    private void prepareViewAngle() {
        while (viewPosition.angle > tAngle + Math.PI) {
            viewPosition.angle -= 2 * Math.PI;
        }

        while (viewPosition.angle < tAngle - Math.PI) {
            viewPosition.angle += 2 * Math.PI;
        }
    }
}
