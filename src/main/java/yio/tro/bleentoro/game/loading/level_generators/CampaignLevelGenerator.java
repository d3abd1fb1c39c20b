/*
 * Builds a campaign level: begin attaches the game controller to the level, and createInternals
 * decodes the level's source into the game through an ImportManager and then has the level create
 * its scripts.
 */
package yio.tro.bleentoro.game.loading.level_generators;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.levels.ImportManager;

public class CampaignLevelGenerator extends LevelGenerator{

    private final AbstractCampaignLevel level;
    private ImportManager decoder;


    public CampaignLevelGenerator(GameController gameController, AbstractCampaignLevel level) {
        super(gameController);

        this.level = level;
        // The decoder is built here with this generator, so it is ready before generate runs.
        decoder = new ImportManager(this);
    }


    @Override
    protected void begin() {
        level.setGameController(gameController);
        System.out.println("level = " + level);
    }


    @Override
    protected void createInternals() {
        // The source is decoded into the game first; the level's scripts are created only after
        // that.
        decoder.perform(gameController, level.getSource());
        level.createScripts();
    }


    @Override
    protected void end() {

    }
}
