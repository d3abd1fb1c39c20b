/*
 * Accepts minerals from the cell at its direction rotated by 2, buffers them in a left and a right
 * container of five slots each, and moves them onto the matching lane of its linked TeleportOut.
 * The link is held both as the output reference and as that output's outId. Saving, loading,
 * encode and decode keep only the number, and checkToFillEmptyOutput rebuilds the reference when
 * action mode starts. setOutput keeps the output's list of inputs in step with the reference, and
 * repeatCheckToProcess drives the transfers from moveInActionMode.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class TeleportIn extends Building{

    /**
     * Null while unlinked; set only through setOutput so the TeleportOut's inputs list stays
     * consistent.
     */
    public TeleportOut output;
    /**
     * Id of the linked TeleportOut, or -1 for no link; kept after load even while output is still
     * null.
     */
    int outId;
    MineralContainer leftContainer;
    MineralContainer rightContainer;
    WayPoint leftLineWayPoint;
    RepeatYio<TeleportIn> repeatCheckToProcess;


    public TeleportIn(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        output = null;
        outId = -1;
        leftContainer = new MineralContainer();
        // onReceivedMineral refuses a mineral once a container holds five.
        leftContainer.setLimit(5);
        rightContainer = new MineralContainer();
        rightContainer.setLimit(5);
        leftLineWayPoint = null;
        // moveInActionMode calls move on this every tick, and it calls back into checkToProcess
        // through parent, using 10 as its repeat setting.
        repeatCheckToProcess = new RepeatYio<TeleportIn>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToProcess();
            }
        };
    }


    @Override
    protected void initType() {
        type = BuildingType.TELEPORT_IN;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        // Entering build mode discards any minerals still buffered.
        clearMineralContainers();
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderTeleportIn;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        checkToFillEmptyOutput();
    }


    /**
     * Order matters: an existing output is kept, a saved outId (say 3 after loading) links to the
     * TeleportOut whose outId is 3, and only without an outId does it fall back to the last
     * TeleportOut in the building list. If no TeleportOut carries the saved id, output stays null
     * and outId is kept.
     */
    public void checkToFillEmptyOutput() {
        if (hasOutput()) return;
        if (outId != -1) {
            linkToOutId();
            return;
        }

        TeleportOut targetOut = getLastValidTeleportOut();
        if (targetOut == null) return;
        setOutput(targetOut);
    }


    private void linkToOutId() {
        for (Building building : objectsLayer.buildings) {
            if (building.isNot(BuildingType.TELEPORT_OUT)) continue;

            TeleportOut isOut = (TeleportOut) building;
            if (isOut.outId == outId) {
                setOutput(isOut);
                break;
            }
        }
    }


    /**
     * Scans backwards so the TeleportOut latest in objectsLayer.buildings wins; returns null when
     * there is none.
     */
    private TeleportOut getLastValidTeleportOut() {
        for (int i = objectsLayer.buildings.size() - 1; i >= 0; i--) {
            Building building = objectsLayer.buildings.get(i);
            if (building.isNot(BuildingType.TELEPORT_OUT)) continue;
            return (TeleportOut) building;
        }

        return null;
    }


    @Override
    protected void onSelected() {
        TouchMode.tmChangeTeleportOutput.setTeleportIn(this);
        objectsLayer.gameController.setTouchMode(TouchMode.tmChangeTeleportOutput);
    }


    /**
     * Restarts the transfer countdown and empties both buffers before choosing the left lane
     * waypoint anew for this run.
     */
    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        repeatCheckToProcess.resetCountDown();
        clearMineralContainers();
        updateLeftLineWayPoint();
    }


    private void clearMineralContainers() {
        leftContainer.clear();
        rightContainer.clear();
    }


    /**
     * Picks the first waypoint that passes the check below; if none does, the field stays null and
     * every incoming mineral goes to the right container.
     */
    private void updateLeftLineWayPoint() {
        leftLineWayPoint = null;
        for (WayPoint wayPoint : wayPoints) {
            if (isValidToBeLeftLineWayPoint(wayPoint)) {
                leftLineWayPoint = wayPoint;
                break;
            }
        }
    }


    /**
     * A waypoint qualifies only if neither its neighbour at direction rotated by 2 nor its
     * neighbour at direction rotated by 1 lies inside this building.
     */
    private boolean isValidToBeLeftLineWayPoint(WayPoint wayPoint) {
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 2)))) return false;
        if (isWpAdjacentInside(wayPoint.getAdjacent(Direction.rotate(direction, 1)))) return false;
        return true;
    }


    /**
     * A missing neighbour or a neighbour without a cell counts as outside.
     */
    private boolean isWpAdjacentInside(WayPoint wayPoint) {
        if (wayPoint == null) return false;
        Cell anotherCell = wayPoint.getCell();
        if (anotherCell == null) return false;
        return anotherCell.getObject() == this;
    }


    @Override
    public void moveInActionMode() {
        repeatCheckToProcess.move();

        leftContainer.move();
        rightContainer.move();
    }


    private void checkToProcess() {
        if (output == null) return;

        checkToProcessSingleLine(leftContainer, output.leftWpManager);
        checkToProcessSingleLine(rightContainer, output.rightWpManager);
    }


    /**
     * Moves at most one mineral per call. If the output lane has no empty waypoint, the mineral is
     * put back into the same container, so nothing is lost. After a placement triggerStuckMinerals
     * is called, as the container now has a free slot.
     */
    private void checkToProcessSingleLine(MineralContainer mc, OutputWayPointManager wpm) {
        if (mc.isEmpty()) return;
        if (!hasOutput()) return;

        Mineral mineral = mc.take();
        if (mineral == null) return;

        WayPoint targetWp = wpm.getNextEmpty();
        if (targetWp == null) {
            mc.put(mineral);
            return;
        }

        objectsLayer.mineralsManager.placeMineral(mineral, targetWp);
        triggerStuckMinerals();
    }


    /**
     * Minerals enter only from the cell adjacent on the side at direction rotated by 2.
     */
    @Override
    public boolean isMineralInputAllowed(WayPoint wayPoint, WayPoint mineralWp) {
        return getConnection().getAdjacentCell(Direction.rotate(direction, 2)) == wayPoint.getCell();
    }


    /**
     * Minerals never leave directly; they reach the field only through the linked TeleportOut's
     * lanes.
     */
    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint linkWayPoint) {
        return false;
    }


    public boolean hasOutput() {
        return output != null;
    }


    /**
     * Unregisters from the old output first, then registers with the new one and copies its outId;
     * passing null resets outId to -1.
     */
    public void setOutput(TeleportOut new_output) {
        // remove old
        if (output != null) output.removeInput(this);

        output = new_output;

        if (output != null) {
            outId = output.outId;
            output.addInput(this);
        } else {
            outId = -1;
        }
    }


    @Override
    public void onThisDisconnected() {
        if (hasOutput()) output.removeInput(this);
        setOutput(null);
    }


    /**
     * Called by TeleportOut when it is disconnected, while that output iterates its inputs.
     */
    public void onOutputRemoved() {
        setOutput(null);
    }


    public int getOutId() {
        return outId;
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

        // Reads the sixth space-separated token, the slot where encode appended outId after the
        // base description.
        outId = Integer.valueOf(description.split(" ")[5]);
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // A mineral arriving at leftLineWayPoint goes left, one at any other waypoint goes right;
        // when the chosen container is full it returns false and the mineral is not eaten.
        if (wayPoint == leftLineWayPoint) {
            if (leftContainer.isFull()) return false;
            eatMineral(mineral);
            leftContainer.put(mineral);
            return true;
        } else {
            if (rightContainer.isFull()) return false;
            eatMineral(mineral);
            rightContainer.put(mineral);
            return true;
        }
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }

    @Override
    public String getNameKey() {
        return "teleport_in";
    }


    @Override
    public double getPowerUsage() {
        return 5;
    }
}
