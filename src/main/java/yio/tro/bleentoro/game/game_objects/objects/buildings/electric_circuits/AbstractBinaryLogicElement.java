/*
 * Drives a two-by-one circuit element that reads two wire inputs and sets one output from a
 * boolean the subclass computes. Phase one of action mode clears all values and finds the cells
 * from the hook cell and the direction. Both inputs lie along one long side, beside the hook cell
 * and beside the next cell along direction. The output lies beside that next cell, on the opposite
 * side. On each circuit change the inputs are re-read, and the wires manager is told only when the
 * output really flips.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;

public abstract class AbstractBinaryLogicElement extends AbstractCircuitBuilding{

    boolean inputValue1;
    boolean inputValue2;
    boolean outputState;
    Cell inputCell1;
    Cell inputCell2;
    Cell outputCell;


    public AbstractBinaryLogicElement(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        outputState = false;
        inputCell1 = null;
        inputCell2 = null;
        outputCell = null;
    }


    @Override
    protected void initSize() {
        horizontalSizeNumber = 2;
        verticalSizeNumber = 1;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        outputState = false;
        inputValue1 = false;
        inputValue2 = false;
        updateInputCells();
        updateOutputCells();
    }


    private void updateOutputCells() {
        outputCell = getHookCell().getAdjacentCell(direction).getAdjacentCell(Direction.rotate(direction, -1));
    }


    private void updateInputCells() {
        inputCell1 = getHookCell().getAdjacentCell(Direction.rotate(direction, 1));
        inputCell2 = null;
        if (inputCell1 != null) inputCell2 = inputCell1.getAdjacentCell(direction);
    }


    /**
     * Before the element is connected, the referenced cell is used; once connected, the first two
     * connected cells are compared and the one whose neighbour along direction is the other is
     * returned.
     */
    protected Cell getHookCell() {
        if (connectedCells.size() == 0) return getReferencedCell();
        Cell cellA = connectedCells.get(0);
        Cell cellB = connectedCells.get(1);
        if (cellA.getAdjacentCell(direction) == cellB) return cellA;
        return cellB;
    }


    /**
     * An input is on only when its cell holds a wire whose segment is connected to this element
     * and activated; a null, empty, non-wire or unconnected cell reads false.
     */
    private boolean getInputValueForCell(Cell cell) {
        if (cell == null) return false;
        if (!cell.hasObject()) return false;
        GameObject object = cell.getObject();
        if (!(object instanceof Wire)) return false;
        Wire wire = (Wire) object;
        if (!wire.segment.isConnectedToCircuitObject(this)) return false;
        return wire.segment.activated;
    }


    private void updateInputValues() {
        inputValue1 = getInputValueForCell(inputCell1);
        inputValue2 = getInputValueForCell(inputCell2);
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        updateInputValues();
        boolean newValue = getActualValue();
        // An unchanged result returns here, so the wires manager hears only of real flips, e.g.
        // not when getActualValue gave false before and gives false again.
        if (outputState == newValue) return;
        outputState = newValue;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    protected abstract boolean getActualValue();


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // Only the segment of a wire lying in outputCell can be affected, and outputCell stays
        // null until phase one sets it.
        if (outputCell == null) return false;
        if (!outputCell.hasObject()) return false;
        if (!(outputCell.getObject() instanceof Wire)) return false;
        return ((Wire) outputCell.getObject()).segment == segment;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        // A segment counts if its wire is in either input cell; unlike reading the values, this
        // does not check that the segment is connected to this element.
        return checkForInput(inputCell1, segment) || checkForInput(inputCell2, segment);
    }


    private boolean checkForInput(Cell cell, ElectricCircuitSegment segment) {
        if (cell == null) return false;
        if (!cell.hasObject()) return false;
        if (!(cell.getObject() instanceof Wire)) return false;
        return ((Wire) cell.getObject()).segment == segment;
    }


    @Override
    public boolean getOutputState() {
        return outputState;
    }

}
