package yio.tro.bleentoro.game.campaign.levels.expert;

import yio.tro.bleentoro.game.campaign.empty_levels.EmptyExpertLevel;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClExpert22 extends EmptyExpertLevel {

}
