/*
 * Renders a double mixer in the same way as the double combinator renderer. The main pass draws
 * the body texture. The roof pass draws the inherited recipe overlay, then, for each OtView entry,
 * a background square with a mineral icon on top, both centered on the entry's position.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OtView;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.DoubleMixer;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderDoubleMixer extends RenderAbstractProductionBuilding{

    private DoubleMixer doubleMixer;
    private Storage3xTexture main;
    private TextureRegion viewBackground;


    @Override
    public void renderRoof(Building building) {
        doubleMixer = (DoubleMixer) building;
        renderRecipe(doubleMixer);
        renderOtViews();
    }


    private void renderOtViews() {
        // Zoom quality below 1 or a missing recipe hides every icon, the same checks renderRecipe
        // makes, so icons do not appear without the recipe picture. A mineralType of -1 leaves
        // only that one slot empty.
        if (getCurrentZoomQuality() < 1) return;
        if (!doubleMixer.hasRecipe()) return;
        for (OtView otView : doubleMixer.otViews) {
            if (otView.mineralType == -1) continue;
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    viewBackground,
                    otView.position.x, otView.position.y,
                    doubleMixer.viewBackSize
            );
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getIcon(otView),
                    otView.position.x, otView.position.y,
                    doubleMixer.viewSize
            );
        }
    }


    @Override
    public void renderMain(Building building) {
        doubleMixer = (DoubleMixer) building;
        renderBuilding(doubleMixer, main);
    }


    private TextureRegion getIcon(OtView otView) {
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(otView.mineralType, getCurrentZoomQuality());
    }


    @Override
    protected void loadTextures() {
        // Loads the separator texture the recipe border needs before the mixer's own textures are
        // loaded.
        super.loadTextures();
        main = new Storage3xTexture(
                atlasLoader,
                "double_mixer.png"
        );
        viewBackground = GraphicsYio.loadTextureRegion("game/def_ui_background.png", false);
    }


    @Override
    protected void disposeTextures() {
        viewBackground.getTexture().dispose();
    }
}
