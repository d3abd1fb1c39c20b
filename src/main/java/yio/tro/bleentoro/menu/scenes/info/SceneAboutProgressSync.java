/*
 * Info screen for the "topic_progress_sync" text, whose back button returns to the progress sync
 * scene rather than to the main menu.
 */
package yio.tro.bleentoro.menu.scenes.info;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneAboutProgressSync extends AbstractInfoScene{

    @Override
    protected void initialize() {
        createInfoMenu("topic_progress_sync", new Reaction() {
            @Override
            protected void reaction() {
                Scenes.progressSync.create();
            }
        }, 16, 1);
    }

}
