package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Invisible frame around the elements put into it, so they can be placed as one block. Before it
 * is aligned the frame shrinks to fit its children, and aligning it carries them along.
 */
public class UiGroupYio extends InterfaceElement<UiGroupYio> {


    public UiGroupYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        setAnimation(AnimationYio.def);
        setTouchable(false);
    }


    @Override
    protected UiGroupYio getThis() {
        return this;
    }


    /**
     * Sets the frame to the bounds of the children without moving them.
     */
    void wrapChildren() {
        if (childElements.size() == 0) return;
        float left = Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float top = -Float.MAX_VALUE;
        for (InterfaceElement childElement : childElements) {
            left = Math.min(left, childElement.position.x);
            bottom = Math.min(bottom, childElement.position.y);
            right = Math.max(right, childElement.position.x + childElement.position.width);
            top = Math.max(top, childElement.position.y + childElement.position.height);
        }
        position.x = left;
        position.y = bottom;
        applySize(right - left, top - bottom);
    }


    /**
     * Resizes the parent to hold the children with offset (in screen widths) around them, keeping
     * the parent's centre, then puts the group at the top of the parent, centred.
     */
    public UiGroupYio packIntoParent(double offset) {
        wrapChildren();
        if (parent == null) return this;
        float delta = (float) (offset * GraphicsYio.width);
        float width = Math.max(parent.position.width, position.width + 2 * delta);
        float height = position.height + 2 * delta;
        float centerX = parent.position.x + parent.position.width / 2;
        float centerY = parent.position.y + parent.position.height / 2;
        parent.applySize(width, height);
        parent.applyPosition(centerX - width / 2, centerY - height / 2);
        applyPosition(parent.position.x + (parent.position.width - position.width) / 2, parent.position.y + parent.position.height - delta - position.height);
        return this;
    }


    @Override
    public UiGroupYio alignTop(double offset) {
        wrapChildren();
        return super.alignTop(offset);
    }


    @Override
    public UiGroupYio centerHorizontal() {
        wrapChildren();
        return super.centerHorizontal();
    }


    @Override
    public UiGroupYio centerVertical() {
        wrapChildren();
        return super.centerVertical();
    }


    @Override
    public void move() {
        updateViewPosition();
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
        return MenuRenders.renderUiGroup;
    }
}
