/*
 * Base for circles drawn over a grid cell. appear centres one on a cell, sizes it from the cell
 * and lets the subclass start its FactorYio animation, and move then grows the drawn radius with
 * that factor. Instances are pooled, so reset empties every field before reuse.
 */
package yio.tro.bleentoro.game.game_objects.objects.indicators;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public abstract class AbstractIndicator implements ReusableYio {

    public PointYio position;
    public float radius;
    public float viewRadius;
    public FactorYio appearFactor;
    Cell cell;
    private boolean factorMoved;


    public AbstractIndicator() {
        position = new PointYio();
        appearFactor = new FactorYio();
    }


    @Override
    public void reset() {
        cell = null;
        radius = 0;
        viewRadius = 0;
        factorMoved = false;
        position.reset();
        appearFactor.reset();
    }


    void move() {
        factorMoved = appearFactor.move();
        if (factorMoved) {
            // Drawn size runs from half the radius at factor 0 to the full radius at 1: a cell of
            // size 100 gives radius 60, and factor 0.5 gives 45.
            viewRadius = radius * (0.5f + 0.5f * appearFactor.get());
        }
    }


    public void appear(Cell cell) {
        this.cell = cell;
        position.x = cell.getPosition().x + cell.getSize() / 2;
        position.y = cell.getPosition().y + cell.getSize() / 2;
        radius = getAppearRadius(cell);
        viewRadius = 0;
        launchAppearFactor();
    }


    public void destroy() {
        appearFactor.destroy(1, 1);
    }


    protected float getAppearRadius(Cell cell) {
        return cell.getSize() * 0.6f;
    }


    public boolean isVisible() {
        return appearFactor.isInAppearState() || appearFactor.get() > 0;
    }


    protected abstract void launchAppearFactor();
}
