/*
 * Only the second layer draws. It casts the element, draws nothing when fully faded, and draws the
 * cover and squares under the element alpha. It then resets the batch to opaque before the title,
 * which gets the alpha as its own argument. The element is kept in a field so that renderSquares,
 * called inside that pass, can read it.
 */
package yio.tro.bleentoro.menu.menu_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.LoadingScreenView;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

/**
 * Draws the loading screen: a light cover, the title and the row of squares with the lit one
 * darker than the others.
 */
public class RenderLoadingScreenView extends RenderInterfaceElement {

    /**
     * Set at the start of each second-layer call and read by renderSquares, so that helper must
     * run only after the assignment.
     */
    private LoadingScreenView loadingScreenView;
    private TextureRegion whitePixel;
    private TextureRegion grayPixel;


    @Override
    public void loadTextures() {
        whitePixel = GraphicsYio.loadTextureRegion("pixels/white.png", false);
        grayPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        loadingScreenView = (LoadingScreenView) element;
        float alpha = loadingScreenView.getAlpha();
        // An alpha of zero or less means hidden, so nothing is drawn and the batch alpha is left
        // untouched.
        if (alpha <= 0) return;

        GraphicsYio.setBatchAlpha(batch, alpha);
        GraphicsYio.drawByRectangle(batch, whitePixel, loadingScreenView.getViewPosition());
        renderSquares();
        // The batch goes back to opaque before the title, which takes alpha as an argument
        // instead; otherwise later drawing would stay faded.
        GraphicsYio.setBatchAlpha(batch, 1);
        GraphicsYio.renderTextOptimized(batch, blackPixel, loadingScreenView.title, alpha);
    }


    private void renderSquares() {
        // Only the square at the current index uses the black pixel. With four squares and current
        // 2, squares 0, 1 and 3 are gray and 2 is black; an index outside 0 to length minus 1
        // leaves every square gray.
        int current = loadingScreenView.getCurrentSquareIndex();
        for (int i = 0; i < loadingScreenView.squares.length; i++) {
            PointYio square = loadingScreenView.squares[i];
            TextureRegion textureRegion = grayPixel;
            if (i == current) {
                textureRegion = blackPixel;
            }
            GraphicsYio.drawFromCenter(batch, textureRegion, square.x, square.y, loadingScreenView.squareSize);
        }
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
