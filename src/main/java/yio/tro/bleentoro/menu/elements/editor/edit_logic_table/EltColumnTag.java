/*
 * A text label held at a fixed offset from the edit table element's view position. The owner calls
 * `setText`, then `setDelta`, and `move` turns the offset into an absolute position each frame.
 * `reset` clears the label for reuse from the pool.
 */
package yio.tro.bleentoro.menu.elements.editor.edit_logic_table;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class EltColumnTag implements ReusableYio {

    EditLogicTableElement editLogicTableElement;
    PointYio delta;
    public PointYio position;
    public BitmapFont font;
    public String text;


    public EltColumnTag(EditLogicTableElement editLogicTableElement) {
        this.editLogicTableElement = editLogicTableElement;
        position = new PointYio();
        delta = new PointYio();
        font = Fonts.gameFont;
    }


    public void move() {
        position.x = editLogicTableElement.getViewPosition().x + delta.x;
        position.y = editLogicTableElement.getViewPosition().y + delta.y;
    }


    /**
     * The offset is shifted by half the text width left and half its height up, so the given point
     * becomes the text's center. `setText` must run first, or the size from earlier use or zero is
     * applied.
     */
    public void setDelta(double x, double y) {
        delta.set(x - textWidth / 2, y + textHeight / 2);
    }


    float textWidth, textHeight;
    public void setText(String text) {
        this.text = text;
        textWidth = GraphicsYio.getTextWidth(font, text);
        textHeight = GraphicsYio.getTextHeight(font, text);
    }


    @Override
    public void reset() {
        position.reset();
        delta.reset();
        text = null;
        textWidth = 0;
        textHeight = 0;
    }
}
