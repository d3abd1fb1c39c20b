package yio.tro.bleentoro.menu.elements;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

/**
 * A light panel across the bottom of the screen with lines of text. When darken is on, the rest
 * of the screen is dimmed while the panel is shown. Taps on the panel are kept, taps beside it are
 * left to the elements below (a modal scene's close button).
 */
public class LightBottomPanelElement extends InterfaceElement<LightBottomPanelElement> {

    public static final double LINE_STEP = 0.055;
    public static final double TOP_OFFSET = 0.025;
    public boolean darken;
    public RectangleYio darkArea;
    public RectangleYio renderPosition;
    public VisualTextContainer visualTextContainer;


    public LightBottomPanelElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        darken = false;
        darkArea = new RectangleYio(0, 0, GraphicsYio.width, GraphicsYio.height);
        renderPosition = new RectangleYio();
        visualTextContainer = new VisualTextContainer();
    }


    @Override
    protected LightBottomPanelElement getThis() {
        return this;
    }


    public LightBottomPanelElement setDarken(boolean darken) {
        this.darken = darken;
        return this;
    }


    /**
     * The lines should already fit into the panel's width (92% of it, the rest is margin).
     */
    public void applyManyLines(ArrayList<String> lines) {
        visualTextContainer.applyManyLines(
                lines,
                Fonts.gameFont,
                0.04f * position.width,
                (float) (TOP_OFFSET * GraphicsYio.height),
                (float) (LINE_STEP * GraphicsYio.height)
        );
    }


    @Override
    public void move() {
        updateViewPosition();
        renderPosition.setBy(viewPosition);
        visualTextContainer.move(renderPosition);
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return isTouchInsideRectangle(currentTouch, viewPosition);
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderLightBottomPanel;
    }
}
