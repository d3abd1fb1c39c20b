/*
 * Takes minerals off belts and either burns them or holds up to five to push out later as junk
 * through a free output. onReceivedMineral decides for each mineral: one whose type misses the
 * filter is refused, one is stored when an output exists and the container has room, and otherwise
 * it is burned. A repeat driven from moveInActionMode calls checkToUnload, which moves one stored
 * mineral to an empty output waypoint pair. The filter value, with -1 meaning no filter, survives
 * node save/load, line encode/decode and copying.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.OutputManagerFiltered;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class Incinerator extends Building implements MineralHolder {

    OutputManagerFiltered outputManagerFiltered;
    MineralContainer mineralContainer;
    RepeatYio<Incinerator> repeatCheckToUnload;
    /**
     * Drops by one per action-mode tick, stops at zero, and is set to zero on entering action
     * mode.
     */
    public int particleCountDown;
    /**
     * With -1 every mineral is let in; any other value admits only minerals of exactly that type.
     */
    public int filterMineralType;
    /**
     * Choices offered to the mineral picker, rebuilt by updateFilterPossibleMinerals.
     */
    ArrayList<Integer> filterPossibleMinerals;


    public Incinerator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        mineralContainer = new MineralContainer();
        // Holds at most five minerals; once full, incoming minerals are burned instead of stored.
        mineralContainer.setLimit(5);
        filterMineralType = -1;
        filterPossibleMinerals = new ArrayList<>();
        updateFilterPossibleMinerals();
        initOutputManager();
        initRepeats();
    }


    private void initOutputManager() {
        outputManagerFiltered = new OutputManagerFiltered(this);
        // All four directions, 0 to 3, start out allowed; onApplyActionModePhaseTwo narrows the
        // outputs actually used.
        for (int i=0; i<4; i++) {
            outputManagerFiltered.addAllowedDirection(i);
        }
    }


    private void initRepeats() {
        // Each firing of this repeat unloads at most one stored mineral.
        repeatCheckToUnload = new RepeatYio<Incinerator>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    private void checkToUnload() {
        if (mineralContainer.isEmpty()) return;

        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;
        OutputWpPair wpPair = outputManagerFiltered.getNextEmpty();

        // With no empty output the mineral goes back into the container, so it is not lost and is
        // tried again on a later firing.
        if (wpPair == null) {
            mineralContainer.put(mineral);
            return;
        }

        // The report comes before setType, so it sees the mineral's original type rather than
        // junk.
        Scenario.getInstance().eventController.onMineralDeliveredClean(mineral);
        mineral.setType(MineralType.JUNK);
        objectsLayer.mineralsManager.placeMineral(mineral, wpPair);
        triggerStuckMinerals();
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint source, WayPoint destination) {
        GameObject obstacle = destination.getOwner();

        if (obstacle instanceof Belt) {
            Belt belt = (Belt) obstacle;
            // A belt is refused unless this building's neighbour in the belt's startDirection is
            // that same belt.
            if (getAdjacent(belt.startDirection) != obstacle) return false;
        }

        // Production buildings never receive output from here.
        if (obstacle instanceof AbstractProductionBuilding) return false;

        return true;
    }


    @Override
    public String getNameKey() {
        return "incinerator";
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        repeatCheckToUnload.move();
        mineralContainer.move();

        moveParticleCountDown();
    }


    private void moveParticleCountDown() {
        // The guard keeps the counter from going below zero.
        if (particleCountDown > 0) {
            particleCountDown--;
        }
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        // Outputs are first rebuilt from the connected waypoints and only then reduced to one
        // direction; the reverse order would filter a stale set.
        outputManagerFiltered.updateByConnectedWayPoint(wayPoints);
        outputManagerFiltered.filterOutputBySingleDirection();
        repeatCheckToUnload.resetCountDown();
        particleCountDown = 0;
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        // Stored minerals are dropped on entering build mode, so nothing carries over into the
        // next action phase.
        mineralContainer.clear();
    }


    /**
     * Removes the mineral for good: it is eaten, reported to pollution and to the scenario, then
     * killed in the minerals manager.
     */
    private void burnMineral(Mineral mineral) {
        eatMineral(mineral);
        objectsLayer.pollutionManager.onMineralBurned(this, mineral);
        Scenario.getInstance().eventController.onMineralDelivered(mineral);

        objectsLayer.mineralsManager.onMineralKilled(mineral);
    }


    @Override
    protected void initType() {
        type = 1;
    }


    private void updateFilterPossibleMinerals() {
        // Example: with possible minerals {2, 3} the list becomes FAKE_NO_FILTER, 2, 3,
        // FAKE_FORBIDDEN, four entries.
        filterPossibleMinerals.clear();
        filterPossibleMinerals.add(MineralType.FAKE_NO_FILTER);
        for (int mineralType : objectsLayer.mineralsManager.possibleMinerals) {
            filterPossibleMinerals.add(mineralType);
        }
        filterPossibleMinerals.add(MineralType.FAKE_FORBIDDEN);
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // type 5 stands for "any mineral", which disables the filter
        if (mineralType == MineralType.FAKE_NO_FILTER) {
            setFilterMineralType(-1);
        } else {
            // Any other choice, FAKE_FORBIDDEN included, is stored unchanged as the filter value.
            setFilterMineralType(mineralType);
        }
    }


    @Override
    public void saveTo(NodeYio<String, String> node) {
        super.saveTo(node);

        node.addChild("filter_type", filterMineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> node) {
        super.loadFrom(node);

        NodeYio<String, String> filterNode = node.getChild("filter_type");
        // A save with no filter value falls back to no filter.
        if (filterNode.getValue() == null) {
            setFilterMineralType(-1);
        } else {
            setFilterMineralType(filterNode.getIntValue());
        }
    }


    @Override
    public String encode() {
        String line = super.encode();

        // decode reads this back as the sixth space-separated token.
        line += filterMineralType;

        return line;
    }


    @Override
    public void decode(String loadLine) {
        super.decode(loadLine);

        String[] split = loadLine.split(" ");
        // Shorter lines leave the filter as it was, which is -1 right after construction; a
        // non-numeric token makes Integer.valueOf throw NumberFormatException.
        if (split.length > 5) setFilterMineralType(Integer.valueOf(split[5]));
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        // Returns the live list, so callers see later rebuilds, and any change a caller makes
        // alters this building's list.
        return filterPossibleMinerals;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        Incinerator incinerator = (Incinerator) super.createCopy(cell);
        // The copy is given the same filter value.
        incinerator.setFilterMineralType(filterMineralType);
        return incinerator;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint stopPoint) {
        boolean stopsBelt = true;

        // Example: with filter 3, a type-2 mineral is refused and false is returned, while a
        // type-3 mineral is stored or burned and true is returned.
        if (filterMineralType != -1 && mineral.type != filterMineralType) {
            stopsBelt = false;
        } else if (outputManagerFiltered.hasAnyOutput() && !mineralContainer.isFull()) {

            // Storing needs both an output and free room; with no output at all, every accepted
            // mineral is burned.
            eatMineral(mineral);
            mineralContainer.put(mineral);
        } else {
            burnMineral(mineral);
        }

        return stopsBelt;
    }


    public void setFilterMineralType(int filterMineralType) {
        this.filterMineralType = filterMineralType;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderIncinerator;
    }
}
