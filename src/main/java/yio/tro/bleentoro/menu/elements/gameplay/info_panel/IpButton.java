/*
 * A clickable button inside an info page. Its rectangle and text are placed by fixed offsets from
 * the page's view position and are recomputed in move(). A selection factor marks the button as
 * selected after select(). Callers should set the font, then the text, then call updateTextDelta,
 * because the text offset comes from the measured text size and the rectangle size.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class IpButton {

    AbstractInfoPage abstractInfoPage;
    public RectangleYio position;
    PointYio delta;
    public BitmapFont font;
    PointYio textDelta;
    float textWidth, textHeight;
    public String textValue;
    public PointYio textPosition;
    public FactorYio selectionFactor;
    /**
     * Padding passed as both the horizontal and the vertical margin to the touch test around
     * position.
     */
    float touchOffset;
    String key;


    public IpButton(AbstractInfoPage abstractInfoPage) {
        this.abstractInfoPage = abstractInfoPage;
        position = new RectangleYio();
        delta = new PointYio();
        font = Fonts.miniFont;
        textDelta = new PointYio();
        textWidth = 0;
        textHeight = 0;
        textValue = null;
        textPosition = new PointYio();
        selectionFactor = new FactorYio();
        touchOffset = 0;
        key = null;
    }


    public void setTouchOffset(double value) {
        touchOffset = (float) value;
    }


    /**
     * The rectangle is updated first, because the text position is added onto the freshly updated
     * rectangle corner.
     */
    void move() {
        updatePosition();
        updateTextPosition();
    }


    public void moveSelection() {
        selectionFactor.move();
    }


    public boolean isTouched(PointYio t) {
        return InterfaceElement.isTouchInsideRectangle(t.x, t.y, position, touchOffset, touchOffset);
    }


    public boolean isSelected() {
        // Selected only while the factor value is above zero; select() starts it at 1.
        return selectionFactor.get() > 0;
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    private void updateTextPosition() {
        textPosition.x = position.x + textDelta.x;
        textPosition.y = position.y + textDelta.y;
    }


    public void setTextValue(String textValue) {
        this.textValue = textValue;
        // Width and height are measured with the current font, so setFont must come before this
        // call for the size to match.
        textWidth = GraphicsYio.getTextWidth(font, textValue);
        textHeight = GraphicsYio.getTextHeight(font, textValue);
    }


    public void updateTextDelta() {
        // Centers the text horizontally: for a 100-wide rectangle and 40-wide text the x offset is
        // 30. The y offset is half the height plus half the text height, because a libGDX
        // BitmapFont draws downward from the given y.
        textDelta.x = position.width / 2 - textWidth / 2;
        textDelta.y = position.height / 2 + textHeight / 2;
    }


    public void setFont(BitmapFont font) {
        this.font = font;
    }


    private void updatePosition() {
        // delta holds the button's offset from the page's view position, so the button follows the
        // page as it moves.
        position.x = abstractInfoPage.getViewPosition().x + delta.x;
        position.y = abstractInfoPage.getViewPosition().y + delta.y;
    }


    public String getKey() {
        return key;
    }


    public void setKey(String key) {
        this.key = key;
    }
}
