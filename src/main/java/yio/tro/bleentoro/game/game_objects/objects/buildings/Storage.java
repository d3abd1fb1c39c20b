/*
 * A building that buffers up to 25 minerals from any side and releases them one at a time through
 * whichever output waypoint is free. It also drives electric circuits: with a nonzero
 * circuitCondition, its output state is true while the stored count is at least that value, and
 * the wires manager is notified whenever that state flips. Unloading runs from a repeat advanced
 * in moveInActionMode. Action-mode phase two rebuilds the outputs from connected waypoints, and
 * build mode empties the buffer. circuitCondition is persisted through both tree saving and string
 * encoding.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractCircuitBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.OutputManagerFiltered;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.IContentViewProvider;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Storage extends AbstractCircuitBuilding implements IContentViewProvider{


    public static final int MINERALS_LIMIT = 25;
    MineralContainer mineralContainer;
    OutputManagerFiltered outputManagerFiltered;
    RepeatYio<Storage> repeatCheckToUnload;
    /**
     * A value of 0 disables counting. For example, with 10: while 9 minerals are stored the state
     * is false, and the tenth arrival turns it true and notifies the wires manager.
     */
    int circuitCondition;
    boolean circuitState;


    public Storage(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        mineralContainer = new MineralContainer();
        mineralContainer.setLimit(MINERALS_LIMIT);

        circuitState = false;
        circuitCondition = 0;

        outputManagerFiltered = new OutputManagerFiltered(this);
        // All four directions are allowed here, and phase two narrows the outputs further with
        // filterOutputBySingleDirection.
        for (int i=0; i<4; i++) {
            outputManagerFiltered.addAllowedDirection(i);
        }

        repeatCheckToUnload = new RepeatYio<Storage>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    private void checkToUnload() {
        if (mineralContainer.isEmpty()) return;

        Mineral mineral = mineralContainer.take();
        if (mineral == null) return; // unlikely

        // The state is recomputed right after taking and again after a failed return, so it
        // matches the stored count at each point.
        updateCircuitState();

        OutputWpPair outputWpPair = outputManagerFiltered.getNextEmpty();
        if (outputWpPair == null) { // no free exit
            mineralContainer.put(mineral);
            updateCircuitState();
            return;
        }

        objectsLayer.mineralsManager.placeMineral(mineral, outputWpPair);
        triggerStuckMinerals();
    }


    @Override
    protected void initType() {
        type = BuildingType.STORAGE;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint senderWp, WayPoint myWp) {
        // Output is refused into another storage or a production building. A belt is accepted only
        // if this storage's neighbour in the belt's start direction is that same belt.
        GameObject receiver = myWp.getOwner();

        if (receiver instanceof Storage) return false;
        if (receiver instanceof AbstractProductionBuilding) return false;
        if (receiver instanceof Belt) {
            Belt belt = (Belt) receiver;
            if (getAdjacent(belt.startDirection) != receiver) {
                return false;
            }
        }

        return true;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // The state is reset without notifying the wires manager.
        circuitState = false;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        repeatCheckToUnload.move();
        mineralContainer.move();
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        outputManagerFiltered.updateByConnectedWayPoint(wayPoints);
        outputManagerFiltered.filterOutputBySingleDirection();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        mineralContainer.clear();
        circuitState = false;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderStorage;
    }


    private void updateCircuitState() {
        // Nothing is notified when the computed state equals the stored one, so the wires manager
        // hears only real transitions.
        if (circuitCondition == 0) return; // means not counting

        boolean state = mineralContainer.getCurrentSize() >= circuitCondition;

        if (state == circuitState) return; // did not change

        circuitState = state;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint senderWp) {
        if (mineralContainer.isFull()) return false;

        eatMineral(mineral);
        mineralContainer.put(mineral);
        updateCircuitState();

        return true;
    }


    @Override
    public boolean onClickedInActionMode() {
        // Clicking opens the content view and supplies this storage as its data source.
        Scenes.storageContentView.create();
        Scenes.storageContentView.contentView.setProvider(this);
        return true;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment blockerSegment) {

    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment electricCircuitSegment) {
        return true;
    }


    /**
     * Segments cannot affect the storage, and onCircuitStateChanged does nothing, so the storage
     * only drives circuits and never reacts to them.
     */
    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment electricCircuitSegment) {
        return false;
    }


    @Override
    public boolean canReceiveMineral() {
        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);

        root.addChild("circuit_condition", circuitCondition);
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);

        // Loading sets the condition directly and does not recompute circuitState.
        circuitCondition = root.getChild("circuit_condition").getIntValue();
    }


    @Override
    public String encode() {
        return super.encode() + circuitCondition;
    }


    @Override
    public void decode(String string) {
        super.decode(string);

        String[] split = string.split(" ");

        // The condition is read from space-separated field index 5, matching the value that encode
        // appends after the parent's fields.
        circuitCondition = Integer.valueOf(split[5]);
    }


    @Override
    public String getNameKey() {
        return "storage";
    }


    @Override
    public double getPowerUsage() {
        // The storage draws no power from its circuit.
        return 0;
    }


    @Override
    public boolean getOutputState() {
        return circuitState;
    }


    @Override
    public MineralContainer getMineralContainer() {
        return mineralContainer;
    }


    public int getCircuitCondition() {
        return circuitCondition;
    }


    public void setCircuitCondition(int circuitCondition) {
        this.circuitCondition = circuitCondition;
    }

}
