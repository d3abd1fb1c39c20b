package yio.tro.bleentoro.game.campaign.empty_levels;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

/**
 * Placeholder campaign level with hard difficulty and small size. It has no scripts and returns
 * PlaceholderMap.SOURCE.
 */
public class EmptyHardLevel extends AbstractCampaignLevel{

    @Override
    public Difficulty getDifficulty() {
        return Difficulty.hard;
    }


    @Override
    public LevelSize getSize() {
        return LevelSize.small;
    }


    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        return PlaceholderMap.SOURCE;
    }
}
