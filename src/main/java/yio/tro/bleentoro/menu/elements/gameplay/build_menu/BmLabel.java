/*
 * Pairs a section title with its tab-relative anchor point, keeping the given point object.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import yio.tro.bleentoro.stuff.PointYio;

public class BmLabel {

    String text;
    PointYio position;


    public BmLabel(String text, PointYio position) {
        this.text = text;
        this.position = position;
    }
}
