/*
 * Modal scene holding a full-width construction menu with a close button. It forwards the end of
 * level creation to the menu, and each time it appears it asks the camera controller to zoom in if
 * needed.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ConstructionMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneConstructionMenu extends ModalSceneYio{

    public ConstructionMenu constructionMenu;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        // Full width and 0.7 of the screen height, converted through GraphicsYio.convertToHeight.
        constructionMenu = uiFactory.getConstructionMenu()
                .setSize(1, GraphicsYio.convertToHeight(0.7))
                .centerHorizontal()
                .setAppearParameters(3, 2)
                .setDestroyParameters(1, 6)
                .renderTabs()
                .setKey("construction_menu")
                .setAnimation(AnimationYio.down);
    }

    @Override
    public void onLevelCreationEnd() {
        // The end of level creation can arrive before initialize has built the menu, so it is
        // skipped then.
        if (constructionMenu == null) return;
        constructionMenu.onLevelCreationEnded();
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        yioGdxGame.gameController.cameraController.checkToZoomInIfNeeded();
    }
}
