/*
 * Turns a pressed build-menu button's command string into a game action. perform tests the command
 * against fixed names and numeric text in turn. Depending on the match, it switches the game
 * controller to a touch mode, sets a path or building type on that mode, or opens a scene;
 * commands that match nothing are ignored. The button is kept in a field so the object pedestal
 * can show its icon.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class BuildActionPerformer {

    ConstructionMenu constructionMenu;
    /**
     * The last button passed to perform or performLongTapReaction; createObjectPedestal reads its
     * texture.
     */
    BmButton bmButton;
    private final GameController gameController;


    public BuildActionPerformer(ConstructionMenu constructionMenu) {
        this.constructionMenu = constructionMenu;
        gameController = constructionMenu.getGameController();
    }


    // path types: 0 belt, 1 railway, 2 pipe, 3 wires
    public void perform(BmButton bmButton) {
        this.bmButton = bmButton;
        String command = bmButton.command;
        if (command.equals("belt")) {
            gameController.setTouchMode(TouchMode.tmAddPath);
            TouchMode.tmAddPath.setPathType(0);
            return;
        }
        if (command.equals("underground_belt")) {
            gameController.setTouchMode(TouchMode.tmAddUndergroundBelt);
            return;
        }
        // A numeric command is a building type written as decimal text, so "5" starts placing
        // building type 5.
        if (Yio.isNumeric(command)) {
            actionAddBuilding(Integer.valueOf(command));
            return;
        }
        if (command.equals("remove")) {
            gameController.setTouchMode(TouchMode.tmRemove);
            return;
        }
        if (command.equals("railway")) {
            gameController.setTouchMode(TouchMode.tmAddPath);
            TouchMode.tmAddPath.setPathType(1);
            return;
        }
        if (command.equals("wagon")) {
            createObjectPedestal();
            gameController.setTouchMode(TouchMode.tmAddWagon);
            return;
        }
        if (command.equals("pipe_straight")) {
            gameController.setTouchMode(TouchMode.tmAddPath);
            TouchMode.tmAddPath.setPathType(2);
            return;
        }
        if (command.equals("copy_paste")) {
            // Opens the copy-paste scene and leaves the touch mode unchanged.
            Scenes.copyPaste.create();
            return;
        }
        if (command.equals("wires")) {
            gameController.setTouchMode(TouchMode.tmAddPath);
            TouchMode.tmAddPath.setPathType(3);
        }
    }


    /**
     * A long tap only reacts to building commands. It returns false for all others so the caller
     * can handle them another way.
     */
    public boolean performLongTapReaction(BmButton bmButton) {
        this.bmButton = bmButton;
        String command = bmButton.command;
        if (Yio.isNumeric(command)) {
            actionAddBuilding(Integer.valueOf(command));
            return true;
        }
        return false;
    }


    private void actionAddBuilding(int buildingType) {
        // The pedestal is created with the button's icon before the building touch mode is set.
        createObjectPedestal();
        gameController.setTouchMode(TouchMode.tmAddBuilding);
        TouchMode.tmAddBuilding.setBuildingType(buildingType);
    }


    private void createObjectPedestal() {
        Scenes.objectPedestal.create();
        Scenes.objectPedestal.objectPedestal.setIconTexture(bmButton.textureRegion);
    }
}
