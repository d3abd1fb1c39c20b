package yio.tro.bleentoro.menu.elements.customizable_list;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.menu_renders.AbstractRenderCustomListItem;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * A row of a customizable list. Each kind of row gives its height, what a tap does and the render
 * that draws it, so different rows can share one list. viewPosition is where the row is on the
 * screen in the current frame.
 */
public abstract class AbstractCustomListItem {

    protected CustomizableListYio customizableListYio;
    protected GameController gameController;
    public RectangleYio viewPosition;
    public FactorYio selectionFactor;
    float topOffset;


    public AbstractCustomListItem() {
        customizableListYio = null;
        gameController = null;
        viewPosition = new RectangleYio();
        selectionFactor = new FactorYio();
        topOffset = 0;
    }


    protected abstract double getHeight();


    protected abstract void onClicked();


    public abstract AbstractRenderCustomListItem getRender();


    /**
     * Called when the row gets its place or size in the list.
     */
    protected void onPositionChanged() {

    }


    protected void onLongTapped() {

    }


    void setCustomizableListYio(CustomizableListYio customizableListYio) {
        this.customizableListYio = customizableListYio;
        gameController = customizableListYio.getGameController();
    }


    void updateTopOffset(float topOffset) {
        this.topOffset = topOffset;
        onPositionChanged();
    }


    /**
     * hookY is the top of the list's content on the screen.
     */
    void move(float hookY) {
        RectangleYio listView = customizableListYio.getViewPosition();
        viewPosition.height = (float) getHeight();
        viewPosition.width = listView.width;
        viewPosition.x = listView.x;
        viewPosition.y = hookY - topOffset - viewPosition.height;
        selectionFactor.move();
        onMove();
    }


    protected void onMove() {

    }


    void flash() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
    }


    public boolean isCurrentlyVisible() {
        RectangleYio maskPosition = customizableListYio.maskPosition;
        if (viewPosition.y > maskPosition.y + maskPosition.height) return false;
        if (viewPosition.y + viewPosition.height < maskPosition.y) return false;
        return true;
    }


    public double getWidth() {
        if (customizableListYio == null) return 0;
        return customizableListYio.getPosition().width;
    }


    public GameController getGameController() {
        return gameController;
    }


    public CustomizableListYio getCustomizableListYio() {
        return customizableListYio;
    }

}
