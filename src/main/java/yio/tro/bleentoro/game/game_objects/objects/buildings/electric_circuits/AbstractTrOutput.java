/*
 * Runs a circuit building whose output state copies a linked TransmitterInput. Its outId is set
 * once, on connecting to the cell field, to one more than the largest outId of any other output on
 * the field. The outId is kept through save/load and encode/decode. The input pushes changes
 * through onInputChangedState, which copies its output state and notifies the wires manager.
 * Disconnecting tells the input and drops the link, and applying action or build mode turns the
 * state off.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class AbstractTrOutput extends AbstractCircuitBuilding{

    boolean state;
    public TransmitterInput input;
    public int outId;


    public AbstractTrOutput(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        input = null;
        outId = -1;
        state = false;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        state = false;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        state = false;
    }


    private void updateOutId() { // if not initialized
        // -1 marks an unset id; an id already set, e.g. by loading, is kept. Other outputs with
        // ids 0 and 3 give 4, and no other outputs give 0.
        if (outId != -1) return;
        outId = findMaxOutIdOnField() + 1;
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();
        updateOutId();
    }


    @Override
    protected void onSelected() {
        objectsLayer.gameController.setTouchMode(TouchMode.tmShowTransmitterOutput);
    }


    private int findMaxOutIdOnField() {
        int result = -1;
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof AbstractTrOutput)) continue;
            // Its own id is skipped so it does not count toward the maximum.
            if (building == this) continue;
            AbstractTrOutput trOutput = (AbstractTrOutput) building;
            if (trOutput.outId > result) {
                result = trOutput.outId;
            }
        }
        return result;
    }


    @Override
    public void onThisDisconnected() {
        if (input != null) {
            // The input is told before the link is dropped, so it can clear its side of the link.
            input.onOutputRemoved();
        }
        input = null;
    }


    public boolean hasInput() {
        return input != null;
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);
        root.addChild("out_id", outId);
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);
        outId = root.getChild("out_id").getIntValue();
    }


    @Override
    public String encode() {
        // The id is appended right after the parent's encoding; decode reads it as the token at
        // index 5 after splitting on spaces, so the parent's format must put exactly five tokens
        // before it.
        return super.encode() + outId;
    }


    @Override
    public void decode(String source) {
        super.decode(source);
        outId = Integer.valueOf(source.split(" ")[5]);
    }


    @Override
    public boolean getOutputState() {
        return state;
    }


    public void resetInput() {
        // Only drops the link; unlike onThisDisconnected, the input is not told.
        setInput(null);
    }


    void onInputChangedState() {
        // Requires a linked input; it copies that input's output state and passes the change to
        // the wires manager.
        state = input.outputState;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    public void setInput(TransmitterInput input) {
        this.input = input;
    }

}
