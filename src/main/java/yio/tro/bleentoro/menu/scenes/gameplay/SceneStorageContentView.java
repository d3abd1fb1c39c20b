/*
 * Builds a single storage content view in initialize, sized 0.1 by 0.1 with no animation, and
 * exposes it through the public contentView field.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.storage_content.StorageContentView;

public class SceneStorageContentView extends GameplaySceneYio {

    public StorageContentView contentView;


    @Override
    protected void initialize() {
        contentView = uiFactory.getStorageContentView()
                .setSize(0.1, 0.1)
                .setAppearParameters(3, 1)
                .setAnimation(AnimationYio.none);
    }
}
