/*
 * Draws a fuel engine as a base texture in the main pass and a pointer texture in the roof pass.
 * The pointer covers the same rectangle but is rotated by the fuel manager's viewPointerAngle
 * instead of the building's view angle, so it turns on its own over the base.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.FuelEngine;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderFuelEngine extends GameRenderBuilding{


    private Storage3xTexture baseTexture;
    private FuelEngine fuelEngine;
    private Storage3xTexture pointerTexture;


    @Override
    public void renderRoof(Building building) {
        fuelEngine = (FuelEngine) building;
        renderPointer();
    }


    @Override
    public void renderMain(Building building) {
        fuelEngine = (FuelEngine) building;
        renderBuilding(fuelEngine, baseTexture);
    }


    private void renderPointer() {
        // The pointer is drawn at every zoom quality, with the texture variant chosen by the
        // current one.
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                pointerTexture.getTexture(getCurrentZoomQuality()),
                fuelEngine.viewPosition.x, fuelEngine.viewPosition.y,
                fuelEngine.viewWidth, fuelEngine.viewHeight,
                fuelEngine.fuelManager.viewPointerAngle
        );
    }


    @Override
    protected void loadTextures() {
        baseTexture = new Storage3xTexture(atlasLoader, "fuel_engine.png");
        pointerTexture = new Storage3xTexture(atlasLoader, "fuel_pointer.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
