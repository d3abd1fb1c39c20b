/*
 * Renders the tasks info page: a title, a list of goal views and a row of tip buttons, faded
 * together by the page's animation factor. renderSecondLayer sets font and batch alpha to that
 * factor before drawing goals and buttons, and the helpers that change alpha for their own
 * overlays put it back to the page factor so later draws keep fading. Alpha for both the batch and
 * the body font returns to 1 at the end.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.IgvTextItem;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.InfoGoalView;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.IpButton;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.TasksInfoPage;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderTasksInfoPage extends RenderInterfaceElement{

    private BitmapFont font, titleFont;
    private TasksInfoPage tasksInfoPage;
    private float f; // factor
    /**
     * Textures stretched over goal backgrounds when a goal is ready or has failed.
     */
    private TextureRegion readyPixel, failPixel;


    @Override
    public void loadTextures() {
        readyPixel = GraphicsYio.loadTextureRegion("game/info_panel/ready.png", false);
        failPixel = GraphicsYio.loadTextureRegion("game/info_panel/fail.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        tasksInfoPage = (TasksInfoPage) element;
        font = tasksInfoPage.font;
        titleFont = tasksInfoPage.titleFont;
        // Factor cached so every helper fades by the same value this frame.
        f = tasksInfoPage.getFactor().get();

        // Title is drawn first and sets and resets its own font alpha, so it runs before the body
        // font and batch are faded.
        renderTitle();
        GraphicsYio.setFontAlpha(font, f);
        GraphicsYio.setBatchAlpha(batch, f);

        renderGoalViews();
        renderTipButtons();

        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.setFontAlpha(font, 1);
    }


    private void renderTipButtons() {
        for (IpButton ipButton : tasksInfoPage.ipButtons) {
            renderSingleTipButton(ipButton);
        }
    }


    private void renderSingleTipButton(IpButton ipButton) {
        // Border is drawn under the current batch alpha, the page factor.
        GraphicsYio.renderBorder(batch, blackPixel, ipButton.position);

        GraphicsYio.setFontAlpha(ipButton.font, f);
        ipButton.font.draw(batch, ipButton.textValue, ipButton.textPosition.x, ipButton.textPosition.y);
        GraphicsYio.setFontAlpha(ipButton.font, 1);

        if (ipButton.isSelected()) {
            // Selected buttons get a black overlay whose alpha follows the selection animation, up
            // to 0.4, after which the page factor is restored for the next button.
            GraphicsYio.setBatchAlpha(batch, 0.4 * ipButton.selectionFactor.get());
            GraphicsYio.drawByRectangle(batch, blackPixel, ipButton.position);
            GraphicsYio.setBatchAlpha(batch, f);
        }
    }


    private void renderGoalViews() {
        for (InfoGoalView infoGoalView : tasksInfoPage.infoGoalViews) {
            renderGoalView(infoGoalView);
        }
    }


    private void renderTitle() {
        GraphicsYio.setFontAlpha(titleFont, tasksInfoPage.getFactor().get());
        titleFont.draw(batch, tasksInfoPage.titleString, tasksInfoPage.titlePosition.x, tasksInfoPage.titlePosition.y);
        GraphicsYio.setFontAlpha(titleFont, 1);
    }


    /**
     * Ready and fail backgrounds are independent: if both factors are positive both are drawn, the
     * fail one on top.
     */
    private void renderGoalView(InfoGoalView infoGoalView) {
        // draw background
        if (infoGoalView.readyFactor.get() > 0) {
            renderReadyPosition(infoGoalView);
        }

        if (infoGoalView.failFactor.get() > 0) {
            renderFailPosition(infoGoalView);
        }

        // draw mineral icon
        if (infoGoalView.mineralIconEnabled) {
            // Mineral icon comes from the shared game renders list, centered at the mineral
            // position with a size of 3% of screen width.
            GraphicsYio.drawFromCenter(
                    batch,
                    GameRendersList.getInstance().renderMinerals
                            .getMineralTexture(
                                    infoGoalView.mineralType,
                                    2
                            ),
                    infoGoalView.mineralPosition.x,
                    infoGoalView.mineralPosition.y,
                    GraphicsYio.width * 0.03f
            );
        }

        // draw text
        for (IgvTextItem textItem : infoGoalView.textItems) {
            // Text items use their own fonts; only the page's body font had its alpha set above.
            textItem.font.draw(batch, textItem.string, textItem.position.x, textItem.position.y);
        }
    }


    /**
     * Fail and ready backgrounds use their own factor as alpha, then restore the page factor.
     */
    private void renderFailPosition(InfoGoalView infoGoalView) {
        GraphicsYio.setBatchAlpha(batch, infoGoalView.failFactor.get());
        GraphicsYio.drawByRectangle(batch, failPixel, infoGoalView.backgroundPosition);
        GraphicsYio.setBatchAlpha(batch, f);
    }


    /**
     * Same pattern as the fail background: ready factor as alpha, then back to the page factor.
     */
    private void renderReadyPosition(InfoGoalView infoGoalView) {
        GraphicsYio.setBatchAlpha(batch, infoGoalView.readyFactor.get());
        GraphicsYio.drawByRectangle(batch, readyPixel, infoGoalView.backgroundPosition);
        GraphicsYio.setBatchAlpha(batch, f);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
