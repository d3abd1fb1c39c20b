/*
 * Draws a light bulb with an on or off texture, chosen from its activated flag at draw time.
 * Nothing is drawn in the roof pass.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LightBulb;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLightBulb extends GameRenderBuilding{

    private Storage3xTexture onTexture;
    private Storage3xTexture offTexture;
    private LightBulb lightBulb;


    @Override
    public void renderMain(Building building) {
        lightBulb = (LightBulb) building;
        renderBuilding(lightBulb, getTexture());
    }


    /**
     * Reads the lightBulb field set by renderMain, so it must be called after that assignment. An
     * activated value of true selects onTexture, otherwise offTexture.
     */
    Storage3xTexture getTexture() {
        if (lightBulb.activated) {
            return onTexture;
        }
        return offTexture;
    }


    @Override
    protected void loadTextures() {
        onTexture = new Storage3xTexture(
                atlasLoader,
                "bulb_on.png"
        );

        offTexture = new Storage3xTexture(
                atlasLoader,
                "bulb_off.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void renderRoof(Building building) {

    }
}
