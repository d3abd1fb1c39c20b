/*
 * Draws the color wheel picker: the wheel texture stretched to the picker's view position, and a
 * triangle marker at the current selection point, turned by the selected angle. Both are faded by
 * the picker's factor.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.color.ColorWheelPicker;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderColorWheelPicker extends RenderInterfaceElement{

    private TextureRegion colorWheelTexture;
    private TextureRegion triangleTexture;
    private ColorWheelPicker colorWheelPicker;


    @Override
    public void loadTextures() {
        colorWheelTexture = GraphicsYio.loadTextureRegion("menu/color/color_wheel.png", true);
        triangleTexture = GraphicsYio.loadTextureRegion("menu/color/triangle.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        colorWheelPicker = (ColorWheelPicker) element;

        GraphicsYio.setBatchAlpha(batch, colorWheelPicker.getFactor().get());
        GraphicsYio.drawByRectangle(batch, colorWheelTexture, colorWheelPicker.getViewPosition());
        // The marker size scales with screen width only; at a width of 1080 pixels, 0.05 gives 54.
        GraphicsYio.drawFromCenterRotated(
                batch,
                triangleTexture,
                colorWheelPicker.selection.x,
                colorWheelPicker.selection.y,
                GraphicsYio.width * 0.05f,
                colorWheelPicker.selectedAngle
        );
        // Alpha is reset so later draws are not faded by the picker's factor.
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }

}
