package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yio.tro.bleentoro.menu.scenes.Scenes;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    @Test
    public void explore() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.settingsButton);
        game.frames(60);
        game.printScreen();
        for (Object e : game.visible()) System.out.println(e + " " + ((yio.tro.bleentoro.menu.elements.InterfaceElement) e).getViewPosition());
        game.tap(Scenes.mainMenu.playButton);
    }
}
