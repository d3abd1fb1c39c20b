/*
 * Holds one build-menu page: its text labels and command buttons in layout order, plus the texture
 * the renderer draws them into. clear empties both lists but leaves the texture in place.
 * textureRegion stays null until the tab is first rendered.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class BmTab {

    ConstructionMenu constructionMenu;
    public RectangleYio viewPosition;
    public TextureRegion textureRegion;
    ArrayList<BmLabel> labels;
    public ArrayList<BmButton> buttons;


    public BmTab(ConstructionMenu constructionMenu) {
        this.constructionMenu = constructionMenu;
        viewPosition = new RectangleYio();
        textureRegion = null;
        labels = new ArrayList<>();
        buttons = new ArrayList<>();
    }


    public void clear() {
        labels.clear();
        buttons.clear();
    }


    public void addLabel(String text, PointYio tempPoint) {
        BmLabel label = new BmLabel(text, tempPoint);
        Yio.addToEndByIterator(labels, label);
    }


    /**
     * The renderer draws the given texture inside the given rectangle. The new button is returned
     * so the caller can adjust it further.
     */
    public BmButton addButton(TextureRegion textureRegion, RectangleYio tempRectangle, String command) {
        BmButton bmButton = new BmButton(this);
        bmButton.setPosition(tempRectangle);
        bmButton.setCommand(command);
        bmButton.setTextureRegion(textureRegion);
        Yio.addToEndByIterator(buttons, bmButton);
        return bmButton;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    @Override
    public String toString() {
        // The index is -1 when this tab is not in the menu's list.
        return "[BmTab: " + constructionMenu.tabs.indexOf(this) + "]";
    }
}
