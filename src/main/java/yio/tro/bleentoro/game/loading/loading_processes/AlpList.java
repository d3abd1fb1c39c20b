/*
 * Holds one shared instance of each of the eight loading processes in static fields, so callers
 * pick a process by field instead of building one per load. Every field stays null until
 * initialize runs. Because the same objects are reused, state they keep, such as a parsed tree or
 * a chosen level, lasts until the next load overwrites it.
 */
package yio.tro.bleentoro.game.loading.loading_processes;

import yio.tro.bleentoro.game.loading.LoadingManager;

public class AlpList {

    public static ProcessSandbox processSandbox;
    public static ProcessCampaignLevel processCampaignLevel;
    public static ProcessLoadFromSlot processLoadFromSlot;
    public static ProcessDebug processDebug;
    public static ProcessEditorNew processEditorNew;
    public static ProcessEditorPlay processEditorPlay;
    public static ProcessEditorImport processEditorImport;
    public static ProcessUserLevel processUserLevel;


    public static void initialize(LoadingManager loadingManager) {
        processSandbox = new ProcessSandbox(loadingManager);
        processCampaignLevel = new ProcessCampaignLevel(loadingManager);
        processLoadFromSlot = new ProcessLoadFromSlot(loadingManager);
        processDebug = new ProcessDebug(loadingManager);
        processEditorNew = new ProcessEditorNew(loadingManager);
        processEditorPlay = new ProcessEditorPlay(loadingManager);
        processEditorImport = new ProcessEditorImport(loadingManager);
        processUserLevel = new ProcessUserLevel(loadingManager);
    }

}
