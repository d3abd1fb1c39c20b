/*
 * Callback the dialog uses to apply the chosen mineral type and to decide deselection when it
 * closes.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import java.util.ArrayList;

public interface MineralHolder {

    void applyMineralChange(int newMineralType);
    boolean forbidDeselectByDialog();
    ArrayList<Integer> getPossibleMinerals();

}
