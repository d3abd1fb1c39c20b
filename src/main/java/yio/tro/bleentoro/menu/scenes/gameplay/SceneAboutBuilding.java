/*
 * Modal scene showing the building information dialog with a close button. Callers can disable the
 * close button while it is shown, and it is re-enabled every time the scene appears.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutBuildingDialog;

public class SceneAboutBuilding extends ModalSceneYio{

    public AboutBuildingDialog dialog;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        dialog = uiFactory.getAboutBuildingDialog()
                .setSize(0.9, 0.6)
                .centerHorizontal()
                .alignBottom(0.15)
                .setAnimation(AnimationYio.from_center);
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        // Re-enabling on each appearance keeps an earlier disableCloseButton call from carrying
        // over.
        closeButton.setTouchable(true);
    }


    public void disableCloseButton() {
        closeButton.setTouchable(false);
    }


    /**
     * This stays true while the dialog animates in or out, since any factor above zero counts; it
     * is false before initialize has created the dialog.
     */
    public boolean isCurrentlyVisible() {
        if (dialog == null) return false;

        return dialog.getFactor().get() > 0;
    }
}
