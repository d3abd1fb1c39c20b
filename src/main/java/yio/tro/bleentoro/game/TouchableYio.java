/*
 * Touch handler contract: down, drag and up each receive a point and return a boolean.
 */
package yio.tro.bleentoro.game;

import yio.tro.bleentoro.stuff.PointYio;

public interface TouchableYio {

    public boolean touchDown(PointYio point);
    public boolean touchDrag(PointYio point);
    public boolean touchUp(PointYio point);
}
