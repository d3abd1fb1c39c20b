/*
 * While a wagon is being placed through the add-wagon touch mode, fills the wagon's connection
 * cell with a green or red pixel, depending on whether TmAddWagon accepts that cell. It then has
 * renderRailwaySystem draw the wagon itself.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddWagon;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderBuildingWagon extends GameRender {

    Wagon wagon;
    private Cell connection;
    private CellField cellField;
    private TextureRegion greenPixel;
    private TextureRegion redPixel;


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("game/construction/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    @Override
    public void render() {
        wagon = TouchMode.tmAddWagon.getWagon();
        // When no wagon is being placed, nothing is drawn.
        if (wagon == null) return;
        renderValidCells(wagon);
        GameRendersList.getInstance().renderRailwaySystem.renderSingleWagon(wagon);
    }


    @Override
    protected void disposeTextures() {
        // Disposes the Texture behind each region, since a TextureRegion holds no GPU resource of
        // its own.
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }


    public void renderValidCells(Wagon wagon) {
        cellField = gameController.cellField;
        connection = wagon.getConnection();
        // A wagon with no connection cell gets no highlight, but render still draws the wagon.
        if (connection == null) return;
        // The pixel texture is stretched over a cellSize by cellSize square starting at the cell's
        // position.
        batchMovable.draw(getCellTexture(connection), connection.getPosition().x, connection.getPosition().y, cellField.cellSize, cellField.cellSize);
    }


    private TextureRegion getCellTexture(Cell connection) {
        if (TmAddWagon.isWagonInValidPlace(connection)) return greenPixel;
        return redPixel;
    }
}
