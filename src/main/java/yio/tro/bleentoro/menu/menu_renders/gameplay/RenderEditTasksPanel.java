/*
 * Draws an edit-tasks panel in its second render layer, taking all geometry, fonts, strings and
 * the appearance factor from the panel itself. renderSecondLayer stores the panel, its view
 * rectangle and the factor in fields, then calls the private helpers from back to front:
 * background, task rows, top bezel, title, top line and the add button. The batch alpha is set to
 * the factor for the whole pass and set back to 1 at the end. Helpers that change the alpha for a
 * highlight return it to the factor rather than to 1, so the rest of the panel keeps fading with
 * it.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EditTasksPanel;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EtButton;
import yio.tro.bleentoro.menu.elements.editor.edit_tasks.EtTaskView;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderEditTasksPanel extends RenderInterfaceElement{

    private EditTasksPanel etPanel;
    private RectangleYio viewPosition;
    private TextureRegion background;
    private TextureRegion removeIcon;
    /**
     * Appearance factor of the panel for the current frame, read once per pass; helpers use it as
     * the base batch alpha and as the threshold for showing text.
     */
    private float factor;
    private TextureRegion addIcon;
    private TextureRegion selectEffect;


    @Override
    public void loadTextures() {
        // The same background region fills both the panel body and the top bezel.
        background = GraphicsYio.loadTextureRegion("game/choose_mineral/background.png", false);
        removeIcon = GraphicsYio.loadTextureRegion("game/build_menu/remove.png", true);
        addIcon = GraphicsYio.loadTextureRegion("game/minerals/plus.png", true);
        selectEffect = GraphicsYio.loadTextureRegion("menu/selection.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        etPanel = (EditTasksPanel) element;
        viewPosition = etPanel.getViewPosition();
        factor = etPanel.getFactor().get();

        GraphicsYio.setBatchAlpha(batch, factor);
        renderBackground();
        renderTaskViews();
        // The top bezel is drawn after the task rows, so any row that overlaps the bezel is
        // covered by it; the title, line and button then go on top of the bezel.
        renderTopBezel();
        renderTitle();
        renderTopLine();
        renderButtons();
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderTaskViews() {
        // Text is skipped until the panel is half shown; from there the font alpha ramps as
        // (factor - 0.5) * 2, so factor 0.5 gives 0, 0.75 gives 0.5 and 1 gives full opacity.
        if (factor < 0.5) return;

        GraphicsYio.setFontAlpha(etPanel.taskFont, (factor - 0.5) * 2);
        for (EtTaskView taskView : etPanel.taskViews) {
            if (!taskView.isVisible()) continue;
            etPanel.taskFont.draw(batch, taskView.name, taskView.namePosition.x, taskView.namePosition.y);

            if (taskView.isSelected()) {
                // The highlight is a black overlay at up to 35% alpha, scaled by the row's own
                // selection factor; for example, selectionFactor 0.6 gives 0.21. The alpha then
                // goes back to the panel factor, not to 1.
                GraphicsYio.setBatchAlpha(batch, taskView.selectionFactor.get() * 0.35);
                GraphicsYio.drawByRectangle(batch, blackPixel, taskView.position);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
        }
        // The font alpha is reset so that later draws with this font are not left faded.
        GraphicsYio.setFontAlpha(etPanel.taskFont, 1);
    }


    private void renderButtons() {
        renderSingleButton(etPanel.addButton, addIcon);
    }


    private void renderSingleButton(EtButton button, TextureRegion textureRegion) {
        if (!button.isVisible()) return;

        GraphicsYio.drawFromCenter(batch, textureRegion, button.position.x, button.position.y, etPanel.buttonRadius);

        if (button.isSelected()) {
            GraphicsYio.setBatchAlpha(batch, button.selectionFactor.get());
            // The selection glow is sized by half the top bezel height, not by buttonRadius.
            GraphicsYio.drawFromCenter(batch, selectEffect, button.position.x, button.position.y, etPanel.topBezelHeight / 2);
            GraphicsYio.setBatchAlpha(batch, factor);
        }
    }


    private void renderTitle() {
        // Unlike the task text, the title uses the raw factor once it passes the threshold, so it
        // appears at once at 0.5 alpha instead of ramping up from 0.
        if (factor < 0.5) return;
        GraphicsYio.setFontAlpha(etPanel.titleFont, factor);
        etPanel.titleFont.draw(batch, etPanel.titleString,
                etPanel.titlePosition.x, etPanel.titlePosition.y);
        GraphicsYio.setFontAlpha(etPanel.titleFont, 1);
    }


    private void renderTopBezel() {
        GraphicsYio.drawByRectangle(batch, background, etPanel.topBezel);
    }


    private void renderTopLine() {
        // Runs along the top edge of the view rectangle (y + height) at the standard border
        // thickness.
        GraphicsYio.drawLine(batch, blackPixel,
                viewPosition.x, viewPosition.y + viewPosition.height,
                viewPosition.x + viewPosition.width, viewPosition.y + viewPosition.height,
                GraphicsYio.borderThickness
        );
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, background, viewPosition);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
