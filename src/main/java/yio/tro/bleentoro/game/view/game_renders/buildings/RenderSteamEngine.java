/*
 * Draws a steam engine as a base texture on the main pass. On the roof pass it adds a fuel pointer
 * stretched over the building's view rectangle. The roof pass reads the steamEngine field set just
 * before it, and the pointer's rotation comes from the fuel manager rather than from the building
 * itself.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.SteamEngine;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSteamEngine extends GameRenderBuilding{

    private SteamEngine steamEngine;
    private Storage3xTexture baseTexture;
    private Storage3xTexture pointerTexture;


    @Override
    public void renderRoof(Building building) {
        steamEngine = (SteamEngine) building;
        renderPointer();
    }


    private void renderPointer() {
        // The pointer uses viewWidth and viewHeight together with fuelManager.viewPointerAngle, so
        // its turn follows whatever angle the fuel manager holds. There is no zoom quality check
        // here, so it is drawn at every level.
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                pointerTexture.getTexture(getCurrentZoomQuality()),
                steamEngine.viewPosition.x,
                steamEngine.viewPosition.y,
                steamEngine.viewWidth,
                steamEngine.viewHeight,
                steamEngine.fuelManager.viewPointerAngle
        );
    }


    @Override
    public void renderMain(Building building) {
        steamEngine = (SteamEngine) building;
        renderBuilding(steamEngine, baseTexture);
    }


    @Override
    protected void loadTextures() {
        baseTexture = new Storage3xTexture(atlasLoader, "steam_engine.png");
        pointerTexture = new Storage3xTexture(atlasLoader, "fuel_pointer.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
