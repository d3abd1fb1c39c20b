package yio.tro.bleentoro.menu.scenes;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

/**
 * A panel over the screen about an exception that was caught while the game went on. A tap beside
 * the panel or the back key closes it.
 */
public class SceneCatchedException extends ModalSceneYio {

    public static final int MAX_STACK_LINES = 5;


    @Override
    protected void initialize() {
        createDefaultLabel(0.9, 0.45);
    }


    /**
     * create() must come first, as the panel is made there.
     */
    public void setException(Throwable exception) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(languagesManager.getString("exception_caught"));
        lines.add("");
        lines.addAll(SceneExceptionReport.describeException(exception, MAX_STACK_LINES));
        defaultLabel.renderText(lines);
    }
}
