/*
 * Draws a demo animation in the third layer only. First a black blackout covers the element's view
 * rectangle at up to half strength. Then each demo object is drawn as a rotated texture, faded by
 * its own appear factor. The numeric viewType of each object picks its texture.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.tfr_demo.TfrDemoElement;
import yio.tro.bleentoro.menu.elements.tfr_demo.TfrObject;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderTfrDemoElement extends RenderInterfaceElement{

    private TextureRegion forefinger;
    private TfrDemoElement tfrDemoElement;
    private TextureRegion building;
    private TextureRegion mirrorForefinger;


    @Override
    public void loadTextures() {
        forefinger = GraphicsYio.loadTextureRegion("game/forefinger/forefinger.png", true);
        building = GraphicsYio.loadTextureRegion("game/rotate/tfr_demo_building.png", true);
        mirrorForefinger = GraphicsYio.loadTextureRegion("game/rotate/mirrored_forefinger.png", true);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        tfrDemoElement = (TfrDemoElement) element;

        // The blackout is drawn first so the objects are drawn over it.
        renderBlackout();
        renderObjects();
    }


    private void renderObjects() {
        for (TfrObject tfrObject : tfrDemoElement.tfrObjects) {
            // Each object's alpha comes only from its own appear factor, not from the element's
            // factor; the alpha is reset to 1 after the loop.
            GraphicsYio.setBatchAlpha(batch, tfrObject.appearFactor.get());
            GraphicsYio.drawFromCenterRotated(batch, getObjectTexture(tfrObject), tfrObject.viewPosition.x, tfrObject.viewPosition.y, tfrObject.viewRadius, tfrObject.viewAngle);
        }
        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private TextureRegion getObjectTexture(TfrObject tfrObject) {
        // viewType 1 selects the building and 2 the mirrored forefinger; 0 and any other value go
        // to the forefinger.
        switch (tfrObject.viewType) {
            default:
            case 0:
                return forefinger;
            case 1:
                return building;
            case 2:
                return mirrorForefinger;
        }
    }


    private void renderBlackout() {
        // Blackout alpha is half the element factor, so factor 1 gives 0.5 and factor 0.4 gives
        // 0.2.
        GraphicsYio.setBatchAlpha(batch, 0.5 * tfrDemoElement.getFactor().get());
        GraphicsYio.drawByRectangle(batch, blackPixel, tfrDemoElement.getViewPosition());
        GraphicsYio.setBatchAlpha(batch, 1);
    }
}
