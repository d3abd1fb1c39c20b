/*
 * A 2x2 touch button that drives connected segments with its activated flag. A touch in action
 * mode turns it on. Each action tick then counts down from MIN_SIGNAL_DELAY, and once the count
 * reaches zero the button turns off on the first tick with no touch down. Every real change goes
 * through setActivated, which notifies the wires manager.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class LogicButton extends AbstractCircuitBuilding{

    /**
     * The number of action ticks the button stays on after activating before release is checked.
     */
    public static final int MIN_SIGNAL_DELAY = 6;
    public boolean activated;
    int resetCountDown;


    public LogicButton(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        resetActivated();
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_BUTTON;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 2;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        resetActivated();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetActivated();
    }


    /**
     * Clears the flag without notifying the wires manager or touching the countdown, unlike
     * setActivated.
     */
    private void resetActivated() {
        activated = false;
    }


    /**
     * Example: a touch sets the count to 6, and six moves bring it to 0. From the seventh move on,
     * the button turns off on the first move that sees zero touches. While inactive, the method
     * does nothing beyond the super call.
     */
    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        if (!activated) return;
        if (resetCountDown > 0) {
            resetCountDown--;
        } else {
            if (objectsLayer.gameController.currentTouchCount == 0) {
                setActivated(false);
            }
        }
    }


    /**
     * Same-value calls return early. Touching an already active button therefore does not restart
     * the countdown and sends no duplicate notice.
     */
    public void setActivated(boolean b) {
        if (activated == b) return;
        activated = b;
        resetCountDown = MIN_SIGNAL_DELAY;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public boolean getOutputState() {
        return activated;
    }


    @Override
    public boolean onTouchDownInActionMode() {
        setActivated(true);
        return true;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicButton;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return true;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {

    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "logic_button";
    }

}
