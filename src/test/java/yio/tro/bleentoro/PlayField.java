package yio.tro.bleentoro;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.graphics.OrthographicCamera;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.Difficulty;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.touch_modes.TouchMode;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuButton;
import yio.tro.bleentoro.menu.elements.level_tabs_ui.LtuTab;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Touches on the level for the play tests. A cell becomes a screen point through the game's camera,
 * the inverse of GameController.updateTouchPoints; screen points are given as GameHarness takes
 * them (pixels, y from the top).
 */
final class PlayField {

    private PlayField() {
    }


    static GameController controller(GameHarness game) {
        return game.game().gameController;
    }


    static Cell cell(GameHarness game, int i, int j) {
        return controller(game).cellField.getCell(i, j);
    }


    static float[] screenOf(GameHarness game, PointYio fieldPoint) {
        OrthographicCamera cam = controller(game).cameraController.orthoCam;
        float x = (fieldPoint.x - cam.position.x) / cam.zoom + GameHarness.WIDTH / 2f;
        float y = (fieldPoint.y - cam.position.y) / cam.zoom + GameHarness.HEIGHT / 2f;
        return new float[]{x, GameHarness.HEIGHT - y};
    }


    static float[] screenOf(GameHarness game, int i, int j) {
        return screenOf(game, cell(game, i, j).viewPosition.center);
    }


    static void tapCell(GameHarness game, int i, int j) {
        float[] point = screenOf(game, i, j);
        game.tap(point[0], point[1]);
    }


    /**
     * One finger goes down on the first point, moves through the others and is lifted on the last.
     */
    static void drag(GameHarness game, float[]... points) {
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        game.frames(2);
        for (int k = 1; k < points.length; k++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * k, MotionEvent.ACTION_MOVE, points[k][0], points[k][1], 0));
            game.frames(2);
        }
        float[] last = points[points.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * points.length, MotionEvent.ACTION_UP, last[0], last[1], 0));
        game.frames(2);
    }


    /**
     * A drag through the centres of the given cells, each as {i, j}.
     */
    static void dragCells(GameHarness game, int[]... cells) {
        float[][] points = new float[cells.length][];
        for (int k = 0; k < cells.length; k++) {
            points[k] = screenOf(game, cells[k][0], cells[k][1]);
        }
        drag(game, points);
    }


    static void waitUntil(GameHarness game, String what, BooleanSupplier condition) {
        for (int k = 0; k < 200; k++) {
            if (condition.getAsBoolean()) return;
            game.frames(10);
        }
        assertTrue("waited for " + what, condition.getAsBoolean());
    }


    /**
     * A level is running once the loading has finished and the game overlay is shown.
     */
    static void waitForLevel(GameHarness game) {
        waitUntil(game, "the level to start", () -> !game.game().isGamePaused()
                && game.find("pause_menu") != null && game.find("pause_menu").getFactor().get() == 1);
    }


    static void tapLevelIcon(GameHarness game, AbstractCampaignLevel level) {
        for (LtuTab tab : Scenes.campaignMenu.levelTabsUI.getTabs()) {
            ArrayList<LtuButton> buttons = read(tab, "buttons");
            for (LtuButton button : buttons) {
                if (button.getLevel() != level) continue;
                button.updateViewPosition();
                RectangleYio view = button.getViewPosition();
                game.tap(view.x + view.width / 2, GameHarness.HEIGHT - (view.y + view.height / 2));
                return;
            }
        }
        throw new AssertionError("no icon for " + level);
    }


    /**
     * A player who completed the given levels (progress as the game keeps it, e.g. "t0 t1 ")
     * opens the campaign menu.
     */
    static GameHarness openCampaignMenu(String completed) {
        RuntimeEnvironment.getApplication().getSharedPreferences(CampaignProgressManager.PROGRESS_PREFS, Context.MODE_PRIVATE)
                .edit().putString("completed_levels", completed).commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("Campaign"));
        game.frames(60);
        return game;
    }


    /**
     * A player who completed the given levels (progress as the game keeps it, e.g. "t0 t1 ")
     * opens a tutorial level from the campaign menu.
     */
    static GameHarness openTutorialLevel(String completed, int index) {
        GameHarness game = openCampaignMenu(completed);
        tapLevelIcon(game, LevelStorage.getInstance().getLevel(Difficulty.tutorial, index));
        waitForLevel(game);
        return game;
    }


    /**
     * Closes the level's messages until its scripts point at something.
     */
    static void closeMessagesUntilPointer(GameHarness game) {
        waitUntil(game, "the pointer", () -> {
            if (Scenes.messageDialog.isCurrentlyVisible() && Scenes.messageDialog.okButton.getFactor().get() == 1) {
                game.tap(Scenes.messageDialog.okButton);
            }
            return Scenes.forefinger.isCurrentlyVisible();
        });
    }


    @SuppressWarnings("unchecked")
    static <T> T read(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Carries a building from the pedestal. The plan hovers above the finger, so the finger moves
     * until the plan stands on the cell, and is lifted there.
     */
    static void place(GameHarness game, String command, int i, int j) {
        PlayBuildTest.pick(game, command);
        game.frames(30);
        PointYio pedestal = Scenes.objectPedestal.objectPedestal.circlePosition;
        float[] finger = {pedestal.x, GameHarness.HEIGHT - pedestal.y};
        View view = game.graphics.getView();
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, finger[0], finger[1], 0));
        game.frames(2);
        for (int k = 1; k < 8; k++) {
            Cell plan = TouchMode.tmAddBuilding.getConstructionPlan().getConnection();
            if (plan == cell(game, i, j)) break;
            float[] have = screenOf(game, plan.i, plan.j);
            float[] want = screenOf(game, i, j);
            finger[0] += want[0] - have[0];
            finger[1] += want[1] - have[1];
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * k, MotionEvent.ACTION_MOVE, finger[0], finger[1], 0));
            game.frames(2);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, finger[0], finger[1], 0));
        game.frames(20);
        assertEquals(command, "" + ((Building) cell(game, i, j).getObject()).getType());
    }
}
