/*
 * Shows which object occupies each cell. For every cell in the field that holds an object, it
 * draws a small circle at the cell's centre and a thin black line from there to the object's own
 * position, so cells sharing one object show lines meeting at that object's position. Sizes are
 * fractions of screen width fixed at construction.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderFieldConnections extends GameRender{

    private TextureRegion blackPixel;
    private double thickness;
    private CellField cellField;
    private GameObject object;
    private Storage3xTexture beltCircleTexture;
    private final float circleSize;


    public RenderFieldConnections() {
        thickness = 0.002 * GraphicsYio.width;
        // On a screen 1080 pixels wide, the line is 2.16 thick and the circle size is 3.24.
        circleSize = 0.003f * GraphicsYio.width;
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        beltCircleTexture = new Storage3xTexture(atlasLoader, "belt_circle.png");
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.fieldConnections) return;

        cellField = gameController.cellField;

        // Every column i and row j of the matrix is visited, so the cost grows with field area
        // even when few cells are occupied.
        for (int i = 0; i < cellField.width; i++) {
            for (int j = 0; j < cellField.height; j++) {
                renderCell(cellField.matrix[i][j]);
            }
        }
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
    }


    private void renderCell(Cell cell) {
        // Empty cells draw nothing.
        if (!cell.hasObject()) return;

        // Half the cell size is added to the cell's position on both axes to reach the point used
        // as the cell centre for both the circle and the line.
        GraphicsYio.drawFromCenter(
                batchMovable,
                beltCircleTexture.getTexture(getCurrentZoomQuality()),
                cell.getPosition().x + cellField.cellSize / 2,
                cell.getPosition().y + cellField.cellSize / 2,
                circleSize
        );

        // A single field is reused for each cell's object and overwritten on every call.
        object = cell.getObject();

        GraphicsYio.drawLine(
                batchMovable,
                blackPixel,
                cell.getPosition().x + cellField.cellSize / 2,
                cell.getPosition().y + cellField.cellSize / 2,
                object.position.x,
                object.position.y,
                thickness
        );
    }
}
