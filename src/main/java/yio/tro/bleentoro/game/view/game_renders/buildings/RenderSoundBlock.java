/*
 * Draws a sound block with one of two atlas texture sets, picked on every frame from the block's
 * highlighted flag. The roof layer is left empty, and there is nothing to dispose.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.SoundBlock;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderSoundBlock extends GameRenderBuilding {

    private SoundBlock soundBlock;
    private Storage3xTexture highlightedTexture;
    private Storage3xTexture main;

    @Override
    public void renderMain(Building building) {
        soundBlock = (SoundBlock) building;

        // A highlighted block switches to the sound_block_on set, and any other block uses the
        // plain set. Both sets go through the same renderBuilding call, so only the image changes,
        // not the placement.
        if (soundBlock.isHighlighted()) {
            renderBuilding(soundBlock, highlightedTexture);
        } else {
            renderBuilding(soundBlock, main);
        }
    }

    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(super.atlasLoader, "sound_block.png");
        highlightedTexture = new Storage3xTexture(super.atlasLoader, "sound_block_on.png");
    }

    @Override
    protected void disposeTextures() {

    }

    @Override
    public void renderRoof(Building building) {

    }
}
