/*
 * Draws a build-menu pedestal in its second layer. A shadow and background cover the view
 * rectangle, then a circle and, when visible, the object's icon are drawn, both centered on
 * circlePosition. The circle uses currentCircleRadius, read each frame, and the icon uses
 * iconRadius. The icon texture is supplied by the pedestal itself.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ObjectPedestal;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderObjectPedestal extends RenderInterfaceElement{

    private ObjectPedestal objectPedestal;
    private TextureRegion background;
    private TextureRegion circle;


    @Override
    public void loadTextures() {
        background = GraphicsYio.loadTextureRegion("game/build_menu/background.png", false);
        circle = GraphicsYio.loadTextureRegion("game/build_menu/pedestal_circle.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        objectPedestal = (ObjectPedestal) element;

        // Shadow strength follows the pedestal's factor; this renderer does not change the batch
        // alpha for the background or the icons.
        renderShadow(objectPedestal.getViewPosition(), objectPedestal.getFactor().get());
        GraphicsYio.drawByRectangle(batch, background, objectPedestal.getViewPosition());
        renderCircle();
        // The icon is drawn after the circle so it sits on top of it.
        renderIcon();
    }


    private void renderIcon() {
        if (!objectPedestal.isIconVisible()) return;
        GraphicsYio.drawFromCenter(batch, objectPedestal.getIconTexture(), objectPedestal.circlePosition.x, objectPedestal.circlePosition.y, objectPedestal.iconRadius);
    }


    private void renderCircle() {
        GraphicsYio.drawFromCenter(batch, circle, objectPedestal.circlePosition.x, objectPedestal.circlePosition.y, objectPedestal.currentCircleRadius);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
