/*
 * Holds one TextureRegion for its render to draw. setTextureRegion swaps the picture, move only
 * refreshes the view position, and none of the touch handlers claims a touch or performs an
 * action.
 */
package yio.tro.bleentoro.menu.elements;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;

/**
 * Debug view that shows one picture, such as the small screenshot made for a save slot icon.
 */
public class SaveImageTestElement extends InterfaceElement<SaveImageTestElement> {

    /**
     * Stays null until setTextureRegion is called.
     */
    public TextureRegion textureRegion;


    public SaveImageTestElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        textureRegion = null;
    }


    @Override
    protected SaveImageTestElement getThis() {
        return this;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    @Override
    public void move() {
        // No layout of its own is needed; the render works from viewPosition.
        updateViewPosition();
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        // Every touch handler returns false, so the element never claims a touch.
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
        return MenuRenders.renderSaveImageTestElement;
    }
}
