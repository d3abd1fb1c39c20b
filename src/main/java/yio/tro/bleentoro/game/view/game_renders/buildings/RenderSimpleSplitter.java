/*
 * Renders a simple splitter as one textured body on the main pass, using the simple_splitter.png
 * texture set loaded from the shared atlas. The roof pass is left empty.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.SimpleSplitter;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSimpleSplitter extends GameRenderBuilding{

    private SimpleSplitter simpleSplitter;
    private Storage3xTexture main;

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "simple_splitter.png");
    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderMain(Building building) {
        // The cast throws ClassCastException if a building of another kind is routed to this
        // render. The field is overwritten on each call, so it only ever holds the building
        // currently being drawn.
        simpleSplitter = (SimpleSplitter) building;
        renderBuilding(simpleSplitter, main);
    }

    @Override
    public void renderRoof(Building building) {

    }
}
