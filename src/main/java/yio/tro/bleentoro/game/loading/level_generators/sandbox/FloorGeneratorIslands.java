/*
 * Grows island floors from an empty field. All cells are disabled, random seed cells are enabled,
 * then for maxIslandRadius rounds each inactive neighbour of an active cell is enabled with
 * probability growChance. In single mode one seed grows for twice the field width in rounds with a
 * higher chance; otherwise the seed count, chance and rounds come from the level size.
 */
package yio.tro.bleentoro.game.loading.level_generators.sandbox;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;

public class FloorGeneratorIslands extends AbstractFloorGenerator {

    /**
     * When true, prepareNumbers ignores the level size and uses one seed.
     */
    boolean single;

    int numberOfSeeds;
    double growChance;
    int maxIslandRadius;
    /**
     * Created once and cleared each round; cells are enabled only after the scan, so new land does
     * not spread within the same round.
     */
    ArrayList<Cell> cellsToActivate;

    public FloorGeneratorIslands(SandboxLevelGenerator sandboxLevelGenerator, boolean single) {
        super(sandboxLevelGenerator);
        this.single = single;

        cellsToActivate = new ArrayList<>();
    }

    @Override
    void makeFloor() {
        // Disabling everything first makes the seeds the only active cells.
        deactivateAllCells();
        prepareNumbers();
        plantSeeds();
        growIslands();
    }


    private void growIslands() {
        for (int i = 0; i < maxIslandRadius; i++) {
            makeStep();
        }
    }


    private void makeStep() {
        cellsToActivate.clear();
        for (int x = 0; x < cellField.width; x++) {
            for (int y = 0; y < cellField.height; y++) {
                Cell cell = cellField.matrix[x][y];
                if (!cell.active) continue;
                if (cellsToActivate.contains(cell)) continue;

                for (int dir = 0; dir < 4; dir++) {
                    Cell adjCell = cell.getAdjacentCell(dir);
                    if (adjCell == null) continue;
                    if (adjCell.active) continue;
                    // With growChance 0.12, about 12 in 100 checks enable the neighbour.
                    if (random.nextDouble() > growChance) continue;

                    cellsToActivate.add(adjCell);
                }
            }
        }
        applyActivate();
    }


    private void applyActivate() {
        for (Cell cell : cellsToActivate) {
            cell.enable();
        }
    }


    private void prepareNumbers() {
        if (single) {
            numberOfSeeds = 1;
            growChance = 0.2;
            // For a width of 40 this gives 80 rounds.
            maxIslandRadius = cellField.width * 2;
            return;
        }

        switch (LevelSize.values()[levelSize]) {
            // default falls through to tiny, so any size without its own case uses tiny's numbers.
            default:
            case tiny:
                numberOfSeeds = 2;
                growChance = 0.1;
                maxIslandRadius = 30;
                break;
            case small:
                // small gives 4 or 5 seeds, normal 8 to 11, and big 16 to 23.
                numberOfSeeds = 4 + YioGdxGame.random.nextInt(2);
                growChance = 0.12;
                maxIslandRadius = 50;
                break;
            case normal:
                numberOfSeeds = 8 + YioGdxGame.random.nextInt(4);
                growChance = 0.12;
                maxIslandRadius = 100;
                break;
            case big:
                numberOfSeeds = 16 + YioGdxGame.random.nextInt(8);
                growChance = 0.12;
                maxIslandRadius = 100;
                break;
        }
    }


    private void plantSeeds() {
        for (int i = 0; i < numberOfSeeds; i++) {
            // Seeds may hit the same cell twice, which leaves fewer distinct islands.
            int x = random.nextInt(cellField.width);
            int y = random.nextInt(cellField.height);
            cellField.getCell(x, y).enable();
        }
    }


    private void deactivateAllCells() {
        for (int x = 0; x < cellField.width; x++) {
            for (int y = 0; y < cellField.height; y++) {
                cellField.matrix[x][y].disable();
            }
        }
    }

}
