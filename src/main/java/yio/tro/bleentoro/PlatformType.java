/*
 * Platforms the game can run as; Android's launcher picks android.
 */
package yio.tro.bleentoro;

public enum PlatformType {
    pc, android, ios
}
