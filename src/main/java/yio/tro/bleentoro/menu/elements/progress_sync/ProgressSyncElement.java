/*
 * A menu element for moving campaign progress by a numeric code: when it appears it shows the code
 * encoded from current progress, and a ten-key keypad lets the player type another code. Touches
 * are claimed only when they start inside the element. touchDown highlights the key under the
 * finger, and touchUp passes a clicked key to the PseDisplay, which collects the digits and
 * applies the code. The touched flag is shared with each PseButton, which pauses its selection
 * animation while the flag is set. initButtons must run before initDisplay, because the display
 * width comes from the key spacing set while keys are added.
 */
package yio.tro.bleentoro.menu.elements.progress_sync;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.campaign.ProgressSyncEncoder;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class ProgressSyncElement extends InterfaceElement<ProgressSyncElement> {


    public ArrayList<PseButton> buttons;
    public PseDisplay display;
    public RenderableTextYio title;
    /**
     * Key spacing and each key's diameter; addButton sets it, and it stays zero until initButtons
     * runs.
     */
    private float delta;
    /**
     * True from a touchDown inside the element until touchUp; PseButton reads it to hold its
     * selection highlight.
     */
    boolean touched;


    public ProgressSyncElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        buttons = new ArrayList<>();
        display = new PseDisplay(this);
        initTitle();
    }


    private void initTitle() {
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        title.setString(LanguagesManager.getInstance().getString("transfer_progress"));
        title.updateMetrics();
    }


    public ProgressSyncElement initDisplay() {
        // Three key spacings wide, matching the keypad's three columns; this uses delta, so the
        // width is 0 if called before initButtons.
        display.position.width = delta * 3;
        display.position.height = position.width * 0.25f;
        return this;
    }


    void addButton(int dx, int dy, String title) {
        float cx = position.width / 2;
        float cy = position.height * 0.43f;
        // Recomputed on every call with the same result each time; the smaller bound keeps the
        // four-row grid inside the element, e.g. width 1 and height 2 give min(0.28, 0.3) = 0.28.
        delta = Math.min(position.width * 0.28f, position.height * 0.15f);
        PseButton button = new PseButton(this);
        button.position.setRadius(delta / 2);
        // Offsets are relative to the element's view corner and are added in PseButton.applyDelta;
        // a dy of 1 places a key one spacing above cy.
        button.delta.x = cx + dx * delta;
        button.delta.y = cy + dy * delta;
        button.setTitle(title);
        buttons.add(button);
    }


    /**
     * Lays out a phone-style keypad with rows 1-3, 4-6 and 7-9 from top to bottom and 0 below the
     * middle column; clearing first stops repeated calls from duplicating keys.
     */
    public ProgressSyncElement initButtons() {
        buttons.clear();
        addButton(-1, 1, "1");
        addButton(0, 1, "2");
        addButton(1, 1, "3");
        addButton(-1, 0, "4");
        addButton(0, 0, "5");
        addButton(1, 0, "6");
        addButton(-1, -1, "7");
        addButton(0, -1, "8");
        addButton(1, -1, "9");
        addButton(0, -2, "0");
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();

        moveButtons();
        display.move();
        moveTitle();
    }


    private void moveTitle() {
        title.position.x = viewPosition.x + GraphicsYio.width * 0.03f;
        title.position.y = viewPosition.y + viewPosition.height - GraphicsYio.height * 0.02f;
        title.updateBounds();
    }


    private void moveButtons() {
        for (PseButton button : buttons) {
            button.move();
        }
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public void onAppear() {
        display.clear();
        touched = false;

        // The clear above empties the display text, then this replaces it with the player's own
        // code, which stays until the first digit is typed.
        int code = ProgressSyncEncoder.getInstance().encode();
        display.setTitle(code + "");
    }


    @Override
    public boolean touchDown() {
        // Returning false for touches outside the element leaves them to other elements.
        touched = viewPosition.isPointInside(currentTouch);
        if (touched) {
            checkToSelect();
            return true;
        }
        return false;
    }


    private void checkToSelect() {
        PseButton button = getCurrentlyTouchedButton();
        if (button != null) {
            SoundManager.playSound(SoundManager.button);
            button.selectionEngineYio.select();
        }
    }


    private PseButton getCurrentlyTouchedButton() {
        for (PseButton button : buttons) {
            if (!button.isTouchedBy(currentTouch)) continue;

            return button;
        }

        return null;
    }


    @Override
    public boolean touchDrag() {
        if (!touched) return false;


        return true;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;


        // Only when the base class's isClicked holds is a key sent to the display.
        if (isClicked()) {
            onClick();
        }

        // Resetting here lets the keys' selection animations resume.
        touched = false;
        return true;
    }


    private void onClick() {
        // Looks up the key under the release point, which may differ from the key highlighted on
        // touchDown.
        PseButton button = getCurrentlyTouchedButton();
        if (button != null) {
            display.onButtonPressed(button);
        }
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderProgressSyncElement;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected ProgressSyncElement getThis() {
        return this;
    }
}
