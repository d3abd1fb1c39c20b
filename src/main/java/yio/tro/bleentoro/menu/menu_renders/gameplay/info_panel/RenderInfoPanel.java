/*
 * Draws the info panel: a shadow, then the background texture and every page, all faded by the
 * panel's animation factor. Each page is drawn by handing it to its own render system's second
 * layer, so page renderers run inside this pass with the batch alpha already set.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.AbstractInfoPage;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.InfoPanel;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderInfoPanel extends RenderInterfaceElement {

    private InfoPanel infoPanel;
    private float factor;
    private TextureRegion background;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/info_panel/background.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        infoPanel = (InfoPanel) element;
        factor = infoPanel.getFactor().get();

        // Shadow goes first so the background and pages sit on top of it.
        renderShadow(infoPanel.getViewPosition(), factor);
        GraphicsYio.setBatchAlpha(batch, factor);
        GraphicsYio.drawByRectangle(batch, background, infoPanel.getViewPosition());
        renderInternals();
        // Batch alpha is restored to opaque so elements drawn after the panel are not faded.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        // Pages are drawn in list order, so later pages overlap earlier ones.
        for (AbstractInfoPage infoPage : infoPanel.pages) {
            infoPage.getRenderSystem().renderSecondLayer(infoPage);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
