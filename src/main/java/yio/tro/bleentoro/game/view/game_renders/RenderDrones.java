/*
 * Draws every cargo drone held by the objects layer's drones manager as a half-transparent figure.
 * Any carried cargo goes first, with its two ropes, then the body, then each fan circle. Every
 * sprite comes from an atlas-backed texture set picked by the current zoom quality.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.drones.CargoDrone;
import yio.tro.bleentoro.game.game_objects.objects.drones.DronesManager;
import yio.tro.bleentoro.stuff.CircleYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderDrones extends GameRender{

    private DronesManager dronesManager;
    private Storage3xTexture bodyTexture;
    private Storage3xTexture fanTexture;
    private Storage3xTexture cargoTexture;


    @Override
    protected void loadTextures() {
        bodyTexture = new Storage3xTexture(atlasLoader, "cargo_drone.png");
        fanTexture = new Storage3xTexture(atlasLoader, "drone_fan.png");
        cargoTexture = new Storage3xTexture(atlasLoader, "cs_cargo.png");
    }


    @Override
    public void render() {
        dronesManager = gameController.objectsLayer.dronesManager;

        for (CargoDrone cargoDrone : dronesManager.drones) {
            renderSingleDrone(cargoDrone);
        }
    }


    /**
     * All three drone textures come from atlasLoader, and nothing is released here.
     */
    @Override
    protected void disposeTextures() {

    }


    private void renderSingleDrone(CargoDrone cargoDrone) {
        // Alpha 0.5 covers cargo, body and fans alike. It is set back to 1 afterwards so that
        // later renders using the same batch are not faded.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5);

        // Cargo is drawn before the body, so the body sprite covers the rope ends at the drone's
        // center.
        renderCargo(cargoDrone);

        GraphicsYio.drawByCircle(batchMovable, bodyTexture.getTexture(getCurrentZoomQuality()), cargoDrone.viewPosition);
        for (CircleYio fan : cargoDrone.fans) {
            GraphicsYio.drawByCircle(batchMovable, fanTexture.getTexture(getCurrentZoomQuality()), fan);
        }

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderCargo(CargoDrone cargoDrone) {
        if (!cargoDrone.hasCargo) return;

        // Both ropes run from the drone's center to its two rope points, drawn as black lines of
        // the standard border thickness.
        GraphicsYio.drawLine(batchMovable, getBlackPixel(), cargoDrone.viewPosition.center, cargoDrone.ropeOne, GraphicsYio.borderThickness);
        GraphicsYio.drawLine(batchMovable, getBlackPixel(), cargoDrone.viewPosition.center, cargoDrone.ropeTwo, GraphicsYio.borderThickness);

        GraphicsYio.drawByCircle(batchMovable, cargoTexture.getTexture(getCurrentZoomQuality()), cargoDrone.cargoPosition);
    }
}
