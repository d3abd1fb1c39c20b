/*
 * Base type for menu behaviors. Each subclass puts its effect in reaction(), and callers run it
 * through performReactActions, which first binds the menu controller, the game object and the game
 * controller. Subclasses then use those fields freely. One shared static instance per behavior is
 * kept here, so the context fields on an instance are overwritten by every call and reflect only
 * the latest caller.
 */
package yio.tro.bleentoro.menu.behaviors;

import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbAboutGame;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbCampaignMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbChooseGameModeMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbCreateConfirmRestart;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbDebugTestsMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbExitSettings;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbMainMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbMainMenuFromPause;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbPauseMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbSandboxMenu;
import yio.tro.bleentoro.menu.behaviors.menu_creation.RbSettingsMenu;

public abstract class Reaction {

    /**
     * Shared instances, one per behavior. Each keeps the context from its most recent
     * performReactActions call.
     */
    public static RbExit rbExit = new RbExit();
    public static RbAboutGame rbAboutGame = new RbAboutGame();
    public static RbMainMenu rbMainMenu = new RbMainMenu();
    public static RbCampaignMenu rbCampaignMenu = new RbCampaignMenu();
    public static RbPauseMenu rbPauseMenu = new RbPauseMenu();
    public static RbResumeGame rbResumeGame = new RbResumeGame();
    public static RbNothing rbNothing = new RbNothing();
    public static RbChooseGameModeMenu rbChooseGameModeMenu = new RbChooseGameModeMenu();
    public static RbSandboxMenu rbSandboxMenu = new RbSandboxMenu();
    public static RbRestartGame rbRestartGame = new RbRestartGame();
    public static RbSecretMenu rbSecretMenu = new RbSecretMenu();
    public static RbSavingMenu rbSavingMenu = new RbSavingMenu();
    public static RbLoadingMenu rbLoadingMenu = new RbLoadingMenu();
    public static RbSettingsMenu rbSettingsMenu = new RbSettingsMenu();
    public static RbExitSettings rbExitSettings = new RbExitSettings();
    public static RbDebugTestsMenu rbDebugTestsMenu = new RbDebugTestsMenu();
    public static RbCreateConfirmRestart rbCreateConfirmRestart = new RbCreateConfirmRestart();
    public static RbLanguageMenu rbLanguageMenu = new RbLanguageMenu();
    public static RbMainMenuFromPause rbMainMenuFromPause = new RbMainMenuFromPause();
    /**
     * Null until the first call with a non-null controller; a subclass that uses these fields,
     * such as RbExit, throws NullPointerException if run before then.
     */
    protected YioGdxGame yioGdxGame;
    protected GameController gameController;
    protected MenuControllerYio menuControllerYio;


    /**
     * Holds each behavior's effect; run it through performReactActions so the context fields are
     * bound first.
     */
    protected abstract void reaction();


    public void performReactActions(MenuControllerYio menuControllerYio){
        // With a null controller the previous context is kept, so the reaction runs with whatever
        // was bound last, or with nulls if nothing was ever bound.
        if (menuControllerYio != null){
            this.menuControllerYio = menuControllerYio;
            yioGdxGame = menuControllerYio.yioGdxGame;
            // Read only after yioGdxGame is assigned, because the game controller is reached
            // through the game object.
            gameController = yioGdxGame.gameController;
        }

        reaction();
    }
}
