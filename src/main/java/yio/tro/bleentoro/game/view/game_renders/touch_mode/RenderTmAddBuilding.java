/*
 * Draws a touch circle over the field in the building-placement touch mode once its touch manager
 * counts at least one point, sized by zoom and the mode's appear factor.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.touch_modes.construction.TmAddBuilding;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.two_finger_touch.TfPoint;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class RenderTmAddBuilding extends GameRender{

    private TextureRegion touchCircleTexture;
    TmAddBuilding tm;


    @Override
    protected void loadTextures() {
        touchCircleTexture = GraphicsYio.loadTextureRegion("game/build_overlay/touch_circle.png", true);
    }


    @Override
    public void render() {
        // The cast requires the building-placement mode to be current; any other mode throws here.
        tm = (TmAddBuilding) gameController.touchMode;

        if (tm.twoFingerTouchManager.counter < 1) return;

        GraphicsYio.drawFromCenter(batchMovable, touchCircleTexture, getTouchPoint().x, getTouchPoint().y, getRadius());
    }


    private PointYio getTouchPoint() {
        // Uses the touch manager's point at index 1, falling back to the converted touch point
        // when it is null.
        TfPoint tfPoint = tm.twoFingerTouchManager.getPoint(1);

        if (tfPoint == null) return gameController.convertedTouchPoint;

        return tfPoint.position;
    }


    private float getRadius() {
        // E.g. width 1000, zoom level 2 and appear factor 1 give a size of 100; at factor 0 the
        // circle vanishes.
        return GraphicsYio.width * 0.050f * gameController.cameraController.viewZoomLevel * tm.touchAppearFactor.get();
    }


    @Override
    protected void disposeTextures() {
        touchCircleTexture.getTexture().dispose();
    }
}
