/*
 * Holds the screen size and border thickness as static fields set by initialize. It wraps the
 * libGDX Batch and BitmapFont calls so renders can work in doubles, centers, half sizes and
 * radians. Each draw helper turns its inputs into the corner, origin, size and degree arguments
 * that Batch.draw takes. The alpha helpers change only the alpha channel and clamp it to [0, 1].
 * Text is measured in one shared static GlyphLayout, so two measurements must not run at the same
 * time.
 */
package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Screen metrics and the drawing helpers shared by all renders. Sizes passed as "radius" or
 * view width/height are half sizes; angles are in radians, counter-clockwise, 0 = no rotation.
 */
public class GraphicsYio {

    public static float width = 0;
    public static float height = 0;
    public static float borderThickness = 1;
    // below this alpha renderTextOptimized draws a faint bar instead of glyphs
    public static final double TEXT_OPTIMIZATION_ALPHA = 0.5;
    /**
     * getTextWidth and getTextHeight both overwrite this layout, so each reads its size before the
     * next measurement.
     */
    private static final GlyphLayout glyphLayout = new GlyphLayout();


    /**
     * Must run before anything reads width/height (YioGdxGame.create(), first thing).
     */
    public static void initialize(float screenWidth, float screenHeight) {
        width = screenWidth;
        height = screenHeight;
        // It is 0.3% of the shorter screen side, but never less than one pixel: on 1080 x 1920 it
        // is 0.003 * 1080 = 3.24, and on 200 x 300 it stays 1.
        borderThickness = Math.max(1, 0.003f * Math.min(width, height));
    }


    public static TextureRegion loadTextureRegion(String name, boolean antialias) {
        // Each call makes a new Texture, so loading one file twice gives two separate textures.
        Texture texture = new Texture(Gdx.files.internal(name));
        if (antialias) {
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        return new TextureRegion(texture);
    }


    public static double convertToWidth(double heightFraction) {
        // Converts a length in screen heights to screen widths. On 1080 x 1920, 0.1 of the height
        // is 192 px, and 0.1 * 1920 / 1080 ≈ 0.178 of the width.
        return heightFraction * height / width;
    }


    public static double convertToHeight(double widthFraction) {
        // The inverse of convertToWidth: on 1080 x 1920, 0.1 of the width (108 px) is 0.05625 of
        // the height.
        return widthFraction * width / height;
    }


    public static void setBatchAlpha(Batch batch, double alpha) {
        Color color = batch.getColor();
        // The tint's red, green and blue stay as they were; only alpha is replaced, after
        // clamping.
        batch.setColor(color.r, color.g, color.b, clampAlpha(alpha));
    }


    public static void setFontAlpha(BitmapFont font, double alpha) {
        Color color = font.getColor();
        font.setColor(color.r, color.g, color.b, clampAlpha(alpha));
    }


    /**
     * 1.2 becomes 1 and -0.1 becomes 0, so the color never gets an alpha outside [0, 1].
     */
    private static float clampAlpha(double alpha) {
        if (alpha < 0) return 0;
        if (alpha > 1) return 1;
        return (float) alpha;
    }


    public static float getTextWidth(BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.width;
    }


    public static float getTextHeight(BitmapFont font, String text) {
        glyphLayout.setText(font, text);
        return glyphLayout.height;
    }


    public static void drawFromCenter(Batch batch, TextureRegion textureRegion, double cx, double cy, double radius) {
        // The region is stretched to a square of side 2 * radius. Radius 20 at (100, 100) covers
        // 80..120 on both axes.
        batch.draw(
                textureRegion,
                (float) (cx - radius),
                (float) (cy - radius),
                (float) (2 * radius),
                (float) (2 * radius)
        );
    }


    public static void drawFromCenterRotated(Batch batch, TextureRegion textureRegion, double cx, double cy, double radius, double angle) {
        drawRectangleRotatedByCenter(batch, textureRegion, cx, cy, radius, radius, angle);
    }


    /**
     * halfWidth and halfHeight are measured from the center, as the game objects keep viewWidth.
     */
    public static void drawRectangleRotatedByCenter(Batch batch, TextureRegion textureRegion, double cx, double cy,
                                                    double halfWidth, double halfHeight, double angle) {
        // The origin (halfWidth, halfHeight) is the rectangle's center, so the turn is about (cx,
        // cy). Batch wants degrees, so the radians are converted here.
        batch.draw(
                textureRegion,
                (float) (cx - halfWidth),
                (float) (cy - halfHeight),
                (float) halfWidth,
                (float) halfHeight,
                (float) (2 * halfWidth),
                (float) (2 * halfHeight),
                1,
                1,
                (float) Math.toDegrees(angle)
        );
    }


    /**
     * Turns the rectangle about its own corner (x, y): width runs along the angle, height to its left.
     */
    public static void drawRectangleRotatedSimple(Batch batch, TextureRegion textureRegion, double x, double y,
                                                  double width, double height, double angle) {
        // Origin (0, 0) puts the pivot at the corner (x, y), so the rectangle swings about that
        // corner instead of its center.
        batch.draw(
                textureRegion,
                (float) x,
                (float) y,
                0,
                0,
                (float) width,
                (float) height,
                1,
                1,
                (float) Math.toDegrees(angle)
        );
    }


    public static void drawByRectangle(Batch batch, TextureRegion textureRegion, RectangleYio rectangleYio) {
        batch.draw(textureRegion, rectangleYio.x, rectangleYio.y, rectangleYio.width, rectangleYio.height);
    }


    public static void drawByCircle(Batch batch, TextureRegion textureRegion, CircleYio circleYio) {
        // The radius is used for both halves, so the region is drawn as a square turned by the
        // circle's angle.
        drawFromCenterRotated(
                batch,
                textureRegion,
                circleYio.center.x,
                circleYio.center.y,
                circleYio.radius,
                circleYio.angle
        );
    }


    public static void drawLine(Batch batch, TextureRegion textureRegion, PointYio one, PointYio two, double thickness) {
        drawLine(batch, textureRegion, one.x, one.y, two.x, two.y, thickness);
    }


    public static void drawLine(Batch batch, TextureRegion textureRegion, double x1, double y1, double x2, double y2, double thickness) {
        // The region becomes a bar as long as the segment and turned along it. From (0, 0) to (30,
        // 40) the length is 50 and the angle is atan2(40, 30) ≈ 0.927 rad, about 53.1°.
        double length = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
        double angle = Math.atan2(y2 - y1, x2 - x1);
        // The bar starts at x1, half a thickness below y1, with its origin at (0, thickness / 2).
        // It therefore turns about (x1, y1) itself and stays centered on the segment.
        batch.draw(
                textureRegion,
                (float) x1,
                (float) (y1 - thickness / 2),
                0,
                (float) (thickness / 2),
                (float) length,
                (float) thickness,
                1,
                1,
                (float) Math.toDegrees(angle)
        );
    }


    public static void renderBorder(Batch batch, TextureRegion textureRegion, RectangleYio rectangleYio) {
        renderBorder(batch, textureRegion, rectangleYio, borderThickness);
    }


    /**
     * The lines are centered on the rectangle's edges, so half of the thickness lies outside.
     */
    public static void renderBorder(Batch batch, TextureRegion textureRegion, RectangleYio rectangleYio, double thickness) {
        float t = (float) thickness;
        float x = rectangleYio.x;
        float y = rectangleYio.y;
        float w = rectangleYio.width;
        float h = rectangleYio.height;
        // The bottom and top bars span w + t and so cover the corners; the side bars fill only the
        // h - t between them, so no pixel is drawn twice. With t = 2 on [0, 0, 10, 10], the bottom
        // bar covers y -1..1, the top bar y 9..11 and the left bar y 1..9.
        batch.draw(textureRegion, x - t / 2, y - t / 2, w + t, t);
        batch.draw(textureRegion, x - t / 2, y + h - t / 2, w + t, t);
        batch.draw(textureRegion, x - t / 2, y + t / 2, t, h - t);
        batch.draw(textureRegion, x + w - t / 2, y + t / 2, t, h - t);
    }


    public static void renderText(Batch batch, RenderableTextYio renderableTextYio) {
        renderableTextYio.font.draw(
                batch,
                renderableTextYio.string,
                renderableTextYio.position.x,
                renderableTextYio.position.y
        );
    }


    /**
     * Text that is barely visible is not worth its glyphs: below TEXT_OPTIMIZATION_ALPHA a faint
     * bar over the text bounds stands in for it. Batch and font alpha are left as they were.
     */
    public static void renderTextOptimized(Batch batch, TextureRegion blackPixel, RenderableTextYio renderableTextYio, double alpha) {
        // Fully transparent text draws nothing, not even the bar.
        if (alpha <= 0) return;

        if (alpha < TEXT_OPTIMIZATION_ALPHA) {
            // The bar's alpha is 0.15 of the text's, so alpha 0.4 draws it at 0.06: just a hint of
            // where the text sits.
            float previousBatchAlpha = batch.getColor().a;
            setBatchAlpha(batch, 0.15 * alpha);
            drawByRectangle(batch, blackPixel, renderableTextYio.bounds);
            setBatchAlpha(batch, previousBatchAlpha);
            return;
        }

        BitmapFont font = renderableTextYio.font;
        // The old alpha is read before setFontAlpha overwrites it, so it can be put back once this
        // text is drawn.
        float previousFontAlpha = font.getColor().a;
        setFontAlpha(font, alpha);
        renderText(batch, renderableTextYio);
        setFontAlpha(font, previousFontAlpha);
    }
}
