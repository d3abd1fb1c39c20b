package yio.tro.bleentoro.game.campaign.levels.normal;

import yio.tro.bleentoro.game.campaign.empty_levels.EmptyNormalLevel;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClNormal14 extends EmptyNormalLevel {

}
