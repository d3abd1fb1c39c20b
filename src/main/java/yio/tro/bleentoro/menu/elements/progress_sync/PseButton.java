/*
 * A single round keypad key. On each move call it places its circle at the element's view corner
 * plus a fixed offset, centers its label, copies the circle into a touch rectangle and advances
 * its selection animation. The owning ProgressSyncElement hit-tests keys through isTouchedBy and
 * starts their selection.
 */
package yio.tro.bleentoro.menu.elements.progress_sync;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.stuff.CircleYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;
import yio.tro.bleentoro.stuff.SelectionEngineYio;

public class PseButton {

    public CircleYio position;
    public PointYio delta;
    public RenderableTextYio title;
    ProgressSyncElement progressSyncElement;
    public RectangleYio touchPosition;
    public SelectionEngineYio selectionEngineYio;


    public PseButton(ProgressSyncElement progressSyncElement) {
        this.progressSyncElement = progressSyncElement;
        position = new CircleYio();
        delta = new PointYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        touchPosition = new RectangleYio();
        selectionEngineYio = new SelectionEngineYio();
    }


    public void move() {
        applyDelta();
        moveTitle();
        // The touch area follows the circle each frame, so hit tests use the key's current
        // on-screen place.
        touchPosition.setBy(position);
        moveSelection();
    }


    private void moveSelection() {
        // While the element is held, the selection animation is frozen so the pressed key stays
        // highlighted.
        if (progressSyncElement.touched) return;

        selectionEngineYio.move();
    }


    public boolean isTouchedBy(PointYio point) {
        return touchPosition.isPointInside(point);
    }


    private void moveTitle() {
        title.position.x = position.center.x - title.width / 2;
        title.position.y = position.center.y + title.height / 2;
        title.updateBounds();
    }


    /**
     * PseDisplay.onButtonPressed parses this string as the key's digit, so it must be a number.
     */
    public void setTitle(String title) {
        this.title.setString(title);
        this.title.updateMetrics();
    }


    private void applyDelta() {
        position.center.x = progressSyncElement.getViewPosition().x + delta.x;
        position.center.y = progressSyncElement.getViewPosition().y + delta.y;
    }
}
