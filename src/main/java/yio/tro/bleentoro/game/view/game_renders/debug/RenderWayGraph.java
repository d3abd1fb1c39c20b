/*
 * Draws the mineral way graph as a debug overlay while the debug menu's flag is on. For every
 * visible belt, building and railway, each way point gets a dot. Each way point is also joined to
 * each of its next way points by a line with an arrow at its midpoint. A way point that is not
 * empty is marked with a red pixel, and an empty one with the belt circle texture at the current
 * zoom quality. Line thickness and dot size are fixed fractions of screen width, set once in the
 * constructor.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.game.game_objects.objects.railway.Railway;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderWayGraph extends GameRender{

    private TextureRegion redPixel;
    private TextureRegion blackPixel;
    private double thickness;
    private final float circleSize;
    private Storage3xTexture beltCircleTexture;
    private Storage3xTexture arrow3xTexture;
    private ObjectsLayer objectsLayer;
    private TextureRegion debugArrow;


    public RenderWayGraph() {
        // With a screen width of 1000 this gives a line thickness of 2 and a way point dot size of
        // 3.
        thickness = GraphicsYio.width * 0.002;
        circleSize = GraphicsYio.width * 0.003f;
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);

        beltCircleTexture = new Storage3xTexture(atlasLoader, "belt_circle.png");
        arrow3xTexture = new Storage3xTexture(atlasLoader, "arrow.png");

        debugArrow = GraphicsYio.loadTextureRegion("game/debug/arrow.png", false);
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.mineralWayGraph) return;

        // Read each frame, so the overlay follows the controller's current objects layer.
        objectsLayer = gameController.objectsLayer;

        // belts
        for (Belt belt : objectsLayer.belts) {
            // An object that reports itself as not visible is skipped along with all of its way
            // points.
            if (!belt.isVisible()) continue;

            for (WayPoint wayPoint : belt.getWayPoints()) {
                renderWayPoint(wayPoint);
            }
        }

        // buildings
        for (Building building : objectsLayer.buildings) {
            if (!building.isVisible()) continue;

            for (WayPoint wayPoint : building.getWayPoints()) {
                renderWayPoint(wayPoint);
            }
        }

        // railways
        for (Railway railway : objectsLayer.railwayModel.railways) {
            if (!railway.isVisible()) continue;

            for (WayPoint wayPoint : railway.getWayPoints()) {
                renderWayPoint(wayPoint);
            }
        }
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        redPixel.getTexture().dispose();
        debugArrow.getTexture().dispose();
    }


    private void renderWayPoint(WayPoint wayPoint) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                getWayPointTexture(wayPoint),
                wayPoint.getPosition().x,
                wayPoint.getPosition().y,
                circleSize
        );

        // One line is drawn for each next way point; a way point with none gets only its dot.
        for (WayPoint wayPoint1 : wayPoint.getNextWayPoints()) {
            drawArrowLine(
                    batchMovable,
                    blackPixel,
                    wayPoint.getPosition(),
                    wayPoint1.getPosition(),
                    thickness
            );
        }
    }


    private TextureRegion getWayPointTexture(WayPoint wayPoint) {
        if (!wayPoint.isEmpty()) return redPixel;

        return beltCircleTexture.getTexture(getCurrentZoomQuality());
    }


    /**
     * A shared scratch point for the arrow's midpoint, overwritten on each call instead of
     * allocated.
     */
    PointYio tempPoint = new PointYio();
    public void drawArrowLine(SpriteBatch batch, TextureRegion texture, PointYio A, PointYio B, double thickness) {
        GraphicsYio.drawLine(batch, texture, A, B, thickness);
        // The angle from A to B, so the midpoint arrow points toward the next way point.
        double angle = A.angleTo(B);

        // The segment's midpoint; the arrow is centered here, not at B.
        tempPoint.x = (A.x + B.x) / 2;
        tempPoint.y = (A.y + B.y) / 2;

        GraphicsYio.drawFromCenterRotated(
                batch,
                arrow3xTexture.getTexture(getCurrentZoomQuality()),
                tempPoint.x,
                tempPoint.y,
                GraphicsYio.width * 0.005f,
                angle
        );
    }


    /**
     * Draws the segment plus two barbs at B, each three line thicknesses long and turned 135
     * degrees either way from the A-to-B direction. For a segment pointing along +x, the barbs run
     * back up-left and down-left, forming an arrowhead at B.
     */
    private static void drawArrowLineByThreeLines(SpriteBatch batch, TextureRegion texture, PointYio A, PointYio B, double thickness) {
        GraphicsYio.drawLine(batch, texture, A, B, thickness);
        double angle = A.angleTo(B);

        GraphicsYio.drawLine(
                batch,
                texture,
                B.x,
                B.y,
                B.x + 3 * thickness * Math.cos(angle + 3 * Math.PI / 4),
                B.y + 3 * thickness * Math.sin(angle + 3 * Math.PI / 4),
                thickness
        );
        GraphicsYio.drawLine(
                batch,
                texture,
                B.x,
                B.y,
                B.x + 3 * thickness * Math.cos(angle - 3 * Math.PI / 4),
                B.y + 3 * thickness * Math.sin(angle - 3 * Math.PI / 4),
                thickness
        );
    }


}
