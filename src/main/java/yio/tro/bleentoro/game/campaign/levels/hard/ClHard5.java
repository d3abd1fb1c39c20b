package yio.tro.bleentoro.game.campaign.levels.hard;

import yio.tro.bleentoro.game.campaign.empty_levels.EmptyHardLevel;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClHard5 extends EmptyHardLevel {

}
