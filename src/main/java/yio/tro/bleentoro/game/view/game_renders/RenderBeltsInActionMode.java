/*
 * Draws belts in action mode as small circles, one at each visible belt's arrow position. Their
 * size follows the objects layer's action mode transition factor, growing from nothing at 0 to
 * full size at 1.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.conveers.Arrow;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderBeltsInActionMode extends GameRender {


    private Storage3xTexture beltCircleTexture;
    private float circleSize;
    /**
     * Full circle size is 0.3% of the screen width; at a factor of 0.5 on a 1000-pixel-wide
     * screen, circleSize becomes 1.5.
     */
    private final float circleDefaultSize = GraphicsYio.width * 0.003f;
    private boolean transparent;
    private float transitionFactor;


    @Override
    protected void loadTextures() {
        beltCircleTexture = new Storage3xTexture(atlasLoader, "belt_circle.png");
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void render() {
        transitionFactor = gameController.objectsLayer.actionModeTransitionFactor.get();
        // At factor 0 the circles would have zero size, so the loop over belts is skipped.
        if (transitionFactor == 0) return;
        circleSize = transitionFactor * circleDefaultSize;
        for (Belt belt : gameController.objectsLayer.belts) {
            if (!belt.isVisible()) continue;
            renderArrowAsCircle(belt.getArrow());
        }
    }


    public void renderArrowAsCircle(Arrow arrow) {
        transparent = arrow.isFirst() || arrow.isLast();
        // A belt's first and last arrows are faded by their transparency factor, and alpha is
        // reset to 1 afterwards so later draws on batchMovable stay opaque.
        if (transparent) GraphicsYio.setBatchAlpha(batchMovable, arrow.getTransparencyFactor());
        GraphicsYio.drawFromCenter(batchMovable, beltCircleTexture.getTexture(getCurrentZoomQuality()), arrow.getPosition().x, arrow.getPosition().y, getCircleSize());
        if (transparent) GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private double getCircleSize() {
        return circleSize;
    }
}
