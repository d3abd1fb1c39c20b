package yio.tro.bleentoro.game.campaign.levels.user_levels;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class UlevElementFourBeryllium extends AbstractUserLevel {


    @Override
    public String getKey() {
        return "element_four_beryllium";
    }


    @Override
    public String getName() {
        return "Element Four Beryllium";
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
