/*
 * Holds one page of the level tabs UI: its labels and buttons in drawing order, a view rectangle,
 * and the snapshot texture that LtuRenderer produces from them. LtuLayout fills it through
 * addLabel and addButton, and the tab's index is its position in the owner's tab list.
 */
package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class LtuTab {
    LevelTabsUI levelTabsUI;
    public RectangleYio viewPosition;
    /**
     * Null until the first render, then replaced on each render through setTextureRegion.
     */
    public TextureRegion textureRegion;
    ArrayList<LtuLabel> labels;
    ArrayList<LtuButton> buttons;


    public LtuTab(LevelTabsUI levelTabsUI) {
        this.levelTabsUI = levelTabsUI;
        viewPosition = new RectangleYio();
        textureRegion = null;
        labels = new ArrayList<>();
        buttons = new ArrayList<>();
    }


    /**
     * Empties the labels and buttons but keeps the last snapshot texture.
     */
    public void clear() {
        labels.clear();
        buttons.clear();
    }


    public void addLabel(String string, PointYio position) {
        LtuLabel ltuLabel = new LtuLabel(string, position);
        Yio.addToEndByIterator(labels, ltuLabel);
    }


    public int getTabIndex() {
        // Returns -1 if this tab is not in the owner's list.
        return levelTabsUI.tabs.indexOf(this);
    }


    /**
     * Removes only the first button with that level index; if none matches, nothing changes.
     */
    public void removeButton(int levelIndex) {
        LtuButton button = getButton(levelIndex);
        if (button == null) return;
        buttons.remove(button);
    }


    private LtuButton getButton(int levelIndex) {
        for (LtuButton ltuButton : buttons) {
            if (ltuButton.getLevelIndex() != levelIndex) continue;
            return ltuButton;
        }
        return null;
    }


    public LtuButton addButton(TextureRegion textureRegion, RectangleYio position, String string, boolean isLevelIcon) {
        LtuButton ltuButton = new LtuButton(this, isLevelIcon);
        ltuButton.setPosition(position);
        ltuButton.setCommand(string);
        ltuButton.setTextureRegion(textureRegion);
        // Buttons are appended, so later ones are drawn over earlier ones.
        Yio.addToEndByIterator(buttons, ltuButton);
        return ltuButton;
    }


    public void setTextureRegion(TextureRegion tabTextureRegion) {
        this.textureRegion = tabTextureRegion;
    }
}
