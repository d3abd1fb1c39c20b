/*
 * Emits impulses of a chosen liquid type at a fixed interval. The type is kept as a fake mineral
 * set through applyMineralChange, and getLiquidType converts it to a liquid with LiquidConverter.
 * A RepeatYio fires makeImpulse every 60 action-mode ticks. makeImpulse does nothing until
 * onConnectedToImpulseWayPoint has supplied the output way point, which is cleared whenever action
 * mode is applied. The chosen type is kept through save/load, encode/decode and copying.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidConverter;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Pump extends Building implements MineralHolder, LiquidParsingObject {

    /**
     * Chosen output as a fake mineral, starting as FAKE_WATER; the liquid type is derived from it
     * at each impulse.
     */
    int fakeMineralType;
    /**
     * Calls makeImpulse on its parent once per 60 ticks of moveInActionMode.
     */
    RepeatYio<Pump> repeatMakeImpulse;
    private ImpulseWayPoint outputWayPoint;


    public Pump(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        defaultSize = 1 * objectsLayer.gameController.cellField.cellSize;
        fakeMineralType = MineralType.FAKE_WATER;
        repeatMakeImpulse = new RepeatYio<Pump>(this, 60) {
            @Override
            public void performAction() {
                parent.makeImpulse();
            }
        };
    }


    private void makeImpulse() {
        if (outputWayPoint == null) return;

        objectsLayer.pipeManager.createImpulse(outputWayPoint, getLiquidType());
    }


    private int getLiquidType() {
        return LiquidConverter.convertFakeMineralToLiquid(fakeMineralType);
    }


    @Override
    protected void initType() {
        type = BuildingType.PUMP;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        // A countdown of 1 makes the first impulse attempt come on the next tick instead of after
        // a full 60-tick period; the output way point must be supplied again after this reset.
        repeatMakeImpulse.setCountDown(1);
        outputWayPoint = null;
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        repeatMakeImpulse.move();
    }


    /**
     * The view is half the footprint, scaled by the appear factor; with defaultSize of one cell
     * and a 1 by 1 footprint, a fully appeared pump is drawn 0.5 cell wide.
     */
    @Override
    protected void updateSize() {
        if (!metricsUpdateRequired) return;

        viewWidth = (appearFactor.get() * (defaultSize * horizontalSizeNumber)) * 0.5f;
        viewHeight = (appearFactor.get() * (defaultSize * verticalSizeNumber)) * 0.5f;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderPump;
    }


    @Override
    public void applyMineralChange(int newMineral) {
        fakeMineralType = newMineral;
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects();
    }


    /**
     * A neighbouring Pipe wins over any other liquid object. In each pass, sides are tried in
     * index order 0 to 3 and the first match decides; with no match the direction is left
     * unchanged.
     */
    private void adjustAngleByNearbyObjects() {
        for (int i = 0; i < 4; i++) {
            GameObject object = getAdjacent(i);
            if (object == null) continue;
            if (!(object instanceof Pipe)) continue;

            // an adjacent element is pipe, we force to be directed towards pipe

            if (direction == i) return; // already fits
            setDirection(i);
            return;
        }

        // if not able to connect to pipe we connect to any liquid parsing object

        for (int i = 0; i < 4; i++) {
            GameObject object = getAdjacent(i);
            if (object == null) continue;
            if (!(object instanceof LiquidParsingObject)) continue;

            if (direction == i) return; // already fits
            setDirection(i);
            return;
        }
    }


    @Override
    public boolean tellsWhereToGo() {
        return false;
    }


    @Override
    public ImpulseWayPoint askWhereToGo(LiquidImpulse liquidImpulse) {
        return null;
    }


    @Override
    public int getLastAskedDirection() {
        return -1;
    }


    @Override
    public String getNameKey() {
        return "pump";
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);
        node.addChild("output_type", fakeMineralType);
    }


    /**
     * Reads back the "output_type" value written by saveTo.
     */
    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);
        applyMineralChange(node.getChild("output_type").getIntValue());
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint sender) {
        return false;
    }


    /**
     * Liquid leaves only toward the cell in the pump's facing direction; the pump never takes
     * liquid in.
     */
    @Override
    public boolean isLiquidOutputAllowed(Cell cell) {
        return getConnection().directionTo(cell) == direction;
    }


    @Override
    public boolean isLiquidInputAllowed(Cell cell) {
        return false;
    }


    @Override
    public void onImpulseReceived(LiquidImpulse liquidImpulse) {
        // do nothing
    }


    /**
     * thisWayPoint becomes the target for every later impulse; otherWayPoint is not used.
     */
    @Override
    public void onConnectedToImpulseWayPoint(ImpulseWayPoint thisWayPoint, ImpulseWayPoint otherWayPoint) {
        outputWayPoint = thisWayPoint;
    }


    /**
     * The mineral type is appended directly after the base encoding; decode reads it back as the
     * sixth space-separated token.
     */
    @Override
    public String encode() {
        return super.encode() + fakeMineralType;
    }


    @Override
    public void decode(String string) {
        super.decode(string);
        String[] split = string.split(" ");
        applyMineralChange(Integer.valueOf(split[5]));
    }


    /**
     * Returns the pipe manager's own list of fake liquid minerals.
     */
    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        return objectsLayer.pipeManager.possibleFakeLiquidMinerals;
    }


    public int getFakeMineralType() {
        return fakeMineralType;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    /**
     * The copy keeps the chosen mineral type.
     */
    @Override
    public GameObject createCopy(Cell cell) {
        Pump pump = (Pump) super.createCopy(cell);
        pump.applyMineralChange(getFakeMineralType());
        return pump;
    }


    @Override
    public boolean isMineralTypeUsed(int fakeMineralType) {
        return this.fakeMineralType == fakeMineralType;
    }
}
