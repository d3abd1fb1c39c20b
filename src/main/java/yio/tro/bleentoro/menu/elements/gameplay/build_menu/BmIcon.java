/*
 * Represents a round icon tied to a construction menu, placed at an offset from the menu's view
 * position. A touch rectangle and a separate visual rectangle are both centered on that point;
 * their sizes are set apart from move. A decaying selection factor marks a recent tap.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class BmIcon {

    ConstructionMenu constructionMenu;
    public PointYio position;
    public PointYio delta;
    public float radius;
    RectangleYio touchArea;
    public RectangleYio touchViewPosition;
    public FactorYio selectionFactor;
    boolean selected;
    public int tabIndex;

    public BmIcon(ConstructionMenu constructionMenu) {
        this.constructionMenu = constructionMenu;
        position = new PointYio();
        delta = new PointYio();
        radius = 0.025f * GraphicsYio.width;
        touchArea = new RectangleYio();
        touchViewPosition = new RectangleYio();
        selectionFactor = new FactorYio();
        selected = false;
        // Stays -1 until a tab index is assigned.
        tabIndex = -1;
    }


    void move() {
        // Both rectangles are recentered on every move, keeping the sizes set through
        // setTouchViewSize and setTouchAreaSize.
        position.x = constructionMenu.getViewPosition().x + delta.x;
        position.y = constructionMenu.getViewPosition().y + delta.y;

        touchViewPosition.x = position.x - touchViewPosition.width/2;
        touchViewPosition.y = position.y - touchViewPosition.height/2;

        touchArea.x = position.x - touchArea.width/2;
        touchArea.y = position.y - touchArea.height/2;
    }


    void moveSelection() {
        if (!selected) return;

        selectionFactor.move();

        if (selectionFactor.get() == 0) {
            selected = false;
        }
    }


    void select() {
        selectionFactor.setValues(1 , 0);
        // Same start as a button's selection, but with 2.5 as the destroy call's second argument
        // instead of 1.
        selectionFactor.destroy(1, 2.5);
        selected = true;
    }


    public boolean isSelected() {
        return selected;
    }


    public boolean isTouched(PointYio touch) {
        // Compares the raw touch point directly, because touchArea is already positioned in screen
        // coordinates by move.
        return touchArea.isPointInside(touch);
    }


    void setTouchViewSize(float w, float h) {
        touchViewPosition.width = w;
        touchViewPosition.height = h;
    }


    void setTouchAreaSize(float w, float h) {
        touchArea.width = w;
        touchArea.height = h;
    }
}
