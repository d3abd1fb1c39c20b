/*
 * Builds the main menu: a large play button centred on a shared vertical line, a settings icon to
 * its left, and an exit icon (or an info icon on iOS) to its right. A logo sits above them, and
 * small extra buttons handle resume, community links and a secret menu. Sizes come from fields set
 * in updateMetrics, which initialize must call before any create method. Pressing play either
 * starts the first campaign level straight away or opens game mode selection, depending on
 * campaign progress. The resume button is always built but only shown when the settings allow it.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.PlatformType;
import yio.tro.bleentoro.SettingsManager;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.campaign.AbstractCampaignLevel;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.LevelStorage;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneMainMenu extends SceneYio{

    public CircleButtonYio playButton;
    public CircleButtonYio settingsButton;
    public CircleButtonYio exitButton;
    private CircleButtonYio resumeButton;
    private ButtonYio logoButton;
    /**
     * Centre line of the play and icon buttons, as a fraction of screen height; each button's
     * bottom is this value minus half its own converted height.
     */
    private double verticalPosition;
    private double iconSize;
    private double playButtonSize;
    private double logoWidth;
    private double iconOffset;
    private double touchOffset;


    @Override
    public void initialize() {
        setBackground(0);
        // Metrics must be set before any of the buttons that read them are built.
        updateMetrics();
        createRightButton();
        // Must follow createRightButton: the settings button clones previousElement, which at this
        // point is the exit or info button, and then changes only its texture, left alignment and
        // reaction.
        createSettingsButton();
        createPlayButton();
        createLogo();
        createSecretButton();
        createResumeButton();
        createCommunityButton();
    }


    private void createCommunityButton() {
        // Without a valid XML extension no community button is created at all.
        if (!LanguagesManager.isXmlExtensionValid()) return;
        double s = 0.05;
        // The 0.05 height is expressed in width units and doubled, giving a button twice as wide
        // as it is tall.
        double width = GraphicsYio.convertToWidth(s) * 2;
        ButtonYio button = uiFactory.getButton()
                .setSize(width, s)
                .alignTop()
                .alignRight()
                .setTouchOffset(0.04)
                .setAnimation(AnimationYio.up);
        button.loadTexture("menu/external/mm_links.png");
        button.setReaction(getCommunityReaction());
    }


    private Reaction getCommunityReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                Scenes.community.create();
            }
        };
    }


    private void updateMetrics() {
        verticalPosition = 0.4;
        iconSize = 0.16;
        playButtonSize = 0.32;
        logoWidth = 0.60;
        iconOffset = 0.07;
        touchOffset = 0.05;
    }


    private void createRightButton() {
        // iOS gets an info button in this slot and exitButton stays null there, so code reading
        // that public field must allow for it.
        if (YioGdxGame.platformType == PlatformType.ios) {
            createInfoButton();
            return;
        }
        createExitButton();
    }


    private void createInfoButton() {
        uiFactory.getCircleButton()
                .setSize(iconSize)
                .alignBottom(verticalPosition - GraphicsYio.convertToHeight(iconSize) / 2)
                .alignRight(iconOffset)
                .setTouchOffset(touchOffset)
                .loadTexture("menu/main_menu/info_icon.png")
                .setReaction(Reaction.rbAboutGame)
                .setAnimation(AnimationYio.horizontal_center);
    }


    private void createExitButton() {
        exitButton = uiFactory.getCircleButton()
                .setSize(iconSize)
                .alignBottom(verticalPosition - GraphicsYio.convertToHeight(iconSize) / 2)
                .alignRight(iconOffset)
                .setTouchOffset(touchOffset)
                .loadTexture("menu/main_menu/quit_icon.png")
                .setReaction(Reaction.rbExit)
                .setAnimation(AnimationYio.horizontal_center)
                .tagAsBackButton();
    }


    private void createLogo() {
        ButtonYio button = uiFactory.getButton();
        // Height is half the width converted to height units, so the logo keeps a 2:1 shape on any
        // screen, with its bottom at 0.5, above the 0.4 button line.
        button.setSize(logoWidth, GraphicsYio.convertToHeight(logoWidth) / 2);
        button.centerHorizontal();
        button.alignBottom(0.5);
        button.loadTexture("menu/main_menu/mm_logo.png");
        // The logo is decoration only and ignores touches.
        button.setTouchable(false);
        button.setAnimation(AnimationYio.none);
        logoButton = button;
    }


    private void createPlayButton() {
        playButton = uiFactory.getCircleButton()
                .loadTexture("menu/main_menu/play_button.png")
                .setPosition(0.5 - playButtonSize / 2, verticalPosition - GraphicsYio.convertToHeight(playButtonSize) / 2, playButtonSize)
                .setTouchOffset(touchOffset)
                .setReaction(getPlayReaction());
    }


    private void createSettingsButton() {
        settingsButton = uiFactory.getCircleButton()
                .loadTexture("menu/main_menu/settings_icon.png")
                .clone(previousElement)
                .alignBottom(verticalPosition - GraphicsYio.convertToHeight(iconSize) / 2)
                .alignLeft(iconOffset)
                .setReaction(Reaction.rbSettingsMenu);
    }


    private Reaction getPlayReaction() {
        return new Reaction() {
            @Override
            protected void reaction() {
                onPlayButtonPressed();
            }
        };
    }


    private void createResumeButton() {
        resumeButton = uiFactory.getCircleButton()
                .setSize(0.10)
                .alignRight(0.01)
                .alignBottom(GraphicsYio.convertToHeight(0.01))
                .setTouchOffset(0.05)
                .loadTexture("game/forward_icon.png")
                .setAnimation(AnimationYio.right)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Loads whatever the save system treats as its top slot.
                        yioGdxGame.getSaveSystem().loadTopSaveSlot();
                    }
                });
    }


    /**
     * A player who has completed no campaign level goes straight into the first level instead of
     * the game mode choice.
     */
    private void onPlayButtonPressed() {
        CampaignProgressManager progressManager = CampaignProgressManager.getInstance();
        if (!progressManager.isAtLeastOneLevelCompleted()) {
            startFirstLevel();
            return;
        }
        Scenes.chooseGameMode.create();
    }


    @Override
    protected void appearElement(InterfaceElement element) {
        // The resume button is still built in initialize; this override only keeps it from
        // appearing while resumeButtonEnabled is false.
        if (element == resumeButton && !SettingsManager.getInstance().resumeButtonEnabled) return;
        super.appearElement(element);
    }


    private void startFirstLevel() {
        LevelStorage levelStorage = LevelStorage.getInstance();
        AbstractCampaignLevel level = levelStorage.getFirstLevel();

        // If storage has no first level, pressing play does nothing.
        if (level == null) return;

        LoadingParameters loadingParameters = new LoadingParameters();
        // The level object itself is handed to the loader under the "level" key.
        loadingParameters.addParameter("level", level);
        menuControllerYio.yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.CAMPAIGN_LEVEL, loadingParameters);
    }


    private void createSecretButton() {
        // A 0.05-wide button in the top-left corner, with its bottom one converted 0.05 below the
        // top edge, using the "pixels/empty.png" texture and opening the secret menu.
        uiFactory.getButton()
                .setPosition(0, 1 - GraphicsYio.convertToHeight(0.05), 0.05)
                .setTouchOffset(0.05)
                .loadTexture("pixels/empty.png")
                .setReaction(Reaction.rbSecretMenu);
    }
}
