/*
 * Exit end of the teleport pair: it never takes minerals itself, and TeleportIn places them onto
 * its left and right OutputWayPointManager lanes. When connected to the cell field it receives an
 * outId one above the largest outId among other TeleportOut buildings, which is the number
 * TeleportIn saves to find it again. It keeps the list of linked TeleportIn buildings and tells
 * each to unlink when it is disconnected.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class TeleportOut extends Building{

    /**
     * Filled and emptied only by TeleportIn.setOutput through addInput and removeInput.
     */
    public ArrayList<TeleportIn> inputs;
    public OutputWayPointManager leftWpManager;
    public OutputWayPointManager rightWpManager;
    public int outId;


    public TeleportOut(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        inputs = new ArrayList<>();
        leftWpManager = new OutputWayPointManager(this);
        rightWpManager = new OutputWayPointManager(this);
        outId = -1;
    }


    @Override
    protected void initType() {
        type = BuildingType.TELEPORT_OUT;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderTeleportOut;
    }


    @Override
    public void connectToCellField() {
        super.connectToCellField();

        updateOutId();
    }


    /**
     * An id already set, as after loading, is kept. Otherwise, with other outs holding 0 and 2
     * this gets 3; the first TeleportOut on the field gets 0.
     */
    private void updateOutId() {
        if (outId != -1) return;
        outId = findMaxOutIdOnField() + 1;
    }


    @Override
    public void onThisDisconnected() {
        // Walks backwards because onOutputRemoved calls setOutput(null), which removes that input
        // from this same list during the loop.
        for (int i = inputs.size() - 1; i >= 0; i--) {
            TeleportIn teleportIn = inputs.get(i);
            teleportIn.onOutputRemoved();
        }

        inputs.clear();
    }


    /**
     * Skips this building so its own id cannot take part in the maximum; returns -1 when there are
     * no other outs.
     */
    private int findMaxOutIdOnField() {
        int maxId = -1;
        for (Building building : objectsLayer.buildings) {
            if (building.isNot(BuildingType.TELEPORT_OUT)) continue;
            if (building == this) continue;

            TeleportOut isOut = (TeleportOut) building;
            if (isOut.outId > maxId) maxId = isOut.outId;
        }

        return maxId;
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    protected void onSelected() {
        TouchMode.tmShowTeleportOut.setSelectedTeleport(this);
        objectsLayer.gameController.setTouchMode(TouchMode.tmShowTeleportOut);
    }


    public void addInput(TeleportIn teleportIn) {
        Yio.addByIterator(inputs, teleportIn);
    }


    public void removeInput(TeleportIn teleportIn) {
        Yio.removeByIterator(inputs, teleportIn);
    }


    /**
     * Both lanes start from the same connected waypoints; the left lane drops those filtered by
     * the neighbour at direction -1, the right those at direction +1.
     */
    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        leftWpManager.updateByConnectedWayPoint(wayPoints);
        leftWpManager.removeWayPointsFilteredByAdjacent(Direction.rotate(direction, -1));

        rightWpManager.updateByConnectedWayPoint(wayPoints);
        rightWpManager.removeWayPointsFilteredByAdjacent(Direction.rotate(direction, 1));
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint linkWayPoint) {
        // Output is allowed only toward the cell directly in front, along direction.
        return getConnection().getAdjacentCell(direction) == linkWayPoint.getCell();
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint wayPoint, WayPoint linkWayPoint) {
        return false;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);

        parent.addChild("out_id", outId);
    }


    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);

        outId = parent.getChild("out_id").getIntValue();
    }


    @Override
    public String encode() {
        return super.encode() + outId;
    }


    @Override
    public void decode(String description) {
        super.decode(description);

        outId = Integer.valueOf(description.split(" ")[5]);
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        return false;
    }


    @Override
    public String getNameKey() {
        return "teleport_out";
    }


    @Override
    public double getPowerUsage() {
        return 5;
    }
}
