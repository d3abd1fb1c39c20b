/*
 * Draws every visible pipe held by the objects layer's pipe manager as one rotated sprite. The
 * piece is straight, clockwise or counter-clockwise according to the pipe's view type, and its
 * resolution follows the current zoom quality.
 */
package yio.tro.bleentoro.game.view.game_renders;

import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.game_objects.objects.pipes.PipeManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipes extends GameRender{

    private PipeManager pipeManager;
    private Storage3xTexture straightTexture;
    private Storage3xTexture clockwiseTexture;
    private Storage3xTexture counterClockwiseTexture;


    @Override
    protected void loadTextures() {
        straightTexture = new Storage3xTexture(atlasLoader, "pipe_straight.png");
        clockwiseTexture = new Storage3xTexture(atlasLoader, "pipe_clockwise.png");
        counterClockwiseTexture = new Storage3xTexture(atlasLoader, "pipe_counter_clockwise.png");
    }


    @Override
    public void render() {
        pipeManager = gameController.objectsLayer.pipeManager;

        for (Pipe pipe : pipeManager.pipes) {
            // Hidden pipes are skipped before any texture lookup.
            if (!pipe.isVisible()) continue;

            renderPipe(pipe);
        }
    }


    /**
     * All three pipe textures come from atlasLoader, and nothing is released here.
     */
    @Override
    protected void disposeTextures() {

    }


    private void renderPipe(Pipe pipe) {
        // The sprite is centered on viewPosition, sized by viewWidth and rotated by viewAngle, so
        // a turn's final direction comes from both its texture and the angle.
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                getPipe3xTexture(pipe).getTexture(getCurrentZoomQuality()),
                pipe.viewPosition.x,
                pipe.viewPosition.y,
                pipe.viewWidth,
                pipe.viewAngle
        );
    }


    // view types: 0 - straight, 1 - clockwise, 2 - counter clockwise
    private Storage3xTexture getPipe3xTexture(Pipe pipe) {
        if (pipe.viewType == Pipe.VIEW_TYPE_STRAIGHT) return straightTexture;
        if (pipe.viewType == Pipe.VIEW_TYPE_CLOCKWISE) return clockwiseTexture;
        if (pipe.viewType == Pipe.VIEW_TYPE_COUNTER_CLOCKWISE) return counterClockwiseTexture;

        // A view type outside the three constants yields null.
        return null;
    }
}
