/*
 * Defines the mineral type ids, the lists that group them, and the name key for each id. The ids
 * are consecutive numbers from 0 to 42, and each constant is used directly as the type stored on a
 * Mineral. createArray fills three static arrays: every type, the fake liquids and the normal
 * minerals. Mineral.isFakeLiquid and Mineral.isNormalMineral scan these arrays, so they fail until
 * it has been called. getNameKey turns an id into the key that Mineral.getName looks up through
 * LanguagesManager and that Mineral.toString prints.
 */
package yio.tro.bleentoro.game.game_objects.objects.minerals;

public class MineralType {

    /**
     * Ids run without gaps, so a new type needs the next free number, an entry in allTypes, an
     * entry in any group it belongs to, and a case in getNameKey.
     */
    public static final int APPLE = 0;
    public static final int CHEESE = 1;
    public static final int JUNK = 2;
    public static final int SUGAR = 3;
    public static final int BEET = 4;
    public static final int FAKE_NO_FILTER = 5;
    public static final int FUEL = 6;
    public static final int FAKE_WATER = 7;
    public static final int FAKE_JUICE = 8;
    public static final int BOTTLE_EMPTY = 9;
    public static final int BOTTLE_WATER = 10;
    public static final int BOTTLE_JUICE = 11;
    public static final int ORANGE = 12;
    public static final int ICE_CUBE = 13;
    public static final int FAKE_BOTTLE_FULL = 14;
    public static final int FAKE_ARROW = 15;
    public static final int FAKE_NOTHING = 16;
    public static final int FAKE_PLUS = 17;
    public static final int FAKE_KISSEL = 18;
    public static final int FAKE_LEMONADE = 19;
    public static final int FAKE_POISON = 20;
    public static final int FAKE_LIQUID_FUEL = 21;
    public static final int BOTTLE_KISSEL = 22;
    public static final int BOTTLE_LEMONADE = 23;
    public static final int BOTTLE_POISON = 24;
    public static final int BOTTLE_LIQUID_FUEL = 25;
    public static final int CHERRY = 26;
    public static final int LEMON = 27;
    public static final int BANANA = 28;
    public static final int TIMBER = 29;
    public static final int FISH = 30;
    public static final int TIN = 31;
    public static final int BONE = 32;
    public static final int CHICKEN_LEG = 33;
    public static final int PIE = 34;
    public static final int CARROT = 35;
    public static final int PILL_HYDROGEN = 36;
    public static final int PILL_OXYGEN = 37;
    public static final int PILL_CARBON = 38;
    public static final int CONTAINER_CALCIUM = 39;
    public static final int CONTAINER_MAGNESIUM = 40;
    public static final int CONTAINER_IRON = 41;
    public static final int FAKE_FORBIDDEN = 42;
    /**
     * Stay null until createArray runs, and calling it again replaces them with new arrays of the
     * same content.
     */
    public static int[] allTypes, fakeLiquids, normalMinerals;


    public static void createArray() {

        // Lists all 43 ids in numeric order, so allTypes[i] equals i for every index.
        allTypes = new int[]{
                APPLE,
                CHEESE,
                JUNK,
                SUGAR,
                BEET,
                FAKE_NO_FILTER,
                FUEL,
                FAKE_WATER,
                FAKE_JUICE,
                BOTTLE_EMPTY,
                BOTTLE_WATER,
                BOTTLE_JUICE,
                ORANGE,
                ICE_CUBE,
                FAKE_BOTTLE_FULL,
                FAKE_ARROW,
                FAKE_NOTHING,
                FAKE_PLUS,
                FAKE_KISSEL,
                FAKE_LEMONADE,
                FAKE_POISON,
                FAKE_LIQUID_FUEL,
                BOTTLE_KISSEL,
                BOTTLE_LEMONADE,
                BOTTLE_POISON,
                BOTTLE_LIQUID_FUEL,
                CHERRY,
                LEMON,
                BANANA,
                TIMBER,
                FISH,
                TIN,
                BONE,
                CHICKEN_LEG,
                PIE,
                CARROT,
                PILL_HYDROGEN,
                PILL_OXYGEN,
                PILL_CARBON,
                CONTAINER_CALCIUM,
                CONTAINER_MAGNESIUM,
                CONTAINER_IRON,
                FAKE_FORBIDDEN
        };

        // Groups the six FAKE liquid types that Mineral.isFakeLiquid checks against.
        fakeLiquids = new int[] {
                FAKE_WATER,
                FAKE_JUICE,
                FAKE_KISSEL,
                FAKE_LEMONADE,
                FAKE_POISON,
                FAKE_LIQUID_FUEL
        };

        // Groups 31 types: the foods, the materials, fuel, the pills, the containers and all seven
        // bottle types. Together with the six fake liquids, this leaves six FAKE types that are in
        // neither group: no filter, bottle full, arrow, nothing, plus and forbidden.
        normalMinerals = new int[] {
                APPLE,
                CHEESE,
                JUNK,
                SUGAR,
                BEET,
                ORANGE,
                CHERRY,
                LEMON,
                BANANA,
                ICE_CUBE,
                TIMBER,
                FISH,
                TIN,
                BONE,
                CHICKEN_LEG,
                PIE,
                CARROT,
                FUEL,
                PILL_HYDROGEN,
                PILL_OXYGEN,
                PILL_CARBON,
                CONTAINER_CALCIUM,
                CONTAINER_MAGNESIUM,
                CONTAINER_IRON,
                BOTTLE_EMPTY,
                BOTTLE_WATER,
                BOTTLE_JUICE,
                BOTTLE_KISSEL,
                BOTTLE_LEMONADE,
                BOTTLE_POISON,
                BOTTLE_LIQUID_FUEL
        };
    }


    /**
     * Maps an id to its name key. Several keys differ from the constant names, for example
     * FAKE_WATER gives "water" and BOTTLE_EMPTY gives "bottle".
     */
    public static String getNameKey(int minType) {
        switch (minType) {
            // Any id without a case, such as -1 from Mineral.reset, falls to this branch and gives
            // "None"; placing default first does not change which case matches.
            default:
                return "None";
            case APPLE:
                return "apple";
            case CHEESE:
                return "cheese";
            case JUNK:
                return "junk";
            case SUGAR:
                return "sugar";
            case BEET:
                return "beet";
            case FAKE_NO_FILTER:
                return "no_filter";
            case FUEL:
                return "fuel";
            case FAKE_WATER:
                return "water";
            case FAKE_JUICE:
                return "juice";
            case BOTTLE_EMPTY:
                return "bottle";
            case BOTTLE_WATER:
                return "bottle_water";
            case BOTTLE_JUICE:
                return "bottle_juice";
            case ORANGE:
                return "orange";
            case ICE_CUBE:
                return "ice_cube";
            case FAKE_BOTTLE_FULL:
                return "fake_bottle_full";
            case FAKE_ARROW:
                return "fake_arrow";
            case FAKE_NOTHING:
                return "nothing";
            case FAKE_PLUS:
                return "fake_plus";
            case FAKE_KISSEL:
                return "kissel";
            case FAKE_LEMONADE:
                return "lemonade";
            case FAKE_POISON:
                return "poison";
            case FAKE_LIQUID_FUEL:
                return "liquid_fuel";
            case BOTTLE_KISSEL:
                return "bottle_kissel";
            case BOTTLE_LEMONADE:
                return "bottle_lemonade";
            case BOTTLE_POISON:
                return "bottle_poison";
            case BOTTLE_LIQUID_FUEL:
                return "bottle_liquid_fuel";
            case CHERRY:
                return "cherry";
            case LEMON:
                return "lemon";
            case BANANA:
                return "banana";
            case TIMBER:
                return "timber";
            case FISH:
                return "fish";
            case TIN:
                return "tin";
            case BONE:
                return "bone";
            case CHICKEN_LEG:
                return "chicken_leg";
            case PIE:
                return "pie";
            case CARROT:
                return "carrot";
            case PILL_HYDROGEN:
                return "hydrogen";
            case PILL_OXYGEN:
                return "oxygen";
            case PILL_CARBON:
                return "carbon";
            case CONTAINER_CALCIUM:
                return "calcium";
            case CONTAINER_MAGNESIUM:
                return "magnesium";
            case CONTAINER_IRON:
                return "iron";
            case FAKE_FORBIDDEN:
                return "fake_forbidden";
        }
    }
}
