/*
 * Pauses the game before building and showing the campaign scene.
 */
package yio.tro.bleentoro.menu.behaviors.menu_creation;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class RbCampaignMenu extends Reaction {
    @Override
    public void reaction() {
        yioGdxGame.setGamePaused(true);
        Scenes.campaignMenu.create();
    }
}
