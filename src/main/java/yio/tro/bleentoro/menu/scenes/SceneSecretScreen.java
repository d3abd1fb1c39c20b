/*
 * Builds a debug screen on the shared info scene layout: buttons to unlock all campaign levels,
 * show the FPS counter and open debug tests, plus a fast forward speed slider and a user level
 * count. Controls write straight into static fields of GameRules and DebugFlags, so their effect
 * reaches the rest of the game without a save step. The slider is set from the current
 * GameRules.fastForwardSpeed when the scene is built.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.TextLabelElement;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.info.AbstractInfoScene;

public class SceneSecretScreen extends AbstractInfoScene {


    private SliderYio ffSlider;


    @Override
    public void initialize() {
        createInfoMenu("secret_screen_text", Reaction.rbMainMenu, 16, 2);

        createUnlockLevelsButton();
        createTestMenuButton();
        createDebugTestsButton();
        createSlider();
        createUlQuantityLabel();

        // Runs after createSlider, since it moves ffSlider.
        loadValues();
    }


    private void createUlQuantityLabel() {
        TextLabelElement label = uiFactory.getTextLabelElement()
                .setParent(infoPanel)
                .setSize(0.12, 0.05)
                .alignTop()
                .alignRight();
        // Shows the user level count in brackets, e.g. 7 becomes "[7]", read when the label is
        // built.
        label.setTitle("[" + LevelStorage.getInstance().getUserLevelsQuantity() + "]");
    }


    private void createUnlockLevelsButton() {
        uiFactory.getButton()
                .setSize(0.6, 0.05)
                .setParent(infoPanel)
                .alignRight()
                .renderText("Unlock all levels")
                .setReaction(getUnlockLevelsReaction());
    }


    private void createTestMenuButton() {
        uiFactory.getButton()
                .setSize(0.6, 0.05)
                .setParent(infoPanel)
                .alignRight()
                .alignTop(previousElement)
                .renderText("Show FPS")
                .setReaction(getShowFpsReaction());
    }


    private void createDebugTestsButton() {
        uiFactory.getButton()
                .clone(previousElement)
                .alignRight()
                .alignTop(previousElement)
                .renderText("Debug tests")
                .setReaction(getDebugTestsReaction());
    }


    private void createSlider() {
        ffSlider = uiFactory.getSlider()
                .setParent(infoPanel)
                .setSize(0.8)
                .alignBottom(0.25)
                .centerHorizontal()
                .setName("Fast forward speed")
                .setValues(0, 61)
                .setBehavior(getSliderBehavior());
    }


    private SliderBehavior getSliderBehavior() {
        return new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager manager, SliderYio slider) {
                return convertSliderIndexToFfSpeed(slider.getCurrentRunnerIndex()) + "x";
            }


            @Override
            public void onValueChanged(SliderYio slider) {
                // Takes effect as soon as the runner moves, with no confirm step.
                GameRules.fastForwardSpeed = convertSliderIndexToFfSpeed(slider.getCurrentRunnerIndex());
            }
        };
    }


    private int convertSliderIndexToFfSpeed(int index) {
        // Index 0 maps to 4x, so with the runner at 10 the label reads "14x".
        return index + 4;
    }


    private int convertFfSpeedToSliderIndex(int speed) {
        // Inverse of the conversion above: a current speed of 8 puts the runner at index 4.
        return speed - 4;
    }


    private Reaction getDebugTestsReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.debugTests.create();
            }
        };
    }


    private Reaction getShowFpsReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                DebugFlags.showFps = true;
            }
        };
    }


    private Reaction getUnlockLevelsReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                GameRules.cheatUnlockLevels = true;
                // levelTabsUI is built by creating the campaign menu, so it is created once first
                // if needed before the cheat can be applied to it.
                if (Scenes.campaignMenu.levelTabsUI == null) {
                    Scenes.campaignMenu.create();
                }
                Scenes.campaignMenu.levelTabsUI.onCheatActivated();
                // Created again after the cheat, so the player lands on the campaign menu with the
                // cheat applied to its tabs.
                Scenes.campaignMenu.create();
                Scenes.notification.show("Cheat unlock levels activated");
            }
        };
    }


    private void loadValues() {
        ffSlider.setCurrentRunnerIndex(convertFfSpeedToSliderIndex(GameRules.fastForwardSpeed));
    }
}
