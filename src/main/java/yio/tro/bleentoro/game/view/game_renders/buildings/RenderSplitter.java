/*
 * Draws a splitter body on the main pass. On the roof pass it draws one mineral icon over a
 * background square for each entry in the splitter's sfmViews list. The roof pass reads the
 * splitter field set just before it, and the icons come from the shared mineral renderer at the
 * current zoom quality. The background is loaded from its own file rather than the atlas, which is
 * why disposeTextures releases it.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.SfmView;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSplitter extends GameRenderBuilding{

    private Splitter splitter;
    private Storage3xTexture splitterTexture;
    private TextureRegion sfmBackground;


    @Override
    public void renderRoof(Building building) {
        splitter = (Splitter) building;
        renderSfmViews();
    }


    private void renderSfmViews() {
        // Below zoom quality 1, neither the icons nor their backgrounds are drawn.
        if (getCurrentZoomQuality() < 1) return;
        for (SfmView sfmView : splitter.sfmViews) {
            // The background is drawn first and the icon second, so the icon sits on top. The
            // background uses sfmBckSize and the icon uses sfmSize, both read from the splitter
            // and centred on the same sfmView position.
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    sfmBackground,
                    sfmView.position.x,
                    sfmView.position.y,
                    splitter.sfmBckSize
            );
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getIcon(sfmView),
                    sfmView.position.x,
                    sfmView.position.y,
                    splitter.sfmSize
            );
        }
    }


    /**
     * Fetches the texture for the view's mineral type at the same zoom quality the body uses.
     */
    private TextureRegion getIcon(SfmView sfmView) {
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(
                sfmView.mineralType, getCurrentZoomQuality()
        );
    }

    @Override
    public void renderMain(Building building) {
        splitter = (Splitter) building;
        renderBuilding(splitter, splitterTexture);
    }


    @Override
    protected void loadTextures() {
        splitterTexture = new Storage3xTexture(atlasLoader, "splitter.png");
        sfmBackground = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    protected void disposeTextures() {
        // Frees the texture behind the background region. After this call, renderRoof must not run
        // again until loadTextures has reloaded the region.
        sfmBackground.getTexture().dispose();
    }
}
