/*
 * One row of the recipe dialog, reused through an object pool. Its position follows the dialog's
 * shared hook point plus a vertical offset. Its render rectangle is a narrower box, centered in
 * the row, that holds the recipe's icons. updateMetrics lays out one icon point per input, one for
 * the arrow and one per output, and the renderer draws those points into the texture region that
 * the row then shows.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_recipe;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.game.recipe.Recipe;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class CrdItem implements ReusableYio {

    /**
     * Pressed highlight, set to 1 by select; it advances only while canMoveSelection is true.
     */
    public FactorYio selectionFactor;
    /**
     * renderDelta is the offset of the icon box from the row's corner.
     */
    PointYio hook, renderDelta;
    ChooseRecipeDialog chooseRecipeDialog;
    RectangleYio position, renderPosition;
    Recipe recipe;
    /**
     * Icon centers in row-local coordinates; they are taken from poolPoints and returned to it on
     * each layout.
     */
    public ArrayList<PointYio> viewPoints;
    ObjectPoolYio<PointYio> poolPoints;
    float delta;
    TextureRegion textureRegion;
    boolean canMoveSelection;

    final float iconOffset, iconSize;


    public CrdItem(ChooseRecipeDialog chooseRecipeDialog) {
        this.chooseRecipeDialog = chooseRecipeDialog;
        position = new RectangleYio();
        renderPosition = new RectangleYio();
        setHook(chooseRecipeDialog.hook);
        selectionFactor = new FactorYio();
        renderDelta = new PointYio();
        viewPoints = new ArrayList<>();
        // Icons are spaced 8% of screen width apart and drawn at a size of 2.5% of it.
        iconOffset = GraphicsYio.width * 0.08f;
        iconSize = GraphicsYio.width * 0.025f;
        initPool();
    }


    @Override
    public void reset() {
        recipe = null;
        delta = 0;
        textureRegion = null;
        canMoveSelection = false;
        renderDelta.reset();
        selectionFactor.reset();
        renderPosition.reset();
        position.reset();
        setHook(chooseRecipeDialog.hook);
        viewPoints.clear();
    }


    private void initPool() {
        poolPoints = new ObjectPoolYio<PointYio>() {
            @Override
            public PointYio makeNewObject() {
                return new PointYio();
            }
        };
    }


    public void setDelta(float delta) {
        this.delta = delta;
    }


    /**
     * Sets the factor to 1 and calls destroy on it; the dialog's touch handling keeps the factor
     * from moving until the finger is lifted.
     */
    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    /**
     * Recomputes the row and icon-box rectangles from the hook each frame, so scrolling needs no
     * per-row update.
     */
    void move() {
        if (canMoveSelection) {
            selectionFactor.move();
        }
        position.x = hook.x;
        position.y = hook.y + delta;
        renderPosition.x = position.x + renderDelta.x;
        renderPosition.y = position.y + renderDelta.y;
    }


    public RectangleYio getPosition() {
        return position;
    }


    public RectangleYio getRenderPosition() {
        return renderPosition;
    }


    public void setCanMoveSelection(boolean canMoveSelection) {
        this.canMoveSelection = canMoveSelection;
    }


    public void setSize(float width, float height) {
        position.width = width;
        position.height = height;
    }


    public void setHook(PointYio hook) {
        this.hook = hook;
    }


    public void renderTexture() {
        chooseRecipeDialog.crdRenderer.renderItem(this);
    }


    /**
     * Visible unless the row lies wholly above the top, or wholly below the bottom, of the
     * dialog's view.
     */
    public boolean isVisible() {
        if (position.y > chooseRecipeDialog.getViewPosition().y + chooseRecipeDialog.getViewPosition().height) return false;
        if (position.y + position.height < chooseRecipeDialog.getViewPosition().y) return false;
        return true;
    }


    public TextureRegion getTextureRegion() {
        return textureRegion;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }


    /**
     * Needs a recipe set first. With 2 inputs and 1 output there are 4 icons and p = 0.01W, so the
     * box is 4*0.08W + p = 0.33W wide and 2*0.025W + p = 0.06W tall, centered in the row but
     * shifted left by p/2.
     */
    public void updateMetrics() {
        updateViewPoints();
        float p = GraphicsYio.width * 0.01f;
        renderPosition.width = getEstimatedViewPointsSize() * iconOffset + p;
        renderPosition.height = 2 * iconSize + p;
        renderDelta.x = position.width/2 - renderPosition.width/2 - p/2;
        renderDelta.y = position.height/2 - renderPosition.height/2;
    }


    private int getEstimatedViewPointsSize() {
        return recipe.getComposition().size() + 1 + recipe.getOutput().size();
    }


    public Recipe getRecipe() {
        return recipe;
    }


    /**
     * Centers the icons on the row: with 4 icons the first x is width/2 - 1.5*0.08W, each step
     * adds 0.08W, and all sit at half the row height.
     */
    protected void updateViewPoints() {
        clearPoints();
        int size = getEstimatedViewPointsSize();
        float x = position.width / 2 - (size - 1) * iconOffset / 2;
        float y = position.height / 2;
        for (int i = 0; i < size; i++) {
            PointYio point = poolPoints.getNext();
            point.set(x, y);
            viewPoints.add(point);
            x += iconOffset;
        }
    }


    /**
     * Points go back to the row's own pool, so later layouts reuse them.
     */
    private void clearPoints() {
        for (PointYio viewPoint : viewPoints) {
            poolPoints.addWithCheck(viewPoint);
        }
        viewPoints.clear();
    }
}
