/*
 * Shows a fast mineral selector panel over the lower part of the screen and keeps its items in
 * step with a list of mineral ids. Each updateDialog overload ends by passing such a list to the
 * view's updateItems. The holder overload uses the holder's own list when it has one, and
 * otherwise falls back to the scene's getPossibleMinerals. After a level is created, the view is
 * refreshed and notified, but only while the fast mineral setting is on.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector.FastMineralSelectorView;

public class SceneFastMineralSelector extends AbstractChooseMineralScene{

    public FastMineralSelectorView fastMineralSelectorView;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        fastMineralSelectorView = uiFactory
                .getFastMineralSelectorView()
                .setPosition(0, 0, 1, 0.65)
                .setTitleText("minerals")
                .centerHorizontal()
                .setAnimation(AnimationYio.down_short)
                .setAppearParameters(3, 2)
                .setKey("mineral_selector")
                .setDestroyParameters(1, 4);
    }


    @Override
    public void onLevelCreationEnd() {
        // When the setting is off, level creation leaves the view's items and state untouched.
        if (!SettingsManager.getInstance().fastMineralUiEnabled) return;
        updateDialog();
        fastMineralSelectorView.onLevelCreationEnd();
    }


    @Override
    public void updateDialog() {
        updateDialog(getPossibleMinerals());
    }


    @Override
    public void updateDialog(MineralHolder holder) {
        ArrayList<Integer> minerals = holder.getPossibleMinerals();
        if (minerals == null) {
            // A holder whose list is null falls back to the no-argument overload, which builds the
            // list from getPossibleMinerals.
            updateDialog();
            return;
        }
        updateDialog(minerals);
    }


    @Override
    public void updateDialog(ArrayList<Integer> minerals) {
        fastMineralSelectorView.updateItems(minerals);
    }


    @Override
    public void setMineralHolder(MineralHolder mineralHolder) {
        // The holder is passed straight to the view, so the view is the one that keeps it.
        fastMineralSelectorView.setMineralHolder(mineralHolder);
    }
}
