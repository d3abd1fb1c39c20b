/*
 * Checks whether the circuit feeding this building carries the value a logic table row expects,
 * and reports the outcome to the objects layer's logicTableManager. Circuit changes arrive through
 * onCircuitStateChanged. After a cooldown of DEF_REACT_COOLDOWN action-mode ticks, the device
 * compares current and desired values, shows a success, fail or neutral mark, and either starts
 * completion or deactivates the manager's performer. Completion ends when the manager's
 * satisfaction factor reaches exactly 1, which marks the row completed until setDesiredInputValue
 * starts the next one. A ring of view points shows that factor as a share of lit dots.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractCircuitBuilding;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.PointYio;

public class LogicInspectionDevice extends AbstractCircuitBuilding {

    public ArrayList<LidViewItem> viewItems;
    public ArrayList<LidViewPoint> viewPoints;
    public boolean desiredInputValue;
    public boolean currentInputValue;
    public final static int DEF_REACT_COOLDOWN = 60;
    int reactCooldown;
    boolean inCompletionProcess; // when current value matches desired value only for some time
    /**
     * Once true, checkToStartCompletion and the fail branch of onReadyToReact do nothing until
     * setDesiredInputValue clears it.
     */
    boolean isCurrentRowCompleted;


    public LogicInspectionDevice(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        createViewItems();
        createViewPoints();

        desiredInputValue = false;
        currentInputValue = false;
        reactCooldown = 0;
        inCompletionProcess = false;
        isCurrentRowCompleted = false;
    }


    public void setDesiredInputValue(boolean desiredInputValue) {
        this.desiredInputValue = desiredInputValue;
        // A new desired value starts a fresh row, so the completed flag is cleared and the neutral
        // mark is shown.
        isCurrentRowCompleted = false;
        appearViewItem("def");
    }


    private void createViewPoints() {
        viewPoints = new ArrayList<>();
        // Steps of 0.1 radians up to 2π + 0.2 give about 65 points, the last few past a full turn
        // and overlapping the first. Angles run downward from π/2, so list order follows the ring
        // in one direction, and lighting a prefix of the list lights one unbroken arc.
        double angleDelta = 0.1;
        double pointRadius = 0.25 * objectsLayer.getCellField().cellSize;
        PointYio deltaPoint;
        LidViewPoint viewPoint;

        for (double a = 0; a <= 2 * Math.PI + 0.2; a += angleDelta) {
            viewPoint = new LidViewPoint();

            deltaPoint = viewPoint.delta;
            deltaPoint.reset();
            deltaPoint.relocateRadial(pointRadius, Math.PI / 2 - a);

            viewPoints.add(viewPoint);
        }
    }


    public String getIdOfVisibleItem() {
        for (LidViewItem item : viewItems) {
            // Only an item that is appearing and still above zero counts. Items fading out after
            // destroy() are skipped, and null means none qualifies.
            if (item.appearFactor.get() > 0 && item.appearFactor.isInAppearState()) return item.id;
        }
        return null;
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();
        // Offsets are only relative, so absolute dot positions are refreshed from the building's
        // position whenever it connects to the field.
        updateViewPointsPositions();
    }


    private void updateViewPointsPositions() {
        for (LidViewPoint viewPoint : viewPoints) {
            viewPoint.updatePosition(position);
        }
    }


    private void createViewItems() {
        viewItems = new ArrayList<>();
        addViewItem("def", LidViewItem.TYPE_CIRCLE);
        addViewItem("fail", LidViewItem.TYPE_FAIL);
        addViewItem("success", LidViewItem.TYPE_SUCCESS);
    }


    private void addViewItem(String id, int type) {
        LidViewItem item = new LidViewItem();
        item.setId(id);
        item.setType(type);
        item.setRadius(objectsLayer.getCellField().cellSize * 0.2f);
        viewItems.add(item);
    }


    @Override
    public void move() {
        super.move();
        moveViewItems();
        checkToUpdateViewPoints();
    }


    private void checkToUpdateViewPoints() {
        // The ready flag lives on the shared manager and is cleared by whichever reader sees it
        // first. The ring is therefore refreshed once per signal rather than every tick.
        if (!objectsLayer.logicTableManager.changesForIndicatorAreReady) return;

        objectsLayer.logicTableManager.changesForIndicatorAreReady = false;
        updateViewPointsStatus();
    }


    private void updateViewPointsStatus() {
        // The lit count is truncated, so satisfaction 0.5 with 65 points gives 32 lit dots, taken
        // from the start of the list. A factor of 1 lights them all and 0 lights none.
        int activeCount = (int) (objectsLayer.logicTableManager.satisfactionFactor.get() * viewPoints.size());

        for (LidViewPoint viewPoint : viewPoints) {
            viewPoint.active = false;
        }

        for (int i = 0; i < activeCount; i++) {
            viewPoints.get(i).active = true;
        }
    }


    public void destroyAllViewItems() {
        for (LidViewItem viewItem : viewItems) {
            viewItem.destroy();
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        destroyAllViewItems();
        inCompletionProcess = false;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        appearViewItem("def");
        reactCooldown = DEF_REACT_COOLDOWN;
        inCompletionProcess = false;
    }


    public void appearViewItem(String id) {
        // Fading every item first leaves at most one item appearing. An id that matches nothing
        // leaves all of them fading out.
        destroyAllViewItems();

        for (LidViewItem viewItem : viewItems) {
            if (viewItem.id.equals(id)) {
                viewItem.appear();
                break;
            }
        }
    }


    private void moveViewItems() {
        for (LidViewItem viewItem : viewItems) {
            viewItem.move();
        }
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        // The cooldown runs before the completion check, so a completion started when the cooldown
        // expires is tested against the satisfaction factor in the same tick.
        moveReactCooldown();
        moveCompletionProcess();
    }


    private void moveCompletionProcess() {
        if (!inCompletionProcess) return;

        // The comparison with 1 is exact, so completion waits for full satisfaction. Then the row
        // is finished and a new cooldown begins.
        if (objectsLayer.logicTableManager.satisfactionFactor.get() == 1) {
            inCompletionProcess = false;
            isCurrentRowCompleted = true;
            onCompleted();
        }
    }


    private void onCompleted() {
        objectsLayer.logicTableManager.onRowCompleted();
        reactCooldown = DEF_REACT_COOLDOWN;
    }


    private void moveReactCooldown() {
        // Zero means idle, so the decrement and onReadyToReact happen once per cooldown, on the
        // tick the count goes from 1 to 0.
        if (reactCooldown == 0) return;

        reactCooldown--;

        if (reactCooldown == 0) {
            onReadyToReact();
        }
    }


    private void onReadyToReact() {
        checkToStartCompletion();

        // This is reached when the cooldown expires with a mismatched input and no finished row.
        // For example, desired true with current still false after 60 ticks gives the fail mark
        // and stops the performer.
        if (!inCompletionProcess && !isCurrentRowCompleted) {
            appearViewItem("fail");
            objectsLayer.logicTableManager.performer.deactivate();
        }
    }


    public void setCurrentInputValue(boolean currentInputValue) {
        this.currentInputValue = currentInputValue;

        // While the cooldown runs, the new value is only stored. It is evaluated when the cooldown
        // ends.
        if (reactCooldown > 0) return;

        checkToStartCompletion();
    }


    private void checkToStartCompletion() {
        if (isCurrentRowCompleted) return;

        // A mismatch matters here only if completion was under way, which is then aborted. A
        // mismatch before completion starts is left to onReadyToReact.
        if (desiredInputValue != currentInputValue) {
            if (inCompletionProcess) {
                inCompletionProcess = false;
                appearViewItem("fail");
                objectsLayer.logicTableManager.onConditionsNotSatisfiedAnymore();
                objectsLayer.logicTableManager.performer.deactivate();
            }
            return;
        }

        // Each matching check, even while completion is already running, shows success again and
        // calls onConditionsMet again.
        inCompletionProcess = true;
        appearViewItem("success");
        objectsLayer.logicTableManager.onConditionsMet();
    }


    public boolean getCurrentInputValue() {
        return currentInputValue;
    }


    /**
     * The device reads the circuit but never drives it: output is always false, and
     * canAffectSegment refuses every segment.
     */
    @Override
    public boolean getOutputState() {
        return false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        setCurrentInputValue(segment.activated);
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_INSPECTION_DEVICE;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        GameRendersList gameRendersList = GameRendersList.getInstance();
        return gameRendersList.renderLogicInspectionDevice;
    }


    @Override
    public String getNameKey() {
        return "logic_inspection_device";
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return true;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }
}
