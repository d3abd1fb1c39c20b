/*
 * Railway view. Each point of the rail graph is marked with a small semi-transparent red square.
 * For every link, an arrow is drawn at each end, pointing in that end's direction: green if the
 * link found at that point in that direction is free, red otherwise. Each link is handled once,
 * from the point for which isOne holds. Thickness and point size come from screen width in the
 * constructor.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.railway.SrGraph;
import yio.tro.bleentoro.game.game_objects.objects.railway.SrLink;
import yio.tro.bleentoro.game.game_objects.objects.railway.SrPoint;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderSimpleGraph extends GameRender{

    private double lineThickness;
    private TextureRegion redPixel, arrowGreen, arrowRed;
    private SrGraph srGraph;
    private double pointSize;
    /**
     * Scratch point reused for every arrow position; each renderArrow call overwrites it.
     */
    private PointYio pointYio;


    public RenderSimpleGraph() {
        lineThickness = 0.003 * GraphicsYio.width;
        // Example: on a screen 1080 pixels wide, lineThickness is 3.24 and pointSize is 6.48, so
        // arrows sit 12.96 away from their point.
        pointSize = lineThickness * 2;
        pointYio = new PointYio();
    }


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        arrowGreen = GraphicsYio.loadTextureRegion("game/debug/arrow_green.png", true);
        arrowRed = GraphicsYio.loadTextureRegion("game/debug/arrow_red.png", true);
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.simpleGraph) return;

        srGraph = gameController.objectsLayer.railwayModel.srGraph;

        // Points are drawn before arrows, so arrows lie on top of the squares.
        renderPoints();
        renderArrows();
    }


    @Override
    protected void disposeTextures() {
        redPixel.getTexture().dispose();
        arrowGreen.getTexture().dispose();
        arrowRed.getTexture().dispose();
    }


    private void renderLinks() {
        GraphicsYio.setBatchAlpha(batchMovable, 0.3);
        for (SrPoint srPoint : srGraph.points) {
            renderLinks(srPoint);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderPoints() {
        // Alpha 0.3 applies only to the points and is reset to 1 afterwards, so the arrows drawn
        // next are opaque.
        GraphicsYio.setBatchAlpha(batchMovable, 0.3);
        for (SrPoint srPoint : srGraph.points) {
            renderPoint(srPoint);
        }
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderLinks(SrPoint one) {
        for (SrLink srLink : one.links) {
            // A link can be reached from either of its points; only the point for which isOne is
            // true draws it, so each link is drawn once.
            if (!srLink.isOne(one)) continue;

            renderLink(one, srLink);
        }
    }


    private void renderPoint(SrPoint srPoint) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                redPixel,
                srPoint.getPosition().x,
                srPoint.getPosition().y,
                pointSize
        );
    }


    private void renderLink(SrPoint one, SrLink srLink) {
        SrPoint two = srLink.getOpposite(one);
        GraphicsYio.drawLine(batchMovable, redPixel, one.getPosition(), two.getPosition(), lineThickness);
    }


    private void renderArrows() {
        for (SrPoint one : srGraph.points) {
            for (SrLink srLink : one.links) {
                // Same rule as for links: each link is processed once, from its first point, and
                // both of its ends get an arrow.
                if (!srLink.isOne(one)) continue;
                SrPoint two = srLink.getOpposite(one);
                double angleOne = Direction.getAngle(srLink.directionOne);
                double angleTwo = Direction.getAngle(srLink.directionTwo);

                // The colour at each end comes from the link that the point itself returns for
                // that direction, and its isFree result picks green or red.
                renderArrow(one, angleOne, one.getSrLinkByDirection(srLink.directionOne).isFree());
                renderArrow(two, angleTwo, two.getSrLinkByDirection(srLink.directionTwo).isFree());
            }
        }
    }


    /**
     * Moves the scratch point from the point's position by twice pointSize along the angle, then
     * draws the arrow rotated by that same angle, so it sits outside the point's square and faces
     * along the link's direction.
     */
    private void renderArrow(SrPoint point, double angle, boolean free) {
        pointYio.setBy(point.getPosition());
        pointYio.relocateRadial(pointSize * 2, angle);

        TextureRegion region;
        if (free) {
            region = arrowGreen;
        } else {
            region = arrowRed;
        }

        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                region,
                pointYio.x,
                pointYio.y,
                pointSize,
                angle
        );
    }

}
