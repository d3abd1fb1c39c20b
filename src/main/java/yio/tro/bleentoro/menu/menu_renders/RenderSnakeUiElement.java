/*
 * Draws a small snake animation inside a menu panel, in this order: shadow, white background,
 * contents, then black border, all faded by the element's appearance factor. The contents are
 * loose items, particles, eggs, then the tail and head. They only appear once the factor passes
 * 0.9 and fade in over that last tenth. renderSecondLayer refreshes the fields from the element on
 * each call, and the helper methods read those fields, so the helpers are valid only within that
 * call.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.snake.SnakeUiElement;
import yio.tro.bleentoro.menu.elements.snake.SuEgg;
import yio.tro.bleentoro.menu.elements.snake.SuItem;
import yio.tro.bleentoro.menu.elements.snake.SuParticle;
import yio.tro.bleentoro.menu.elements.snake.SuSnake;
import yio.tro.bleentoro.menu.elements.snake.SuTailPart;
import yio.tro.bleentoro.menu.elements.snake.SuTracePoint;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderSnakeUiElement extends RenderInterfaceElement{

    private SnakeUiElement snakeUiElement;
    private RectangleYio viewPosition;
    private float factor;
    private TextureRegion head;
    private SuSnake snake;
    private TextureRegion body;


    @Override
    public void loadTextures() {
        head = GraphicsYio.loadTextureRegion("game/snake/snake_head.png", false);
        body = GraphicsYio.loadTextureRegion("game/snake/snake_body.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        snakeUiElement = (SnakeUiElement) element;
        viewPosition = snakeUiElement.getViewPosition();
        // The panel's appearance factor, which sets the alpha of the shadow, background and border
        // and gates the contents.
        factor = snakeUiElement.getFactor().get();

        renderShadow(viewPosition, factor);

        GraphicsYio.setBatchAlpha(batch, factor);
        GraphicsYio.drawByRectangle(batch, getGameView().whitePixel, viewPosition);

        renderInternals();

        GraphicsYio.renderBorder(batch, blackPixel, viewPosition);

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderInternals() {
        // Contents stay hidden until the panel is almost fully shown. Content alpha is (factor −
        // 0.9) × 10, so factor 0.95 gives 0.5 and factor 1 gives 1.
        if (factor < 0.9) return;
        GraphicsYio.setBatchAlpha(batch, (factor - 0.9) * 10);

        // Later calls are drawn over earlier ones, so the snake ends up above eggs, particles and
        // items.
        renderItems();
        renderParticles();
        renderEggs();
        renderSnake();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderParticles() {
        for (SuParticle particle : snakeUiElement.particles) {
            // Particle alpha ignores the content fade and goes from 1 to 0 as moveFactor rises.
            // The radius shrinks to half at the same time: moveFactor 0.4 gives alpha 0.6 and 0.8
            // × itemRadius.
            GraphicsYio.setBatchAlpha(batch, 1 - particle.moveFactor.get());
            GraphicsYio.drawFromCenterRotated(
                    batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(particle.mineralType, 2),
                    particle.viewPosition.x,
                    particle.viewPosition.y,
                    snakeUiElement.itemRadius * (1 - particle.moveFactor.get() * 0.5),
                    particle.viewAngle
            );
        }
        // Each particle sets its own alpha, so this restores the content fade for everything drawn
        // after it.
        GraphicsYio.setBatchAlpha(batch, (factor - 0.9) * 10);
    }


    private void renderEggs() {
        // Example: deathFactor 0.5 at factor 0.95 gives the shell an alpha of 0.5 × 0.5 = 0.25,
        // while the mineral stays at 0.5.
        for (SuEgg egg : snakeUiElement.eggs) {
            // Only the egg shell fades with deathFactor. The mineral inside is drawn at the content
            // alpha on top of it.
            GraphicsYio.setBatchAlpha(batch, (1 - egg.deathFactor.get()) * (factor - 0.9) * 10);
            GraphicsYio.drawFromCenter(
                    batch,
                    body,
                    egg.viewPosition.x,
                    egg.viewPosition.y,
                    egg.radius
            );
            GraphicsYio.setBatchAlpha(batch, (factor - 0.9) * 10);
            GraphicsYio.drawFromCenterRotated(
                    batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(egg.mineralType, 2),
                    egg.viewPosition.x,
                    egg.viewPosition.y,
                    snakeUiElement.itemRadius,
                    egg.mineralAngle
            );
        }
    }


    private void renderSnake() {
        snake = snakeUiElement.snake;
        // The tail is drawn before the head, so the head covers the tail part next to it.
        renderTail();
        renderHead();
    }


    private void renderHead() {
        GraphicsYio.drawFromCenterRotated(
                batch,
                head,
                snake.headPosition.x,
                snake.headPosition.y,
                snake.headRadius,
                snake.headAngle
        );
    }


    private void renderTail() {
        // Walks the tail from its last part to index 0, so lower-index parts are drawn over higher
        // ones. Each part is a body disc at the head's radius with a mineral at half that radius
        // on top. The mineral uses texture variant 0, where items and eggs use 2.
        for (int i = snake.tail.size() - 1; i >= 0; i--) {
            SuTailPart tailPart = snake.tail.get(i);
            GraphicsYio.drawFromCenter(
                    batch,
                    body,
                    tailPart.viewPosition.x,
                    tailPart.viewPosition.y,
                    snake.headRadius
            );
            GraphicsYio.drawFromCenterRotated(
                    batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(tailPart.mineralType, 0),
                    tailPart.viewPosition.x,
                    tailPart.viewPosition.y,
                    snake.headRadius / 2.0f,
                    tailPart.viewAngle
            );
        }
    }


    /**
     * Marks each trace point with a faint black dot, radius 0.5% of the screen width, at alpha
     * 0.1, then resets alpha to 1. It reads the snake field set in renderSnake.
     */
    private void renderTrace() {
        GraphicsYio.setBatchAlpha(batch, 0.1);
        for (SuTracePoint tp : snake.trace) {
            GraphicsYio.drawFromCenter(
                    batch,
                    blackPixel,
                    tp.pos.x,
                    tp.pos.y,
                    GraphicsYio.width * 0.005f
            );
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    /**
     * Items use their own radius and angle and are drawn at the current content alpha.
     */
    private void renderItems() {
        for (SuItem suItem : snakeUiElement.items) {
            GraphicsYio.drawFromCenterRotated(
                    batch,
                    GameRendersList.getInstance().renderMinerals.getMineralTexture(suItem.mineralType, 2),
                    suItem.position.x,
                    suItem.position.y,
                    suItem.viewRadius,
                    suItem.viewAngle
            );
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
