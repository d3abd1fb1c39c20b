/*
 * Indicator on a liquid impulse's cell that also carries a mineral type converted from the liquid;
 * -1 means none was set.
 */
package yio.tro.bleentoro.game.game_objects.objects.indicators;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class IndicatorBrokenMixer extends AbstractIndicator {

    public int fakeMineralType;


    @Override
    public void reset() {
        super.reset();
        fakeMineralType = -1;
    }


    @Override
    protected void launchAppearFactor() {
        // Zeroing the factor first makes a reused instance start its appear animation from
        // nothing.
        appearFactor.setValues(0, 0);
        appearFactor.appear(3, 0.5);
    }


    public void setFakeMineralType(int fakeMineralType) {
        this.fakeMineralType = fakeMineralType;
    }


    @Override
    protected float getAppearRadius(Cell cell) {
        return cell.getSize() * 0.35f;
    }
}
