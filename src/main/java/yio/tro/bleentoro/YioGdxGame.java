package yio.tro.bleentoro;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.ScreenshotIconManager;
import yio.tro.bleentoro.game.campaign.CampaignChangeManager;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.campaign.ProgressSyncEncoder;
import yio.tro.bleentoro.game.campaign.UserLevelProgressManager;
import yio.tro.bleentoro.game.campaign.levels.ClipboardImportManager;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.debug.OpenInEditorManager;
import yio.tro.bleentoro.game.game_objects.objects.SampleManager;
import yio.tro.bleentoro.game.loading.LoadingManager;
import yio.tro.bleentoro.game.loading.loading_processes.AlpList;
import yio.tro.bleentoro.game.save.SaveSystem;
import yio.tro.bleentoro.game.scenario.Scenario;
import yio.tro.bleentoro.game.view.GameView;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.MenuViewYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * The application: create() builds the game and opens the main menu, render() moves and draws a
 * frame. Touches and keys go to the menu first; what it leaves goes to the game while a level runs.
 * The menu and the game take touch y from the bottom of the screen, libGDX gives it from the top.
 * A frame that throws shows the exception report instead of ending the application.
 */
public class YioGdxGame extends ApplicationAdapter implements InputProcessor {

    public static PlatformType platformType;
    public static Random random;
    public int w;
    public int h;
    public SpriteBatch batch;
    public MenuControllerYio menuControllerYio;
    MenuViewYio menuViewYio;
    public GameController gameController;
    public GameView gameView;
    public LoadingManager loadingManager;
    SaveSystem saveSystem;
    public MovableController movableController;
    public OnKeyReactions onKeyReactions;
    public boolean gamePaused;
    // the touch went down on the menu, so its drags and release are not the game's
    public boolean ignoreDrag;
    boolean exceptionReported;


    @Override
    public void create() {
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        random = new Random();
        gamePaused = true;
        ignoreDrag = true;
        exceptionReported = false;
        GraphicsYio.initialize(w, h);
        initializeSingletons();
        GameRules.bootInit();
        SettingsManager.getInstance().loadValues();
        SoundManager.loadAll();
        Fonts.initFonts();
        batch = new SpriteBatch();
        movableController = new MovableController();

        // scenes that follow the loading register with the loading manager when they are made
        loadingManager = new LoadingManager(this);
        menuControllerYio = new MenuControllerYio(this);
        gameController = new GameController(this);
        saveSystem = new SaveSystem(gameController);
        AlpList.initialize(loadingManager);
        Scenes.createAllScenes();
        menuViewYio = new MenuViewYio(this);
        gameView = new GameView(this);
        loadingManager.addListener(gameView);
        ScreenshotIconManager.getInstance().setYioGdxGame(this);
        onKeyReactions = new OnKeyReactions(this);

        loadProgress();
        initInput();
        Scenes.mainMenu.create();
        CampaignChangeManager.getInstance().perform();
    }


    /**
     * The singletons may remain from an earlier run of the application in the same process; they
     * are made anew from here on.
     */
    private void initializeSingletons() {
        SettingsManager.initialize();
        LanguagesManager.initialize();
        OneTimeInfo.initialize();
        MusicManager.initialize();
        LogCollectorYio.initialize();
        CampaignProgressManager.initialize();
        CampaignChangeManager.initialize();
        LevelStorage.initialize();
        UserLevelProgressManager.initialize();
        ProgressSyncEncoder.initialize();
        Scenario.initialize();
        GameRendersList.initialize();
        SampleManager.initialize();
        ScreenshotIconManager.initialize();
        ClipboardImportManager.initialize();
        OpenInEditorManager.initialize();
    }


    /**
     * The settings are loaded before; the progress decides which of them are switched off once.
     */
    private void loadProgress() {
        CampaignProgressManager.getInstance().load();
        SettingsManager.getInstance().checkToDisableSomeStuff();
        saveSystem.checkToSyncProAndFree();
    }


    private void initInput() {
        Gdx.input.setInputProcessor(this);
        // the back key comes to the game (OnKeyReactions) instead of closing the activity
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }


    @Override
    public void render() {
        try {
            move();
            draw();
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
    }


    private void move() {
        if (exceptionReported) {
            menuControllerYio.move();
            return;
        }
        loadingManager.move();
        menuControllerYio.move();
        movableController.move();
        gameView.moveFactors();
        if (gamePaused) return;
        gameController.move();
        gameView.moveInsideStuff();
    }


    /**
     * The menu has a layer under the game view and one over it. While the game view covers the
     * whole screen the lower layer is hidden anyway.
     */
    private void draw() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if (!gameView.coversAllScreen()) {
            menuViewYio.render(false);
        }
        gameView.render();
        menuViewYio.render(true);
        if (DebugFlags.showFps) drawFps();
    }


    // turned on by the secret screen
    private void drawFps() {
        batch.begin();
        Fonts.gameFont.draw(batch, "fps: " + Gdx.graphics.getFramesPerSecond(), 0.02f * w, 0.1f * h);
        batch.end();
    }


    /**
     * The game is stopped and hidden, and the report takes the screen. An error while the report
     * is shown ends the application.
     */
    private void onExceptionCaught(RuntimeException exception) {
        exception.printStackTrace();
        if (exceptionReported) throw exception;
        exceptionReported = true;
        endBatches();
        gamePaused = true;
        gameView.appearFactor.reset();
        Scenes.exceptionReport.create();
        Scenes.exceptionReport.setException(exception);
    }


    // a draw that threw may have left its batch open
    private void endBatches() {
        if (batch.isDrawing()) batch.end();
        if (gameView.batchMovable.isDrawing()) gameView.batchMovable.end();
        if (menuViewYio.batch.isDrawing()) menuViewYio.batch.end();
    }


    /**
     * Touches reach the game only while a level runs and its view is fully shown.
     */
    private boolean isGameTouchable() {
        if (gamePaused) return false;
        return gameView.coversAllScreen();
    }


    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        try {
            int y = h - screenY;
            ignoreDrag = true;
            if (menuControllerYio.touchDown(screenX, y, pointer, button)) return true;
            if (!isGameTouchable()) return true;
            ignoreDrag = false;
            gameController.touchDown(screenX, y, pointer, button);
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
        return true;
    }


    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        try {
            int y = h - screenY;
            menuControllerYio.touchDrag(screenX, y, pointer);
            if (ignoreDrag || gamePaused) return true;
            gameController.touchDragged(screenX, y, pointer);
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
        return true;
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        try {
            int y = h - screenY;
            menuControllerYio.touchUp(screenX, y, pointer, button);
            if (ignoreDrag || gamePaused) return true;
            gameController.touchUp(screenX, y, pointer, button);
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
        return true;
    }


    @Override
    public boolean keyDown(int keycode) {
        try {
            onKeyReactions.keyDown(keycode);
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
        return true;
    }


    @Override
    public boolean keyUp(int keycode) {
        // the snake turns while an arrow key is held down
        if (keycode == Input.Keys.LEFT) Scenes.snake.onLeftUp();
        if (keycode == Input.Keys.RIGHT) Scenes.snake.onRightUp();
        return false;
    }


    @Override
    public boolean keyTyped(char character) {
        return false;
    }


    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }


    @Override
    public boolean scrolled(float amountX, float amountY) {
        int amount = (int) Math.signum(amountY);
        if (amount == 0) return false;
        try {
            if (menuControllerYio.onMouseWheelScrolled(amount)) return true;
            if (gamePaused) return true;
            gameController.onMouseWheelScrolled(amount);
        } catch (RuntimeException exception) {
            onExceptionCaught(exception);
        }
        return true;
    }


    /**
     * The application goes to the background: a running game stops in its pause menu, the state
     * is saved and the game textures are let go.
     */
    @Override
    public void pause() {
        if (gamePaused) {
            gameController.onPause();
        } else {
            Reaction.rbPauseMenu.performReactActions(menuControllerYio);
        }
        gameView.onPause();
        menuControllerYio.onPause();
    }


    @Override
    public void resume() {
        gameView.onResume();
        menuControllerYio.onResume();
        gameController.onResume();
    }


    public void setGamePaused(boolean gamePaused) {
        this.gamePaused = gamePaused;
    }


    public boolean isGamePaused() {
        return gamePaused;
    }


    public SaveSystem getSaveSystem() {
        return saveSystem;
    }


    public void beginBackgroundChange(int backgroundIndex) {
        menuControllerYio.setBackground(backgroundIndex);
    }


    public void exitApp() {
        Gdx.app.exit();
    }
}
