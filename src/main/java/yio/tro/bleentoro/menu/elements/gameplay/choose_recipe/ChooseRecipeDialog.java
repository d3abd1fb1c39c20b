/*
 * A scrollable dialog for picking a recipe. Each row shows a recipe's input minerals, an arrow and
 * its outputs, drawn from textures that CrdTextureManager renders once per possible recipe through
 * CrdRenderer. updateItems fills the rows from pooled CrdItem objects; after it, the rows still
 * need updateMetrics for their sizes and updateItemTextures for their images. Each move call
 * shifts the shared hook point by the scroll slider, and every row places itself at the hook plus
 * its own negative offset. A click hands the recipe to the RecipeHolder; a long tap, when enabled,
 * requests construction of a building that accepts the recipe.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.objects.SampleManager;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmPermissionManager;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.LongTapDetector;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.scroll_engine.ScrollEngineYio;

public class ChooseRecipeDialog extends InterfaceElement<ChooseRecipeDialog> {

    /**
     * Receives the recipe of a clicked row; onClick calls it without a null check, so it must be
     * set before the user can click.
     */
    RecipeHolder recipeHolder;
    /**
     * Anchor that every row holds by reference; it sits at the top edge of the view, raised by the
     * scroll slider, so moving it scrolls all rows at once.
     */
    PointYio hook;
    /**
     * True only while the current gesture began inside the dialog; drag and up events are ignored
     * otherwise.
     */
    boolean selected;
    CrdRenderer crdRenderer;
    private ArrayList<CrdItem> crdItems;
    ObjectPoolYio<CrdItem> poolItems;
    ClickDetector clickDetector;
    BmPermissionManager bmPermissionManager;
    ScrollEngineYio scrollEngineYio;
    CrdTextureManager crdTextureManager;
    /**
     * Row pitch, 12% of screen height; rows are sized to 97% of it, leaving a gap between them.
     */
    float itemHeight;
    /**
     * The long-tap detector raises readyToProcessLongTap only when this is enabled and a row is
     * under the finger; checkToPerformAction then consumes the flag together with targetItem.
     */
    boolean buildOnLongTapEnabled;
    LongTapDetector longTapDetector;
    CrdItem targetItem;
    boolean readyToProcessLongTap;


    /**
     * Calling updateItems(null) here creates a row for every possible recipe, with no filter and
     * no plus row; sizes and textures are not set yet.
     */
    public ChooseRecipeDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        recipeHolder = null;
        hook = new PointYio();
        selected = false;
        crdRenderer = new CrdRenderer(this);
        clickDetector = new ClickDetector();
        bmPermissionManager = new BmPermissionManager();
        scrollEngineYio = new ScrollEngineYio();
        scrollEngineYio.setFriction(0.05);
        crdTextureManager = new CrdTextureManager(this);
        itemHeight = 0.12f * GraphicsYio.height;
        crdItems = new ArrayList<>();
        initPool();
        initLongTapDetector();
        updateItems(null);
    }


    private void initLongTapDetector() {
        longTapDetector = new LongTapDetector() {
            @Override
            public void onLongTapDetected() {
                ChooseRecipeDialog.this.onLongTapDetected();
            }
        };
    }


    private void initPool() {
        poolItems = new ObjectPoolYio<CrdItem>() {
            @Override
            public CrdItem makeNewObject() {
                return new CrdItem(ChooseRecipeDialog.this);
            }
        };
    }


    public void onLongTapDetected() {
        if (!buildOnLongTapEnabled) return;
        targetItem = getCurrentlyTouchedItem();
        if (targetItem == null) return;
        readyToProcessLongTap = true;
    }


    public ChooseRecipeDialog prepareTextures() {
        crdTextureManager.prepare();
        return this;
    }


    @Override
    public void move() {
        // The hook is updated after the scroll engine moves, so the rows, which move last, read
        // this frame's slider.
        updateViewPosition();
        scrollEngineYio.move();
        updateHook();
        longTapDetector.move();
        moveItems();
    }


    private void updateHook() {
        hook.x = viewPosition.x;
        // Rows hang below the hook. With itemHeight 0.12H, the second row's delta is -0.24H, so
        // its bottom sits 0.24H below the view top plus the slider offset a; a larger a lifts all
        // rows.
        hook.y = (float) (viewPosition.y + viewPosition.height + scrollEngineYio.getSlider().a);
    }


    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        updateScrollMetrics();
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();
        updateScrollMetrics();
    }


    /**
     * The scrollable range is the total height of all rows (10 rows give 0 to 1.2 screen heights),
     * while the slider window spans the dialog height. It reads the current row count, so it must
     * run again after updateItems changes that count.
     */
    private void updateScrollMetrics() {
        float h = position.height;
        scrollEngineYio.setLimits(0, crdItems.size() * itemHeight);
        scrollEngineYio.setSlider(0, h);
        scrollEngineYio.setSoftLimitOffset(0.05 * position.height);
    }


    @Override
    public boolean onMouseWheelScrolled(int direction) {
        // Only directions 1 and -1 push the list, by 2% of screen width; hardCorrection runs for
        // any value.
        if (direction == 1) {
            scrollEngineYio.giveImpulse(0.02 * GraphicsYio.width);
        } else if (direction == -1) {
            scrollEngineYio.giveImpulse(-0.02 * GraphicsYio.width);
        }
        scrollEngineYio.hardCorrection();
        return true;
    }


    private void moveItems() {
        for (CrdItem item : crdItems) {
            item.move();
        }
    }


    @Override
    public void onDestroy() {
        // Clears the selection on the game's objects layer on every destroy, whether it comes from
        // a click, a long-tap build or elsewhere.
        getGameController().objectsLayer.deselect();
    }


    @Override
    public void onAppear() {
        // Both long-tap flags are cleared on each appearance, so building on long tap must be
        // enabled again through setBuildOnLongTapEnabled after the dialog shows.
        buildOnLongTapEnabled = false;
        readyToProcessLongTap = false;
    }


    public ChooseRecipeDialog resetScrollPosition() {
        scrollEngineYio.resetToBottom();
        return this;
    }


    @Override
    public boolean checkToPerformAction() {
        // Returns false until a long tap has marked a row; the flag is cleared first, so one long
        // tap is handled once.
        if (!readyToProcessLongTap) return false;
        readyToProcessLongTap = false;
        Recipe recipe = targetItem.recipe;
        Building sampleBuilding = SampleManager.getInstance().getBuildingThatAcceptsRecipe(recipe);
        // Returning true when no building accepts the recipe, or when that building is not
        // permitted, consumes the long tap without effect.
        if (sampleBuilding == null) return true;
        GameController gameController = menuControllerYio.yioGdxGame.gameController;
        bmPermissionManager.syncPermissions(gameController.objectsLayer);
        // Permissions are keyed by the building type turned into a string; a value of 0 blocks the
        // build.
        if (bmPermissionManager.getPermission("" + sampleBuilding.getType()) == 0) return true;

        // Destroying the dialog, requesting the building type and presetting the recipe on the
        // add-building touch mode together pass the long-tapped recipe on to building placement.
        Scenes.chooseRecipe.destroy();
        Scenes.constructionMenu.constructionMenu.applyExternalBuildRequest(sampleBuilding.getType());
        TouchMode.tmAddBuilding.setRecipe(recipe);

        return true;
    }


    @Override
    public boolean touchDown() {
        // Every press starts unselected; a press outside the rectangle returns false at once.
        selected = false;
        if (!isTouchInsideRectangle()) return selected;
        selected = true;

        scrollEngineYio.onTouchDown();
        clickDetector.touchDown(currentTouch);
        checkToSelectItem();
        longTapDetector.onTouchDown(currentTouch);

        // Selection animations are frozen while the finger is down, so a row selected by this
        // press keeps its factor at 1 until touchUp.
        for (CrdItem item : crdItems) {
            item.setCanMoveSelection(false);
        }

        return selected;
    }


    public void onRecipeChanged(Recipe recipe) {
        crdTextureManager.onRecipeChanged(recipe);
    }


    public void onRecipeRemoved(Recipe recipe) {
        crdTextureManager.onRecipeRemoved(recipe);
    }


    public void onRecipeCreated(Recipe recipe) {
        crdTextureManager.onRecipeCreated(recipe);
    }


    private void checkToSelectItem() {
        for (CrdItem item : crdItems) {
            if (isTouchInsideRectangle(currentTouch, item.position)) {
                item.select();
            }
        }
    }


    @Override
    public boolean touchDrag() {
        if (!selected) return selected;
        // Dragging sets the scroll speed directly from finger movement: 1.5 times the vertical
        // change since the last touch.
        scrollEngineYio.setSpeed(1.5 * (currentTouch.y - lastTouch.y));
        clickDetector.touchDrag(currentTouch);
        longTapDetector.onTouchDrag(currentTouch);
        return selected;
    }


    @Override
    public boolean touchUp() {
        if (!selected) return selected;
        scrollEngineYio.onTouchUp();
        clickDetector.touchUp(currentTouch);
        longTapDetector.onTouchUp(currentTouch);

        // Unfreezing the animations before onClick does not change any factor yet, because factors
        // only advance in move, so the pressed row still reads 1 there.
        for (CrdItem item : crdItems) {
            item.setCanMoveSelection(true);
        }

        if (clickDetector.isClicked()) {
            onClick();
        }

        return selected;
    }


    /**
     * A row counts as clicked only if the release is inside it and its selection factor is exactly
     * 1, which holds for the row selected at touchDown in this gesture.
     */
    private void onClick() {
        for (CrdItem item : crdItems) {
            if (!isTouchInsideRectangle(currentTouch, item.position)) continue;
            if (item.selectionFactor.get() != 1) continue;

            recipeHolder.setRecipe(item.recipe);
            Scenes.chooseRecipe.destroy();
        }
    }


    /**
     * Returns the first row whose rectangle contains the current touch, or null when the touch
     * falls between or outside rows.
     */
    public CrdItem getCurrentlyTouchedItem() {
        for (CrdItem item : crdItems) {
            if (!isTouchInsideRectangle(currentTouch, item.position)) continue;

            return item;
        }

        return null;
    }


    public void setRecipeHolder(RecipeHolder recipeHolder) {
        this.recipeHolder = recipeHolder;
    }


    /**
     * Rows borrow regions from the texture manager by recipe. A recipe with no sample, including
     * the plus row's null recipe, yields null, which CrdPlusItem ignores so it keeps its own
     * image.
     */
    public ChooseRecipeDialog updateItemTextures() {
        for (CrdItem item : crdItems) {
            item.setTextureRegion(crdTextureManager.getTexture(item.recipe));
        }

        return this;
    }


    /**
     * Sets each row to the dialog width and 97% of itemHeight, rebuilds its icon layout, then
     * refreshes the scroll limits for the current row count.
     */
    public ChooseRecipeDialog updateMetrics() {
        for (CrdItem item : crdItems) {
            item.setSize(position.width, 0.97f * itemHeight);
            item.updateMetrics();
        }

        updateScrollMetrics();

        return this;
    }


    /**
     * Rows get consecutive negative offsets from the hook: three accepted recipes get -itemHeight,
     * -2*itemHeight and -3*itemHeight. A null holder accepts every possible recipe and adds no
     * plus row.
     */
    public ChooseRecipeDialog updateItems(RecipeHolder recipeHolder) {
        clearItems();

        float delta = -itemHeight;
        for (Recipe recipe : getGameController().objectsLayer.recipeManager.getPossibleRecipes()) {
            if (recipeHolder != null && !recipeHolder.acceptsRecipe(recipe))
                continue;

            CrdItem item = poolItems.getNext();
            item.setRecipe(recipe);
            item.setDelta(delta);
            crdItems.add(item);
            delta -= itemHeight;
        }

        if (recipeHolder != null && recipeHolder.needsPlusItem()) {
            addPlusItem();
        }

        return this;
    }


    private void clearItems() {
        for (CrdItem crdItem : crdItems) {
            // Plus rows are created with new in addPlusItem rather than taken from the pool, so
            // they are dropped here instead of being returned to it.
            if (crdItem instanceof CrdPlusItem) continue;
            poolItems.addWithCheck(crdItem);
        }
        crdItems.clear();
    }


    /**
     * The plus row goes one pitch below the last row, or at -itemHeight when the list is empty. It
     * is sized, laid out and given its image here, since it has no recipe to look up.
     */
    public void addPlusItem() {
        CrdPlusItem crdPlusItem = new CrdPlusItem(this);
        crdPlusItem.reset();
        float nextDelta = 0;
        if (crdItems.size() > 0) {
            nextDelta = crdItems.get(crdItems.size() - 1).delta;
        }
        crdPlusItem.setDelta(nextDelta - itemHeight);
        crdPlusItem.setSize(getPosition().width, 0.97f * itemHeight);
        crdPlusItem.updateMetrics();
        crdPlusItem.renderTexture();

        crdItems.add(crdPlusItem);
    }


    public ArrayList<CrdItem> getCrdItems() {
        return crdItems;
    }


    /**
     * Enabling long-tap building also asks the camera to zoom in if needed.
     */
    public void setBuildOnLongTapEnabled(boolean buildOnLongTapEnabled) {
        this.buildOnLongTapEnabled = buildOnLongTapEnabled;

        if (buildOnLongTapEnabled) {
            getGameController().cameraController.checkToZoomInIfNeeded();
        }
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderChooseRecipeDialog;
    }


    @Override
    protected ChooseRecipeDialog getThis() {
        return this;
    }
}
