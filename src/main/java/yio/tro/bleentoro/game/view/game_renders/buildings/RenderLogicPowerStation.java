/*
 * Renders a logic power station whose body texture follows its circuit state. renderMain caches
 * the building, getTexture picks the on or off image from the circuitState flag, and the shared
 * helper draws the result.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicPowerStation extends GameRenderBuilding {

    private Storage3xTexture offTexture;
    private Storage3xTexture onTexture;
    private LogicPowerStation logicPowerStation;

    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        logicPowerStation = (LogicPowerStation) building;
        renderBuilding(logicPowerStation, getTexture());
    }


    /**
     * Reads the station cached by renderMain, so it has to run after that assignment.
     */
    private Storage3xTexture getTexture() {
        if (logicPowerStation.circuitState) return onTexture;
        return offTexture;
    }


    @Override
    protected void loadTextures() {
        offTexture = new Storage3xTexture(atlasLoader, "logic_deactivator_off.png");
        onTexture = new Storage3xTexture(atlasLoader, "logic_deactivator_on.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
