package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yio.tro.bleentoro.menu.scenes.Scenes;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void explore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("bleentoro.progress", 0).edit()
                .putString("completed_levels", "e0 ").commit();
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        game.frames(60);
        game.tap(game.find("[Extra]"));
        game.frames(60);
        game.printScreen();
        game.tap(Scenes.aboutExtra.editorButton);
        game.frames(60);
        game.printScreen();
        game.tap(game.find("[Create]"));
        game.frames(200);
        game.printScreen();
        System.out.println(game.game().gameController.gameMode + " " + game.game().gameController.initialLevelSize);
    }
}
