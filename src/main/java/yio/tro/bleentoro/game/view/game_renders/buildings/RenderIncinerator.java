/*
 * Draws incinerator buildings: the main pass draws the building from its 3x texture storage, and
 * the roof pass overlays the incinerator's filter mineral on a background icon. The overlay is
 * skipped when no filter is set (type -1) or when zoom quality is below 1. Both passes cast the
 * building to Incinerator and keep it in a field that renderMineral reads.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Incinerator;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderIncinerator extends GameRenderBuilding{

    private Storage3xTexture incineratorTexture;
    private Incinerator incinerator;
    private TextureRegion iconBackground;


    @Override
    public void renderRoof(Building building) {
        incinerator = (Incinerator) building;

        renderMineral();
    }


    private void renderMineral() {
        if (incinerator.filterMineralType == -1) return;
        // Below zoom quality 1 the small filter icon is not drawn.
        if (getCurrentZoomQuality() < 1) return;

        // The background is drawn at 0.45 of the building width, slightly wider than the 0.4
        // mineral on top, so a margin shows around it.
        GraphicsYio.drawFromCenter(
                batchMovable,
                iconBackground,
                incinerator.viewPosition.x,
                incinerator.viewPosition.y,
                incinerator.viewWidth * 0.45f
        );

        GameRendersList.getInstance().renderMinerals.renderMineral(
                incinerator.filterMineralType,
                incinerator.viewPosition,
                incinerator.viewWidth * 0.4f
        );
    }


    @Override
    public void renderMain(Building building) {
        incinerator = (Incinerator) building;

        renderBuilding(building, incineratorTexture);
    }


    @Override
    protected void loadTextures() {
        incineratorTexture = new Storage3xTexture(atlasLoader, "incinerator.png");

        iconBackground = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    protected void disposeTextures() {
        // Only the separately loaded background texture is disposed here; the building texture
        // comes from the atlas loader.
        iconBackground.getTexture().dispose();
    }
}
