/*
 * Shows the context toolbar for one selected game object. It has a background strip with rotate,
 * action and relocate buttons grouped at its centre, remove and info buttons, and a name label.
 * setSelectedObject must be called before the scene is created, because onEndCreation then
 * destroys the buttons that do not apply to that object and gives the action button an icon chosen
 * by the object's class. Every button press closes the overlay and hands control to a touch mode
 * or another scene, again chosen by class. Appearing hides the build overlay's auxiliary buttons,
 * and closing shows them again unless the objects layer is in action mode.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_modes.GameMode;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Blocker;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.CargoStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Grinder;
import yio.tro.bleentoro.game.game_objects.objects.buildings.SaboteurSuitcase;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicClock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicImpulseGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.SoundBlock;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.generators.AbstractPowerGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.game.game_objects.objects.railway.Wagon;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.menu.elements.gameplay.ObjectNameLabel;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneSelectionOverlay extends ModalSceneYio {

    /**
     * Read by every press handler and by disableSomeButtons, which uses it without a null check,
     * so it must be set before creation ends.
     */
    GameObject selectedObject;
    /**
     * Passed as the background label's height and converted with GraphicsYio.convertToWidth into
     * the central buttons' size.
     */
    double height = 0.05;
    private ButtonYio label;
    private ButtonYio rotateButton;
    private ButtonYio relocateButton;
    private ButtonYio actionButton; // edit filter, choose recipe etc...
    private ButtonYio removeButton;
    private ButtonYio infoButton;
    private UiGroupYio uiGroupYio;
    private ObjectNameLabel objectNameLabel;
    /**
     * Default action icon, used when defActionConditions allows an action. Wagons and splitters
     * get routeIcon and filterIcon instead.
     */
    private final TextureRegion defActionTexture = GraphicsYio.loadTextureRegion("game/build_overlay/choose_icon.png", true);
    private final TextureRegion routeIcon = GraphicsYio.loadTextureRegion("game/railway/route_icon.png", true); // for trains
    private final TextureRegion filterIcon = GraphicsYio.loadTextureRegion("game/build_overlay/filter_icon.png", true); // for splitters


    @Override
    protected void onEndCreation() {
        // The overlay is forced to the top first, then buttons are pruned for this object, then
        // the name label is pointed at it.
        yioGdxGame.gameController.forceMenuOverlayToTop();
        disableSomeButtons();
        updateNameLabel();
    }


    @Override
    protected void onAppear() {
        super.onAppear();
        Scenes.buildOverlay.hideAuxiliaryButtons();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The auxiliary buttons hidden in onAppear are restored only through this check.
        checkToShowBuildButtons();
    }


    private void checkToShowBuildButtons() {
        GameController gameController = yioGdxGame.gameController;
        if (gameController == null) return;
        ObjectsLayer objectsLayer = gameController.objectsLayer;
        if (objectsLayer == null) return;
        // In action mode the auxiliary build buttons stay hidden after the overlay closes.
        if (objectsLayer.actionMode) return;
        Scenes.buildOverlay.showAuxiliaryButtons();
    }


    private void updateNameLabel() {
        if (objectNameLabel == null) return;

        objectNameLabel.setGameObject(selectedObject);
    }


    private void disableSomeButtons() {
        // An object that cannot be modified, outside the editor, keeps only the name label. The
        // three central buttons, the background label and, when present, the remove and info
        // buttons are destroyed, and the method returns before any texture is chosen.
        if (!selectedObject.isModifiable() && !inEditorMode()) {
            actionButton.destroy();
            rotateButton.destroy();
            relocateButton.destroy();
            // One null check covers both buttons because createContextButtons creates them
            // together.
            if (removeButton != null) {
                removeButton.destroy();
                infoButton.destroy();
            }
            label.destroy();
            return;
        }

        if (actionButton == null) return;

        // A null texture means this object has no action, so the button is destroyed. For example,
        // an AbstractProductionBuilding whose recipe is locked gets null and loses its action
        // button.
        TextureRegion actionTexture = getActionTexture();
        if (actionTexture != null) {
            actionButton.setTextureRegion(actionTexture);
        } else {
            actionButton.destroy();
        }

        // Rotate and relocate are removed independently of each other and of the action button.
        if (!selectedObject.canBeRotated()) rotateButton.destroy();
        if (!selectedObject.canBeRelocated()) relocateButton.destroy();
    }


    @Override
    protected void initialize() {
        createLabel();
        // The group is parented to the background label and holds the central buttons, so it has
        // to be created between createLabel and createCentralButtons.
        uiGroupYio = uiFactory.getUiGroupYio().setParent(label);
        createCentralButtons();
        // Centred only after createCentralButtons has added the three buttons to the group.
        uiGroupYio.centerHorizontal();
        createContextButtons();
        createNameLabel();
    }


    private void createNameLabel() {
        objectNameLabel = uiFactory.getObjectNameLabel()
                .setSize(0)
                .centerHorizontal()
                .alignTop(0.01)
                .setAnimation(AnimationYio.up);
    }


    private void createContextButtons() {
        removeButton = uiFactory.getButton()
                .setSize(0.1)
                .alignTop(0.04)
                .alignLeft(0.35)
                .setTouchOffset(0.04)
                .setAnimation(AnimationYio.def)
                .loadTexture("game/build_overlay/cancel.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        onRemoveButtonPressed();
                    }
                });

        infoButton = uiFactory.getButton()
                .clone(previousElement)
                .alignRight(previousElement, 0.1)
                .loadTexture("game/build_overlay/question_mark.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        onInfoButtonPressed();
                    }
                });
    }


    private void onInfoButtonPressed() {
        // disableClose is false, so the about scene keeps its close button. The objects layer is
        // deselected only after that scene is created.
        createAboutBuildingScene(selectedObject, false);
        menuControllerYio.yioGdxGame.gameController.objectsLayer.deselect();
    }


    public static void createAboutBuildingScene(GameObject gameObject, boolean disableClose) {
        // A Grinder gets the dedicated aboutGrinder scene. Every other object, whatever its class,
        // falls through to aboutBuilding.
        if (gameObject instanceof Grinder) {
            Scenes.aboutGrinder.create();
            Scenes.aboutGrinder.dialog.setSelectedObject(gameObject);
            if (disableClose) Scenes.aboutGrinder.disableCloseButton();
            return;
        }

        Scenes.aboutBuilding.create();
        Scenes.aboutBuilding.dialog.setSelectedObject(gameObject);
        if (disableClose) Scenes.aboutBuilding.disableCloseButton();
    }


    private void onRemoveButtonPressed() {
        // Removal goes through the objects layer's own selection and not selectedObject, and only
        // then does the overlay close.
        yioGdxGame.gameController.objectsLayer.removeSelectedObject();
        destroy();
    }


    private void createLabel() {
        label = uiFactory.getButton()
                .setSize(1, height)
                .loadTexture("game/build_overlay/background.png")
                .setAnimation(AnimationYio.down)
                .setTouchable(false);
    }


    private void createCentralButtons() {
        // The button size is the strip height converted to a width. offset is 1.5 times that size
        // and is used both as the gap between central buttons and, halved, as the touch offset. If
        // buttonSize were 0.1, the gap would be 0.15 and the touch offset 0.075.
        double buttonSize = GraphicsYio.convertToWidth(height);
        double offset = buttonSize * 1.5;
        rotateButton = uiFactory.getButton()
                .setSize(buttonSize)
                .setParent(uiGroupYio)
                .setTouchOffset(offset / 2)
                .loadTexture("game/build_overlay/rotate_icon.png")
                .setKey("selection_rotate")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        onRotateButtonPressed();
                    }
                });
        // actionButton loads no texture of its own here. disableSomeButtons either sets one from
        // getActionTexture or destroys the button.
        actionButton = uiFactory.getButton()
                .clone(previousElement)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        onActionButtonPressed();
                    }
                })
                .alignRight(previousElement, offset)
                .setKey("selection_action");
        relocateButton = uiFactory.getButton()
                .clone(previousElement)
                .loadTexture("game/build_overlay/move_icon.png")
                .alignRight(previousElement, offset)
                .setKey("selection_relocate")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        onRelocateButtonPressed();
                    }
                });
        actionButton.setIgnoreResumePause(true);
    }


    private void onRotateButtonPressed() {
        // The overlay closes first. Then the rotate touch mode is switched on and given
        // selectedObject as its target.
        destroy();
        yioGdxGame.gameController.setTouchMode(TouchMode.tmRotate);
        TouchMode.tmRotate.setTarget(selectedObject);
    }


    private void onRelocateButtonPressed() {
        destroy();
        // The pedestal scene is created before its objectPedestal element receives an icon below.
        // An object that is neither a Building nor a Wagon gets a pedestal with no icon set and no
        // touch mode change.
        Scenes.objectPedestal.create();

        if (selectedObject instanceof Building) {
            Building building = (Building) selectedObject;
            // The icon is looked up in the construction menu by the building's type. The building
            // itself is then handed to the relocate touch mode as the construction to place.
            TextureRegion constructionTexture = Scenes.constructionMenu.constructionMenu.getIconTexture(building.getType());
            Scenes.objectPedestal.objectPedestal.setIconTexture(constructionTexture);

            yioGdxGame.gameController.setTouchMode(TouchMode.tmRelocateBuilding);
            TouchMode.tmRelocateBuilding.setConstruction(building);
        }

        if (selectedObject instanceof Wagon) {
            Wagon wagon = (Wagon) selectedObject;
            TextureRegion constructionTexture = Scenes.constructionMenu.constructionMenu.getIconTexture("wagon");
            Scenes.objectPedestal.objectPedestal.setIconTexture(constructionTexture);

            // The wagon is removed from the objects layer, and tmAddWagon becomes the touch mode.
            // Relocating a wagon therefore takes it off the map before a new placement is made.
            yioGdxGame.gameController.objectsLayer.removeObject(wagon);
            yioGdxGame.gameController.setTouchMode(TouchMode.tmAddWagon);
        }
    }


    private void onActionButtonPressed() {
        // Checks run in order and the first matching class wins. An object that matches none of
        // them only closes the overlay.
        destroy();

        if (selectedObject instanceof Wagon) {
            onRouteIconPressed();
            return;
        }

        if (selectedObject instanceof MineralHolder) {
            onMineralHolderActionPressed();
            return;
        }

        if (selectedObject instanceof AbstractProductionBuilding) {
            onMineralProductionBuildingPressed();
            return;
        }

        if (selectedObject instanceof Splitter) {
            onSplitterActionPressed();
            return;
        }

        if (selectedObject instanceof AbstractPowerGenerator) {
            onPowerGeneratorActionPressed();
            return;
        }

        if (selectedObject instanceof LogicClock) {
            onLogicClockActionPressed();
            return;
        }

        if (selectedObject instanceof Storage) {
            onStorageActionPressed();
            return;
        }

        if (selectedObject instanceof LogicPowerStation) {
            onPowerStationActionPressed();
            return;
        }

        if (selectedObject instanceof Blocker) {
            onBlockerActionPressed();
            return;
        }

        if (selectedObject instanceof SaboteurSuitcase) {
            onSaboteurSuitcaseActionPressed();
            return;
        }

        if (selectedObject instanceof SoundBlock) {
            onSoundBlockActionPressed();
            return;
        }

        if (selectedObject instanceof LogicImpulseGenerator) {
            onLogicImpulseGeneratorActionPressed();
        }
    }


    /**
     * These edit scenes receive the object before create. filterDialog, chooseRecipe and the
     * mineral scene receive it after create.
     */
    private void onSoundBlockActionPressed() {
        Scenes.editSoundBlock.setSoundBlock((SoundBlock) selectedObject);
        Scenes.editSoundBlock.create();
    }


    private void onSaboteurSuitcaseActionPressed() {
        Scenes.editSaboteurSuitcaseRadius.setSaboteurSuitcase((SaboteurSuitcase) selectedObject);
        Scenes.editSaboteurSuitcaseRadius.create();
    }


    private void onBlockerActionPressed() {
        Scenes.editBlockerLimit.setBlocker((Blocker) selectedObject);
        Scenes.editBlockerLimit.create();
    }


    private void onPowerStationActionPressed() {
        Scenes.editPowerStationRadius.setPowerStation((LogicPowerStation) selectedObject);
        Scenes.editPowerStationRadius.create();
    }


    private void onStorageActionPressed() {
        Scenes.editStorageCondition.setStorage((Storage) selectedObject);
        Scenes.editStorageCondition.create();
    }


    private void onLogicClockActionPressed() {
        Scenes.editClockDelay.setClock((LogicClock) selectedObject);
        Scenes.editClockDelay.create();
    }


    private void onLogicImpulseGeneratorActionPressed() {
        Scenes.editImpulseGeneratorDelay.setLogicImpulseGenerator((LogicImpulseGenerator) selectedObject);
        Scenes.editImpulseGeneratorDelay.create();
    }


    private void onPowerGeneratorActionPressed() {
        Scenes.editFuel.setPowerGenerator((AbstractPowerGenerator) selectedObject);
        Scenes.editFuel.create();
    }


    private void onSplitterActionPressed() {
        Scenes.filterDialog.create();
        Scenes.filterDialog.setSplitter((Splitter) selectedObject);
    }


    private void onMineralProductionBuildingPressed() {
        Scenes.chooseRecipe.create();
        Scenes.chooseRecipe.setRecipeHolder((AbstractProductionBuilding) selectedObject);
    }


    private void onMineralHolderActionPressed() {
        // Which mineral scene opens is decided by AbstractChooseMineralScene.getCurrentScene. It
        // is created, given the holder, and then its dialog is updated with that same holder.
        AbstractChooseMineralScene abstractChooseMineralScene = AbstractChooseMineralScene.getCurrentScene();
        abstractChooseMineralScene.create();
        abstractChooseMineralScene.setMineralHolder((MineralHolder) selectedObject);
        abstractChooseMineralScene.updateDialog((MineralHolder) selectedObject);
    }


    private TextureRegion getActionTexture() {
        // Wagon and Splitter are checked before defActionConditions, so they get their own icons
        // in every game mode.
        if (selectedObject instanceof Wagon) return routeIcon;
        if (selectedObject instanceof Splitter) return filterIcon;
        if (defActionConditions()) return defActionTexture;
        return null;
    }


    private boolean defActionConditions() {
        // Some classes always get the default action: MineralHolder, LogicClock, Storage,
        // LogicPowerStation, SoundBlock and LogicImpulseGenerator. Others depend on state or mode.
        // AbstractProductionBuilding needs an unlocked recipe, Blocker needs editor or sandbox
        // mode, and SaboteurSuitcase and CargoStation need the editor. A Blocker in a mode other
        // than editor or sandbox gets false, and its action button is destroyed.
        if (selectedObject instanceof MineralHolder) return true;
        if (selectedObject instanceof AbstractProductionBuilding && !((AbstractProductionBuilding) selectedObject).isRecipeLocked()) {
            return true;
        }
        // A power generator has an action only in the editor, and only if it has a fuel manager.
        if (inEditorMode() && selectedObject instanceof AbstractPowerGenerator && ((AbstractPowerGenerator) selectedObject).hasFuelManager()) return true;
        if (selectedObject instanceof LogicClock) return true;
        if (selectedObject instanceof Storage) return true;
        if (selectedObject instanceof LogicPowerStation) return true;
        if (selectedObject instanceof Blocker && (inEditorMode() || inSandboxMode())) return true;
        if (selectedObject instanceof SaboteurSuitcase && inEditorMode()) return true;
        if (selectedObject instanceof CargoStation && inEditorMode()) return true;
        if (selectedObject instanceof SoundBlock) return true;
        if (selectedObject instanceof LogicImpulseGenerator) return true;
        return false;
    }


    private boolean inEditorMode() {
        // The mode is compared by reference against the shared GameMode constant.
        return yioGdxGame.gameController.gameMode == GameMode.modeEditor;
    }


    private boolean inSandboxMode() {
        return yioGdxGame.gameController.gameMode == GameMode.modeSandbox;
    }


    private void onRouteIconPressed() {
        // The wagon is handed to the route touch mode before that mode is made current.
        TouchMode.tmChangeWagonRoute.setSelectedWagon((Wagon) selectedObject);
        yioGdxGame.gameController.setTouchMode(TouchMode.tmChangeWagonRoute);
    }


    public void setSelectedObject(GameObject selectedObject) {
        // Stored without any check, so a null here surfaces later when onEndCreation runs
        // disableSomeButtons.
        this.selectedObject = selectedObject;
    }
}
