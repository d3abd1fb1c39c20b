/*
 * Renders a double combinator in two passes. The main pass draws its body texture. The roof pass
 * draws the inherited recipe overlay, then one mineral icon for each OtView entry. Each icon sits
 * on a background square sized by the building's viewBackSize, is itself sized by viewSize, and
 * takes its texture from the shared mineral renderer at the current zoom quality.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.DoubleCombinator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OtView;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderDoubleCombinator extends RenderAbstractProductionBuilding{

    private DoubleCombinator doubleCombinator;
    private Storage3xTexture texture;
    private TextureRegion viewBackground;


    @Override
    public void renderRoof(Building building) {
        doubleCombinator = (DoubleCombinator) building;
        renderRecipe(doubleCombinator);
        renderOtViews();
    }


    private void renderOtViews() {
        // Icons are skipped at zoom quality below 1 or when no recipe is set, the same conditions
        // under which renderRecipe returns early. Entries whose mineralType is -1 are passed over
        // one at a time.
        if (getCurrentZoomQuality() < 1) return;
        if (!doubleCombinator.hasRecipe()) return;
        for (OtView otView : doubleCombinator.otViews) {
            if (otView.mineralType == -1) continue;
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    viewBackground,
                    otView.position.x, otView.position.y,
                    doubleCombinator.viewBackSize
            );
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getIcon(otView),
                    otView.position.x, otView.position.y,
                    doubleCombinator.viewSize
            );
        }
    }


    @Override
    public void renderMain(Building building) {
        doubleCombinator = (DoubleCombinator) building;
        renderBuilding(doubleCombinator, texture);
    }


    private TextureRegion getIcon(OtView otView) {
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(otView.mineralType, getCurrentZoomQuality());
    }


    @Override
    protected void loadTextures() {
        super.loadTextures();
        texture = new Storage3xTexture(
                atlasLoader,
                "combinator.png"
        );
        // This background is a standalone region, so disposeTextures releases its backing texture.
        viewBackground = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    protected void disposeTextures() {
        viewBackground.getTexture().dispose();
    }
}
