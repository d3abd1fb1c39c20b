/*
 * Models one square button on a build menu tab: its icon, its command string, an optional status
 * caption and a short selection animation. Its position is relative to the owning tab. Touch
 * checks therefore convert screen points into tab coordinates, while the view rectangle and the
 * status anchor are rebuilt from the tab's view position. A touch margin widens both the hit area
 * and the drawn rectangle on every side.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class BmButton {

    String command;
    TextureRegion textureRegion;
    RectangleYio position;
    BmTab bmTab;
    FactorYio selectionFactor;
    boolean selected;
    PointYio convertedTouch;
    RectangleYio viewPosition;
    public String status;
    public PointYio statusPosition;
    float statusWidth;
    /**
     * Tab-relative copy of position, grown by touchOffset on every side. Only setTouchOffset
     * rebuilds it.
     */
    RectangleYio touchArea;
    float touchOffset;

    public BmButton(BmTab bmTab) {
        this.bmTab = bmTab;
        selectionFactor = new FactorYio();
        selected = false;
        convertedTouch = new PointYio();
        viewPosition = new RectangleYio();
        resetStatus();
        statusPosition = new PointYio();
        statusWidth = 0;
        touchArea = new RectangleYio();
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    public void setPosition(RectangleYio position) {
        this.position = position;
        // Setting the position also rebuilds the touch area, because that area copies the
        // position.
        setTouchOffset(GraphicsYio.width * 0.01f);
    }


    public void setCommand(String command) {
        this.command = command;
    }


    public void select() {
        // The selection factor starts at 1 and decays. moveSelection clears the flag once the
        // factor reads 0.
        selectionFactor.setValues(1 , 0);
        selectionFactor.destroy(1, 1);
        selected = true;
    }


    void updateStatusPosition() {
        // Centers the caption horizontally on the button and places it touchOffset above the
        // button's bottom edge.
        statusPosition.x = bmTab.viewPosition.x + position.x + position.width/2 - statusWidth /2;
        statusPosition.y = bmTab.viewPosition.y + position.y + touchOffset * 1;
    }


    public boolean isStatusVisible() {
        // Checks only horizontal bounds against the screen, with a margin of one caption width.
        if (statusPosition.x + statusWidth < 0) return false;
        if (statusPosition.x - statusWidth > GraphicsYio.width) return false;
        return true;
    }


    public void moveSelection() {
        if (!selected) return;

        selectionFactor.move();

        if (selectionFactor.get() == 0) {
            selected = false;
        }
    }


    public void updateViewPosition() {
        // Screen rectangle of the button, enlarged by touchOffset on each side. For example, a
        // 0.01w offset on a 0.12w button gives 0.14w.
        viewPosition.x = bmTab.viewPosition.x + position.x - touchOffset;
        viewPosition.y = bmTab.viewPosition.y + position.y - touchOffset;
        viewPosition.width = position.width + touchOffset * 2;
        viewPosition.height = position.height + touchOffset * 2;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public boolean isSelected() {
        return selected;
    }


    public String getCommand() {
        return command;
    }


    public boolean isTouched(PointYio touch) {
        // Shifts the touch into tab coordinates so it can be compared with touchArea.
        convertedTouch.x = touch.x - bmTab.viewPosition.x;
        convertedTouch.y = touch.y - bmTab.viewPosition.y;
        return touchArea.isPointInside(convertedTouch);
    }


    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
        touchArea.setBy(position);
        touchArea.x -= touchOffset;
        touchArea.y -= touchOffset;
        touchArea.width += touchOffset * 2;
        touchArea.height += touchOffset * 2;
    }


    public void setStatus(String status) {
        this.status = status;
        // Measures the width first so updateStatusPosition can center the caption. This needs the
        // construction menu's statusFont.
        statusWidth = GraphicsYio.getTextWidth(bmTab.constructionMenu.statusFont, status);
        updateStatusPosition();
    }


    public void resetStatus() {
        status = null;
    }


    public boolean hasStatus() {
        return status != null;
    }
}
