package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @Test
    public void explore() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.tap(game.find("pixels/empty.png"));
        game.frames(60);
        for (InterfaceElement e : game.visible()) System.out.println(e + " " + e.getViewPosition());
    }
}
