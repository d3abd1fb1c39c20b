/*
 * Shows a small pop-up above a storage building listing how many minerals of each type it holds.
 * setStorage fills it once, and after that move keeps it pinned to the storage on screen and
 * rebuilds its content whenever the repeat fires. Each rebuild returns all items to a pool, counts
 * the storage's minerals by type, sorts them, lays them out in rows of five and resizes the
 * element to fit. A click sets a flag that checkToPerformAction turns into destroy on its next
 * call, and onDestroy returns the items to the pool again.
 */
package yio.tro.bleentoro.menu.elements.gameplay.storage_content;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.Collections;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.CameraController;
import yio.tro.bleentoro.game.game_objects.objects.TmcWrapper;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Storage;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class StorageContentView extends InterfaceElement<StorageContentView> {

    Storage storage;
    public ArrayList<ScvItem> items;
    /**
     * Recycles ScvItem objects, because every content rebuild discards and recreates the whole
     * list.
     */
    ObjectPoolYio<ScvItem> poolItems;
    public BitmapFont font;
    public PointYio hookStoragePoint;
    /**
     * Item radius; it and the offsets below are fractions of screen width, so the layout scales
     * with the display.
     */
    float iRadius;
    public String emptyString;
    float leftOffset, topOffset, textOffset, popOffset;
    RepeatYio<StorageContentView> repeatUpdateContent;
    boolean readyToDestroy;

    public StorageContentView(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        storage = null;
        items = new ArrayList<>();
        font = Fonts.miniFont;
        hookStoragePoint = new PointYio();
        emptyString = LanguagesManager.getInstance().getString("empty");
        initRepeats();
        initPool();
        initMetrics();
    }


    private void initMetrics() {
        iRadius = GraphicsYio.width * 0.02f;
        leftOffset = GraphicsYio.width * 0.03f;
        topOffset = GraphicsYio.width * 0.03f;
        textOffset = 0.006f * GraphicsYio.width;
        popOffset = 0.05f * GraphicsYio.width;
    }


    private void initPool() {
        poolItems = new ObjectPoolYio<ScvItem>() {
            @Override
            public ScvItem makeNewObject() {
                return new ScvItem(StorageContentView.this);
            }
        };
    }


    private void initRepeats() {
        // Runs updateContent each time the repeat fires as move ticks it, so the counts follow the
        // storage without rebuilding every frame.
        repeatUpdateContent = new RepeatYio<StorageContentView>(this, 12) {
            @Override
            public void performAction() {
                parent.updateContent();
            }
        };
    }


    @Override
    protected StorageContentView getThis() {
        return this;
    }


    @Override
    public void move() {
        // Hook point comes before position, and position before view position, because each step
        // reads the one before.
        repeatUpdateContent.move();
        updateHookPoint();
        updatePosition();
        updateViewPosition();
        moveItems();
    }


    private void updateHookPoint() {
        // Without a storage the hook point keeps its last value.
        if (storage == null) return;

        CameraController cameraController = getCameraController();
        OrthographicCamera orthoCam = cameraController.orthoCam;
        // World to screen: the offset from the camera center is divided by zoom, then moved by
        // half the screen so the camera center maps to the screen center.
        hookStoragePoint.x = (storage.position.x - orthoCam.position.x) / orthoCam.zoom + GraphicsYio.width * 0.5f;
        // Lifted by a third of popOffset so the pop-up anchors a little above the storage's
        // center.
        hookStoragePoint.y = (storage.position.y + popOffset / 3 - orthoCam.position.y) / orthoCam.zoom + GraphicsYio.height * 0.5f;
    }


    private CameraController getCameraController() {
        return menuControllerYio.yioGdxGame.gameController.cameraController;
    }


    private void updatePosition() {
        // Centers the element horizontally on the hook and puts its bottom popOffset above it,
        // both turned into fractions of screen size.
        setPosition((hookStoragePoint.x - position.width / 2) / GraphicsYio.width, (hookStoragePoint.y + popOffset) / GraphicsYio.height);
    }


    private void moveItems() {
        for (ScvItem scvItem : items) {
            scvItem.move();
        }
    }


    void updateContent() {
        clearItems();
        // Needs a storage, so this must not run before setStorage.
        MineralContainer mineralContainer = storage.getMineralContainer();
        ArrayList<TmcWrapper> tmcWrappers = mineralContainer.getTmcWrappers();
        // Each wrapper adds one to its mineral type's count; a new type gets a new item with value
        // 1.
        for (TmcWrapper w : tmcWrappers) {
            Mineral m = w.getMineral();
            if (containsItem(m.type)) {
                increaseValueByMineralType(m.type);
            } else {
                addItem(m.type);
            }
        }
        // Sorting uses ScvItem's own ordering and has to precede layout, since positions follow
        // list order.
        sortItems();
        updateItemMetrics();
        updateSize();
        // The first pass measured the grid for updateSize; the height has now changed, and rows
        // are placed down from the top, so they are placed again against the new height.
        updateItemMetrics(); // call one more time to fix position
    }


    private void sortItems() {
        Collections.sort(items);
    }


    private void updateSize() {
        // With no items a fixed 0.25 by 0.08 box is used.
        if (items.size() == 0) {
            setSize(0.25, 0.08);
            return;
        }
        float maxX = 0;
        float minY, maxY;
        maxY = items.get(0).delta.y;
        minY = maxY;
        for (ScvItem scvItem : items) {
            if (scvItem.delta.x > maxX) maxX = scvItem.delta.x;
            if (scvItem.delta.y > maxY) maxY = scvItem.delta.y;
            if (scvItem.delta.y < minY) minY = scvItem.delta.y;
        }
        // For seven items in two rows, maxX is leftOffset + 17*iRadius, so the width is
        // 2*leftOffset + 18*iRadius and the height adds the 6*iRadius between rows to the padding
        // terms.
        setSize((leftOffset + maxX + iRadius) / GraphicsYio.width, (maxY - minY + 2*topOffset + 3*iRadius + textOffset) / GraphicsYio.height);
    }


    private void updateItemMetrics() {
        float dx = leftOffset + iRadius;
        // Rows start at the top of the current height, which is why the layout depends on the
        // size.
        float dy = position.height - topOffset - iRadius;
        int i = 0;
        for (ScvItem scvItem : items) {
            scvItem.delta.set(dx, dy);
            // Items sit 4 radii apart in a row.
            dx += 4 * iRadius;
            if (i > 1) {
                // The row wraps after i = 4, 9, 14 and so on, giving five items per row; each new
                // row is 6 radii lower and starts again at the left.
                if ((i + 1) % 5 == 0) {
                    dy -= 6 * iRadius;
                    dx = leftOffset + iRadius;
                }
            }
            i++;
        }
    }


    private void increaseValueByMineralType(int t) {
        ScvItem item = getItem(t);
        item.increaseValue();
    }


    private void addItem(int t) {
        // Takes an item from the pool, or a new one made by makeNewObject.
        ScvItem item = poolItems.getNext();
        item.setMineralType(t);
        item.setValue(1);
        items.add(item);
    }


    private boolean containsItem(int t) {
        return getItem(t) != null;
    }


    /**
     * Linear search by type; returns null when no item has that type yet.
     */
    private ScvItem getItem(int t) {
        for (ScvItem scvItem : items) {
            if (scvItem.mineralType == t) return scvItem;
        }
        return null;
    }


    private void clearItems() {
        for (ScvItem scvItem : items) {
            poolItems.add(scvItem);
        }
        items.clear();
    }


    void showContentInConsole() {
        StringBuilder builder = new StringBuilder();
        for (ScvItem scvItem : items) {
            builder.append(Mineral.getName(scvItem.mineralType)).append(" ");
        }
        System.out.println("content: " + builder.toString());
    }


    @Override
    public void onDestroy() {
        clearItems();
        // Setting the appear factor straight to zero leaves no fade-out.
        appearFactor.setValues(0, 0);
    }


    @Override
    public void onAppear() {
        readyToDestroy = false;
    }


    @Override
    public boolean checkToPerformAction() {
        boolean result = false;
        if (readyToDestroy) {
            readyToDestroy = false;
            // The destroy runs one step after the click instead of inside touchUp.
            destroy();
            result = true;
        }
        return result;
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
    public boolean touchUp() {
        if (isClicked()) onClick();
        return false;
    }


    private void onClick() {
        readyToDestroy = true;
    }


    public void setStorage(Storage storage) {
        this.storage = storage;
        updateContent();
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderStorageContentView;
    }

}
