/*
 * Overlay for splitters. For each building that is a Splitter, every filtered output manager marks
 * each of its destination way points with a half-transparent icon. The icon is the mineral type
 * that the output filters for, or a black square when the filter is -1. Mineral icons come from
 * the mineral render at the current zoom quality.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.OutputManagerFiltered;
import yio.tro.bleentoro.game.game_objects.objects.buildings.splitter.Splitter;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderDebugSplitterFilters extends GameRender {

    private float cellSize;


    @Override
    protected void loadTextures() {

    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.splitterFilters) return;
        // Cell size is read once per frame; icons are drawn with 0.24 of it as the size.
        cellSize = gameController.cellField.cellSize;

        for (Building building : gameController.objectsLayer.buildings) {
            // Buildings that are not Splitter instances are skipped.
            if (!(building instanceof Splitter)) continue;
            renderSingleSplitterInfo((Splitter) building);
        }
    }


    private void renderSingleSplitterInfo(Splitter splitter) {
        // Alpha 0.5 is set once per splitter and restored to 1 after all its outputs, so later
        // drawing on the batch stays opaque.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5);

        for (OutputManagerFiltered outputManagerFiltered : splitter.getOutputManagers()) {
            renderOutputManagerInfo(outputManagerFiltered);
        }

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderOutputManagerInfo(OutputManagerFiltered outputManagerFiltered) {
        for (OutputWpPair pair : outputManagerFiltered.getPairs()) {
            WayPoint wayPoint = pair.destination;
            // The filter type belongs to the manager, so it is the same for every pair in this
            // loop.
            int filterMineralType = outputManagerFiltered.getFilterMineralType();
            // Example: with a cellSize of 40 the size argument is 9.6.
            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getMineralTexture(filterMineralType),
                    wayPoint.getPosition().x,
                    wayPoint.getPosition().y,
                    cellSize * 0.24f
            );
        }
    }


    private TextureRegion getMineralTexture(int filterMineralType) {
        // A filter type of -1 is drawn as a plain black pixel instead of a mineral icon.
        if (filterMineralType == -1) return gameView.blackPixel;
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(filterMineralType, getCurrentZoomQuality());
    }


    @Override
    protected void disposeTextures() {

    }
}
