/*
 * Rectangular menu element that shows a texture or wrapped lines of text. Text set through
 * renderText or renderFixedAmountOfLines is looked up as a language key and laid out at once by
 * the shared ButtonRenderer into visualLines, textOffset and lineHeight. A touch that starts
 * inside claims the drag and release that follow. A release judged a click only sets a flag; the
 * controller's checkToPerformAction on its next move then plays the sound and runs the reaction. A
 * selection factor set to full and then fading gives the highlight, and a texture loaded from a
 * file is disposed and reloaded with the app's pause and resume.
 */
package yio.tro.bleentoro.menu.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.ButtonRenderer;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Rectangular button or label. It shows either a texture or lines of text on a coloured
 * background. A tap highlights it and runs its reaction on the next frame.
 */
public class ButtonYio extends InterfaceElement<ButtonYio> {

    public ArrayList<String> text;
    /**
     * The wrapped lines that are actually drawn; ButtonRenderer fills them, not the text setters.
     */
    public ArrayList<String> visualLines;
    public BackgroundYio background;
    /**
     * Written by ButtonRenderer on each layout, as the gap between the side and the text.
     */
    public float textOffset;
    public float lineHeight;
    // 0 means as many lines as the text has
    int fixedLinesNumber;
    TextureRegion textureRegion;
    /**
     * Non-null only when the texture came from loadTexture; it decides whether pause and resume
     * dispose and reload the texture.
     */
    String texturePath;
    TextureRegion selectionTexture;
    /**
     * Highlight strength: 1 right after a press, then fading towards 0.
     */
    FactorYio selectionFactor;
    boolean lockSelection;
    boolean border;
    boolean shadow;
    boolean forcedShadow;
    boolean renderable;
    boolean ignoreResumePause;
    /**
     * True from a touch down inside the button until the matching touch up; it keeps the drags and
     * the release for this button.
     */
    boolean touched;
    /**
     * Set by a click, then consumed by checkToPerformAction on the controller's next move.
     */
    boolean readyToPerformAction;
    String debugName;


    public ButtonYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        text = new ArrayList<>();
        visualLines = new ArrayList<>();
        background = BackgroundYio.white;
        textOffset = 0;
        lineHeight = 0;
        fixedLinesNumber = 0;
        textureRegion = null;
        texturePath = null;
        selectionTexture = null;
        selectionFactor = new FactorYio();
        lockSelection = false;
        border = true;
        shadow = true;
        forcedShadow = false;
        renderable = true;
        ignoreResumePause = false;
        touched = false;
        readyToPerformAction = false;
        debugName = null;
    }


    @Override
    protected ButtonYio getThis() {
        return this;
    }


    @Override
    public void move() {
        // The factor stays frozen while lockSelection is set, so a pressed button can stay lit.
        updateViewPosition();
        if (!lockSelection) {
            selectionFactor.move();
        }
    }


    @Override
    public void onAppear() {
        touched = false;
        readyToPerformAction = false;
    }


    @Override
    public void onDestroy() {
        touched = false;
    }


    @Override
    public boolean touchDown() {
        // A button still appearing ignores touches.
        if (appearFactor.get() < 1) return false;
        touched = isTouchInsideRectangle();
        // a label without a reaction takes the touch but does not light up
        if (touched && reaction != null) {
            select();
        }
        // A touch outside returns false, so the controller offers it to the next element down.
        return touched;
    }


    @Override
    public boolean touchDrag() {
        // Drags are claimed only for a touch that began on this button.
        return touched;
    }


    @Override
    public boolean touchUp() {
        if (!touched) return false;
        // Cleared before the click check, so a later release that did not start here is ignored.
        touched = false;
        // The reaction is not run here but deferred to checkToPerformAction; a release that is not
        // a click still returns true because the touch began here.
        if (isClicked()) {
            readyToPerformAction = true;
        }
        return true;
    }


    private void select() {
        resetSelectionFactorToTop();
    }


    @Override
    public boolean checkToPerformAction() {
        if (!readyToPerformAction) return false;
        // Cleared first, so one click fires the action only once.
        readyToPerformAction = false;
        // a label without a reaction is silent too
        if (reaction != null) playPressSound();
        performReaction();
        // True makes the controller stop looking at other elements this frame.
        return true;
    }


    @Override
    public void pressArtificially() {
        select();
        // Takes the same path as a real tap: lit now, reaction on the next move.
        readyToPerformAction = true;
    }


    /**
     * Highlight at full strength, fading from there unless the selection is locked.
     */
    public void resetSelectionFactorToTop() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
    }


    public ButtonYio setLockSelection(boolean lockSelection) {
        this.lockSelection = lockSelection;
        return this;
    }


    public ButtonYio renderText(String key) {
        text = SceneYio.convertStringToArray(LanguagesManager.getInstance().getString(key));
        // A plain renderText drops any fixed line count left from an earlier call.
        fixedLinesNumber = 0;
        render();
        return this;
    }


    public ButtonYio renderText(String key, BackgroundYio background) {
        this.background = background;
        return renderText(key);
    }


    /**
     * The text is laid out as exactly linesNumber lines, padded with empty ones.
     */
    public ButtonYio renderText(String key, int linesNumber) {
        return renderFixedAmountOfLines(key, linesNumber);
    }


    public ButtonYio renderText(ArrayList<String> lines) {
        // The list is copied, so later changes to the caller's list do not change the button.
        text = new ArrayList<>(lines);
        fixedLinesNumber = 0;
        render();
        return this;
    }


    /**
     * Takes a language key or a text: a text that is no key comes back as it is.
     */
    public ButtonYio renderFixedAmountOfLines(String string, int linesNumber) {
        text = SceneYio.convertStringToArray(LanguagesManager.getInstance().getString(string));
        fixedLinesNumber = linesNumber;
        render();
        return this;
    }


    /**
     * Clears both lists without a new layout; call render after adding lines with addTextLine.
     */
    public ButtonYio cleatText() {
        text.clear();
        visualLines.clear();
        return this;
    }


    public ButtonYio addTextLine(String line) {
        text.add(line);
        return this;
    }


    /**
     * Lays the current text out again; needed after the text lines are changed by hand.
     */
    public void render() {
        ButtonRenderer.getInstance().renderButton(this);
    }


    public ButtonYio loadTexture(String path) {
        textureRegion = GraphicsYio.loadTextureRegion(path, true);
        texturePath = path;
        // icons are drawn plain unless asked otherwise
        border = false;
        shadow = false;
        return this;
    }


    public ButtonYio setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
        // A region set this way has no path, so pause and resume leave it alone.
        texturePath = null;
        return this;
    }


    public TextureRegion getTextureRegion() {
        return textureRegion;
    }


    public ButtonYio setSelectionTexture(TextureRegion selectionTexture) {
        this.selectionTexture = selectionTexture;
        return this;
    }


    public TextureRegion getSelectionTexture() {
        return selectionTexture;
    }


    public ButtonYio setBorder(boolean border) {
        this.border = border;
        return this;
    }


    public ButtonYio setShadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }


    /**
     * A forced shadow is drawn whatever the button shows.
     */
    public ButtonYio setForcedShadow(boolean forcedShadow) {
        this.forcedShadow = forcedShadow;
        return this;
    }


    public ButtonYio setRenderable(boolean renderable) {
        this.renderable = renderable;
        return this;
    }


    /**
     * Such a button keeps its texture region when the app is paused and resumed: its region is
     * set from outside and has no file to be loaded again from.
     */
    public ButtonYio setIgnoreResumePause(boolean ignoreResumePause) {
        this.ignoreResumePause = ignoreResumePause;
        return this;
    }


    public ButtonYio setDebugName(String debugName) {
        this.debugName = debugName;
        return this;
    }


    public void onAppPause() {
        if (ignoreResumePause) return;
        if (texturePath == null) return;
        // Only the texture is freed; the region keeps pointing at it until onAppResume replaces
        // it.
        textureRegion.getTexture().dispose();
    }


    public void onAppResume() {
        if (ignoreResumePause) return;
        if (texturePath == null) return;
        textureRegion = GraphicsYio.loadTextureRegion(texturePath, true);
    }


    @Override
    public ButtonYio clone(InterfaceElement src) {
        super.clone(src);
        // From a source that is not a button, only the base fields are copied.
        if (!(src instanceof ButtonYio)) return this;
        ButtonYio buttonYio = (ButtonYio) src;
        text = new ArrayList<>(buttonYio.text);
        visualLines = new ArrayList<>(buttonYio.visualLines);
        background = buttonYio.background;
        textOffset = buttonYio.textOffset;
        lineHeight = buttonYio.lineHeight;
        fixedLinesNumber = buttonYio.fixedLinesNumber;
        // The region is shared, not copied, so both buttons draw the same texture.
        textureRegion = buttonYio.textureRegion;
        texturePath = buttonYio.texturePath;
        selectionTexture = buttonYio.selectionTexture;
        border = buttonYio.border;
        shadow = buttonYio.shadow;
        forcedShadow = buttonYio.forcedShadow;
        renderable = buttonYio.renderable;
        ignoreResumePause = buttonYio.ignoreResumePause;
        // Touch state, the selection factor, lockSelection and debugName stay the clone's own.
        reaction = buttonYio.reaction;
        return this;
    }


    public boolean hasText() {
        return visualLines.size() > 0;
    }


    public boolean isRenderable() {
        return renderable;
    }


    public boolean hasBorder() {
        return border;
    }


    public boolean needsShadow() {
        if (forcedShadow) return true;
        // A text button with no region gets a shadow; a loaded icon has a region and gets none
        // unless forced.
        return shadow && getTextureRegion() == null && hasText();
    }


    public int getFixedLinesNumber() {
        return fixedLinesNumber;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        // Every button is drawn by the one shared button render system.
        return MenuRenders.renderButton;
    }


    @Override
    public String toString() {
        String name = super.toString();
        // Adds the debug name, texture path and text lines when present, which helps tell buttons
        // apart in the console listing.
        if (debugName != null) name += " (" + debugName + ")";
        if (texturePath != null) name += " " + texturePath;
        if (text.size() > 0) name += " " + text;
        return name;
    }
}
