/*
 * Level editor mode, with index 5, which hides the editor overlay scene while an object is
 * selected and brings it back later. Selecting an object destroys the overlay and sets
 * isOverlayHidden. A RepeatYio driven from move calls checkToShowOverlay, which recreates the
 * overlay and shows the build overlay's auxiliary buttons once no action mode is active and
 * nothing is selected. Built objects are marked unmodifiable, autosave is off and the editor uses
 * its own pause menu.
 */
package yio.tro.bleentoro.game.game_modes;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;

public class ModeEditor extends GameMode{

    boolean isOverlayHidden;
    RepeatYio<ModeEditor> repeatCheckToShowOverlay = new RepeatYio<ModeEditor>(this, 5) {
        @Override
        public void performAction() {
            parent.checkToShowOverlay();
        }
    };


    public ModeEditor(GameController gameController) {
        super(gameController);
    }


    private void checkToShowOverlay() {
        // Clearing the flag at the end means the overlay is recreated once per hide, not on every
        // check.
        if (!isOverlayHidden) return;
        if (gameController.objectsLayer.actionMode) return;
        if (gameController.objectsLayer.selectedObject != null) return;

        getSpecialScene().create();
        Scenes.buildOverlay.showAuxiliaryButtons();
        isOverlayHidden = false;
    }


    @Override
    public void onModeOverlayAppear() {
        Scenes.buildOverlay.showAuxiliaryButtons();
    }


    @Override
    protected String getNameKey() {
        return "editor";
    }


    @Override
    public void move() {
        repeatCheckToShowOverlay.move();
    }


    @Override
    public void onGameObjectBuilt(GameObject gameObject) {
        // Objects placed in the editor are locked against later modification.
        gameObject.setModifiable(false);
    }


    @Override
    public void onObjectSelected(GameObject gameObject) {
        getSpecialScene().destroy();
        isOverlayHidden = true;
    }


    @Override
    public void onObjectDeselected(GameObject gameObject) {

    }


    @Override
    public void onGameResumed() {
        // Resuming clears the flag without recreating the scene, so later checks stop trying to
        // show it.
        isOverlayHidden = false;
    }


    @Override
    public boolean isGameWon() {
        return false;
    }


    @Override
    public boolean isGameLost() {
        return false;
    }


    @Override
    public void restartGame() {
        // nothing to do here
    }


    @Override
    public void createGameObjects() {
        isOverlayHidden = false;
    }


    @Override
    public void createAfterGameScene() {

    }


    @Override
    public int getIndex() {
        return 5;
    }


    @Override
    public boolean isAutoSaveAllowed() {
        return false;
    }


    @Override
    public SceneYio getSpecialScene() {
        return Scenes.editorOverlay;
    }


    @Override
    public void createPauseMenu() {
        Scenes.editorPauseMenu.create();
    }
}
