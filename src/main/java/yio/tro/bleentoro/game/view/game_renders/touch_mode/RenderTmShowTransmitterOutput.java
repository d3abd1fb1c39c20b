/*
 * Draws, while the transmitter-output touch mode is active, a link marker for each listed
 * transmitter output: a selection texture near the output and an arrow from its input to it.
 * render walks tm.trOutputs, storing the current one in abstractTrOutput before the shared helpers
 * read it, and skips outputs whose input is null. For each output the selection is drawn before
 * the arrow, and updateEndPoint is rerun before each so endPointPosition and angle match the
 * current pair. Sizes grow with the mode's appearFactor.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractTrOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.touch_modes.TmShowTransmitterOutput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderTmShowTransmitterOutput extends GameRender{

    private TextureRegion arrowTexture;
    double arrowRadius;
    private PointYio endPointPosition;
    double lineThickness;
    private TmShowTransmitterOutput tm;
    double angle;
    private TextureRegion selection;
    private AbstractTrOutput abstractTrOutput;


    @Override
    protected void loadTextures() {
        lineThickness = GraphicsYio.borderThickness;
        // Arrow size and the end point's offset from the output are six border thicknesses; a
        // border of 2 gives 12, a selection size of 18 and an input dot of 2.4 at full appearance.
        arrowRadius = lineThickness * 6;
        arrowTexture = GraphicsYio.loadTextureRegion("game/railway/arrow.png", true);
        selection = GraphicsYio.loadTextureRegion("game/railway/selection.png", true);
        endPointPosition = new PointYio();
    }


    @Override
    public void render() {
        tm = (TmShowTransmitterOutput) gameController.touchMode;
        for (AbstractTrOutput trOutput : tm.trOutputs) {
            this.abstractTrOutput = trOutput;
            // An output with no linked input has nothing to point from, so neither a selection nor
            // an arrow is drawn for it.
            if (trOutput.input == null) continue;
            renderSelections();
            renderArrows();
        }
    }


    private void renderArrows() {
        updateEndPoint(abstractTrOutput.input);
        renderSingleArrow(abstractTrOutput.input);
    }


    private void renderSelections() {
        updateEndPoint(abstractTrOutput.input);
        renderSelection();
    }


    private void renderSelection() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                endPointPosition.x,
                endPointPosition.y,
                1.5 * arrowRadius * tm.appearFactor.get()
        );
    }


    private void renderSingleArrow(TransmitterInput transmitterInput) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                gameView.blackPixel,
                transmitterInput.viewPosition.x,
                transmitterInput.viewPosition.y,
                0.2 * arrowRadius * tm.appearFactor.get()
        );

        // The line width is scaled by the camera zoom and floored at 1; a thickness of 2 at factor
        // 0.3 and zoom 1 gives 0.6, which is drawn as 1 so the line stays visible while it
        // appears.
        GraphicsYio.drawLine(
                batchMovable,
                gameView.blackPixel,
                transmitterInput.viewPosition,
                endPointPosition,
                Math.max(
                        1,
                        tm.appearFactor.get() * lineThickness * gameController.cameraController.viewZoomLevel
                )
        );

        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                arrowTexture,
                endPointPosition.x,
                endPointPosition.y,
                arrowRadius * tm.appearFactor.get(),
                angle
        );
    }


    /**
     * The end point starts at the output and is moved back by arrowRadius against the angle taken
     * from the input toward the output, so the arrowhead sits just short of the output on the
     * input's side.
     */
    private void updateEndPoint(TransmitterInput transmitterInput) {
        endPointPosition.setBy(abstractTrOutput.viewPosition);
        angle = transmitterInput.viewPosition.angleTo(abstractTrOutput.viewPosition);
        endPointPosition.relocateRadial(arrowRadius, angle + Math.PI);
    }


    @Override
    protected void disposeTextures() {
        arrowTexture.getTexture().dispose();
        selection.getTexture().dispose();
    }
}
