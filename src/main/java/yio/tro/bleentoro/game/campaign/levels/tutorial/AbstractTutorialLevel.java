/*
 * Shared base for the tutorial levels here: each extends it and reports Difficulty.tutorial
 * through getDifficulty.
 */
package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

public abstract class AbstractTutorialLevel extends AbstractCampaignLevel{


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.tutorial;
    }
}
