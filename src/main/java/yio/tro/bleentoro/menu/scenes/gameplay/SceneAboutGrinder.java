/*
 * Modal scene showing the grinder information dialog, taller than the building dialog and sliding
 * down. Its close button can be disabled by callers and is re-enabled on each appearance.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutBuildingDialog;

public class SceneAboutGrinder extends ModalSceneYio{

    public AboutBuildingDialog dialog;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        dialog = uiFactory.getAboutGrinderDialog()
                .setSize(0.9, 0.8)
                .centerHorizontal()
                .alignBottom(0.1)
                .setAnimation(AnimationYio.down_short);
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        // Re-enabling here undoes any earlier disableCloseButton call.
        closeButton.setTouchable(true);
    }


    public void disableCloseButton() {
        closeButton.setTouchable(false);
    }


    /**
     * This counts partly animated states as visible and returns false before initialize has run.
     */
    public boolean isCurrentlyVisible() {
        if (dialog == null) return false;

        return dialog.getFactor().get() > 0;
    }
}
