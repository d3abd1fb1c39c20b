/*
 * Draws a circle centred in its view with an optional icon, and briefly grows that circle when
 * select() is called. Each move() advances selectionFactor, then recomputes the view, the circle
 * center and the radius in that order. It claims a touch only inside its vertical band and outside
 * the circle's hit radius, and it never performs an action.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class ObjectPedestal extends InterfaceElement<ObjectPedestal>{

    public float currentCircleRadius;
    public float defaultCircleRadius, touchOffset;
    public PointYio circlePosition;
    public float iconRadius;
    boolean iconVisible, selected;
    TextureRegion iconTexture;
    FactorYio selectionFactor;
    public float selectionPlusRadius;

    public ObjectPedestal(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        // All sizes scale with the screen height. The icon is 0.75 of the circle radius, and the
        // selection growth equals touchOffset.
        defaultCircleRadius = 0.06f * GraphicsYio.height;
        iconRadius = 0.75f* defaultCircleRadius;
        touchOffset = 0.02f * GraphicsYio.height;
        selectionPlusRadius = touchOffset;
        currentCircleRadius = defaultCircleRadius;
        circlePosition = new PointYio();
        iconVisible = false;
        selected = false;
        iconTexture = null;
        selectionFactor = new FactorYio();
    }


    @Override
    protected ObjectPedestal getThis() {
        return this;
    }


    @Override
    public void move() {
        selectionFactor.move();
        updateViewPosition();
        updateCirclePosition();
        updateCircleRadius();
    }


    private void updateCircleRadius() {
        if (selectionFactor.get() == 0) {
            currentCircleRadius = defaultCircleRadius;
            return;
        }

        // With the default radius 0.06h and growth 0.02h, a factor of 0.5 gives a radius of 0.07h.
        currentCircleRadius = defaultCircleRadius + selectionFactor.get() * selectionPlusRadius;
    }


    public void select() {
        // The factor jumps to 1 and is then set to destroy, so the circle starts at its largest
        // and move() shrinks it as the factor falls.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    private void updateCirclePosition() {
        circlePosition.x = viewPosition.x + viewPosition.width / 2;
        circlePosition.y = viewPosition.y + viewPosition.height / 2;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderObjectPedestal;
    }


    public boolean isTouchInsideIcon(PointYio touchPoint) {
        // Uses the default radius plus touchOffset, so the hit circle does not grow with the
        // selection.
        return touchPoint.distanceTo(circlePosition) < defaultCircleRadius + touchOffset;
    }


    public void disableIcon() {
        iconVisible = false;
    }


    public TextureRegion getIconTexture() {
        return iconTexture;
    }


    public void setIconTexture(TextureRegion iconTexture) {
        this.iconTexture = iconTexture;
    }


    public boolean isIconVisible() {
        return iconVisible;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public void onAppear() {
        iconVisible = true;

        // Parks the circle off-screen until the next move() recomputes it from viewPosition.
        circlePosition.set(-GraphicsYio.width, -GraphicsYio.height);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public boolean touchDown() {
        // Touches in the band but inside the circle are not claimed. drag and up then return the
        // same result.
        selected = isTouchCatched(currentTouch) && !isTouchInsideIcon(currentTouch);
        return selected;
    }


    private boolean isTouchCatched(PointYio touchPoint) {
        // Only y is checked, so the band spans the full width, and points exactly on either edge
        // are excluded.
        if (touchPoint.y <= viewPosition.y) return false;
        if (touchPoint.y >= viewPosition.y + viewPosition.height) return false;
        return true;
    }


    @Override
    public boolean touchDrag() {
        return selected;
    }


    @Override
    public boolean touchUp() {
        return selected;
    }

}
