/*
 * Renders a pump: renderMain draws the body, and at zoom quality 1 or higher renderRoof overlays
 * an icon of the mineral type returned by getFakeMineralType, centered on the pump.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.Pump;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPump extends GameRenderBuilding {

    private Storage3xTexture main;
    private Pump pump;


    @Override
    public void renderRoof(Building building) {
        pump = (Pump) building;
        renderIcon();
    }


    @Override
    public void renderMain(Building building) {
        pump = (Pump) building;
        renderBuilding(pump, main);
    }


    private void renderIcon() {
        if (getCurrentZoomQuality() < 1) return;

        int mineralType = pump.getFakeMineralType();

        // The icon comes from the shared mineral renderer, called with a second argument of -1. It
        // is sized at a third of the pump's view width, e.g. 0.5 for a width of 1.5.
        GraphicsYio.drawFromCenter(
                batchMovable,
                GameRendersList.getInstance().renderMinerals.getMineralTexture(mineralType, -1),
                pump.viewPosition.x, pump.viewPosition.y, pump.viewWidth / 3
        );
    }

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "pump.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
