package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * A string with its font and metrics. position is the top-left corner of the text, as
 * BitmapFont.draw takes it; bounds is the box under it. Call updateMetrics() after the string or
 * font changed and updateBounds() after the position changed. delta is free for the owner to
 * keep the text's offset from whatever it hangs on.
 */
public class RenderableTextYio {

    public String string;
    public BitmapFont font;
    public PointYio position;
    public PointYio delta;
    public RectangleYio bounds;
    public float width;
    public float height;


    public RenderableTextYio() {
        string = "";
        font = null;
        position = new PointYio();
        delta = new PointYio();
        bounds = new RectangleYio();
        width = 0;
        height = 0;
    }


    public void setString(String string) {
        this.string = string;
    }


    public void setFont(BitmapFont font) {
        this.font = font;
    }


    public void updateMetrics() {
        width = GraphicsYio.getTextWidth(font, string);
        height = GraphicsYio.getTextHeight(font, string);
    }


    public void updateBounds() {
        bounds.set(position.x, position.y - height, width, height);
    }


    public void centerHorizontal(RectangleYio rectangleYio) {
        position.x = rectangleYio.x + rectangleYio.width / 2 - width / 2;
    }
}
