/*
 * One entry of the content view: a mineral type with its count, and a screen position taken from
 * the view's position plus its own delta. Its count label is centred below its circle. Items are
 * pooled and sorted by ascending mineral type.
 */
package yio.tro.bleentoro.menu.elements.gameplay.storage_content;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class ScvItem implements ReusableYio, Comparable<ScvItem>{

    public PointYio position;
    PointYio delta;
    public float radius;
    InternalContentView internalContentView;
    public int value;
    public String string;
    public float textWidth;
    public PointYio textPosition;
    public int mineralType;


    public ScvItem(InternalContentView internalContentView) {
        this.internalContentView = internalContentView;
        position = new PointYio();
        delta = new PointYio();
        textPosition = new PointYio();
    }


    /**
     * Prepares a pooled item for reuse. mineralType -1 marks it as unassigned, and radius is taken
     * from the view's current iRadius.
     */
    @Override
    public void reset() {
        position.reset();
        delta.reset();
        textPosition.reset();
        radius = internalContentView.iRadius;
        mineralType = -1;
        value = 0;
        string = null;
        textWidth = 0;
    }


    void move() {
        updatePosition();
        updateTextPosition();
    }


    /**
     * The label sits below the circle by iRadius plus textOffset and is shifted left by half its
     * width to centre it. Example: position (200, 300), iRadius 20, textOffset 6 and textWidth 30
     * give (185, 274).
     */
    private void updateTextPosition() {
        textPosition.setBy(position);
        textPosition.y -= internalContentView.iRadius + internalContentView.textOffset;
        textPosition.x -= textWidth / 2;
    }


    private void updatePosition() {
        position.x = internalContentView.getViewPosition().x + delta.x;
        position.y = internalContentView.getViewPosition().y + delta.y;
    }


    void increaseValue() {
        setValue(value + 1);
    }


    public void setValue(int value) {
        this.value = value;

        onValueChanged();
    }


    private void onValueChanged() {
        updateString();
        textWidth = GraphicsYio.getTextWidth(internalContentView.font, string);
    }


    /**
     * A count below 2 shows a single space, so a lone mineral gets no number, while 3 becomes
     * "x3".
     */
    private void updateString() {
        if (value < 2) {
            string = " ";
            return;
        }
        string = "x" + value;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    /**
     * Orders by ascending mineral type, which is how sortItems arranges the view.
     */
    @Override
    public int compareTo(ScvItem other) {
        return mineralType - other.mineralType;
    }
}
