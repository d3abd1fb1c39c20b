/*
 * A text label placed above one input column of the logic table page. setText measures the text,
 * and setDelta then stores an offset that centers that text on the given point. move turns the
 * offset into an absolute position by adding the page's view position.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class LtiColumnTag implements ReusableYio{

    LogicTableInfoPage logicTableInfoPage;
    public PointYio position;
    PointYio delta;
    public String text;
    public BitmapFont font;
    float textWidth, textHeight;


    public LtiColumnTag(LogicTableInfoPage logicTableInfoPage) {
        this.logicTableInfoPage = logicTableInfoPage;
        position = new PointYio();
        delta = new PointYio();
        font = Fonts.gameFont;
    }


    public void move() {
        position.x = logicTableInfoPage.getViewPosition().x + delta.x;
        position.y = logicTableInfoPage.getViewPosition().y + delta.y;
    }


    public void setDelta(double x, double y) {
        // Uses the size measured in setText, so setText must come first. For example, a text 30
        // wide and 20 high placed at (100, 200) gets delta (85, 210), since libGDX fonts draw
        // downward from y.
        delta.set(x - textWidth / 2, y + textHeight / 2);
    }


    public void setText(String text) {
        this.text = text;
        textWidth = GraphicsYio.getTextWidth(font, text);
        textHeight = GraphicsYio.getTextHeight(font, text);
    }


    @Override
    public void reset() {
        // font is left unchanged, so a reused tag keeps its font.
        position.reset();
        delta.reset();
        text = null;
        textWidth = 0;
        textHeight = 0;
    }
}
