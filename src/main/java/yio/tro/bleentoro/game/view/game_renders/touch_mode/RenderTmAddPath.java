/*
 * Draws the path being laid out in the path-building touch mode. It places a joint and a shadow at
 * each view point, a segment between consecutive points, and a line from the last point to the
 * current touch, then draws a touch circle. Textures follow the path type (belt, pipe, wires or
 * railway). All sizes scale with the mode's appear factor, and drawing stops when that factor is
 * zero. Belt and pipe segments appear as a moving dash driven by the belt animation factor, unless
 * zoom quality is low.
 */
package yio.tro.bleentoro.game.view.game_renders.touch_mode;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.touch_modes.construction.TmAddPath;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class RenderTmAddPath extends GameRender {

    private TextureRegion touchCircleTexture;
    private TextureRegion beltJoint;
    private TextureRegion beltPixel;
    private TmAddPath touchMode;
    private FactorYio factor;
    /**
     * Full-size values: used as-is when the appear factor is 1 and scaled by it otherwise.
     */
    private final float defaultJointSize = GraphicsYio.width * 0.005f;
    private float jointSize;
    /**
     * The previous view point in the loop; it is null before the first point, so that point gets
     * no segment.
     */
    private PointYio lastJoint;
    private final PointYio aPoint = new PointYio();
    private final PointYio bPoint = new PointYio();
    private float lineThickness;
    private final float defaultLineThickness = GraphicsYio.width * 0.006f;
    private TextureRegion pipeJoint;
    private TextureRegion pipePixel;
    private TextureRegion wirePixel;
    private TextureRegion wireJoint;
    private TextureRegion railPixel;
    private TextureRegion railJoint;
    private FactorYio touchSelectionFactor;
    private float animFactor;
    private float segmentStart;
    private float segmentEnd;


    @Override
    protected void loadTextures() {
        touchCircleTexture = GraphicsYio.loadTextureRegion("game/add_path/touch_circle.png", true);

        beltPixel = GraphicsYio.loadTextureRegion("game/add_path/belt_pixel.png", false);
        beltJoint = GraphicsYio.loadTextureRegion("game/add_path/belt_joint.png", false);

        pipePixel = GraphicsYio.loadTextureRegion("game/add_path/pipe_pixel.png", false);
        pipeJoint = GraphicsYio.loadTextureRegion("game/add_path/pipe_joint.png", false);

        wirePixel = GraphicsYio.loadTextureRegion("game/add_path/wire_pixel.png", false);
        wireJoint = GraphicsYio.loadTextureRegion("game/add_path/wire_joint.png", false);

        railPixel = GraphicsYio.loadTextureRegion("game/add_path/rail_pixel.png", false);
        railJoint = GraphicsYio.loadTextureRegion("game/add_path/rail_joint.png", false);
    }


    @Override
    public void render() {
        // Read from the static mode reference rather than the controller's current mode, so
        // whether anything is drawn depends only on this mode's appear factor.
        touchMode = TouchMode.tmAddPath;

        factor = touchMode.getAppearFactor();
        if (factor.get() == 0) return;

        updateSizes();
        // Reset each frame so the first view point draws only a joint.
        lastJoint = null;
        for (PointYio point : touchMode.getViewPoints()) {
            renderJoint(point);
            renderSegment(point);
            lastJoint = point;
        }

        // The line to the touch point needs at least one point and this mode being the
        // controller's current one; otherwise the path is drawn without it.
        if (lastJoint != null && gameController.touchMode == TouchMode.tmAddPath) {
            GraphicsYio.drawLine(
                    batchMovable,
                    getPixelTexture(),
                    lastJoint,
                    gameController.convertedTouchPoint,
                    lineThickness
            );
        }

        renderTouchCircle();
    }


    private void renderJoint(PointYio point) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                getJointTexture(),
                point.x,
                point.y,
                jointSize
        );

        // shadow
        GraphicsYio.setBatchAlpha(batchMovable, 0.1 * factor.get());
        // A half-cell black square at the alpha set just above, 0.1 times the appear factor (e.g.
        // 0.05 at half appearance); alpha returns to 1 afterwards.
        GraphicsYio.drawFromCenter(
                batchMovable,
                gameView.blackPixel,
                point.x,
                point.y,
                gameController.cellField.cellSize / 2f
        );
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void renderSegment(PointYio point) {
        if (lastJoint == null) return;

        // Below zoom quality 2, every path type gets a plain solid line with no dash animation.
        if (getCurrentZoomQuality() < 2) {
            renderSegmentAsLine(point);
            return;
        }

        // Belts and pipes are dashed and railways and wires are solid; a type outside these four
        // draws no segment.
        switch (touchMode.getPathType()) {
            case TmAddPath.PATH_BELT:
                renderSegmentAsDottedLine(point);
                break;
            case TmAddPath.PATH_RAILWAY:
                renderSegmentAsLine(point);
                break;
            case TmAddPath.PATH_PIPE:
                renderSegmentAsDottedLine(point);
                break;
            case TmAddPath.PATH_WIRES:
                renderSegmentAsLine(point);
                break;
        }
    }


    private void renderSegmentAsDottedLine(PointYio point) {
        animFactor = gameController.objectsLayer.beltAnimationFactor.get();
        // The first dash runs from half a segment behind the animation factor, clamped at 0, up to
        // the factor itself.
        segmentStart = Math.max(0, animFactor - 0.5f);

        aPoint.x = lastJoint.x + segmentStart * (point.x - lastJoint.x);
        aPoint.y = lastJoint.y + segmentStart * (point.y - lastJoint.y);
        bPoint.x = lastJoint.x + animFactor * (point.x - lastJoint.x);
        bPoint.y = lastJoint.y + animFactor * (point.y - lastJoint.y);
        renderLine(aPoint, bPoint);

        // second dash
        if (animFactor < 0.5f) {
            // The part clipped at the start wraps to the segment's end. For factor 0.3 the dashes
            // cover 0–0.3 and 0.8–1; for 0.7 only 0.2–0.7 is drawn.
            segmentStart = animFactor + 0.5f;
            segmentEnd = Math.min(1, segmentStart + 0.5f);
            aPoint.x = lastJoint.x + segmentStart * (point.x - lastJoint.x);
            aPoint.y = lastJoint.y + segmentStart * (point.y - lastJoint.y);
            bPoint.x = lastJoint.x + segmentEnd * (point.x - lastJoint.x);
            bPoint.y = lastJoint.y + segmentEnd * (point.y - lastJoint.y);
            renderLine(aPoint, bPoint);
        }
    }


    private void renderSegmentAsLine(PointYio point) {
        renderLine(lastJoint, point);
    }


    private void renderLine(PointYio a, PointYio b) {
        GraphicsYio.drawLine(
                batchMovable,
                getPixelTexture(),
                a,
                b,
                lineThickness
        );
    }


    /**
     * An unrecognized path type falls through to the railway textures, here and in
     * getPixelTexture.
     */
    private TextureRegion getJointTexture() {
        switch (touchMode.getPathType()) {
            default:
            case TmAddPath.PATH_RAILWAY:
                return railJoint;
            case TmAddPath.PATH_BELT:
                return beltJoint;
            case TmAddPath.PATH_PIPE:
                return pipeJoint;
            case TmAddPath.PATH_WIRES:
                return wireJoint;
        }
    }


    private TextureRegion getPixelTexture() {
        switch (touchMode.getPathType()) {
            default:
            case TmAddPath.PATH_RAILWAY:
                return railPixel;
            case TmAddPath.PATH_BELT:
                return beltPixel;
            case TmAddPath.PATH_PIPE:
                return pipePixel;
            case TmAddPath.PATH_WIRES:
                return wirePixel;
        }
    }


    @Override
    protected void disposeTextures() {
        touchCircleTexture.getTexture().dispose();

        beltPixel.getTexture().dispose();
        beltJoint.getTexture().dispose();

        railPixel.getTexture().dispose();
        railJoint.getTexture().dispose();

        pipePixel.getTexture().dispose();
        pipeJoint.getTexture().dispose();

        wirePixel.getTexture().dispose();
        wireJoint.getTexture().dispose();
    }


    private void renderTouchCircle() {
        touchSelectionFactor = gameController.cellField.getSelectionController().getTouchSelectionFactor();
        // Alpha and size both come from the selection factor, so the circle fades and grows
        // together, reaching 5% of screen width at factor 1.
        GraphicsYio.setBatchAlpha(batchMovable, touchSelectionFactor.get());
        GraphicsYio.drawFromCenter(
                batchMovable,
                touchCircleTexture,
                gameController.convertedTouchPoint.x,
                gameController.convertedTouchPoint.y,
                GraphicsYio.width * (touchSelectionFactor.get() * 0.05)
        );
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    private void updateSizes() {
        // Both branches give the same values at factor 1; otherwise a factor of 0.5, for example,
        // halves both the joint size and the line thickness.
        if (factor.get() == 1) {
            jointSize = defaultJointSize;
            lineThickness = defaultLineThickness;
        } else {
            jointSize = factor.get() * defaultJointSize;
            lineThickness = factor.get() * defaultLineThickness;
        }
    }

}
