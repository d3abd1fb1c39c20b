/*
 * Draws belt direction arrows for build mode, sized by one minus the action mode transition
 * factor, so they shrink as RenderBeltsInActionMode's circles grow. While the factor is strictly
 * between 0 and 1, both renders draw. A belt's first and last arrows also get an extra arrow at
 * the animation start or end point.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.conveers.Arrow;
import yio.tro.bleentoro.game.game_objects.objects.conveers.Belt;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderBeltsInBuildMode extends GameRender {


    Storage3xTexture arrowTexture;
    private float arrowSize;
    /**
     * Full arrow size is 1.25% of the screen width; a factor of 0.2 leaves 0.8 of it, which is 1%
     * of the width.
     */
    private final float arrowDefaultSize = GraphicsYio.width * 0.0125f;
    private float transitionFactor;


    @Override
    protected void loadTextures() {
        arrowTexture = new Storage3xTexture(atlasLoader, "arrow.png");
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void render() {
        transitionFactor = gameController.objectsLayer.actionModeTransitionFactor.get();
        // At factor 1 the arrows would have zero size, so drawing is skipped.
        if (transitionFactor == 1) return;
        arrowSize = arrowDefaultSize * (1 - transitionFactor);
        for (Belt belt : gameController.objectsLayer.belts) {
            if (!belt.isVisible()) continue;
            renderArrow(belt.getArrow());
        }
    }


    public void renderArrow(Arrow arrow) {
        // Transparent arrows take the arrow's factor as alpha; alpha is reset to 1 afterwards so
        // later draws stay opaque.
        if (arrow.isTransparent()) GraphicsYio.setBatchAlpha(batchMovable, arrow.getFactor().get());
        GraphicsYio.drawFromCenterRotated(batchMovable, arrowTexture.getTexture(getCurrentZoomQuality()), arrow.getPosition().x, arrow.getPosition().y, getArrowSize(), arrow.getAngle());
        if (arrow.isTransparent()) GraphicsYio.setBatchAlpha(batchMovable, 1);

        // An end arrow gets a second arrow at its animation start or end point, with its own angle
        // and the factor as alpha; an arrow that is both first and last gets both.
        if (arrow.isFirst()) renderFirst(arrow);
        if (arrow.isLast()) renderLast(arrow);
    }


    private void renderFirst(Arrow arrow) {
        GraphicsYio.setBatchAlpha(batchMovable, arrow.getFactor().get());
        GraphicsYio.drawFromCenterRotated(batchMovable, arrowTexture.getTexture(getCurrentZoomQuality()), arrow.getAnimStart().x, arrow.getAnimStart().y, getArrowSize(), arrow.getStartAngle());
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderLast(Arrow arrow) {
        GraphicsYio.setBatchAlpha(batchMovable, arrow.getFactor().get());
        GraphicsYio.drawFromCenterRotated(batchMovable, arrowTexture.getTexture(getCurrentZoomQuality()), arrow.getAnimEnd().x, arrow.getAnimEnd().y, getArrowSize(), arrow.getEndAngle());
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private float getArrowSize() {
        return arrowSize;
    }
}
