package yio.tro.bleentoro.game.campaign.levels.circuits;

/**
 * Placeholder: the map of this level is not in the project.
 */
public class ClCirc9 extends AbstractCircuitsLevel {


    @Override
    public void createScripts() {

    }


    @Override
    public String getSource() {
        return null;
    }
}
