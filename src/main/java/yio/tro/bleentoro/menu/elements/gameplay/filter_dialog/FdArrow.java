/*
 * Holds the center point and radial angle of one arrow that FilterDialog places around its icon.
 */
package yio.tro.bleentoro.menu.elements.gameplay.filter_dialog;

import yio.tro.bleentoro.stuff.PointYio;

public class FdArrow {

    public PointYio position;
    public double angle;


    public FdArrow() {
        position = new PointYio();
        angle = 0;
    }
}
