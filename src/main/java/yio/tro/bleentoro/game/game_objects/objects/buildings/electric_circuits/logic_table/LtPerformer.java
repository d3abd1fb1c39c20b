/*
 * Steps through the logic table's rows while the game is in action mode. onApplyActionMode starts
 * at row 0. Each row switches the DC generator tagged for column i to the row's i-th input and
 * sets the inspection device's expected value to the row's output. A jump happens on the first
 * moveInActionMode after markAsReadyToJump. Past the last row, the performer deactivates, clears
 * the current row and reports completion to the manager. Every row change also updates the
 * highlighted row on the info panel's logic table page.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicDcGenerator;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.InfoPanel;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.LogicTableInfoPage;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class LtPerformer {


    LtRow currentRow;
    LogicTableManager logicTableManager;
    /**
     * While false, moveInActionMode does nothing, so pending jumps wait.
     */
    public boolean active;
    /**
     * One-shot flag: checkToJump clears it before jumping, so each markAsReadyToJump advances at
     * most one row.
     */
    boolean readyToJump;


    public LtPerformer(LogicTableManager logicTableManager) {
        this.logicTableManager = logicTableManager;
        currentRow = null;
        active = false;
        readyToJump = false;
    }


    public void moveInActionMode() {
        if (!active) return;
        checkToJump();
    }


    private void checkToJump() {
        if (!readyToJump) return;
        readyToJump = false;
        jumpToNextRow();
    }


    public void markAsReadyToJump() {
        readyToJump = true;
    }


    public void setCurrentRow(LtRow currentRow) {
        this.currentRow = currentRow;
        onSetCurrentRow();
    }


    /**
     * No next row means the table is finished, and completion is reported only after deactivating.
     */
    public void jumpToNextRow() {
        LtRow nextRow = getNextRow();
        if (nextRow == null) {
            deactivate();
            onTableCompleted();
            return;
        }

        setCurrentRow(nextRow);
    }


    private void onTableCompleted() {
        setCurrentRow(null);
        notifyTablePage();
        logicTableManager.onTableCompleted();
    }


    /**
     * Locates the current row with indexOf. If it is no longer in the list, the index is -1 and
     * row 0 is returned while rows exist.
     */
    private LtRow getNextRow() {
        if (currentRow == null) return null;
        ArrayList<LtRow> rows = logicTableManager.rows;
        int index = rows.indexOf(currentRow);
        if (index >= rows.size() - 1) return null;
        return rows.get(index + 1);
    }


    /**
     * Column i maps to tag i, so row [true, false] turns generator A on and B off. Generators that
     * are not found are skipped.
     */
    private void onSetCurrentRow() {
        if (currentRow == null) return;

        // apply inputs
        for (int i = 0; i < currentRow.input.size(); i++) {
            boolean activated = currentRow.input.get(i);
            String tag = logicTableManager.getTag(i);
            LogicDcGenerator generator = logicTableManager.findDcGenerator(tag);
            if (generator == null) continue;
            generator.setActivated(activated);
        }

        // apply output
        LogicInspectionDevice inspectionDevice = logicTableManager.findInspectionDevice();
        if (inspectionDevice != null) {
            inspectionDevice.setDesiredInputValue(currentRow.output);
        }

        notifyTablePage();
    }


    /**
     * Skipped when the info panel or its logic table page does not exist yet.
     */
    private void notifyTablePage() {
        InfoPanel infoPanel = Scenes.infoPanel.infoPanel;
        if (infoPanel == null) return;
        LogicTableInfoPage page = infoPanel.getLogicTableInfoPage();
        if (page == null) return;
        page.setCurrentHighlightedRow(currentRow);
    }


    public LtRow getCurrentRow() {
        return currentRow;
    }


    public void onApplyActionMode() {
        active = true;
        readyToJump = false;

        resetCurrentRow();
    }


    /**
     * An empty table clears the row and deactivates, but the page is still told so that its
     * highlight clears.
     */
    private void resetCurrentRow() {
        ArrayList<LtRow> rows = logicTableManager.rows;
        if (rows.size() == 0) {
            currentRow = null;
            deactivate();
            notifyTablePage();
            return;
        }
        setCurrentRow(rows.get(0));
    }


    public void deactivate() {
        active = false;
        readyToJump = false;
    }


    public void onApplyBuildMode() {
        deactivate();
    }
}
