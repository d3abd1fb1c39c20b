/*
 * Fills a 5 by 5 grid of color indicators with evenly spaced hues and ties them to a color wheel
 * picker. Each time the scene appears, updateList puts the indicators in a fixed order and
 * updateHues assigns hues along that order; picking a color on the wheel then updates every listed
 * indicator by the picked main hue. The Go button toggles go, and while it is on each move call
 * turns the wheel's selected angle down by 0.01.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.color.ColorChangeable;
import yio.tro.bleentoro.menu.elements.color.ColorIndicator;
import yio.tro.bleentoro.menu.elements.color.ColorWheelPicker;
import yio.tro.bleentoro.menu.elements.color.HSL;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneColorWheel extends SceneYio implements ColorChangeable {

    private CircleButtonYio backButton;
    private ColorWheelPicker colorWheelPicker;
    private double size;
    private double indicatorTop;
    private int n;
    private ColorIndicator[][] indicators;
    private double singleSize;
    boolean go;
    /**
     * Indicators in the order hues are assigned, rebuilt on each appearance and walked by
     * onColorPicked.
     */
    ArrayList<ColorIndicator> list = new ArrayList<>();

    @Override
    protected void initialize() {
        go = false;

        backButton = spawnBackButton(Reaction.rbDebugTestsMenu);

        size = 0.85;
        indicatorTop = 0.85;

        n = 5;

        createShadowForIndicators();
        createIndicators();
        createColorPicker();

        createGoButton();
    }


    /**
     * A non-touchable shadowed square with an empty texture, given the same size and bottom edge
     * as the indicator grid so the grid gets a single shadow.
     */
    private void createShadowForIndicators() {
        uiFactory.getButton()
                .setSize(size).setPosition(0, indicatorTop - GraphicsYio.convertToHeight(size))
                .centerHorizontal()
                .loadTexture("pixels/empty.png")
                .setTouchable(false)
                .setShadow(true);
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        go = false;

        updateList();
        updateHues();
    }


    /**
     * Appends the next unlisted indicator until the list holds n*n entries; with n = 5 it ends
     * with all 25 indicators.
     */
    private void updateList() {
        list.clear();
        int num = n * n;
        ColorIndicator colorIndicator;
        while (list.size() < num) {
            colorIndicator = getNextNotUsedIndicator();
            if (list.contains(colorIndicator)) continue;
            list.add(colorIndicator);
        }
    }


    /**
     * Scans from the highest row (second index n-1, the largest y) down, left to right within a
     * row, so the list runs from top-left to bottom-right; returns null only when every indicator
     * is already listed.
     */
    private ColorIndicator getNextNotUsedIndicator() {
        for (int i = n - 1; i >= 0; i--) {
            for (int j = 0; j < n; j++) {
                if (!list.contains(indicators[j][i])) {
                    return indicators[j][i];
                }
            }
        }

        return null;
    }


    private ColorIndicator getRandomIndicator() {
        int x = YioGdxGame.random.nextInt(n);
        int y = YioGdxGame.random.nextInt(n);
        return indicators[x][y];
    }


    private void createColorPicker() {
        colorWheelPicker = uiFactory.getColorWheelPicker()
                .setSize(0.4).setPosition(0, 0.04).centerHorizontal()
                .addListener(this);
    }


    /**
     * The grid's left edge is 0.5 - size/2, which centers it, and with size 0.85 and n = 5 each
     * cell is 0.17 wide; the first index steps along x and the second along y, with heights passed
     * through GraphicsYio.convertToHeight.
     */
    private void createIndicators() {
        double x0 = 0.5 - size / 2;
        double y0 = indicatorTop - GraphicsYio.convertToHeight(size);
        singleSize = size / n;
        indicators = new ColorIndicator[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                indicators[i][j] = uiFactory.getColorIndicator().setSize(singleSize)
                        .setPosition(x0 + i * singleSize, y0 + j * GraphicsYio.convertToHeight(singleSize));
            }
        }
    }


    @Override
    public void move() {
        if (!go) return;

        double angle = colorWheelPicker.getSelectedAngle();
        colorWheelPicker.setSelectedAngle(angle - 0.01);
    }


    /**
     * Clears the selection on all n*n indicators before selecting the given one, so at most one
     * stays selected.
     */
    public void selectIndicator(ColorIndicator indicator) {
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                indicators[i][j].deselect();
            }
        }
        indicator.select();
    }


    private void createGoButton() {
        ButtonYio buttonYio = uiFactory.getButton().setSize(0.4, 0.07).alignTop(0.03)
                .setTouchOffset(0.07).alignRight(0.05);
        buttonYio.renderText("Go");
        buttonYio.setAnimation(AnimationYio.up);

        buttonYio.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                go = !go;
            }
        });
    }


    @Override
    public void onColorPicked(HSL hsl) {
        for (ColorIndicator colorIndicator : list) {
            colorIndicator.updateByMainHue(hsl.h);
        }
    }


    // spreads hues evenly over the indicators, wrapping around at 1
    private void updateHues() {
        // With 25 indicators d is 0.04, so hues run 0, 0.04, ..., 0.96 in list order; each
        // indicator is then refreshed with a main hue of 0.
        double d = 1f / list.size();
        double h = 0;
        for (ColorIndicator colorIndicator : list) {
            colorIndicator.setHue(h);
            colorIndicator.updateByMainHue(0);
            h += d;
            if (h > 1) h -= 1;
        }
    }
}
