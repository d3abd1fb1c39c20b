/*
 * Draws the placement preview for an underground belt while the touch mode that adds one is
 * showing: a line from the start point to the end point, circles at the start point and at the
 * current touch, and entry and exit textures. render reads the mode and its appearFactor every
 * frame, returns at once while the factor is zero, and otherwise fades the whole preview by
 * setting the movable batch's alpha to that factor. All sizes also scale with the factor, so the
 * preview grows and shrinks as it appears and disappears.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddUndergroundBelt;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class RenderTmUnderBelt extends GameRender{

    private TextureRegion pixel;
    private TextureRegion circle;
    private TmAddUndergroundBelt touchMode;
    /**
     * Set once from the screen width and border thickness when the object is built, so later
     * changes to those values are not picked up; a width of 1000 gives a circle size of 50 at full
     * appearance.
     */
    float radius = GraphicsYio.width * 0.05f;
    float thickness = GraphicsYio.borderThickness * 3;
    private FactorYio factor;
    private TextureRegion entry;
    private TextureRegion exit;


    @Override
    protected void loadTextures() {
        pixel = GraphicsYio.loadTextureRegion("game/construction/under_belt_pixel.png", false);
        circle = GraphicsYio.loadTextureRegion("game/construction/under_belt_touch_circle.png", false);
        entry = GraphicsYio.loadTextureRegion("atlas/under_belt_entry.png", false);
        exit = GraphicsYio.loadTextureRegion("atlas/under_belt_exit.png", false);
    }


    @Override
    public void render() {
        touchMode = TouchMode.tmAddUndergroundBelt;
        factor = touchMode.appearFactor;
        if (factor.get() == 0) return;
        GraphicsYio.setBatchAlpha(batchMovable, factor.get());
        renderLine();
        renderStartPoint();
        renderTouchPoint();
        renderEntry();
        renderExit();
        // Alpha is put back to 1 because the movable batch goes on to serve later renders, which
        // would otherwise draw faded.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    protected void disposeTextures() {
        pixel.getTexture().dispose();
        circle.getTexture().dispose();
        entry.getTexture().dispose();
        exit.getTexture().dispose();
    }


    private void renderExit() {
        // Entry and exit are hidden as soon as the factor enters its destroy state, while the line
        // and the circles keep shrinking and fading.
        if (factor.isInDestroyState()) return;
        // The exit is placed at viewEndPoint and rotated by viewAngle, not at endPoint where the
        // line ends; like the entry it is half a cell in size at full appearance.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                exit,
                touchMode.viewEndPoint.x,
                touchMode.viewEndPoint.y,
                0.5f * gameController.cellField.cellSize * factor.get(),
                touchMode.viewAngle
        );
    }


    private void renderEntry() {
        if (factor.isInDestroyState()) return;
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                entry,
                touchMode.startPoint.x,
                touchMode.startPoint.y,
                0.5f * gameController.cellField.cellSize * factor.get(),
                touchMode.viewAngle
        );
    }


    private void renderTouchPoint() {
        // The circle follows the controller's converted touch point, so it tracks the current
        // touch rather than the belt's end point.
        GraphicsYio.drawFromCenter(
                batchMovable,
                circle,
                gameController.convertedTouchPoint.x,
                gameController.convertedTouchPoint.y,
                radius * factor.get()
        );
    }


    private void renderStartPoint() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                circle,
                touchMode.startPoint.x,
                touchMode.startPoint.y,
                radius * factor.get()
        );
    }


    private void renderLine() {
        GraphicsYio.drawLine(
                batchMovable,
                pixel,
                touchMode.startPoint,
                touchMode.endPoint,
                thickness * factor.get()
        );
    }
}
