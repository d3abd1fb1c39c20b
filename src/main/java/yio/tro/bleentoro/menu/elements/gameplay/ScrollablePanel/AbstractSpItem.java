/*
 * Base class for items laid out in a scrollable panel. Each item keeps a fixed offset (delta)
 * inside the panel. Every frame it recomputes its on-screen square, centre, radius and caption
 * from the panel's view position and scroll hook. The panel places items through setDelta and
 * setTouchOffset, calls move and moveSelection every frame, and uses select, isSelected and
 * isTouched to turn a touch into a click. Subclasses supply the size, the texture and whether a
 * caption is drawn.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public abstract class AbstractSpItem {

    ScrollablePanel scrollablePanel;
    public PointYio delta;
    public RectangleYio position;
    public float size;
    public PointYio viewCenter;
    public float viewRadius;
    public FactorYio selectionFactor;
    public PointYio textPosition;
    public String text;
    /**
     * Hit radius around viewCenter, set by the panel when the item is added.
     */
    float touchOffset;
    public boolean activeState;
    /**
     * When set, addItem starts a new column with an extra gap instead of stacking this item under
     * the last one.
     */
    boolean jumpFlag;


    public AbstractSpItem(ScrollablePanel scrollablePanel) {
        this.scrollablePanel = scrollablePanel;
        delta = new PointYio();
        position = new RectangleYio();
        size = getInitialSize();
        viewCenter = new PointYio();
        viewRadius = 0;
        selectionFactor = new FactorYio();
        textPosition = new PointYio();
        text = null;
        touchOffset = 0;
        activeState = true;
        jumpFlag = false;
    }


    public double getTransparency() {
        // Inactive items are drawn at 0.3 alpha.
        if (activeState) return 1;
        return 0.3;
    }


    void move() {
        // Order matters: the centre is derived from the new position, and the caption from the new
        // centre.
        updatePosition();
        updateViewCenter();
        updateViewRadius();
        moveText();
    }


    private void moveText() {
        if (!hasText()) return;

        updateTextPosition();
    }


    protected void updateViewRadius() {
        viewRadius = size / 4;
    }


    protected void updateViewCenter() {
        viewCenter.x = position.x + position.width / 2;
        viewCenter.y = position.y + position.height / 2;
    }


    protected void updatePosition() {
        // X follows scrolling every frame through the hook, but y and size only change while the
        // panel's own factor is moving.
        position.x = scrollablePanel.getViewPosition().x + delta.x + scrollablePanel.hook.x;

        if (!scrollablePanel.hasFactorMoved()) return;

        position.y = scrollablePanel.getViewPosition().y + delta.y;
        position.height = position.width = size;
    }


    void moveSelection() {
        selectionFactor.move();
    }


    void select() {
        selectionFactor.setValues(1, 0);
        // The item counts as selected while this factor stays above zero, and the panel only
        // advances it when no touch is held.
        selectionFactor.destroy(1, 3);
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    protected abstract float getInitialSize();


    public abstract TextureRegion getTextureRegion();


    public abstract boolean hasText();


    void setDelta(double x, double y) {
        delta.set(x, y);
    }


    public boolean isVisible() {
        // Culling is horizontal only, against the screen width.
        if (position.x > GraphicsYio.width) return false;
        if (position.x + position.width < 0) return false;
        return true;
    }


    public void setJumpFlag(boolean jumpFlag) {
        this.jumpFlag = jumpFlag;
    }


    boolean isTouched(PointYio touchPoint) {
        return touchPoint.fastDistanceTo(viewCenter) < touchOffset;
    }


    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
    }


    public void setText(String text) {
        this.text = text;
        updateTextPosition();
    }


    private void updateTextPosition() {
        float textWidth = GraphicsYio.getTextWidth(scrollablePanel.textFont, text);
        textPosition.x = viewCenter.x - textWidth / 2;
        textPosition.y = position.y - scrollablePanel.textOffset;
    }


    public void setActiveState(boolean activeState) {
        this.activeState = activeState;
    }
}
