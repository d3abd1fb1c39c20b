/*
 * Shows the electricity statistics page: a title and six labelled lines for status, current and
 * max power, power limit, energy spent and energy limit. Whenever the size changes, the text views
 * are rebuilt from a pool, stacked top to bottom, and filled by updateValues. updateValues reads
 * the power consumption manager of the game's objects layer and formats each line as a translated
 * label, a colon and the value. Each move repositions the views and advances a repeat object whose
 * action calls updateValues again, and the page takes no touches.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.GameRules;
import yio.tro.bleentoro.game.game_objects.objects.energy_consumption.PowerConsumptionManager;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class ElectricityInfoPage extends AbstractInfoPage{

    public BitmapFont font;
    private float leftOffset;
    private float topOffset;
    /**
     * Reuses text views across rebuilds; its factory binds each new view to this page.
     */
    ObjectPoolYio<IpStringView> poolStringViews;
    private float titleOffset, lineOffset;
    public BitmapFont titleFont;
    public ArrayList<IpStringView> stringViews;
    /**
     * Advanced once per move; its action refreshes the displayed values.
     */
    RepeatYio<ElectricityInfoPage> repeatUpdateValues;


    public ElectricityInfoPage(InfoPanel infoPanel) {
        super(infoPanel);
        font = Fonts.gameFont;
        titleFont = Fonts.titleFont;
        stringViews = new ArrayList<>();
        initMetrics();
        initPool();
        initRepeats();
    }


    private void initRepeats() {
        repeatUpdateValues = new RepeatYio<ElectricityInfoPage>(this, 30) {
            @Override
            public void performAction() {
                parent.updateValues();
            }
        };
    }


    private void initPool() {
        poolStringViews = new ObjectPoolYio<IpStringView>() {
            @Override
            public IpStringView makeNewObject() {
                return new IpStringView(ElectricityInfoPage.this);
            }
        };
    }


    /**
     * Spacing scales with the screen: with a width of 1000, the left margin and the line step are
     * 80 and the top margin is 40, while the title gap is 6.5% of the screen height.
     */
    private void initMetrics() {
        leftOffset = GraphicsYio.width * 0.08f;
        topOffset = leftOffset / 2;
        titleOffset = GraphicsYio.height * 0.065f;
        lineOffset = GraphicsYio.width * 0.08f;
    }


    @Override
    protected void onSizeChanged() {
        initStringViews();
    }


    /**
     * Hands every current view back to the pool before clearing the list, so repeated resizes
     * reuse views instead of piling them up.
     */
    private void initStringViews() {
        for (IpStringView stringView : stringViews) {
            poolStringViews.add(stringView);
        }
        stringViews.clear();
        float x = leftOffset;

        // title
        float y = infoPanel.getPosition().height - topOffset;
        IpStringView view = addStringView("title");
        view
                .setDelta(x, y)
                .setFont(titleFont)
                .setString(LanguagesManager.getInstance().getString("electricity"));

        // status
        y -= titleOffset;
        view = addStringView("status");
        view.setDelta(x, y);
        view.setFont(font);

        // current
        y -= lineOffset;
        view = addStringView("current");
        view.setDelta(x, y);
        view.setFont(font);

        // max
        y -= lineOffset;
        view = addStringView("max");
        view.setDelta(x, y);
        view.setFont(font);

        // power limit
        y -= lineOffset;
        view = addStringView("power_limit");
        view.setDelta(x, y);
        view.setFont(font);

        // spent
        y -= lineOffset;
        view = addStringView("spent");
        view.setDelta(x, y);
        view.setFont(font);

        // energy limit
        y -= lineOffset;
        view = addStringView("energy_limit");
        view.setDelta(x, y);
        view.setFont(font);

        y -= lineOffset;
        // Filled right away so the new views never show empty text, which also requires every id
        // looked up there to have been added above.
        updateValues();
    }


    /**
     * Each view gets an id that updateValues later uses to find it; these ids differ from the
     * translation keys used for the labels.
     */
    private IpStringView addStringView(String id) {
        IpStringView addedView = poolStringViews.getNext();
        addedView.setId(id);
        stringViews.add(addedView);
        return addedView;
    }


    /**
     * Must only run after initStringViews, because getStringViewById returns null for an id that
     * has not been added yet.
     */
    void updateValues() {
        PowerConsumptionManager pcm = getGameController().objectsLayer.powerConsumptionManager;
        String string;

        // status
        string = getStatusString();
        string = castString("status", string);
        getStringViewById("status").setString(string);

        // current power
        string = PowerConsumptionManager.getWattString(pcm.currentPower);
        string = castString("current_power_usage", string);
        getStringViewById("current").setString(string);

        // max power
        string = PowerConsumptionManager.getWattString(pcm.maxPower);
        string = castString("max_power_usage", string);
        getStringViewById("max").setString(string);

        // power limit
        string = PowerConsumptionManager.getPowerLimitString(pcm.powerLimit);
        string = castString("power_limit", string);
        getStringViewById("power_limit").setString(string);

        // used energy
        string = PowerConsumptionManager.getJouleString(pcm.usedEnergy);
        string = castString("energy_spent", string);
        getStringViewById("spent").setString(string);

        // energy limit
        string = PowerConsumptionManager.getEnergyLimitString(pcm.energyLimit);
        string = castString("energy_limit", string);
        getStringViewById("energy_limit").setString(string);
    }


    /**
     * Reflects the global rule flag, not the consumption values.
     */
    String getStatusString() {
        if (GameRules.electricityEnabled) {
            return LanguagesManager.getInstance().getString("on");
        }
        return LanguagesManager.getInstance().getString("off");
    }


    /**
     * Joins a translated label and a value, so a label translated as Status and a value On give
     * "Status: On".
     */
    String castString(String key, String value) {
        return LanguagesManager.getInstance().getString(key) + ": " + value;
    }


    @Override
    public void move() {
        // The page's view position must be updated first, since each view's position is computed
        // from it.
        super.move();

        for (IpStringView stringView : stringViews) {
            stringView.updatePosition();
        }

        repeatUpdateValues.move();
    }


    /**
     * Linear search over the few views that returns the first match, or null.
     */
    IpStringView getStringViewById(String id) {
        for (IpStringView ipStringView : stringViews) {
            if (ipStringView.id.equals(id)) return ipStringView;
        }
        return null;
    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderElectricityInfoPage;
    }


    @Override
    void clear() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }
}
