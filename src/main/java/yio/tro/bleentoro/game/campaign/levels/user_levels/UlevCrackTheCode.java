package yio.tro.bleentoro.game.campaign.levels.user_levels;

import yio.tro.bleentoro.game.campaign.empty_levels.PlaceholderMap;

/**
 * Placeholder: the map of this level is not in the project; it plays the shared PlaceholderMap.
 */
public class UlevCrackTheCode extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "crack_the_code";
    }


    @Override
    public String getName() {
        return "Crack The Code";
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
