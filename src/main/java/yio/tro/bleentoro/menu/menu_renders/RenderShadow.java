/*
 * Draws a soft drop shadow around a rectangle using one shadow texture. A corner piece and a
 * one-pixel-wide side strip are cut from it; four rotated corners and four stretched, rotated
 * sides are then stamped around the rectangle. loadTextures must run before any drawing, because
 * it creates both regions and derives the shadow thickness and inset offsets from the screen
 * width. The offsets pull the shadow inward on the left, right and top while the bottom keeps its
 * full extent, so the shadow sits lower than the rectangle. Callers can use renderShadow or
 * renderTopSideShadow directly with any rectangle.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderShadow extends RenderInterfaceElement{

    /**
     * Pixel measures for cutting regions from the source image. The corner is the 20x20 square
     * whose lower-left is at (40, 40), and the side is a 1x20 column at x = SRC_SIZE / 2 = 200.
     */
    public static final int SRC_SIZE = 400;
    public static final int OFFSET = 40;
    public static final int CORNER_SIZE = 20;
    private Texture srcShadow;
    private TextureRegion corner;
    private TextureRegion side;
    /**
     * Thickness of the shadow band and edge length of each corner square. The four offsets inset
     * the shadow from each edge of the rectangle.
     */
    float shadowSize;
    float topOffset;
    float bottomOffset;
    float rightOffset;
    float leftOffset;


    @Override
    public void loadTextures() {
        srcShadow = new Texture(Gdx.files.internal("menu/shadow.png"));
        srcShadow.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        corner = new TextureRegion(srcShadow, OFFSET, OFFSET, CORNER_SIZE, CORNER_SIZE);
        corner.flip(false, true);
        // Only one pixel wide, so stretching it along an edge repeats the same 20-pixel fade
        // across the shadow's thickness.
        side = new TextureRegion(srcShadow, SRC_SIZE/2, OFFSET, 1, CORNER_SIZE);
        side.flip(false, true);

        // On a 1080-wide screen these give shadowSize 32.4, topOffset 16.2, left and right offsets
        // 10.8, and bottom 0.
        shadowSize = 0.03f * GraphicsYio.width;
        topOffset = 0.015f * GraphicsYio.width;
        bottomOffset = 0;
        rightOffset = 0.01f * GraphicsYio.width;
        leftOffset = 0.01f * GraphicsYio.width;
    }


    /**
     * Corners go first, then sides. Neither changes batch alpha, so the caller's alpha applies.
     */
    public void renderShadow(RectangleYio position) {
        renderCorners(position);
        renderSides(position);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        RectangleYio position = element.getPosition();
        // Forces full alpha so a fade left on the batch by an earlier render does not dim this
        // shadow.
        GraphicsYio.setBatchAlpha(batch, 1);
        renderShadow(position);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


    /**
     * Draws the same strip four times, each rotated a further quarter turn (bottom, right, top,
     * left), anchored at the corner where that rotation starts. Each side's length is the edge
     * minus its two insets, so it meets the corners exactly. For example, the bottom-left corner
     * ends at x + leftOffset, which is where the bottom side begins. A 500-wide rectangle on a
     * 1080 screen gets 478.4-long horizontal sides.
     */
    private void renderSides(RectangleYio position) {
        // bottom
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                side,
                position.x + leftOffset,
                position.y - shadowSize + bottomOffset,
                position.width - leftOffset - rightOffset,
                shadowSize,
                0
        );

        // right
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                side,
                position.x + position.width + shadowSize - rightOffset,
                position.y + bottomOffset,
                position.height - bottomOffset - topOffset,
                shadowSize,
                Math.PI / 2
        );

        // top
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                side,
                position.x + position.width - rightOffset,
                position.y + position.height + shadowSize - topOffset,
                position.width - leftOffset - rightOffset,
                shadowSize,
                Math.PI
        );

        // left
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                side,
                position.x - shadowSize + leftOffset,
                position.y + position.height - topOffset,
                position.height - bottomOffset - topOffset,
                shadowSize,
                Math.PI * 3 / 2
        );
    }


    /**
     * Places one corner square at each corner, rotated by 0, π/2, π and 3π/2 so the fade always
     * points away from the rectangle. Every square lies just outside the inset edges.
     */
    private void renderCorners(RectangleYio position) {
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                corner,
                position.x - shadowSize + leftOffset,
                position.y - shadowSize + bottomOffset,
                shadowSize,
                shadowSize,
                0
                );
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                corner,
                position.x + position.width + shadowSize - rightOffset,
                position.y - shadowSize + bottomOffset,
                shadowSize,
                shadowSize,
                Math.PI / 2
        );
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                corner,
                position.x + position.width + shadowSize - rightOffset,
                position.y + position.height + shadowSize - topOffset,
                shadowSize,
                shadowSize,
                Math.PI
        );
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                corner,
                position.x - shadowSize + leftOffset,
                position.y + position.height + shadowSize - topOffset,
                shadowSize,
                shadowSize,
                3 * Math.PI / 2
        );
    }


    /**
     * Draws only the top strip, across the full width with no side insets. The strip is anchored
     * at the right edge because it is rotated by π. When alpha is below 1, batch alpha becomes
     * half of it (0.6 gives 0.3) and is reset to 1 afterwards. At 1 or above, the caller's batch
     * alpha is used unchanged.
     */
    public void renderTopSideShadow(RectangleYio position, float alpha) {
        if (alpha < 1) GraphicsYio.setBatchAlpha(batch, 0.5 * alpha);
        GraphicsYio.drawRectangleRotatedSimple(
                batch,
                side,
                position.x + position.width,
                position.y + position.height + shadowSize - topOffset,
                position.width,
                shadowSize,
                Math.PI
        );
        if (alpha < 1) GraphicsYio.setBatchAlpha(batch, 1);
    }
}
