/*
 * Screen used as the container for a building description. It sets the background and a back
 * button that returns to the help menu; SceneHelpMenu fills in the description content.
 */
package yio.tro.bleentoro.menu.scenes.info.help;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneTopicBuilding extends SceneYio{

    private CircleButtonYio backButton;


    @Override
    protected void initialize() {
        setBackground(1);

        backButton = spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.helpMenu.create();
            }
        });
    }

}
