package yio.tro.bleentoro.game.campaign.levels.user_levels;

import yio.tro.bleentoro.game.campaign.empty_levels.PlaceholderMap;

/**
 * Placeholder: the map of this level is not in the project; it plays the shared PlaceholderMap.
 */
public class UlevGoodTrainsport extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "good_trainsport";
    }


    @Override
    public String getName() {
        return "Good Trainsport";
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
