/*
 * Modal scene showing text in a darkened light bottom panel. updateText accepts a language key or
 * ready lines, wraps them to 92% of the panel width, and resizes the panel height to the wrapped
 * line count before applying the lines.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.LightBottomPanelElement;
import yio.tro.bleentoro.stuff.TextFitParser;

public class SceneBottomMessage extends ModalSceneYio{

    public LightBottomPanelElement lightBottomPanel;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        lightBottomPanel = createLightBottomPanel(0.33);
        lightBottomPanel.setDarken(true);
    }


    @Override
    protected void onAppear() {
        super.onAppear();

        // The scene's elements are forced to the top each time it appears.
        forceElementsToTop();
    }


    public void updateText(String stringKey) {
        // The key is resolved through languagesManager, and the text is split into lines before
        // fitting.
        ArrayList<String> stringArrayList = convertStringToArray(languagesManager.getString(stringKey));
        updateText(stringArrayList);
    }


    public void updateText(ArrayList<String> stringArrayList) {
        TextFitParser textFitParser = TextFitParser.getInstance();
        ArrayList<String> parsedLines;
        parsedLines = textFitParser.parseText(stringArrayList, Fonts.gameFont, lightBottomPanel.getPosition().width * 0.92f, false);
        updateLabelHeight(parsedLines.size());
        lightBottomPanel.applyManyLines(parsedLines);
    }


    /**
     * Walks back from the end, removing lines that are empty or a single space, and stops at the
     * first other line; an empty list is left unchanged.
     */
    void removeEmptyLinesAtTheEnd(ArrayList<String> strings) {
        for (int i = strings.size() - 1; i >= 0; i--) {
            String str = strings.get(i);
            if (str.length() == 0 || str.equals(" ")) {
                strings.remove(i);
            }else {
                return;
            }
        }
    }


    private void updateLabelHeight(int lines) {
        // The minimum height is 0.2: 2 lines give 2 * 0.055 + 0.05 = 0.16, which is raised to 0.2,
        // while 4 lines give 0.27.
        lightBottomPanel.setSize(1, Math.max(lines * 0.055 + 0.05, 0.2));
    }


    public boolean isCurrentlyVisible() {
        // This returns false before initialize and true during any part of the panel's animation.
        return lightBottomPanel != null && lightBottomPanel.getFactor().get() > 0;
    }
}
