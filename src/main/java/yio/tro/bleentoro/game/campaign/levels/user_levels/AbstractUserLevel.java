/*
 * Base for user levels: subclasses supply a key, name and author besides the source and scripts,
 * while difficulty is fixed to custom.
 */
package yio.tro.bleentoro.game.campaign.levels.user_levels;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

public abstract class AbstractUserLevel extends AbstractCampaignLevel{


    public abstract String getKey();

    public abstract String getName();

    public abstract String getAuthor();

    @Override
    public abstract String getSource();

    @Override
    public abstract void createScripts();


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.custom;
    }


    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isEasyTrimmed() {
        return false;
    }
}
