package yio.tro.bleentoro.menu.scenes.info;

import yio.tro.bleentoro.menu.behaviors.Reaction;

/**
 * Thanks to the people who helped with the game; back returns to the about screen.
 */
public class SceneSpecialThanks extends AbstractInfoScene {


    @Override
    protected void initialize() {
        createInfoMenu("special_thanks_text", Reaction.rbAboutGame, 16, 2);
    }
}
