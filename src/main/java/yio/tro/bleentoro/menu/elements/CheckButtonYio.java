/*
 * A menu row that shows a translated name with a check box near its right edge. A touch is claimed
 * only once the element has fully appeared and the touch lands inside its rectangle, widened by
 * touchOffset. A tap then sets readyToPerformAction in touchUp. The next checkToPerformAction call
 * plays the sound, flips the state and runs the reaction. move() must refresh the view rectangle
 * before boxPosition, which is derived from it. onAppear clears both touch flags.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * A row with a name on the left and a box on the right. A tap anywhere in the row flips the box,
 * then runs the reaction, which sees the new state. Put into a parent, the row takes the parent's
 * width.
 */
public class CheckButtonYio extends InterfaceElement<CheckButtonYio> {

    /**
     * Fraction of the screen height; the constructor's setSize(0.9, DEFAULT_HEIGHT) gives 0.9
     * screen widths by 0.06 screen heights.
     */
    public static final double DEFAULT_HEIGHT = 0.06;
    public String name;
    /**
     * Recomputed from viewPosition on every move, so it has no meaning before the first move.
     */
    public RectangleYio boxPosition;
    boolean checked;
    FactorYio checkFactor;
    FactorYio selectionFactor;
    boolean touched;
    /**
     * Set by touchUp or pressArtificially and consumed by checkToPerformAction, so the toggle
     * never runs inside a touch handler.
     */
    boolean readyToPerformAction;


    public CheckButtonYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        name = "";
        boxPosition = new RectangleYio();
        checked = false;
        checkFactor = new FactorYio();
        selectionFactor = new FactorYio();
        touched = false;
        readyToPerformAction = false;
        setSize(0.9, DEFAULT_HEIGHT);
    }


    @Override
    protected CheckButtonYio getThis() {
        return this;
    }


    @Override
    public CheckButtonYio setParent(InterfaceElement parent) {
        // super.setParent moves this row to the parent's corner; the row then takes the parent's
        // width and keeps its own height. A null parent leaves the size as it was.
        super.setParent(parent);
        if (parent != null) {
            applySize(parent.getPosition().width, position.height);
        }
        return this;
    }


    /**
     * Height is in screen heights and the width is kept; for example, 0.08 on a 1000-pixel-high
     * screen gives 80 pixels.
     */
    public CheckButtonYio setHeight(double height) {
        applySize(position.width, height * GraphicsYio.height);
        return this;
    }


    public CheckButtonYio setName(String key) {
        name = LanguagesManager.getInstance().getString(key);
        return this;
    }


    public CheckButtonYio setChecked(boolean checked) {
        this.checked = checked;
        // The factor's values are set directly before the movement starts, unlike toggle(), which
        // starts the movement from wherever the factor is.
        if (checked) {
            checkFactor.setValues(1, 0);
            checkFactor.appear(3, 2);
        } else {
            checkFactor.setValues(0, 0);
            checkFactor.destroy(1, 2);
        }
        return this;
    }


    public boolean isChecked() {
        return checked;
    }


    private void toggle() {
        checked = !checked;
        if (checked) {
            checkFactor.appear(3, 2);
        } else {
            checkFactor.destroy(1, 2);
        }
    }


    @Override
    public void move() {
        updateViewPosition();
        // The box is derived from viewPosition, so it must come after updateViewPosition.
        updateBoxPosition();
        checkFactor.move();
        selectionFactor.move();
    }


    private void updateBoxPosition() {
        // Example: a view at x 50, y 100, 900 wide and 60 high on a 1000-pixel-wide screen gives
        // side 30, box x 50+900-30-50 = 870 and box y 100+15 = 115.
        float side = 0.5f * viewPosition.height;
        boxPosition.width = side;
        boxPosition.height = side;
        boxPosition.x = viewPosition.x + viewPosition.width - side - getSideOffset();
        boxPosition.y = viewPosition.y + (viewPosition.height - side) / 2;
    }


    public float getSideOffset() {
        return 0.05f * GraphicsYio.width;
    }


    public FactorYio getCheckFactor() {
        return checkFactor;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    @Override
    public void onAppear() {
        // Dropping the flags here discards a tap left pending from an earlier showing.
        touched = false;
        readyToPerformAction = false;
    }


    @Override
    public void onDestroy() {
        // Only touched is cleared, so a tap already waiting in readyToPerformAction still acts.
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // An element whose appear factor is still below 1 ignores touches.
        if (appearFactor.get() < 1) return false;
        touched = isTouchInsideRectangle();
        if (touched) {
            selectionFactor.setValues(1, 0);
            selectionFactor.destroy(1, 1);
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        return touched;
    }


    @Override
    public boolean touchUp() {
        // A touch that began inside is consumed even when it was a drag or a long hold rather than
        // a tap.
        if (!touched) return false;
        touched = false;
        if (isClicked()) {
            readyToPerformAction = true;
        }
        return true;
    }


    @Override
    public boolean checkToPerformAction() {
        if (!readyToPerformAction) return false;
        readyToPerformAction = false;
        playPressSound();
        // The toggle comes before performReaction so the reaction reads the new state through
        // isChecked.
        toggle();
        performReaction();
        return true;
    }


    @Override
    public void pressArtificially() {
        // Unlike the base version, this only sets the flag; the sound, the toggle and the reaction
        // follow on the next checkToPerformAction.
        readyToPerformAction = true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderCheckButton;
    }


    @Override
    public String toString() {
        // The result looks like "[CheckButtonYio 'key' #3] Music: on".
        return super.toString() + " " + name + ": " + (checked ? "on" : "off");
    }
}
