/*
 * Lists saved game slots with screenshot icons and loads a slot when it is tapped. The list is
 * refilled from the save system under the slot prefs key each time the scene appears, so it shows
 * the current saves. A long tap opens the slot context menu, with delete and rename reactions
 * bound to the same key.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.elements.scrollable_list.SlyItem;

public class SceneLoadingMenu extends SceneYio {

    /**
     * Built in initList and refilled in onAppear.
     */
    ScrollableListYio scrollableListYio;


    @Override
    public void initialize() {
        setBackground(2);
        initList();
        spawnBackButton(Reaction.rbChooseGameModeMenu);
    }


    private void initList() {
        scrollableListYio = uiFactory.getScrollableList()
                .setBehavior(getListBehavior())
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .setActiveArea(0, 0, 1, 0.87)
                .setEditable(true);
    }


    private ScListBehavior getListBehavior() {
        return new ScListBehavior() {
            @Override
            public void reaction(ScrollableListYio list, int i) {
                onListItemClicked(list, i);
            }


            @Override
            public String getItemIconKey(SlyItem item) {
                return ScreenshotIconManager.getInstance().convertSlyItemIntoIconKey(item);
            }


            @Override
            public boolean onLongTapped(SlyItem item) {
                SceneLoadingMenu.this.onLongTapped(item);
                return true;
            }


            @Override
            public boolean hasIcons() {
                return true;
            }
        };
    }


    /**
     * The context menu scene is created first so that setTargetItem and the reaction setters act
     * on its new elements. The list's prefs key is passed along so delete and rename affect the
     * slots shown here.
     */
    private void onLongTapped(SlyItem item) {
        Scenes.slotContextMenu.create();
        Scenes.slotContextMenu.setTargetItem(item);
        Scenes.slotContextMenu.setStandardDeleteReaction(item, "bleentoro.slot_prefs");
        Scenes.slotContextMenu.setStandardRenameReaction(item, "bleentoro.slot_prefs");
    }


    /**
     * The tapped item's key picks the save slot that is loaded with LOAD_FROM_SLOT.
     */
    private void onListItemClicked(ScrollableListYio list, int i) {
        SlyItem item = list.getListItem(i);
        yioGdxGame.getSaveSystem().loadGame(LoadingType.LOAD_FROM_SLOT, item.getKey());
    }


    /**
     * Reloaded on every appearance, not once in initialize, so slot changes made elsewhere show
     * up.
     */
    @Override
    protected void onAppear() {
        scrollableListYio.initItemsBySaveSystem(yioGdxGame.getSaveSystem(), "bleentoro.slot_prefs");
    }

}
