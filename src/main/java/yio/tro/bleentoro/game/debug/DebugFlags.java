/*
 * Global debug switches, all off by default. Being static and mutable, they can be flipped from
 * any code, and every reader sees the new value at once.
 */
package yio.tro.bleentoro.game.debug;

public class DebugFlags {


    public static boolean logEnabled = false;
    public static boolean problemDetection = false;
    public static boolean showTouchPosition = false;
    public static boolean showTouchedCell = false;
    public static boolean variations = false;
    public static boolean showFps = false;
    public static boolean renderDebug = false;
    public static boolean logicTablePickerEnabled = false;
    public static boolean temporaryFlag = false;

}
