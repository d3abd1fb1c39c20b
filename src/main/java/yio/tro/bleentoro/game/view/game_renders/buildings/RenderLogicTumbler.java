/*
 * Renders a logic tumbler whose body texture follows its switch state. renderMain caches the
 * building, getTexture picks the on or off image from the activated flag, and the shared helper
 * draws the result.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicTumbler;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicTumbler extends GameRenderBuilding {

    private Storage3xTexture offTexture;
    private Storage3xTexture onTexture;
    private LogicTumbler logicTumbler;

    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        logicTumbler = (LogicTumbler) building;
        renderBuilding(logicTumbler, getTexture());
    }


    /**
     * Reads the tumbler cached by renderMain, so it has to run after that assignment.
     */
    private Storage3xTexture getTexture() {
        if (logicTumbler.activated) return onTexture;
        return offTexture;
    }


    @Override
    protected void loadTextures() {
        offTexture = new Storage3xTexture(atlasLoader, "logic_tumbler_off.png");
        onTexture = new Storage3xTexture(atlasLoader, "logic_tumbler_on.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
