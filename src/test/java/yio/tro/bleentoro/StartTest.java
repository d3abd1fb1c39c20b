package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yio.tro.bleentoro.menu.elements.InterfaceElement;

import static org.junit.Assert.assertFalse;

/**
 * The start: AndroidLauncher under Robolectric, frames until the main menu has appeared, then a
 * line for each visible element (the README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesMainMenu() {
        GameHarness game = GameHarness.start();
        game.frames(60);
        game.printScreen();
        assertFalse(game.visible().isEmpty());
        for (InterfaceElement element : game.visible()) {
            System.out.println(element);
        }
    }
}
