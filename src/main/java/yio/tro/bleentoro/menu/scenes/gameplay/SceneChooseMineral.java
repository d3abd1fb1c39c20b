/*
 * Hosts a ChooseMineralDialog with a close button and refreshes its items either from a
 * MineralHolder's list of possible minerals or, when the holder has none, from
 * getPossibleMinerals() of the parent scene. Every refresh path ends in the list overload, which
 * rebuilds items, metrics and textures and resets scrolling.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.ChooseMineralDialog;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;

public class SceneChooseMineral extends AbstractChooseMineralScene {

    public ChooseMineralDialog chooseMineralDialog;


    @Override
    protected void initialize() {
        createDefaultCloseButton();
        chooseMineralDialog = uiFactory.getChooseMineralDialog()
                .setPosition(0, 0.09, 0.8, 0.62)
                .centerHorizontal()
                .setAnimation(AnimationYio.down_short)
                .setAppearParameters(3, 2)
                .setKey("mineral_selector")
                .setDestroyParameters(1, 4);
    }


    @Override
    public void onLevelCreationEnd() {
        // With the fast mineral UI setting on, the dialog gets no level-end preparation and no
        // refresh here.
        if (SettingsManager.getInstance().fastMineralUiEnabled) return;

        chooseMineralDialog.onLevelCreationEnd();
        updateDialog();
    }


    @Override
    public void updateDialog() {
        updateDialog(getPossibleMinerals());
    }


    @Override
    public void updateDialog(MineralHolder mineralHolder) {
        ArrayList<Integer> possibleMinerals = mineralHolder.getPossibleMinerals();

        // A holder that returns a null list falls back to the default list from
        // getPossibleMinerals().
        if (possibleMinerals == null) {
            updateDialog();
            return;
        }

        updateDialog(possibleMinerals);
    }


    @Override
    public void updateDialog(ArrayList<Integer> selectedMinerals) {
        // The steps run in this order: items first, then metrics, then textures, and finally the
        // scroll goes back to its start.
        chooseMineralDialog.updateItems(selectedMinerals)
                .updateMetrics()
                .updateItemTextures()
                .resetScrollPosition();
    }


    @Override
    public void setMineralHolder(MineralHolder mineralHolder) {
        chooseMineralDialog.setMineralHolder(mineralHolder);
    }
}
