/*
 * Holds one line of text for a goal view: its string, its font, its measured size, an offset from
 * the owner's view position and the resulting on-screen position.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class IgvTextItem {

    public PointYio position;
    public PointYio delta;
    public String string;
    public double stringWidth, stringHeight;
    public BitmapFont font;
    public String key;


    public IgvTextItem() {
        position = new PointYio();
        delta = new PointYio();
        string = null;
        stringWidth = stringHeight = 0;
        font = null;
        key = null;
    }


    public void setKey(String key) {
        this.key = key;
    }


    public void setFont(BitmapFont font) {
        this.font = font;
    }


    /**
     * Measures with the current font, so setFont must be called before setString or the cached
     * width and height will describe the old font.
     */
    public void setString(String string) {
        this.string = string;
        stringWidth = GraphicsYio.getTextWidth(font, string);
        stringHeight = GraphicsYio.getTextHeight(font, string);
    }


    /**
     * Recomputes the absolute position as the given rectangle's corner plus delta; call it
     * whenever either of them changes.
     */
    void updatePosition(RectangleYio viewPosition) {
        position.x = viewPosition.x + delta.x;
        position.y = viewPosition.y + delta.y;
    }


    public void setDelta(double dx, double dy) {
        delta.set(dx, dy);
    }


    public void setPosition(double x, double y) {
        position.set(x, y);
    }
}
