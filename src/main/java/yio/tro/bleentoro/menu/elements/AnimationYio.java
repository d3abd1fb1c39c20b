/*
 * Fixed set of animation style constants for menu elements.
 */
package yio.tro.bleentoro.menu.elements;

public enum AnimationYio {
    def,
    none,
    up,
    down,
    from_center,
    down_short,
    horizontal_center,
    right
}
