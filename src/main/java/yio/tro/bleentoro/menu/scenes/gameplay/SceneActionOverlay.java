/*
 * Builds the bottom bar shown during action mode. A full-width background label holds a group of
 * three buttons: return to build mode, play/pause and fast forward. An info button sits at the top
 * of the screen, and a goal status notifier is also created. The label must exist before the group
 * that uses it as parent, and the textures must be loaded before the buttons, because
 * syncPlayPauseButtonWithSpeed runs while they are created. The play/pause icon follows the speed
 * manager only when syncPlayPauseButtonWithSpeed is called.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusNotifier;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneActionOverlay extends ModalSceneYio{

    public ButtonYio playPauseButton;
    private ButtonYio fastForwardButton, label;
    private double height;
    private UiGroupYio uiGroupYio;
    public ButtonYio buildModeButton, info;
    TextureRegion playTexture, pauseTexture;
    private GoalStatusNotifier goalStatusNotifier;


    @Override
    protected void initialize() {
        // The bar height as a screen fraction; the same value, converted, sizes the buttons inside
        // the bar.
        height = 0.05;

        // This must run before createTimeControlButtons, which calls syncPlayPauseButtonWithSpeed
        // and so reads the play and pause textures.
        loadTextures();
        createBottomLabel();
        createGroup();
        createTimeControlButtons();
        // The group is centered after its three buttons have been added to it.
        centerGroup();
        createInfoPanelButton();
        createCompletionNotifier();
    }


    private void createCompletionNotifier() {
        goalStatusNotifier = uiFactory.getGoalStatusNotifier();
    }


    private void createInfoPanelButton() {
        // The size is the width equivalent of 0.05, and the touch offset of 0.08 widens the area
        // that reacts to presses.
        info = uiFactory.getButton()
                .setSize(GraphicsYio.convertToWidth(0.05))
                .setTouchOffset(0.08)
                .alignTop()
                .loadTexture("game/build_overlay/info_icon.png")
                .setSelectionTexture(GraphicsYio.loadTextureRegion("menu/selection.png", true))
                .setKey("info_button_in_action_mode")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.infoPanel.create();
                    }
                });
    }


    private void loadTextures() {
        playTexture = GraphicsYio.loadTextureRegion("game/action_overlay/play.png", true);
        pauseTexture = GraphicsYio.loadTextureRegion("game/action_overlay/pause.png", true);
    }


    private void centerGroup() {
        uiGroupYio.centerHorizontal();
    }


    private void createTimeControlButtons() {
        // convertToWidth turns the bar height into a width-based size used for all three buttons.
        double size = GraphicsYio.convertToWidth(height);

        buildModeButton = uiFactory.getButton()
                .setSize(size)
                .setParent(uiGroupYio)
                .setTouchOffset(size / 2)
                .loadTexture("game/action_overlay/stop.png")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // The overlay is destroyed before build mode is applied.
                        destroy();
                        gameController.applyBuildMode();
                    }
                });


        // Cloning the build mode button carries over its size, parent, touch offset and stop
        // texture; it is then placed to the right of that button with an offset of size.
        playPauseButton = uiFactory.getButton()
                .clone(previousElement)
                .alignRight(previousElement, size)
                .setIgnoreResumePause(true)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        gameController.speedManager.onPlayPauseButtonPressed();
                    }
                });
        // This replaces the cloned stop texture with the play or pause icon right away.
        syncPlayPauseButtonWithSpeed();

        // This clones the play/pause button and then swaps in the fast forward texture.
        fastForwardButton = uiFactory.getButton()
                .clone(previousElement)
                .loadTexture("game/action_overlay/fast_forward.png")
                .alignRight(previousElement, size)
                .setKey("fast_forward")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        gameController.speedManager.onFastForwardButtonPressed();
                    }
                });
    }


    private void createGroup() {
        uiGroupYio = uiFactory.getUiGroupYio()
                .setParent(label);
    }


    private void createBottomLabel() {
        label = uiFactory.getButton()
                .setSize(1, height)
                .loadTexture("game/action_overlay/background.png")
                .setTouchable(false)
                .setShadow(true)
                .setAnimation(AnimationYio.down);
    }


    /**
     * A speed of 0 means paused, so the button offers play; any other speed shows pause. Callers
     * should invoke this after the speed changes.
     */
    public void syncPlayPauseButtonWithSpeed() {
        boolean pauseEnabled = yioGdxGame.gameController.speedManager.getSpeed() == 0;

        if (pauseEnabled) {
            playPauseButton.setTextureRegion(playTexture);
        }else {
            playPauseButton.setTextureRegion(pauseTexture);
        }
    }
}
