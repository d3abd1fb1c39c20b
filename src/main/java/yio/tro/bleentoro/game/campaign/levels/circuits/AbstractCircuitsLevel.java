/*
 * Base for campaign levels that all report the circuits difficulty, leaving scripts and source to
 * subclasses.
 */
package yio.tro.bleentoro.game.campaign.levels.circuits;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

public abstract class AbstractCircuitsLevel extends AbstractCampaignLevel {


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.circuits;
    }

}
