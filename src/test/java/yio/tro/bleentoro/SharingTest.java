/*
 * Drives the progress transfer screen through the real menus: settings, then the transfer item,
 * then the keypad of a ProgressSyncElement, whose digits are typed by tapping its buttons. The
 * test compares the keypad display with ProgressSyncEncoder's code for the current count of
 * completed levels. It then checks that a code for no progress leaves the count at zero and clears
 * the display, and that a code for five sets five completed levels. Those five levels must survive
 * a reload of CampaignProgressManager and show again as the code when the screen is reopened.
 */
package yio.tro.bleentoro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.ProgressSyncEncoder;
import yio.tro.bleentoro.menu.elements.progress_sync.ProgressSyncElement;
import yio.tro.bleentoro.menu.elements.progress_sync.PseButton;
import yio.tro.bleentoro.menu.scenes.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Progress transfer from AndroidLauncher: settings, transfer progress, the code of this progress
 * on the screen, codes typed on the keypad. (Export and import of levels are in EditorTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    private GameHarness game;


    @Test
    public void theTransferScreenShowsTheCodeAndAppliesATypedOne() {
        game = GameHarness.start();
        game.frames(60);
        game.tap(Scenes.mainMenu.settingsButton);
        game.frames(60);
        game.tap(game.find("[Transfer progress]"));
        game.frames(60);
        ProgressSyncElement keypad = (ProgressSyncElement) game.find("ProgressSyncElement");
        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();
        // With no levels completed yet, the display shows the code for zero; concatenating with an
        // empty string turns encode's result into the text the title holds.
        assertEquals("" + encoder.encode(0), keypad.display.title.string);

        // a code that stands for no progress is refused
        type(keypad, "12345");
        assertEquals(0, CampaignProgressManager.getInstance().getNumberOfCompletedLevels());
        assertEquals("", keypad.display.title.string);
        // No level tabs open here, whereas the valid code typed below leads to LevelTabsUI being
        // found.
        assertNull(game.find("LevelTabsUI"));

        type(keypad, "" + encoder.encode(5));
        game.frames(60);
        assertEquals(5, CampaignProgressManager.getInstance().getNumberOfCompletedLevels());
        assertEquals(5, encoder.getNumberOfCompletedLevels());
        assertNotNull(game.find("LevelTabsUI"));

        // kept, and shown as the code of this progress when the screen opens again
        CampaignProgressManager.getInstance().load();
        assertEquals(5, CampaignProgressManager.getInstance().getNumberOfCompletedLevels());
        // Key code 4 is Back in both Android and libGDX; pressed twice, it leaves the screens
        // opened above so the settings button can be tapped again.
        game.key(4);
        game.frames(60);
        game.key(4);
        game.frames(60);
        game.tap(Scenes.mainMenu.settingsButton);
        game.frames(60);
        game.tap(game.find("[Transfer progress]"));
        game.frames(60);
        // The keypad found earlier is read again, so this holds only if reopening the screen
        // reuses that element and refreshes its display.
        assertEquals("" + encoder.encode(5), keypad.display.title.string);
    }


    private void type(ProgressSyncElement keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            for (PseButton button : keypad.buttons) {
                // Every button titled with the digit is tapped, and a character with no such
                // button is skipped.
                if (!button.title.string.equals("" + digit)) continue;
                // The button's y is subtracted from GameHarness.HEIGHT, flipping the vertical axis
                // between the element's coordinates and the ones tap takes.
                game.tap(button.position.center.x, GameHarness.HEIGHT - button.position.center.y);
            }
        }
        // The frames run once after all taps, so the keypad has handled the whole code before the
        // caller asserts.
        game.frames(10);
    }
}
