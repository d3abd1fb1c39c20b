/*
 * Builds a table from a circuit's real behaviour. execute enters action mode at speed 64, and move
 * drives repeatGoNext, which calls goToNextIteration each time it fires. Each iteration first
 * records the inspection device's input as the result of the previous combination, then applies
 * the next of eight 3-bit combinations to generators A, B and C. After the eighth reading,
 * onFinished returns to build mode and turns the readings into eight items. It then resizes the
 * table to 5x3 and, up to 250 times, picks 5 distinct items at random until every pair of columns
 * has two rows that agree in both columns but differ in output. Finally it reopens the table
 * editor.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicDcGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class LtPicker {


    public static final int NUMBER_OF_TRIES_TO_PICK = 250;
    public static final int ITERATION_DELAY = 120;
    LogicTableManager tableManager;
    ArrayList<String> inputCombinations;
    private final ObjectsLayer objectsLayer;
    /**
     * -1 before the first combination is applied, so the first iteration has no result to record.
     */
    int currentCombinationIndex;
    boolean active, pickFailed;
    ArrayList<Boolean> outputResults;
    /**
     * resultItems holds the eight measured items; itemComposition holds the five chosen for the
     * table rows.
     */
    ArrayList<LtpItem> resultItems, itemComposition;
    ObjectPoolYio<LtpItem> poolItems;
    RepeatYio<LtPicker> repeatGoNext;


    public LtPicker(LogicTableManager tableManager) {
        this.tableManager = tableManager;
        objectsLayer = tableManager.objectsLayer;
        active = false;
        outputResults = new ArrayList<>();
        resultItems = new ArrayList<>();
        itemComposition = new ArrayList<>();
        initRepeats();
        initPools();
        initInputCombinations();
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<LtpItem>() {
            @Override
            public LtpItem makeNewObject() {
                return new LtpItem();
            }
        };
    }


    /**
     * Character j is the state of the generator tagged getTag(j); the second character changes
     * fastest and the third slowest. outputResults.get(i) is paired with entry i, so this order
     * must stay aligned with the readings.
     */
    private void initInputCombinations() {
        inputCombinations = new ArrayList<>();
        inputCombinations.add("000");
        inputCombinations.add("010");
        inputCombinations.add("100");
        inputCombinations.add("110");
        inputCombinations.add("001");
        inputCombinations.add("011");
        inputCombinations.add("101");
        inputCombinations.add("111");
    }


    private void initRepeats() {
        repeatGoNext = new RepeatYio<LtPicker>(this, ITERATION_DELAY) {
            @Override
            public void performAction() {
                parent.goToNextIteration();
            }
        };
    }


    /**
     * Nine calls cover a full run: the first, at index -1, only applies combination 0, and the
     * ninth records the eighth result at index 7 and finishes.
     */
    void goToNextIteration() {
        checkToParseResult();

        if (currentCombinationIndex == inputCombinations.size() - 1) {
            active = false;
            onFinished();
        } else {
            currentCombinationIndex++;
            applyCurrentCombination();
        }
    }


    /**
     * When no device is found, false is still recorded, so outputResults stays index-aligned with
     * inputCombinations.
     */
    private void checkToParseResult() {
        if (currentCombinationIndex == -1) return;
        LogicInspectionDevice inspectionDevice = findInspectionDevice();
        if (inspectionDevice == null) {
            System.out.println("Problem in LtPicker.checkToParseResult(): inspection device not found");
            outputResults.add(false);
            return;
        }
        boolean outputValue = inspectionDevice.getCurrentInputValue();
        outputResults.add(outputValue);
    }


    LogicInspectionDevice findInspectionDevice() {
        for (Building building : objectsLayer.buildings) {
            if (!(building instanceof LogicInspectionDevice)) continue;
            return (LogicInspectionDevice) building;
        }

        return null;
    }


    /**
     * Order matters: result items need all eight readings, and the table must be 5x3 before any
     * composition is written into rows 0 to 4 and columns 0 to 2. The final composition is written
     * once more after the pick loop.
     */
    void onFinished() {
        objectsLayer.gameController.applyBuildMode();

        updateResultItems();
        applyTableSize();
        performPickProcess();
        applyCompositionToRealTable();
        Scenes.actionOverlay.destroy();
        Scenes.editLogicTable.create();
        showCorrectionInfo();
    }


    /**
     * Prints only after a failed pick. The score counts true readings out of 8. A column pair with
     * no distinguishing row pair is reported by the letter of the remaining third column.
     */
    private void showCorrectionInfo() {
        if (!pickFailed) return;
        System.out.println("output score: " + getOutputScore() + "/8");
        if (!areConditionsSatisfiedForColumnPair(0, 1)) {
            System.out.println("C can be excluded");
        }
        if (!areConditionsSatisfiedForColumnPair(0, 2)) {
            System.out.println("B can be excluded");
        }
        if (!areConditionsSatisfiedForColumnPair(1, 2)) {
            System.out.println("A can be excluded");
        }
    }


    int getOutputScore() {
        int counter = 0;
        for (Boolean outputValue : outputResults) {
            if (outputValue) counter++;
        }
        return counter;
    }


    private void applyCompositionToRealTable() {
        for (int i = 0; i < tableManager.rows.size(); i++) {
            LtRow row = tableManager.rows.get(i);
            applyLtpItemToRow(itemComposition.get(i), row);
        }
    }


    /**
     * Five rows match the five picked items, and three columns match the 3-bit combinations; the
     * pair checks index rows 0 to 4 directly.
     */
    private void applyTableSize() {
        tableManager.applyRowsNumber(5);
        tableManager.applyColumnsNumber(3);
    }


    private void applyLtpItemToRow(LtpItem item, LtRow row) {
        for (int inputIndex = 0; inputIndex < item.input.length; inputIndex++) {
            row.setInputValue(inputIndex, item.input[inputIndex]);
        }
        row.setOutput(item.output);
    }


    /**
     * Each try is written into the real table, because the checks read tableManager.rows rather
     * than the items. On failure, the last tried composition stays in place and pickFailed is set.
     */
    private void performPickProcess() {
        int counter = NUMBER_OF_TRIES_TO_PICK;
        while (counter > 0) {
            counter--;
            pickRandomComposition();
            applyCompositionToRealTable();
            if (arePickConditionsSatisfied()) return;
        }

        System.out.println("Wasn't been able to pick valid composition");
        pickFailed = true;
    }


    boolean arePickConditionsSatisfied() {
        if (!areConditionsSatisfiedForColumnPair(0, 1)) return false;
        if (!areConditionsSatisfiedForColumnPair(0, 2)) return false;
        if (!areConditionsSatisfiedForColumnPair(1, 2)) return false;
        return true;
    }


    // true if two rows agree in both given columns but have different outputs
    boolean areConditionsSatisfiedForColumnPair(int a, int b) {
        // Example for columns 0 and 1: rows from 010 with output true and 011 with output false
        // agree in A and B but differ in output, so the result is true. The fixed bound of 5
        // assumes exactly five rows.
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                LtRow rowI = tableManager.rows.get(i);
                LtRow rowJ = tableManager.rows.get(j);
                if (!checkRowsPartialEquality(a, rowI, rowJ)) continue;
                if (!checkRowsPartialEquality(b, rowI, rowJ)) continue;
                if (!checkRowsOutputInequality(rowI, rowJ)) continue;

                return true;
            }
        }

        return false;
    }


    /**
     * Outputs are primitive booleans, so this compares values.
     */
    boolean checkRowsOutputInequality(LtRow rowI, LtRow rowJ) {
        return rowI.output != rowJ.output;
    }


    /**
     * Compares the Boolean objects by reference. Values stored through autoboxing or
     * Boolean.valueOf are the shared TRUE and FALSE instances, so equal values match.
     */
    private boolean checkRowsPartialEquality(int columnIndex, LtRow rowI, LtRow rowJ) {
        return rowI.input.get(columnIndex) == rowJ.input.get(columnIndex);
    }


    /**
     * Five distinct items out of the eight measured ones.
     */
    private void pickRandomComposition() {
        itemComposition.clear();
        for (int i = 0; i < 5; i++) {
            LtpItem ltpItem = getRandomUnpickedItem();
            itemComposition.add(ltpItem);
        }
    }


    /**
     * Retries random indices until it finds an item not already in itemComposition. With eight
     * items and at most four already chosen, a free one always exists.
     */
    LtpItem getRandomUnpickedItem() {
        LtpItem ltpItem;
        int size = resultItems.size();
        while (true) {
            int index = YioGdxGame.random.nextInt(size);
            ltpItem = resultItems.get(index);
            if (isAlreadyPicked(ltpItem)) continue;
            return ltpItem;
        }
    }


    boolean isAlreadyPicked(LtpItem ltpItem) {
        return itemComposition.contains(ltpItem);
    }


    private void showInfoInConsole() {
        System.out.println();
        System.out.println("LtPicker.showInfoInConsole");
        showResultItemsInConsole();
        showCompositionInConsole();
    }


    private void showCompositionInConsole() {
        System.out.println("Composition:");
        for (LtpItem ltpItem : itemComposition) {
            System.out.println("- " + ltpItem);
        }
    }


    private void showResultItemsInConsole() {
        System.out.println("Result items: ");
        for (LtpItem ltpItem : resultItems) {
            System.out.println("- " + ltpItem);
        }
    }


    /**
     * Recycles the previous items into the pool, then pairs combination i with reading i, so it
     * needs all eight readings.
     */
    private void updateResultItems() {
        clearResultItems();

        for (int i = 0; i < inputCombinations.size(); i++) {
            String input = inputCombinations.get(i);
            boolean[] boolInput = convertStringIntoBooleanArray(input);
            boolean output = outputResults.get(i);

            LtpItem ltpItem = poolItems.getNext();
            ltpItem.input = boolInput;
            ltpItem.output = output;

            resultItems.add(ltpItem);
        }
    }


    private void clearResultItems() {
        for (LtpItem ltpItem : resultItems) {
            poolItems.add(ltpItem);
        }
        resultItems.clear();
    }


    void applyCurrentCombination() {
        applyCombination(currentCombinationIndex);
    }


    /**
     * Only the first three tags (A, B, C) are driven; missing generators are skipped.
     */
    void applyCombination(int index) {
        String inputString = inputCombinations.get(index);
        boolean[] inputArray = convertStringIntoBooleanArray(inputString);
        for (int j = 0; j < inputArray.length; j++) {
            String tag = tableManager.getTag(j);
            LogicDcGenerator dcGenerator = tableManager.findDcGenerator(tag);
            if (dcGenerator == null) continue;
            dcGenerator.setActivated(inputArray[j]);
        }
    }


    /**
     * Reads exactly the first three characters. '1' gives true and any other character gives
     * false.
     */
    boolean[] convertStringIntoBooleanArray(String inputString) {
        boolean[] inputArray = new boolean[3];
        for (int i = 0; i < inputArray.length; i++) {
            inputArray[i] = convertSingleSymbolIntoBoolean(inputString.charAt(i));
        }
        return inputArray;
    }


    boolean convertSingleSymbolIntoBoolean(char c) {
        return c == '1';
    }


    /**
     * The index and results are reset before action mode starts. The performer is deactivated
     * after applyActionMode, so performer.moveInActionMode returns early during measuring.
     */
    public void execute() {
        active = true;

        prepareForExecution();
        launchActionMode();
        disablePerformer();
    }


    private void disablePerformer() {
        tableManager.performer.deactivate();
    }


    /**
     * Restarts repeatGoNext's countdown at ITERATION_DELAY, which sets the wait before the first
     * iteration.
     */
    private void launchActionMode() {
        objectsLayer.gameController.applyActionMode();
        objectsLayer.gameController.speedManager.setSpeed(64);
        repeatGoNext.setCountDown(ITERATION_DELAY);
    }


    private void prepareForExecution() {
        currentCombinationIndex = -1;
        outputResults.clear();
        pickFailed = false;
    }


    public void move() {
        if (!active) return;
        repeatGoNext.move();
    }
}
