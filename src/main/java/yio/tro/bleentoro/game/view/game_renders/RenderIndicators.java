/*
 * Draws the icons of all visible indicators held by the objects layer's indicators manager,
 * choosing a drawing method by each indicator's concrete class. Each method sets the batch alpha
 * to the indicator's appear factor so the icon fades in with it. It then draws at the indicator's
 * position and view radius and restores alpha to 1. The broken-mixer indicator combines a mineral
 * icon, taken from the shared RenderMinerals instance, with a forbidden sign.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.indicators.AbstractIndicator;
import yio.tro.bleentoro.game.game_objects.objects.indicators.IndicatorBrokenMixer;
import yio.tro.bleentoro.game.game_objects.objects.indicators.IndicatorInactive;
import yio.tro.bleentoro.game.game_objects.objects.indicators.IndicatorUnmodifiable;
import yio.tro.bleentoro.game.game_objects.objects.indicators.IndicatorsManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderIndicators extends GameRender{


    private IndicatorsManager indicatorsManager;
    private TextureRegion unmodifiableIcon;
    private TextureRegion forbiddenIcon;
    private Storage3xTexture inactiveIcon;


    @Override
    protected void loadTextures() {
        unmodifiableIcon = GraphicsYio.loadTextureRegion("game/build_overlay/cancel.png", true);
        forbiddenIcon = GraphicsYio.loadTextureRegion("game/forbidden.png", true);
        // The inactive icon is an atlas-backed set chosen by zoom quality, while the other two are
        // standalone regions loaded from their own files.
        inactiveIcon = new Storage3xTexture(atlasLoader, "indicator_inactive.png");
    }


    @Override
    public void render() {
        indicatorsManager = gameController.objectsLayer.indicatorsManager;

        for (AbstractIndicator indicator : indicatorsManager.indicators) {
            if (!indicator.isVisible()) continue;

            // The three type tests are separate ifs, not else-ifs, and an indicator that matches
            // none of the three classes is skipped without drawing.
            if (indicator instanceof IndicatorUnmodifiable) renderUnmodifiable((IndicatorUnmodifiable) indicator);
            if (indicator instanceof IndicatorBrokenMixer) renderBrokenMixer((IndicatorBrokenMixer) indicator);
            if (indicator instanceof IndicatorInactive) renderInactive((IndicatorInactive) indicator);
        }
    }


    @Override
    protected void disposeTextures() {
        // Only the two standalone regions are disposed here, since the inactive icon set comes
        // from atlasLoader.
        unmodifiableIcon.getTexture().dispose();
        forbiddenIcon.getTexture().dispose();
    }


    private void renderInactive(IndicatorInactive indicatorInactive) {
        GraphicsYio.setBatchAlpha(batchMovable, indicatorInactive.appearFactor.get());

        GraphicsYio.drawFromCenter(
                batchMovable,
                inactiveIcon.getTexture(getCurrentZoomQuality()),
                indicatorInactive.position.x,
                indicatorInactive.position.y,
                indicatorInactive.viewRadius
        );

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderBrokenMixer(IndicatorBrokenMixer indicatorBrokenMixer) {
        GraphicsYio.setBatchAlpha(batchMovable, indicatorBrokenMixer.appearFactor.get());

        // The mineral is shrunk to 0.8 of the view radius and drawn first, so the full-size
        // forbidden sign lies over it.
        GraphicsYio.drawFromCenter(
                batchMovable,
                GameRendersList.getInstance().renderMinerals.getMineralTexture(indicatorBrokenMixer.fakeMineralType, getCurrentZoomQuality()),
                indicatorBrokenMixer.position.x,
                indicatorBrokenMixer.position.y,
                indicatorBrokenMixer.viewRadius * 0.8f
        );
        GraphicsYio.drawFromCenter(
                batchMovable,
                forbiddenIcon,
                indicatorBrokenMixer.position.x,
                indicatorBrokenMixer.position.y,
                indicatorBrokenMixer.viewRadius
        );

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderUnmodifiable(IndicatorUnmodifiable indicatorUnmodifiable) {
        // The icon's alpha follows appearFactor directly, so a factor of 0.5 draws it half
        // transparent.
        GraphicsYio.setBatchAlpha(batchMovable, indicatorUnmodifiable.appearFactor.get());

        GraphicsYio.drawFromCenter(
                batchMovable,
                unmodifiableIcon,
                indicatorUnmodifiable.position.x,
                indicatorUnmodifiable.position.y,
                indicatorUnmodifiable.viewRadius
        );

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }
}
