/*
 * Builds a sample CmdItem for every entry in MineralType.allTypes, sizes and measures it like a
 * live item, and renders it through CmdRenderer to obtain its texture region. The dialog's list
 * items then fetch regions by mineral type, so prepare() must run after the dialog has a size and
 * before updateItemTextures.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;

public class CmdTextureManager {

    ChooseMineralDialog chooseMineralDialog;
    ArrayList<CmdItem> sampleItems;


    public CmdTextureManager(ChooseMineralDialog chooseMineralDialog) {
        this.chooseMineralDialog = chooseMineralDialog;
        sampleItems = new ArrayList<>();
    }


    public void prepare() {
        // Old buffers are freed before re-rendering, which leaves regions from an earlier prepare
        // pointing at disposed textures until updateItemTextures runs again.
        chooseMineralDialog.cmdRenderer.disposeBuffers();
        sampleItems.clear();
        // create all items
        for (int i=0; i<MineralType.allTypes.length; i++) {
            CmdItem item = new CmdItem(chooseMineralDialog);
            item.setMineralType(MineralType.allTypes[i]);
            sampleItems.add(item);
        }

        // init them
        for (CmdItem item : sampleItems) {
            // Uses the same 0.97 times item height as updateMetrics, so sample strips match the
            // live items' layout.
            item.setSize(chooseMineralDialog.getPosition().width, 0.97f * chooseMineralDialog.itemHeight);
            item.updateNameMetrics();
        }

        // render all items
        for (CmdItem item : sampleItems) {
            item.renderTexture();
        }
    }


    /**
     * Linear search by type; it returns null for a type with no sample, so that item gets no
     * texture.
     */
    public TextureRegion getTexture(int mineralType) {
        for (CmdItem item : sampleItems) {
            if (item.mineralType == mineralType) return item.getTextureRegion();
        }
        return null;
    }
}
