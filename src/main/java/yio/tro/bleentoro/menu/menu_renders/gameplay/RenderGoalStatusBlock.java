/*
 * Draws one goal status block. The first layer draws a thick black border, and the second draws a
 * background, the goal name and an icon, with background and icon chosen by whether the goal is
 * completed. Both layers return early for an invisible block. The icon size is the block's
 * iconSize scaled by its animated icon size factor.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.completion_notifier.GoalStatusBlock;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderGoalStatusBlock extends RenderInterfaceElement{

    private GoalStatusBlock goalBlock;
    private TextureRegion successBackground;
    private TextureRegion failBackground;
    private TextureRegion iconFailed;
    private TextureRegion iconCompleted;


    @Override
    public void loadTextures() {
        successBackground = GraphicsYio.loadTextureRegion("game/info_panel/background.png", false);
        iconCompleted = GraphicsYio.loadTextureRegion("game/info_panel/completion_icon.png", true);
        failBackground = GraphicsYio.loadTextureRegion("game/info_panel/fail_notification_background.png", false);
        iconFailed = GraphicsYio.loadTextureRegion("game/info_panel/goal_fail_icon.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {
        goalBlock = (GoalStatusBlock) element;
        if (!goalBlock.isVisible()) return;
        // Border width is twice the standard thickness; it is drawn in the first layer so it lies
        // beneath the background drawn in the second.
        GraphicsYio.renderBorder(batch, blackPixel, goalBlock.getViewPosition(), GraphicsYio.borderThickness * 2);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        goalBlock = (GoalStatusBlock) element;
        if (!goalBlock.isVisible()) return;
        GraphicsYio.drawByRectangle(batch, getGoalBackground(goalBlock), goalBlock.getViewPosition());
        Fonts.gameFont.draw(batch, goalBlock.goalName, goalBlock.namePosition.x, goalBlock.namePosition.y);
        // Icon size is factor * iconSize; for example, factor 0.5 with iconSize 40 gives 20, so
        // the icon can grow in as the factor rises.
        GraphicsYio.drawFromCenter(batch, getGoalIcon(goalBlock),
                goalBlock.iconPosition.x, goalBlock.iconPosition.y,
                goalBlock.getIconSizeFactor().get() * goalBlock.iconSize);
    }


    private TextureRegion getGoalIcon(GoalStatusBlock goalStatusBlock) {
        // Completed goals get the success icon; every other block gets the fail icon, and the
        // background follows the same rule.
        if (goalStatusBlock.isGoalCompleted) return iconCompleted;
        return iconFailed;
    }


    private TextureRegion getGoalBackground(GoalStatusBlock goalStatusBlock) {
        if (goalStatusBlock.isGoalCompleted) return successBackground;
        return failBackground;
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
