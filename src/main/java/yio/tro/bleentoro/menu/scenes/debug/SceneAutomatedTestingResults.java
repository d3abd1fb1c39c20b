/*
 * Shows automated test results as lines of text in a centered, non-touchable label, with a back
 * button that rebuilds the debug tests scene; on appearing it pauses the game and destroys the
 * game view.
 */
package yio.tro.bleentoro.menu.scenes.debug;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneAutomatedTestingResults extends SceneYio{

    public static final int LINES = 10;
    public ButtonYio resultsLabel;


    @Override
    protected void initialize() {
        setBackground(1);

        resultsLabel = uiFactory.getButton().setSize(0.8, 0.5).centerHorizontal()
                .centerVertical().setAnimation(AnimationYio.from_center).setTouchable(false);

        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.debugTests.create();
            }
        });
    }


    /**
     * Pads the caller's list in place with empty strings up to LINES, so three results still
     * render ten rows; a list longer than LINES is passed on unchanged.
     */
    public void setResults(ArrayList<String> list) {
        while (list.size() < LINES) list.add("");
        resultsLabel.renderText(list);
    }


    @Override
    protected void onAppear() {
        yioGdxGame.setGamePaused(true);
        yioGdxGame.gameView.destroy();
    }

}
