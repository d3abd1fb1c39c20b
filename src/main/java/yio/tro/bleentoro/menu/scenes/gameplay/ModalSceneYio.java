package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.game.loading.LoadingListener;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.LightBottomPanelElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;

/**
 * A scene that opens over what is on screen (dialogs, overlays, panels) instead of replacing it.
 * Its close button covers the screen under its other elements: a tap beside the dialog, or the back
 * key, closes the scene. Its default label takes the taps that land on it, so they do not close it.
 * Modal scenes hear of level loading. A scene that reacts to the end of level creation is built
 * before it is told, so its elements exist by then.
 */
public abstract class ModalSceneYio extends SceneYio implements LoadingListener {

    protected ButtonYio closeButton;
    protected ButtonYio defaultLabel;


    public ModalSceneYio() {
        closeButton = null;
        defaultLabel = null;
        registerAsLoadingListener();
    }


    private void registerAsLoadingListener() {
        final boolean reactsToLevelCreation = isLevelCreationReactionOverridden();
        yioGdxGame.loadingManager.addListener(new LoadingListener() {
            @Override
            public void makeExpensiveLoadingStep(int currentStep) {
                ModalSceneYio.this.makeExpensiveLoadingStep(currentStep);
            }


            @Override
            public void onLevelCreationEnd() {
                if (reactsToLevelCreation) {
                    checkToInitialize();
                }
                ModalSceneYio.this.onLevelCreationEnd();
            }
        });
    }


    private boolean isLevelCreationReactionOverridden() {
        try {
            return getClass().getMethod("onLevelCreationEnd").getDeclaringClass() != ModalSceneYio.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }


    /**
     * Nothing on screen is sent off: the scene's elements just appear.
     */
    @Override
    protected void beginCreation() {

    }


    @Override
    public void makeExpensiveLoadingStep(int currentStep) {

    }


    @Override
    public void onLevelCreationEnd() {

    }


    protected void createDefaultCloseButton() {
        closeButton = uiFactory.getButton()
                .setPosition(0, 0, 1, 1)
                .setAnimation(AnimationYio.none)
                .setRenderable(false)
                .setReaction(getCloseReaction())
                .tagAsBackButton();
    }


    private Reaction getCloseReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                destroy();
            }
        };
    }


    /**
     * Close button and a blank panel of the given size (screen fractions) in the middle of the
     * screen.
     */
    protected void createDefaultLabel(double width, double height) {
        createDefaultCloseButton();
        defaultLabel = uiFactory.getButton()
                .setSize(width, height)
                .centerHorizontal()
                .centerVertical()
                .setAnimation(AnimationYio.from_center)
                .renderText(" ");
    }


    /**
     * Close button and a blank panel across the bottom of the screen, height in screen heights.
     */
    protected void createDownsideLabel(double height) {
        createDefaultCloseButton();
        defaultLabel = uiFactory.getButton()
                .setSize(1, height)
                .alignBottom()
                .setAnimation(AnimationYio.down)
                .renderText(" ");
    }


    protected LightBottomPanelElement createLightBottomPanel(double height) {
        LightBottomPanelElement lightBottomPanelElement = uiFactory.getLightBottomPanelElement();
        lightBottomPanelElement.setSize(1, height);
        lightBottomPanelElement.setAnimation(AnimationYio.down);
        return lightBottomPanelElement;
    }
}
