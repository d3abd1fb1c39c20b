/*
 * Accepts minerals into a small buffer and sends each one out through the directions whose filter
 * matches its type. filters maps four direction keys to a mineral type, with -1 meaning
 * unfiltered. updateOutputManagers turns that map into one OutputManagerFiltered per distinct
 * value, and onApplyActionModePhaseTwo fills in their way-point pairs. In action mode a RepeatYio
 * periodically calls checkToUnload, which takes a mineral, picks its manager and places the
 * mineral on that manager's next free output. Output managers and SfmView markers are pooled and
 * recycled whenever they are rebuilt.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.splitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import yio.tro.bleentoro.game.debug.DebugFlags;
import yio.tro.bleentoro.game.debug.LogCollectorYio;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.cell_field.Direction;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.WayPoint;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.OutputWpPair;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralContainer;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class Splitter extends Building{

    /**
     * sfmBckSize, sfmSize and sfmOffset are all derived from viewWidth in updateSize.
     */
    public float sfmBckSize;
    public float sfmSize;
    public float sfmOffset; // offset from center
    /**
     * Buffer of received minerals, capped at 5 in the constructor; onReceivedMineral refuses
     * minerals while it is full.
     */
    MineralContainer mineralContainer;
    ArrayList<OutputManagerFiltered> outputManagers;
    /**
     * Distinct filter values, one output manager per value.
     */
    private ArrayList<Integer> tempTypes;
    /**
     * Types accepted by isMineralAllowed and isMineralTypeUsed: a single -1 first if any direction
     * is unfiltered, then every real filter value, with repeats kept.
     */
    private ArrayList<Integer> allowedMineralTypes;
    /**
     * Direction key to mineral type, where -1 means unfiltered; createFilters seeds keys 0 to 3,
     * so toString always finds an entry for each.
     */
    HashMap<Integer, Integer> filters;
    /**
     * True when any direction has a real filter; recomputed only by updateHasFilters.
     */
    boolean hasFilters;
    RepeatYio<Splitter> repeatCheckToUnload;
    public ArrayList<SfmView> sfmViews;
    ObjectPoolYio<SfmView> poolViews;
    ObjectPoolYio<OutputManagerFiltered> poolManagers;


    public Splitter(ObjectsLayer objectsLayer) {
        super(objectsLayer);

        mineralContainer = new MineralContainer();
        mineralContainer.setLimit(5);
        outputManagers = new ArrayList<>();
        tempTypes = new ArrayList<>();
        allowedMineralTypes = new ArrayList<>();
        sfmViews = new ArrayList<>();
        createFilters();
        initRepeats();
        initPools();
    }


    private void initPools() {
        poolViews = new ObjectPoolYio<SfmView>() {
            @Override
            public SfmView makeNewObject() {
                return new SfmView();
            }
        };

        poolManagers = new ObjectPoolYio<OutputManagerFiltered>() {
            @Override
            public OutputManagerFiltered makeNewObject() {
                return new OutputManagerFiltered(Splitter.this);
            }
        };
    }


    private void initRepeats() {
        // Built with this splitter as parent and 10 as its period argument, and advanced only in
        // moveInActionMode.
        repeatCheckToUnload = new RepeatYio<Splitter>(this, 10) {
            @Override
            public void performAction() {
                parent.checkToUnload();
            }
        };
    }


    private void createFilters() {
        filters = new HashMap<>();
        hasFilters = false;
        for (int i = 0; i < 4; i++) {
            filters.put(i, -1);
        }
    }


    public HashMap<Integer, Integer> getFilters() {
        return filters;
    }


    /**
     * Only stores the value; markers and managers change once updateSfmViews or
     * updateOutputManagers runs.
     */
    public void applyFilter(int direction, int mineralType) {
        filters.put(direction, mineralType);
    }


    private void updateHasFilters() {
        hasFilters = false;
        for (Integer value : filters.values()) {
            if (value == -1) continue;

            hasFilters = true;
            break;
        }
    }


    /**
     * The mineral leaves the buffer before an output is chosen, so when no output is free it is
     * put back rather than lost.
     */
    private void checkToUnload() {
        if (mineralContainer.isEmpty()) return;
        Mineral mineral = mineralContainer.take();
        if (mineral == null) return;

        OutputManagerFiltered outputManager = getOutputManager(mineral);

        OutputWpPair pair = outputManager.getNextEmpty();
        if (pair == null) {
            mineralContainer.put(mineral);
            return;
        }

        objectsLayer.mineralsManager.placeMineral(mineral, pair);
        triggerStuckMinerals();
    }


    /**
     * Match order is exact type, then the unfiltered manager (only when hasFilters), then the
     * first manager. At least one manager must exist, because listIterator().next() throws
     * NoSuchElementException on an empty list. updateOutputManagers always makes at least one,
     * since filters holds four entries.
     */
    private OutputManagerFiltered getOutputManager(Mineral mineral) {
        OutputManagerFiltered result = null;

        if (hasFilters) {
            for (OutputManagerFiltered outputManager : outputManagers) {
                if (outputManager.filterMineralType == mineral.type) {
                    result = outputManager;
                    break;
                }
            }

            if (result == null) {
                for (OutputManagerFiltered outputManager : outputManagers) {
                    if (outputManager.filterMineralType == -1) {
                        result = outputManager;
                        break;
                    }
                }
            }
        }

        if (result == null) {
            result = outputManagers.listIterator().next();
        }

        return result;
    }


    @Override
    protected void updateSize() {
        super.updateSize();
        // Example: viewWidth 40 gives sfmSize 10, sfmBckSize 12 and sfmOffset 40.
        sfmSize = viewWidth * 0.25f;
        sfmBckSize = sfmSize * 1.2f;
        sfmOffset = viewWidth;
    }


    /**
     * Allowed types and hasFilters are refreshed before managers are rebuilt. Example: filters
     * {0:-1, 1:3, 2:3, 3:-1} gives a -1 manager with directions 0 and 3 and a type-3 manager with
     * directions 1 and 2; allowedMineralTypes becomes [-1, 3, 3].
     */
    public void updateOutputManagers() {
        updateAllowedMineralTypes();
        updateHasFilters();
        updateTempTypes();
        clearOutputManagers();

        for (Integer mineralType : tempTypes) {
            OutputManagerFiltered outputManager = poolManagers.getNext();
            outputManager.setFilterMineralType(mineralType);
            for (HashMap.Entry<Integer, Integer> entry : filters.entrySet()) {
                // Compared through intValue because == on two Integer objects compares references.
                if (entry.getValue().intValue() == mineralType.intValue()) {
                    outputManager.addAllowedDirection(entry.getKey());
                }
            }
            outputManagers.add(outputManager);
        }
    }


    private void clearOutputManagers() {
        for (OutputManagerFiltered outputManager : outputManagers) {
            poolManagers.addWithCheck(outputManager);
        }
        outputManagers.clear();
    }


    /**
     * Only the markers are refreshed here; managers are rebuilt when onApplyActionModePhaseTwo
     * runs.
     */
    public void onFilterChangesApplied() {
        updateSfmViews();
    }


    private void updateAllowedMineralTypes() {
        allowedMineralTypes.clear();

        // Adds -1 once, however many directions are unfiltered.
        for (Integer filterValue : filters.values()) {
            if (filterValue == -1) {
                allowedMineralTypes.add(-1);
                break;
            }
        }

        for (Integer filterValue : filters.values()) {
            if (filterValue == -1) continue;
            allowedMineralTypes.add(filterValue);
        }
    }


    /**
     * One marker per filtered direction, angled by Direction.getAngle of its key; unfiltered
     * directions get none.
     */
    public void updateSfmViews() {
        clearSfmViews();

        for (HashMap.Entry<Integer, Integer> entry : filters.entrySet()) {
            if (entry.getValue() == -1) continue;

            SfmView sfmView = poolViews.getNext();
            sfmView.setSplitter(this);
            sfmView.setMineralType(entry.getValue());
            sfmView.setAngle(Direction.getAngle(entry.getKey()));
            sfmViews.add(sfmView);
        }
    }


    private void clearSfmViews() {
        for (SfmView sfmView : sfmViews) {
            poolViews.addWithCheck(sfmView);
        }
        sfmViews.clear();
    }


    /**
     * -1 is kept as a value too, so unfiltered directions get their own manager.
     */
    private void updateTempTypes() {
        tempTypes.clear();
        for (HashMap.Entry<Integer, Integer> entry : filters.entrySet()) {
            int term = entry.getValue();
            if (tempTypes.contains(term)) continue;
            tempTypes.add(term);
        }
    }


    @Override
    protected void initType() {
        type = BuildingType.SPLITTER;
    }


    /**
     * Managers are rebuilt first, so their pairs are computed from the building's way points under
     * the current filters.
     */
    @Override
    public void onApplyActionModePhaseTwo() {
        super.onApplyActionModePhaseTwo();
        updateOutputManagers();

        for (OutputManagerFiltered outputManager : outputManagers) {
            outputManager.updateByConnectedWayPoint(wayPoints);
        }
    }


    @Override
    public void move() {
        super.move();

        for (SfmView sfmView : sfmViews) {
            sfmView.move();
        }
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();

        // Build mode empties the buffer.
        mineralContainer.clear();
    }


    @Override
    public void moveInActionMode() {
        super.moveInActionMode();

        repeatCheckToUnload.move();
        mineralContainer.move();
    }


    @Override
    public boolean isMineralTypeUsed(int mineralType) {
        for (Integer allowedMineralType : allowedMineralTypes) {
            if (mineralType == allowedMineralType) return true;
        }

        return false;
    }


    @Override
    public boolean onReceivedMineral(Mineral mineral, WayPoint wayPoint) {
        // A full buffer or a disallowed type rejects the mineral. Otherwise it is disconnected
        // through eatMineral before being buffered.
        if (mineralContainer.isFull()) return false;
        if (!isMineralAllowed(mineral)) return false;

        eatMineral(mineral);
        mineralContainer.put(mineral);

        return true;
    }


    @Override
    protected void eatMineral(Mineral mineral) {
        if (DebugFlags.logEnabled) LogCollectorYio.getInstance().say(this + " has eaten " + mineral + ". Cell = " + getConnection());
        objectsLayer.mineralsManager.disconnectMineral(mineral);
    }


    /**
     * A -1 entry accepts any type; otherwise the type must appear in the list.
     */
    private boolean isMineralAllowed(Mineral mineral) {
        for (Integer allowedMineralType : allowedMineralTypes) {
            if (allowedMineralType == -1) return true;
            if (allowedMineralType == mineral.type) return true;
        }

        return false;
    }


    /**
     * Refuses to hand minerals straight to a neighbor owned by another splitter.
     */
    @Override
    public boolean isMineralOutputAllowed(WayPoint wayPoint, WayPoint neighbor) {
        if (neighbor.getOwner() instanceof Splitter) {
            return false;
        }

        return true;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSplitter;
    }


    @Override
    public void saveTo(NodeYio<String, String> root) {
        super.saveTo(root);
        // Writes one "filter" child per entry, holding its key and value.
        NodeYio<String, String> filtersNode = root.addChild("filters");
        for (HashMap.Entry<Integer, Integer> filterEntry : filters.entrySet()) {
            NodeYio<String, String> filterNode = filtersNode.addChild("filter");
            filterNode.addChild("key", filterEntry.getKey());
            filterNode.addChild("value", filterEntry.getValue());
        }
    }


    @Override
    public void loadFrom(NodeYio<String, String> root) {
        super.loadFrom(root);
        // Expects the "filters" node written by saveTo, applies each entry, then rebuilds the
        // markers.
        NodeYio<String, String> filtersNode = root.getChild("filters");
        for (NodeYio<String, String> filterNode : filtersNode.getListOfChildren()) {
            applyFilter(filterNode.getChild("key").getIntValue(), filterNode.getChild("value").getIntValue());
        }
        updateSfmViews();
    }


    @Override
    public String encode() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(super.encode());

        // Appends each entry after the base encoding as key>value followed by a space, for example
        // "1>3 ".
        for (HashMap.Entry<Integer, Integer> entry : filters.entrySet()) {
            stringBuilder.append(entry.getKey());
            stringBuilder.append(">");
            stringBuilder.append(entry.getValue());
            stringBuilder.append(" ");
        }

        return stringBuilder.toString();
    }


    @Override
    public void decode(String decodableString) {
        super.decode(decodableString);
        // Splits the whole string on spaces and parses only chunks containing ">" as key>value
        // filters; other chunks are ignored here.
        String[] chunks = decodableString.split(" ");
        for (String chunk : chunks) {
            if (chunk.contains(">")) {
                String[] values = chunk.split(">");
                applyFilter(Integer.valueOf(values[0]), Integer.valueOf(values[1]));
            }
        }
        updateSfmViews();
    }


    @Override
    public GameObject createCopy(Cell cell) {
        // Filters are copied entry by entry, so the copy keeps its own map; onFilterChangesApplied
        // then builds its markers.
        Splitter splitter = (Splitter) super.createCopy(cell);

        for (Map.Entry<Integer, Integer> entry : filters.entrySet()) {
            splitter.applyFilter(entry.getKey(), entry.getValue());
        }

        splitter.onFilterChangesApplied();

        return splitter;
    }


    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Lists the filter name keys for directions 0 to 3 in order, separated by spaces.
        for (int i = 0; i < 4; i++) {
            stringBuilder.append(MineralType.getNameKey(filters.get(i)));
            if (i != 3) stringBuilder.append(" ");
        }
        return "[" + getUniqueCode() + " Splitter: " + stringBuilder.toString() + "]";
    }


    public ArrayList<OutputManagerFiltered> getOutputManagers() {
        return outputManagers;
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "splitter";
    }

}
