/*
 * Draws a two-finger touch test view: a white background, a black marker with an id label for each
 * tracked touch point, and a line showing the element's angle. On each pass the manager reference
 * is read again from the element. pointYio is a scratch point that holds the line's far end and is
 * overwritten every frame.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.TfTestElement;
import yio.tro.bleentoro.menu.two_finger_touch.TfPoint;
import yio.tro.bleentoro.menu.two_finger_touch.TwoFingerTouchManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderTfTestElement extends RenderInterfaceElement{

    private TfTestElement tfTestElement;
    private TwoFingerTouchManager twoFingerTouchManager;
    PointYio pointYio = new PointYio();


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        tfTestElement = (TfTestElement) element;
        renderBackground();
        renderTouchPoints();
        renderAngle();
    }


    private void renderAngle() {
        twoFingerTouchManager = tfTestElement.twoFingerTouchManager;
        // No line is drawn while counter is zero. Otherwise it starts at the manager's point at
        // index 1 and runs 40% of the screen width (432 on a 1080 screen) in the element's angle.
        if (twoFingerTouchManager.counter == 0) return;
        PointYio actualCenter = twoFingerTouchManager.getPoint(1).position;
        // The start point is copied before moving it radially, so the manager's own position is
        // left unchanged.
        pointYio.setBy(actualCenter);
        pointYio.relocateRadial(GraphicsYio.width * 0.4f, tfTestElement.angle);
        GraphicsYio.drawLine(
                batch,
                getGameView().blackPixel,
                actualCenter,
                pointYio,
                5 * GraphicsYio.borderThickness
        );
    }


    private void renderTouchPoints() {
        twoFingerTouchManager = tfTestElement.twoFingerTouchManager;

        for (TfPoint tfPoint : twoFingerTouchManager.tfPoints) {
            renderSingleTouchPoint(tfPoint);
        }
    }


    /**
     * Each point gets a black marker of size 5% of the screen width, with its id centred
     * horizontally 20% of the width above it. The x is shifted left by half the text width.
     */
    private void renderSingleTouchPoint(TfPoint tfPoint) {
        GraphicsYio.drawFromCenter(
                batch,
                getGameView().blackPixel,
                tfPoint.position.x,
                tfPoint.position.y,
                GraphicsYio.width * 0.05f
        );
        String s = "" + tfPoint.id;
        BitmapFont font = Fonts.gameFont;
        font.draw(
                batch,
                s,
                tfPoint.position.x - GraphicsYio.getTextWidth(font, s) / 2,
                tfPoint.position.y + GraphicsYio.width * 0.2f
        );
    }


    private void renderBackground() {
        GraphicsYio.drawByRectangle(batch, getGameView().whitePixel, tfTestElement.getViewPosition());
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
