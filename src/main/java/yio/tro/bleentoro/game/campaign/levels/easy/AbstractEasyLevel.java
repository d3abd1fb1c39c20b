package yio.tro.bleentoro.game.campaign.levels.easy;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

/**
 * Pins the difficulty to easy for every subclass that does not override getDifficulty.
 */
public abstract class AbstractEasyLevel extends AbstractCampaignLevel{


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.easy;
    }
}
