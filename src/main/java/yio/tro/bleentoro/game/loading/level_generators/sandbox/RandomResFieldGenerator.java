/*
 * Scatters mineral resource fields over the active cells of a sandbox field. perform links to the
 * controller's cell field and the shared random, sets the seed count, growth chance and round
 * count from intensity, seeds random active cells with mineral types in a fixed rotation, then
 * grows the fields for growSteps rounds by copying a resource cell's type onto empty active
 * neighbours. Cells filled in a round are ignored for the rest of that round, so each round
 * extends a field by at most one cell.
 */
package yio.tro.bleentoro.game.loading.level_generators.sandbox;

import java.util.ArrayList;
import java.util.Random;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;

public class RandomResFieldGenerator {

    SandboxLevelGenerator sandboxLevelGenerator;
    private ObjectsLayer objectsLayer;
    private CellField cellField;
    private GameController gameController;

    private Random random;
    int intensity;
    /**
     * Refreshed before each random-cell request, so sampling is not attempted on a field with no
     * active cells.
     */
    private boolean hasAtLeastOneActiveCell;
    int initialSeedsNumber;
    double growChance;
    int growSteps;
    /**
     * Mineral types handed out to seeds in turn.
     */
    private int[] seedTypes;
    /**
     * Cells given a resource in the current round; cleared at the start of each round.
     */
    private ArrayList<Cell> cellsToIgnore;
    /**
     * The next index into seedTypes, which wraps back to 0 at the end of the array.
     */
    int currentSeedIndex;

    public RandomResFieldGenerator(SandboxLevelGenerator sandboxLevelGenerator) {
        this.sandboxLevelGenerator = sandboxLevelGenerator;

        // The types are fixed at construction, before any perform.
        createTypes();
    }


    public void perform(int intensity) {
        this.intensity = intensity;

        // Links come first because every later step reads cellField and random.
        prepareLinks();

        prepareNumbers();

        plantSeeds();

        growFields();
    }


    private void growFields() {
        cellsToIgnore = new ArrayList<>();

        for (int i = 0; i < growSteps; i++) {
            growStep();
        }
    }


    private void growStep() {
        cellsToIgnore.clear();
        for (int x = 0; x < cellField.width; x++) {
            for (int y = 0; y < cellField.height; y++) {
                Cell cell = cellField.matrix[x][y];
                if (!cell.active) continue;
                // Only cells that already hold a resource spread.
                if (!cell.hasResource()) continue;
                if (cellsToIgnore.contains(cell)) continue;

                growSingleCell(cell);
            }
        }
    }


    private void growSingleCell(Cell cell) {
        for (int dir = 0; dir < 4; dir++) {
            Cell adjCell = cell.getAdjacentCell(dir);
            if (adjCell == null) continue;
            if (cellsToIgnore.contains(adjCell)) continue;
            if (!adjCell.active) continue;
            if (adjCell.hasResource()) continue;
            // With growChance 0.5, each eligible neighbour is filled about half the time.
            if (random.nextDouble() > growChance) continue;

            // The neighbour takes the spreading cell's type, so a field keeps its seed's mineral;
            // where two fields meet, the cell scanned first in x-then-y order claims the empty
            // cell.
            adjCell.setResourceType(cell.resourceType);
            cellsToIgnore.add(adjCell);
        }
    }


    private void prepareNumbers() {
        // The type rotation restarts at the first entry on every perform.
        currentSeedIndex = 0;
        // intensity: 1 - low, 2 - medium, 3 - high
        switch (intensity) {
            // Any other intensity leaves the numbers as they were; on a new instance that means
            // zero seeds and zero rounds, so nothing is placed.
            case 1:
                initialSeedsNumber = 6;
                growChance = 0.5;
                growSteps = 3;
                break;
            case 2:
                initialSeedsNumber = 9;
                growChance = 0.3;
                growSteps = 5;
                break;
            case 3:
                initialSeedsNumber = 16;
                growChance = 0.5;
                growSteps = 5;
                break;
        }
    }


    private void plantSeeds() {
        for (int i = 0; i < initialSeedsNumber; i++) {
            Cell cell = getRandomActiveCell();
            // Stops early when no active cell is left; a seed can also land on a cell that already
            // has a resource and replace its type.
            if (cell == null) break;
            cell.setResourceType(getResourceMineralType());
        }
    }


    private void prepareLinks() {
        gameController = sandboxLevelGenerator.getGameController();
        objectsLayer = gameController.objectsLayer;
        cellField = gameController.cellField;
        random = YioGdxGame.random;
    }


    private int getResourceMineralType() {
        // The post-increment returns the current index, then wraps to 0 at the end: with 6 types,
        // seeds 0 to 5 take one each and seed 6 starts over at the first.
        int index = currentSeedIndex++;
        if (currentSeedIndex >= seedTypes.length) {
            currentSeedIndex = 0;
        }
        return seedTypes[index];
    }


    private void createTypes() {
        // mineral types used as resource field seeds, in planting order
        seedTypes = new int[6];
        // n advances once per assignment and ends at 6, filling the array exactly.
        int n = 0;

        seedTypes[n++] = 36;
        seedTypes[n++] = 38;
        seedTypes[n++] = 37;
        seedTypes[n++] = 41;
        seedTypes[n++] = 39;
        seedTypes[n++] = 40;
    }


    private Cell getRandomActiveCell() {
        updateHasAtLeastOneActiveCell();
        // Without this check, the do-while below would never end on a field with no active cell.
        if (!hasAtLeastOneActiveCell) return null;

        Cell resultCell;
        // Draws random coordinates until an active cell is hit, so sparse fields need more draws.
        do {
            int x = random.nextInt(cellField.width);
            int y = random.nextInt(cellField.height);
            resultCell = cellField.matrix[x][y];
        } while (!resultCell.active);

        return resultCell;
    }


    /**
     * Scans in x-then-y order and returns at the first active cell.
     */
    private void updateHasAtLeastOneActiveCell() {
        hasAtLeastOneActiveCell = false;
        for (int x = 0; x < cellField.width; x++) {
            for (int y = 0; y < cellField.height; y++) {
                if (cellField.matrix[x][y].active) {
                    hasAtLeastOneActiveCell = true;
                    return;
                }
            }
        }
    }

}
