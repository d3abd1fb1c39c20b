/*
 * A marker for one filtered direction of a splitter, holding that filter's mineral type and the
 * direction's angle. move places it at the splitter's view position, pushed out by sfmOffset along
 * that angle, so setSplitter must have been called first.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.splitter;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class SfmView implements ReusableYio{


    public PointYio position;
    Splitter splitter;
    public int mineralType;
    double angle;


    public SfmView() {
        position = new PointYio();
    }


    @Override
    public void reset(){
        position.reset();
        splitter = null;
        mineralType = -1;
        angle = 0;
    }


    public void setSplitter(Splitter splitter) {
        this.splitter = splitter;
    }


    void move() {
        position.setBy(splitter.viewPosition);
        position.relocateRadial(splitter.sfmOffset, angle);
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    public void setAngle(double angle) {
        this.angle = angle;
    }

}
