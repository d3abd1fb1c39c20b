/*
 * Modal with one slider that edits the limit for a single building permission key. The slider's
 * highest index, MAX_BUILDING_PERMISSION - 1, means unlimited. It is stored as -1 and shown as ∞,
 * while every other index is used as the count itself. setCommand must be called after create: it
 * names the slider and loads the stored value. onDestroy converts the index back and reports it
 * through applyItemChange of the building permissions scene. Numeric commands are building types,
 * and their display name comes from a temporary building.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditSingleBuildingPermission extends ModalSceneYio{

    String command;
    public static final int MAX_BUILDING_PERMISSION = 50;
    private SliderYio sliderYio;

    @Override
    protected void initialize() {
        // Cleared on every initialize; onDestroy sends whatever command was last set, so
        // setCommand has to run before the scene closes.
        command = null;
        createDownsideLabel(0.15);
        defaultLabel.renderText(" ");

        // # slider
        createSlider();
    }


    @Override
    protected void onDestroy() {
        int value = sliderYio.getCurrentRunnerIndex();
        // Converts the top index to the unlimited marker: index 49 becomes -1, and index 12 stays
        // 12.
        if (value == MAX_BUILDING_PERMISSION - 1) value = -1;
        Scenes.editBuildingPermissions.applyItemChange(command, value);
    }

    private void createSlider() {
        sliderYio = uiFactory.getSlider()
                .setParent(defaultLabel)
                .setSize(0.8)
                .alignTop(0.01)
                .centerHorizontal()
                .setSolidWidth(true)
                .setValues(0, MAX_BUILDING_PERMISSION);

        sliderYio.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager languagesManager, SliderYio sliderYio) {
                // The top index displays as the infinity sign, matching the -1 that onDestroy
                // stores for it.
                if (sliderYio.getCurrentRunnerIndex() == MAX_BUILDING_PERMISSION - 1) {
                    return "\u221e";
                }
                return "" + sliderYio.getCurrentRunnerIndex();
            }
        });
    }


    public void setCommand(String command) {
        this.command = command;
        sliderYio.setName(getNameKey(command));

        PermissionBuildingsManager permissionBuildingsManager = menuControllerYio.yioGdxGame.gameController.objectsLayer.permissionBuildingsManager;
        int permission = permissionBuildingsManager.getPermission(command);
        // The inverse of onDestroy: a stored -1 puts the runner on index 49.
        if (permission == -1) {
            sliderYio.setCurrentRunnerIndex(MAX_BUILDING_PERMISSION - 1);
        }else {
            sliderYio.setCurrentRunnerIndex(permission);
        }
    }


    /**
     * Non-numeric commands are already name keys and are returned unchanged; numeric ones are
     * parsed as a building type.
     */
    private String getNameKey(String command) {
        if (Yio.isNumeric(command)) {
            ObjectsLayer objectsLayer = menuControllerYio.yioGdxGame.gameController.objectsLayer;
            int buildingType = Integer.valueOf(command);

            Building building = objectsLayer.buildingFactory.createBuilding(buildingType);
            // The temporary building is taken out of the game controller's mode listeners right
            // away; only its name key is used.
            objectsLayer.gameController.removeModeListener(building);
            return building.getNameKey();
        }

        return command;
    }
}
