/*
 * Draws the placement preview for a building that is being added or relocated. For each touch mode
 * that holds a construction plan, it tints every connected cell green or red by the plan's own
 * validity check, then draws the building through its own game render on top. The constructionPlan
 * field is shared scratch state: within one frame the add-building mode writes it first, then the
 * relocate mode overwrites it.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderConstructionPlan extends GameRender{

    private CellField cellField;
    private Building constructionPlan;
    private TextureRegion redPixel;
    private TextureRegion greenPixel;


    @Override
    protected void loadTextures() {
        redPixel = GraphicsYio.loadTextureRegion("game/construction/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
    }


    @Override
    public void render() {
        // Add mode is drawn before relocate mode, so when both hold a plan both previews appear
        // and the relocate one ends up on top.
        renderAddBuilding();
        renderRelocateBuilding();
    }


    @Override
    protected void disposeTextures() {
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
    }


    private void renderAddBuilding() {
        constructionPlan = TouchMode.tmAddBuilding.getConstructionPlan();
        if (constructionPlan == null) return;

        // Cells go first so the building sprite covers their tint.
        renderValidCells(constructionPlan);

        constructionPlan.getGameRenderBuilding().renderMain(constructionPlan);
    }


    private void renderRelocateBuilding() {
        // Unlike add mode, relocate mode must be selected before its plan is even read.
        if (!TouchMode.tmRelocateBuilding.selected) return;

        constructionPlan = TouchMode.tmRelocateBuilding.getConstructionPlan();
        if (constructionPlan == null) return;

        renderValidCells(constructionPlan);

        constructionPlan.getGameRenderBuilding().renderMain(constructionPlan);
    }


    public void renderValidCells(Building constructionPlan) {
        // The factor must have reached 1 (fully appeared); during the appear animation, at 0.6 for
        // example, only the building is drawn and no cell gets a tint.
        if (constructionPlan.getFactor().get() < 1) return; // do not render when building is appearing

        cellField = gameController.cellField;

        for (Cell cell : constructionPlan.getConnectedCells()) {
            if (cell == null) continue;

            // Each square starts at the cell's position and spans one cellSize on both axes, so it
            // covers exactly one cell.
            batchMovable.draw(getCellTexture(constructionPlan, cell), cell.getPosition().x, cell.getPosition().y, cellField.cellSize, cellField.cellSize);
        }
    }


    private TextureRegion getCellTexture(Building constructionPlan, Cell cell) {
        // The building decides validity per cell; this only maps true to green and false to red.
        if (constructionPlan.isCellValid(cell)) return greenPixel;
        return redPixel;
    }
}
