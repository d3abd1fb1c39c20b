package yio.tro.bleentoro.game.debug.tests.other_tests;

import java.util.ArrayList;

import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Opens a scene, waits until it has settled (no visible element still appearing or fading out),
 * then runs the check of the subclass frame by frame until the check says it is done. Fails if a
 * scene does not settle within the time limit or the check finds a fault.
 */
public abstract class AbstractSceneTest extends AbstractTest {

    public static final int TIME_LIMIT = 600;
    int timeCount;
    boolean settled;
    boolean finished;


    @Override
    public void onStart() {
        finished = false;
        waitForScene();
        openScene();
    }


    protected abstract void openScene();


    /**
     * Called every frame once the scene has settled. Returns true when the check is over; a fault
     * is reported with tagAsFailed().
     */
    protected abstract boolean checkScene();


    /**
     * Starts the wait again, for a scene that the check opens itself.
     */
    protected void waitForScene() {
        timeCount = 0;
        settled = false;
    }


    @Override
    public void move() {
        if (!isValid()) return;

        timeCount++;
        if (timeCount > TIME_LIMIT) {
            System.out.println(getName() + ": scene did not settle in time");
            tagAsFailed();
            return;
        }

        if (!settled) {
            if (!isSceneSettled()) return;
            settled = true;
        }

        if (checkScene()) {
            finished = true;
        }
    }


    private boolean isSceneSettled() {
        ArrayList<InterfaceElement> elements = menuControllerYio.getVisibleElements();
        if (elements.size() == 0) return false;

        for (InterfaceElement element : elements) {
            FactorYio factor = element.getFactor();
            if (factor.isInAppearState() && factor.get() < 1) return false;
            if (factor.isInDestroyState() && factor.get() > 0) return false;
        }

        return true;
    }


    protected ArrayList<InterfaceElement> getVisibleElements(Class type) {
        ArrayList<InterfaceElement> result = new ArrayList<>();
        for (InterfaceElement element : menuControllerYio.getVisibleElements()) {
            if (!type.isInstance(element)) continue;
            result.add(element);
        }
        return result;
    }


    protected void report(String problem) {
        System.out.println(getName() + ": " + problem);
        tagAsFailed();
    }


    @Override
    public boolean isAutomated() {
        return true;
    }


    @Override
    protected boolean isTestValid() {
        return !finished;
    }
}
