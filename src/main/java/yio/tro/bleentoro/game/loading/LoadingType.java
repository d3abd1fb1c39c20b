/*
 * Integer codes for the ways a game can be loaded: sandbox, campaign, save slot, debug, editor and
 * user levels.
 */
package yio.tro.bleentoro.game.loading;

public class LoadingType {

    /**
     * Codes run consecutively from 0 and are all distinct.
     */
    public static final int SANDBOX = 0;
    public static final int CAMPAIGN_LEVEL = 1;
    public static final int LOAD_FROM_SLOT = 2;
    public static final int DEBUG = 3;
    public static final int EDITOR_NEW = 4;
    public static final int EDITOR_PLAY = 5;
    public static final int EDITOR_IMPORT = 6;
    public static final int USER_LEVEL = 7;

}
