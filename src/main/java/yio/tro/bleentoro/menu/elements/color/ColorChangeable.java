/*
 * Callback through which a color picker delivers a chosen HSL color.
 */
package yio.tro.bleentoro.menu.elements.color;

public interface ColorChangeable {

    void onColorPicked(HSL color);

}
