/*
 * Draws an unpacker body on the main pass. On the roof pass it adds two fixed mineral icons:
 * FAKE_BOTTLE_FULL at the input position and BOTTLE_EMPTY at the output position. Both icons are
 * sized to a quarter of the building's viewHeight and drawn by the shared mineral renderer. The
 * roof pass reads the unpacker field set just before it.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Unpacker;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderUnpacker extends GameRenderBuilding{

    private Unpacker unpacker;
    private Storage3xTexture main;

    @Override
    public void renderRoof(Building building) {
        unpacker = (Unpacker) building;
        renderIcons();
    }


    private void renderIcons() {
        // The icons need zoom quality 2 or more. At any lower quality the roof pass draws nothing.
        if (getCurrentZoomQuality() < 2) return;
        GameRendersList.getInstance().renderMinerals.renderMineral(
                MineralType.FAKE_BOTTLE_FULL,
                unpacker.inputMineralPosition,
                unpacker.viewHeight / 4
        );
        GameRendersList.getInstance().renderMinerals.renderMineral(
                MineralType.BOTTLE_EMPTY,
                unpacker.outputMineralPosition,
                unpacker.viewHeight / 4
        );
    }


    @Override
    public void renderMain(Building building) {
        unpacker = (Unpacker) building;
        renderBuilding(unpacker, main);
    }

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "unpacker.png");
    }

    @Override
    protected void disposeTextures() {

    }
}
