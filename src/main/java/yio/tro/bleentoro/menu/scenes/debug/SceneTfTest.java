/*
 * Debug scene that fills the whole screen with a TfTestElement using the down animation, plus a
 * back button whose own reaction recreates the debug tests scene instead of using a shared back
 * reaction.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.TfTestElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneTfTest extends SceneYio{
    @Override
    protected void initialize() {
        TfTestElement testElement = uiFactory.getTfTestElement().setPosition(0,0,1,1);
        testElement.setAnimation(AnimationYio.down);

        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.debugTests.create();
            }
        });
    }
}
