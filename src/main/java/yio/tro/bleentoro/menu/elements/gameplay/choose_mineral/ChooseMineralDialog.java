/*
 * Shows a vertically scrolling list of the mineral types the minerals manager permits, above a
 * pane of four shortcut buttons, and passes the tapped type to the current MineralHolder. Each
 * frame, move() derives the pane and shadow from the view rectangle and advances the scroll
 * engine. It then sets a shared hook point to the view top plus the slider offset, and every
 * CmdItem places itself at the hook plus its own negative delta. A touch is routed to either the
 * scroll area or the shortcuts, and a ClickDetector decides whether it was a click, which either
 * applies an item's mineral and closes the scene or scrolls to a page. Item pictures are rendered
 * once into framebuffers by CmdTextureManager and CmdRenderer and are attached through
 * updateItemTextures.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

public class ChooseMineralDialog extends InterfaceElement<ChooseMineralDialog> {

    /**
     * Receives the chosen mineral; it stays null until setMineralHolder is called, and onDestroy
     * skips deselection while it is null.
     */
    MineralHolder mineralHolder;
    float itemHeight;
    /**
     * Shared by reference with every CmdItem, so moving this single point moves the whole list.
     */
    PointYio hook;
    public BitmapFont itemFont;
    /**
     * Mark which area took the current touch; touchDown resets both, so at most one gesture is
     * tracked at a time.
     */
    boolean selectedScroll, selectedShortcut;
    CmdRenderer cmdRenderer;
    /**
     * Live list entries come from poolItems and go back to it in clearItems, so they are reused
     * rather than rebuilt each time the list changes.
     */
    private ArrayList<CmdItem> cmdItems;
    ObjectPoolYio<CmdItem> poolItems;
    /**
     * Sits directly under the view rectangle and has the same width; its height is 5% of the
     * screen width.
     */
    public RectangleYio shortcutPane;
    public ArrayList<CmdShortcut> shortcuts;
    ClickDetector clickDetector;
    ScrollEngineYio scrollEngineYio;
    /**
     * Spans the view plus the shortcut pane below it, so the shadow covers both as a single block.
     */
    public RectangleYio shadowPosition;
    CmdTextureManager cmdTextureManager;


    public ChooseMineralDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        mineralHolder = null;
        hook = new PointYio();
        itemFont = Fonts.titleFont;
        selectedScroll = false;
        selectedShortcut = false;
        cmdRenderer = new CmdRenderer(this);
        cmdTextureManager = new CmdTextureManager(this);
        clickDetector = new ClickDetector();
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.1);
        shadowPosition = new RectangleYio();

        itemHeight = 0.08f * GraphicsYio.height;

        createShortcuts();
        cmdItems = new ArrayList<>();
        initPool();

        // Runs before any size is known, so items have no width yet; callers must chain
        // updateMetrics and updateItemTextures before the list can be drawn.
        updateItems();
    }


    private void initPool() {
        poolItems = new ObjectPoolYio<CmdItem>() {
            @Override
            public CmdItem makeNewObject() {
                return new CmdItem(ChooseMineralDialog.this);
            }
        };
    }


    private void createShortcuts() {
        shortcutPane = new RectangleYio();
        shortcuts = new ArrayList<>();
        for (int i=0; i<4; i++) {
            CmdShortcut cmdShortcut = new CmdShortcut(this);
            shortcuts.add(cmdShortcut);
        }
    }


    public void onLevelCreationEnd() {
        prepareTextures();
    }


    public ChooseMineralDialog prepareTextures() {
        cmdTextureManager.prepare();
        return this;
    }


    /**
     * Order matters: the pane depends on viewPosition, the shadow depends on the pane, the hook
     * depends on the slider just moved, and items and shortcuts read the hook and the pane.
     */
    @Override
    public void move() {
        updateViewPosition();
        updateShortcutPane();
        updateShadowPosition();
        scrollEngineYio.move();
        updateHook();
        moveShortcuts();
        moveItems();
    }


    private void updateShadowPosition() {
        if (!factorMoved) return;
        shadowPosition.x = viewPosition.x;
        shadowPosition.y = shortcutPane.y;
        shadowPosition.width = viewPosition.width;
        shadowPosition.height = viewPosition.height + shortcutPane.height;
    }


    private void updateShortcutPane() {
        if (!factorMoved) return;
        shortcutPane.x = viewPosition.x;
        // The pane hangs below the view, so its y is the view bottom minus its own height.
        shortcutPane.y = viewPosition.y - shortcutPane.height;
    }


    private void moveShortcuts() {
        for (CmdShortcut cmdShortcut : shortcuts) {
            if (factorMoved){
                cmdShortcut.updatePosition();
            }
            // While a shortcut touch is held, selectedShortcut stays true and its highlight is
            // frozen at full; the highlight only fades once the finger lifts.
            if (cmdShortcut.isSelected() && !selectedShortcut) {
                cmdShortcut.moveSelection();
            }
        }
    }


    /**
     * The slider offset is added to the view top, so scrolling up by 100 pixels raises every item
     * by 100.
     */
    private void updateHook() {
        hook.x = viewPosition.x;
        hook.y = (float) (viewPosition.y + viewPosition.height + scrollEngineYio.getSlider().a);
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();

        updateScrollMetrics();
        updateShortcutPaneMetrics();
    }


    /**
     * With a width of 400, step is 100, so shortcut centres fall at 50, 150, 250 and 350 across
     * the pane, each with a touch half-size of 50; the drawn radius is one fifth of the pane
     * height.
     */
    private void updateShortcutPaneMetrics() {
        shortcutPane.width = position.width;
        shortcutPane.height = 0.05f * GraphicsYio.width;

        int n = shortcuts.size();
        float step = shortcutPane.width / n;

        for (int i=0; i<shortcuts.size(); i++) {
            CmdShortcut cmdShortcut = shortcuts.get(i);
            cmdShortcut.delta.x = step * i + step / 2f;
            cmdShortcut.delta.y = shortcutPane.height / 2f;
            cmdShortcut.setRadius(shortcutPane.height / 5f);
            cmdShortcut.setTouchRadius(step / 2f);
        }
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateScrollMetrics();
    }


    /**
     * The content length is item count times itemHeight; with 10 items and itemHeight 80 the limit
     * is 800 against a slider as tall as the element. The count is read here, so limits lag until
     * this runs again after updateItems.
     */
    private void updateScrollMetrics() {
        float hardBarrier = position.height;
        scrollEngineYio.setLimits(0, cmdItems.size() * itemHeight);
        scrollEngineYio.setSlider(0, hardBarrier);
        scrollEngineYio.setSoftLimitOffset(0.05 * position.height);
    }


    /**
     * Only amounts of exactly 1 or -1 push the list, by 2% of the screen width; hardCorrection
     * runs either way, and the wheel event is always consumed.
     */
    @Override
    public boolean onMouseWheelScrolled(int amount) {
        if (amount == 1) {
            scrollEngineYio.giveImpulse(0.02d * GraphicsYio.width);
        } else if (amount == -1) {
            scrollEngineYio.giveImpulse(-0.02d * GraphicsYio.width);
        }
        scrollEngineYio.hardCorrection();
        return true;
    }


    private void moveItems() {
        for (CmdItem item : cmdItems) {
            item.move();
        }
    }


    /**
     * Clearing the selection on the game's objects layer can be vetoed by the holder; both touch
     * flags are reset so a reopened dialog starts idle.
     */
    @Override
    public void onDestroy() {
        if (mineralHolder != null) {
            if (!mineralHolder.forbidDeselectByDialog()) {
                getGameController().objectsLayer.deselect();
            }
        }
        selectedScroll = false;
        selectedShortcut = false;
    }


    @Override
    public void onAppear() {
        resetScrollPosition();
    }


    /**
     * Any touch inside the view is claimed by the scroll area, and shortcuts are checked only when
     * that fails; the return value tells the caller whether this element took the touch.
     */
    @Override
    public boolean touchDown() {
        selectedScroll = false;
        selectedShortcut = false;

        if (isTouchInsideRectangle(currentTouch, viewPosition)) {
            selectedScroll = true;

            // Dropping any running jump target lets the finger take over the scroll at once.
            scrollEngineYio.cancelTarget();
            scrollEngineYio.onTouchDown();

            checkToSelectItem();

            // Freezing every item's highlight keeps the touched item at full selection until
            // touchUp, which onClick relies on.
            for (CmdItem item : cmdItems) {
                item.setCanMoveSelection(false);
            }
        }

        if (!selectedScroll) checkToSelectShortcuts();

        if (isSomethingSelected()) {
            clickDetector.touchDown(currentTouch);
        }

        return isSomethingSelected();
    }


    private boolean isSomethingSelected() {
        return selectedScroll || selectedShortcut;
    }


    private void checkToSelectShortcuts() {
        for (CmdShortcut cmdShortcut : shortcuts) {
            if (cmdShortcut.isTouched(currentTouch)) {
                cmdShortcut.select();
                selectedShortcut = true;
                break;
            }
        }
    }


    /**
     * There is no break here, so if rectangles overlap, every item under the touch is highlighted.
     */
    private void checkToSelectItem() {
        for (CmdItem item : cmdItems) {
            if (isTouchInsideRectangle(currentTouch, item.position)) {
                item.select();
            }
        }
    }


    /**
     * Drag speed is 1.5 times the finger's vertical travel since the last event, so the list moves
     * faster than the finger.
     */
    @Override
    public boolean touchDrag() {
        if (selectedScroll) {
            scrollEngineYio.setSpeed(1.5d * (currentTouch.y - lastTouch.y));
        }

        if (isSomethingSelected()) {
            clickDetector.touchDrag(currentTouch);
        }

        return isSomethingSelected();
    }


    @Override
    public boolean touchUp() {
        if (selectedScroll) {
            scrollEngineYio.onTouchUp();

            for (CmdItem item : cmdItems) {
                item.setCanMoveSelection(true);
            }
        }

        if (isSomethingSelected()) {
            clickDetector.touchUp(currentTouch);
            if (clickDetector.isClicked()) onClick();
            // selectedScroll is left set after release, so the return value stays true for scroll
            // gestures.
            selectedShortcut = false;
        }

        return isSomethingSelected();
    }


    /**
     * Both branches test the release point, so a drag that ends over another item or shortcut acts
     * on that one and not on the one first touched.
     */
    private void onClick() {
        if (selectedScroll) {
            for (CmdItem cmdItem : cmdItems) {
                if (!isTouchInsideRectangle(currentTouch, cmdItem.position)) continue;
                // Only a fully highlighted item accepts the click. mineralHolder must be set
                // before any item can be clicked.
                if (cmdItem.selectionFactor.get() != 1) continue;
                mineralHolder.applyMineralChange(cmdItem.mineralType);
                Scenes.chooseMineral.destroy();
                break;
            }
        }

        if (selectedShortcut) {
            for (CmdShortcut cmdShortcut : shortcuts) {
                if (!cmdShortcut.isTouched(currentTouch)) continue;
                applyShortcut(cmdShortcut);
                break;
            }
        }
    }


    /**
     * The shortcut's index in the list (0 to 3) picks the page to scroll to.
     */
    private void applyShortcut(CmdShortcut shortcut) {
        int index = shortcuts.indexOf(shortcut);
        jumpToTarget(index);
    }


    public void setMineralHolder(MineralHolder mineralHolder) {
        this.mineralHolder = mineralHolder;
    }


    public ChooseMineralDialog updateItemTextures() {
        for (CmdItem cmdItem : cmdItems) {
            cmdItem.setTextureRegion(cmdTextureManager.getTexture(cmdItem.mineralType));
        }

        return this;
    }


    public ChooseMineralDialog updateMetrics() {
        for (CmdItem cmdItem : cmdItems) {
            cmdItem.setSize(position.width, 0.97f * itemHeight);
            cmdItem.updateNameMetrics();
        }

        updateScrollMetrics();

        return this;
    }


    public ChooseMineralDialog updateItems() {
        return updateItems(getGameController().objectsLayer.mineralsManager.possibleMinerals);
    }


    /**
     * Each index is a whole element height; index 2 on an element 500 tall targets a scroll of
     * 1000.
     */
    public void jumpToTarget(int index) {
        scrollEngineYio.setTarget(index * position.height);
    }


    /**
     * Skipped types use no slot, since currentDelta only advances for added items, so the visible
     * list has no gaps.
     */
    public ChooseMineralDialog updateItems(ArrayList<Integer> mineralTypes) {
        clearItems();

        // The first item starts one item height below the hook, so its top edge meets the view top
        // when the slider is at zero.
        float currentDelta = -itemHeight;
        CmdItem item;
        for (Integer type : mineralTypes) {
            if (!getGameController().objectsLayer.mineralsManager.permissionMineralsManager.isPermitted(type)) continue;
            item = poolItems.getNext();
            item.setMineralType(type);
            item.setDelta(currentDelta);
            cmdItems.add(item);
            currentDelta -= itemHeight;
        }

        return this;
    }


    /**
     * addWithCheck returns each item to the pool before the list is emptied; the pool's reset
     * clears type, texture and selection.
     */
    private void clearItems() {
        for (CmdItem item : cmdItems) {
            poolItems.addWithCheck(item);
        }
        cmdItems.clear();
    }


    public ChooseMineralDialog resetScrollPosition() {
        scrollEngineYio.resetToBottom();
        return this;
    }


    /**
     * The tag must be a numeric mineral type, because Integer.valueOf throws on other text. The
     * returned point is the shared tempPoint, set to the centre of the first item of that type.
     */
    @Override
    public PointYio getTagPosition(String tag) {
        int type = Integer.valueOf(tag);
        for (CmdItem item : cmdItems) {
            if (item.mineralType == type) {
                tempPoint.set(item.position.x + item.position.width / 2, item.position.y + item.position.height / 2);
                return tempPoint;
            }
        }
        return super.getTagPosition(tag);
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderChooseMineralDialog;
    }


    @Override
    protected ChooseMineralDialog getThis() {
        return this;
    }


    public ArrayList<CmdItem> getCmdItems() {
        return cmdItems;
    }
}
