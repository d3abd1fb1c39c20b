/*
 * Shows one localized message in a full-width strip at the top of the screen. setMessage looks the
 * text up by key, measures it and sets a deadline DURATION milliseconds ahead. Each move
 * re-centres the text in viewPosition and calls destroy once the deadline has passed. onAppear
 * sets the deadline as well, so every appearance starts a full countdown. No touch handler claims
 * a touch.
 */
package yio.tro.bleentoro.menu.elements;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

/**
 * A short message in a strip at the top of the screen that goes away by itself after DURATION
 * milliseconds. A new message restarts the time. Taps pass through it.
 */
public class NotificationElement extends InterfaceElement<NotificationElement> {

    public static final long DURATION = 2000;
    /**
     * Height as a fraction of the screen, passed to setSize with a full width of 1.
     */
    public static final double HEIGHT = 0.06;
    public RenderableTextYio text;
    /**
     * Absolute time from System.currentTimeMillis after which checkToHide destroys the element.
     */
    long hideTime;


    public NotificationElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        text = new RenderableTextYio();
        text.setFont(Fonts.gameFont);
        hideTime = 0;
        setSize(1, HEIGHT);
        alignTop();
        setAnimation(AnimationYio.up);
    }


    @Override
    protected NotificationElement getThis() {
        return this;
    }


    public void setMessage(String message) {
        // The argument is a LanguagesManager key; the translated string is what gets shown.
        text.setString(LanguagesManager.getInstance().getString(message));
        text.updateMetrics();
        // Each call moves the deadline, so a new message set at t = 5000 while another is shown
        // stays until 7000, whatever the old deadline was.
        hideTime = System.currentTimeMillis() + DURATION;
    }


    @Override
    public void move() {
        updateViewPosition();
        text.position.x = viewPosition.x + viewPosition.width / 2 - text.width / 2;
        text.position.y = viewPosition.y + viewPosition.height / 2 + text.height / 2;
        text.updateBounds();
        checkToHide();
    }


    private void checkToHide() {
        // Once destroy has started, this returns early, so destroy is not called again on every
        // frame that follows.
        if (appearFactor.isInDestroyState()) return;
        if (System.currentTimeMillis() < hideTime) return;
        destroy();
    }


    @Override
    public void onAppear() {
        // This prevents a hideTime left over from an earlier showing from hiding the strip as soon
        // as it appears.
        hideTime = System.currentTimeMillis() + DURATION;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderNotificationElement;
    }


    @Override
    public String toString() {
        // Adds the current message to the element's description.
        return super.toString() + " " + text.string;
    }
}
