/*
 * Turns an active input into one timed pulse on the output side. When a segment notification
 * arrives with an active input, the generator is idle and the wires manager is not in warm-up, the
 * output turns on and counter is loaded from signalDelay. Each action-mode move then counts down,
 * and the final move switches the output off. Both edges of the pulse are reported to the wires
 * manager. signalDelay is the only setting carried by copies, saves and encoded strings.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

/**
 * IT IS
 * similar to DC generator, but instead of constant state on output,
 * it sends one short impulse (of a preset length) through the wires
 * when its input gets activated.
 * TT
 */

public class LogicImpulseGenerator extends AbstractCircuitBuilding {

    public static final int DEFAULT_DELAY = 6;
    boolean outputState;
    int signalDelay;
    /**
     * Remaining action-mode moves before the pulse ends; it matters only while outputState is
     * true.
     */
    int counter;


    public LogicImpulseGenerator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        outputState = false;
        signalDelay = DEFAULT_DELAY;
        counter = 0;
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_IMPULSE_GENERATOR;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicImpulseGenerator;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        // Entering action mode drops any running pulse; counter is left as is because the next
        // trigger reloads it.
        outputState = false;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        checkToEndImpulse();
    }


    /**
     * With the default delay 6, a trigger sets counter to 6, six moves bring it to 0 and the
     * seventh move turns the output off. A delay of zero or below ends the pulse on the first
     * move.
     */
    private void checkToEndImpulse() {
        if (!outputState) return;

        if (counter > 0) {
            counter--;
            return;
        }

        outputState = false;

        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {
        // While a pulse runs, further input is ignored, so a pulse cannot be extended or
        // restarted.
        if (outputState) return;
        if (!sourceSegment.isActivated()) return;
        if (objectsLayer.wiresManager.warmUpMode) return; // inputs are ignored during warm-up
        outputState = true;
        counter = signalDelay;

        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // The output goes to the side given by direction rotated by -1; input is accepted only
        // from the side rotated by +1.
        return isSegmentAtDirection(segment, Direction.rotate(direction, -1));
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public String getNameKey() {
        return "logic_impulse_generator";
    }


    public int getSignalDelay() {
        return signalDelay;
    }


    public void setSignalDelay(int signalDelay) {
        this.signalDelay = signalDelay;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        LogicImpulseGenerator impulseGenerator = (LogicImpulseGenerator) super.createCopy(cell);
        // Only the delay is carried over here; outputState and counter are not copied.
        impulseGenerator.signalDelay = signalDelay;
        return impulseGenerator;
    }


    @Override
    public void saveTo(NodeYio<String, String> savedNode) {
        super.saveTo(savedNode);

        savedNode.addChild("delay", signalDelay);
    }


    @Override
    public void loadFrom(NodeYio<String, String> loadingNode) {
        super.loadFrom(loadingNode);

        signalDelay = loadingNode.getChild("delay").getIntValue();
    }


    @Override
    public String encode() {
        return super.encode() + signalDelay;
    }


    @Override
    public void decode(String code) {
        super.decode(code);

        String[] split = code.split(" ");
        // The delay is read from the sixth space-separated token; a non-numeric token makes
        // Integer.valueOf throw NumberFormatException.
        signalDelay = Integer.valueOf(split[5]);
    }


    @Override
    public boolean getOutputState() {
        return outputState;
    }
}
