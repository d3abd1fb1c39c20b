/*
 * One tappable entry on a page, either a level icon whose command holds the level index or a
 * command button whose command is a text key. Its position and touch area are in tab-local
 * coordinates, and its view position adds the owning tab's origin, scaled by the element's appear
 * factor while that animation runs. Selection is a highlight that starts at full strength on
 * select and fades through selectionFactor; selected is cleared once the fade reaches zero.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class LtuButton {

    String command;
    Difficulty difficulty;
    RectangleYio position;
    TextureRegion textureRegion;
    /**
     * Margin added on every side of position for both touch detection and drawing.
     */
    float touchOffset;
    LtuTab ltuTab;
    boolean isLevelIcon;
    FactorYio selectionFactor;
    boolean selected;
    PointYio convertedTouch;
    RectangleYio viewPosition;
    RectangleYio touchArea;
    boolean textVisible;


    public LtuButton(LtuTab ltuTab, boolean isLevelIcon) {
        this.ltuTab = ltuTab;
        this.isLevelIcon = isLevelIcon;
        selectionFactor = new FactorYio();
        selected = false;
        convertedTouch = new PointYio();
        viewPosition = new RectangleYio();
        touchArea = new RectangleYio();
        textVisible = true;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    /**
     * Setting the position also rebuilds touchArea, with a margin of 1% of the screen width.
     */
    public void setPosition(RectangleYio position) {
        this.position = position;
        setTouchOffset(0.01f * GraphicsYio.width);
    }


    public void setCommand(String command) {
        this.command = command;
    }


    /**
     * Starts the highlight at 1 and lets selectionFactor run toward zero, while moveSelection
     * drives the fade.
     */
    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
        selected = true;
    }


    public void moveSelection() {
        if (!selected) return;

        selectionFactor.move();

        if (selectionFactor.get() == 0) {
            selected = false;
        }
    }


    /**
     * Once fully appeared, the view rectangle is position plus the touch margin on each side,
     * moved by the tab's origin.
     */
    public void updateViewPosition() {
        if (ltuTab.levelTabsUI.getFactor().get() < 1) {
            updateViewPositionInAnimation();
            return;
        }

        viewPosition.x = ltuTab.viewPosition.x + position.x - touchOffset;
        viewPosition.y = ltuTab.viewPosition.y + position.y - touchOffset;
        viewPosition.width = position.width + 2 * touchOffset;
        viewPosition.height = position.height + 2 * touchOffset;
    }


    /**
     * Offsets and sizes are scaled by the appear factor, so at factor 0 every button collapses
     * onto the tab origin.
     */
    private void updateViewPositionInAnimation() {
        float factor = ltuTab.levelTabsUI.getFactor().get();
        viewPosition.x = ltuTab.viewPosition.x + factor * (position.x - touchOffset);
        viewPosition.y = ltuTab.viewPosition.y + factor * (position.y - touchOffset);
        viewPosition.width = factor * (position.width + 2 * touchOffset);
        viewPosition.height = factor * (position.height + 2 * touchOffset);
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


    /**
     * Level index 0 on the first tab shows "?" instead of a number. Command buttons show their
     * command translated by LanguagesManager.
     */
    public String getText() {
        if (isLevelIcon) {
            int levelIndex = getLevelIndex();
            if (levelIndex == 0 && ltuTab.getTabIndex() == 0) return "?";
            return "" + levelIndex;
        }

        return LanguagesManager.getInstance().getString(command);
    }


    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
    }


    /**
     * The touch is converted into the tab's local coordinates before it is tested against
     * touchArea, so the tab's scroll offset is accounted for.
     */
    public boolean isTouched(PointYio touchPoint) {
        convertedTouch.x = touchPoint.x - ltuTab.viewPosition.x;
        convertedTouch.y = touchPoint.y - ltuTab.viewPosition.y;
        return touchArea.isPointInside(convertedTouch);
    }


    public Difficulty getDifficulty() {
        return difficulty;
    }


    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }


    public AbstractCampaignLevel getLevel() {
        return LevelStorage.getInstance().getLevel(difficulty, getLevelIndex());
    }


    /**
     * For example, a 100 by 100 position with offset 10 gives a touch area of 120 by 120, starting
     * 10 further left and lower.
     */
    public void setTouchOffset(float touchOffset) {
        this.touchOffset = touchOffset;
        touchArea.setBy(position);
        touchArea.x -= touchOffset;
        touchArea.y -= touchOffset;
        touchArea.width += 2 * touchOffset;
        touchArea.height += 2 * touchOffset;
    }


    /**
     * Non-icon buttons give -1. For level icons, command must be a numeric string.
     */
    public int getLevelIndex() {
        if (!isLevelIcon) return -1;
        return Integer.valueOf(command);
    }
}
