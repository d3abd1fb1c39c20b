/*
 * Overlays a faint mineral icon on each free resource-field cell near the camera view, showing
 * which resource that deposit yields. It runs only at graphics quality 1 or higher, at a
 * viewZoomLevel of 0.5 or less, and once a cell field exists.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderHighlightedResources extends GameRender{

    private RectangleYio frame;
    private float visibilityOffset;
    private PointYio position;
    private float cellSize;


    public RenderHighlightedResources() {
        // Cells up to 10% of the screen width beyond the camera frame still count as visible.
        visibilityOffset = GraphicsYio.width * 0.1f;
    }


    /**
     * Icons are borrowed from RenderMinerals, so this render loads no textures of its own.
     */
    @Override
    protected void loadTextures() {

    }


    @Override
    public void render() {
        if (SettingsManager.getInstance().graphicsQuality < 1) return;

        if (gameController.cameraController.viewZoomLevel > 0.5f) return;

        if (gameController.cellField == null) return;

        GraphicsYio.setBatchAlpha(batchMovable, 0.35);

        cellSize = gameController.cellField.cellSize;

        for (Cell cell : gameController.cellField.resourceFieldsManager.resourceFields) {

            // Cells that already hold an object get no hint.
            if (cell.hasObject()) continue;

            position = cell.getPosition();

            if (!isCellVisible()) continue;

            // Half a cell is added on each axis to move from the cell's corner to its center, and
            // the size argument is a quarter cell.
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(cell.resourceType, getCurrentZoomQuality()),
                    position.x + cellSize / 2,
                    position.y + cellSize / 2,
                    cellSize / 4f
            );
        }

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private boolean isCellVisible() {
        frame = gameController.cameraController.getFrame();
        // Example: with frame x 100, width 200 and offset 20, a cell at x 321 lies past 320 and is
        // skipped, while one at x 320 passes this test.
        if (position.x > frame.x + frame.width + visibilityOffset) return false;
        if (position.x + cellSize < frame.x - visibilityOffset) return false;
        if (position.y > frame.y + frame.height + visibilityOffset) return false;
        if (position.y + cellSize < frame.y - visibilityOffset) return false;
        return true;
    }


    @Override
    protected void disposeTextures() {

    }
}
