/*
 * Steps through a fixed list of tests, skipping those not marked automated, and reports which ones
 * failed. One repeater, while the game view is fully hidden, finishes a test once it stops being
 * valid and starts the next one. When the index passes the end of the list, it shows the results
 * scene instead. The other repeater, while the view is fully shown and the current test has ended,
 * opens the in-process scene. The controller itself is valid only while the index is inside the
 * list.
 */
package yio.tro.bleentoro.game.debug.tests;

import java.util.ArrayList;

import yio.tro.bleentoro.MovableYio;
import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.debug.tests.gameplay_tests.TestCheckCampaign;
import yio.tro.bleentoro.game.debug.tests.gameplay_tests.TestCmeManyGames;
import yio.tro.bleentoro.game.debug.tests.gameplay_tests.TestCombinator;
import yio.tro.bleentoro.game.debug.tests.gameplay_tests.TestDetectFalseStop;
import yio.tro.bleentoro.game.debug.tests.gameplay_tests.TestManyGames;
import yio.tro.bleentoro.game.debug.tests.other_tests.TestCheckFactorYio;
import yio.tro.bleentoro.game.debug.tests.other_tests.TestSceneColorWheel;
import yio.tro.bleentoro.game.debug.tests.other_tests.TestSceneExtra;
import yio.tro.bleentoro.game.debug.tests.other_tests.TestSceneSnake;
import yio.tro.bleentoro.game.debug.tests.other_tests.TestScenesSlideshow;
import yio.tro.bleentoro.game.debug.tests.snapshot_tests.TestCmeSnap;
import yio.tro.bleentoro.game.debug.tests.snapshot_tests.TestSnap2;
import yio.tro.bleentoro.game.debug.tests.snapshot_tests.TestSnap3;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;

public class AutomationTestController implements MovableYio {

    YioGdxGame yioGdxGame;
    ArrayList<AbstractTest> tests;
    RepeatYio<AutomationTestController> repeatCheckToStartNextTest;
    int currentTestIndex;
    int totalTests;
    ArrayList<AbstractTest> failedTests;
    RepeatYio<AutomationTestController> repeatCheckToDestroyGameView;


    public AutomationTestController(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        createTests();
        createRepeats();
        failedTests = new ArrayList<>();
    }


    private void addTests() {
        // Array order is run order. Tests whose isAutomated returns false are stepped over by
        // findNextAutomatedTest.
        AbstractTest[] tests = {
                new TestScenesSlideshow(),
                new TestCmeManyGames(),
                new TestCombinator(),
                new TestDetectFalseStop(),
                new TestCheckFactorYio(),
                new TestSceneColorWheel(),
                new TestManyGames(),
                new TestSceneExtra(),
                new TestCmeSnap(),
                new TestSnap2(),
                new TestSnap3(),
                new TestSceneSnake(),
                new TestCheckCampaign(),
        };

        for (int i = 0; i < tests.length; i++) {
            add(tests[i]);
        }
    }


    private void createTests() {
        tests = new ArrayList<>();
        addTests();
        // References are bound after the list is filled, because each test reads its game and menu
        // controllers from this call.
        updateTestReferences();
    }


    /**
     * Public so the tests can be rebound whenever yioGdxGame's controllers have to be re-read.
     */
    public void updateTestReferences() {
        for (AbstractTest test : tests) {
            test.setYioGdxGame(yioGdxGame);
        }
    }


    private void add(AbstractTest test) {
        tests.add(test);
    }


    private void createRepeats() {
        // Two repeaters with different periods: 30 for advancing tests and 10 for the view check.
        repeatCheckToStartNextTest = new RepeatYio<AutomationTestController>(this, 30) {
            @Override
            public void performAction() {
                parent.checkToStartNextTest();
            }
        };

        repeatCheckToDestroyGameView = new RepeatYio<AutomationTestController>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToDestroyGameView();
            }
        };
    }


    private void checkToDestroyGameView() {
        // Guards the list access below once every test has been run.
        if (!isValid()) return;

        // Acts only when the game view has fully appeared, with an appearFactor of 1.
        if (yioGdxGame.gameView.appearFactor.get() < 1) return;

        if (!tests.get(currentTestIndex).isValid()) {
            Scenes.inProcessOfAutomatedTesting.create();
        }
    }


    private ArrayList<String> getResults() {
        ArrayList<String> results = new ArrayList<>();

        results.add("Total tests: " + totalTests);
        results.add("");

        if (failedTests.size() == 0) {
            results.add("Everything is fine.");
        } else {
            results.add("Failed tests:");
            for (AbstractTest failedTest : failedTests) {
                results.add("- " + failedTest.getName());
            }
        }

        return results;
    }


    /**
     * Advances at least one step before looking, then stops at the first automated test or just
     * past the end. For example, from index 0, if index 1 is not automated and index 2 is, it
     * stops at 2.
     */
    private void findNextAutomatedTest() {
        while (true) {
            currentTestIndex++;

            // Checked before get so that the index never reads past the list.
            if (!isValid()) break;

            if (tests.get(currentTestIndex).isAutomated()) break;
        }
    }


    @Override
    public void onStart() {
        currentTestIndex = 0;
        // totalTests counts finished tests, not the list size, so non-automated tests are not
        // included.
        totalTests = 0;

        failedTests.clear();

        findNextAutomatedTest();

        if (!isValid()) return;

        tests.get(currentTestIndex).start();
    }


    public void checkToStartNextTest() {
        if (!isValid()) return;

        // Waits until the game view has fully disappeared (appearFactor 0) before judging or
        // switching tests.
        if (yioGdxGame.gameView.appearFactor.get() > 0) return;

        AbstractTest currentTest = tests.get(currentTestIndex);

        // A test that is still valid is still running, so nothing happens until it ends.
        if (!currentTest.isValid()) {
            finishTest(currentTest);

            findNextAutomatedTest();

            if (!isValid()) {
                Scenes.automatedTestingResults.create();
                // The scene is created before its results are set.
                Scenes.automatedTestingResults.setResults(getResults());
                return;
            }

            tests.get(currentTestIndex).start();
        }
    }


    private void finishTest(AbstractTest test) {
        totalTests++;

        if (test.getResult() == AbstractTest.RESULT_FAIL) {
            // Only failures are kept, so an empty list produces the "Everything is fine." line.
            Yio.addToEndByIterator(failedTests, test);
        }
    }


    @Override
    public void move() {
        repeatCheckToStartNextTest.move();
        repeatCheckToDestroyGameView.move();
    }


    @Override
    public boolean isValid() {
        return currentTestIndex < tests.size();
    }


    public ArrayList<AbstractTest> getTests() {
        return tests;
    }
}
