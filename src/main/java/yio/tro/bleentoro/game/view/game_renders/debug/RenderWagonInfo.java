/*
 * Draws a debug overlay for every wagon in the railway model while the debug menu's wagon-info
 * flag is on. Each frame, render copies the railway model and cell size into fields. For each
 * wagon it then takes the animation way point and draws a translucent square on that way point's
 * railway, plus a direction arrow colored by the movement type. Turning way points also get a
 * small black dot on their rotation point, and every size is a fraction of the cell size.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.railway.RailwayModel;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.game_objects.objects.railway.WayPointWagon;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderWagonInfo extends GameRender{

    private TextureRegion redPixel;
    private TextureRegion bluePixel;
    private TextureRegion greenPixel;
    private double angle;
    private RailwayModel railwayModel;
    float cellSize;
    private WayPointWagon animWayPoint;
    private TextureRegion arrowGreen;
    private TextureRegion arrowBlue;


    @Override
    protected void loadTextures() {
        bluePixel = GraphicsYio.loadTextureRegion("pixels/blue.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("pixels/green.png", false);

        arrowGreen = GraphicsYio.loadTextureRegion("game/debug/arrow_green.png", true);
        arrowBlue = GraphicsYio.loadTextureRegion("game/debug/arrow_blue.png", true);
    }


    @Override
    public void render() {
        // The flag is checked every frame; while it is off nothing is drawn and the cached fields
        // keep their last values.
        if (!SceneDebugModalMenu.wagonInfo) return;

        // These fields must be set before the loop because the draw helpers read them instead of
        // taking parameters.
        railwayModel = gameController.objectsLayer.railwayModel;
        cellSize = gameController.cellField.cellSize;

        for (Wagon wagon : railwayModel.wagons) {
            renderWagonInfo(wagon);
        }
    }


    @Override
    protected void disposeTextures() {
        bluePixel.getTexture().dispose();
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();

        arrowGreen.getTexture().dispose();
        arrowBlue.getTexture().dispose();
    }


    private void renderWagonInfo(Wagon wagon) {
        renderCurrent(wagon);
    }


    private void renderCurrent(Wagon wagon) {
        // A wagon without an animation way point draws nothing.
        animWayPoint = wagon.getAnimWayPoint();
        if (animWayPoint != null) {
            renderWayPoint(animWayPoint);
            renderArrow(animWayPoint);
        }
    }


    private void renderArrows(Wagon wagon) {
        // The current way point's arrow comes first, then one for each way point queued in the
        // current way; a null current way point is skipped inside renderArrow.
        renderArrow(wagon.getCurrentWayPoint());

        for (WayPointWagon wayPointWagon : wagon.getCurrentWay()) {
            renderArrow(wayPointWagon);
        }
    }


    private void renderWayPoints(Wagon wagon) {
        renderWayPoint(wagon.getCurrentWayPoint());

        for (WayPointWagon wayPointWagon : wagon.getCurrentWay()) {
            renderWayPoint(wayPointWagon);
        }
    }


    private void renderArrow(WayPointWagon wayPointWagon) {
        if (wayPointWagon == null) return;

        // A plain mean of the two angles, e.g. last 0 and next π/2 give π/4, so the arrow points
        // midway through the turn.
        angle = (wayPointWagon.lastAngle + wayPointWagon.nextAngle) / 2;
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                getArrowTexture(wayPointWagon),
                wayPointWagon.railway.getPosition().x,
                wayPointWagon.railway.getPosition().y,
                cellSize / 5,
                angle
        );
        // Only the two turning movement types mark their rotation point, with a tenth-of-a-cell
        // black dot drawn over the arrow.
        if (wayPointWagon.animType == WayPointWagon.MOVEMENT_CLOCKWISE || wayPointWagon.animType == WayPointWagon.MOVEMENT_COUNTER_CLOCKWISE) {
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    gameView.blackPixel,
                    wayPointWagon.rotationPoint.x,
                    wayPointWagon.rotationPoint.y,
                    cellSize / 10
            );
        }
    }


    private TextureRegion getArrowTexture(WayPointWagon wayPointWagon) {
        // Straight movement gets the green arrow and either turning direction gets the blue one;
        // any other type falls through to the red pixel.
        switch (wayPointWagon.animType) {
            default:
            case 3:
                return redPixel;
            case WayPointWagon.MOVEMENT_STRAIGHT:
                return arrowGreen;
            case WayPointWagon.MOVEMENT_CLOCKWISE:
            case WayPointWagon.MOVEMENT_COUNTER_CLOCKWISE:
                return arrowBlue;
        }
    }


    private void renderWayPoint(WayPointWagon wayPointWagon) {
        if (wayPointWagon == null) return;

        // The half-cell square is drawn at 20% alpha, and alpha is reset to 1 afterwards so later
        // draws on the same batch are opaque.
        GraphicsYio.setBatchAlpha(batchMovable, 0.2);
        GraphicsYio.drawFromCenter(
                batchMovable,
                getWayPointTexture(wayPointWagon),
                wayPointWagon.railway.getPosition().x,
                wayPointWagon.railway.getPosition().y,
                cellSize / 2
        );
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private TextureRegion getWayPointTexture(WayPointWagon wayPointWagon) {
        // The same type-to-color mapping as the arrows, but with plain pixels: green for straight,
        // blue for turning, red otherwise.
        switch (wayPointWagon.animType) {
            default:
            case 3:
                return redPixel;
            case WayPointWagon.MOVEMENT_STRAIGHT:
                return greenPixel;
            case WayPointWagon.MOVEMENT_CLOCKWISE:
            case WayPointWagon.MOVEMENT_COUNTER_CLOCKWISE:
                return bluePixel;
        }
    }


}
