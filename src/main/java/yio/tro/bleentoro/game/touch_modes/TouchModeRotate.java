/*
 * Shows a rotation dial around one game object and turns the object with the finger. setTarget has
 * to come after onModeBegin, because onModeBegin calls resetState, which clears target. setTarget
 * records the starting angle, direction and cell; for a Building it also lifts the building off
 * the field and out of the buildings list, after which move() updates it directly. A touch inside
 * the dial radius selects it, and drags add the wrapped change in touch angle to angle. Touch up
 * or a click finishes: the target rejoins the list and snaps to the nearest direction, and a
 * Building that cannot settle falls back to its saved direction and cell.
 */
package yio.tro.bleentoro.game.touch_modes;

import java.util.ArrayList;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class TouchModeRotate extends TouchMode {

    /**
     * Base dial radius; updateRadius scales it each frame by the clamped zoom level.
     */
    public float defRadius = 0.2f * GraphicsYio.width;
    public float radius = defRadius;
    public float viewRadius = 0;
    GameObject target;
    public boolean selected;
    public boolean visible = false;
    public FactorYio appearFactor = new FactorYio();
    /**
     * The touch angle from the previous event, so each drag step adds only the change since then.
     */
    double lastAngle;
    /**
     * The accumulated dial angle; it starts at initialAngle and drives both the target's angle and
     * the drawn line.
     */
    double angle;
    double initialAngle;
    double[] clockAngles;
    public double clockPointSize;
    public ArrayList<PointYio> clockPoints;
    public PointYio lineStart = new PointYio();
    public PointYio lineFinish = new PointYio();
    double lineLength = 0.35f * GraphicsYio.width;
    /**
     * True while a Building target is out of the buildings list; returnTargetBackToArrays adds it
     * back and clears the flag.
     */
    public boolean isTargetRemovedFromArrays = false;
    /**
     * Saved in onSetTarget and restored through fallBackFromRotation when the building cannot be
     * placed after rotating.
     */
    Cell fallBackCell;
    int fallBackDirection;
    public FactorYio selectionFactor = new FactorYio();
    private float minZoomLevel = 0.8f;
    private float viewZoomLevel;
    public boolean moved;
    private double currentTouchAngle;
    /**
     * The target's angle at setTarget time, so the applied rotation is relative to its original
     * orientation.
     */
    double deltaTargetAngle;
    double deltaAngle;


    public TouchModeRotate(GameController gameController) {
        super(gameController);
        createClockPoints();
        resetState();
    }


    private void createClockPoints() {
        clockPoints = new ArrayList<>();
        // Twelve points, one every 30 degrees, at angles 0, π/6, 2π/6 and so on up to 11π/6.
        for (int i=0; i<12; i++) {
            clockPoints.add(new PointYio());
        }
        double startAngle = 0;
        double deltaAngle = 2 * Math.PI / clockPoints.size();
        clockAngles = new double[clockPoints.size()];
        for (int i=0; i<clockAngles.length; i++) {
            clockAngles[i] = startAngle;
            startAngle += deltaAngle;
        }
    }


    @Override
    public void onModeBegin() {
        visible = true;
        appearFactor.setValues(0.7, 0);
        appearFactor.appear(3, 2);
        selectionFactor.setValues(0, 0);
        selectionFactor.stop();
        resetState();
    }


    @Override
    public void onModeEnd() {
        gameController.objectsLayer.deselect();
        visible = false;
        resetState();
    }


    private void resetState() {
        target = null;
        selected = false;
        viewRadius = 0;
    }


    @Override
    public void move() {
        if (!visible) return;
        // While a building is lifted out of the list, this mode moves it itself.
        if (isTargetRemovedFromArrays) {
            target.move();
        }
        moved = appearFactor.move();
        selectionFactor.move();
        updateRadius();
        // viewRadius follows appearFactor, so the dial grows together with the appear animation.
        viewRadius = appearFactor.get() * radius;
        updateClockPoints();
        updateLine();
    }


    private void updateRadius() {
        viewZoomLevel = gameController.cameraController.viewZoomLevel;
        // Zoom is clamped from below at 0.8. For example, zoom 0.5 gives a radius of 0.2 * 0.8 =
        // 0.16 of the screen width, and a full selectionFactor adds 10% to reach 0.176.
        if (viewZoomLevel < minZoomLevel) viewZoomLevel = minZoomLevel;
        radius = defRadius * viewZoomLevel;
        if (selectionFactor.get() > 0) {
            radius *= 1 + 0.1 * selectionFactor.get();
        }
        clockPointSize = 0.0035 * GraphicsYio.width * viewZoomLevel;
    }


    private void updateClockPoints() {
        // There is nothing to place the points around until setTarget has run.
        if (target == null) return;
        for (int i=0; i<clockPoints.size(); i++) {
            PointYio point = clockPoints.get(i);
            point.setBy(target.viewPosition);
            // The clock points sit at 78% of the current viewRadius around the target's view
            // position.
            point.relocateRadial(0.78 * viewRadius, clockAngles[i]);
        }
    }


    private void updateLine() {
        if (!selected) return;
        lineStart.setBy(target.viewPosition);
        // The line passes through the target's centre along the current angle, extending
        // lineLength to each side.
        lineStart.relocateRadial(lineLength, angle + Math.PI);
        lineFinish.setBy(target.viewPosition);
        lineFinish.relocateRadial(lineLength, angle);
    }


    @Override
    public void touchDown() {
        // A touch inside the radius grabs the dial, and lastAngle is seeded with the touch angle
        // so the first drag measures change from this point.
        if (target.position.distanceTo(gameController.convertedTouchPoint) < radius) {
            select();
            updateCurrentTouchAngle();
            lastAngle = currentTouchAngle;
        } else {
            gameController.cameraController.touchDown(gameController.actualTouchPoint);
        }
    }


    private void select() {
        selected = true;
        selectionFactor.setValues(0, 0);
        selectionFactor.appear(3, 1);
    }


    @Override
    public void touchDrag() {
        if (!selected) {
            gameController.cameraController.touchDrag(gameController.actualTouchPoint);
        } else {
            moveDrag();
        }
    }


    private void moveDrag() {
        updateCurrentTouchAngle();
        deltaAngle = currentTouchAngle - lastAngle;
        // Wraps the delta into [-π, π] so that crossing the jump in angleTo's result is not read
        // as almost a full turn. For example, last 3.1 and current -3.1 give -6.2, which wraps to
        // about 0.08.
        while (deltaAngle > Math.PI) {
            deltaAngle -= 2*Math.PI;
        }
        while (deltaAngle < -Math.PI) {
            deltaAngle += 2*Math.PI;
        }
        // Called before angle is updated, so it compares the tick under the old angle with the
        // tick under the new one.
        checkToMakeTickSound();
        angle += deltaAngle;
        // Since angle starts at initialAngle, angle - initialAngle is the total rotation so far,
        // and that is added to the target's original angle.
        target.setAngle(angle - initialAngle + deltaTargetAngle);
        lastAngle = currentTouchAngle;
    }


    private void checkToMakeTickSound() {
        if (getTickIndex(angle) != getTickIndex(angle + deltaAngle)) {
            SoundManager.playSound(SoundManager.tick);
        }
    }


    private int getTickIndex(double angle) {
        while (angle < 0) {
            angle += 2*Math.PI;
        }
        while (angle > 2*Math.PI) {
            angle -= 2*Math.PI;
        }
        // Normalises the angle into [0, 2π] and divides by the 30-degree step; for example, -0.1
        // becomes about 6.18, which gives tick index 11.
        return (int) (angle / (clockAngles[1] - clockAngles[0]));
    }


    private void updateCurrentTouchAngle() {
        currentTouchAngle = target.position.angleTo(gameController.convertedTouchPoint);
    }


    private void finishRotating() {
        boolean success;
        // The building rejoins the list before its direction and position are settled.
        returnTargetBackToArrays();
        target.setDirection(getNearestDirectionForTarget());
        if (target instanceof Building) {
            // If the building cannot jump to a nearby correct position, it is returned to the
            // direction and cell saved in onSetTarget.
            success = ((Building) target).jumpToNearestCorrectPosition();
            if (!success) {
                fallBackFromRotation();
            }
        }
        target.onRotated();
        gameController.objectsLayer.deselect();
    }


    private void fallBackFromRotation() {
        ((Building)target).fallBackFromRotation(fallBackDirection, fallBackCell);
    }


    private void returnTargetBackToArrays() {
        if (isTargetRemovedFromArrays){
            Yio.addToEndByIterator(gameController.objectsLayer.buildings, target);
            isTargetRemovedFromArrays = false;
        }
    }


    public int getNearestDirectionForTarget() {
        return Direction.getNearestDirection(target.angle);
    }


    @Override
    public void touchUp() {
        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
        } else {
            finishRotating();
            gameController.resetTouchMode();
        }
    }


    public void setTarget(GameObject target) {
        this.target = target;
        onSetTarget();
    }


    protected void onSetTarget() {
        // The dial always starts at π/2, whatever the target's own angle; deltaTargetAngle carries
        // that angle instead.
        initialAngle = Math.PI / 2;
        angle = initialAngle;
        deltaTargetAngle = target.angle;
        fallBackDirection = ((GameObject)target).direction;
        fallBackCell = target.getConnection();
        target.focusCameraOnThis();
        if (target instanceof Building) {
            ((Building) target).disconnectFromField();
            // Only buildings are lifted out of the list; other objects stay in place and stay
            // connected.
            Yio.removeByIterator(gameController.objectsLayer.buildings, target);
            isTargetRemovedFromArrays = true;
        }
    }


    public boolean isVisible() {
        return visible;
    }


    public GameObject getTarget() {
        return target;
    }


    @Override
    public boolean onClick() {
        // A click without any drag still finishes the rotation, so the nearest-direction snap and
        // the placement check run.
        finishRotating();
        gameController.resetTouchMode();
        return true;
    }
}
