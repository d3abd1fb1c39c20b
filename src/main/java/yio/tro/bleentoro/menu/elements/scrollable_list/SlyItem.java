package yio.tro.bleentoro.menu.elements.scrollable_list;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * One row of a scrollable list: a title, a smaller description under it and, in lists with icons,
 * the slot's saved screenshot on the left. The key names what the row stands for (a save slot, a
 * level, a building type).
 */
public class SlyItem {

    ScrollableListYio parent;
    String key;
    public RenderableTextYio title;
    public RenderableTextYio description;
    public RectangleYio position;
    public RectangleYio iconPosition;
    public TextureRegion icon;
    FactorYio selectionFactor;
    boolean selected;
    boolean iconLoadingPrevented;
    boolean iconLoaded;


    public SlyItem(ScrollableListYio parent) {
        this.parent = parent;
        key = null;
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        description = new RenderableTextYio();
        description.setFont(Fonts.miniFont);
        position = new RectangleYio();
        iconPosition = new RectangleYio();
        icon = null;
        selectionFactor = new FactorYio();
        selected = false;
        iconLoadingPrevented = false;
        iconLoaded = false;
    }


    /**
     * Takes name and description of the slot. The key is kept when the info has none, as with
     * fresh info that is about to be written over this slot.
     */
    public void set(SaveSystem.SaveSlotInfo saveSlotInfo) {
        setTexts(saveSlotInfo.name, saveSlotInfo.getDescription());
        if (saveSlotInfo.key != null) {
            key = saveSlotInfo.key;
        }
    }


    void setTexts(String titleString, String descriptionString) {
        if (titleString == null) titleString = "";
        if (descriptionString == null) descriptionString = "";
        title.setString(titleString);
        title.updateMetrics();
        description.setString(descriptionString);
        description.updateMetrics();
    }


    void move() {
        selectionFactor.move();
    }


    /**
     * The icon is read from its file the first time the row is shown.
     */
    void checkToLoadIcon(ScListBehavior behavior) {
        if (iconLoaded || iconLoadingPrevented) return;
        if (behavior == null || !behavior.hasIcons()) return;
        iconLoaded = true;
        String iconKey = behavior.getItemIconKey(this);
        if (iconKey == null) return;
        icon = ScreenshotIconManager.getInstance().loadImage(iconKey);
    }


    void disposeIcon() {
        if (icon == null) return;
        icon.getTexture().dispose();
        icon = null;
    }


    /**
     * For a row whose slot has no screenshot yet.
     */
    public void preventIconFromLoading() {
        iconLoadingPrevented = true;
    }


    void flash() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
    }


    /**
     * A held row stays highlighted until it is released.
     */
    void hold() {
        selected = true;
        selectionFactor.setValues(1, 0);
        selectionFactor.appear(1, 1);
    }


    void release() {
        selected = false;
        selectionFactor.destroy(1, 1);
    }


    public boolean isSelected() {
        return selected;
    }


    public float getSelectionAlpha() {
        return selectionFactor.get();
    }


    public boolean isVisibleInside(RectangleYio area) {
        if (position.y > area.y + area.height) return false;
        if (position.y + position.height < area.y) return false;
        return true;
    }


    public String getKey() {
        return key;
    }


    public void setKey(String key) {
        this.key = key;
    }


    public ScrollableListYio getParent() {
        return parent;
    }

}
