/*
 * A delay element between two circuit segments: it reads the segment on the side given by rotating
 * its direction by 1 and drives the one at -1. With signalDelay at zero, a state change passes
 * straight to outputState. Otherwise each change is queued as a pooled LcItem that counts down
 * once per action tick and is applied, in arrival order, when it reaches zero. Every output change
 * notifies the wires manager. The delay value is kept through copying, saving and encoding, while
 * the arrow angle only feeds the display.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class LogicClock extends AbstractCircuitBuilding{

    public static final int DEFAULT_DELAY = 0;
    double arrowDelta;
    double arrowViewAngle;
    boolean outputState;
    /**
     * Pending signals, oldest first. Items are taken from and returned to poolItems rather than
     * created for each change.
     */
    ArrayList<LcItem> lcItems;
    int signalDelay;
    ObjectPoolYio<LcItem> poolItems;


    public LogicClock(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        outputState = false;
        lcItems = new ArrayList<>();
        signalDelay = DEFAULT_DELAY;
        resetArrowViewAngle();
        poolItems = new ObjectPoolYio<LcItem>() {
            @Override
            public LcItem makeNewObject() {
                return new LcItem();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_CLOCK;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicClock;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        outputState = false;
        resetArrowViewAngle();
        resetArrowDelta();
        clearItems();
    }


    /**
     * Picks an arrow speed for each run: 0.01 scaled by a factor in [0.5, 2), giving between 0.005
     * and 0.02 per tick.
     */
    private void resetArrowDelta() {
        arrowDelta = 0.01;
        arrowDelta *= 0.5 + 1.5 * YioGdxGame.random.nextDouble();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetArrowViewAngle();
    }


    private void resetArrowViewAngle() {
        arrowViewAngle = -0.5235987755982988;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        // Items count down before checkToProcess runs, so an item is applied in the same tick it
        // reaches zero.
        arrowViewAngle -= arrowDelta;
        moveItems();
        checkToProcess();
    }


    private void moveItems() {
        for (LcItem lcItem : lcItems) {
            lcItem.move();
        }
    }


    /**
     * Only the head of the list is checked, so a later item that is ready waits behind one that is
     * not. Example with delay 3: an item queued with timer 3 reads 2, 1, 0 over the next three
     * moves and is applied on the third.
     */
    private void checkToProcess() {
        while (lcItems.size() > 0) {
            LcItem item = lcItems.get(0);
            if (!item.isReady()) break;
            removeItem(item);
            // A ready item that matches the current output is discarded, and the next queued item
            // is checked in the same pass.
            if (outputState == item.state) continue;
            outputState = item.state;
            objectsLayer.wiresManager.onCircuitObjectChangedState(this);
        }
    }


    public double getArrowViewAngle() {
        return arrowViewAngle;
    }


    void clearItems() {
        while (lcItems.size() > 0) {
            removeItem(lcItems.get(0));
        }
    }


    /**
     * The item returns to the pool before leaving the list, so the next addItem may hand it out
     * again.
     */
    void removeItem(LcItem item) {
        poolItems.add(item);
        Yio.removeByIterator(lcItems, item);
    }


    /**
     * The item takes the current signalDelay, so changing the delay mid-run affects only later
     * signals.
     */
    void addItem(boolean state) {
        LcItem item = poolItems.getNext();
        item.start(state, signalDelay);
        Yio.addToEndByIterator(lcItems, item);
    }


    @Override
    public boolean getOutputState() {
        return outputState;
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, -1));
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // Items are queued only when signalDelay is positive, so each starts with a timer of at
        // least 1 and is never ready on arrival.
        if (signalDelay > 0) {
            addItem(segment.activated);
        } else {
            if (outputState == segment.activated) return;
            outputState = segment.activated;
            objectsLayer.wiresManager.onCircuitObjectChangedState(this);
        }
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects(1);
    }


    public int getSignalDelay() {
        return signalDelay;
    }


    public void setSignalDelay(int newValue) {
        this.signalDelay = newValue;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        LogicClock clock = (LogicClock) super.createCopy(cell);
        // The copy receives the delay explicitly after super.createCopy.
        clock.signalDelay = signalDelay;
        return clock;
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("delay", signalDelay);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        signalDelay = node.getChild("delay").getIntValue();
    }


    @Override
    public String encode() {
        String result = super.encode();
        // The delay is appended to the end of the encoded string; decode reads it back as the
        // sixth space-separated field, at index 5.
        result += signalDelay;
        return result;
    }


    @Override
    public void decode(String line) {
        super.decode(line);
        signalDelay = Integer.valueOf(line.split(" ")[5]);
    }


    @Override
    public String getNameKey() {
        return "logic_clock";
    }

}
