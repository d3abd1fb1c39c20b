package yio.tro.bleentoro.game.debug.tests.snapshot_tests;

import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.Difficulty;

/**
 * A level given only by its source, loaded the way campaign levels are. It has no scripts and
 * belongs to no section, so LevelStorage never lists it and its completion is not recorded.
 */
public abstract class AbstractSnapshotLevel extends AbstractCampaignLevel {


    @Override
    public void createScripts() {

    }


    @Override
    public Difficulty getDifficulty() {
        return Difficulty.custom;
    }
}
