/*
 * Modal listing every normal mineral and then every fake liquid as toggle rows that edit which
 * resources are permitted. Each row's activeState holds a pending permission. onAppear loads the
 * states from the PermissionMineralsManager, clicks flip only the local flag, and onDestroy writes
 * every flag back and refreshes the current choose-mineral scene. Option buttons first flush the
 * flags, run a bulk operation in the manager, then reload the flags. Without that order a bulk
 * change would act on stale permissions or be overwritten by old flags.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.PermissionMineralsManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.AbstractSpItem;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.ScrollablePanel;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpBehavior;
import yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel.SpItemMineral;
import yio.tro.bleentoro.menu.scenes.gameplay.AbstractChooseMineralScene;
import yio.tro.bleentoro.menu.scenes.gameplay.ModalSceneYio;

public class SceneEditMineralPermissions extends ModalSceneYio {

    private ScrollablePanel scrollablePanel;


    @Override
    protected void initialize() {
        createDefaultCloseButton();

        // # scrollable panel
        scrollablePanel = uiFactory.getScrollablePanel()
                .setSize(1, 0.4)
                .setAnimation(AnimationYio.down_short)
                .setTitle("permitted_resources");

        // Normal minerals come first and fake liquids after, and the row order follows the order
        // of those arrays.
        for (int i = 0; i < MineralType.normalMinerals.length; i++) {
            SpItemMineral spItemMineral = new SpItemMineral(scrollablePanel);
            spItemMineral.setMineralType(MineralType.normalMinerals[i]);
            scrollablePanel.addItem(spItemMineral);
        }

        for (int i = 0; i < MineralType.fakeLiquids.length; i++) {
            SpItemMineral spItemMineral = new SpItemMineral(scrollablePanel);
            spItemMineral.setMineralType(MineralType.fakeLiquids[i]);
            scrollablePanel.addItem(spItemMineral);
        }

        // # behavior
        initBehavior();
    }


    private void initBehavior() {
        scrollablePanel.setBehavior(new SpBehavior() {
            @Override
            protected void onItemClicked(AbstractSpItem abstractSpItem) {
                // A click changes only the row state; the manager sees it when onDestroy writes
                // all rows back.
                abstractSpItem.activeState = !abstractSpItem.activeState;
            }


            @Override
            protected void onOptionButtonClicked(int buttonIndex) {
                // The manager is reached through the panel's game controller rather than the menu
                // controller.
                PermissionMineralsManager permissionMineralsManager = scrollablePanel.getGameController().objectsLayer.mineralsManager.permissionMineralsManager;
                // Flushes pending toggles so the bulk operation starts from what the user
                // currently sees.
                onDestroy();
                // Button 0 is a mass switch and button 1 aligns by level; other indexes just write
                // the flags and read them back.
                if (buttonIndex == 0) {
                    permissionMineralsManager.applyMassSwitch();
                }
                if (buttonIndex == 1) {
                    permissionMineralsManager.applyAlignByLevel();
                }
                // Reloads the rows from the manager so they show the result of the bulk operation.
                onAppear();
            }


            @Override
            protected void onAppear() {
                PermissionMineralsManager permissionMineralsManager = scrollablePanel.getGameController().objectsLayer.mineralsManager.permissionMineralsManager;
                for (AbstractSpItem item : scrollablePanel.spItems) {
                    SpItemMineral spItemMineral = (SpItemMineral) item;
                    // Every row is overwritten from the manager, so toggles not yet saved are lost
                    // if this runs before onDestroy.
                    item.activeState = permissionMineralsManager.isPermitted(spItemMineral.getMineralType());
                }
            }


            @Override
            protected void onDestroy() {
                PermissionMineralsManager permissionMineralsManager = scrollablePanel.getGameController().objectsLayer.mineralsManager.permissionMineralsManager;
                for (AbstractSpItem spItem : scrollablePanel.spItems) {
                    SpItemMineral spItemMineral = (SpItemMineral) spItem;
                    // Writes all rows, not only changed ones, so the manager ends up matching the
                    // panel exactly.
                    permissionMineralsManager.setPermission(spItemMineral.getMineralType(), spItemMineral.activeState);
                }

                // update choose mineral scene
                AbstractChooseMineralScene currentScene = AbstractChooseMineralScene.getCurrentScene();
                currentScene.updateDialog();
            }
        });
    }
}
