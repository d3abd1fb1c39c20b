/*
 * Draws the link from a teleport input to its output while the teleport-output touch mode is
 * current. It puts a dot at the input and, if an output exists, a line toward it ending in an
 * arrow, with a selection mark at the arrow's tip. Every size is scaled by the mode's appear
 * factor.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportIn;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportOut;
import yio.tro.bleentoro.game.touch_modes.TmChangeTeleportOutput;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderTmChangeTeleportOutput extends GameRender{

    private TeleportOut output;
    TmChangeTeleportOutput tm;
    TeleportIn teleportIn;
    private TextureRegion arrowTexture;
    /**
     * Read once when the render is constructed; the arrow radius is six line thicknesses.
     */
    double lineThickness = GraphicsYio.borderThickness;
    double arrowRadius = 6 * lineThickness;
    private TextureRegion selection;
    private PointYio arrowEnd = new PointYio();
    private double arrowAngle;


    @Override
    protected void loadTextures() {
        arrowTexture = GraphicsYio.loadTextureRegion("game/railway/arrow.png", true);
        selection = GraphicsYio.loadTextureRegion("game/railway/selection.png", true);
    }


    @Override
    public void render() {
        // The input is re-read from the touch mode every frame, replacing any value passed to
        // setTeleportIn.
        tm = (TmChangeTeleportOutput) gameController.touchMode;
        teleportIn = tm.teleportIn;

        // The input dot is drawn before the output check, so it shows even when there is no
        // output.
        renderInputDot();

        if (!teleportIn.hasOutput()) return;

        output = teleportIn.output;

        // Must run before the three draws below, which all use the arrow end and angle.
        updateArrow();
        renderOutputSelection();
        renderLine();
        renderArrow();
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


    private void renderLine() {
        GraphicsYio.drawLine(
                batchMovable,
                gameView.blackPixel,
                teleportIn.viewPosition,
                arrowEnd,
                tm.appearFactor.get() * lineThickness
        );
    }


    private void updateArrow() {
        if (output == null) return;

        arrowEnd.setBy(output.viewPosition);
        arrowAngle = teleportIn.viewPosition.angleTo(output.viewPosition);

        // Pulls the end back from the output's center by one arrow radius toward the input, so the
        // line and arrow stop short of the output.
        arrowEnd.relocateRadial(arrowRadius, arrowAngle + Math.PI);
    }


    private void renderInputDot() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                gameView.blackPixel,
                teleportIn.viewPosition.x,
                teleportIn.viewPosition.y,
                tm.appearFactor.get() * 0.2 * arrowRadius
        );
    }


    private void renderOutputSelection() {
        // Centered on the arrow end rather than on the output, with a size of 1.5 arrow radii.
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                arrowEnd.x,
                arrowEnd.y,
                tm.appearFactor.get() * 1.5 * arrowRadius
        );
    }


    public void setTeleportIn(TeleportIn teleportIn) {
        this.teleportIn = teleportIn;
    }


    @Override
    protected void disposeTextures() {
        arrowTexture.getTexture().dispose();
        selection.getTexture().dispose();
    }
}
