/*
 * Draws a lantern with one of two textures, on or off, picked from its output state each time the
 * main pass runs. The roof pass draws nothing, and both textures come from the atlas loader.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.Lantern;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLantern extends GameRenderBuilding{


    private Lantern lantern;
    private Storage3xTexture on;
    private Storage3xTexture off;


    @Override
    public void renderMain(Building building) {
        lantern = (Lantern) building;
        renderBuilding(lantern, getTexture());
    }


    /**
     * An output state of true gives the on texture and false the off one. It reads the lantern
     * field, so renderMain must assign that field before calling this.
     */
    private Storage3xTexture getTexture() {
        if (lantern.getOutputState()) {
            return on;
        }
        return off;
    }


    @Override
    protected void loadTextures() {
        off = new Storage3xTexture(
                atlasLoader,
                "lantern_off.png"
        );

        on = new Storage3xTexture(
                atlasLoader,
                "lantern_on.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void renderRoof(Building building) {

    }
}
