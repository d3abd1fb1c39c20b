package yio.tro.bleentoro.game;

import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * How many simulation steps the objects layer makes per frame in action mode: 0 is paused, 1 is
 * normal, more is fast forward (GameRules.fastForwardSpeed for the button).
 */
public class SpeedManager {

    public static final int SPEED_PAUSED = 0;
    public static final int SPEED_NORMAL = 1;
    GameController gameController;
    int speed;


    public SpeedManager(GameController gameController) {
        this.gameController = gameController;
        speed = SPEED_NORMAL;
    }


    public void defaultValues() {
        setSpeed(SPEED_NORMAL);
    }


    public void onPlayPauseButtonPressed() {
        if (speed == SPEED_PAUSED) {
            setSpeed(SPEED_NORMAL);
        } else {
            setSpeed(SPEED_PAUSED);
        }
    }


    /**
     * Toggles between fast forward and normal speed; from pause it goes to fast forward.
     */
    public void onFastForwardButtonPressed() {
        if (speed == GameRules.fastForwardSpeed) {
            setSpeed(SPEED_NORMAL);
        } else {
            setSpeed(GameRules.fastForwardSpeed);
        }
    }


    public void setSpeed(int speed) {
        this.speed = speed;
        updatePlayPauseButton();
    }


    /**
     * The action overlay makes its buttons the first time it is shown; until then there is
     * nothing to update.
     */
    private void updatePlayPauseButton() {
        if (Scenes.actionOverlay.playPauseButton == null) return;
        Scenes.actionOverlay.syncPlayPauseButtonWithSpeed();
    }


    public int getSpeed() {
        return speed;
    }


    public boolean isSpeedNormal() {
        return speed == SPEED_NORMAL;
    }
}
