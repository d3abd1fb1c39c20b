/*
 * Base for campaign levels whose getDifficulty answers Difficulty.normal unless a subclass
 * overrides it.
 */
package yio.tro.bleentoro.game.campaign.levels.normal;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

public abstract class AbstractNormalLevel extends AbstractCampaignLevel{


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.normal;
    }
}
