/*
 * Renders a packer: renderMain draws the body, and renderRoof draws two mineral icons through the
 * shared mineral renderer, an empty bottle at the input spot and a full-bottle look at the output
 * spot.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Packer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPacker extends GameRenderBuilding {

    private Storage3xTexture main;
    private Packer packer;


    @Override
    public void renderRoof(Building building) {
        packer = (Packer) building;
        renderIcons();
    }


    @Override
    public void renderMain(Building building) {
        packer = (Packer) building;
        renderBuilding(packer, main);
    }


    private void renderIcons() {
        // Icons are drawn only at zoom quality 2 or higher. Each icon is sized at a quarter of the
        // building's view height, e.g. 0.4 for a view height of 1.6.
        if (getCurrentZoomQuality() < 2) return;

        GameRendersList.getInstance().renderMinerals.renderMineral(
                MineralType.BOTTLE_EMPTY, packer.inputMineralPosition, packer.viewHeight / 4
        );

        GameRendersList.getInstance().renderMinerals.renderMineral(
                MineralType.FAKE_BOTTLE_FULL, packer.outputMineralPosition, packer.viewHeight / 4
        );
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "packer.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
