/*
 * A pooled text label of an info page. Its setters return this, so a label can be set up in one
 * chain. Its absolute position is the parent's view position plus delta, refreshed by
 * updatePosition. reset clears every field, so a reused instance starts blank.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class IpStringView implements ReusableYio{

    public String string;
    public BitmapFont font;
    AbstractInfoPage parent;
    public PointYio position;
    PointYio delta;
    public String id;


    public IpStringView(AbstractInfoPage parent) {
        this.parent = parent;
        position = new PointYio();
        delta = new PointYio();
    }


    @Override
    public void reset() {
        position.reset();
        delta.reset();
        string = null;
        font = null;
        id = null;
    }


    void updatePosition() {
        // LogicTableInfoPage calls this from its move, so the label follows the page as the view
        // position changes.
        position.x = parent.getViewPosition().x + delta.x;
        position.y = parent.getViewPosition().y + delta.y;
    }


    public IpStringView setDelta(double x, double y) {
        delta.set(x, y);
        return this;
    }


    public IpStringView setId(String id) {
        this.id = id;
        return this;
    }


    public IpStringView setFont(BitmapFont font) {
        this.font = font;
        return this;
    }

    public IpStringView setString(String string) {
        this.string = string;
        return this;
    }


}
