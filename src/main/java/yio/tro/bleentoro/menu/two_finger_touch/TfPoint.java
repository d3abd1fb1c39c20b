package yio.tro.bleentoro.menu.two_finger_touch;

import yio.tro.bleentoro.stuff.PointYio;

/**
 * One finger held on the screen. Ids count from 1 in the order the fingers came down.
 */
public class TfPoint {

    public int id;
    public PointYio position;


    public TfPoint(int id) {
        this.id = id;
        position = new PointYio();
    }

}
