/*
 * Keeps a truth table of up to 5 rows by 4 boolean input columns, each row with one output, and
 * hands out letter tags to DC generators. LtPerformer steps through the rows in action mode, and
 * LtPicker fills the table from measured circuit outputs; both reach the rows list and the lookup
 * helpers here. The table and the remaining tags are written two ways: as one comma-separated
 * string (encode/decode) and as a NodeYio tree (saveTo/loadFrom). Each load ends by recomputing
 * GameRules.logicTableEnabled. satisfactionFactor drives an indicator animation, and move raises
 * changesForIndicatorAreReady whenever that factor changes.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table;

import java.util.ArrayList;
import java.util.Arrays;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicDcGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class LogicTableManager implements SavableYio, Encodeable {

    public static final int MAX_ROWS = 5;
    public static final int MAX_COLUMNS = 4;
    /**
     * Fixed list A to H; index i is the tag that performer and picker use for input column i.
     */
    ArrayList<String> allowedTags; // all specified tags
    /**
     * Pool of tags not yet given out; taken from the front and refilled when a tagged generator
     * disconnects.
     */
    ArrayList<String> storedTags; // tags that we can give to new generators
    ObjectsLayer objectsLayer;
    public FactorYio satisfactionFactor;
    /**
     * Set to true in move when satisfactionFactor.move() reports a change; after the constructor
     * nothing in this class sets it back to false.
     */
    public boolean changesForIndicatorAreReady;
    public ArrayList<LtRow> rows;
    public LtPerformer performer;
    public LtPicker picker;


    /**
     * objectsLayer must be assigned before the LtPicker is built, because its constructor reads
     * tableManager.objectsLayer. allowedTags must exist before createStoredTags copies it.
     */
    public LogicTableManager(ObjectsLayer objectsLayer) {
        this.objectsLayer = objectsLayer;
        satisfactionFactor = new FactorYio();
        changesForIndicatorAreReady = false;
        rows = new ArrayList<>();
        performer = new LtPerformer(this);
        picker = new LtPicker(this);
        createAllowedTags();
        createStoredTags();
        createDefaultTable();
    }


    /**
     * Starts with one row holding a single false input and a false output, so getColumnsNumber
     * never returns -1 after construction.
     */
    private void createDefaultTable() {
        LtRow row = increaseRows();
        row.makeInputSize(1);
    }


    /**
     * Rows and columns each range from 2 to 4 (nextInt(3) + 2). Once five rows exist, increaseRows
     * returns null and the remaining iterations are skipped.
     */
    private void createRandomTable() {
        int inputSize = YioGdxGame.random.nextInt(3) + 2;
        int rows = YioGdxGame.random.nextInt(3) + 2;
        for (int i = 0; i < rows; i++) {
            LtRow row = increaseRows();
            if (row == null) continue;
            row.makeInputSize(inputSize);
            for (int j = 0; j < inputSize; j++) {
                row.setInputValue(j, YioGdxGame.random.nextBoolean());
            }
            row.setOutput(YioGdxGame.random.nextBoolean());
        }
    }


    public void onEndCreation() {
    }


    /**
     * Returns null at MAX_ROWS. A new row copies the width of row 0 with all inputs and the output
     * false; for example, with 3 columns it becomes [false, false, false] with output false.
     */
    public LtRow increaseRows() {
        if (rows.size() >= MAX_ROWS) return null;
        LtRow ltRow = new LtRow();

        if (rows.size() > 0) {
            LtRow anotherRow = rows.get(0);
            int inputSize = anotherRow.getInputSize();
            ltRow.makeInputSize(inputSize);
        }

        rows.add(ltRow);
        return ltRow;
    }


    /**
     * Refuses to remove the last row, so the table keeps at least one row.
     */
    public boolean decreaseRows() {
        if (rows.size() <= 1) return false;
        rows.remove(rows.size() - 1);
        return true;
    }


    /**
     * Returns false when there are no rows or already MAX_COLUMNS columns; otherwise appends a
     * false input to each row.
     */
    public boolean increaseColumns() {
        int columnsNumber = getColumnsNumber();
        if (columnsNumber == -1) return false;
        if (columnsNumber >= MAX_COLUMNS) return false;
        for (LtRow row : rows) {
            row.increaseInput();
        }
        return true;
    }


    public boolean decreaseColumns() {
        int columnsNumber = getColumnsNumber();
        if (columnsNumber == -1) return false;
        // MIN (1, declared further down) is the smallest allowed column count.
        if (columnsNumber <= MIN) return false;
        for (LtRow row : rows) {
            row.decreaseInput();
        }
        return true;
    }


    /**
     * Reads the width from row 0 only; -1 means the table has no rows.
     */
    public int getColumnsNumber() {
        if (rows.size() == 0) return -1;
        return rows.get(0).input.size();
    }


    public int getRowsNumber() {
        return rows.size();
    }


    /**
     * Clamps the target to 1..MAX_ROWS, for example 7 becomes 5. This keeps both loops within the
     * range where decreaseRows and increaseRows succeed, so the loops end.
     */
    public void applyRowsNumber(int rowsNumber) {
        if (rowsNumber < 1) rowsNumber = 1;
        if (rowsNumber > MAX_ROWS) rowsNumber = MAX_ROWS;
        while (rows.size() > rowsNumber) {
            decreaseRows();
        }
        while (rows.size() < rowsNumber) {
            increaseRows();
        }
    }


    /**
     * Clamps the target to 1..MAX_COLUMNS. Expects at least one row, which the default table
     * supplies.
     */
    public void applyColumnsNumber(int columnsNumber) {
        if (columnsNumber < 1) columnsNumber = 1;
        if (columnsNumber > MAX_COLUMNS) columnsNumber = MAX_COLUMNS;
        while (getColumnsNumber() > columnsNumber) {
            decreaseColumns();
        }
        while (getColumnsNumber() < columnsNumber) {
            increaseColumns();
        }
    }


    public void showTableInConsole() {
        System.out.println("LogicTableManager.showTableInConsole");
        for (LtRow row : rows) {
            System.out.println(row);
        }
        System.out.println();
    }


    private void createStoredTags() {
        storedTags = new ArrayList<>();
        storedTags.clear();
        storedTags.addAll(allowedTags);
    }


    private void createAllowedTags() {
        allowedTags = new ArrayList<>();
        String[] array = {"A", "B", "C", "D", "E", "F", "G", "H"};
        allowedTags.addAll(Arrays.asList(array));
    }


    /**
     * Puts the generator's tag back in the pool and re-sorts it, so with pool [C, D] a returned A
     * gives [A, C, D]. A missing tag, a null tag or the literal text "null" is ignored.
     */
    public void onDcGeneratorDisconnected(LogicDcGenerator generator) {
        if (!generator.hasTagText()) return;
        String tagText = generator.getTagText();
        if (tagText == null) return;
        if (tagText.equals("null")) return;
        storedTags.add(tagText);
        storedTags.sort(String.CASE_INSENSITIVE_ORDER);
    }


    /**
     * index must be below the eight allowed tags.
     */
    public String getTag(int index) {
        return allowedTags.get(index);
    }


    /**
     * Returned by getTagForNewDcGenerator when the pool is empty.
     */
    public static final String NO_TAG_SYMBOL = "o";
    public static final int MIN = 1;


    /**
     * Takes the front of the pool, which is the lowest remaining letter after any re-sort. A fresh
     * manager hands out A first.
     */
    public String getTagForNewDcGenerator() {
        if (storedTags.size() == 0) return NO_TAG_SYMBOL;
        String tag = storedTags.get(0);
        storedTags.remove(0);
        return tag;
    }


    public void onConditionsMet() {
        satisfactionFactor.reset();
        satisfactionFactor.appear(2, 0.25);
    }


    public void onConditionsNotSatisfiedAnymore() {
        satisfactionFactor.destroy(3, 2.0);
    }


    /**
     * Lets the performer advance on its next moveInActionMode, and drops the indicator to zero at
     * once instead of animating it.
     */
    public void onRowCompleted() {
        performer.markAsReadyToJump();
        satisfactionFactor.setValues(0.0, 0.0);
        satisfactionFactor.stop();
    }


    public void onTableCompleted() {
        Scenario.getInstance().eventController.onLogicTableCompleted();
    }


    /**
     * Runs every tick regardless of mode, so the picker's countdown keeps going while it measures.
     */
    public void move() {
        picker.move();

        if (satisfactionFactor.move()) {
            changesForIndicatorAreReady = true;
        }
    }


    public void moveInActionMode() {
        performer.moveInActionMode();
    }


    public void onApplyActionMode() {
        performer.onApplyActionMode();
    }


    public void onBuildMode() {
        performer.onApplyBuildMode();
        satisfactionFactor.reset();
    }


    /**
     * Linear scan of all buildings that returns the first DC generator whose tag text equals tag,
     * or null.
     */
    public LogicDcGenerator findDcGenerator(String tag) {
        for (Building building : objectsLayer.buildings) {
            if (building.isNot(BuildingType.LOGIC_DC_GENERATOR)) continue;
            LogicDcGenerator generator = (LogicDcGenerator) building;
            if (!generator.getTagText().equals(tag)) continue;
            return generator;
        }
        return null;
    }


    /**
     * Returns the first inspection device found, or null when there is none.
     */
    public LogicInspectionDevice findInspectionDevice() {
        for (Building building : objectsLayer.buildings) {
            if (building.isNot(BuildingType.LOGIC_INSPECTION_DEVICE)) continue;
            return (LogicInspectionDevice) building;
        }
        return null;
    }


    /**
     * Joins tags with a trailing space, for example [A, B] gives "A B ".
     */
    private String convertStoredTagsIntoString() {
        StringBuilder builder = new StringBuilder();

        for (String string : storedTags) {
            builder.append(string).append(" ");
        }

        return builder.toString();
    }


    /**
     * Splits on spaces and drops empty pieces, so the trailing space from
     * convertStoredTagsIntoString leaves no blank tag. A null input leaves the pool unchanged.
     */
    private void convertStringIntoStoredTags(String src) {
        if (src == null) return;
        String[] split = src.split(" ");
        storedTags.clear();
        for (String tag : split) {
            if (tag.isEmpty()) continue;
            storedTags.add(tag);
        }
    }


    /**
     * Enabled only when the table is larger than the 1x1 default.
     */
    public void updateGameRules() {
        int rowsNumber = getRowsNumber();
        int columnsNumber = getColumnsNumber();
        GameRules.logicTableEnabled = false;
        if (rowsNumber > 1 || columnsNumber > 1) {
            GameRules.logicTableEnabled = true;
        }
    }


    /**
     * Format: the tags, then a comma, then each row followed by %, then a final comma. For
     * example, pool "B " and one row [true] with output false gives "B ,true =false%,".
     */
    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();

        builder.append(convertStoredTagsIntoString()).append(",");

        for (LtRow row : rows) {
            builder.append(row.encodeToString()).append("%");
        }
        builder.append(",");

        return builder.toString();
    }


    /**
     * For "B ,true =false%," the comma split gives ["B ", "true =false%"] because String.split
     * drops trailing empty pieces, and the % split gives ["true =false"]. rows is cleared first so
     * that increaseRows builds the list afresh, and each row's width then comes from its own
     * string.
     */
    @Override
    public void decode(String src) {
        String[] split1 = src.split(",");
        convertStringIntoStoredTags(split1[0]);

        rows.clear();
        String[] split2 = split1[1].split("%");
        for (String string : split2) {
            LtRow row = increaseRows();
            row.decodeFromString(string);
        }

        updateGameRules();
    }


    /**
     * contains_table is always written as true. Rows are stored under keys row0, row1 and so on.
     */
    @Override
    public void saveTo(NodeYio<String, String> root) {
        root.addChild("stored_tags", convertStoredTagsIntoString());
        root.addChild("contains_table", Boolean.valueOf(true));

        NodeYio<String, String> nodeRows = root.addChild("rows");
        for (int i = 0; i < rows.size(); i++) {
            LtRow row = rows.get(i);
            nodeRows.addChild("row" + i, row.encodeToString());
        }
    }


    /**
     * When contains_table is false, the current rows are kept and only the tag pool is replaced.
     */
    @Override
    public void loadFrom(NodeYio<String, String> root) {
        NodeYio<String, String> nodeStoredTag = root.getChild("stored_tags");
        convertStringIntoStoredTags(nodeStoredTag.getValue());

        boolean containsTable = root.getChild("contains_table").getBooleanValue();

        if (containsTable) {
            rows.clear();
            NodeYio<String, String> nodeRows = root.getChild("rows");
            for (NodeYio<String, String> rowNode : nodeRows.getListOfChildren()) {
                LtRow row = increaseRows();
                row.decodeFromString(rowNode.getValue());
            }
        }

        updateGameRules();
    }
}
