/*
 * Runs a set of FactorYio animations that each climb from 0 toward 1, staggered one move apart so
 * that some factor is always near its end. currentFactor points to that leading factor, and
 * stopFactor is a factor that stays still. The factor count is measured once in the constructor as
 * the number of moves a freshly launched factor needs to reach 1, and fStep is the reciprocal of
 * that count. currentFactor stays null until start() or move() sets it.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class MineralsMovementManager {

    MineralsManager mineralsManager;
    ArrayList<FactorYio> factors;
    int numberOfFactors;
    float fStep;
    public FactorYio currentFactor;
    public FactorYio stopFactor;


    public MineralsMovementManager(MineralsManager mineralsManager) {
        this.mineralsManager = mineralsManager;

        factors = new ArrayList<>();
        currentFactor = null;
        stopFactor = new FactorYio();

        numberOfFactors = 0;
        updateNumberOfFactors();
        createFactors();

        updateStopFactor();
    }


    void start() {
        resetFactorPositions();
    }


    // staggers the factors so that each one is one step ahead of the previous
    private void resetFactorPositions() {
        FactorYio factorYio;
        int counter = 0;
        for (int i = 0; i < factors.size(); i++) {
            factorYio = factors.get(i);
            launchFactor(factorYio);

            for (int j = 0; j < counter; j++) {
                factorYio.move();
            }

            counter++;
        }

        // The last factor has been moved the most times, so it is the furthest along.
        setCurrentFactor(factors.get(factors.size() - 1));
    }


    private void updateStopFactor() {
        // The stop factor is given values 1 and 0 and then halted, so that it does not animate.
        stopFactor.setValues(1, 0);
        stopFactor.stop();
    }


    private void createFactors() {
        for (int i = 0; i < numberOfFactors; i++) {
            factors.add(new FactorYio());
        }
    }


    /**
     * For example, if a launched factor reaches 1 after 20 moves, numberOfFactors is 20 and fStep
     * is 0.05.
     */
    private void updateNumberOfFactors() {
        numberOfFactors = 0;
        FactorYio factorYio = new FactorYio();
        launchFactor(factorYio);

        while (factorYio.get() < 1) {
            factorYio.move();
            numberOfFactors++;
        }

        fStep = 1f / numberOfFactors;
    }


    private void launchFactor(FactorYio factorYio) {
        factorYio.setValues(0, 0);
        factorYio.appear(0, 0.8);
    }


    void move() {
        for (FactorYio factorYio : factors) {
            // A factor sitting exactly at 1 is relaunched from 0. A factor above 1 - fStep, which
            // is within one step of the end, becomes the current one.
            if (factorYio.get() == 1) {
                launchFactor(factorYio);
            } else if (factorYio.get() > 1 - fStep) {
                setCurrentFactor(factorYio);
            }
            factorYio.move();
        }
    }


    public void setCurrentFactor(FactorYio factorYio) {
        currentFactor = factorYio;
    }


    public double getMinimumFactorValue() {
        // Starting from 1 caps the result at 1, even when the factor list is empty.
        float result = 1;
        for (FactorYio factor : factors) {
            if (factor.get() < result) {
                result = factor.get();
            }
        }
        return result;
    }


    public void showInConsole() {
        System.out.println();
        System.out.println("Movement factors:");
        for (FactorYio factorYio : factors) {
            System.out.println("- " + factorYio);
        }
    }
}
