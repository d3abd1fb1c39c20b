/*
 * Creates an info panel, full width and 0.45 tall, with a default close button, and registers the
 * panel as a mode listener with the game controller once level creation ends. Each public method
 * returns early while infoPanel is still null, that is, before initialize has run.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.InfoPanel;

public class SceneInfoPanel extends ModalSceneYio{

    public InfoPanel infoPanel;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        infoPanel = uiFactory.getInfoPanel()
                .setSize(1, 0.45)
                .centerHorizontal()
                .setAnimation(AnimationYio.down);
    }


    public boolean isPanelOpened() {
        if (infoPanel == null) return false;
        // Opened means the factor is in its appear state, which is stricter than the factor merely
        // being above zero.
        return infoPanel.getFactor().isInAppearState();
    }


    @Override
    public void onLevelCreationEnd() {
        if (infoPanel == null) return;
        yioGdxGame.gameController.addModeListener(infoPanel);
    }


    public void clearPanel() {
        if (infoPanel == null) return;
        infoPanel.clear();
    }
}
