/*
 * Panel item showing a mineral texture chosen by its type, sized at a tenth of the screen width
 * and drawn without a caption.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SpItemMineral extends AbstractSpItem {

    int mineralType;


    public SpItemMineral(ScrollablePanel scrollablePanel) {
        super(scrollablePanel);

        // Stays -1 until setMineralType is called.
        mineralType = -1;
    }


    @Override
    public TextureRegion getTextureRegion() {
        return GameRendersList.getInstance().renderMinerals.getMineralTexture(mineralType, 2);
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    public int getMineralType() {
        return mineralType;
    }


    @Override
    protected float getInitialSize() {
        return 0.1f * GraphicsYio.width;
    }


    @Override
    public boolean hasText() {
        return false;
    }
}
