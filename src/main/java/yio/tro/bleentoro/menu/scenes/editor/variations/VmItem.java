/*
 * Holds one level-idea option: its lookup key, its printed name, and its chance of being drawn.
 */
package yio.tro.bleentoro.menu.scenes.editor.variations;

public class VmItem {

    String key;
    String name;
    double chance;

    public VmItem(String key, String name, double chance) {
        this.key = key;
        this.name = name;
        this.chance = chance;
    }
}
