/*
 * Registry of all rails and wagons that owns the helpers for linking, path finding, the route
 * graph, random destinations and automatic routes. It listens to game mode changes: entering
 * action mode rebuilds the route graph, and build mode is passed on to every wagon. Rails report
 * disconnections and shape changes here, and this class removes the owners, wagons, stations and
 * isolated neighbours that depend on them. Station removal also passes through here so wagons are
 * told and the rail's station reference is cleared.
 */
package yio.tro.bleentoro.game.game_objects.objects.railway;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.ActionModeListener;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.RailwayStation;

public class RailwayModel implements ActionModeListener {

    ObjectsLayer objectsLayer;
    public ArrayList<Railway> railways;
    public ArrayList<Wagon> wagons;
    public RailLinker railLinker;
    public RailPathFinder railPathFinder;
    public SrGraph srGraph;
    /**
     * Filled by prepareForCopyingToClipboard. Each station maps to the rail carrying it and each
     * wagon to its home rail.
     */
    public HashMap<GameObject, Railway> backupMap;
    RandomWayRepeater randomWayRepeater;
    public AutomaticRouteFinder automaticRouteFinder;


    public RailwayModel(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;

        objectsLayer.gameController.addModeListener(this);
        railways = new ArrayList<>();
        wagons = new ArrayList<>();
        railLinker = new RailLinker(this);
        railPathFinder = new RailPathFinder(this);
        srGraph = new SrGraph(this);
        backupMap = new HashMap<>();
        randomWayRepeater = new RandomWayRepeater(this);
        automaticRouteFinder = new AutomaticRouteFinder(this);
    }


    @Override
    public void onApplyActionModePhaseOne() {
        // The graph is rebuilt from scratch each time action mode starts, so it reflects the
        // current rails.
        srGraph.buildGraph();
    }


    @Override
    public void onApplyActionModePhaseTwo() {

    }


    @Override
    public void onApplyActionModePhaseThree() {

    }


    @Override
    public void onApplyBuildMode() {
        for (Wagon wagon : wagons) {
            wagon.onApplyBuildMode();
        }
    }


    /**
     * The rail has already told its neighbours, so a neighbour whose only link was this rail now
     * has an empty list and is removed in the loop below.
     */
    public void onRailwayDisconnected(Railway rail) { // called when rail disconnects from cell
        if (rail.isOwned()) {
            objectsLayer.removeObject(rail.owner);
        }
        if (rail.hasRailwayStation()) {
            rail.railwayStation.setModifiable(true);
            objectsLayer.removeObject(rail.railwayStation);
        }
        // now remove adjacent rails that are left without links
        Cell cell = rail.getConnection();
        for (int i = 0; i < 4; i++) {
            Cell adjCell = cell.getAdjacentCell(i);
            if (adjCell == null) continue;
            if (!adjCell.hasObject()) continue;
            GameObject adjObject = adjCell.getObject();
            if (!(adjObject instanceof Railway)) continue;
            Railway adjRail = (Railway) adjObject;
            if (adjRail.linkedObjects.size() == 0) objectsLayer.removeObject(adjRail);
        }
    }


    /**
     * Returns true if the object was found in the rail or wagon lists, or as a station attached to
     * some rail. For a station, the rail's reference is cleared before wagons are notified.
     */
    public boolean removeObjectFromArrays(GameObject gameObject) {
        if (Yio.removeByIterator(railways, gameObject)) {
            Railway removingRailway = (Railway) gameObject;
            if (removingRailway.hasRailwayStation()) {
                onRailwayStationRemoved(removingRailway.railwayStation);
            }
            return true;
        }

        if (Yio.removeByIterator(wagons, gameObject)) return true;

        if (gameObject instanceof RailwayStation) {
            for (Railway railway : railways) {
                if (railway.railwayStation != gameObject) continue;

                railway.setRailwayStation(null);
                onRailwayStationRemoved((RailwayStation) gameObject);
                return true;
            }
        }

        return false;
    }


    public void onStationDisconnected(RailwayStation targetStation) {
        onRailwayStationRemoved(targetStation);
    }


    /**
     * Wagons are notified first. Then only the first rail holding this station has its reference
     * cleared.
     */
    public void onRailwayStationRemoved(RailwayStation station) {
        for (Wagon wagon : wagons) {
            wagon.onRailwayStationRemoved(station);
        }

        for (Railway railway : railways) {
            if (railway.railwayStation != station) continue;

            railway.setRailwayStation(null);
            break;
        }
    }


    void onRailwayViewTypeUpdated(Railway rail) {
        // remove wagons whose rail is no longer valid for them
        for (int i = wagons.size() - 1; i >= 0; i--) {
            Wagon wagon = wagons.get(i);
            if (wagon.currentRail != rail) continue;
            if (!Wagon.isRailwayValidForSpawnPlace(rail)){
                objectsLayer.removeObject(wagon);
            }
        }

        // remove the station if its rail is no longer valid
        if (!rail.hasRailwayStation()) return;
        if (rail.getRailwayStation().isRailwayValid()) return;

        objectsLayer.removeObject(rail.getRailwayStation());
    }


    public void moveInActionMode() {
        for (Wagon wagon : wagons) {
            wagon.moveInActionMode();
        }
    }


    /**
     * Wagons first look for automatic routes. The backup map is then rebuilt from scratch with
     * each station's rail and each wagon's home rail.
     */
    public void prepareForCopyingToClipboard() {
        for (Wagon wagon : wagons) {
            wagon.checkToFindAutomaticRoute();
        }

        backupMap.clear();

        for (Railway railway : railways) {
            if (!railway.hasRailwayStation()) continue;

            backupMap.put(railway.getRailwayStation(), railway);
        }

        for (Wagon wagon : wagons) {
            backupMap.put(wagon, wagon.homeRailway);
        }
    }


    public void move() {
        for (Wagon wagon : wagons) {
            wagon.move();
        }
    }
}
