/*
 * Extends the building description panel with a diagram of a grinder's pack recipes. After the
 * parent fills the title and text, each recipe entry becomes a row of four round item icons.
 * Entries alternate between the left and right sides, two per row, and the rows stack upward from
 * the bottom. Icons store offsets relative to the panel, and move refreshes their absolute
 * positions after the parent updates its own anchors.
 */
package yio.tro.bleentoro.menu.elements.gameplay.about_building;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Grinder;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class AboutGrinderDialog extends AboutBuildingDialog {

    public ArrayList<AgdItem> items;
    ArrayList<Integer> tempList;
    float bottomOffset;
    float innerOffset;
    float itemRadius;
    /**
     * Index of the entry being laid out: its parity picks the side and its half picks the row.
     */
    int entryCounter;
    /**
     * Center offset of the next icon, measured from the panel's lower-left corner.
     */
    float dx, dy;

    public AboutGrinderDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        items = new ArrayList<>();
        tempList = new ArrayList<>();
        bottomOffset = 0.1f * GraphicsYio.width;
        innerOffset = 0.015f * GraphicsYio.width;
        itemRadius = 0.03f * GraphicsYio.width;
    }


    private Grinder getGrinder() {
        if (selectedObject == null) return null;
        // Expects the selected object to be a non-null Grinder, because callers dereference the
        // result.
        return ((Grinder) selectedObject);
    }


    @Override
    public void move() {
        super.move();
        moveItems();
    }


    private void moveItems() {
        for (AgdItem item : items) {
            item.move();
        }
    }


    @Override
    public void setSelectedObject(GameObject selectedObject) {
        super.setSelectedObject(selectedObject);
        // Icons are rebuilt on each selection, and the previous object's icons are cleared first.
        updateAgdItems();
    }

    private void updateAgdItems() {
        HashMap<Integer, Integer> packRecipes = getGrinder().getPackRecipes();
        items.clear();
        entryCounter = 0;
        // HashMap iteration order decides which entry lands in which slot.
        for (Map.Entry<Integer, Integer> entry : packRecipes.entrySet()) {
            applyPackEntry(entry);
        }
    }


    private void applyPackEntry(Map.Entry<Integer, Integer> entry) {
        updateTempList(entry);
        updateRxRy();
        for (Integer integer : tempList) {
            int type = integer;
            AgdItem agdItem = new AgdItem(this);
            agdItem.setMineralType(type);
            agdItem.delta.x = dx;
            agdItem.delta.y = dy;
            // Each next icon moves right by one diameter plus the gap, which is 0.075w.
            dx += itemRadius * 2 + innerOffset;
            items.add(agdItem);
        }
        entryCounter++;
    }


    private void updateRxRy() {
        float entryWidth = getEntryWidth();

        // update x
        if (entryCounter % 2 == 0) {
            dx = leftOffset;
        } else {
            dx = position.width - leftOffset - entryWidth;
        }
        // Shifts dx to the first circle's center, because dx addresses icon centers.
        dx += itemRadius;

        // update y
        dy = bottomOffset + GraphicsYio.width * 0.15f * (entryCounter/2);
    }


    private float getEntryWidth() {
        // Covers n circles and n − 1 gaps. For four icons: 3 × 0.015w + 8 × 0.03w = 0.285w.
        return innerOffset * (tempList.size() - 1) + itemRadius * (tempList.size() * 2);
    }


    private void updateTempList(Map.Entry<Integer, Integer> entry) {
        tempList.clear();
        // Each entry yields, in order: the key, the fixed values 9 and 15, then the value.
        tempList.add(entry.getKey());
        tempList.add(9);
        tempList.add(15);
        tempList.add(entry.getValue());
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderAboutGrinderDialog;
    }
}
