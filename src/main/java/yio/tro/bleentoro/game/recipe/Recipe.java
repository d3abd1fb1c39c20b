/*
 * Models a production rule: a multiset of input minerals, a per-type count map, an ordered list of
 * output types and an id. hasEnoughMinerals matches offered minerals against composition slots
 * through the flags array, which onCompositionChanged must resize after the composition changes.
 * Subclasses supply their inputs and outputs through the hooks the constructor calls. A recipe is
 * stored either as a node tree via saveTo/loadFrom or as an "id>inputs >outputs " string via
 * encode/decode.
 */
package yio.tro.bleentoro.game.recipe;

import java.util.ArrayList;
import java.util.HashMap;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.game.SavableYio;
import yio.tro.bleentoro.game.campaign.levels.Encodeable;
import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public abstract class Recipe implements SavableYio, Encodeable{
    public static final int MAX_INPUT = 4;
    /**
     * One Mineral per unit, duplicates allowed: RecipeDefault holds two of type 3 and one of type
     * 4.
     */
    protected ArrayList<Mineral> composition = new ArrayList<>();
    /**
     * Mineral type to its count in composition.
     */
    HashMap<Integer, Integer> map = new HashMap<>();
    private ArrayList<Integer> outputTypes = new ArrayList<>();
    /**
     * One slot per composition entry, set when an offered mineral has claimed that entry.
     */
    boolean[] flags;
    public int id = -1;

    /**
     * Runs the subclass hooks from the superclass constructor, so they execute before any subclass
     * field initializers.
     */
    public Recipe() {
        init();
        initResult();
        beginComposition();
    }


    protected void beginComposition() {
        initComposition();
        onCompositionChanged();
    }


    public void onCompositionChanged() {
        flags = new boolean[composition.size()];
    }


    /**
     * clear() drops the old output too; inputs are re-added so the count map is rebuilt. The id is
     * not copied.
     */
    public void copyFrom(Recipe recipe) {
        clear();
        for (Mineral mineral : recipe.composition) {
            addInputType(mineral.type);
        }
        onCompositionChanged();
        setOutput(recipe.getOutput());
    }


    protected void addMineral(int type) {
        Mineral mineral = new Mineral(null);
        mineral.setType(type);
        composition.add(mineral);
        addToHashMap(type);
    }


    protected void addMineral(int type, int count) {
        for (int k = 0; k < count; k++) {
            addMineral(type);
        }
    }


    /**
     * Integer i == int key unboxes, so values are compared; increments an existing count or
     * inserts 1.
     */
    private void addToHashMap(int key) {
        for (Integer i : map.keySet()) {
            if (i == key) {
                map.put(i, map.get(i) + 1);
                return;
            }
        }
        map.put(key, 1);
    }


    /**
     * Each offered mineral claims the first unclaimed slot of its type; true only when every slot
     * is claimed. With composition [3, 3, 4], offering [3, 4] leaves one slot unclaimed and
     * returns false, while [3, 3, 4, 5] returns true and ignores the extra. An empty composition
     * always returns true.
     */
    public boolean hasEnoughMinerals(ArrayList<Mineral> minerals) {
        clearFlags();
        for (Mineral m : minerals) {
            tagMineral(m); // "tag" == has passed
        }
        return areAllFlagsTagged();
    }


    public boolean isNeeded(Mineral mineral) { // lame search
        for (int i = 0; i < composition.size(); i++) {
            if (composition.get(i).type == mineral.type) {
                return true;
            }
        }
        return false;
    }


    private boolean areAllFlagsTagged() {
        for (int i = 0; i < flags.length; i++) {
            if (!flags[i]) {
                return false;
            }
        }
        return true;
    }


    private void tagMineral(Mineral mineral) {
        int index;

        // Stops at the first unclaimed slot of the same type; reaching flags.length means no such
        // slot is left.
        for (index = 0; index < flags.length; index++) { // find mineral of corresponding type
            if (flags[index]) continue; // don't take flag already used
            if (mineral.type != composition.get(index).type) continue;
            break;
        }

        if (index >= flags.length) return;
        flags[index] = true;
    }


    private void clearFlags() {
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
    }


    public HashMap<Integer, Integer> getMap() {
        return map;
    }


    public ArrayList<Mineral> getComposition() {
        return composition;
    }


    public ArrayList<Integer> getOutput() {
        return outputTypes;
    }


    public int getOutputType() {
        return getOutputType(0);
    }


    public int getOutputType(int index) {
        // Returns -1 when there is no output at that index, the same value setOutput(int) treats
        // as no output.
        if (index >= outputTypes.size()) return -1;
        return outputTypes.get(index);
    }


    public boolean containsFakeLiquids() {
        for (Mineral mineral : composition) {
            if (mineral.isFakeLiquid()) return true;
        }
        return false;
    }


    public boolean containsNormalsMinerals() {
        for (Mineral mineral : composition) {
            if (mineral.isNormalMineral()) return true;
        }
        return false;
    }


    /**
     * Checks inputs and outputs alike.
     */
    public boolean containsMineral(int type) {
        for (Mineral mineral : composition) {
            if (mineral.type == type) return true;
        }
        for (Integer i : outputTypes) {
            if (i == type) return true;
        }
        return false;
    }


    public boolean compositionContains(int type) {
        for (Mineral mineral : composition) {
            if (mineral.type == type) return true;
        }
        return false;
    }


    public boolean outputContains(int type) {
        for (Integer t : outputTypes) {
            if (t == type) return true;
        }
        return false;
    }


    /**
     * True if any mineral in the list has one of the output types.
     */
    public boolean outputContains(ArrayList<Mineral> list) {
        for (Integer byt : outputTypes) {
            for (Mineral m : list) {
                if (m.type == byt) return true;
            }
        }
        return false;
    }


    /**
     * Compares type sets only, ignoring counts, order and id: [3, 3, 4] -> [0] equals [3, 4] ->
     * [0]. It overloads rather than overrides Object.equals, so it is chosen only when the
     * argument's static type is Recipe.
     */
    public boolean equals(Recipe otherRecipe) {
        for (Mineral m : composition) {
            if (!otherRecipe.compositionContains(m.type)) return false;
        }

        for (Mineral m : otherRecipe.composition) {
            if (!compositionContains(m.type)) return false;
        }

        for (Integer i : outputTypes) {
            if (!otherRecipe.outputContains(i)) return false;
        }

        for (Integer i : otherRecipe.outputTypes) {
            if (!outputContains(i)) return false;
        }

        return true;
    }


    @Override
    public void saveTo(NodeYio<String, String> current) {
        NodeYio<String ,String> node1 = current.addChild("composition");
        for (Mineral mineral : composition) {
            node1.addChild("type", mineral.type);
        }

        NodeYio<String, String> node2 = current.addChild("output");
        for (Integer byt : outputTypes) {
            node2.addChild("type", byt);
        }

        current.addChild("id", id);
    }


    @Override
    public void loadFrom(NodeYio<String, String> current) {
        // Clears first, so loading replaces the recipe instead of appending to it.
        clear();

        NodeYio<String, String> node = current.getChild("composition");
        for (NodeYio<String, String> node1 : node.getListOfChildren()) {
            addMineral(node1.getIntValue());
        }
        onCompositionChanged();

        node = current.getChild("output");
        for (NodeYio<String, String> node1 : node.getListOfChildren()) {
            addOutputType(node1.getIntValue());
        }

        setId(current.getChild("id").getIntValue());

        // With no output children, a single result_type child supplies the output.
        if (outputTypes.size() == 0) {
            setOutput(current.getChild("result_type").getIntValue());
        }
    }


    /**
     * Example: id 5, inputs 3, 3, 4 and output 0 encode as "5>3 3 4 >0 ".
     */
    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        builder.append(id);
        builder.append(">");
        for (Mineral mineral : getComposition()) {
            builder.append(mineral.type);
            builder.append(" ");
        }
        builder.append(">");
        for (Integer integer : getOutput()) {
            builder.append(integer);
            builder.append(" ");
        }
        return builder.toString();
    }


    @Override
    public void decode(String string) {
        // Appends to what the recipe already holds. String.split drops the trailing empty piece, so
        // a recipe with no output has no third part, but an empty input section yields "" and
        // Integer.valueOf throws.
        String[] parts = string.split(">");
        setId(Integer.valueOf(parts[0]));

        // For "5>3 3 4 >0 " the input part is "3 3 4 ", which splits to 3, 3 and 4 because the
        // trailing empty piece is dropped.
        String[] minerals = parts[1].split(" ");
        for (String mineral : minerals) {
            addInputType(Integer.valueOf(mineral));
        }

        String[] minerals2 = parts.length > 2 ? parts[2].split(" ") : new String[0];
        for (String mineral : minerals2) {
            addOutputType(Integer.valueOf(mineral));
        }

        // Resizes flags for the appended inputs.
        onCompositionChanged();
    }


    /**
     * Optional hook, run before initResult and initComposition.
     */
    protected void init() {

    }

    protected abstract void initComposition();
    protected abstract void initResult();


    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void addOutputType(int type) {
        Yio.addToEndByIterator(outputTypes, type);
    }


    /**
     * True for zero or one output.
     */
    public boolean hasSimpleOutput() {
        return outputTypes.size() < 2;
    }


    public void setOutput(int type) {
        outputTypes.clear();
        // -1 leaves the recipe with no output.
        if (type == -1) return;
        outputTypes.add(type);
    }


    public void setOutput(int type1, int type2) {
        outputTypes.clear();
        addOutputType(type1);
        addOutputType(type2);
    }


    public void setOutput(ArrayList<Integer> list) {
        outputTypes.clear();
        for (Integer item : list) {
            addOutputType(item);
        }
    }


    public void addInputType(int type) {
        addMineral(type);
    }


    /**
     * The setInput variants replace composition and counts but leave flags at their old size until
     * onCompositionChanged is called.
     */
    public void setInput(int type1) {
        composition.clear();
        map.clear();
        addInputType(type1);
    }


    public void setInput(int type1, int type2) {
        composition.clear();
        map.clear();
        addInputType(type1);
        addInputType(type2);
    }


    public void setInput(int type1, int type2, int type3) {
        composition.clear();
        map.clear();
        addInputType(type1);
        addInputType(type2);
        addInputType(type3);
    }


    public void setInput(int type1, int type2, int type3, int type4) {
        composition.clear();
        map.clear();
        addInputType(type1);
        addInputType(type2);
        addInputType(type3);
        addInputType(type4);
    }


    /**
     * Keeps id and flags.
     */
    public void clear() {
        composition.clear();
        map.clear();
        outputTypes.clear();
    }


    /**
     * Shows the name keys of inputs and outputs, e.g. "[Recipe: a a b -> c ]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < composition.size(); i++) {
            builder.append(MineralType.getNameKey(composition.get(i).type));
            builder.append(" ");
        }

        StringBuilder builder1 = new StringBuilder();
        for (int i = 0; i < outputTypes.size(); i++) {
            builder1.append(MineralType.getNameKey(outputTypes.get(i)));
            builder1.append(" ");
        }

        return "[Recipe: " + builder.toString() + "-> " + builder1 + "]";
    }
}
