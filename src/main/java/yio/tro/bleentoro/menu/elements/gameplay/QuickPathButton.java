/*
 * A button without shadow or border whose icon follows the path type currently chosen in the
 * add-path touch mode. loadTextures has to run before the icons appear, since getTextureRegion
 * only picks among the four regions it loads. The setter overrides only narrow the return type, so
 * chained builder calls keep returning QuickPathButton.
 */
package yio.tro.bleentoro.menu.elements.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class QuickPathButton extends ButtonYio {

    TextureRegion beltTexture;
    TextureRegion railwayTexture;
    TextureRegion pipeTexture;
    TextureRegion wireTexture;


    public QuickPathButton(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        setShadow(false);
        setBorder(false);
        setDebugName("quick_path");
    }


    /**
     * Returns this so it can be chained with the other setters; until it runs, getTextureRegion
     * returns null for every path type.
     */
    public QuickPathButton loadTextures() {
        beltTexture = loadIcon("quick_arrow");
        railwayTexture = loadIcon("quick_railway");
        pipeTexture = loadIcon("quick_pipe");
        wireTexture = loadIcon("quick_wire");

        return this;
    }


    private TextureRegion loadIcon(String iconName) {
        // The resource path is built as game/build_overlay/<name>.png.
        return GraphicsYio.loadTextureRegion("game/build_overlay/" + iconName + ".png", true);
    }


    @Override
    public TextureRegion getTextureRegion() {
        // The path type is read each time the texture is requested, so the icon changes as soon as
        // the mode's type changes. Types 0 to 3 map to belt, railway, pipe and wire; for example,
        // type 2 gives pipeTexture, and any other value falls through to null.
        switch (TouchMode.tmAddPath.pathType) {
            case 0:
                return beltTexture;
            case 1:
                return railwayTexture;
            case 2:
                return pipeTexture;
            case 3:
                return wireTexture;
        }
        return null;
    }


    @Override
    public void onAppear() {
        super.onAppear();
    }


    /**
     * The cast succeeds only when the ButtonYio setter returns this same instance.
     */
    @Override
    public QuickPathButton setSize(double size) {
        return (QuickPathButton) super.setSize(size);
    }


    @Override
    public QuickPathButton setTouchOffset(double touchOffset) {
        return (QuickPathButton) super.setTouchOffset(touchOffset);
    }


    @Override
    public QuickPathButton setAnimation(AnimationYio animation) {
        return (QuickPathButton) super.setAnimation(animation);
    }


    @Override
    public QuickPathButton setPosition(double x, double y) {
        return (QuickPathButton) super.setPosition(x, y);
    }


    @Override
    public QuickPathButton setReaction(Reaction reaction) {
        return (QuickPathButton) super.setReaction(reaction);
    }


    @Override
    protected QuickPathButton getThis() {
        return this;
    }
}
