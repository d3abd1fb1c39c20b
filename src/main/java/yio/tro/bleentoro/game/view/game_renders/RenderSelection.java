/*
 * Draws the selection feedback on the cell field. Selected cells are tinted by selection type,
 * action areas are drawn for selected power stations and saboteur suitcases, and a growing circle
 * marks the selected object. render reads the cell field and the selected object into fields
 * first, and the helpers rely on these. It draws in the order cells, areas, circle, then resets
 * the batch alpha to 1. The circle leaves the alpha lowered, so that reset keeps later renderers
 * unaffected.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.CellField;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.SaboteurSuitcase;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicPowerStation;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderSelection extends GameRender{


    private TextureRegion blackPixel;
    private TextureRegion redPixel;
    private TextureRegion greenPixel;
    private TextureRegion backgroundSelectionTexture;
    private CellField cellField;
    private TextureRegion selectEffectTexture;
    private GameObject selectedObject;
    private float tempRadius;
    /**
     * A rim width of 0.005 of the screen width, for example 5 units at a width of 1000. The
     * background circle is drawn this much larger than the effect circle.
     */
    private float borderDelta;
    private float selectionFactorValue;


    public RenderSelection() {
        borderDelta = GraphicsYio.width * 0.005f;
    }


    @Override
    protected void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        redPixel = GraphicsYio.loadTextureRegion("pixels/red.png", false);
        greenPixel = GraphicsYio.loadTextureRegion("game/construction/green.png", false);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
        backgroundSelectionTexture = GraphicsYio.loadTextureRegion("menu/green_selection.png", true);
    }


    @Override
    public void render() {
        cellField = gameController.cellField;
        selectedObject = gameController.objectsLayer.selectedObject;
        renderCellFieldSelection();

        checkToRenderActionAreas();

        renderSelectedObjectByCircle();

        // The circle draw leaves the alpha at 0.5 times the factor squared, so it is restored
        // here.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void checkToRenderActionAreas() {
        // The two type checks are independent. Each one draws the area kept in that object's own
        // actionAreaView rectangle.
        if (selectedObject instanceof LogicPowerStation) {
            LogicPowerStation station = (LogicPowerStation) selectedObject;
            renderActionArea(station.actionAreaView);
        }

        if (selectedObject instanceof SaboteurSuitcase) {
            SaboteurSuitcase suitcase = (SaboteurSuitcase) selectedObject;
            renderActionArea(suitcase.actionAreaView);
        }
    }


    private void renderActionArea(RectangleYio actionAreaView) {
        // The area is filled at 10% opacity with red, then outlined at full opacity in black.
        GraphicsYio.setBatchAlpha(batchMovable, 0.1);
        GraphicsYio.drawByRectangle(batchMovable, redPixel, actionAreaView);
        GraphicsYio.setBatchAlpha(batchMovable, 1);
        GraphicsYio.renderBorder(
                batchMovable,
                blackPixel,
                actionAreaView,
                GraphicsYio.borderThickness * gameController.cameraController.viewZoomLevel
        );
    }


    @Override
    protected void disposeTextures() {
        blackPixel.getTexture().dispose();
        redPixel.getTexture().dispose();
        greenPixel.getTexture().dispose();
        selectEffectTexture.getTexture().dispose();
        backgroundSelectionTexture.getTexture().dispose();
    }


    private void renderSelectedObjectByRectangle() {
        if (selectedObject == null) return;

        GraphicsYio.setBatchAlpha(batchMovable, 0.2);
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                blackPixel,
                selectedObject.viewPosition.x,
                selectedObject.viewPosition.y,
                selectedObject.viewWidth,
                selectedObject.viewHeight,
                selectedObject.viewAngle
        );
    }


    private void renderSelectedObjectByCircle() {
        if (selectedObject == null) return;

        // The selection factor drives both size and opacity, so the circle grows and fades in
        // together. A factor of zero gives radius 0 and alpha 0.
        selectionFactorValue = gameController.objectsLayer.selectionFactor.get();
        // The radius is the factor times 1.7 times the larger of width and height. For a 2 by 1
        // object at factor 1 that is 3.4.
        tempRadius = selectionFactorValue * 1.7f * Math.max(selectedObject.viewWidth, selectedObject.viewHeight);
        // The alpha rises with the square of the factor. A factor of 0.5 gives 0.5 × 0.25 = 0.125,
        // and 1 gives 0.5.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5 * selectionFactorValue * selectionFactorValue);
        GraphicsYio.drawFromCenter(
                batchMovable,
                backgroundSelectionTexture,
                selectedObject.viewPosition.x,
                selectedObject.viewPosition.y,
                tempRadius + borderDelta
        );
        // The effect circle is drawn after the larger background circle and at the same centre, so
        // a border-width rim of the background shows around it.
        GraphicsYio.drawFromCenter(
                batchMovable,
                selectEffectTexture,
                selectedObject.viewPosition.x,
                selectedObject.viewPosition.y,
                tempRadius
        );
    }


    private void renderCellFieldSelection() {
        for (Cell cell : cellField.getSelectionController().getSelectedCells()) {
            // A cell in the selected list whose own selected flag is off is skipped.
            if (!cell.isSelected()) continue;

            // Each cell fades by its own selection factor, up to half opacity.
            GraphicsYio.setBatchAlpha(batchMovable, 0.5 * cell.getSelectionFactor().get());
            // SpriteBatch.draw takes the lower-left corner, so the cell position is used as a
            // corner, not a centre. The tint covers one whole cell.
            batchMovable.draw(
                    getTexture(cell),
                    cell.getPosition().x,
                    cell.getPosition().y,
                    cellField.cellSize,
                    cellField.cellSize
            );
        }
    }


    private TextureRegion getTexture(Cell cell) {
        // selection types: 0 normal, 1 red, 2 green
        switch (cell.getSelectionType()) {
            case Cell.SELECTION_NORMAL:
                return blackPixel;
            case Cell.SELECTION_REMOVE:
                return redPixel;
            case Cell.SELECTION_BUILD:
                return greenPixel;
        }
        // An unknown selection type is logged and falls back to the normal black tint.
        System.out.println("Problem in RenderSelection.getTexture()");
        return blackPixel;
    }
}
