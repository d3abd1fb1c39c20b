package yio.tro.bleentoro.game.campaign.levels.expert;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

/**
 * Pins the difficulty to expert for every subclass that does not override getDifficulty.
 */
public abstract class AbstractExpertLevel extends AbstractCampaignLevel{


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.expert;
    }
}
