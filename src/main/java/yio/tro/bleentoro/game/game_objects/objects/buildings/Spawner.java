/*
 * A building that produces minerals of one configured type and pushes them out through its facing
 * side. moveInActionMode advances a repeat that calls spawnMineral. spawnMineral needs at least
 * one connected waypoint and a free output waypoint from outputWayPointManager, and otherwise
 * skips that firing. When cursed, every fourth produced mineral is junk. Entering action mode
 * resets the counter, the curse flag and the repeat countdown, and phase two refreshes the output
 * manager from connected waypoints. The mineral type is carried through copying, tree saving and
 * string encoding.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Spawner extends Building implements MineralHolder{


    public int mineralType;
    /**
     * Counts the minerals made since action-mode phase one, including junk ones. It drives the
     * curse cycle.
     */
    int producedMineralsCount;
    /**
     * Computed in updateViewPosition as a point half the view height away from the view position,
     * in the direction opposite the view angle.
     */
    public PointYio mineralPosition;
    OutputWayPointManager outputWayPointManager;
    RepeatYio<Spawner> repeatSpawnMinerals;
    /**
     * Cleared in action-mode phase one, so a curse only holds if it is set after that phase.
     */
    private boolean cursed;


    public Spawner(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        cursed = false;
        producedMineralsCount = 0;
        mineralPosition = new PointYio();
        outputWayPointManager = new OutputWayPointManager(this);
        initRepeats();
    }


    private void initRepeats() {
        repeatSpawnMinerals = new RepeatYio<Spawner>(this, 100, 0) {
            @Override
            public void performAction() {
                parent.spawnMineral();
            }
        };
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSpawner;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint senderWp, WayPoint myWp) {
        return getConnection().getAdjacentCell(direction) == myWp.getCell();
    }


    /**
     * When either check fails, nothing is produced and the counter is not advanced until a later
     * firing succeeds.
     */
    private void spawnMineral() {
        if (!canSpawnMineral()) return;

        WayPoint wayPoint = getNextWayPoint();
        if (wayPoint == null) return;

        Mineral mineral = makeMineral(mineralType);
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);
    }


    protected Mineral makeMineral(int mineralType) {
        // The counter is incremented before the check. With the curse on, minerals 1 to 3 are the
        // configured type, 4 is junk, 5 to 7 are normal, 8 is junk, and so on.
        producedMineralsCount++;

        // a cursed spawner replaces every fourth mineral
        if (isCursed()) {
            if (producedMineralsCount % 4 == 0) {
                return objectsLayer.objectFactory.makeMineral(MineralType.JUNK);
            }
        }

        return objectsLayer.objectFactory.makeMineral(mineralType);
    }


    private boolean canSpawnMineral() {
        // Returns true as soon as any waypoint is connected, regardless of its direction.
        for (WayPoint wayPoint : wayPoints) {
            if (wayPoint.isConnected()) return true;
        }

        return false;
    }


    @Override
    protected void updateViewPosition() {
        super.updateViewPosition();

        mineralPosition.setBy(viewPosition);
        mineralPosition.relocateRadial(viewHeight / 2, viewAngle + Math.PI);
    }


    @Override
    public GameObject createCopy(Cell newCell) {
        Spawner newObject = (Spawner) super.createCopy(newCell);

        // The mineral type is set on the copy explicitly.
        newObject.setMineralType(mineralType);

        return newObject;
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        return this.mineralType == mineralType;
    }


    private WayPoint getNextWayPoint() {
        return outputWayPointManager.getNextEmpty();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        repeatSpawnMinerals.move();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        // The repeat countdown is reset to 0 along with the curse and the counter, so each
        // action-mode run starts from the same state.
        repeatSpawnMinerals.setCountDown(0);
        cursed = false;
        producedMineralsCount = 0;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();

        outputWayPointManager.updateByConnectedWayPoint(wayPoints);
    }


    @Override
    protected void initType() {
        type = BuildingType.SPAWNER;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint senderWp) {
        return false;
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint senderWp, WayPoint myWp) {
        return false;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    @Override
    public void onRelocatedDuringConstruction() {
        adjustAngleByNearbyObjects();
    }


    /**
     * Belts take priority over buildings. The first adjacent belt in direction order 0 to 3
     * decides the facing, and buildings are examined only when no belt is adjacent. If neither is
     * found, the direction is left unchanged.
     */
    private void adjustAngleByNearbyObjects() {
        // look for conveers and rotate towards them

        for (int i=0; i<4; i++) {
            GameObject aObject = getAdjacent(i);
            if (aObject == null) continue;
            if (!(aObject instanceof Belt)) continue;

            // If the spawner already faces the first belt found, it stays put even though other
            // belts may be adjacent.
            if (direction == i) return;

            setDirection(i);
            return;
        }

        // look for buildings and rotate towards them

        for (int i=0; i<4; i++) {
            GameObject aObject = getAdjacent(i);
            if (aObject == null) continue;
            if (!(aObject instanceof Building)) continue;

            if (direction == i) return;

            setDirection(i);
            return;
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);

        root.addChild("mineral_type", mineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);

        setMineralType(root.getChild("mineral_type").getIntValue());
    }


    @Override
    public String encode() {
        // The type is appended to the parent's encoding, and decode reads it back from
        // space-separated field index 5. The parent encoding therefore has to end so that the type
        // becomes the sixth token.
        return super.encode() + mineralType;
    }


    @Override
    public void decode(String string) {
        super.decode(string);

        String[] split = string.split(" ");

        setMineralType(Integer.valueOf(split[5]));
    }


    @Override
    public String toString() {
        return "[Spawner (" + MineralType.getNameKey(mineralType) + "), " + Direction.getName(direction) + "]";
    }


    /**
     * Changing the mineral through the holder interface just replaces the configured type. It does
     * not reset the counter or the curse.
     */
    @Override
    public void applyMineralChange(int newMineralType) {
        setMineralType(newMineralType);
    }


    public boolean isCursed() {
        return cursed;
    }


    public void setCursed(boolean cursed) {
        this.cursed = cursed;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "spawner";
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        return null;
    }

}
