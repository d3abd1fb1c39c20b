/*
 * Rebuilds the links between way points whenever action mode starts. First it resets the way
 * points of every mineral-parsing object found on the cell grid. Then, for each belt, building and
 * railway, it connects each way point to every neighbour it has in the four directions. The reset
 * must come first so the links are built from a clean state.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.MineralParsingObject;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;

public class WayGraphBuilder {

    private final ObjectsLayer objectsLayer;
    private ArrayList<Belt> belts;


    public WayGraphBuilder(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
    }


    /**
     * Belts are processed first, then buildings, then railways.
     */
    void buildWayPoints() {
        begin();

        for (Belt belt : objectsLayer.belts) {
            processMineralParsingObject(belt);
        }

        for (Building building : objectsLayer.buildings) {
            processMineralParsingObject(building);
        }

        for (Railway railway : objectsLayer.railwayModel.railways) {
            processMineralParsingObject(railway);
        }
    }


    /**
     * A missing neighbour in any of the four directions is skipped.
     */
    private void processMineralParsingObject(MineralParsingObject obj) {
        for (WayPoint wayPoint : obj.getWayPoints()) {
            for (int i = 0; i < 4; i++) {
                WayPoint adjacent = wayPoint.getAdjacent(i);
                if (adjacent == null) continue;
                wayPoint.connect(adjacent);
            }
        }
    }


    private void begin() {
        belts = objectsLayer.belts;
        clear();
    }


    /**
     * Scans the whole matrix, indexed [x][y] over width and height. Cells without an object, or
     * whose object is not a MineralParsingObject, are skipped.
     */
    private void clear() {
        CellField cf = objectsLayer.getCellField();
        for (int i = 0; i < cf.width; i++) {
            for (int j = 0; j < cf.height; j++) {
                Cell cell = cf.matrix[i][j];
                if (!cell.hasObject()) continue;
                GameObject gameObject = cell.getObject();
                if (!(gameObject instanceof MineralParsingObject)) continue;
                MineralParsingObject parsingObject = (MineralParsingObject) gameObject;
                parsingObject.resetWayPoints();
            }
        }
    }

}
