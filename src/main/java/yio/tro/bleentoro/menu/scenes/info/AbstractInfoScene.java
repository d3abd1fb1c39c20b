/*
 * Shared base for text-only info screens. A subclass's initialize calls createInfoMenu, which sets
 * the background, adds a back button with the given reaction, and shows the text in a large panel
 * that ignores touches.
 */
package yio.tro.bleentoro.menu.scenes.info;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;

public abstract class AbstractInfoScene extends SceneYio{

    protected CircleButtonYio backButton;
    protected ButtonYio infoPanel;


    /**
     * linesNumber is handed to renderFixedAmountOfLines, so the panel lays the text out in that
     * fixed number of lines. The reaction runs when the back button is pressed.
     */
    protected void createInfoMenu(String text, Reaction reaction, int linesNumber, int backgroundIndex) {
        setBackground(backgroundIndex);

        backButton = spawnBackButton(reaction);

        infoPanel = uiFactory.getButton()
                .setPosition(0.05, 0.1, 0.9, 0.7)
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center)
                .cleatText()
                .renderFixedAmountOfLines(text, linesNumber);
    }

}
