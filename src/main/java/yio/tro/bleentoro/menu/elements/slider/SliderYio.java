/*
 * Each frame, move() refreshes the view rectangle, eases the drawn runner towards its snapped
 * value, lays out the line with the runner on it, then places both texts on top of the line. A
 * touch is grabbed only once the slider has fully appeared; while it is held, the drawn value
 * follows the finger exactly and the snapped index changes as the finger passes between positions.
 * Three values are kept in step: currentRunnerIndex, runnerValue (always that index's exact value
 * after a setter or drag) and viewValue (where the runner is drawn).
 */
package yio.tro.bleentoro.menu.elements.slider;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * A runner on a line that stops at a fixed number of positions, with the name above the line on
 * the left and the behaviour's text for the current position on the right.
 * The runner value goes from 0 (left end) to 1 (right end); with n positions, index i sits at
 * i / (n - 1). Only the user's dragging reports onValueChanged, not the setters.
 */
public class SliderYio extends InterfaceElement<SliderYio> {

    /**
     * Fraction of the screen height; onSizeChanged multiplies it by GraphicsYio.height, so every
     * slider gets the same pixel height.
     */
    public static final double DEFAULT_HEIGHT = 0.07;
    public RenderableTextYio title;
    public RenderableTextYio valueText;
    public PointYio lineStart;
    public PointYio lineEnd;
    public PointYio runnerPosition;
    SliderBehavior behavior;
    int numberOfValues;
    int currentRunnerIndex;
    /**
     * The snapped value that the index stands for; setRunnerValue is the only place that stores an
     * unsnapped value here.
     */
    float runnerValue;
    /**
     * Where the runner is drawn; it differs from runnerValue while a finger is down or while
     * easing back after a release.
     */
    float viewValue;
    boolean segmentsVisible;
    boolean solidWidth;
    float verticalTouchOffset;
    /**
     * True from a touchDown inside the slider until touchUp; while true, dragging owns viewValue
     * and the easing in moveViewValue is paused.
     */
    boolean touched;
    /**
     * 1.5% of the screen width; touchDown also uses twice this as extra room around the slider.
     */
    float runnerRadius;


    public SliderYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        valueText = new RenderableTextYio();
        valueText.setFont(Fonts.gameFont);
        lineStart = new PointYio();
        lineEnd = new PointYio();
        runnerPosition = new PointYio();
        behavior = null;
        // Two positions by default, indices 0 and 1.
        numberOfValues = 2;
        currentRunnerIndex = 0;
        runnerValue = 0;
        viewValue = 0;
        segmentsVisible = false;
        solidWidth = false;
        verticalTouchOffset = 0;
        touched = false;
        runnerRadius = 0.015f * GraphicsYio.width;
        setSize(0.8);
        // With no behaviour set yet, this shows the index as a number ("0").
        updateValueText();
    }


    @Override
    protected SliderYio getThis() {
        return this;
    }


    /**
     * setSize gives the width; the height of a slider is always the same.
     */
    @Override
    protected void onSizeChanged() {
        position.height = (float) (DEFAULT_HEIGHT * GraphicsYio.height);
    }


    public SliderYio setName(String key) {
        title.setString(LanguagesManager.getInstance().getString(key));
        title.updateMetrics();
        return this;
    }


    /**
     * @param runnerValue     where the runner starts, from 0 to 1
     * @param numberOfValues  how many positions the runner has
     */
    public SliderYio setValues(double runnerValue, int numberOfValues) {
        // At least one position; with a single position both conversions return 0, so the index is
        // always 0.
        this.numberOfValues = Math.max(1, numberOfValues);
        // For example, setValues(0.5, 5) gives round(0.5 * 4) = 2, so the index is 2 and
        // runnerValue becomes 2 / 4 = 0.5.
        setCurrentRunnerIndex(convertValueToIndex(runnerValue));
        return this;
    }


    public SliderYio setBehavior(SliderBehavior behavior) {
        this.behavior = behavior;
        updateValueText();
        return this;
    }


    public SliderYio setSegmentsVisible(boolean segmentsVisible) {
        this.segmentsVisible = segmentsVisible;
        return this;
    }


    /**
     * A solid slider keeps its full width while it appears, instead of growing with the animation.
     */
    public SliderYio setSolidWidth(boolean solidWidth) {
        this.solidWidth = solidWidth;
        return this;
    }


    /**
     * Lets touches a bit above or below the slider (in pixels) still grab it.
     */
    public SliderYio setVerticalTouchOffset(float verticalTouchOffset) {
        this.verticalTouchOffset = verticalTouchOffset;
        return this;
    }


    public void setCurrentRunnerIndex(int index) {
        // Out-of-range indices are clamped, so with 3 positions an index of 7 becomes 2 (value
        // 1.0). viewValue is set as well, so the runner jumps instead of easing.
        currentRunnerIndex = Math.max(0, Math.min(numberOfValues - 1, index));
        runnerValue = convertIndexToValue(currentRunnerIndex);
        viewValue = runnerValue;
        updateValueText();
    }


    /**
     * Puts the runner at this value (0 to 1) as it is; the index is the nearest position.
     */
    public void setRunnerValue(float value) {
        // The stored value is not snapped: with 3 positions, 0.3 gives index round(0.6) = 1, but
        // the runner is drawn at 0.3 until the next drag.
        runnerValue = Math.max(0, Math.min(1, value));
        viewValue = runnerValue;
        currentRunnerIndex = convertValueToIndex(runnerValue);
        updateValueText();
    }


    private int convertValueToIndex(double value) {
        // Avoids dividing by numberOfValues - 1 when it is zero.
        if (numberOfValues < 2) return 0;
        value = Math.max(0, Math.min(1, value));
        // Rounds to the nearest position: with 5 positions, 0.6 gives 2.4, so index 2; 0.63 gives
        // 2.52, so index 3.
        return (int) Math.round(value * (numberOfValues - 1));
    }


    private float convertIndexToValue(int index) {
        if (numberOfValues < 2) return 0;
        // The cast forces float division; integer division would give 0 for every index below the
        // last.
        return (float) index / (numberOfValues - 1);
    }


    public int getCurrentRunnerIndex() {
        return currentRunnerIndex;
    }


    public float getRunnerValue() {
        return runnerValue;
    }


    /**
     * The number of positions; indices run from 0 to getMaxIndex() - 1.
     */
    public int getMaxIndex() {
        // Returns the count of positions, not the highest index.
        return numberOfValues;
    }


    public boolean isSegmentsVisible() {
        return segmentsVisible;
    }


    private float getRunnerValueViewX() {
        // Uses viewValue, so the drawn runner follows the finger or the easing, not the snapped
        // value.
        return lineStart.x + viewValue * (lineEnd.x - lineStart.x);
    }


    public float getSegmentX(int index) {
        // Uses the line ends laid out by the last move(), so the segment marks line up with the
        // snapped positions on screen.
        return lineStart.x + convertIndexToValue(index) * (lineEnd.x - lineStart.x);
    }


    public float getRunnerRadius() {
        return runnerRadius;
    }


    private void updateValueText() {
        if (behavior != null) {
            // The behaviour turns the index into display text; SbGraphics, for example, turns 0 to
            // 2 into the localised words for low, medium and high.
            valueText.setString(behavior.getValueString(LanguagesManager.getInstance(), this));
        } else {
            valueText.setString("" + currentRunnerIndex);
        }
        valueText.updateMetrics();
    }


    @Override
    public void move() {
        // The order matters: the line is built from the view rectangle, the runner from the eased
        // viewValue, and the texts are aligned to the line ends.
        updateViewPosition();
        moveViewValue();
        updateLine();
        updateTexts();
    }


    private void moveViewValue() {
        // While a finger is down, applyTouch sets viewValue directly.
        if (touched) return;
        // Snaps the last tiny gap, so the easing stops instead of creeping on forever.
        if (Math.abs(runnerValue - viewValue) < 0.001) {
            viewValue = runnerValue;
            return;
        }
        // Covers 30% of the remaining gap each frame: going from 0 towards 1, it reads 0.3, 0.51,
        // 0.657 and so on.
        viewValue += 0.3f * (runnerValue - viewValue);
    }


    private void updateLine() {
        float lineWidth = viewPosition.width;
        // The line keeps its full width from position while viewPosition grows during the appear
        // animation.
        if (solidWidth) {
            lineWidth = position.width;
        }
        float cx = viewPosition.x + viewPosition.width / 2;
        // The line sits 30% of the height up from the bottom, leaving the space above it for the
        // texts.
        float y = viewPosition.y + 0.3f * viewPosition.height;
        lineStart.set(cx - lineWidth / 2, y);
        lineEnd.set(cx + lineWidth / 2, y);
        runnerPosition.set(getRunnerValueViewX(), y);
    }


    private void updateTexts() {
        float top = viewPosition.y + viewPosition.height;
        title.position.set(lineStart.x, top);
        title.updateBounds();
        // Right-aligned to the line end using the width measured by updateMetrics in
        // updateValueText.
        valueText.position.set(lineEnd.x - valueText.width, top);
        valueText.updateBounds();
    }


    @Override
    public void onAppear() {
        // Clears any hold left over from before, and syncs viewValue so the runner does not ease
        // when the slider appears.
        touched = false;
        viewValue = runnerValue;
        updateValueText();
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // Touches are ignored while the slider is still appearing or disappearing.
        if (appearFactor.get() < 1) return false;
        // The hit area is the view rectangle widened by twice the runner radius and by
        // verticalTouchOffset.
        touched = isTouchInsideRectangle(
                currentTouch.x,
                currentTouch.y,
                viewPosition,
                2 * runnerRadius,
                verticalTouchOffset
        );
        if (touched) {
            // The sound plays only when a touch grabs the slider, not while dragging.
            SoundManager.playSound(SoundManager.button);
            applyTouch();
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        // Drags that did not start on the slider are not consumed, so other elements can take
        // them.
        if (!touched) return false;
        applyTouch();
        return true;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;
        // Applies the release position, then clears touched so the next move() eases viewValue to
        // the snapped runnerValue.
        applyTouch();
        touched = false;
        return true;
    }


    private void applyTouch() {
        float length = lineEnd.x - lineStart.x;
        // Guards against dividing by zero before the first move() has laid out the line.
        if (length <= 0) return;
        // For example, with the line running from 100 to 500, a touch at 350 gives 0.625; with 5
        // positions that is round(2.5) = 3, so runnerValue becomes 0.75.
        float value = (currentTouch.x - lineStart.x) / length;
        value = Math.max(0, Math.min(1, value));
        viewValue = value;

        int index = convertValueToIndex(value);
        // The behaviour is told only when the index changes, so small drags within one position do
        // not repeat the callback.
        if (index == currentRunnerIndex) return;
        currentRunnerIndex = index;
        runnerValue = convertIndexToValue(index);
        updateValueText();
        if (behavior != null) {
            behavior.onValueChanged(this);
        }
    }


    @Override
    public boolean checkToPerformAction() {
        // The slider never queues an action; changes reach the game only through
        // behavior.onValueChanged.
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderSlider;
    }


    @Override
    public String toString() {
        return super.toString() + " " + title.string + ": " + valueText.string;
    }
}
