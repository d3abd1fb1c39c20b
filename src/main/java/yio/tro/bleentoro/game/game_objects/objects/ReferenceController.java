/*
 * Handles how objects meet the cell grid: it tells neighbours about a new connection, and detaches
 * a removed object from the cells it occupies.
 */
package yio.tro.bleentoro.game.game_objects.objects;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class ReferenceController {

    ObjectsLayer objectsLayer;


    public ReferenceController(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
    }


    /**
     * Checks the four adjacent cells of startCell and notifies each object found there. A null
     * start cell or a missing neighbour is skipped.
     */
    public void onObjectConnected(Cell startCell, GameObject gameObject) {
        if (startCell == null) return;
        for (int i = 0; i < 4; i++) {
            Cell adjacentCell = startCell.getAdjacentCell(i);
            if (adjacentCell == null) continue;
            if (adjacentCell.hasObject()) {
                adjacentCell.getObject().onObjectConnectedToNearbyCell(gameObject);
            }
        }
    }


    /**
     * The cells are freed before the object's own disconnect callback runs.
     */
    public void onObjectRemoved(GameObject gameObject) {
        for (Cell cell : gameObject.getConnectedCells()) {
            cell.resetObject();
        }
        gameObject.onThisDisconnected();
    }
}
