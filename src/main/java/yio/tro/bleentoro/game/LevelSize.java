/*
 * Level sizes, which GameController.initSizeValues turns into width multipliers 1, 2, 4 and 6.
 */
package yio.tro.bleentoro.game;

public enum LevelSize {

    tiny,
    small,
    normal,
    big
}
