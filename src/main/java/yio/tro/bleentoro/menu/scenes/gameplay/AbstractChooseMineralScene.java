/*
 * Base for the two mineral-choice dialogs. getCurrentScene returns the fast selector or the
 * standard one depending on the fastMineralUiEnabled setting, so callers reach whichever is active
 * through it. Subclasses supply the update and holder methods.
 */
package yio.tro.bleentoro.menu.scenes.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.menu.elements.gameplay.choose_mineral.MineralHolder;
import yio.tro.bleentoro.menu.scenes.Scenes;

public abstract class AbstractChooseMineralScene extends ModalSceneYio {

    /**
     * Returns the minerals manager's field itself, so changes made through it alter the manager's
     * list.
     */
    protected ArrayList<Integer> getPossibleMinerals(){
        return menuControllerYio.yioGdxGame.gameController.objectsLayer.mineralsManager.possibleMinerals;
    }


    public static AbstractChooseMineralScene getCurrentScene() {
        if (SettingsManager.getInstance().fastMineralUiEnabled) {
            return Scenes.fastMineralSelector;
        }else {
            return Scenes.chooseMineral;
        }
    }


    public abstract void updateDialog(MineralHolder mineralHolder);


    public abstract void updateDialog(ArrayList<Integer> possibleMineralTypes);


    public abstract void setMineralHolder(MineralHolder mineralHolder);


    public abstract void updateDialog();
}
