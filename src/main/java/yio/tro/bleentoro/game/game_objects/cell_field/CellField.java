/*
 * Builds and owns the grid of cells, sized to fit the game bounds and centred within them, and
 * turns touches into object or cell selection. The constructor order matters: cellSize comes from
 * the screen width, then initSize, initPosition and createMatrix each use what the step before
 * computed. A tap first goes to the object on the touched cell and only then selects the cell,
 * while touch down and up drive the selection controller's touch factor unless the objects layer
 * is in action mode. removeFloor and onResourceFieldsUpdated both re-render the ground and rebuild
 * the resource list.
 */
package yio.tro.bleentoro.game.game_objects.cell_field;

import java.lang.reflect.Array;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.TouchableYio;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class CellField implements TouchableYio {

    GameController gameController;
    public int width, height; // matrix dimensions
    public float cellSize;
    public Cell[][] matrix;
    RectangleYio position;
    FieldSelectionController selectionController;
    public FieldWayFinder wayFinder;
    public ResourceFieldsManager resourceFieldsManager;


    public CellField(GameController gameController) {
        this.gameController = gameController;

        // Each cell side is 5% of the screen width, so 20 cells span one screen width.
        cellSize = 0.05f * GraphicsYio.width;
        selectionController = new FieldSelectionController(this);
        wayFinder = new FieldWayFinder(this);
        resourceFieldsManager = new ResourceFieldsManager(this);

        initSize();
        initPosition();
        createMatrix();
    }


    private void initSize() {
        // The count is rounded down to an even number. For example, with boundWidth 1049 and
        // cellSize 50, 1050 / 50 gives 21, which becomes 20.
        width = (int)((gameController.boundWidth + 1) / cellSize);
        while (width % 2 != 0) width--;
        height = (int)((gameController.boundHeight + 1) / cellSize);
        while (height % 2 != 0) height--;
    }


    private void initPosition() {
        position = new RectangleYio();
        position.width = width * cellSize;
        position.height = height * cellSize;
        // The space left over from the bounds is split equally on both sides, which centres the
        // grid.
        position.x = (gameController.boundWidth - position.width) / 2;
        position.y = (gameController.boundHeight - position.height) / 2;
    }


    public void createMatrix() {
        int[] dims = new int[] {width, height};
        // This builds a width-by-height array indexed [i][j], where i is the column along x and j
        // is the row along y.
        matrix = (Cell[][]) Array.newInstance(Cell.class, dims);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                matrix[i][j] = new Cell(this, i, j);
                matrix[i][j].setPosition(position.x + i * cellSize, position.y + j * cellSize);
            }
        }

        // Neighbours are linked in a separate pass because each lookup reads the matrix, which
        // must first be full.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                matrix[i][j].updateNearbyCells();
            }
        }
    }


    /**
     * Indices outside the grid give null instead of throwing.
     */
    public Cell getCell(int i, int j) {
        if (i < 0 || j < 0 || i >= width || j >= height) return null;
        return matrix[i][j];
    }


    public void move() {
        selectionController.move();
    }


    public Cell getCellByPoint(PointYio touchPoint) {
        float relativeX = touchPoint.x - position.x;
        float relativeY = touchPoint.y - position.y;

        // floor is used rather than a cast so that points left of or below the grid map to
        // negative indices and so to null. For example, relativeX -10 with cellSize 50 gives
        // floor(-0.2) = -1, whereas a cast would give 0 and pick an edge cell.
        return getCell((int) Math.floor(relativeX / cellSize), (int) Math.floor(relativeY / cellSize));
    }


    public RectangleYio getPosition() {
        return position;
    }


    @Override
    public boolean touchDown(PointYio touchPoint) {
        // The method returns false in every case, so the field never consumes the touch.
        if (gameController.objectsLayer.actionMode) return false;

        selectionController.onTouchDown();

        return false;
    }


    public void onClick(PointYio touchPoint) {
        Cell target = getCellByPoint(touchPoint);
        if (target == null) return;

        printDebugInfoAboutTouchedCell(target);

        // When the cell holds an object, the tap selects or deselects that object. Cell selection
        // still happens only if object.select() returns false.
        if (checkForObjectTouch(target)) return;

        tryToSelectCell(target);
    }


    private boolean checkForObjectTouch(Cell target) {
        if (!target.hasObject()) return false;

        gameController.cameraController.forgetAboutLastTap();

        GameObject object = target.getObject();
        if (!object.isSelected())
            return object.select();
        else{
            gameController.objectsLayer.deselect();
            return true;
        }
    }


    private void printDebugInfoAboutTouchedCell(Cell target) {
        if (!DebugFlags.showTouchedCell) return;

        System.out.println();
        System.out.println("touched " + target);

        if (target.hasObject())
            System.out.println("object = " + target.getObject());
    }


    /**
     * While some object is selected, or when the cell is inactive, the tap deselects instead of
     * selecting the cell.
     */
    private void tryToSelectCell(Cell target) {
        if (gameController.objectsLayer.selectedObject == null  &&  target.canBeSelected()){
            target.select(Cell.SELECTION_NORMAL);
        }else{
            gameController.objectsLayer.deselect();
        }
    }


    public FieldSelectionController getSelectionController() {
        return selectionController;
    }


    @Override
    public boolean touchDrag(PointYio touchPoint) {
        if (gameController.objectsLayer.actionMode) {
        }

        return false;
    }


    @Override
    public boolean touchUp(PointYio touchPoint) {
        if (gameController.objectsLayer.actionMode) return false;

        selectionController.onTouchUp();

        return false;
    }


    /**
     * Every cell that holds neither an object nor a resource is deactivated, and then the ground
     * is redrawn and the resource list rebuilt.
     */
    public void removeFloor() {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                Cell cell = matrix[i][j];
                if (cell.hasObject() || cell.hasResource()) continue;
                cell.setActive(false);
            }
        }

        gameController.yioGdxGame.gameView.groundCacheManager.renderAllBlocks();
        resourceFieldsManager.updateFields();
    }


    /**
     * Both indices are always in range, so this never returns null.
     */
    public Cell getRandomCell() {
        return getCell(
                YioGdxGame.random.nextInt(width),
                YioGdxGame.random.nextInt(height)
        );
    }


    public void onDestroy() {
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                matrix[i][j].onDestroy();
            }
        }
    }


    public void onResourceFieldsUpdated() {
        gameController.yioGdxGame.gameView.groundCacheManager.renderAllBlocks();
        resourceFieldsManager.updateFields();
    }
}
