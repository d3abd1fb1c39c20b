/*
 * When the electric-circuit debug toggle is on, draws a red arrow from each wire to every object
 * linked to it. The arrows come from the shared way-graph render's arrow drawing, and the line
 * thickness is fixed at construction as a fraction of screen width.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.wires.Wire;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderDebugElectricCircuit extends GameRender {

    private ObjectsLayer objectsLayer;
    private TextureRegion blackPixel, redPixel;
    private final double thickness;


    public RenderDebugElectricCircuit() {
        // Example: on a screen 1080 pixels wide this gives a thickness of 3.24.
        thickness = 0.003 * GraphicsYio.width;
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.electricCircuit) return;

        // The objects layer is re-read on every frame, so the overlay follows whatever level is
        // currently loaded.
        objectsLayer = gameController.objectsLayer;
        for (Wire wire : objectsLayer.wiresManager.wires) {
            renderSingleWire(wire);
        }
    }


    private void renderSingleWire(Wire wire) {
        for (GameObject goCurrent : wire.linkedObjects) {
            // Each arrow starts at the wire's position and ends at the linked object's position.
            GameRendersList.getInstance().renderWayGraph.drawArrowLine(batchMovable, redPixel, wire.position, goCurrent.position, thickness);
        }
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        redPixel.getTexture().dispose();
    }
}
