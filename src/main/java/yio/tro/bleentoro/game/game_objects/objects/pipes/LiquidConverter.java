/*
 * Translates between liquid codes and the mineral codes that stand for the same liquid, either as
 * a "fake" mineral or as a bottle. Each method is a switch over the six liquid kinds. Codes with
 * no match are printed to the console and mapped to the water equivalent rather than rejected, so
 * callers always get a usable code. The fake and the bottle conversions form inverse pairs for the
 * six known kinds.
 */
package yio.tro.bleentoro.game.game_objects.objects.pipes;

import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;

public class LiquidConverter {

    /**
     * Maps a fake mineral code to its liquid, for example FAKE_JUICE gives JUICE; any other code
     * reaches the print after the switch and yields WATER.
     */
    public static int convertFakeMineralToLiquid(int code){
        switch (code){
            case MineralType.FAKE_WATER:
                return LiquidType.WATER;
            case MineralType.FAKE_JUICE:
                return LiquidType.JUICE;
            case MineralType.FAKE_KISSEL:
                return LiquidType.KISSEL;
            case MineralType.FAKE_LEMONADE:
                return LiquidType.LEMONADE;
            case MineralType.FAKE_POISON:
                return LiquidType.POISON;
            case MineralType.FAKE_LIQUID_FUEL:
                return LiquidType.LIQUID_FUEL;
        }

        System.out.println("Problem in LiquidConverter.convertFakeMineralToLiquid(): " + code);
        return LiquidType.WATER;
    }


    /**
     * The default label comes first with no return, so an unknown code is printed and then falls
     * through into the WATER case, returning FAKE_WATER.
     */
    public static int convertLiquidToFakeMineral(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertLiquidToFakeMineral(): " + code);
            case LiquidType.WATER:
                return MineralType.FAKE_WATER;
            case LiquidType.JUICE:
                return MineralType.FAKE_JUICE;
            case LiquidType.KISSEL:
                return MineralType.FAKE_KISSEL;
            case LiquidType.LEMONADE:
                return MineralType.FAKE_LEMONADE;
            case LiquidType.POISON:
                return MineralType.FAKE_POISON;
            case LiquidType.LIQUID_FUEL:
                return MineralType.FAKE_LIQUID_FUEL;
        }
    }


    /**
     * An unknown bottle code is printed and falls through to WATER in the same way.
     */
    public static int convertBottleToLiquid(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertBottleToLiquid(): " + code);
            case MineralType.BOTTLE_WATER:
                return LiquidType.WATER;
            case MineralType.BOTTLE_JUICE:
                return LiquidType.JUICE;
            case MineralType.BOTTLE_KISSEL:
                return LiquidType.KISSEL;
            case MineralType.BOTTLE_LEMONADE:
                return LiquidType.LEMONADE;
            case MineralType.BOTTLE_POISON:
                return LiquidType.POISON;
            case MineralType.BOTTLE_LIQUID_FUEL:
                return LiquidType.LIQUID_FUEL;
        }
    }


    /**
     * An unknown liquid code is printed and falls through to BOTTLE_WATER.
     */
    public static int convertLiquidToBottle(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertLiquidToBottle(): " + code);
            case LiquidType.WATER:
                return MineralType.BOTTLE_WATER;
            case LiquidType.JUICE:
                return MineralType.BOTTLE_JUICE;
            case LiquidType.KISSEL:
                return MineralType.BOTTLE_KISSEL;
            case LiquidType.LEMONADE:
                return MineralType.BOTTLE_LEMONADE;
            case LiquidType.POISON:
                return MineralType.BOTTLE_POISON;
            case LiquidType.LIQUID_FUEL:
                return MineralType.BOTTLE_LIQUID_FUEL;
        }
    }

}
