/*
 * Shows a modal filter dialog for a splitter, together with a close button. setSplitter passes the
 * splitter straight to the dialog, so initialize must have run first. Closing runs the base
 * scene's destroy steps, then clears the selection in the objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.filter_dialog.FilterDialog;

public class SceneFilterDialog extends ModalSceneYio{

    private FilterDialog filterDialog;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        filterDialog = uiFactory.getFilterDialog()
                .setSize(0.76)
                .setPosition(0, 0.09)
                .centerHorizontal()
                .setAnimation(AnimationYio.down_short)
                .setAppearParameters(3, 2)
                .setKey("filter_dialog")
                .setDestroyParameters(1, 4);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        yioGdxGame.gameController.objectsLayer.deselect();
    }


    public void setSplitter(Splitter splitter) {
        filterDialog.setSplitter(splitter);
    }


    @Override
    public void onLevelCreationEnd() {
        // The dialog is assigned only in initialize, so before then there is nothing to notify.
        if (filterDialog == null) return;
        filterDialog.onLevelCreationEnded();
    }
}
