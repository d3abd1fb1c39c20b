package yio.tro.bleentoro.game.campaign.levels.easy;

import yio.tro.bleentoro.game.campaign.empty_levels.EmptyEasyLevel;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClEasy11 extends EmptyEasyLevel {

}
