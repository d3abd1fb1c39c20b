/*
 * Draws a logic inspection device: renderMain paints the body, then renderRoof overlays the
 * device's visible view items and small indicator pixels between consecutive view points. Both
 * overlays are skipped when zoom quality is below 1. Each view item is faded by its appear factor
 * and scaled by its own radius. The four overlay regions are loaded as separate textures and
 * released in disposeTextures.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LidViewItem;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LidViewPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.inspection_device.LogicInspectionDevice;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicInspectionDevice extends GameRenderBuilding {

    private Storage3xTexture main;
    private LogicInspectionDevice logicInspectionDevice;
    private TextureRegion lidSuccess;
    private TextureRegion lidFail;
    private TextureRegion lidCircle;
    private TextureRegion indicatorPixel;

    @Override
    public void renderRoof(Building building) {
        logicInspectionDevice = (LogicInspectionDevice) building;

        renderViewItems();
        // renderViewPoints scales this length by 0.4, so 2.5 border thicknesses give each
        // indicator pixel a size of exactly one border thickness (2.5 × 0.4 = 1).
        renderViewPoints(indicatorPixel, 2.5f * GraphicsYio.borderThickness);
    }


    private void renderViewPoints(TextureRegion texture, float length) {
        if (getCurrentZoomQuality() < 1) return;

        // Each pixel sits at the midpoint of two consecutive points, so the first point only seeds
        // the pair, and n points yield at most n - 1 pixels.
        LidViewPoint previousViewPoint = null;
        for (LidViewPoint viewPoint : logicInspectionDevice.viewPoints) {
            if (previousViewPoint == null) {
                previousViewPoint = viewPoint;
                continue;
            }
            // The loop ends at the first pair that holds an inactive point, so no later pair is
            // drawn even when both of its points are active.
            if (!viewPoint.active || !previousViewPoint.active) return;

            float centerX = (previousViewPoint.position.x + viewPoint.position.x) / 2;
            float centerY = (previousViewPoint.position.y + viewPoint.position.y) / 2;

            GraphicsYio.drawFromCenter(
                    batchMovable, texture,
                    centerX, centerY, 0.4f * length
            );

            previousViewPoint = viewPoint;
        }
    }


    private void renderViewItems() {
        if (getCurrentZoomQuality() < 1) return;

        for (LidViewItem viewItem : logicInspectionDevice.viewItems) {
            if (!viewItem.visible) continue;

            renderSingleViewItem(viewItem);
        }
    }


    private void renderSingleViewItem(LidViewItem viewItem) {
        // Alpha is set for each item and reset to 1 afterwards, so the fade does not carry over to
        // later draws on the shared batch.
        GraphicsYio.setBatchAlpha(batchMovable, viewItem.appearFactor.get());

        GraphicsYio.drawFromCenter(
                batchMovable, getTexture(viewItem),
                logicInspectionDevice.viewPosition.x, logicInspectionDevice.viewPosition.y,
                viewItem.viewRadius
        );

        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private TextureRegion getTexture(LidViewItem viewItem) {
        // Type 2 maps to the success mark, type 1 to the fail mark, and any other value to the
        // plain circle.
        switch (viewItem.type) {
            default:
                return lidCircle;
            case 2:
                return lidSuccess;
            case 1:
                return lidFail;
        }
    }


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "logic_inspection_device.png");
        lidCircle = GraphicsYio.loadTextureRegion("game/logic_table/lid_circle.png", true);
        lidFail = GraphicsYio.loadTextureRegion("game/logic_table/lid_fail.png", true);
        lidSuccess = GraphicsYio.loadTextureRegion("game/logic_table/lid_success.png", true);
        indicatorPixel = GraphicsYio.loadTextureRegion("game/logic_table/indicator_pixel.png", false);
    }


    @Override
    protected void disposeTextures() {
        lidCircle.getTexture().dispose();
        lidFail.getTexture().dispose();
        lidSuccess.getTexture().dispose();
        indicatorPixel.getTexture().dispose();
    }
}
