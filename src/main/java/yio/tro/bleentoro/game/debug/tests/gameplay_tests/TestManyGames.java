/*
 * Plays the same saved game eight times in a row from onStart. Each time it loads the game from a
 * preferences slot, steps the controller until more than 2200 minerals have stopped or the move
 * budget is spent, then returns to build mode.
 */
package yio.tro.bleentoro.game.debug.tests.gameplay_tests;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.debug.tests.AbstractTest;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.LoadingParameters;

public class TestManyGames extends AbstractTest{

    public static final int NUMBER_OF_GAMES = 8;
    public static final int MAX_ITERATIONS = 150000;
    public static final String SLOT_KEY = "bleentoro.editor_slot_prefs_5488";
    int counter;


    @Override
    public void onStart() {
        System.out.println("TestManyGames.onStart: " + NUMBER_OF_GAMES + " games");

        for (int i = 0; i < NUMBER_OF_GAMES; i++) {
            performGame();
        }

        onTestEnded();
    }


    private void performGame() {
        loadGame();

        gameController.applyActionMode();

        // The budget is reset for every game, so each of the eight runs can make up to 150001
        // moves.
        counter = MAX_ITERATIONS;

        while (!endCondition()) {
            iterate();
        }

        gameController.applyBuildMode();
    }


    private void onTestEnded() {
        SoundManager.playSound(SoundManager.testEnded);
    }


    private void iterate() {
        gameController.move();

        counter--;
    }


    private boolean endCondition() {
        if (gameController.objectsLayer.mineralsManager.stoppedMinerals.size() > 2200) return true;

        return counter < 0;
    }


    private void loadGame() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("prefs_name", SLOT_KEY);
        LoadingManager loadingManager = gameController.yioGdxGame.loadingManager;
        // loading type 3: game from editor slot
        loadingManager.startInstantly(3, loadingParameters);
        // After startInstantly, the loading manager is stepped 50 more times before performGame
        // applies action mode.
        for (int i = 0; i < 50; i++) {
            loadingManager.move();
        }
    }


    @Override
    public boolean isAutomated() {
        return false;
    }


    @Override
    public void move() {

    }


    @Override
    protected boolean isTestValid() {
        return false;
    }
}
