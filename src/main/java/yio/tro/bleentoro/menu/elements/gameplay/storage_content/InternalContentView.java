/*
 * Pops up a panel above a game object that lists the minerals in the object's container, one item
 * per mineral type with its count. setProvider has to come first: it fixes the pop height and
 * fills the items, and after that a repeat ticked in move() rebuilds them from the container. Each
 * move converts the provider's world position to screen space through the game camera, centres the
 * panel over that point and moves the items along. A click marks the panel, and the next
 * checkToPerformAction destroys it.
 */
package yio.tro.bleentoro.menu.elements.gameplay.storage_content;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.Collections;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.game_objects.objects.TmcWrapper;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class InternalContentView extends InterfaceElement<InternalContentView> {

    IContentViewProvider provider;
    public ArrayList<ScvItem> items;
    float iRadius;
    ObjectPoolYio<ScvItem> poolItems;
    RepeatYio<InternalContentView> repeatUpdateContent;
    float leftOffset;
    float topOffset;
    public BitmapFont font;
    float textOffset;
    public PointYio hookPoint;
    private float popOffset;
    boolean readyToDestroy;
    public String emptyString;


    public InternalContentView(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        provider = null;
        items = new ArrayList<>();
        font = Fonts.miniFont;
        hookPoint = new PointYio();
        emptyString = LanguagesManager.getInstance().getString("empty");
        initRepeats();
        initPool();
        initMetrics();
    }


    private void initMetrics() {
        iRadius = GraphicsYio.width * 0.02f;
        leftOffset = GraphicsYio.width * 0.03f;
        topOffset = GraphicsYio.width * 0.03f;
        textOffset = GraphicsYio.width * 0.006f;
    }


    /**
     * The lift grows by 0.05 screen widths per vertical step. Example: screen width 1000 and
     * number 2 give 100 px, half of which is added to the hook y. It is computed only in
     * setProvider.
     */
    private void updatePopOffset() {
        popOffset = GraphicsYio.width * 0.05f * provider.getCurrentVerticalNumber();
    }


    private void initPool() {
        poolItems = new ObjectPoolYio<ScvItem>() {
            @Override
            public ScvItem makeNewObject() {
                return new ScvItem(InternalContentView.this);
            }
        };
    }


    private void initRepeats() {
        repeatUpdateContent = new RepeatYio<InternalContentView>(this, 12) {
            @Override
            public void performAction() {
                parent.updateContent();
            }
        };
    }


    @Override
    public void move() {
        repeatUpdateContent.move();

        updateHookPoint();
        updatePosition();
        updateViewPosition();
        moveItems();
    }


    private void updateHookPoint() {
        if (provider == null) return;

        OrthographicCamera orthoCam = getCameraController().orthoCam;
        // World to screen: subtract the camera centre, divide by zoom, then add half the screen.
        // Example: provider x 500, camera x 400, zoom 2 and screen width 1000 give hookPoint.x
        // 550.
        hookPoint.x = (provider.getPosition().x - orthoCam.position.x) / orthoCam.zoom + GraphicsYio.width / 2;
        // The y also rises by half of popOffset and a fifth of a cell, so the anchor sits above
        // the object.
        hookPoint.y = (provider.getPosition().y + popOffset / 2 + getGameController().cellField.cellSize / 5f - orthoCam.position.y) / orthoCam.zoom + GraphicsYio.height / 2;
    }


    private CameraController getCameraController() {
        return menuControllerYio.yioGdxGame.gameController.cameraController;
    }


    /**
     * setPosition takes fractions of the screen, so the panel is centred horizontally on the hook
     * point with its bottom edge on it.
     */
    private void updatePosition() {
        setPosition((hookPoint.x - position.width / 2) / GraphicsYio.width, hookPoint.y / GraphicsYio.height);
    }


    private void moveItems() {
        for (ScvItem item : items) {
            item.move();
        }
    }


    /**
     * Rebuilds every item from the container, with one pooled item per mineral type whose value
     * counts repeats. Items are then sorted by type before layout.
     */
    void updateContent() {
        clearItems();
        for (TmcWrapper wrapper : provider.getMineralContainer().getTmcWrappers()) {
            Mineral mineral = wrapper.getMineral();
            if (containsItem(mineral.type)) {
                increaseValueByMineralType(mineral.type);
            } else {
                addItem(mineral.type);
            }
        }
        sortItems();
        // This first layout pass still uses the old height. That is enough for updateSize, because
        // the size depends only on the spacing between items, not on where the top row starts.
        updateItemMetrics();
        updateSize();
        updateItemMetrics(); // item deltas depend on the height set by updateSize()
    }


    private void sortItems() {
        Collections.sort(items);
    }


    /**
     * Width reaches the rightmost item plus margin and radius. Height spans the rows plus two
     * margins, room for circle and label, and textOffset. Example: screen width 1000 and one row
     * give 30*2 + 20*3 + 6 = 126 px before division by screen height.
     */
    private void updateSize() {
        // An empty container gets a fixed panel of 0.25 by 0.08 of the screen.
        if (items.size() == 0) {
            setSize(0.25, 0.08);
            return;
        }
        float maxX = 0;
        float maxY = items.get(0).delta.y;
        float minY = maxY;
        for (ScvItem item : items) {
            if (item.delta.x > maxX) maxX = item.delta.x;
            if (item.delta.y > maxY) maxY = item.delta.y;
            if (item.delta.y < minY) minY = item.delta.y;
        }
        setSize(
                (maxX + leftOffset + iRadius) / GraphicsYio.width,
                (maxY - minY + topOffset * 2 + iRadius * 3 + textOffset) / GraphicsYio.height
        );
    }


    /**
     * Places items left to right, iRadius*4 apart, with each new row iRadius*6 below the previous
     * one, starting from the top of the current height.
     */
    private void updateItemMetrics() {
        float dx = leftOffset + iRadius;
        float dy = position.height - topOffset - iRadius;
        ScvItem item;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            item.delta.set(dx, dy);
            dx += iRadius * 4;
            // (i + 1) % 5 == 0 holds at the 5th, 10th and 15th item, so a row breaks after every
            // fifth. Example: with iRadius 20 and leftOffset 30, the first row's x values are 50,
            // 130, 210, 290 and 370.
            if (i > 1 && (i + 1) % 5 == 0) {
                dy -= iRadius * 6;
                dx = leftOffset + iRadius;
            }
        }
    }


    private void increaseValueByMineralType(int type) {
        getItem(type).increaseValue();
    }


    private void addItem(int type) {
        ScvItem item = poolItems.getNext();
        item.setMineralType(type);
        item.setValue(1);
        items.add(item);
    }


    private boolean containsItem(int type) {
        return getItem(type) != null;
    }


    private ScvItem getItem(int type) {
        for (ScvItem item : items) {
            if (item.mineralType == type) return item;
        }
        return null;
    }


    /**
     * Items go back to the pool before the list is emptied, so addItem can reuse them.
     */
    private void clearItems() {
        for (ScvItem item : items) {
            poolItems.add(item);
        }
        items.clear();
    }


    void showContentInConsole() {
        StringBuilder builder = new StringBuilder();
        for (ScvItem item : items) {
            builder.append(Mineral.getName(item.mineralType)).append(" ");
        }
        System.out.println("content: " + builder.toString());
    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public void onDestroy() {
        clearItems();
        appearFactor.setValues(0, 0);
    }


    @Override
    public void onAppear() {
        readyToDestroy = false;
    }


    /**
     * Destruction is deferred from touchUp to here, and returning true reports that it happened.
     */
    @Override
    public boolean checkToPerformAction() {
        if (readyToDestroy) {
            readyToDestroy = false;
            destroy();
            return true;
        }
        return false;
    }


    @Override
    public boolean touchUp() {
        if (isClicked()) {
            onClick();
        }
        return false;
    }


    private void onClick() {
        readyToDestroy = true;
    }


    /**
     * This computes popOffset and fills the items right away, so it has to be called before move()
     * runs content updates.
     */
    public void setProvider(IContentViewProvider provider) {
        this.provider = provider;

        updatePopOffset();
        updateContent();
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderStorageContentView;
    }


    @Override
    protected InternalContentView getThis() {
        return this;
    }
}
