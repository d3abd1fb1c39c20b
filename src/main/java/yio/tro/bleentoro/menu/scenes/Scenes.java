/*
 * Keeps one shared instance of every menu scene in public static fields, so any code can reach a
 * scene as a field of this class without passing it around. The single method createAllScenes
 * fills all 100 fields by constructing each scene in turn, in the same order the fields are
 * declared. Until that method runs every field is null, so it must be called before any code reads
 * a scene. Calling it again swaps every field for a new instance, and any reference taken earlier
 * keeps pointing at the old object.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.scenes.debug.SceneAutomatedTestingResults;
import yio.tro.bleentoro.menu.scenes.debug.SceneCheckFactorYio;
import yio.tro.bleentoro.menu.scenes.debug.SceneCheckTabsEngine;
import yio.tro.bleentoro.menu.scenes.debug.SceneColorWheel;
import yio.tro.bleentoro.menu.scenes.debug.SceneDebugTests;
import yio.tro.bleentoro.menu.scenes.debug.SceneInProcessOfAutomatedTesting;
import yio.tro.bleentoro.menu.scenes.debug.SceneTestImageSaving;
import yio.tro.bleentoro.menu.scenes.debug.SceneTfTest;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditBuildingPermissions;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditFuel;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditLogicTable;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditMineralPermissions;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditRecipe;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditSingleBuildingPermission;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditTableSize;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorElectricity;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorImportFailed;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorLoad;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorLobby;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorMessages;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorOther;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorOverlay;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorParamsPanel;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorPauseMenu;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorPlay;
import yio.tro.bleentoro.menu.scenes.editor.SceneEditorSave;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditDefaultGoal;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditGoalBurnSpecificMineral;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditGoalDeliverCleanMineral;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditGoalDeliverSpecificMineral;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditGoalRecycleMineral;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditGoalWithoutArguments;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditTasksPanel;
import yio.tro.bleentoro.menu.scenes.editor.edit_goals.SceneEditorChooseGoal;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneAboutBuilding;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneAboutGrinder;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneActionOverlay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneBottomMessage;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneBuildOverlay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneChooseMineral;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneChooseRecipe;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneConstructionMenu;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneCopyPaste;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditBlockerLimit;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditClockDelay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditImpulseGeneratorDelay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditPowerStationRadius;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditSaboteurSuitcaseRadius;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditSoundBlock;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneEditStorageCondition;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneFastMineralSelector;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneFilterDialog;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneForefinger;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneGameOverlay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneHintButton;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneInfoPanel;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneInternalContentView;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneMakeHintOverlay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneMessageDialog;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneObjectPedestal;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneSelectionOverlay;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneSoftDescription;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneTfrDemo;
import yio.tro.bleentoro.menu.scenes.info.SceneAboutGame;
import yio.tro.bleentoro.menu.scenes.info.SceneAboutProgressSync;
import yio.tro.bleentoro.menu.scenes.info.ScenePrivacyPolicy;
import yio.tro.bleentoro.menu.scenes.info.SceneSpecialThanks;
import yio.tro.bleentoro.menu.scenes.info.help.SceneHelpMenu;
import yio.tro.bleentoro.menu.scenes.info.help.SceneTopicBuilding;
import yio.tro.bleentoro.menu.scenes.options.SceneLanguages;
import yio.tro.bleentoro.menu.scenes.options.SceneSettingsMenu;

/**
 * Every member here is static, so the scene instances are shared across the whole program rather
 * than owned by one object. The fields are public and not final, so any class may read or
 * overwrite them, and nothing here prevents that.
 */
public class Scenes {

    /**
     * Each field below starts out null and only gets a value inside createAllScenes. A read that
     * happens earlier gives null, so code reached before that call must not dereference these
     * fields.
     */
    public static SceneMainMenu mainMenu;
    /**
     * Several field names do not echo their type's name, as here where aboutMenu holds a
     * SceneAboutGame. When tracing where a scene is used, search for the field name, not only the
     * class name.
     */
    public static SceneAboutGame aboutMenu;
    /**
     * SceneSandboxMenu has no import, so it resolves within this package, like SceneMainMenu and
     * the other unimported types. The imported types come from subpackages such as debug, editor,
     * gameplay, info and options.
     */
    public static SceneSandboxMenu sandboxMenu;
    public static SceneTestMenu testMenu;
    public static SceneChooseGameMode chooseGameMode;
    public static SceneCampaignMenu campaignMenu;
    public static SceneGameOverlay gameOverlay;
    public static ScenePauseMenu pauseMenu;
    public static SceneMessageDialog messageDialog;
    public static SceneNotification notification;
    public static SceneExceptionReport exceptionReport;
    public static SceneSecretScreen secretScreen;
    public static SceneLoadingMenu loadingMenu;
    public static SceneSavingMenu savingMenu;
    public static SceneSettingsMenu settingsMenu;
    public static SceneHelpMenu helpMenu;
    public static SceneDebugTests debugTests;
    public static SceneSpecialThanks specialThanks;
    public static SceneConfirmRestart confirmRestart;
    public static SceneConfirmMainMenu confirmMainMenu;
    public static SceneLanguages languages;
    public static SceneBuildOverlay buildOverlay;
    public static SceneActionOverlay actionOverlay;
    /**
     * Here too the name and type differ: debugGameplayMenu is declared as SceneDebugModalMenu,
     * which is imported from the gameplay package rather than the debug one.
     */
    public static SceneDebugModalMenu debugGameplayMenu;
    /**
     * This field and automatedTestingResults use types from the debug subpackage, as do
     * debugTests, checkFactorYio, checkTabsEngine, colorWheel, tfTest and testImageSaving. They
     * are created unconditionally alongside the rest, because createAllScenes makes no distinction
     * between packages.
     */
    public static SceneInProcessOfAutomatedTesting inProcessOfAutomatedTesting;
    public static SceneAutomatedTestingResults automatedTestingResults;
    public static SceneChooseMineral chooseMineral;
    public static SceneCheckFactorYio checkFactorYio;
    public static SceneCheckTabsEngine checkTabsEngine;
    public static SceneAboutExtra aboutExtra;
    public static SceneConstructionMenu constructionMenu;
    public static SceneObjectPedestal objectPedestal;
    public static SceneCatchedException catchedException;
    public static SceneSelectionOverlay selectionOverlay;
    public static SceneChooseRecipe chooseRecipe;
    public static SceneColorWheel colorWheel;
    public static SceneFilterDialog filterDialog;
    public static SceneEditorOverlay editorOverlay;
    public static SceneEditorLobby editorLobby;
    public static SceneEditorPauseMenu editorPauseMenu;
    public static SceneEditorSave editorSave;
    public static SceneEditorLoad editorLoad;
    public static SceneEditorPlay editorPlay;
    public static SceneEditorParamsPanel editorParamsPanel;
    public static SceneEditRecipe editRecipe;
    public static SceneInfoPanel infoPanel;
    public static SceneLoadingScreen loadingScreen;
    public static SceneEditMineralPermissions editMineralPermissions;
    public static SceneEditBuildingPermissions editBuildingPermissions;
    public static SceneEditSingleBuildingPermission editSingleBuildingPermission;
    /**
     * The goal-editing scenes from editTasksPanel through editGoalWithoutArguments are imported
     * from the edit_goals package, and three more of its types appear further down. They are plain
     * fields like the rest, with nothing grouping them.
     */
    public static SceneEditTasksPanel editTasksPanel;
    public static SceneEditDefaultGoal editDefaultGoal;
    public static SceneEditorChooseGoal editorChooseGoal;
    public static SceneEditGoalDeliverSpecificMineral editGoalDeliverSpecificMineral;
    public static SceneEditGoalWithoutArguments editGoalWithoutArguments;
    public static SceneCopyPaste copyPaste;
    public static SceneEditFuel editFuel;
    public static SceneEditorOther editorOther;
    public static SceneEditClockDelay editClockDelay;
    public static SceneEditStorageCondition editStorageCondition;
    public static SceneEditPowerStationRadius editPowerStationRadius;
    public static SceneTfTest tfTest;
    public static SceneEditBlockerLimit editBlockerLimit;
    public static SceneEditSaboteurSuitcaseRadius editSaboteurSuitcaseRadius;
    /**
     * storageContentView is typed SceneInternalContentView, so the field name is the only place
     * the word storage is attached to this scene in this class.
     */
    public static SceneInternalContentView storageContentView;
    public static SceneFastMineralSelector fastMineralSelector;
    public static SceneEditorElectricity editorElectricity;
    public static SceneTestImageSaving testImageSaving;
    public static SceneAboutBuilding aboutBuilding;
    public static SceneForefinger forefinger;
    public static SceneEditGoalDeliverCleanMineral editGoalDeliverCleanMineral;
    public static SceneEditGoalBurnSpecificMineral editGoalBurnSpecificMineral;
    public static SceneEditGoalRecycleMineral editGoalRecycleMineral;
    public static SceneSnake snake;
    public static SceneEditorImportFailed editorImportFailed;
    public static SceneAskToStartTutorial askToStartTutorial;
    public static SceneAboutGrinder aboutGrinder;
    public static SceneEditLogicTable editLogicTable;
    public static SceneEditTableSize editTableSize;
    public static SceneUserLevels userLevels;
    public static SceneMakeHintOverlay makeHintOverlay;
    public static SceneHintButton hintButton;
    public static SceneEditSoundBlock editSoundBlock;
    public static SceneTfrDemo tfrDemo;
    public static SceneTopicBuilding topicBuilding;
    public static SceneEditImpulseGeneratorDelay editImpulseGeneratorDelay;
    public static SceneKeyboard keyboard;
    public static SceneSlotContextMenu slotContextMenu;
    public static SceneEditorMessages editorMessages;
    public static SceneDeletionContextMenu deletionContextMenu;
    public static SceneTransferProgress transferProgress;
    public static SceneConfirmImportProgress confirmImportProgress;
    public static SceneSoftDescription softDescription;
    public static SceneProgressSync progressSync;
    public static SceneAboutProgressSync aboutProgressSync;
    public static SceneBottomMessage bottomMessage;
    public static SceneAttraction attraction;
    public static ScenePrivacyPolicy privacyPolicy;
    public static SceneSpreadTheWord spreadTheWord;
    /**
     * This is the last of 100 fields. A new scene needs both a field here and a matching
     * assignment in createAllScenes. A field declared without the assignment still compiles but
     * stays null forever.
     */
    public static SceneCommunity community;


    /**
     * Builds every scene with its no-argument constructor and stores it in the matching field: one
     * assignment per field, 100 in all, with no loop or lookup involved. It returns nothing and
     * has no guard, so each call constructs a fresh set. A caller that saved Scenes.mainMenu after
     * a first call holds, after a second call, an object that is no longer the one in the field.
     * Whatever work the constructors do is repeated on each call as well.
     */
    public static void createAllScenes() {
        // Statements run top to bottom, so a scene constructor that reads another Scenes field
        // sees a new value only for fields assigned above it. For example, a read of
        // Scenes.gameOverlay inside SceneMainMenu's constructor would get null on the first call,
        // since gameOverlay is assigned further down. On a repeat call it would get the instance
        // from the previous call instead.
        mainMenu = new SceneMainMenu();
        aboutMenu = new SceneAboutGame();
        sandboxMenu = new SceneSandboxMenu();
        testMenu = new SceneTestMenu();
        chooseGameMode = new SceneChooseGameMode();
        campaignMenu = new SceneCampaignMenu();
        gameOverlay = new SceneGameOverlay();
        pauseMenu = new ScenePauseMenu();
        messageDialog = new SceneMessageDialog();
        notification = new SceneNotification();
        exceptionReport = new SceneExceptionReport();
        secretScreen = new SceneSecretScreen();
        loadingMenu = new SceneLoadingMenu();
        savingMenu = new SceneSavingMenu();
        settingsMenu = new SceneSettingsMenu();
        helpMenu = new SceneHelpMenu();
        debugTests = new SceneDebugTests();
        specialThanks = new SceneSpecialThanks();
        confirmRestart = new SceneConfirmRestart();
        confirmMainMenu = new SceneConfirmMainMenu();
        languages = new SceneLanguages();
        buildOverlay = new SceneBuildOverlay();
        actionOverlay = new SceneActionOverlay();
        debugGameplayMenu = new SceneDebugModalMenu();
        inProcessOfAutomatedTesting = new SceneInProcessOfAutomatedTesting();
        automatedTestingResults = new SceneAutomatedTestingResults();
        chooseMineral = new SceneChooseMineral();
        checkFactorYio = new SceneCheckFactorYio();
        checkTabsEngine = new SceneCheckTabsEngine();
        aboutExtra = new SceneAboutExtra();
        constructionMenu = new SceneConstructionMenu();
        objectPedestal = new SceneObjectPedestal();
        catchedException = new SceneCatchedException();
        selectionOverlay = new SceneSelectionOverlay();
        chooseRecipe = new SceneChooseRecipe();
        colorWheel = new SceneColorWheel();
        filterDialog = new SceneFilterDialog();
        // The assignment order mirrors the field declaration order exactly. Keeping it that way
        // makes it easy to check by eye that no field was skipped when one is added or removed.
        editorOverlay = new SceneEditorOverlay();
        editorLobby = new SceneEditorLobby();
        editorPauseMenu = new SceneEditorPauseMenu();
        editorSave = new SceneEditorSave();
        editorLoad = new SceneEditorLoad();
        editorPlay = new SceneEditorPlay();
        editorParamsPanel = new SceneEditorParamsPanel();
        editRecipe = new SceneEditRecipe();
        infoPanel = new SceneInfoPanel();
        loadingScreen = new SceneLoadingScreen();
        editMineralPermissions = new SceneEditMineralPermissions();
        editBuildingPermissions = new SceneEditBuildingPermissions();
        editSingleBuildingPermission = new SceneEditSingleBuildingPermission();
        editTasksPanel = new SceneEditTasksPanel();
        editDefaultGoal = new SceneEditDefaultGoal();
        editorChooseGoal = new SceneEditorChooseGoal();
        editGoalDeliverSpecificMineral = new SceneEditGoalDeliverSpecificMineral();
        editGoalWithoutArguments = new SceneEditGoalWithoutArguments();
        copyPaste = new SceneCopyPaste();
        editFuel = new SceneEditFuel();
        editorOther = new SceneEditorOther();
        editClockDelay = new SceneEditClockDelay();
        editStorageCondition = new SceneEditStorageCondition();
        editPowerStationRadius = new SceneEditPowerStationRadius();
        tfTest = new SceneTfTest();
        editBlockerLimit = new SceneEditBlockerLimit();
        editSaboteurSuitcaseRadius = new SceneEditSaboteurSuitcaseRadius();
        storageContentView = new SceneInternalContentView();
        fastMineralSelector = new SceneFastMineralSelector();
        editorElectricity = new SceneEditorElectricity();
        testImageSaving = new SceneTestImageSaving();
        aboutBuilding = new SceneAboutBuilding();
        forefinger = new SceneForefinger();
        // These three goal editors are built after many unrelated scenes, in their declaration
        // position rather than next to the other edit_goals scenes.
        editGoalDeliverCleanMineral = new SceneEditGoalDeliverCleanMineral();
        editGoalBurnSpecificMineral = new SceneEditGoalBurnSpecificMineral();
        editGoalRecycleMineral = new SceneEditGoalRecycleMineral();
        snake = new SceneSnake();
        editorImportFailed = new SceneEditorImportFailed();
        askToStartTutorial = new SceneAskToStartTutorial();
        aboutGrinder = new SceneAboutGrinder();
        editLogicTable = new SceneEditLogicTable();
        editTableSize = new SceneEditTableSize();
        userLevels = new SceneUserLevels();
        makeHintOverlay = new SceneMakeHintOverlay();
        hintButton = new SceneHintButton();
        editSoundBlock = new SceneEditSoundBlock();
        tfrDemo = new SceneTfrDemo();
        topicBuilding = new SceneTopicBuilding();
        editImpulseGeneratorDelay = new SceneEditImpulseGeneratorDelay();
        keyboard = new SceneKeyboard();
        slotContextMenu = new SceneSlotContextMenu();
        editorMessages = new SceneEditorMessages();
        deletionContextMenu = new SceneDeletionContextMenu();
        transferProgress = new SceneTransferProgress();
        confirmImportProgress = new SceneConfirmImportProgress();
        softDescription = new SceneSoftDescription();
        progressSync = new SceneProgressSync();
        aboutProgressSync = new SceneAboutProgressSync();
        bottomMessage = new SceneBottomMessage();
        attraction = new SceneAttraction();
        privacyPolicy = new ScenePrivacyPolicy();
        spreadTheWord = new SceneSpreadTheWord();
        // If any constructor above throws, the method stops at that point. On the first call the
        // fields after the failing one stay null, and on a repeat call they keep their instances
        // from the previous call, leaving a mix of old and new scenes. Only once this final
        // assignment completes does every field hold an instance built during this call.
        community = new SceneCommunity();
    }

}
