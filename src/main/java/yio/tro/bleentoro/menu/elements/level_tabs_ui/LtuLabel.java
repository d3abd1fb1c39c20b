/*
 * Holds a piece of text together with the point where it is placed.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import yio.tro.bleentoro.stuff.PointYio;

public class LtuLabel {

    String text;
    PointYio position;


    public LtuLabel(String text, PointYio position) {
        this.text = text;
        this.position = position;
    }
}
