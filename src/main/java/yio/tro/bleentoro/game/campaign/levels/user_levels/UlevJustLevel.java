package yio.tro.bleentoro.game.campaign.levels.user_levels;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class UlevJustLevel extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "just_level";
    }


    @Override
    public String getName() {
        return "Just Level";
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
