/*
 * Holds the typed text in value and draws it in a field above two buttons, all laid out as
 * fractions of the panel. Keys arrive through onPcKeyPressed. It edits value at once, or raises
 * readyToConfirm or readyToCancel, and taps raise the same flags in touchDown and touchUp.
 * checkToPerformAction acts on the flags: it closes the keyboard scene and, on a confirm, passes
 * the trimmed text to the reaction. Each move recomputes the rectangles and text positions from
 * the current view rectangle.
 */
package yio.tro.bleentoro.menu.elements.native_keyboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * Text entry panel: a field with the text typed so far, and buttons to confirm or cancel. The
 * letters come as key codes, from the device's own on-screen keyboard (opened while the panel is
 * shown, and again by a tap on the field) or from a PC keyboard. Enter or the ok button hands
 * the text to the reaction and closes the keyboard scene; back, escape or the cancel button just
 * close it.
 */
public class NativeKeyboardElement extends InterfaceElement<NativeKeyboardElement> {

    /**
     * setValue cuts any longer text to this many characters, so letters typed past the limit are
     * dropped.
     */
    public static final int MAX_LENGTH = 60;
    public RectangleYio fieldPosition;
    public RectangleYio okPosition;
    public RectangleYio cancelPosition;
    public RenderableTextYio valueText;
    public RenderableTextYio okText;
    public RenderableTextYio cancelText;
    /**
     * Never null, because setValue turns null into an empty string.
     */
    String value;
    AbstractKbReaction reaction;
    /**
     * Requests raised by keys or taps and consumed in checkToPerformAction.
     */
    boolean readyToConfirm;
    boolean readyToCancel;
    /**
     * Counts frames since the panel appeared, and drives the cursor blink.
     */
    int frameCounter;


    public NativeKeyboardElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        fieldPosition = new RectangleYio();
        okPosition = new RectangleYio();
        cancelPosition = new RectangleYio();
        valueText = new RenderableTextYio();
        valueText.setFont(Fonts.gameFont);
        okText = new RenderableTextYio();
        okText.setFont(Fonts.gameFont);
        cancelText = new RenderableTextYio();
        cancelText.setFont(Fonts.gameFont);
        value = "";
        reaction = null;
        readyToConfirm = false;
        readyToCancel = false;
        frameCounter = 0;
    }


    @Override
    protected NativeKeyboardElement getThis() {
        return this;
    }


    public void setReaction(AbstractKbReaction reaction) {
        this.reaction = reaction;
    }


    public void setValue(String value) {
        if (value == null) value = "";
        // A 70 character string keeps its first 60.
        if (value.length() > MAX_LENGTH) {
            value = value.substring(0, MAX_LENGTH);
        }
        this.value = value;
        valueText.setString(value);
        valueText.updateMetrics();
    }


    public void onPcKeyPressed(int keycode) {
        switch (keycode) {
            // Enter, back, escape and delete are control keys and never reach the character
            // conversion.
            case Input.Keys.ENTER:
                readyToConfirm = true;
                return;
            case Input.Keys.BACK:
            case Input.Keys.ESCAPE:
                readyToCancel = true;
                return;
            case Input.Keys.DEL:
                removeLastCharacter();
                return;
        }

        char c = convertKeycodeToChar(keycode);
        // Zero marks a key that types nothing.
        if (c == 0) return;
        addCharacter(c);
    }


    private void addCharacter(char c) {
        // the keyboard scene starts with a single space, which the first letter replaces
        if (value.equals(" ")) {
            setValue("" + c);
            return;
        }
        setValue(value + c);
    }


    private void removeLastCharacter() {
        // Deleting from an empty text does nothing.
        if (value.length() == 0) return;
        setValue(value.substring(0, value.length() - 1));
    }


    /**
     * Returns 0 for keys that type nothing.
     */
    private char convertKeycodeToChar(int keycode) {
        // The letter range relies on the libGDX key codes for A to Z being consecutive: A plus 2
        // gives 'c', or 'C' with shift held.
        if (keycode >= Input.Keys.A && keycode <= Input.Keys.Z) {
            char c = (char) ('a' + keycode - Input.Keys.A);
            if (isShiftPressed()) c = Character.toUpperCase(c);
            return c;
        }
        // Digits ignore shift, so shift with 1 still types '1'. The top row and the numpad both
        // map by their offset from 0.
        if (keycode >= Input.Keys.NUM_0 && keycode <= Input.Keys.NUM_9) {
            return (char) ('0' + keycode - Input.Keys.NUM_0);
        }
        if (keycode >= Input.Keys.NUMPAD_0 && keycode <= Input.Keys.NUMPAD_9) {
            return (char) ('0' + keycode - Input.Keys.NUMPAD_0);
        }
        switch (keycode) {
            default:
                return 0;
            case Input.Keys.SPACE:
                return ' ';
            case Input.Keys.PERIOD:
                return '.';
            case Input.Keys.COMMA:
                return ',';
            case Input.Keys.MINUS:
                return '-';
            case Input.Keys.PLUS:
                return '+';
            case Input.Keys.EQUALS:
                return '=';
            case Input.Keys.SLASH:
                return '/';
            case Input.Keys.APOSTROPHE:
                return '\'';
            case Input.Keys.SEMICOLON:
                return ';';
            case Input.Keys.AT:
                return '@';
        }
    }


    private boolean isShiftPressed() {
        // Either shift key counts.
        return Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT) || Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT);
    }


    @Override
    public void move() {
        updateViewPosition();
        frameCounter++;
        updateRectangles();
        updateTexts();
    }


    private void updateRectangles() {
        float x = viewPosition.x;
        float y = viewPosition.y;
        float w = viewPosition.width;
        float h = viewPosition.height;
        // The field runs from 50% to 85% of the panel height and the buttons from 10% to 38%. On a
        // 1000 wide panel, cancel spans x 50 to 470 and ok spans x 530 to 950.
        fieldPosition.set(x + 0.05f * w, y + 0.5f * h, 0.9f * w, 0.35f * h);
        cancelPosition.set(x + 0.05f * w, y + 0.1f * h, 0.42f * w, 0.28f * h);
        okPosition.set(x + 0.53f * w, y + 0.1f * h, 0.42f * w, 0.28f * h);
    }


    private void updateTexts() {
        float textOffset = 0.03f * GraphicsYio.width;
        valueText.position.x = fieldPosition.x + textOffset;
        // a long text shows its end, where the typing happens
        float overflow = valueText.width - (fieldPosition.width - 2 * textOffset);
        // The field is 900 wide with a 30 offset, which leaves 840. A text 1000 wide overflows by
        // 160 and is shifted left by that much, so its end sits 30 inside the field's right edge.
        if (overflow > 0) {
            valueText.position.x -= overflow;
        }
        // position.y is the text's top, so adding half its height to the field's middle centres it
        // vertically.
        valueText.position.y = fieldPosition.y + fieldPosition.height / 2 + valueText.height / 2;
        valueText.updateBounds();
        placeCaption(okText, okPosition);
        placeCaption(cancelText, cancelPosition);
    }


    private void placeCaption(RenderableTextYio caption, RectangleYio button) {
        caption.position.x = button.x + button.width / 2 - caption.width / 2;
        caption.position.y = button.y + button.height / 2 + caption.height / 2;
        caption.updateBounds();
    }


    /**
     * The text cursor blinks twice a second.
     */
    public boolean isCursorVisible() {
        // Frames 0 to 14 show the cursor, 15 to 29 hide it, and so on.
        return (frameCounter / 15) % 2 == 0;
    }


    @Override
    public void onAppear() {
        readyToConfirm = false;
        readyToCancel = false;
        frameCounter = 0;
        // The captions are fetched on each appearance, so they follow the current language.
        okText.setString(LanguagesManager.getInstance().getString("ok"));
        okText.updateMetrics();
        cancelText.setString(LanguagesManager.getInstance().getString("cancel"));
        cancelText.updateMetrics();
        // Asks the device to show its keyboard; onDestroy hides it again.
        Gdx.input.setOnscreenKeyboardVisible(true);
    }


    @Override
    public void onDestroy() {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }


    @Override
    public boolean touchDown() {
        // During the appear animation, touches are taken and ignored.
        if (appearFactor.get() < 1) return true;
        if (!isTouchInsideRectangle(currentTouch, viewPosition)) {
            // a tap beside the panel closes it, as in other modal scenes
            readyToCancel = true;
            return true;
        }
        // Every touch inside the panel is taken here; the buttons react on release, in touchUp.
        return true;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        // Only a tap counts. The release itself is never taken, since this method returns false in
        // every case.
        if (!isClicked()) return false;
        if (isTouchInsideRectangle(currentTouch, okPosition)) {
            SoundManager.playSound(SoundManager.button);
            readyToConfirm = true;
        } else if (isTouchInsideRectangle(currentTouch, cancelPosition)) {
            SoundManager.playSound(SoundManager.button);
            readyToCancel = true;
        } else if (isTouchInsideRectangle(currentTouch, fieldPosition)) {
            // A tap on the field opens the device keyboard again, after it has been dismissed.
            Gdx.input.setOnscreenKeyboardVisible(true);
        }
        return false;
    }


    /**
     * The scene is closed first, so that the reaction may open other scenes.
     */
    @Override
    public boolean checkToPerformAction() {
        if (readyToConfirm) {
            readyToConfirm = false;
            Scenes.keyboard.destroy();
            // Spaces at either end are dropped, so '  abc ' reaches the reaction as 'abc'. A text
            // of spaces only, such as the starting single space, closes the scene without calling
            // the reaction.
            String input = value.trim();
            if (reaction != null && input.length() > 0) {
                reaction.onInputFromKeyboardReceived(input);
            }
            return true;
        }
        if (readyToCancel) {
            readyToCancel = false;
            Scenes.keyboard.destroy();
            return true;
        }
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderNativeKeyboard;
    }


    @Override
    public String toString() {
        return super.toString() + " '" + value + "'";
    }
}
