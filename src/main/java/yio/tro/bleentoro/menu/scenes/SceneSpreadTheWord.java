/*
 * Shows a panel that can't be touched, with the "spread_the_word" text rendered to exactly eight
 * lines, and a back button that returns to the main menu.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;

public class SceneSpreadTheWord extends SceneYio{

    @Override
    protected void initialize() {
        spawnBackButton(getBackReaction());
        uiFactory.getButton()
                .setSize(0.92, 0.38)
                .centerHorizontal()
                .alignBottom(0.26)
                .renderFixedAmountOfLines("spread_the_word", 8)
                .setTouchable(false);
    }


    private Reaction getBackReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.mainMenu.create();
            }
        };
    }

}
