/*
 * Renders a mixer: renderMain draws the body, and renderRoof overlays its recipe through the
 * production-building base class.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Mixer;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderMixer extends RenderAbstractProductionBuilding{

    private Storage3xTexture main;
    private Mixer mixer;

    @Override
    public void renderRoof(Building building) {
        mixer = (Mixer) building;
        renderRecipe(mixer);
    }


    @Override
    public void renderMain(Building building) {
        mixer = (Mixer) building;
        renderBuilding(mixer, main);
    }


    @Override
    protected void loadTextures() {
        // Runs the base class loader before adding the body texture, so the base's own loading is
        // kept.
        super.loadTextures();

        main = new Storage3xTexture(atlasLoader, "mixer.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
