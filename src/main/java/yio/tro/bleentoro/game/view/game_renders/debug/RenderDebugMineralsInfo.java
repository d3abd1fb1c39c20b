/*
 * When the minerals debug toggle is on, marks every mineral with a square centred on its position,
 * sized from its view width. Active minerals are drawn first, then stopped ones. A mineral is
 * black where its go flag is set and red otherwise.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderDebugMineralsInfo extends GameRender{

    private ObjectsLayer objectsLayer;
    private MineralsManager mineralsManager;
    private TextureRegion blackPixel, redPixel;
    private Storage3xTexture circleTexture;


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        circleTexture = new Storage3xTexture(atlasLoader, "belt_circle.png");
    }

    @Override
    public void render() {
        if (!SceneDebugModalMenu.mineralsInfo) return;

        objectsLayer = gameController.objectsLayer;
        // The manager is taken fresh each frame from the current objects layer.
        mineralsManager = objectsLayer.mineralsManager;

        for (Mineral mineral : mineralsManager.activeMinerals) {
            renderSingleMineral(mineral);
        }

        for (Mineral mineral : mineralsManager.stoppedMinerals) {
            renderSingleMineral(mineral);
        }
    }


    private void renderSingleMineral(Mineral mineral) {
        // Half of viewWidth is passed as the size, so the square scales with the mineral's drawn
        // width.
        GraphicsYio.drawFromCenter(batchMovable, getMineralTexture(mineral), mineral.position.x, mineral.position.y, mineral.viewWidth / 2);
    }


    /**
     * The colour depends only on the go flag, not on which list the mineral came from, so a
     * mineral in the stopped list still shows black if go is set.
     */
    private TextureRegion getMineralTexture(Mineral mineral) {
        if (mineral.go) return blackPixel;
        return redPixel;
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        redPixel.getTexture().dispose();
    }
}
