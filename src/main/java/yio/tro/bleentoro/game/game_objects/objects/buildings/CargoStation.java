/*
 * A building that takes minerals from connected way points and either delivers them or passes them
 * on as junk. Delivery removes the mineral from play and reports it to the pollution, scenario and
 * minerals managers. When the station has an output and room, it instead holds up to five minerals
 * and later releases each as junk on an empty output. An optional filter rejects other mineral
 * types, or eats them under simplified mechanics. Two RepeatYio counters, of 10 and 720, drive
 * unloading and drone requests and advance only in action mode. The filter is saved to the node
 * tree and to the encoded string.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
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

public class CargoStation extends Building implements MineralHolder {

    /**
     * Holds minerals waiting to be passed on; the constructor caps it at 5.
     */
    MineralContainer mineralContainer = new MineralContainer();
    /**
     * A value of -1 means no filter; applyMineralChange maps FAKE_NO_FILTER to -1.
     */
    public int filterMineralType;
    /**
     * Choice list for the filter picker: FAKE_NO_FILTER first, then the minerals manager's
     * possible minerals, then FAKE_FORBIDDEN. It is built only in the constructor.
     */
    ArrayList<Integer> filterPossibleMinerals;
    /**
     * Copied from the settings each time action mode phase two is applied.
     */
    boolean simplifiedMechanics;
    public boolean indicatorState;
    /**
     * iAngle eases toward iTargetAngle, and each launchIndicator moves the target by a half turn.
     */
    public double iAngle, iTargetAngle;
    OutputManagerFiltered outputManagerFiltered;
    public int particleCountDown;
    RepeatYio<CargoStation> repeatCheckToUnload;
    RepeatYio<CargoStation> repeatRequestDrone;


    public CargoStation(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        mineralContainer.setLimit(5);
        filterMineralType = -1;
        filterPossibleMinerals = new ArrayList<>();
        updateFilterPossibleMinerals();
        simplifiedMechanics = false;
        indicatorState = true;
        iAngle = 0;
        iTargetAngle = 0;
        initOutputManager();
        initRepeats();
    }


    private void initOutputManager() {
        outputManagerFiltered = new OutputManagerFiltered(this);
        // All four directions start as allowed; phase two narrows them with
        // filterOutputBySingleDirection.
        for (int i = 0; i < 4; i++) {
            outputManagerFiltered.addAllowedDirection(i);
        }
    }


    private void initRepeats() {
        repeatCheckToUnload = new RepeatYio<CargoStation>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };

        repeatRequestDrone = new RepeatYio<CargoStation>(this, 720) {
            @Override
            public void performAction() {
                CargoStation.this.objectsLayer.dronesManager.onCargoStationRequestedDrone(CargoStation.this);
            }
        };
    }


    /**
     * Takes one mineral. If no output is empty, it puts the mineral back so nothing is lost.
     * Otherwise it reports the mineral as delivered clean, turns it into junk, places it on the
     * output, and triggers any stuck minerals.
     */
    private void checkToUnload() {
        if (mineralContainer.isEmpty()) return;
        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;
        OutputWpPair outputWpPair = outputManagerFiltered.getNextEmpty();
        if (outputWpPair == null) {
            mineralContainer.put(mineral);
            return;
        }
        Scenario.getInstance().eventController.onMineralDeliveredClean(mineral);
        mineral.setType(MineralType.JUNK);
        objectsLayer.mineralsManager.placeMineral(mineral, outputWpPair);
        triggerStuckMinerals();
    }


    @Override
    public boolean isMineralOutputAllowed(WayPoint wpIn, WayPoint wpOut) {
        GameObject go = wpOut.getOwner();
        if (go instanceof Belt) {
            Belt belt = (Belt) go;
            if (getAdjacent(belt.startDirection) != go) return false;
        }
        if (go instanceof AbstractProductionBuilding) return false;
        return true;
    }



    @Override
    public void moveInActionMode() {
        super.moveInActionMode();
        repeatCheckToUnload.move();
        mineralContainer.move();
        repeatRequestDrone.move();
    }


    @Override
    public void move() {
        super.move();
        moveParticleCountDown();
        moveIndicator();
    }


    private void moveIndicator() {
        // Each move closes 10% of the gap. For example, easing from 0 toward -π gives about
        // -0.314, then -0.597.
        double kSpring = 0.1;
        iAngle += kSpring * (iTargetAngle - iAngle);
    }


    private void moveParticleCountDown() {
        if (particleCountDown > 0) particleCountDown--;
    }


    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        outputManagerFiltered.updateByConnectedWayPoint(wayPoints);
        outputManagerFiltered.filterOutputBySingleDirection();
        repeatCheckToUnload.resetCountDown();
        particleCountDown = 0;
        simplifiedMechanics = SettingsManager.getInstance().simplifiedMechanics;
        repeatRequestDrone.resetCountDown();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        mineralContainer.clear();
        indicatorState = true;
    }


    /**
     * Unlike a stored mineral, a delivered one is removed through the minerals manager and sets
     * the indicator to false.
     */
    private void deliverMineral(Mineral mineral) {
        eatMineral(mineral);
        objectsLayer.pollutionManager.onMineralDelivered(this, mineral);
        Scenario.getInstance().eventController.onMineralDelivered(mineral);
        objectsLayer.mineralsManager.onMineralKilled(mineral);
        launchIndicator(false);
    }


    @Override
    protected void initType() {
        type = BuildingType.CARGO_STATION;
    }


    private void updateFilterPossibleMinerals() {
        filterPossibleMinerals.clear();

        // first entry stands for "no filter"
        filterPossibleMinerals.add(MineralType.FAKE_NO_FILTER);

        for (int type : objectsLayer.mineralsManager.possibleMinerals) {
            filterPossibleMinerals.add(type);
        }
        filterPossibleMinerals.add(MineralType.FAKE_FORBIDDEN);
    }


    @Override
    public void applyMineralChange(int mineralType) {
        if (mineralType == MineralType.FAKE_NO_FILTER) {
            setFilterMineralType(-1);
            return;
        }
        setFilterMineralType(mineralType);
    }


    @Override
    public void saveTo(NodeYio<String, String> rootNode) {
        super.saveTo(rootNode);
        rootNode.addChild("filter_type", filterMineralType);
    }


    @Override
    public void loadFrom(NodeYio<String, String> rootNode) {
        super.loadFrom(rootNode);
        NodeYio<String, String> filterNode = rootNode.getChild("filter_type");
        if (filterNode.getValue() == null) {
            setFilterMineralType(-1);
        } else {
            setFilterMineralType(filterNode.getIntValue());
        }
    }


    @Override
    public String encode() {
        String superInfo = super.encode();
        return superInfo + filterMineralType;
    }


    @Override
    public void decode(String infoString) {
        super.decode(infoString);
        String[] split = infoString.split(" ");
        if (split.length > 5) {
            setFilterMineralType(Integer.valueOf(split[5]));
        }
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        return filterPossibleMinerals;
    }


    @Override
    public GameObject createCopy(Cell cell) {
        CargoStation building = (CargoStation) super.createCopy(cell);
        building.setFilterMineralType(filterMineralType);
        return building;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint receiverWayPoint) {
        if (!isEnabled()) return false; // can't receive minerals when disabled

        if (filterMineralType != -1 && mineral.type != filterMineralType) {
            if (simplifiedMechanics) {
                eatMineral(mineral);
                return true;
            }
            return false;
        }

        if (outputManagerFiltered.hasAnyOutput() && !mineralContainer.isFull()) {
            eatMineral(mineral);
            mineralContainer.put(mineral);
            launchIndicator(true);
            return true;
        }

        deliverMineral(mineral);
        return true;
    }


    /**
     * true marks a stored mineral and false a delivered one; each call starts another half-turn of
     * the indicator.
     */
    private void launchIndicator(boolean b) {
        indicatorState = b;
        iTargetAngle -= Math.PI;
    }


    public void setFilterMineralType(int filterMineralType) {
        this.filterMineralType = filterMineralType;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderCargoStation;
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "cargo_station";
    }
}
