/*
 * Shows a splitter's four direction filters as items placed around a central icon, lets the user
 * tap one to pick a mineral, and writes the choices back to the splitter when the element is
 * destroyed. setSplitter loads the splitter's current filters into the items, and each move frame
 * recomputes the icon, arrow and item positions from viewPosition. A click on an item stores it as
 * targetItem and raises a flag; checkToPerformAction then opens the current mineral-choose scene
 * with this dialog as holder, and that scene reports back through applyMineralChange.
 * onLevelCreationEnded fills the list of minerals offered to the chooser.
 */
package yio.tro.bleentoro.menu.elements.gameplay.filter_dialog;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class FilterDialog extends InterfaceElement<FilterDialog> implements MineralHolder {

    Splitter splitter;
    public ArrayList<FdItem> fdItems;
    public ArrayList<FdArrow> fdArrows;
    public String name;
    public PointYio namePosition;
    public float mainIconSize;
    public PointYio mainIconPosition;
    float nameVerOffset, nameHorOffset;
    public float arrowSize;
    public float itemSize;
    float itemOffset;
    float itemTouchDistance;
    float arrowOffset;
    ClickDetector clickDetector;
    boolean touched;
    public BitmapFont font;
    public float touchCircleRadius;
    /**
     * Item that the next applyMineralChange writes to; it is set in onItemClicked before the
     * chooser opens.
     */
    FdItem targetItem;
    boolean readyToOpenMineralChooseDialog;
    /**
     * Minerals offered by the chooser: the clear code 5 first, then the level's possible minerals,
     * then 42.
     */
    ArrayList<Integer> filterPossibleMinerals;


    public FilterDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        splitter = null;
        targetItem = null;
        namePosition = new PointYio();
        mainIconPosition = new PointYio();
        clickDetector = new ClickDetector();
        readyToOpenMineralChooseDialog = false;
        filterPossibleMinerals = new ArrayList<>();

        name = LanguagesManager.getInstance().getString("filters");
        font = Fonts.titleFont;

        initMetrics();
        createFdArrows();
        createFdItems();
    }


    /**
     * Every size scales with screen width: arrows sit 0.08 + 0.05 = 0.13 widths from the icon
     * center, and items sit 0.13 + 0.03 + 0.05 = 0.21 widths from it, with a touch radius of 0.12
     * widths.
     */
    private void initMetrics() {
        nameVerOffset = GraphicsYio.width * 0.06f;
        nameHorOffset = GraphicsYio.width * 0.04f;
        mainIconSize = GraphicsYio.width * 0.08f;
        arrowOffset = mainIconSize + GraphicsYio.width * 0.05f;
        arrowSize = GraphicsYio.width * 0.03f;
        itemSize = GraphicsYio.width * 0.03f;
        itemOffset = arrowSize + GraphicsYio.width * 0.05f;
        itemTouchDistance = GraphicsYio.width * 0.12f;
        touchCircleRadius = itemTouchDistance;
    }


    private void createFdItems() {
        fdItems = new ArrayList<>();
        FdItem fdItem;
        // One item for each direction 0 to 3; getItem, the splitter filters and the tags all look
        // items up by these values.
        for (int i = 0; i < 4; i++) {
            fdItem = new FdItem();
            fdItem.direction = i;
            fdItem.angle = Direction.getAngle(fdItem.direction);
            fdItem.setTouchDistance(itemTouchDistance);
            fdItems.add(fdItem);
        }
    }


    private void createFdArrows() {
        fdArrows = new ArrayList<>();
        FdArrow fdArrow;
        for (int i = 0; i < 4; i++) {
            fdArrow = new FdArrow();
            // Arrows point at 0, 90, 180 and 270 degrees in radians, set directly rather than
            // through Direction.getAngle as the items are.
            fdArrow.angle = i * Math.PI / 2;
            fdArrows.add(fdArrow);
        }
    }


    @Override
    public void move() {
        // The view position is updated first because the name and icon are derived from it, and
        // the arrows and items are then placed around the icon.
        updateViewPosition();

        updateNamePosition();
        updateMainIconPosition();
        updateFdArrows();
        moveItems();
    }


    private void moveItems() {
        updateFdItems();

        // While a touch is held, the selection factors stop advancing, so the highlight set in
        // touchDown stays in place until touchUp.
        if (touched) return;

        for (FdItem fdItem : fdItems) {
            fdItem.move();
        }
    }


    private void updateFdItems() {
        for (FdItem fdItem : fdItems) {
            fdItem.position.setBy(mainIconPosition);
            fdItem.position.relocateRadial(arrowOffset + itemOffset, fdItem.angle);
        }
    }


    private void updateFdArrows() {
        for (FdArrow fdArrow : fdArrows) {
            fdArrow.position.setBy(mainIconPosition);
            fdArrow.position.relocateRadial(arrowOffset, fdArrow.angle);
        }
    }


    private void updateMainIconPosition() {
        // Skipped unless factorMoved is set, in which case the icon keeps its last position.
        if (!factorMoved) return;

        // Horizontally centered, at 40% of the view height above its bottom edge.
        mainIconPosition.x = viewPosition.x + viewPosition.width / 2;
        mainIconPosition.y = viewPosition.y + viewPosition.height * 0.4f;
    }


    private void updateNamePosition() {
        if (!factorMoved) return;

        namePosition.x = viewPosition.x + nameHorOffset;
        namePosition.y = viewPosition.y + viewPosition.height - nameVerOffset;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {
        // A dialog that was never given a splitter has nothing to write back.
        if (splitter == null) return;

        applyChanges();
    }


    @Override
    public boolean checkToPerformAction() {
        if (readyToOpenMineralChooseDialog) {
            // The flag is cleared before the scene opens, so each click opens the chooser once.
            readyToOpenMineralChooseDialog = false;

            AbstractChooseMineralScene instance = AbstractChooseMineralScene.getCurrentScene();
            instance.create();
            instance.setMineralHolder(this);
            instance.updateDialog(filterPossibleMinerals);

            return true;
        }

        return false;
    }


    @Override
    public boolean touchDown() {
        // Touches outside the view are not consumed, so other elements can handle them.
        touched = viewPosition.isPointInside(currentTouch);

        if (touched) {
            clickDetector.touchDown(currentTouch);
            checkToSelectItems();
        }

        return touched;
    }


    /**
     * Items are highlighted on press, even if the touch later becomes a drag rather than a click.
     */
    private void checkToSelectItems() {
        for (FdItem fdItem : fdItems) {
            if (fdItem.isTouched(currentTouch)) {
                fdItem.select();
            }
        }
    }


    @Override
    public boolean touchDrag() {
        if (touched) {
            clickDetector.touchDrag(currentTouch);
        }

        return touched;
    }


    @Override
    public boolean touchUp() {
        if (touched) {
            clickDetector.touchUp(currentTouch);
            if (clickDetector.isClicked()) {
                onClick();
            }
        }

        // touched is always reset, and false is returned, so the release is never consumed here.
        touched = false;

        return false;
    }


    private void onClick() {
        for (FdItem fdItem : fdItems) {
            // This uses the same radius as FdItem.isTouched. Neighbouring items lie 0.21 widths
            // from the center and 90 degrees apart, so they are about 0.30 widths from each other,
            // which is more than twice the 0.12 radius. At most one item can match.
            if (fdItem.position.distanceTo(currentTouch) < itemTouchDistance) {
                onItemClicked(fdItem);
            }
        }
    }


    private void onItemClicked(FdItem fdItem) {
        targetItem = fdItem;
        readyToOpenMineralChooseDialog = true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderFilterDialog;
    }


    @Override
    protected FilterDialog getThis() {
        return this;
    }


    public void setSplitter(Splitter splitter) {
        this.splitter = splitter;

        loadFiltersFromSplitter();
    }


    /**
     * Keys are directions and values are mineral types; a direction missing from the map keeps its
     * current mineralType.
     */
    private void loadFiltersFromSplitter() {
        int integer;
        HashMap<Integer, Integer> filters = splitter.getFilters();
        for (Integer key : filters.keySet()) {
            integer = filters.get(key);
            getItem(key).mineralType = integer;
        }
    }


    /**
     * Linear search over the four items; returns null when no item has the given direction.
     */
    public FdItem getItem(int direction) {
        for (FdItem fdItem : fdItems) {
            if (fdItem.direction == direction) {
                return fdItem;
            }
        }

        return null;
    }


    /**
     * Writes every direction, including -1 for unset ones, and then notifies the splitter once.
     */
    public void applyChanges() {
        for (FdItem fdItem : fdItems) {
            splitter.applyFilter(fdItem.direction, fdItem.mineralType);
        }

        splitter.onFilterChangesApplied();
    }


    public void onLevelCreationEnded() {
        updateFilterPossibleMinerals();
    }


    /**
     * Reads the game's minerals manager, so it needs the level to exist; the list is handed to the
     * chooser as built here.
     */
    private void updateFilterPossibleMinerals() {
        filterPossibleMinerals.clear();
        // 5 clears the filter, see applyMineralChange
        filterPossibleMinerals.add(5);

        for (int i : getGameController().objectsLayer.mineralsManager.possibleMinerals) {
            filterPossibleMinerals.add(i);
        }

        filterPossibleMinerals.add(42);
    }


    @Override
    public void applyMineralChange(int mineralType) {
        // Code 5 clears the filter, putting the item back to -1 instead of storing 5.
        if (mineralType == 5) {
            targetItem.resetMineralType();
            return;
        }

        targetItem.mineralType = mineralType;
    }


    @Override
    public PointYio getTagPosition(String tag) {
        // Tags are parsed as direction numbers; a number with no matching item falls back to the
        // base element's handling.
        FdItem fdItem = getItem(Integer.valueOf(tag));
        if (fdItem == null) return super.getTagPosition(tag);
        return fdItem.position;
    }


    @Override
    public boolean isTagTouched(String tag, PointYio touchPoint) {
        FdItem fdItem = getItem(Integer.valueOf(tag));
        if (fdItem == null) return super.isTagTouched(tag, touchPoint);
        return fdItem.isTouched(touchPoint);
    }


    @Override
    public boolean forbidDeselectByDialog() {
        return true;
    }


    @Override
    public ArrayList<Integer> getPossibleMinerals() {
        return null;
    }

}
