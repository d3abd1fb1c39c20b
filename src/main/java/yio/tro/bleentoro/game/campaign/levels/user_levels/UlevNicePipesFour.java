package yio.tro.bleentoro.game.campaign.levels.user_levels;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class UlevNicePipesFour extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "nice_pipes_four";
    }


    @Override
    public String getName() {
        return "Nice Pipes Four";
    }


    @Override
    public String getAuthor() {
        return "example_author";
    }


    @Override
    public String getSource() {
        return null;
    }


    @Override
    public void createScripts() {

    }
}
