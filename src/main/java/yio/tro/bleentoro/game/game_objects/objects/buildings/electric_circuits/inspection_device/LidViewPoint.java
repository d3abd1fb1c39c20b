/*
 * Holds one dot of an indicator ring as a fixed offset from a centre. updatePosition places it at
 * centre plus offset, so centre (10, 4) with delta (0, 2) gives (10, 6), and active marks the dot
 * as lit.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device;

import yio.tro.bleentoro.stuff.PointYio;

public class LidViewPoint {

    public PointYio position;
    public PointYio delta;
    public boolean active;


    public LidViewPoint() {
        position = new PointYio();
        delta = new PointYio();
        active = false;
    }


    void updatePosition(PointYio centerPosition) {
        position.x = centerPosition.x + delta.x;
        position.y = centerPosition.y + delta.y;
    }


    public void setActive(boolean active) {
        this.active = active;
    }
}
