package yio.tro.bleentoro.game.campaign.levels.hard;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

/**
 * Pins the difficulty to hard for every subclass that does not override getDifficulty.
 */
public abstract class AbstractHardLevel extends AbstractCampaignLevel{


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.hard;
    }
}
