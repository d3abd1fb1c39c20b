/*
 * Runs a bottling machine. An empty bottle plus a packable mineral becomes a filled bottle, and a
 * filled bottle is split back into its mineral and an empty bottle. onReceivedMineral holds at
 * most one empty bottle, one packable mineral and one full bottle, recorded as flags and types. On
 * each move, checkToProduce spends them through the round-robin outputs. Phase one of action mode
 * clears whatever is held.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class Grinder extends Building {

    public double roofAngle;
    public OutputWayPointManager outputWayPointManager;
    /**
     * Maps a mineral type to its filled bottle type. unpackRecipes is built by swapping each
     * entry, which needs every bottle type to appear only once.
     */
    HashMap<Integer, Integer> packRecipes;
    HashMap<Integer, Integer> unpackRecipes;
    /**
     * Set by onReceivedMineral and cleared when the matching product is placed; a type of -1 means
     * nothing is held.
     */
    boolean hasEmptyBottle;
    boolean hasFullBottle;
    int currentMineralType;
    int currentBottleType;


    public Grinder(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        roofAngle = 0;
        outputWayPointManager = new OutputWayPointManager(this);
        createBottleRecipes();
    }


    private void createBottleRecipes() {
        packRecipes = new HashMap<>();
        unpackRecipes = new HashMap<>();

        packRecipes.put(MineralType.ICE_CUBE, MineralType.BOTTLE_WATER);
        packRecipes.put(MineralType.ORANGE, MineralType.BOTTLE_JUICE);
        packRecipes.put(MineralType.CHERRY, MineralType.BOTTLE_KISSEL);
        packRecipes.put(MineralType.LEMON, MineralType.BOTTLE_LEMONADE);
        packRecipes.put(MineralType.JUNK, MineralType.BOTTLE_POISON);
        packRecipes.put(MineralType.FUEL, MineralType.BOTTLE_LIQUID_FUEL);

        // For example, ORANGE to BOTTLE_JUICE here gives BOTTLE_JUICE to ORANGE in unpackRecipes.
        for (Map.Entry<Integer, Integer> entry : packRecipes.entrySet()) {
            unpackRecipes.put(entry.getValue(), entry.getKey());
        }
    }


    public HashMap<Integer, Integer> getPackRecipes() {
        return packRecipes;
    }


    @Override
    protected void initType() {
        type = BuildingType.GRINDER;
    }


    @Override
    public void onApplyBuildMode() {
        roofAngle = 0;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        // Whatever was held at the end of the previous run is dropped.
        hasEmptyBottle = false;
        hasFullBottle = false;
        currentMineralType = -1;
        currentBottleType = -1;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        outputWayPointManager.updateByConnectedWayPoint(wayPoints);
    }


    @Override
    public void moveInActionMode() {
        // The roof turns by -0.2 per move, and only in action mode; onApplyBuildMode sets it back
        // to 0.
        roofAngle -= 0.2;

        checkToProduce();
    }


    @Override
    public boolean isMineralInputAllowed(WayPoint in, WayPoint out) {
        // Input comes only from the connection's neighbor toward direction rotated by 1; output
        // goes toward direction rotated by -1.
        if (getConnection().getAdjacentCell(Direction.rotate(direction, 1)) == in.getCell()) return true;
        return false;
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint in, WayPoint out) {
        if (getConnection().getAdjacentCell(Direction.rotate(direction, -1)) == out.getCell()) return true;
        return false;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderGrinder;
    }


    private boolean canMineralBePutInBottle(Mineral mineral) {
        return packRecipes.containsKey(mineral.type);
    }


    private boolean isFullBottle(Mineral mineral) {
        return unpackRecipes.containsKey(mineral.type);
    }


    private void checkToProduce() {
        // Packing runs before unpacking in the same move, so a pack can take the output the unpack
        // would have used.
        if (hasEmptyBottle && currentMineralType != -1) {
            producePackedBottle();
        }

        if (hasFullBottle) {
            produceUnpackedMineralAndEmptyBottle();
        }
    }


    private void produceUnpackedMineralAndEmptyBottle() {
        // Needs two different free outputs: the first for the mineral, the second for the empty
        // bottle. With a single output, both calls return the same waypoint and nothing is
        // produced, yet each call still advances the round-robin index.
        WayPoint wayPoint = outputWayPointManager.getNextEmpty();
        if (wayPoint == null) return;

        WayPoint wayPoint2 = outputWayPointManager.getNextEmpty();
        if (wayPoint2 == null) return;

        if (wayPoint == wayPoint2) return;

        // currentBottleType is always a key here, because only minerals passing isFullBottle set
        // it; for example, BOTTLE_LEMONADE yields LEMON.
        int secondType = unpackRecipes.get(currentBottleType);
        Mineral secondMineral = objectsLayer.objectFactory.makeMineral(secondType);
        objectsLayer.mineralsManager.placeMineral(secondMineral, wayPoint);

        Mineral emptyBottle = objectsLayer.objectFactory.makeMineral(MineralType.BOTTLE_EMPTY);
        objectsLayer.mineralsManager.placeMineral(emptyBottle, wayPoint2);

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(secondMineral + " was produced by " + this);
            LogCollectorYio.getInstance().say(emptyBottle + " was produced by " + this);
        }

        // The flags are reset only after both minerals are placed, so a blocked output keeps the
        // bottle for a later move.
        hasFullBottle = false;
        currentBottleType = -1;
    }


    private void producePackedBottle() {
        WayPoint wayPoint = outputWayPointManager.getNextEmpty();
        if (wayPoint == null) return;

        // For example, a held CHERRY plus an empty bottle gives BOTTLE_KISSEL, and both are
        // consumed together.
        int producingType = packRecipes.get(currentMineralType);
        Mineral mineral = objectsLayer.objectFactory.makeMineral(producingType);
        objectsLayer.mineralsManager.placeMineral(mineral, wayPoint);

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(mineral + " was produced by " + this);
        }

        hasEmptyBottle = false;
        currentMineralType = -1;
    }


    @Override
    public void onWayPointBecameFree(WayPoint wayPoint) {
        triggerStuckMinerals();
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // Checks run in order: empty bottle, packable mineral, full bottle. Each slot holds one
        // item, so a mineral with no free slot is refused with false, for example a second ORANGE
        // while one is held.
        if (isEmptyBottle(mineral) && !hasEmptyBottle) {
            eatMineral(mineral);
            hasEmptyBottle = true;
            return true;
        }

        if (canMineralBePutInBottle(mineral) && currentMineralType == -1) {
            eatMineral(mineral);
            currentMineralType = mineral.type;
            return true;
        }

        if (isFullBottle(mineral) && !hasFullBottle) {
            eatMineral(mineral);
            hasFullBottle = true;
            currentBottleType = mineral.type;
            return true;
        }

        if (DebugFlags.logEnabled) {
            LogCollectorYio.getInstance().say(this + " wasn't been able to receive " + mineral);
        }

        return false;
    }


    private boolean isEmptyBottle(Mineral mineral) {
        return mineral.type == MineralType.BOTTLE_EMPTY;
    }


    @Override
    public String getNameKey() {
        return "grinder";
    }


    @Override
    public double getPowerUsage() {
        return 0;
    }
}
