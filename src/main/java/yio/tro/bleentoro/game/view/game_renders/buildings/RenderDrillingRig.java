/*
 * Draws a drilling rig's body with one texture in the main pass. In the roof pass it draws an icon
 * of its resource type, scaled to a quarter of the view width, but only at zoom quality 2 or
 * higher and when resourceType is not -1.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.DrillingRig;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderDrillingRig extends GameRenderBuilding{


    private Storage3xTexture main;
    private DrillingRig drillingRig;


    @Override
    public void renderRoof(Building building) {
        // The cast happens only in the roof pass, because the main pass reads nothing beyond the
        // base Building fields.
        drillingRig = (DrillingRig) building;
        renderMineral();
    }


    private void renderMineral() {
        if (getCurrentZoomQuality() < 2) return;
        if (drillingRig.resourceType == -1) return;
        GameRendersList.getInstance().renderMinerals.renderMineral(
                drillingRig.resourceType,
                drillingRig.viewPosition,
                drillingRig.viewWidth / 4f
        );
    }


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(
                atlasLoader,
                "drilling_rig.png"
        );
    }


    @Override
    protected void disposeTextures() {

    }
}
