/*
 * Draws the graph that liquid impulses follow. Every impulse way point of the pipe connection
 * system gets a circle at its position and a black arrow to each of its next points, so the
 * direction between points is visible. The objects layer, pipe manager and connection system are
 * looked up again on every frame.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.pipes.ImpulseWayPoint;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeConnectionSystem;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderImpulseWayGraph extends GameRender {

    private TextureRegion blackPixel, redPixel;
    private final double thickness;
    private ObjectsLayer objectsLayer;
    private PipeManager pipeManager;
    private PipeConnectionSystem pipeConnectionSystem;
    private Storage3xTexture beltCircleTexture;
    private final float circleSize;


    public RenderImpulseWayGraph() {
        thickness = 0.003 * GraphicsYio.width;
        // On a screen 1080 pixels wide, the circle size is 4.32 and the arrow thickness is 3.24.
        circleSize = 0.004f * GraphicsYio.width;
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        beltCircleTexture = new Storage3xTexture(atlasLoader, "belt_circle.png");
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.impulseWayGraph) return;

        objectsLayer = gameController.objectsLayer;
        pipeManager = objectsLayer.pipeManager;
        // The chain is walked on every frame, so a replaced connection system is picked up without
        // extra work.
        pipeConnectionSystem = pipeManager.getPipeConnectionSystem();

        for (ImpulseWayPoint wayPoint : pipeConnectionSystem.impulseWayPoints) {
            renderWayPoint(wayPoint);
        }
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        redPixel.getTexture().dispose();
    }


    private void renderWayPoint(ImpulseWayPoint wayPoint) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                getWayPointTexture(wayPoint),
                wayPoint.getPosition().x,
                wayPoint.getPosition().y,
                circleSize
        );

        // A point with no next points shows only its circle. Two points that list each other get
        // two opposite arrows on the same segment.
        for (ImpulseWayPoint next : wayPoint.nextPoints) {
            GameRendersList.getInstance().renderWayGraph.drawArrowLine(batchMovable, blackPixel, wayPoint.getPosition(), next.getPosition(), thickness);
        }
    }


    /**
     * Picks the circle texture that matches the current zoom quality.
     */
    private TextureRegion getWayPointTexture(ImpulseWayPoint wayPoint) {
        return beltCircleTexture.getTexture(getCurrentZoomQuality());
    }

}
