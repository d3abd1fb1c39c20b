/*
 * Gives a content view its world anchor, the mineral container to list, and a vertical number for
 * pop height.
 */
package yio.tro.bleentoro.menu.elements.gameplay.storage_content;

import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.stuff.PointYio;

public interface IContentViewProvider {
    PointYio getPosition();
    MineralContainer getMineralContainer();
    int getCurrentVerticalNumber();
}
