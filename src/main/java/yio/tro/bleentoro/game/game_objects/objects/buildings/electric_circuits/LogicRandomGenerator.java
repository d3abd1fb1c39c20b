/*
 * Sets its output to a random value each time its input segment reports an active state.
 * Notifications with an inactive input are ignored, so the output keeps its last value when the
 * input turns off. A random draw equal to the current output sends no notification to the wires
 * manager. The output is reset to off on entering action mode.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class LogicRandomGenerator extends AbstractCircuitBuilding {

    boolean outputState;


    public LogicRandomGenerator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        outputState = false;
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_RANDOM_GENERATOR;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicRandomGenerator;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        outputState = false;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {
        if (!sourceSegment.isActivated()) return;

        boolean randomState = YioGdxGame.random.nextBoolean();
        if (randomState == outputState) return; // nothing changed

        outputState = randomState;
        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // The output side is direction rotated by -1 and the input side is direction rotated by
        // +1.
        return isSegmentAtDirection(segment, Direction.rotate(direction, -1));
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return isSegmentAtDirection(segment, Direction.rotate(direction, 1));
    }


    @Override
    public boolean getOutputState() {
        return outputState;
    }


    @Override
    public String getNameKey() {
        return "logic_random_generator";
    }
}
