package yio.tro.bleentoro.stuff;

import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * A tap highlight: select() lights it at once, then move() lets it fade out.
 */
public class SelectionEngineYio {

    private static final double MAX_ALPHA = 0.3;
    private FactorYio selectionFactor;


    public SelectionEngineYio() {
        selectionFactor = new FactorYio();
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    public void move() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    public double getAlpha() {
        return MAX_ALPHA * selectionFactor.get();
    }
}
