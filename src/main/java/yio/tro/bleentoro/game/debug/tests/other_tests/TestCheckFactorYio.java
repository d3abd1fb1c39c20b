package yio.tro.bleentoro.game.debug.tests.other_tests;

import yio.tro.bleentoro.menu.elements.DebugGraphView;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.factor_yio.MovementType;

/**
 * Opens the factor comparison scene and checks that its graphs are shown, then runs every curve it
 * compares: each must stay within 0..1 and land exactly on 1 when appearing and on 0 when
 * destroyed, within a frame limit.
 */
public class TestCheckFactorYio extends AbstractSceneTest {

    public static final int FRAMES_LIMIT = 1000;
    public static final double[] SPEEDS = new double[]{0.5, 1, 2, 3};
    // the curves that SceneCheckFactorYio draws
    public static final int[] TYPES = new int[]{6, 2, 0, 1, 3};


    @Override
    protected void openScene() {
        Scenes.checkFactorYio.create();
    }


    @Override
    protected boolean checkScene() {
        if (getVisibleElements(DebugGraphView.class).size() == 0) {
            report("no graphs shown");
        }

        for (int type : TYPES) {
            for (double speed : SPEEDS) {
                checkCurve(type, speed);
            }
        }

        return true;
    }


    private void checkCurve(int type, double speed) {
        FactorYio factorYio = new FactorYio();
        factorYio.appear(type, speed);
        if (!runToTarget(factorYio, 1)) {
            report(MovementType.getName(type) + ", speed " + speed + ": appear failed, " + factorYio);
            return;
        }

        factorYio.destroy(type, speed);
        if (!runToTarget(factorYio, 0)) {
            report(MovementType.getName(type) + ", speed " + speed + ": destroy failed, " + factorYio);
        }
    }


    private boolean runToTarget(FactorYio factorYio, double target) {
        for (int i = 0; i < FRAMES_LIMIT; i++) {
            factorYio.move();
            double value = factorYio.getValue();
            if (value < 0 || value > 1) return false;
            if (value == target) return true;
        }

        return false;
    }
}
