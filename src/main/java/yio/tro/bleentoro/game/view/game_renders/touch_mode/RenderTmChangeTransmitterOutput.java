/*
 * Draws the overlay of the touch mode that picks a transmitter's output. render() reads the input
 * from the current touch mode each frame, always draws a dot at the input, and if an output is
 * set, works out an arrow end point short of the output and draws a selection mark, a line and an
 * arrowhead there. The sizes of all four shapes are scaled by the touch mode's appear factor.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.AbstractTrOutput;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.TransmitterInput;
import yio.tro.bleentoro.game.touch_modes.TmChangeTransmitterOutput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * While the transmitter output is being chosen, this draws a dot at the input and, if it has an
 * output, a line and an arrowhead towards it with a selection mark near the output.
 */
public class RenderTmChangeTransmitterOutput extends GameRender{

    private AbstractTrOutput output;
    TmChangeTransmitterOutput tm;
    TransmitterInput transmitterInput;
    private TextureRegion arrowTexture;
    private TextureRegion selection;
    /**
     * Taken from GraphicsYio.borderThickness when the render is built; the arrow size is derived
     * from it once, six times the thickness.
     */
    double lineThickness = GraphicsYio.borderThickness;
    double arrowRadius = 6 * lineThickness;
    private PointYio arrowEnd = new PointYio();
    private double arrowAngle;


    @Override
    protected void loadTextures() {
        arrowTexture = GraphicsYio.loadTextureRegion("game/railway/arrow.png", true);
        selection = GraphicsYio.loadTextureRegion("game/railway/selection.png", true);
    }


    @Override
    public void render() {
        // The cast relies on this render being drawn only while the touch mode is
        // TmChangeTransmitterOutput.
        tm = (TmChangeTransmitterOutput) gameController.touchMode;
        transmitterInput = tm.transmitterInput;

        // The dot is drawn before the output check, so an input without an output still shows it.
        renderInputDot();

        if (!transmitterInput.hasOutput()) return;

        output = transmitterInput.output;

        // Must run first: the selection, line and arrow all read arrowEnd and arrowAngle set here.
        updateArrow();
        renderOutputSelection();
        renderLine();
        renderArrow();
    }


    private void updateArrow() {
        arrowEnd.setBy(output.viewPosition);
        // Angle from input to output; the arrowhead is drawn rotated by it, so it points at the
        // output.
        arrowAngle = transmitterInput.viewPosition.angleTo(output.viewPosition);

        // The arrow stops short of the output centre, on the side facing the input.
        arrowEnd.relocateRadial(arrowRadius, arrowAngle + Math.PI);
    }


    private void renderInputDot() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                getBlackPixel(),
                transmitterInput.viewPosition.x,
                transmitterInput.viewPosition.y,
                tm.appearFactor.get() * 0.2 * arrowRadius
        );
    }


    private void renderOutputSelection() {
        // The mark sits at the arrow end, not the output centre, 1.5 times the arrow size.
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                arrowEnd.x,
                arrowEnd.y,
                tm.appearFactor.get() * 1.5 * arrowRadius
        );
    }


    private void renderLine() {
        // Like the output overview, the line grows with zoom and never gets thinner than 1.
        GraphicsYio.drawLine(
                batchMovable,
                getBlackPixel(),
                transmitterInput.viewPosition,
                arrowEnd,
                Math.max(
                        1,
                        tm.appearFactor.get() * lineThickness * gameController.cameraController.viewZoomLevel
                )
        );
    }


    private void renderArrow() {
        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                arrowTexture,
                arrowEnd.x,
                arrowEnd.y,
                tm.appearFactor.get() * arrowRadius,
                arrowAngle
        );
    }


    @Override
    protected void disposeTextures() {
        // Both regions are loaded separately in loadTextures, so each texture is disposed on its
        // own.
        arrowTexture.getTexture().dispose();
        selection.getTexture().dispose();
    }
}
