/*
 * Fixed set of background color constants for menu elements.
 */
package yio.tro.bleentoro.menu.elements;

public enum BackgroundYio {
    gray,
    yellow,
    blue,
    green,
    red,
    white,
    orange
}
