/*
 * Indicator with a 0.45-cell radius and its own appear and destroy parameters, shown on each
 * connected cell of a building.
 */
package yio.tro.bleentoro.game.game_objects.objects.indicators;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class IndicatorInactive extends AbstractIndicator {

    @Override
    protected void launchAppearFactor() {
        appearFactor.appear(3, 2);
    }


    @Override
    public void destroy() {
        appearFactor.destroy(1, 4);
    }


    @Override
    protected float getAppearRadius(Cell cell) {
        return cell.getSize() * 0.45f;
    }
}
