/*
 * Extends the about-building renderer so that, after the name and text, it draws a mineral icon
 * for each item of the grinder dialog, centered on the item's position at the item's radius.
 */
package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AboutGrinderDialog;
import yio.tro.bleentoro.menu.elements.gameplay.about_building.AgdItem;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderAboutGrinderDialog extends RenderAboutBuildingDialog{

    private AboutGrinderDialog aboutGrinderDialog;


    @Override
    protected void renderInternals() {
        aboutGrinderDialog = (AboutGrinderDialog) dialog;
        super.renderInternals();
        renderItems();
    }


    private void renderItems() {
        // Items are drawn at the batch alpha the parent set from f, and unlike the name and text
        // they are not held back below 0.75.
        for (AgdItem item : aboutGrinderDialog.items) {
            GraphicsYio.drawFromCenter(
                    batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(item.mineralType, 2),
                    item.position.x,
                    item.position.y,
                    item.radius
            );
        }
    }

}
