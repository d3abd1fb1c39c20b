/*
 * Turns key presses into menu and game actions. keyDown gives each key to the first taker in a
 * fixed order: an open on-screen keyboard, then any visible interface element, then the
 * back/escape, enter and space handlers, and finally a table of single-key shortcuts plus a debug
 * key. Most shortcuts act by pressing a scene button through pressElementIfVisible, which ignores
 * buttons that are missing, hidden or not yet at least 95% appeared. The game and menu controllers
 * are cached from the game object when this object is constructed.
 */
package yio.tro.bleentoro;

import java.util.ArrayList;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.campaign.levels.ClipboardImportManager;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.OpenInEditorManager;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.native_keyboard.NativeKeyboardElement;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class OnKeyReactions {

    YioGdxGame yioGdxGame;
    MenuControllerYio menuControllerYio;
    GameController gameController;

    /**
     * Both controllers are read from yioGdxGame once, here, so they must already be set on the
     * game before this object is built.
     */
    public OnKeyReactions(YioGdxGame yioGdxGame) {
        this.yioGdxGame = yioGdxGame;
        this.menuControllerYio = yioGdxGame.menuControllerYio;
        this.gameController = yioGdxGame.gameController;
    }


    /**
     * Keycodes follow libGDX Input.Keys numbering. Each stage returns once it handles the key. A
     * key that no earlier stage takes runs through both checkOtherStuff and
     * checkForDebugCreationStuff; since 7 has no case in the switch, only the debug check acts on
     * it.
     */
    public void keyDown(int keycode) {
        if (checkForKeyboard(keycode)) return;

        // Elements are asked in list order, and the first visible one returning true consumes the
        // key, so back, enter and space never reach their handlers in that case.
        for (InterfaceElement interfaceElement : menuControllerYio.getInterfaceElements()) {
            if (interfaceElement.isVisible()) {
                if (interfaceElement.onKeyDown(keycode)) return;
            }
        }

        // back, escape
        if (keycode == 4 || keycode == 111) {
            onBackPressed();
            return;
        }

        // enter
        if (keycode == 66) {
            onEnterPressed();
            return;
        }

        // space
        if (keycode == 62) {
            onSpacePressed();
            return;
        }

        checkOtherStuff(keycode);
        checkForDebugCreationStuff(keycode);
    }


    /**
     * While the native keyboard's appear factor is at least 0.2, every key goes to it and is
     * consumed. Below that, or when the keyboard was never created, the key passes on. For
     * example, a factor of 0.5 takes the key and 0.1 does not.
     */
    private boolean checkForKeyboard(int keycode) {
        NativeKeyboardElement keyboard = Scenes.keyboard.nativeKeyboardElement;
        if (keyboard == null) return false;
        if (keyboard.getFactor().get() < 0.2d) return false;

        keyboard.onPcKeyPressed(keycode);
        return true;
    }


    private void checkForDebugCreationStuff(int keycode) {
        // 0
        if (keycode == 7) {
            Reaction.rbDebugTestsMenu.performReactActions(null);
        }
    }


    /**
     * An open message dialog wins: its OK button is pressed and nothing else happens. Otherwise
     * the three action buttons are tried, and each one that passes the visibility check is
     * pressed.
     */
    private void onSpacePressed() {
        if (Scenes.messageDialog.isCurrentlyVisible()) {
            Scenes.messageDialog.okButton.pressArtificially();
            return;
        }

        pressElementIfVisible(Scenes.actionOverlay.playPauseButton);
        pressElementIfVisible(Scenes.buildOverlay.actionModeButton);
        pressElementIfVisible(Scenes.editorOverlay.actionButton);
    }


    /**
     * Keys with no case here fall through without effect.
     */
    private void checkOtherStuff(int keycode) {
        switch (keycode) {
            case 21: // left
                Scenes.snake.onLeftPressed();
                break;
            case 22: // right
                Scenes.snake.onRightPressed();
                break;
            case 39: // k
                loadTopEditorSlot();
                break;
            case 40: // l
                loadTopSaveSlot();
                break;
            case 43: // o
                Scenes.debugGameplayMenu.create();
                break;
            case 32: // d
                gameController.debugActions();
                break;
            case 31: // c
                // c and x both pause the game and destroy its view before opening another scene; x
                // also tells the controller that the play state was left before showing the
                // campaign menu.
                yioGdxGame.setGamePaused(true);
                yioGdxGame.gameView.destroy();
                Scenes.secretScreen.create();
                break;
            case 54: // z
                gameController.cameraController.setTargetZoomLevel(gameController.cameraController.comfortableZoomLevel);
                break;
            case 52: // x
                yioGdxGame.setGamePaused(true);
                yioGdxGame.gameView.destroy();
                yioGdxGame.gameController.onLeftPlayState();
                Scenes.campaignMenu.create();
                break;
            case 16: // 9
                OpenInEditorManager.getInstance().perform(yioGdxGame);
                break;
            case 49: // u
                // u and i are paired. During play they zoom by +0.1 and -0.1. While paused, u
                // opens user levels and i imports from the clipboard.
                if (!gameController.yioGdxGame.gamePaused) {
                    gameController.cameraController.changeZoomLevel(0.1);
                } else {
                    Scenes.userLevels.create();
                }
                break;
            case 48: // t
                Scenes.testMenu.create();
                break;
            case 8: // 1
                pressElementIfVisible(Scenes.buildOverlay.constructionMenuButton);
                pressElementIfVisible(Scenes.editorOverlay.addButton);
                break;
            case 45: // q
                pressElementIfVisible(Scenes.buildOverlay.infoButton);
                pressElementIfVisible(Scenes.actionOverlay.info);
                pressElementIfVisible(Scenes.editorOverlay.paramsButton);
                break;
            case 36: // h
                gameController.objectsLayer.deselect();
                gameController.setTouchMode(TouchMode.tmMakeHint);
                Scenes.makeHintOverlay.create();
                break;
            case 35: // g
                Scenes.aboutExtra.create();
                break;
            case 10: // 3
                pressElementIfVisible(Scenes.buildOverlay.removeButton);
                break;
            case 9: // 2
                pressElementIfVisible(Scenes.buildOverlay.quickPathButton);
                break;
            case 53: // y
                doSwitchTemporaryDebugFlag();
                break;
            case 37: // i
                if (!gameController.yioGdxGame.gamePaused) {
                    gameController.cameraController.changeZoomLevel(-0.1);
                } else {
                    ClipboardImportManager.getInstance().perform(gameController);
                }
                break;
        }
    }


    /**
     * Flips the shared debug flag and shows a notification naming the new state.
     */
    public void doSwitchTemporaryDebugFlag() {
        if (DebugFlags.temporaryFlag) {
            DebugFlags.temporaryFlag = false;
            Scenes.notification.show("temporary flag disabled");
        } else {
            DebugFlags.temporaryFlag = true;
            Scenes.notification.show("temporary flag enabled");
        }
    }


    private void loadTopSaveSlot() {
        yioGdxGame.getSaveSystem().loadTopSaveSlot();
    }


    /**
     * Loads the first key returned for the editor slot preferences. With no slots it only logs and
     * returns.
     */
    private void loadTopEditorSlot() {
        ArrayList<String> slotKeys = yioGdxGame.getSaveSystem().getSlotKeys("bleentoro.editor_slot_prefs");
        if (slotKeys.size() == 0) {
            System.out.println("OnKeyReactions.loadTopEditorSlot(). Can't find save slot.");
            return;
        }
        String key = slotKeys.get(0);
        yioGdxGame.getSaveSystem().loadGame(LoadingType.LOAD_FROM_SLOT, key);
    }


    /**
     * Requests a new editor level with level_size 1, going through the loading screen rather than
     * building the level directly.
     */
    private void instantlyCreateNewEditorLevel() {
        LoadingParameters loadingParameters = new LoadingParameters();
        loadingParameters.addParameter("level_size", 1);
        yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.EDITOR_NEW, loadingParameters);
    }


    /**
     * The five buttons are tried in turn, so each one that is visible and at least 95% appeared is
     * pressed, in this order.
     */
    private void onEnterPressed() {
        pressElementIfVisible(Scenes.mainMenu.playButton);
        pressElementIfVisible(Scenes.chooseGameMode.sandboxButton);
        pressElementIfVisible(Scenes.sandboxMenu.startButton);
        pressElementIfVisible(Scenes.pauseMenu.resumeButton);
        pressElementIfVisible(Scenes.exceptionReport.okButton);
    }


    /**
     * Walks the elements from last to first and presses the first returning-back button found,
     * plain or circular, that is visible with a factor of at least 0.95. Other element types are
     * skipped, and if none qualify nothing happens.
     */
    private void onBackPressed() {
        for (int i = menuControllerYio.getInterfaceElements().size() - 1; i >= 0; i--) {
            InterfaceElement interfaceElement = menuControllerYio.getInterfaceElements().get(i);
            if (!interfaceElement.isVisible()) continue;
            if (interfaceElement.getFactor().get() < 0.95d) continue;

            if (interfaceElement instanceof ButtonYio) {
                ButtonYio buttonYio = (ButtonYio) interfaceElement;
                if (buttonYio.isReturningBackButton()) {
                    buttonYio.pressArtificially();
                    return;
                }
            } else if (interfaceElement instanceof CircleButtonYio) {
                CircleButtonYio circleButtonYio = (CircleButtonYio) interfaceElement;
                if (circleButtonYio.isReturningBackButton()) {
                    circleButtonYio.pressArtificially();
                    return;
                }
            }
        }
    }


    /**
     * Returns true only when it pressed the element. A null element, a hidden one, or one with a
     * factor below 0.95 yields false; for example, a factor of 0.9 is skipped.
     */
    boolean pressElementIfVisible(InterfaceElement element) {
        if (element == null) return false;
        if (!element.isVisible()) return false;
        if (element.getFactor().get() < 0.95) return false;

        element.pressArtificially();
        return true;
    }

}
