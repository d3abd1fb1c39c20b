/*
 * Draws a test view for the tabs engine: shadow, white background, border, tick marks, the slider
 * rectangle and the magnets. Everything after the shadow is faded by the element's factor. Magnets
 * are dots on a fixed row 10% of the screen width above the panel's bottom. When the engine has
 * left and right magnets, they are drawn again in red after the black dots.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.TabsTestElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.tabs_engine.TabsEngineYio;
import yio.tro.bleentoro.stuff.tabs_engine.TeMagnet;

public class RenderTabsTestElement extends RenderInterfaceElement{

    private TabsTestElement tabsTestElement;
    private final float markHeight = 0.05f * GraphicsYio.width;
    public final float thickness = Math.max(1, 0.005f * GraphicsYio.width);
    private TextureRegion whitePixel;
    private TextureRegion redPixel;


    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        tabsTestElement = (TabsTestElement) element;
        // The shadow takes the factor itself; the batch alpha set on the next line applies only to
        // the layers after it.
        renderShadow();
        GraphicsYio.setBatchAlpha(batch, element.getFactor().get());
        renderBackground();
        renderBorder();
        renderMarks();
        renderSlider();
        renderMagnets();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    private void renderMagnets() {
        TabsEngineYio tabsEngineYio = tabsTestElement.getTabsEngineYio();
        for (TeMagnet magnet : tabsEngineYio.getMagnets()) {
            renderSingleMagnet(magnet, blackPixel);
        }
        // Either magnet may be null and is then skipped. Drawn after the loop, so if one also
        // appears in the magnets list, its red dot covers the black one.
        TeMagnet leftMagnet = tabsEngineYio.getLeftMagnet();
        if (leftMagnet != null) renderSingleMagnet(leftMagnet, redPixel);
        TeMagnet rightMagnet = tabsEngineYio.getRightMagnet();
        if (rightMagnet != null) renderSingleMagnet(rightMagnet, redPixel);
    }


    /**
     * Only the magnet's x is used; every dot sits on the same row, with radius 1% of the screen
     * width.
     */
    private void renderSingleMagnet(TeMagnet magnet, TextureRegion textureRegion) {
        GraphicsYio.drawFromCenter(
                batch,
                textureRegion,
                magnet.x,
                tabsTestElement.getViewPosition().y + 0.1f * GraphicsYio.width,
                0.01f * GraphicsYio.width
        );
    }


    private void renderBorder() {
        GraphicsYio.renderBorder(batch, blackPixel, tabsTestElement.getViewPosition());
    }


    private void renderSlider() {
        RectangleYio sliderRectangle = tabsTestElement.getSliderRectangle();
        GraphicsYio.drawByRectangle(batch, blackPixel, sliderRectangle);
    }


    private void renderShadow() {
        renderShadow(tabsTestElement.getViewPosition(), tabsTestElement.getFactor().get());
    }


    /**
     * Each mark is a vertical line from the panel's bottom up by markHeight at the mark's x. The
     * mark's own y is not used.
     */
    private void renderMarks() {
        for (PointYio mark : tabsTestElement.getMarks()) {
            GraphicsYio.drawLine(
                    batch,
                    blackPixel,
                    mark.x,
                    tabsTestElement.getViewPosition().y,
                    mark.x,
                    tabsTestElement.getViewPosition().y + markHeight,
                    thickness
            );
        }
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, whitePixel, tabsTestElement.getViewPosition());
    }

}
