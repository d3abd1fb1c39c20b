/*
 * Draws a vaporizer body on the main pass. On the roof pass it adds a state overlay that covers
 * the full view rectangle at the building's angle. The overlay is one of two standalone textures,
 * chosen by whether the vaporizer has received at least one bad liquid. Those two textures are
 * loaded from separate files rather than the atlas, so disposeTextures frees both of them.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Vaporizer;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderVaporizer extends GameRenderBuilding{

    private Vaporizer vaporizer;
    private TextureRegion okState, badState;
    private Storage3xTexture main;

    @Override
    public void renderRoof(Building building) {
        vaporizer = (Vaporizer) building;
        renderState();
    }


    private void renderState() {
        // Below zoom quality 2, the state overlay is skipped.
        if (getCurrentZoomQuality() < 2) return;
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                getStateTexture(),
                vaporizer.viewPosition.x,
                vaporizer.viewPosition.y,
                vaporizer.viewWidth,
                vaporizer.viewHeight,
                vaporizer.viewAngle
        );
    }


    private TextureRegion getStateTexture() {
        // While receivedAtLeastOneBadLiquid is false, including before any liquid has arrived, the
        // ok texture is shown. When it is true, the bad texture is used instead.
        if (!vaporizer.receivedAtLeastOneBadLiquid) {
            return okState;
        } else {
            return badState;
        }
    }


    @Override
    public void renderMain(Building building) {
        vaporizer = (Vaporizer) building;
        renderBuilding(vaporizer, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "vaporizer.png");
        okState = GraphicsYio.loadTextureRegion("game/liquids/vaporizer_ok_state.png", true);
        badState = GraphicsYio.loadTextureRegion("game/liquids/vaporizer_bad_state.png", true);
    }


    @Override
    protected void disposeTextures() {
        // Both overlay textures are released here, while the atlas-based main set is not touched.
        // After this call, renderRoof must not run until loadTextures has run again.
        okState.getTexture().dispose();
        badState.getTexture().dispose();
    }
}
