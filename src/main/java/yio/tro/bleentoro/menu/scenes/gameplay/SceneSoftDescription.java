/*
 * Shows a modal panel describing a building. initialize creates the description element in the
 * upper part of the screen, and applyBuildingDescription fills it from a given building.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.SoftDescriptionElement;

public class SceneSoftDescription extends ModalSceneYio{

    private SoftDescriptionElement softDescriptionElement;


    @Override
    protected void initialize() {
        // Positioned at x 0.1, y 0.6, width 0.8 and height 0.35, the same fractions that
        // setPosition receives elsewhere.
        softDescriptionElement = uiFactory.getSoftDescriptionElement()
                .setAnimation(AnimationYio.up)
                .setPosition(0.1, 0.6, 0.8, 0.35);
    }


    /**
     * Requires initialize to have run first, because until then the field is null.
     */
    public void applyBuildingDescription(Building building) {
        softDescriptionElement.setByBuilding(building);
    }

}
