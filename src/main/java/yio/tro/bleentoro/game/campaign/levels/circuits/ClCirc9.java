package yio.tro.bleentoro.game.campaign.levels.circuits;

import yio.tro.bleentoro.game.campaign.empty_levels.PlaceholderMap;

/**
 * Placeholder: the map of this level is not in the project; it plays the shared PlaceholderMap.
 */
public class ClCirc9 extends AbstractCircuitsLevel {


    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        return PlaceholderMap.SOURCE;
    }
}
