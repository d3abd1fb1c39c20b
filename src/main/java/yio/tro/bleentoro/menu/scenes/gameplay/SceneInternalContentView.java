/*
 * Creates a small storage content view, 0.1 by 0.1, with no animation, and keeps it in a public
 * field for other code to position and fill.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.InternalContentView;

public class SceneInternalContentView extends ModalSceneYio{

    public InternalContentView contentView;


    @Override
    protected void initialize() {
        contentView = uiFactory.getStorageContentView()
                .setSize(0.1, 0.1)
                .setAppearParameters(3, 1)
                .setAnimation(AnimationYio.none);
    }
}
