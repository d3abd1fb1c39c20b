/*
 * Editor entry screen: a top panel holds a map-size slider and a create button, and below it load
 * and play buttons lead to the editor slot scenes. The chosen map size is kept in libGDX
 * Preferences under PREFS, restored whenever the scene appears and saved before leaving through
 * any button. Creating a new level passes the slider's position as the level_size loading
 * parameter. Elements are built in a fixed order because each one is aligned relative to one made
 * before it.
 */
package yio.tro.bleentoro.menu.scenes.editor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CircleButtonYio;
import yio.tro.bleentoro.menu.elements.slider.SbMapSize;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;

public class SceneEditorLobby extends SceneYio {

    private static final String PREFS = "bleentoro.editor_lobby";
    private ButtonYio label;
    private SliderYio mapSizeSlider;
    private CircleButtonYio backButton;
    private ButtonYio loadButton;


    @Override
    protected void initialize() {
        // Order matters: the top label aligns under backButton and the lower buttons align under
        // the label, so each must exist before the next.
        createBackButton();
        createTopLabel();
        createLowerButtons();
    }


    private void createLowerButtons() {
        loadButton = uiFactory.getButton()
                .setSize(0.7, 0.06)
                .alignBottom(label, 0.1)
                .centerHorizontal()
                .setTouchOffset(0.05)
                .renderText("load")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Does nothing when no editor slots are saved, so the load list is never
                        // opened empty; the play button uses the same guard.
                        if (yioGdxGame.getSaveSystem().getSlotKeys("bleentoro.editor_slot_prefs").size() == 0) return;
                        saveValues();
                        Scenes.editorLoad.create();
                    }
                });

        uiFactory.getButton()
                .clone(loadButton)
                .alignBottom(loadButton, 0.04)
                .renderText("play")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        if (yioGdxGame.getSaveSystem().getSlotKeys("bleentoro.editor_slot_prefs").size() == 0) return;
                        saveValues();
                        Scenes.editorPlay.create();
                    }
                });
    }


    @Override
    protected void onAppear() {
        super.onAppear();
        loadValues();
    }


    private void loadValues() {
        Preferences prefs = Gdx.app.getPreferences(PREFS);

        // Falls back to the small size's ordinal when nothing is stored, so slider positions are
        // read as LevelSize ordinals.
        mapSizeSlider.setCurrentRunnerIndex(prefs.getInteger("map_size", LevelSize.small.ordinal()));
    }


    private void saveValues() {
        Preferences prefs = Gdx.app.getPreferences(PREFS);

        prefs.putInteger("map_size", mapSizeSlider.getCurrentRunnerIndex());

        // libGDX does not persist the put until flush is called.
        prefs.flush();
    }


    private void createTopLabel() {
        label = uiFactory.getButton()
                .setSize(0.9, 0.3)
                .alignBottom(backButton, 0.1)
                .centerHorizontal()
                .setAnimation(AnimationYio.from_center);
        label.setTouchable(false);

        mapSizeSlider = uiFactory.getSlider()
                .setParent(label)
                .setSize(0.8)
                .setName("map_size")
                .alignTop(0.03)
                .setAnimation(AnimationYio.down)
                .alignLeft(0.05);
        // Sized by the number of LevelSize values, so each position can stand for one size.
        mapSizeSlider.setValues(0.25, LevelSize.values().length);
        mapSizeSlider.setSegmentsVisible(true);
        mapSizeSlider.setBehavior(new SbMapSize());

        uiFactory.getButton()
                .setParent(label)
                .setSize(0.45, 0.06)
                .alignRight()
                .renderText("create")
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        saveValues();
                        LoadingParameters loadingParameters = new LoadingParameters();
                        // The slider position goes in as the level size index; saving first means
                        // the lobby reopens at the same size.
                        loadingParameters.addParameter("level_size", mapSizeSlider.getCurrentRunnerIndex());
                        yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.EDITOR_NEW, loadingParameters);
                    }
                });
    }


    private void createBackButton() {
        // Kept in a field because createTopLabel aligns the label beneath it.
        backButton = spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                saveValues();
                Scenes.chooseGameMode.create();
            }
        });
    }

}
