/*
 * Builds an editor modal that lists building permissions in a scrollable panel: five named command
 * keys first, then numeric building types in four groups. The first item of each later group gets
 * a jump flag. Clicking a row opens the single-permission scene for that row's command. That scene
 * reports back through applyItemChange, which stores the value in the PermissionBuildingsManager
 * and refreshes only that row. Option buttons run bulk operations in the manager and then refresh
 * every row, and closing tells the construction menu that permissions changed.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.game_objects.objects.buildings.PermissionBuildingsManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.AbstractSpItem;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.ScrollablePanel;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpBehavior;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpItemBuilding;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditBuildingPermissions extends ModalSceneYio{

    private ScrollablePanel scrollablePanel;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        // # scrollable panel
        scrollablePanel = uiFactory.getScrollablePanel()
                .setSize(1, 0.5)
                .setAnimation(AnimationYio.down_short)
                .setTitle("building_permissions")
                .setItemOffset(0)
                .setTextOffset(-0.03f);

        // The named keys are added before any building type, so they sit at the top of the list;
        // the same array is passed to the manager below.
        String[] commandsList = getCommandsList();
        for (String command : commandsList) {
            SpItemBuilding spItemBuilding = new SpItemBuilding(scrollablePanel);
            spItemBuilding.setCommand(command);
            scrollablePanel.addItem(spItemBuilding);
        }

        // The bound of 4 matches cases 0 to 3 of getTypeList; any other index gets null, and
        // reading its length would throw.
        for (int i = 0; i < 4; i++) {
            int[] typeList = getTypeList(i);
            for (int j = 0; j < typeList.length; j++) {
                SpItemBuilding spItemBuilding = new SpItemBuilding(scrollablePanel);
                spItemBuilding.setBuildingType(typeList[j]);
                // Only the first type of groups 1 to 3 is flagged, e.g. type 6 (first of group 1)
                // but not type 45 (first of group 0, which follows the named keys directly).
                if (i > 0 && j == 0) spItemBuilding.setJumpFlag(true);
                scrollablePanel.addItem(spItemBuilding);
            }
        }

        PermissionBuildingsManager permissionBuildingsManager = menuControllerYio.yioGdxGame.gameController.objectsLayer.permissionBuildingsManager;
        // Registers the named command strings with the manager, next to the numeric building types
        // it is given per row.
        permissionBuildingsManager.beAwareAboutAdditionalKeys(commandsList);

        // # behavior
        initBehavior();
    }

    private String[] getCommandsList() {
        return new String[]{
                "underground_belt",
                "railway",
                "wagon",
                "pipe_straight",
                "wires",
        };
    }


    /**
     * Returns the building type codes for one group, in display order; the order inside each array
     * is the order of the rows.
     */
    private int[] getTypeList(int groupIndex) {
        switch (groupIndex) {
            default:
                return null;
            case 0:
                return new int[]{45, 5, 29, 42, 2, 8, 24, 7, 4, 27};
            case 1:
                return new int[]{6, 25, 26, 1, 22, 43, 44, 51, 10, 17};
            case 2:
                return new int[]{11, 12, 13, 14, 15, 28, 16, 18, 19, 23, 21, 52};
            case 3:
                return new int[]{30, 31, 32, 33, 35, 36, 37, 38, 39, 41, 48, 49, 50, 53, 54};
        }
    }


    private void initBehavior() {
        scrollablePanel.setBehavior(new SpBehavior() {
            @Override
            protected void onItemClicked(AbstractSpItem abstractSpItem) {
                // The cast holds because initialize adds only SpItemBuilding items to this panel.
                SpItemBuilding spItemBuilding = (SpItemBuilding) abstractSpItem;
                // The scene is created before setCommand, because setCommand names and positions
                // that scene's slider, which exists only after creation.
                Scenes.editSingleBuildingPermission.create();
                Scenes.editSingleBuildingPermission.setCommand(spItemBuilding.getCommand());
            }


            @Override
            protected void onOptionButtonClicked(int buttonIndex) {
                PermissionBuildingsManager permissionBuildingsManager = menuControllerYio.yioGdxGame.gameController.objectsLayer.permissionBuildingsManager;
                // Button 0 runs a mass switch and button 1 aligns by level; any other index
                // changes nothing but still refreshes the rows.
                if (buttonIndex == 0) {
                    permissionBuildingsManager.applyMassSwitch();
                }
                if (buttonIndex == 1) {
                    permissionBuildingsManager.applyAlignByLevel();
                }
                for (AbstractSpItem item : scrollablePanel.spItems) {
                    SpItemBuilding spItemBuilding = (SpItemBuilding) item;
                    spItemBuilding.updateText();
                }
            }


            @Override
            protected void onAppear() {
                // Rows read their text from the current permissions each time the panel appears,
                // so changes made elsewhere show up.
                for (AbstractSpItem item : scrollablePanel.spItems) {
                    SpItemBuilding spItemBuilding = (SpItemBuilding) item;
                    spItemBuilding.updateText();
                }
            }


            @Override
            protected void onDestroy() {
                // Lets the construction menu react once editing ends, not after each single
                // change.
                Scenes.constructionMenu.constructionMenu.onPermissionsChanged();
            }
        });
    }


    /**
     * Called from the single-permission scene's onDestroy with -1 for unlimited; stores the value,
     * then updates the text of the first row whose command matches.
     */
    public void applyItemChange(String command, int value) {
        menuControllerYio.yioGdxGame.gameController.objectsLayer.permissionBuildingsManager.setPermission(command, value);
        for (AbstractSpItem item : scrollablePanel.spItems) {
            SpItemBuilding spItemBuilding = (SpItemBuilding) item;
            if (spItemBuilding.getCommand().equals(command)) {
                spItemBuilding.updateText();
                break;
            }
        }
    }
}
