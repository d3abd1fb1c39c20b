/*
 * Rebuilds the list of cells that carry a resource by clearing it and then scanning the whole
 * matrix, column by column. The list only reflects the cells after updateFields runs, which
 * CellField calls after re-rendering the ground.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import java.util.ArrayList;

public class ResourceFieldsManager {

    CellField cellField;
    public ArrayList<Cell> resourceFields;


    public ResourceFieldsManager(CellField cellField) {
        this.cellField = cellField;
        resourceFields = new ArrayList<>();
    }


    public void updateFields() {
        resourceFields.clear();

        Cell cell;
        for (int i = 0; i< cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                cell = cellField.matrix[i][j];
                if (cell.hasResource()) {
                    resourceFields.add(cell);
                }
            }
        }
    }
}
