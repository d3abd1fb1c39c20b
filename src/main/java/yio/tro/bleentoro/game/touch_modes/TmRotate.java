package yio.tro.bleentoro.game.touch_modes;

import java.util.ArrayList;

import yio.tro.bleentoro.OneTimeInfo;
import yio.tro.bleentoro.PlatformType;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.scripts.ScriptType;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Rotates one game object with an on-screen dial. setTarget records the object's angle, direction
 * and cell, focuses the camera on it and, for a Building, detaches it and takes it out of the
 * buildings list. Each frame, move animates the dial radius, the 12 clock marks and the guide line
 * around the target. A touch inside the radius starts rotating, and drags add the wrapped change
 * in touch angle to angle. Touch up or a click finishes the rotation: the target returns to the
 * list, snaps to the nearest direction, and a Building jumps to a valid position or falls back to
 * its recorded place.
 */
public class TmRotate extends TouchMode{

    /**
     * Twelve evenly spaced angles from 0, with a step of PI/6, or 30 degrees; the step also sets
     * the tick sound interval.
     */
    double[] clockAngles;
    public ArrayList<PointYio> clockPoints;
    public boolean selected;
    public FactorYio appearFactor;
    /**
     * defRadius is the unscaled dial size. radius is the hit-test size after zoom and selection
     * scaling. viewRadius is radius times the appear animation.
     */
    public float defRadius;
    public float radius;
    public float viewRadius;
    GameObject target;
    public boolean visible;
    double lastAngle;
    /**
     * initialAngle is the dial's starting angle. deltaTargetAngle is the target's own angle at
     * setTarget; together they make rotation relative to the starting pose.
     */
    double initialAngle;
    Cell fallBackCell;
    int fallBackDirection;
    double deltaTargetAngle;
    public PointYio lineStart, lineFinish;
    double angle, deltaAngle;
    double lineLength;
    public double clockPointSize;
    private double currentTouchAngle;
    public FactorYio selectionFactor;
    private float minZoomLevel;
    /**
     * True while a Building is out of the buildings list; move and returnTargetBackToArrays depend
     * on it.
     */
    public boolean isTargetRemovedFromArrays;
    private float viewZoomLevel;
    public boolean moved;
    /**
     * Counts finished rotations toward the one-time hint.
     */
    int counter;


    public TmRotate(GameController gameController) {
        super(gameController);
        // The dial radius is 20% of screen width at zoom 1; the guide line half-length is 35%.
        defRadius = GraphicsYio.width * 0.2f;
        radius = defRadius;
        viewRadius = 0;
        minZoomLevel = 0.8f;
        visible = false;
        appearFactor = new FactorYio();
        lineStart = new PointYio();
        lineFinish = new PointYio();
        isTargetRemovedFromArrays = false;
        selectionFactor = new FactorYio();
        lineLength = GraphicsYio.width * 0.35f;
        counter = 0;

        createClockPoints();
        resetState();
    }


    /**
     * With 12 points, delta = 2*PI/12, so the angles run 0, PI/6, ..., 11*PI/6; the points
     * themselves are placed each frame in updateClockPoints.
     */
    private void createClockPoints() {
        clockPoints = new ArrayList<>();
        for (int i = 0; i < 12; i++) clockPoints.add(new PointYio());
        double currentAngle = 0;
        double delta = Math.PI * 2 / clockPoints.size();
        clockAngles = new double[clockPoints.size()];
        for (int i = 0; i < clockAngles.length; i++) {
            clockAngles[i] = currentAngle;
            currentAngle += delta;
        }
    }


    @Override
    public void onModeBegin() {
        visible = true;

        // The appear animation starts from 0.7, so the dial grows from 70% of its size rather than
        // from nothing.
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

        // While taken out of the buildings list, the target is advanced here each frame.
        if (isTargetRemovedFromArrays) {
            target.move();
            target.moveInBuildMode();
        }

        moved = appearFactor.move();
        selectionFactor.move();
        updateRadius();
        // updateRadius must run before this line, so the shown size follows the current zoom.
        viewRadius = appearFactor.get() * radius;
        updateClockPoints();
        updateLine();
    }


    /**
     * Zoom is clamped to at least 0.8. With zoom 0.5, radius = 0.2W * 0.8 = 0.16W; a full
     * selection factor adds 10%, giving 0.176W.
     */
    private void updateRadius() {
        viewZoomLevel = gameController.cameraController.viewZoomLevel;
        if (viewZoomLevel < minZoomLevel) viewZoomLevel = minZoomLevel;
        radius = defRadius * viewZoomLevel;

        if (selectionFactor.get() > 0) {
            radius *= 1 + selectionFactor.get() * 0.1;
        }

        clockPointSize = GraphicsYio.width * 0.0035 * viewZoomLevel;
    }


    private void updateClockPoints() {
        if (target == null) return;

        for (int i = 0; i < clockPoints.size(); i++) {
            PointYio clockPoint = clockPoints.get(i);
            clockPoint.setBy(target.viewPosition);
            // Clock marks sit at 78% of the shown radius, inside the dial edge.
            clockPoint.relocateRadial(viewRadius * 0.78, clockAngles[i]);
        }
    }


    /**
     * The guide line runs through the target's centre, lineLength to each side along the current
     * dial angle.
     */
    private void updateLine() {
        if (!selected) return;

        lineStart.setBy(target.viewPosition);
        lineStart.relocateRadial(lineLength, angle + Math.PI);
        lineFinish.setBy(target.viewPosition);
        lineFinish.relocateRadial(lineLength, angle);
    }


    @Override
    public void touchDown() {
        // Touches are hit-tested in world coordinates against radius. A miss pans the camera
        // instead.
        if (target.position.distanceTo(gameController.convertedTouchPoint) < radius) {
            select();
            updateCurrentTouchAngle();
            // The current angle becomes the reference point, so the first drag measures from the
            // touch-down point.
            lastAngle = currentTouchAngle;
            return;
        }

        gameController.cameraController.touchDown(gameController.actualTouchPoint);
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
            return;
        }

        moveDrag();
    }


    private void moveDrag() {
        updateCurrentTouchAngle();
        // Example: with lastAngle 3.1 and currentTouchAngle -3.1, the raw difference is -6.2, and
        // the wrap gives about 0.083.
        deltaAngle = currentTouchAngle - lastAngle;

        // keep the step in [-PI, PI] so crossing the angle seam doesn't jump
        while (deltaAngle > Math.PI) deltaAngle -= Math.PI * 2;
        while (deltaAngle < -Math.PI) deltaAngle += Math.PI * 2;

        // Must run before angle is updated, since it compares the old and new angles.
        checkToMakeTickSound();
        angle += deltaAngle;
        // Example: if the target started at angle 0 and the dial moved from PI/2 to PI, the target
        // is set to PI - PI/2 + 0 = PI/2.
        target.setAngle(angle - initialAngle + deltaTargetAngle);
        lastAngle = currentTouchAngle;
    }


    /**
     * A tick sounds whenever the step crosses one of the 30-degree sector boundaries.
     */
    private void checkToMakeTickSound() {
        if (getTickIndex(angle) != getTickIndex(angle + deltaAngle)) {
            SoundManager.playSound(SoundManager.tick);
        }
    }


    /**
     * The angle is normalised into 0..2*PI and divided by the PI/6 step. For example, 1.0 / 0.5236
     * = 1.9, so sector 1; exactly 2*PI gives 12.
     */
    private int getTickIndex(double myAngle) {
        while (myAngle < 0) myAngle += Math.PI * 2;
        while (myAngle > Math.PI * 2) myAngle -= Math.PI * 2;

        return (int) (myAngle / (clockAngles[1] - clockAngles[0]));
    }


    private void updateCurrentTouchAngle() {
        currentTouchAngle = target.position.angleTo(gameController.convertedTouchPoint);
    }


    /**
     * The target goes back into the list before snapping, so placement and deselect see it as a
     * normal building.
     */
    private void finishRotating() {
        returnTargetBackToArrays();
        target.setDirection(getNearestDirectionForTarget());
        if (target instanceof Building) {
            // If no valid position is found near the new direction, the building returns to its
            // recorded cell and direction.
            boolean placed = ((Building) target).jumpToNearestCorrectPosition();
            if (!placed) fallBackFromRotation();
        }
        target.onRotated();
        gameController.objectsLayer.deselect();
        checkForOneTimeHint();
    }


    /**
     * Skipped on iOS. From the fifth finished rotation on, the rotation hint is queued once, and
     * the flag is saved so it never repeats.
     */
    private void checkForOneTimeHint() {
        if (YioGdxGame.platformType == PlatformType.ios) return;
        counter++;
        if (counter < 5) return;
        OneTimeInfo oneTimeInfo = OneTimeInfo.getInstance();
        if (oneTimeInfo.rotationUI) return;

        oneTimeInfo.rotationUI = true;
        oneTimeInfo.save();
        gameController.scriptManager.addScript(ScriptType.message, "rotation_ui");
    }


    private void fallBackFromRotation() {
        ((Building) target).fallBackFromRotation(fallBackDirection, fallBackCell);
    }


    private void returnTargetBackToArrays() {
        // The guard keeps a building that is already in the list from being added twice.
        if (!isTargetRemovedFromArrays) return;

        Yio.addToEndByIterator(gameController.objectsLayer.buildings, target);

        isTargetRemovedFromArrays = false;
    }


    public int getNearestDirectionForTarget() {
        return Direction.getNearestDirection(target.angle);
    }


    @Override
    public void touchUp() {
        if (!selected) {
            gameController.cameraController.touchUp(gameController.actualTouchPoint);
            return;
        }

        finishRotating();
        gameController.resetTouchMode();
    }


    public void setTarget(GameObject target) {
        this.target = target;
        onSetTarget();
    }


    /**
     * The dial always starts at PI/2, whatever the target's angle; that angle is kept separately
     * in deltaTargetAngle.
     */
    protected void onSetTarget() {
        initialAngle = Math.PI / 2;
        angle = initialAngle;

        deltaTargetAngle = target.angle;

        fallBackDirection = target.direction;
        fallBackCell = target.getConnection();

        target.focusCameraOnThis();

        // Only buildings are detached and taken out of the list; other objects rotate in place.
        if (target instanceof Building) {
            ((Building) target).disconnectFromField();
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
        finishRotating();
        gameController.resetTouchMode();
        return true;
    }
}
