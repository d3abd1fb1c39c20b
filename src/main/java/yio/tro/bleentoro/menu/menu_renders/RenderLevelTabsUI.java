/*
 * Draws the level tab strip in the second layer. Each tab is skipped when it lies fully outside
 * the screen plus a margin. Otherwise it gets a shadow once the UI factor passes 0.5 and is then
 * drawn faded by that factor. Selected buttons get a glow after all tabs are drawn, so the glow
 * lies on top, and the batch alpha is then reset to 1.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LevelTabsUI;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuButton;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuTab;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderLevelTabsUI extends RenderInterfaceElement {

    private TextureRegion blackPixel;
    private RectangleYio pos;
    private LevelTabsUI levelTabsUI;
    private float cutOffset;
    private TextureRegion selectEffectTexture;

    public RenderLevelTabsUI() {
        // The horizontal culling margin is 10% of the screen width.
        cutOffset = 0.1f * GraphicsYio.width;
    }

    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
    }

    @Override
    public void renderFirstLayer(InterfaceElement element) {
    }

    @Override
    public void renderSecondLayer(InterfaceElement element) {
        levelTabsUI = (LevelTabsUI) element;

        for (LtuTab tab : levelTabsUI.getTabs()) {
            renderTab(tab);
        }

        renderSelection();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderSelection() {
        for (LtuButton button : levelTabsUI.getSelectedButtons()) {
            if (!button.isSelected()) continue;
            // The glow alpha is half the smaller of the button's selection factor and the UI
            // factor; for example, selection 0.8 and UI 0.6 give 0.3.
            GraphicsYio.setBatchAlpha(batch, Math.min(button.getSelectionFactor().get(), levelTabsUI.getFactor().get()) * 0.5);
            // The glow is centred on the button and its size is 80% of the button width.
            GraphicsYio.drawFromCenter(batch, selectEffectTexture, button.getViewPosition().x + button.getViewPosition().width / 2, button.getViewPosition().y + button.getViewPosition().height / 2, button.getViewPosition().width * 0.8f);
        }
    }


    private void renderTab(LtuTab tab) {
        pos = tab.viewPosition;

        // With a 1000-pixel screen the margin is 100, so a tab is drawn only if its left edge is
        // at most 1100 and its right edge is at least -100.
        if (pos.x > GraphicsYio.width + cutOffset) return;
        if (pos.x + pos.width < -cutOffset) return;

        // Below half appearance the shadow is left out and only the fading texture shows.
        if (levelTabsUI.getFactor().get() > 0.5) {
            renderShadow(pos, levelTabsUI.getFactor().get());
        }
        GraphicsYio.setBatchAlpha(batch, levelTabsUI.getFactor().get());
        GraphicsYio.drawByRectangle(batch, tab.textureRegion, pos);
    }

    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
