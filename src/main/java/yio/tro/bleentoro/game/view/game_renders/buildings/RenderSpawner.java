/*
 * Draws a spawner in two passes. The main pass draws its base texture rotated about its view
 * position. The roof pass overlays the mineral it produces at a quarter of its viewWidth. Each
 * pass first casts the building into the spawner field, which the private helpers then read, so
 * that assignment must come before either helper runs.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Spawner;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSpawner extends GameRenderBuilding{

    private Spawner spawner;
    private Storage3xTexture spawnerTexture;


    @Override
    public void renderRoof(Building building) {
        spawner = (Spawner) building;
        renderMineral();
    }


    @Override
    public void renderMain(Building building) {
        spawner = (Spawner) building;
        renderBase();
    }


    private void renderMineral() {
        // The mineral icon is drawn only at zoom quality 1 or higher. Below that, the roof pass
        // draws nothing.
        if (getCurrentZoomQuality() < 1) return;
        GameRendersList.getInstance().renderMinerals.renderMineral(
                spawner.mineralType,
                spawner.mineralPosition,
                spawner.viewWidth / 4
        );
    }


    private void renderBase() {
        // The base is drawn with a single size, viewWidth, turned by viewAngle around
        // viewPosition. The texture level is chosen by the current zoom quality.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                spawnerTexture.getTexture(getCurrentZoomQuality()),
                spawner.viewPosition.x,
                spawner.viewPosition.y,
                spawner.viewWidth,
                spawner.viewAngle
        );
    }

    @Override
    protected void loadTextures() {
        spawnerTexture = new Storage3xTexture(atlasLoader, "spawner.png");
    }

    @Override
    protected void disposeTextures() {

    }
}
