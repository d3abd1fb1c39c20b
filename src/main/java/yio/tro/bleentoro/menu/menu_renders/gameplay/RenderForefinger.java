/*
 * Only the third layer draws, so the finger lands after the second-layer drawing of the elements.
 * It skips when alpha is zero or less, draws under the element alpha and then resets the batch to
 * opaque.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.forefinger.ForefingerElement;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Draws the tutorial finger with its tip (the top of the picture) at the pointer position.
 */
public class RenderForefinger extends RenderInterfaceElement {

    private ForefingerElement forefinger;
    private TextureRegion forefingerTexture;


    @Override
    public void loadTextures() {
        forefingerTexture = GraphicsYio.loadTextureRegion("game/forefinger/forefinger.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        forefinger = (ForefingerElement) element;
        float alpha = forefinger.getAlpha();
        if (alpha <= 0) return;

        GraphicsYio.setBatchAlpha(batch, alpha);
        // The centre sits half the size below the pointer, with half the size as the extent, so
        // the top of the picture meets the pointer. A pointer y of 500 and a size of 100 give a
        // centre of 450 and a top edge at 500.
        GraphicsYio.drawFromCenter(
                batch,
                forefingerTexture,
                forefinger.pointerPosition.x,
                forefinger.pointerPosition.y - forefinger.size / 2,
                forefinger.size / 2
        );
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
