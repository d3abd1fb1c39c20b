/*
 * Draws an underground belt as two separate sprites, an entry and an exit. Each is centred on its
 * own position, but both share the belt's viewWidth and angle. The main pass stores the cast belt
 * in a field, and the two helpers then read it. The roof pass is empty, and no zoom check is made,
 * so both ends are drawn at every quality level.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.conveers.UndergroundBelt;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderUndergroundBelt extends GameRenderBuilding {

    private UndergroundBelt undergroundBelt;
    private Storage3xTexture entry;
    private Storage3xTexture exit;


    @Override
    public void renderMain(Building building) {
        undergroundBelt = (UndergroundBelt) building;
        // The entry is drawn before the exit, so wherever the two sprites overlap, the exit
        // appears on top.
        renderEntry();
        renderExit();
    }


    private void renderEntry() {
        // Both ends take the same getAngle value, so the exit sprite is turned exactly like the
        // entry. Only the position and the texture differ between the two helpers.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                entry.getTexture(getCurrentZoomQuality()),
                undergroundBelt.getEntryPosition().x,
                undergroundBelt.getEntryPosition().y,
                undergroundBelt.viewWidth,
                undergroundBelt.getAngle()
        );
    }


    private void renderExit() {
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                exit.getTexture(getCurrentZoomQuality()),
                undergroundBelt.getExitPosition().x,
                undergroundBelt.getExitPosition().y,
                undergroundBelt.viewWidth,
                undergroundBelt.getAngle()
        );
    }


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    protected void loadTextures() {
        entry = new Storage3xTexture(super.atlasLoader, "under_belt_entry.png");
        exit = new Storage3xTexture(super.atlasLoader, "under_belt_exit.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
