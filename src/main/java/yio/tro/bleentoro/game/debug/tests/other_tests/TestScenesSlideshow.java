package yio.tro.bleentoro.game.debug.tests.other_tests;

import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

/**
 * Shows the menu scenes one after another, each until it has settled and then for a moment more,
 * and ends back in the debug tests menu. Fails if a scene does not settle in time. A tour to
 * watch, started from its own button rather than by the automated run.
 */
public class TestScenesSlideshow extends AbstractSceneTest {

    public static final int HOLD_FRAMES = 30;
    SceneYio[] slides;
    int index;
    int holdCount;


    @Override
    protected void openScene() {
        slides = new SceneYio[]{
                Scenes.mainMenu,
                Scenes.chooseGameMode,
                Scenes.campaignMenu,
                Scenes.userLevels,
                Scenes.sandboxMenu,
                Scenes.loadingMenu,
                Scenes.aboutExtra,
                Scenes.settingsMenu,
                Scenes.languages,
                Scenes.helpMenu,
                Scenes.aboutMenu,
                Scenes.specialThanks,
                Scenes.privacyPolicy,
                Scenes.community,
                Scenes.spreadTheWord,
                Scenes.secretScreen,
                Scenes.debugTests,
        };
        index = 0;
        holdCount = 0;
        slides[index].create();
    }


    @Override
    protected boolean checkScene() {
        holdCount++;
        if (holdCount < HOLD_FRAMES) return false;

        index++;
        if (index >= slides.length) return true;

        holdCount = 0;
        slides[index].create();
        waitForScene();
        return false;
    }


    @Override
    public boolean isAutomated() {
        return false;
    }
}
