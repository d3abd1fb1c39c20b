/*
 * A round icon button driven by the same tap cycle as the other buttons. touchDown claims a touch
 * that falls inside the circle, once the element has fully appeared, and starts the selection
 * highlight. touchUp marks a tap as ready. checkToPerformAction then plays the press sound and
 * runs the reaction. pressArtificially goes through the same deferred path.
 */
package yio.tro.bleentoro.menu.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Round icon button. It is touched inside its circle (widened by the touch offset) and runs its
 * reaction on the frame after a tap.
 */
public class CircleButtonYio extends InterfaceElement<CircleButtonYio> {

    /**
     * Stays null until loadTexture is called; texturePath is kept only for toString.
     */
    TextureRegion textureRegion;
    String texturePath;
    FactorYio selectionFactor;
    boolean touched;
    boolean readyToPerformAction;


    public CircleButtonYio(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        textureRegion = null;
        texturePath = null;
        selectionFactor = new FactorYio();
        touched = false;
        readyToPerformAction = false;
    }


    @Override
    protected CircleButtonYio getThis() {
        return this;
    }


    @Override
    public void move() {
        updateViewPosition();
        selectionFactor.move();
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


    public CircleButtonYio loadTexture(String path) {
        textureRegion = GraphicsYio.loadTextureRegion(path, true);
        texturePath = path;
        return this;
    }


    public TextureRegion getTextureRegion() {
        return textureRegion;
    }


    public FactorYio getSelectionFactor() {
        return selectionFactor;
    }


    private boolean isInsideCircle() {
        // The radius comes from the width alone. Example: a view at x 100, y 200, 80 wide and 80
        // high is centred at (140, 240) with radius 40; with a touchOffset of 10, touches up to 50
        // pixels from the centre count.
        float radius = viewPosition.width / 2;
        float cx = viewPosition.x + radius;
        float cy = viewPosition.y + viewPosition.height / 2;
        return currentTouch.distanceTo(cx, cy) <= radius + touchOffset;
    }


    private void select() {
        // The factor is set to 1 and its destroy movement starts. Both real touches and artificial
        // presses use this.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 1);
    }


    @Override
    public boolean touchDown() {
        if (appearFactor.get() < 1) return false;
        touched = isInsideCircle();
        if (touched) {
            select();
        }
        return touched;
    }


    @Override
    public boolean touchDrag() {
        return touched;
    }


    @Override
    public boolean touchUp() {
        // A touch that began inside is consumed even when it was not a tap.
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
        performReaction();
        return true;
    }


    @Override
    public void pressArtificially() {
        // The highlight shows at once, but the sound and reaction wait for checkToPerformAction,
        // unlike the base version, which reacts immediately.
        select();
        readyToPerformAction = true;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderCircleButton;
    }


    @Override
    public String toString() {
        if (texturePath == null) return super.toString();
        return super.toString() + " " + texturePath;
    }
}
