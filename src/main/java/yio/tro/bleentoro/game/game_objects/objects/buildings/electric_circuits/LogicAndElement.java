/*
 * A two-input AND gate built on AbstractBinaryLogicElement. It supplies only the combining rule,
 * its type, its render and its name key.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;

public class LogicAndElement extends AbstractBinaryLogicElement{

    public LogicAndElement(ObjectsLayer objectsLayer) {
        super(objectsLayer);
    }


    /**
     * True only when both stored inputs are true. For example, inputs true and false give false.
     */
    @Override
    protected boolean getActualValue() {
        return inputValue1 && inputValue2;
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_AND;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicAndElement;
    }


    @Override
    public String getNameKey() {
        return "logic_and";
    }
}
