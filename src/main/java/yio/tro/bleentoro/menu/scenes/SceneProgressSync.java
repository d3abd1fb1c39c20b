/*
 * Shows the progress sync screen: a back button to the main menu, a centred ProgressSyncElement,
 * and a small "?" button inside that element which opens the explanation scene.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.progress_sync.ProgressSyncElement;

public class SceneProgressSync extends SceneYio {


    private ProgressSyncElement progressSyncElement;


    @Override
    protected void initialize() {
        setBackground(2);

        spawnBackButton(Reaction.rbMainMenu);

        // Its buttons are set up before its display, in this chained order, once size, position
        // and animation are fixed.
        progressSyncElement = uiFactory.getProgressSyncElement()
                .setSize(0.7, 0.6)
                .centerHorizontal()
                .alignBottom(0.15)
                .setAnimation(AnimationYio.from_center)
                .initButtons()
                .initDisplay();

        uiFactory.getButton()
                .setParent(progressSyncElement)
                .setSize(0.08)
                .alignTop()
                .alignRight()
                .renderText("?", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        Scenes.aboutProgressSync.create();
                    }
                });
    }
}
