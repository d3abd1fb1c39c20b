/*
 * Shows an object pedestal, 0.2 wide and centred horizontally, and hides the build overlay's
 * auxiliary buttons when it appears. Touching the pedestal's icon selects the pedestal, disables
 * its icon and closes the scene. Closing the scene deselects objects in the game's objects layer.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ObjectPedestal;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneObjectPedestal extends ModalSceneYio{

    public ObjectPedestal objectPedestal;
    private double opWidth;


    @Override
    protected void initialize() {
        opWidth = 0.2;
        objectPedestal = uiFactory.getObjectPedestal()
                .setSize(opWidth)
                .centerHorizontal()
                .setAppearParameters(3, 1.5)
                .setAnimation(AnimationYio.down);
    }


    public void onIconTouched() {
        if (objectPedestal == null) return;
        // The pedestal is selected and its icon disabled before destroy is called.
        objectPedestal.select();
        objectPedestal.disableIcon();
        destroy();
    }


    @Override
    protected void onAppear() {
        super.onAppear();
        Scenes.buildOverlay.hideAuxiliaryButtons();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        yioGdxGame.gameController.objectsLayer.deselect();
    }
}
