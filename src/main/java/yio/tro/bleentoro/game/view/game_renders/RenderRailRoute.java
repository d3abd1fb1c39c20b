/*
 * Draws the route of the wagon selected in the change-wagon-route touch mode. It draws a thin
 * black line between the route's two end points, a rotated marker at each end, selection circles
 * and fading effects, and two direction arrows. render re-reads the selected wagon every frame and
 * expects it and its route to be present. It draws in a fixed order, so later pieces appear over
 * earlier ones. The arrow positions are recomputed into two reused points just before the arrows
 * are drawn.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.railway.RailRoute;
import yio.tro.bleentoro.game.game_objects.objects.railway.RoutePoint;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderRailRoute extends GameRender{

    private TextureRegion blackPixel;
    private RailRoute route;
    private Wagon selectedWagon;
    private TextureRegion marker;
    private TextureRegion arrowTexture;
    private TextureRegion selection;
    private TextureRegion effectTexture;
    /**
     * All three sizes come from the screen width. For a width of 1000, lineThickness is 5, and
     * arrowSize and arrowOffset are both 15.
     */
    double lineThickness, arrowSize, arrowOffset;
    /**
     * These points are reused every frame to avoid allocation. updatePoints overwrites them before
     * each use.
     */
    PointYio arrowPointOne, arrowPointTwo;


    public RenderRailRoute() {
        lineThickness = 0.005 * GraphicsYio.width;
        arrowSize = 3 * lineThickness;
        arrowOffset = 3 * lineThickness;
        arrowPointOne = new PointYio();
        arrowPointTwo = new PointYio();
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", true);
        marker = GraphicsYio.loadTextureRegion("game/railway/route_link.png", true);
        arrowTexture = GraphicsYio.loadTextureRegion("game/railway/arrow.png", true);
        selection = GraphicsYio.loadTextureRegion("game/railway/selection.png", true);
        effectTexture = GraphicsYio.loadTextureRegion("game/railway/effect.png", true);

    }


    @Override
    public void render() {
        selectedWagon = TouchMode.tmChangeWagonRoute.selectedWagon;
        // There is no null check, so this renderer must only run while a wagon is selected in that
        // touch mode.
        route = selectedWagon.getRoute();

        // The line goes first so the markers, selection and arrows cover its ends.
        renderLine();
        renderMarkers();
        renderSelection();
        renderEffects();
        // The arrows read arrowPointOne and arrowPointTwo, so the points must be updated before
        // renderArrows.
        updatePoints();
        renderArrows();
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        marker.getTexture().dispose();
        arrowTexture.getTexture().dispose();
        selection.getTexture().dispose();
        effectTexture.getTexture().dispose();
    }


    private void renderEffects() {
        renderPointEffect(route.one);
        renderPointEffect(route.two);
    }


    private void renderPointEffect(RoutePoint point) {
        // Inactive effects are skipped entirely, so the batch alpha stays untouched.
        if (!point.isEffectActive()) return;

        // The alpha follows the effect factor, so the effect fades with it. The effect is centred
        // on the railway cell's position, not on the point's view position.
        GraphicsYio.setBatchAlpha(batchMovable, point.getEffectFactor().get());
        GraphicsYio.drawFromCenter(
                batchMovable,
                effectTexture,
                point.railway.position.x,
                point.railway.position.y,
                point.getEffectRadius()
        );
        // The alpha is restored so the drawing that follows is not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderSelection() {
        if (route.one.isSelected()) {
            renderSelectedPoint(route.one);
        }
        if (route.two.isSelected()) {
            renderSelectedPoint(route.two);
        }
    }


    private void renderSelectedPoint(RoutePoint point) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                point.viewPosition.x,
                point.viewPosition.y,
                point.getSelectionRadius()
        );
    }


    private void renderArrows() {
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                arrowTexture,
                arrowPointOne.x,
                arrowPointOne.y,
                arrowSize,
                route.angle
        );
        // The second arrow is turned by pi, so it faces the opposite way to the first.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                arrowTexture,
                arrowPointTwo.x,
                arrowPointTwo.y,
                arrowSize,
                route.angle + Math.PI
        );
    }


    private void updatePoints() {
        arrowPointOne.setBy(route.one.viewPosition);
        // Each arrow starts at its end point and moves along the route direction, away from that
        // end, by 1.5 offsets plus half the selection radius, which keeps it clear of the
        // selection circle. With an offset of 15 and a selection radius of 20, that is 22.5 + 10 =
        // 32.5.
        arrowPointOne.relocateRadial(arrowOffset * 1.5 + route.one.getSelectionRadius() / 2, route.angle);
        // A further sideways move by one offset, at a right angle to the route, moves the arrow
        // off the line.
        arrowPointOne.relocateRadial(arrowOffset, route.angle - Math.PI / 2);

        arrowPointTwo.setBy(route.two.viewPosition);
        // Point two mirrors point one. It moves along angle + pi, back toward point one, and
        // sideways at angle + pi/2. Measured against each arrow's own heading, both arrows end up
        // on the same side.
        arrowPointTwo.relocateRadial(arrowOffset * 1.5 + route.two.getSelectionRadius() / 2, route.angle + Math.PI);
        arrowPointTwo.relocateRadial(arrowOffset, route.angle + Math.PI / 2);
    }


    private void renderMarkers() {
        // Both markers share the route angle, so they line up with the line between the points.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                marker,
                route.one.viewPosition.x,
                route.one.viewPosition.y,
                route.one.getRadius(),
                route.angle
        );
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                marker,
                route.two.viewPosition.x,
                route.two.viewPosition.y,
                route.two.getRadius(),
                route.angle
        );
    }


    private void renderLine() {
        GraphicsYio.drawLine(
                batchMovable,
                blackPixel,
                route.one.viewPosition,
                route.two.viewPosition,
                lineThickness
        );
    }
}
