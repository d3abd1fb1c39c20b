/*
 * Carves holes into the field. It picks size-dependent numbers, disables a few random cells as
 * hole seeds, then runs maxHoleRadius rounds in which each active neighbour of an inactive cell is
 * disabled with probability growChance. Cells that were already inactive spread too, since a round
 * treats all inactive cells alike.
 */
package yio.tro.bleentoro.game.loading.level_generators.sandbox;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class FloorGeneratorContinent extends AbstractFloorGenerator {

    /**
     * The number of growth rounds, so a hole spreads at most this many cells from its seed.
     */
    private int maxHoleRadius;
    /**
     * Per round, the chance that each active neighbour of an inactive cell is disabled.
     */
    private double growChance;
    private int numberOfHoles;
    /**
     * Cells picked during a round are disabled only after the full scan, so a cell lost this round
     * cannot spread again in the same round.
     */
    private ArrayList<Cell> cellsToDeactivate;

    public FloorGeneratorContinent(SandboxLevelGenerator sandboxLevelGenerator) {
        super(sandboxLevelGenerator);
    }


    @Override
    void makeFloor() {
        updateNumbers();
        plantHoles();
        mainPart();
    }


    private void mainPart() {
        cellsToDeactivate = new ArrayList<>();
        for (int i = 0; i < maxHoleRadius; i++) {
            makeStep();
        }
    }


    private void makeStep() {
        cellsToDeactivate.clear();
        for (int x = 0; x < cellField.width; x++) {
            for (int y = 0; y < cellField.height; y++) {
                Cell cell = cellField.getCell(x, y);
                if (cell.active) continue;
                if (cellsToDeactivate.contains(cell)) continue;

                for (int dir = 0; dir < 4; dir++) {
                    Cell adjCell = cell.getAdjacentCell(dir);
                    if (adjCell == null) continue;
                    if (!adjCell.active) continue;
                    // nextDouble lies in [0,1), so with growChance 0.12 about 12 of every 100
                    // checks go on to disable the cell.
                    if (random.nextDouble() > growChance) continue;

                    cellsToDeactivate.add(adjCell);
                }
            }
        }
        applyDeactivate();
    }


    private void applyDeactivate() {
        for (Cell cell : cellsToDeactivate) {
            cell.disable();
        }
    }


    private void plantHoles() {
        for (int i = 0; i < numberOfHoles; i++) {
            // Seeds can repeat or land on already inactive cells, so fewer distinct holes may
            // appear.
            int x = random.nextInt(cellField.width);
            int y = random.nextInt(cellField.height);
            cellField.getCell(x, y).disable();
        }
    }


    private void updateNumbers() {
        // levelSize indexes LevelSize.values(); for example, normal gives 8 to 17 holes, chance
        // 0.12 and 20 rounds. A size with no case leaves all three numbers at zero on a new
        // instance, so the floor stays unchanged; an index outside the values throws.
        switch (LevelSize.values()[levelSize]) {
            case tiny:
                numberOfHoles = 2 + YioGdxGame.random.nextInt(3);
                growChance = 0.1;
                maxHoleRadius = 7;
                break;
            case small:
                numberOfHoles = 3 + YioGdxGame.random.nextInt(5);
                growChance = 0.15;
                maxHoleRadius = 9;
                break;
            case normal:
                numberOfHoles = 8 + YioGdxGame.random.nextInt(10);
                growChance = 0.12;
                maxHoleRadius = 20;
                break;
            case big:
                numberOfHoles = 16 + YioGdxGame.random.nextInt(20);
                growChance = 0.12;
                maxHoleRadius = 30;
                break;
        }
    }

}
