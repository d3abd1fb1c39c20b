/*
 * Panel item that shows a building icon looked up by its command string, with a permission text
 * beneath it. It uses a larger size than mineral items and a wider view radius than the base
 * class.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SpItemBuilding extends AbstractSpItem {

    String command;


    public SpItemBuilding(ScrollablePanel scrollablePanel) {
        super(scrollablePanel);

        command = null;
    }


    @Override
    public TextureRegion getTextureRegion() {
        return Scenes.constructionMenu.constructionMenu.getIconTexture(command);
    }


    @Override
    protected void updateViewRadius() {
        viewRadius = size / 3;
    }


    @Override
    protected float getInitialSize() {
        return 0.13f * GraphicsYio.width;
    }


    /**
     * The text comes from the game's permission manager for the current command, so set the
     * command first.
     */
    public void updateText() {
        setText(scrollablePanel.getGameController().objectsLayer.permissionBuildingsManager.getPermissionString(command));
    }


    public void setBuildingType(int buildingType) {
        // The type is stored as its decimal string, e.g. 7 becomes "7".
        command = "" + buildingType;
    }


    public void setCommand(String command) {
        this.command = command;
    }


    public String getCommand() {
        return command;
    }


    @Override
    public boolean hasText() {
        return true;
    }
}
