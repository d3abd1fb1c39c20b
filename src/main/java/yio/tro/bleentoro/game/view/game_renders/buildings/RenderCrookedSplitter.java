/*
 * Draws a crooked splitter as one rotated texture in the main pass and draws nothing in the roof
 * pass. renderDebug can overlay a marker on the splitter's connection cell.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.CrookedSplitter;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderCrookedSplitter extends GameRenderBuilding{


    private Storage3xTexture main;
    private CrookedSplitter crookedSplitter;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        crookedSplitter = (CrookedSplitter) building;
        renderBuilding(crookedSplitter, main);
    }


    /**
     * Draws a quarter-opacity black square centered in the connection cell, at position plus half
     * the cell size on each axis. It reads the crookedSplitter field, so renderMain must have set
     * that field first. A null connection draws nothing, but alpha is still reset to 1.
     */
    private void renderDebug() {
        GraphicsYio.setBatchAlpha(batchMovable, 0.25);
        Cell connection = crookedSplitter.getConnection();
        if (connection != null) {
            float cellSize = connection.getSize();
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    gameView.blackPixel,
                    connection.getPosition().x + cellSize/2,
                    connection.getPosition().y + cellSize/2,
                    cellSize/2
            );
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(
                atlasLoader,
                "crooked_splitter.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
