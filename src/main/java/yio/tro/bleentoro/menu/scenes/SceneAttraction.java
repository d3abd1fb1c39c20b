package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Attract screen for a running game, opened by the debug key: the game's controls are sent off and
 * only the logo stays over the game, which goes on. A tap anywhere or the back key brings the
 * controls back; opened in a menu (the game paused), it brings back the main menu.
 */
public class SceneAttraction extends ModalSceneYio {

    public static final double LOGO_WIDTH = 0.6;


    @Override
    protected void beginCreation() {
        destroyAllVisibleElements();
    }


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        // 2:1 like the logo of the main menu
        uiFactory.getButton()
                .setSize(LOGO_WIDTH, GraphicsYio.convertToHeight(LOGO_WIDTH) / 2)
                .centerHorizontal()
                .alignTop(0.1)
                .loadTexture("menu/main_menu/mm_logo.png")
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center);
    }


    @Override
    protected void onDestroy() {
        if (yioGdxGame.isGamePaused()) {
            Scenes.mainMenu.create();
            return;
        }

        yioGdxGame.gameController.createMenuOverlay();
    }
}
