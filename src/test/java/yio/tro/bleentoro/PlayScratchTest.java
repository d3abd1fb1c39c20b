package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yio.tro.bleentoro.menu.scenes.Scenes;

@RunWith(RobolectricTestRunner.class)
public class PlayScratchTest {

    @Test
    public void explore() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.playButton);
        for (int i = 0; i < 10; i++) {
            game.frames(20);
            System.out.println("--- step " + i);
            game.printScreen();
        }
    }
}
