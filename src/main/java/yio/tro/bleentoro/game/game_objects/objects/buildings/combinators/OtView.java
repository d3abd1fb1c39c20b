/*
 * Holds one output marker of a double combinator: the mineral type to show, where -1 means none,
 * and the point where it is drawn.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.combinators;

import yio.tro.bleentoro.stuff.PointYio;

public class OtView {

    public int mineralType;
    public PointYio position;


    public OtView() {
        mineralType = -1;
        position = new PointYio();
    }
}
