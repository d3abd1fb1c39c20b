/*
 * Holds every wire and circuit segment and drives them through the game's mode switches, having
 * registered itself as a mode listener in the constructor. Entering build mode detaches all wires
 * from their segments. Action mode phase one rebuilds segments with the circuit builder, and phase
 * three warms each segment up and then recalculates which buildings are enabled. That
 * recalculation enables every building and lets each LogicPowerStation disable its neighbours; it
 * also reruns when a station changes state outside warm-up.
 */
package yio.tro.bleentoro.game.game_objects.objects.wires;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;

public class WiresManager implements ActionModeListener{

    public ArrayList<Wire> wires;
    public ArrayList<ElectricCircuitSegment> circuitSegments;
    ElectricCircuitBuilder circuitBuilder;
    /**
     * True only inside warmUpLogicCircuits; station changes reported meanwhile are skipped, and
     * phase three recalculates once afterwards.
     */
    public boolean warmUpMode;
    ObjectsLayer objectsLayer;


    public WiresManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        objectsLayer.gameController.addModeListener(this);
        wires = new ArrayList<>();
        circuitSegments = new ArrayList<>();
        circuitBuilder = new ElectricCircuitBuilder(this);
        warmUpMode = false;
    }


    public void move() {
        for (Wire wire : wires) {
            wire.move();
        }
    }


    public void moveInActionMode() {
        for (Wire wire : wires) {
            wire.moveInActionMode();
        }
        // Segments advance only in action mode.
        for (ElectricCircuitSegment circuitSegment : circuitSegments) {
            circuitSegment.move();
        }
    }


    public void onPowerStationChangedState(LogicPowerStation logicPowerStation) {
        if (warmUpMode) return;
        updateBuildingsEnableStatus();
    }


    private void updateBuildingsEnableStatus() {
        // Enabling everything first lets a building become enabled again once no station disables
        // it; the stations then only switch buildings off.
        activateAllBuildings();
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof LogicPowerStation)) continue;
            LogicPowerStation logicPowerStation = (LogicPowerStation) building;
            logicPowerStation.deactivateNearbyBuildings();
        }
    }


    private void activateAllBuildings() {
        for (Building building : objectsLayer.buildings) {
            building.setEnabled(true);
        }
    }


    @Override
    public void onApplyBuildMode() {
        for (Wire wire : wires) {
            wire.resetSegment();
        }
    }


    @Override
    public void onApplyActionModePhaseOne() {
        circuitBuilder.perform();
    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {
        warmUpLogicCircuits();
        updateBuildingsEnableStatus();
    }


    private void warmUpLogicCircuits() {
        warmUpMode = true;
        for (ElectricCircuitSegment circuitSegment : circuitSegments) {
            circuitSegment.warmUp();
        }
        warmUpMode = false;
    }


    public void onWireViewTypeChanged(Wire wire) {

    }


    public boolean removeObjectFromArrays(GameObject gameObject) {
        if (!(gameObject instanceof Wire)) return false;
        return Yio.removeByIterator(wires, gameObject);
    }


    public void linkTwoWires(Wire wire1, Wire wire2) {
        // Does nothing if either wire is null; otherwise each wire records the other, and
        // addLinkedObject ignores repeats.
        if (wire1 == null) return;
        if (wire2 == null) return;
        wire1.addLinkedObject(wire2);
        wire2.addLinkedObject(wire1);
    }


    public void onCircuitObjectChangedState(GameObject gameObject) {
        for (Cell connectedCell : gameObject.getConnectedCells()) {
            for (int i = 0; i < 4; i++) { // all adjacent wires
                Cell adjacentCell = connectedCell.getAdjacentCell(i);
                if (adjacentCell == null) continue;
                GameObject adjObject = adjacentCell.getObject();
                if (adjObject == null) continue;
                // Skips cells holding the changed object itself; only neighbouring wires with an
                // assigned segment are asked to check their state.
                if (adjObject == gameObject) continue;
                if (!(adjObject instanceof Wire)) continue;
                Wire wire = (Wire) adjObject;
                if (wire.segment == null) continue;
                wire.segment.checkToUpdateState();
            }
        }
    }
}
