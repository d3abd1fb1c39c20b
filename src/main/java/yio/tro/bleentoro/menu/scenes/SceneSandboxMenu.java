/*
 * Lets the player set up a sandbox game with three sliders (map size, map type, resources) and two
 * checkboxes (sandbox tasks, random recipes), all inside a large untouchable panel. Choices are
 * read from the "bleentoro.skirmish_options" preferences when the scene is built. They are written
 * back when the player leaves via back or starts a game. Starting passes the slider runner indices
 * and checkbox states to the loading manager as a SANDBOX load.
 */
package yio.tro.bleentoro.menu.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.loading.LoadingParameters;
import yio.tro.bleentoro.game.loading.LoadingType;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.slider.SbMapSize;
import yio.tro.bleentoro.menu.elements.slider.SliderBehavior;
import yio.tro.bleentoro.menu.elements.slider.SliderYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class SceneSandboxMenu extends SceneYio{

    public SliderYio mapSizeSlider;
    public SliderYio mapTypeSlider;
    public SliderYio resourcesSlider;
    public ButtonYio startButton;
    public CheckButtonYio chkSandboxTasks;
    public CheckButtonYio chkRandomRecipes;
    /**
     * Blank text panel that serves only as the parent and backdrop for the sliders and checkboxes.
     */
    ButtonYio label;


    @Override
    public void initialize() {
        setBackground(2);
        spawnBackButton(new Reaction() {
            @Override
            protected void reaction() {
                // Values are saved before leaving, so going back keeps the current choices for the
                // next visit.
                Scenes.sandboxMenu.saveValues();
                Scenes.chooseGameMode.create();
            }
        });

        startButton = uiFactory.getButton()
                .setPosition(0.55, 0.9, 0.40, 0.07)
                .renderText("game_settings_start", BackgroundYio.green)
                .setReaction(new Reaction() {
                    @Override
                    protected void reaction() {
                        // Saving first means the next visit shows the settings this game was
                        // started with.
                        saveValues();
                        LoadingParameters loadingParameters = new LoadingParameters();
                        // Raw runner indices are passed, not display strings; for map type, 0 is
                        // empty, 1 continent, 2 island and 3 islands.
                        loadingParameters.addParameter("level_size", mapSizeSlider.getCurrentRunnerIndex());
                        loadingParameters.addParameter("map_type", mapTypeSlider.getCurrentRunnerIndex());
                        loadingParameters.addParameter("resources", resourcesSlider.getCurrentRunnerIndex());
                        loadingParameters.addParameter("sandbox_tasks", chkSandboxTasks.isChecked());
                        loadingParameters.addParameter("random_recipes", chkRandomRecipes.isChecked());
                        yioGdxGame.loadingManager.applyLoadingScreen(LoadingType.SANDBOX, loadingParameters);
                    }
                })
                .setAnimation(AnimationYio.up);

        label = uiFactory.getButton()
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .renderText(" ")
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center);

        createSliders();
        createChecks();

        // Runs last so stored preferences override the starting positions given to setValues.
        loadValues();
    }


    private void createSliders() {
        mapSizeSlider = uiFactory.getSlider()
                .setParent(label)
                .setSize(0.8)
                .alignTop(0.03)
                .setAnimation(AnimationYio.down)
                .alignLeft(0.05)
                .setName("map_size")
                .setValues(0.25, LevelSize.values().length)
                .setSegmentsVisible(true)
                .setBehavior(new SbMapSize());

        mapTypeSlider = uiFactory.getSlider()
                .clone(mapSizeSlider)
                .alignBottom(previousElement, 0.05)
                .setName("map_type")
                .setAnimation(AnimationYio.down)
                .setValues(0, 4)
                .setVerticalTouchOffset(0.1f * GraphicsYio.width);
        mapTypeSlider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager manager, SliderYio slider) {
                int index = slider.getCurrentRunnerIndex();
                // Index 0 and any index outside 1 to 3 both show "map_empty".
                switch (index) {
                    case 1:
                        return manager.getString("map_continent");
                    case 2:
                        return manager.getString("map_island");
                    case 3:
                        return manager.getString("map_islands");
                    default:
                        return manager.getString("map_empty");
                }
            }
        });

        resourcesSlider = uiFactory.getSlider()
                .clone(mapSizeSlider)
                .alignBottom(previousElement, 0.05)
                .setName("resources")
                .setAnimation(AnimationYio.down)
                .setValues(0.70, 4);
        resourcesSlider.setBehavior(new SliderBehavior() {
            @Override
            public String getValueString(LanguagesManager manager, SliderYio slider) {
                int index = slider.getCurrentRunnerIndex();
                // Index 0 shows "res_off", so the default index 2 loaded later reads as medium
                // resources.
                switch (index) {
                    case 1:
                        return manager.getString("res_few");
                    case 2:
                        return manager.getString("res_medium");
                    case 3:
                        return manager.getString("res_many");
                    default:
                        return manager.getString("res_off");
                }
            }
        });
    }


    private void createChecks() {
        chkSandboxTasks = uiFactory.getCheckButton()
                .setParent(label)
                .setHeight(0.06666666666666667)
                .setName("tasks")
                .alignBottom(previousElement, 0.06);
        chkRandomRecipes = uiFactory.getCheckButton()
                .clone(previousElement)
                .setName("random_recipes")
                .alignBottom(previousElement, 0.02);
    }


    private void loadValues() {
        // Same preferences name as saveValues; the two must stay in step or saved choices will not
        // be found.
        Preferences preferences = Gdx.app.getPreferences("bleentoro.skirmish_options");

        // First-run defaults: map size index 1, empty map, medium resources, tasks on, random
        // recipes off.
        mapSizeSlider.setCurrentRunnerIndex(preferences.getInteger("map_size", 1));
        mapTypeSlider.setCurrentRunnerIndex(preferences.getInteger("map_type", 0));
        resourcesSlider.setCurrentRunnerIndex(preferences.getInteger("resources", 2));
        chkSandboxTasks.setChecked(preferences.getBoolean("sandbox_tasks", true));
        chkRandomRecipes.setChecked(preferences.getBoolean("random_recipes", false));
    }


    /**
     * Public so the back button's reaction can call it through Scenes.sandboxMenu.
     */
    public void saveValues() {
        Preferences preferences = Gdx.app.getPreferences("bleentoro.skirmish_options");

        preferences.putInteger("map_size", mapSizeSlider.getCurrentRunnerIndex());
        preferences.putInteger("map_type", mapTypeSlider.getCurrentRunnerIndex());
        preferences.putInteger("resources", resourcesSlider.getCurrentRunnerIndex());
        preferences.putBoolean("sandbox_tasks", chkSandboxTasks.isChecked());
        preferences.putBoolean("random_recipes", chkRandomRecipes.isChecked());

        // flush writes the put values to storage; without it they may be lost when the app closes.
        preferences.flush();
    }
}
