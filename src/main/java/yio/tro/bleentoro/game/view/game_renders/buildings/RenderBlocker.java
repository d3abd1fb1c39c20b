/*
 * Draws a blocker's body with one texture and draws nothing in the roof pass. When the blocker has
 * a limit and zoom quality is at least 2, it also draws the count string in the blocker's own font
 * at stringPosition.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Blocker;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderBlocker extends GameRenderBuilding{

    private Storage3xTexture main;
    private Blocker blocker;


    @Override
    public void renderMain(Building building) {
        blocker = (Blocker) building;
        renderBuilding(blocker, main);
        renderText();
    }


    private void renderText() {
        // The text needs both a limit and zoom quality of 2 or more; at lower quality only the
        // texture shows.
        if (!blocker.hasLimit()) return;
        if (getCurrentZoomQuality() < 2) return;
        blocker.fontCount.draw(batchMovable, blocker.stringCount, blocker.stringPosition.x, blocker.stringPosition.y);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "blocker.png");
    }


    @Override
    protected void disposeTextures() {

    }


    @Override
    public void renderRoof(Building building) {

    }
}
