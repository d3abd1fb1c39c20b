package yio.tro.bleentoro.game.campaign.levels.user_levels;

import yio.tro.bleentoro.game.campaign.empty_levels.PlaceholderMap;

/**
 * Placeholder: the map of this level is not in the project; it plays the shared PlaceholderMap.
 */
public class UlevUltimateUnion extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "ultimate_union";
    }


    @Override
    public String getName() {
        return "Ultimate Union";
    }


    @Override
    public String getAuthor() {
        return "example_author";
    }


    @Override
    public String getSource() {
        return PlaceholderMap.SOURCE;
    }


    @Override
    public void createScripts() {

    }
}
