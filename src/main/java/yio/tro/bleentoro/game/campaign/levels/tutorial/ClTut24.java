package yio.tro.bleentoro.game.campaign.levels.tutorial;

import yio.tro.bleentoro.game.campaign.empty_levels.EmptyTutorialLevel;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClTut24 extends EmptyTutorialLevel {

}
