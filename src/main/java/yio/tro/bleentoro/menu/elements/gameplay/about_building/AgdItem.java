/*
 * Holds one round mineral icon of the grinder diagram. It keeps the icon's offset from the
 * dialog's lower-left corner and recomputes the absolute center from the dialog's view position on
 * each move.
 */
package yio.tro.bleentoro.menu.elements.gameplay.about_building;

import yio.tro.bleentoro.stuff.PointYio;

public class AgdItem {

    AboutGrinderDialog dialog;
    public PointYio delta, position;
    public int mineralType;
    public float radius;


    public AgdItem(AboutGrinderDialog dialog) {
        this.dialog = dialog;
        delta = new PointYio();
        position = new PointYio();
        // Stays -1 until setMineralType is called.
        mineralType = -1;
        // The radius is read once here, so later changes to the dialog's itemRadius are not
        // followed.
        radius = dialog.itemRadius;
    }


    public void move() {
        updatePosition();
    }


    private void updatePosition() {
        position.x = dialog.getViewPosition().x + delta.x;
        position.y = dialog.getViewPosition().y + delta.y;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }
}
