/*
 * Receiving end of a wireless link: it reads the segment behind it and forwards each change of its
 * on/off state to a paired AbstractTrOutput. setOutput keeps the pairing consistent on both sides
 * by detaching this input's old output and any input the new output already had. It also mirrors
 * the link into outId so it can be saved and encoded. At the start of action mode an unpaired
 * input first tries its remembered outId, and otherwise takes the latest free output. Selecting it
 * hands this object to the change-output touch mode.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class TransmitterInput extends AbstractCircuitBuilding {

    public AbstractTrOutput output;
    /**
     * Last segment state seen; cleared in onApplyActionModePhaseOne so the first activation after
     * entering action mode always reaches the output.
     */
    boolean outputState;
    /**
     * Equals output.outId while linked and -1 when unlinked; after loadFrom or decode it may hold
     * an id with no output object yet, which checkToFillEmptyOutput resolves.
     */
    int outId;


    public TransmitterInput(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        output = null; // can be null
        outId = -1; // can be -1
        outputState = false;
    }


    @Override
    protected void initType() {
        type = BuildingType.TRANSMITTER_INPUT;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderTransmitterInput;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        checkToFillEmptyOutput();
        outputState = false; // reset output state
    }


    public void checkToFillEmptyOutput() {
        if (hasOutput()) return;

        // A remembered id is never replaced by an automatic pick: if no output carries that id,
        // the input stays unlinked.
        if (outId != -1) {
            linkToOutId();
            return;
        }

        // Reached only by inputs with no remembered id, such as a freshly built one.
        AbstractTrOutput trOutput = getLastValidTransmitterOutput();
        if (trOutput == null) return;

        setOutput(trOutput);
    }


    private void linkToOutId() {
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof AbstractTrOutput)) continue;

            AbstractTrOutput trOutput = (AbstractTrOutput) building;
            // The first building in list order with a matching outId wins.
            if (trOutput.outId != outId) continue;

            setOutput(trOutput);
            break;
        }
    }


    private AbstractTrOutput getLastValidTransmitterOutput() {
        // Walks backwards so the output latest in the buildings list is preferred; with free
        // outputs at positions 3 and 7, position 7 is chosen.
        for (int i = objectsLayer.buildings.size() - 1; i >= 0; i--) {
            Building building = objectsLayer.buildings.get(i);
            if (!(building instanceof AbstractTrOutput)) continue;

            AbstractTrOutput trOutput = (AbstractTrOutput) building;
            if (!trOutput.hasInput()) return trOutput;
        }

        return null;
    }


    @Override
    protected void onSelected() {
        TouchMode.tmChangeTransmitterOutput.setTransmitterInput(this);
        objectsLayer.gameController.setTouchMode(TouchMode.tmChangeTransmitterOutput);
    }


    public boolean hasOutput() {
        return output != null;
    }


    public void setOutput(AbstractTrOutput newOutput) {
        if (hasOutput()) {
            output.resetInput();
        }

        // An output holds one input, so any other input linked to it is unlinked first.
        if (newOutput != null && newOutput.hasInput()) {
            newOutput.input.setOutput(null);
        }

        output = newOutput;

        if (newOutput != null) {
            // Copying the id keeps the save data and encode output in step with the live link.
            outId = newOutput.outId;
            newOutput.setInput(this);
        } else {
            outId = -1;
        }
    }


    @Override
    public void onThisDisconnected() {
        if (hasOutput()) {
            output.resetInput();
        }

        setOutput(null);
    }


    public void onOutputRemoved() {
        setOutput(null);
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);

        data.addChild("out_id", outId);
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);

        outId = data.getChild("out_id").getIntValue();
    }


    @Override
    public String encode() {
        String result = super.encode();

        result += outId;

        return result;
    }


    @Override
    public void decode(String source) {
        super.decode(source);

        String[] split = source.split(" ");
        outId = Integer.valueOf(split[5]);
    }


    @Override
    public boolean getOutputState() {
        return false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // Only real changes are forwarded; repeated reports of the same state do not notify the
        // output.
        if (outputState == segment.activated) return;

        outputState = segment.activated;

        if (output != null) {
            output.onInputChangedState();
        }
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects(2);
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        // Listens only to a segment on the side away from its facing, two rotation steps round.
        int neededDirection = Direction.rotate(direction, 2);
        return isSegmentAtDirection(segment, neededDirection);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        return false;
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    public String getNameKey() {
        return "transmitter_input";
    }

}
