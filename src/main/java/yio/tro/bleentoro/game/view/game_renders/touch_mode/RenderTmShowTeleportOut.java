/*
 * Draws, while the teleport-output touch mode is active, a marker and an arrow for every input
 * linked to the selected teleport output. Each frame, render reads the current touch mode and its
 * selected output, then makes two passes over that output's inputs: first the selection textures,
 * then the dots, lines and arrowheads, so the arrows are drawn over the selections. Both passes
 * call updateEndPoint, which overwrites the shared endPointPosition and angle fields, so it must
 * run right before each draw that reads them. All sizes scale with the mode's appearFactor.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportIn;
import yio.tro.bleentoro.game.game_objects.objects.buildings.TeleportOut;
import yio.tro.bleentoro.game.touch_modes.TmShowTeleportOut;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderTmShowTeleportOut extends GameRender{

    private TextureRegion arrowTexture;
    private PointYio endPointPosition;
    double lineThickness;
    private TmShowTeleportOut tm;
    double angle;
    private TextureRegion selection;
    private TeleportOut so;
    private double length;


    @Override
    protected void loadTextures() {
        lineThickness = GraphicsYio.borderThickness;
        arrowTexture = GraphicsYio.loadTextureRegion("game/railway/arrow.png", true);
        selection = GraphicsYio.loadTextureRegion("game/railway/selection.png", true);
        endPointPosition = new PointYio();
        // Arrow size and the end point's distance from the output are six border thicknesses; with
        // a border of 2 that is 12, and the selection is then drawn at a size of 1.5 × 12 = 18 at
        // full appearance.
        length = lineThickness * 6;
    }


    @Override
    public void render() {
        // The cast assumes this render runs only while the active touch mode is a
        // TmShowTeleportOut; any other mode would throw a ClassCastException here.
        tm = (TmShowTeleportOut) gameController.touchMode;
        so = tm.selectedTeleport;
        renderSelections();
        renderArrows();
    }


    private void renderArrows() {
        for (TeleportIn input : so.inputs) {
            updateEndPoint(input);
            renderSingleArrow(input);
        }
    }


    private void renderSelections() {
        for (TeleportIn input : so.inputs) {
            updateEndPoint(input);
            renderSelection();
        }
    }


    private void renderSelection() {
        GraphicsYio.drawFromCenter(
                batchMovable,
                selection,
                endPointPosition.x,
                endPointPosition.y,
                1.5 * length * tm.appearFactor.get()
        );
    }


    /**
     * Draws a small black square at the input, a black line from the input to the end point, and
     * the arrowhead at the end point; a zero appearFactor gives zero sizes for all three.
     */
    private void renderSingleArrow(TeleportIn so) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                gameView.blackPixel,
                so.viewPosition.x,
                so.viewPosition.y,
                0.2 * length * tm.appearFactor.get()
        );

        GraphicsYio.drawLine(
                batchMovable,
                gameView.blackPixel,
                so.viewPosition,
                endPointPosition,
                tm.appearFactor.get() * lineThickness
        );

        GraphicsYio.drawFromCenterRotated(
                batchMovable,
                arrowTexture,
                endPointPosition.x,
                endPointPosition.y,
                length * tm.appearFactor.get(),
                angle
        );
    }


    /**
     * Parameter so is the input and this.so is the selected output: the point starts at the output
     * and is moved back by length against the angle taken from the input toward the output, so it
     * sits on the output's side facing that input.
     */
    private void updateEndPoint(TeleportIn so) {
        endPointPosition.setBy(this.so.viewPosition);
        angle = so.viewPosition.angleTo(this.so.viewPosition);
        endPointPosition.relocateRadial(length, angle + Math.PI);
    }


    @Override
    protected void disposeTextures() {
        arrowTexture.getTexture().dispose();
        selection.getTexture().dispose();
    }
}
