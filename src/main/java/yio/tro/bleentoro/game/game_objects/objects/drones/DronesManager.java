/*
 * Keeps the active cargo drones and takes them from, and returns them to, an object pool. When a
 * cargo station asks for a drone, one is sized, pushed outward from the layer's center past the
 * bounds check, and aimed at the station. Each action-mode tick moves every drone, and finished
 * drones are swept out by a repeat after the move loop. Entering build mode returns every drone to
 * the pool.
 */
package yio.tro.bleentoro.game.game_objects.objects.drones;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.CargoStation;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class DronesManager {

    public ArrayList<CargoDrone> drones;
    ObjectsLayer objectsLayer;
    RepeatYio<DronesManager> repeatRemoveDrones;
    ObjectPoolYio<CargoDrone> poolDrones;

    PointYio tempPoint;


    public DronesManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        drones = new ArrayList<>();
        tempPoint = new PointYio();
        initPools();
        initRepeats();
    }


    private void initRepeats() {
        // Finished drones are swept out through this repeat, which moveInActionMode drives.
        repeatRemoveDrones = new RepeatYio<DronesManager>(this, 300) {
            @Override
            public void performAction() {
                parent.checkToRemoveDrones();
            }
        };
    }


    private void initPools() {
        poolDrones = new ObjectPoolYio<CargoDrone>() {
            @Override
            public CargoDrone makeNewObject() {
                return new CargoDrone(DronesManager.this);
            }
        };
    }


    public void onCargoStationRequestedDrone(CargoStation cargoStation) {
        CargoDrone drone = getFreshDrone();
        // The radius is 1.5% of screen width. The position is set first so that the spawn point is
        // recorded before setTarget aims the drone at the station.
        drone.setRadius(GraphicsYio.width * 0.015f);
        updateTempPointForNewDrone(cargoStation.position);
        drone.setPosition(tempPoint);
        drone.setTarget(cargoStation.position);
    }


    private void checkToRemoveDrones() {
        if (drones.size() == 0) return;

        CargoDrone cargoDrone;
        // Walks backward so that removing an entry doesn't shift the ones still to be checked.
        for (int i = drones.size() - 1; i >= 0; i--) {
            cargoDrone = drones.get(i);

            if (!cargoDrone.isReadyToDie()) continue;

            removeDrone(cargoDrone);
        }
    }


    private void updateTempPointForNewDrone(PointYio basePoint) {
        tempPoint.setBy(basePoint);
        // Steps outward along the line from the layer's geometrical center through the station, 5%
        // of screen width at a time, until isPointInsideBounds with a -0.15 width margin reports
        // false.
        double angle = objectsLayer.geometricalCenter.angleTo(tempPoint);

        while (objectsLayer.gameController.isPointInsideBounds(tempPoint, -0.15f * GraphicsYio.width)) {
            tempPoint.relocateRadial(GraphicsYio.width * 0.05f, angle);
        }
    }


    public void removeDrone(CargoDrone cargoDrone) {
        // Returns the drone to the pool and drops it from the active list.
        poolDrones.addWithCheck(cargoDrone);
        drones.remove(cargoDrone);
    }


    public void clearDrones() {
        // Removes the first entry each time until the list is empty.
        while (drones.size() > 0) {
            removeDrone(drones.get(0));
        }
    }


    public CargoDrone getFreshDrone() {
        CargoDrone freshDrone = poolDrones.getNext();
        drones.add(freshDrone);
        return freshDrone;
    }


    public void onBuildMode() {
        clearDrones();
    }


    public void onActionMode() {

    }


    public void moveInActionMode() {
        moveDrones();
        repeatRemoveDrones.move();
    }


    private void moveDrones() {
        // Drones are only moved here; removal is left to the repeat, so the list is not changed
        // during this loop.
        for (CargoDrone drone : drones) {
            drone.move();
        }
    }

}
