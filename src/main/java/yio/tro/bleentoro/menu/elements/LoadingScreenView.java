/*
 * Shows a full-screen loading indicator. Each move call counts one more frame, centres the title
 * in viewPosition and lays the squares out in a row below it, and the render uses
 * getCurrentSquareIndex to decide which square to light. onAppear restarts the count and loads and
 * measures the localized text, so the title has a width and height for centring from its first
 * frame. Every touch handler reports the touch as handled.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * Covers the screen while a level is being prepared: the word "loading" in the middle and a row
 * of squares under it that light up one after another. It takes every touch.
 */
public class LoadingScreenView extends InterfaceElement<LoadingScreenView> {

    /**
     * With 3 squares at 8 frames each, the lit square changes every 8 frames and the whole cycle
     * repeats every 24 frames.
     */
    public static final int NUMBER_OF_SQUARES = 3;
    public static final int FRAMES_PER_SQUARE = 8;
    public RenderableTextYio title;
    public PointYio[] squares;
    public float squareSize;
    /**
     * Counts move calls since the last onAppear; the lit square is derived from it.
     */
    int frameCounter;


    public LoadingScreenView(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        squares = new PointYio[NUMBER_OF_SQUARES];
        for (int i = 0; i < NUMBER_OF_SQUARES; i++) {
            squares[i] = new PointYio();
        }
        // The square size follows the screen width, and updateSquares measures both spacing and
        // gap from it, so the row scales with the screen.
        squareSize = 0.015f * GraphicsYio.width;
        frameCounter = 0;
    }


    @Override
    protected LoadingScreenView getThis() {
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        frameCounter++;
        updateTitlePosition();
        updateSquares();
    }


    private void updateTitlePosition() {
        // The title's y is set half its height above the middle, which centres it vertically when
        // position.y is the top edge of the text.
        title.position.x = viewPosition.x + viewPosition.width / 2 - title.width / 2;
        title.position.y = viewPosition.y + viewPosition.height / 2 + title.height / 2;
        title.updateBounds();
    }


    private void updateSquares() {
        // Squares are 4 sizes apart and the first is shifted left by half the row's span, so the
        // row is centred: with 3 squares the offsets are -step, 0 and +step.
        float step = 4 * squareSize;
        float x = viewPosition.x + viewPosition.width / 2 - step * (NUMBER_OF_SQUARES - 1) / 2;
        // The row sits three square sizes below the title's bottom, so updateTitlePosition must
        // run before this in move.
        float y = title.position.y - title.height - 3 * squareSize;
        for (int i = 0; i < NUMBER_OF_SQUARES; i++) {
            squares[i].set(x + i * step, y);
        }
    }


    /**
     * The square that is lit in this frame.
     */
    public int getCurrentSquareIndex() {
        // Example: at frameCounter 19, 19 / 8 = 2 and 2 % 3 = 2, so the third square is lit; at 24
        // the index wraps back to 0.
        return (frameCounter / FRAMES_PER_SQUARE) % NUMBER_OF_SQUARES;
    }


    @Override
    public void onAppear() {
        // Restarting the count makes the first square lit each time the view appears.
        frameCounter = 0;
        title.setString(LanguagesManager.getInstance().getString("loading"));
        // updateMetrics gives the title the width and height that updateTitlePosition centres
        // with.
        title.updateMetrics();
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return true;
    }


    @Override
    public boolean touchDrag() {
        return true;
    }


    @Override
    public boolean touchUp() {
        return true;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderLoadingScreenView;
    }
}
