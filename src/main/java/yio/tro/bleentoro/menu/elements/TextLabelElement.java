/*
 * Shows one line of text centred in the element. setTitle stores and measures the string, and
 * every move re-centres it in viewPosition, so the label follows the element's movement. No touch
 * handler claims a touch, and the label never performs an action.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * A single line of text centred in the element. It takes no touches.
 */
public class TextLabelElement extends InterfaceElement<TextLabelElement> {

    public RenderableTextYio title;


    public TextLabelElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        // The text is set and measured in the constructor, so move has sizes to lay out before any
        // call to setTitle.
        title.setString("");
        title.updateMetrics();
    }


    @Override
    protected TextLabelElement getThis() {
        return this;
    }


    public TextLabelElement setTitle(String string) {
        title.setString(string);
        // Measuring here updates title.width and title.height, which updateTitlePosition centres
        // with; setting the string alone would leave the old sizes.
        title.updateMetrics();
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        updateTitlePosition();
    }


    private void updateTitlePosition() {
        title.centerHorizontal(viewPosition);
        // The y is half the text height above the middle, which centres the text vertically when
        // position.y is its top edge.
        title.position.y = viewPosition.y + viewPosition.height / 2 + title.height / 2;
        title.updateBounds();
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean touchDown() {
        return false;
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
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderTextLabel;
    }


    @Override
    public String toString() {
        // Adds the label text to the element's description.
        return super.toString() + " " + title.string;
    }
}
