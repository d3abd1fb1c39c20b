package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * A group has no look of its own; with debug rendering on, its frame is outlined so the layout can
 * be checked.
 */
public class RenderUiGroup extends RenderInterfaceElement {


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        if (!DebugFlags.renderDebug) return;
        GraphicsYio.setBatchAlpha(batch, 0.5 * element.getAlpha());
        GraphicsYio.renderBorder(batch, blackPixel, element.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
