/*
 * Builds the contents of the construction menu's tabs from a list of sections. It loads one icon
 * per command key into a map and falls back to a default icon for other keys. For each section it
 * writes a translated title label, then lays the permitted commands out in rows of six square
 * buttons going down the tab. Afterwards it sets how many tabs to show, based on which tabs hold a
 * button other than the four shared tools, and it can report the first such tab.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class BmLayout {

    ConstructionMenu constructionMenu;
    /**
     * Icon for each command key. A command missing here gets defaultIcon.
     */
    HashMap<String, TextureRegion> hashMap;
    RectangleYio tabPosition;
    float baseMetric;
    float leftOffset;
    float distanceFromTextToButtons;
    float iconOffset;
    float topOffset;
    float lvlIconSize;
    private float lineOffset;
    /**
     * Buttons per row. This also fixes the button size computed in updateMetrics.
     */
    public static final int ICONS_IN_ONE_ROW = 6;
    private TextureRegion defaultIcon;


    public BmLayout(ConstructionMenu constructionMenu) {
        this.constructionMenu = constructionMenu;
        hashMap = new HashMap<String, TextureRegion>();
        loadTextures();
    }


    /**
     * The metrics depend on tabPosition, so this must run after parseSections has set it. Example
     * with tab width w: each button is (w − 0.12w − 5 × 0.03w) / 6 ≈ 0.122w.
     */
    private void updateMetrics() {
        baseMetric = GraphicsYio.width * 0.02f;
        leftOffset = 3 * baseMetric;
        topOffset = 6 * baseMetric;
        distanceFromTextToButtons = 1 * baseMetric;
        iconOffset = 1.5f * baseMetric;
        lineOffset = 2.5f * baseMetric;

        float width = ICONS_IN_ONE_ROW;
        float widthInnerSpace = width - 1;
        lvlIconSize = (tabPosition.width - 2 * leftOffset - iconOffset * widthInnerSpace) / width;
    }


    private void loadTextures() {
        String folder = "game/build_menu/";
        // The default icon is loaded with false as the second argument, unlike the mapped icons.
        defaultIcon = GraphicsYio.loadTextureRegion(folder + "def.png", false);

        // Keys must equal the command strings used in sections; numeric keys are matched as plain
        // strings.
        addTextureToMap("remove", "remove.png");
        addTextureToMap("copy_paste", "scissors.png");
        addTextureToMap("belt", "arrow.png");
        addTextureToMap("underground_belt", "under_belt_icon.png");
        addTextureToMap("5", "spawner.png");
        addTextureToMap("29", "drilling_rig_icon.png");
        addTextureToMap("2", "splitter.png");
        addTextureToMap("4", "combinator_icon.png");
        addTextureToMap("7", "mini_combinator_icon.png");
        addTextureToMap("24", "micro_combinator_icon.png");
        addTextureToMap("8", "storage.png");
        addTextureToMap("27", "grinder_icon.png");
        addTextureToMap("railway", "railway.png");
        addTextureToMap("wagon", "wagon.png");
        addTextureToMap("6", "railway_station.png");
        addTextureToMap("25", "teleport_in.png");
        addTextureToMap("26", "teleport_out.png");
        addTextureToMap("1", "cargo_station.png");
        addTextureToMap("22", "utilizer.png");
        addTextureToMap("pipe_straight", "pipe_straight.png");
        addTextureToMap("11", "pump_icon.png");
        addTextureToMap("12", "unpacker.png");
        addTextureToMap("13", "packer_icon.png");
        addTextureToMap("14", "pipe_intersection_icon.png");
        addTextureToMap("15", "mixer_icon.png");
        addTextureToMap("16", "pipe_indicator_icon.png");
        addTextureToMap("18", "pipe_fork_icon.png");
        addTextureToMap("19", "pipe_union_icon.png");
        addTextureToMap("21", "purification_plant_icon.png");
        addTextureToMap("23", "vaporizer_icon.png");
        addTextureToMap("28", "double_mixer_icon.png");
        addTextureToMap("wires", "wire_straight_off.png");
        addTextureToMap("30", "power_tumbler_off.png");
        addTextureToMap("31", "bulb_off.png");
        addTextureToMap("32", "logic_not.png");
        addTextureToMap("33", "logic_and_icon.png");
        addTextureToMap("10", "fuel_engine.png");
        addTextureToMap("17", "steam_engine_icon.png");
        addTextureToMap("35", "logic_transmitter_input.png");
        addTextureToMap("36", "logic_transmitter_output.png");
        addTextureToMap("37", "logic_clock_icon.png");
        addTextureToMap("38", "logic_tumbler_off.png");
        addTextureToMap("39", "lantern_off.png");
        addTextureToMap("41", "logic_deactivator_off.png");
        addTextureToMap("42", "simple_splitter.png");
        addTextureToMap("43", "blocker.png");
        addTextureToMap("44", "saboteur_suitcase.png");
        addTextureToMap("45", "crooked_under_belt_icon.png");
        addTextureToMap("48", "logic_ac_generator.png");
        addTextureToMap("49", "logic_inspection_device.png");
        addTextureToMap("50", "sound_block.png");
        addTextureToMap("51", "crooked_splitter_icon.png");
        addTextureToMap("52", "pipe_under_icon.png");
        addTextureToMap("53", "logic_impulse_generator.png");
        addTextureToMap("54", "logic_random_generator.png");
    }


    private void addTextureToMap(String key, String path) {
        TextureRegion textureRegion = GraphicsYio.loadTextureRegion("game/build_menu/" + path, true);
        hashMap.put(key , textureRegion);
    }


    public void parseSections(ArrayList<BmSection> sections) {
        // Tabs are cleared first, so repeated calls do not stack labels and buttons.
        tabPosition = constructionMenu.defaultTabPosition;
        updateMetrics();
        constructionMenu.clearTabs();

        for (int k1 = 0; k1 < sections.size(); k1++) {
            BmSection section = sections.get(k1);

            // Section k1 fills tab k1.
            BmTab bmTab = constructionMenu.tabs.get(k1);

            float x = leftOffset;
            // Coordinates are relative to the tab, and y starts near the top edge and moves down.
            float y = tabPosition.height - topOffset;

            PointYio pointYio = new PointYio(x, y);
            String name = LanguagesManager.getInstance().getString(section.nameKey);
            bmTab.addLabel(name, pointYio);

            y -= (GraphicsYio.getTextHeight(constructionMenu.titleFont, name) + distanceFromTextToButtons);

            int k2 = 0;

            // Pre-adds lineOffset so that the first row's drop cancels it. The top of the first
            // row then sits the title height plus distanceFromTextToButtons below the label point.
            y += lineOffset;

            for (int k = 0; k < section.commands.size(); k++) {
                String command = section.commands.get(k);

                // Hidden commands are skipped before they are counted, so the grid has no gaps.
                if (isCommandIgnored(command)) continue;

                // k2 counts placed buttons only. A new row starts at 0, 6, 12 and so on, dropping
                // y by one button plus lineOffset and resetting x to the left inset.
                if (k2 % ICONS_IN_ONE_ROW == 0) { // check if one row is filled
                    y -= (lvlIconSize + lineOffset);
                    x = leftOffset;
                }

                RectangleYio buttonPosition = new RectangleYio(x, y, lvlIconSize, lvlIconSize);
                bmTab.addButton(getButtonIcon(command), buttonPosition, command);

                x += (iconOffset + lvlIconSize);
                k2++;
            }
        }

        updateCurrentTabNumber();
    }


    /**
     * Sets the tab count to one past the last tab with a unique button, so empty tabs before it
     * still show. For example, valid tabs 0 and 2 give 3. With no valid tab the count is 1.
     */
    private void updateCurrentTabNumber() {
        int n = 0;
        for (int i = 0; i < constructionMenu.tabs.size(); i++) {
            BmTab tab = constructionMenu.tabs.get(i);
            if (isTabValid(tab)) n = i + 1;
        }
        if (n == 0) n = 1;
        constructionMenu.currentTabsNumber = n;
    }


    private boolean isTabValid(BmTab tab) {
        if (getNumberOfUniqueButtons(tab) > 0) return true;
        return false;
    }


    public int getIndexOfRelevantTab() {
        for (int i = 0; i < constructionMenu.tabs.size(); i++) {
            BmTab tab = constructionMenu.tabs.get(i);
            if (isTabValid(tab)) return i;
        }

        // Returns the first tab holding a unique button, or 0 when no tab does.
        return 0;
    }


    private int getNumberOfUniqueButtons(BmTab bmTab) {
        int count = 0;
        for (BmButton button : bmTab.buttons) {
            if (!isButtonUnique(button)) continue;
            count++;
        }
        return count;
    }


    private boolean isButtonUnique(BmButton button) {
        // These four commands alone do not make a tab count as filled.
        if (button.command.equals("remove")) return false;
        if (button.command.equals("copy_paste")) return false;
        if (button.command.equals("wires")) return false;
        if (button.command.equals("belt")) return false;
        return true;
    }


    private boolean isCommandIgnored(String command) {
        // A permission of 0 from the objects layer's permission manager hides the command from the
        // menu.
        if (constructionMenu.getGameController().objectsLayer.permissionBuildingsManager.getPermission(command) == 0) return true;
        return false;
    }


    public TextureRegion getButtonIcon(String command) {
        if (hashMap.containsKey(command)) {
            return hashMap.get(command);
        } else {
            return defaultIcon;
        }
    }
}
