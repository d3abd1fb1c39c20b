/*
 * Builds the scrollable settings screen. A main section holds a language button, a graphics slider
 * and four check boxes, and an "other" section holds eight more check boxes. Below them sit a
 * progress transfer button and a privacy policy button, outside the scroll area are a back button
 * and an info button. Once all widgets exist, loadValues copies the SettingsManager fields into
 * them. applyValues copies the widgets back into those fields without saving; the transfer button
 * calls it and then saveValues. The sound box is the only one that writes its field as soon as it
 * is toggled.
 */
package yio.tro.bleentoro.menu.scenes.options;

import yio.tro.bleentoro.PlatformType;
import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.menu.elements.slider.SbGraphics;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneSettingsMenu extends SceneYio{

    public SliderYio graphicsSlider;
    public CheckButtonYio chkSound;
    public CheckButtonYio chkDoubleTap;
    public CheckButtonYio chkAutoSave;
    public CheckButtonYio chkFullScreen;
    public CheckButtonYio chkFastMineralUI;
    public CheckButtonYio chkPassiveTouchMode;
    public CheckButtonYio chkHints;
    public CheckButtonYio chkMusic;
    public CheckButtonYio chkResumeButton;
    private CheckButtonYio chkSimplifiedMechanics;
    private CheckButtonYio chkShowUnmodifiableCells;
    private CheckButtonYio chkStartWithGoals;
    private ScrollableAreaYio scrollableAreaYio;
    private ButtonYio otherLabel;
    private ButtonYio langButton;
    ButtonYio mainLabel;
    private ButtonYio infoButton;


    @Override
    public void initialize() {
        setBackground(2);
        createInternals();
        spawnBackButton(Reaction.rbExitSettings);
        createInfoButton();
    }


    /**
     * Order matters. Several widgets align against previousElement, the element created just
     * before them, so reordering these calls moves the buttons. loadValues must come last because
     * it touches every slider and check box.
     */
    private void createInternals() {
        createScrollableArea();
        createMainSection();
        createOthersSection();
        createTransferProgressButton();
        createPrivacyPolicyButton();
        loadValues();
    }


    private void createPrivacyPolicyButton() {
        // Aligned 0.02 below previousElement, which at this point is the transfer progress button
        // created just before.
        ButtonYio button = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.06)
                .centerHorizontal()
                .alignBottom(previousElement, 0.02)
                .renderText("Privacy Policy", BackgroundYio.green)
                .setAnimation(AnimationYio.from_center);
        button.setReaction(getPrivacyPolicyReaction());
    }


    private Reaction getPrivacyPolicyReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.privacyPolicy.create();
            }
        };
    }


    private void createTransferProgressButton() {
        // Placed 0.05 below the whole "other" section box.
        ButtonYio button = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.06)
                .centerHorizontal()
                .alignBottom(otherLabel, 0.05)
                .renderText("transfer_progress", BackgroundYio.yellow)
                .setAnimation(AnimationYio.from_center);
        button.setReaction(getTransferProgressReaction());
    }


    private Reaction getTransferProgressReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                // Widget states are first written into SettingsManager and saved, so the sync
                // scene works with the values currently on screen.
                applyValues();
                SettingsManager.getInstance().saveValues();
                Scenes.progressSync.create();
            }
        };
    }


    private void createScrollableArea() {
        scrollableAreaYio = uiFactory.getScrollableAreaYio()
                .setSize(1, 0.85);
    }


    private void createMainSection() {
        createMainLabel();

        createLangButton();

        // The slider sits inside the main label, 0.08 from its top. Its runner index is what
        // applyValues stores as graphicsQuality.
        graphicsSlider = uiFactory.getSlider()
                .setParent(mainLabel)
                .setSize(0.8)
                .alignTop(0.08)
                .centerHorizontal()
                .setName("graphics")
                .setSegmentsVisible(true)
                .setValues(0.5, 3)
                .setBehavior(new SbGraphics());

        initMainChecks();
    }


    private void createInfoButton() {
        // Not created on iOS, where infoButton stays null.
        if (YioGdxGame.platformType == PlatformType.ios) return;
        // The size is converted to a width fraction so that the button is square. The x position
        // 0.95 - size makes its right edge end at 0.95.
        double size = GraphicsYio.convertToWidth(0.07);
        infoButton = uiFactory.getButton()
                .setPosition(0.95 - size, 0.9, size)
                .loadTexture("menu/info_icon.png")
                .setBorder(true)
                .setShadow(true)
                .setForcedShadow(true)
                .setAnimation(AnimationYio.up)
                .setReaction(Reaction.rbAboutGame);
    }


    private void createLangButton() {
        langButton = uiFactory.getButton()
                .setParent(mainLabel)
                .setSize(0.4, 0.05)
                .renderText("lang")
                .setReaction(Reaction.rbLanguageMenu);
    }


    private void createMainLabel() {
        mainLabel = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.6)
                .alignTop()
                .centerHorizontal()
                .renderText("main", 10)
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center);
    }


    private void initMainChecks() {
        // The first check box goes 0.06 below previousElement, which is the graphics slider, and
        // each following box stacks directly below the one before it.
        chkSound = uiFactory.getCheckButton()
                .setParent(mainLabel)
                .setName("sound")
                .alignBottom(previousElement, 0.06)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Applied to SettingsManager immediately on toggle, unlike the other
                        // boxes, which wait for applyValues.
                        SettingsManager.getInstance().soundEnabled = chkSound.isChecked();
                    }
                });
        chkMusic = uiFactory.getCheckButton()
                .setParent(mainLabel)
                .setName("music")
                .alignBottom(previousElement);
        chkDoubleTap = uiFactory.getCheckButton()
                .setParent(mainLabel)
                .setName("double_tap")
                .alignBottom(previousElement);
        chkAutoSave = uiFactory.getCheckButton()
                .setParent(mainLabel)
                .setName("autosave")
                .alignBottom(previousElement);
    }


    private void createOthersSection() {
        // The section starts 0.05 below the main label, and its first box sits 0.08 from the
        // section's top.
        otherLabel = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.66)
                .alignBottom(mainLabel, 0.05)
                .centerHorizontal()
                .renderText("other", 10)
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center);

        chkFullScreen = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("full_screen")
                .alignTop(0.08);

        chkFastMineralUI = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("simple_mineral_ui")
                .alignBottom(previousElement);

        chkPassiveTouchMode = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("passive_touch_mode")
                .alignBottom(previousElement);

        chkHints = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("hints")
                .alignBottom(previousElement);

        chkResumeButton = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("resume_button_settings")
                .alignBottom(previousElement);

        chkSimplifiedMechanics = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("simplified_mechanics")
                .alignBottom(previousElement)
                .setReaction(getChkSimplifiedMechanicsReaction());

        chkStartWithGoals = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("start_with_goals")
                .alignBottom(previousElement);

        chkShowUnmodifiableCells = uiFactory.getCheckButton()
                .setParent(otherLabel)
                .setName("show_unmodifiable_cells")
                .alignBottom(previousElement);
    }


    private Reaction getChkSimplifiedMechanicsReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                onChkSimplifiedMechanicsPressed();
            }
        };
    }


    /**
     * The alert appears only when the box reads unchecked at the moment the reaction runs.
     * Checking it shows no message.
     */
    void onChkSimplifiedMechanicsPressed() {
        if (chkSimplifiedMechanics.isChecked()) return;
        Scenes.bottomMessage.create();
        Scenes.bottomMessage.updateText("simplified_mechanics_alert");
    }


    /**
     * requestRestartApp is cleared on every call before the other fields are set. Only fields in
     * SettingsManager change here; nothing is saved, so callers must call saveValues themselves if
     * the change should persist.
     */
    public void applyValues() {
        SettingsManager instance = SettingsManager.getInstance();

        instance.requestRestartApp = false;
        instance.graphicsQuality = graphicsSlider.getCurrentRunnerIndex();
        instance.soundEnabled = chkSound.isChecked();
        instance.doubleTapEnabled = chkDoubleTap.isChecked();
        instance.autoSaveEnabled = chkAutoSave.isChecked();
        instance.fullScreenMode = chkFullScreen.isChecked();
        instance.fastMineralUiEnabled = chkFastMineralUI.isChecked();
        instance.passiveTouchMode = chkPassiveTouchMode.isChecked();
        instance.hintsEnabled = chkHints.isChecked();
        instance.musicEnabled = chkMusic.isChecked();
        instance.resumeButtonEnabled = chkResumeButton.isChecked();
        instance.simplifiedMechanics = chkSimplifiedMechanics.isChecked();
        instance.startWithGoalsEnabled = chkStartWithGoals.isChecked();
        instance.showUnmodifiableCells = chkShowUnmodifiableCells.isChecked();
    }


    /**
     * Mirror of applyValues: each field read there is written into its widget here, so a field
     * added to one method needs the matching line in the other.
     */
    private void loadValues() {
        SettingsManager s = SettingsManager.getInstance();
        graphicsSlider.setCurrentRunnerIndex(s.graphicsQuality);
        chkSound.setChecked(s.soundEnabled);
        chkDoubleTap.setChecked(s.doubleTapEnabled);
        chkAutoSave.setChecked(s.autoSaveEnabled);
        chkFullScreen.setChecked(s.fullScreenMode);
        chkFastMineralUI.setChecked(s.fastMineralUiEnabled);
        chkPassiveTouchMode.setChecked(s.passiveTouchMode);
        chkHints.setChecked(s.hintsEnabled);
        chkMusic.setChecked(s.musicEnabled);
        chkResumeButton.setChecked(s.resumeButtonEnabled);
        chkSimplifiedMechanics.setChecked(s.simplifiedMechanics);
        chkStartWithGoals.setChecked(s.startWithGoalsEnabled);
        chkShowUnmodifiableCells.setChecked(s.showUnmodifiableCells);
    }

}
