package yio.tro.bleentoro.game.game_objects.objects.pipes;

public class LiquidConverter {

    /**
     * Unknown codes are logged and read as water, so callers always get a valid liquid.
     */
    public static int convertFakeMineralToLiquid(int code){
        switch (code){
            case 7:
                return LiquidType.WATER;
            case 8:
                return LiquidType.JUICE;
            case 18:
                return LiquidType.KISSEL;
            case 19:
                return LiquidType.LEMONADE;
            case 20:
                return LiquidType.POISON;
            case 21:
                return LiquidType.LIQUID_FUEL;
        }

        System.out.println("Problem in LiquidConverter.convertFakeMineralToLiquid(): " + code);
        return LiquidType.WATER;
    }


    /**
     * Inverse of convertFakeMineralToLiquid. Unknown codes log, then fall through into the water
     * case.
     */
    public static int convertLiquidToFakeMineral(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertLiquidToFakeMineral(): " + code);
            case LiquidType.WATER:
                return 7;
            case LiquidType.JUICE:
                return 8;
            case LiquidType.KISSEL:
                return 18;
            case LiquidType.LEMONADE:
                return 19;
            case LiquidType.POISON:
                return 20;
            case LiquidType.LIQUID_FUEL:
                return 21;
        }
    }


    /**
     * Bottle codes map to the same liquids as the fake mineral codes. Unknown codes log and fall
     * through to water.
     */
    public static int convertBottleToLiquid(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertBottleToLiquid(): " + code);
            case 10:
                return LiquidType.WATER;
            case 11:
                return LiquidType.JUICE;
            case 22:
                return LiquidType.KISSEL;
            case 23:
                return LiquidType.LEMONADE;
            case 24:
                return LiquidType.POISON;
            case 25:
                return LiquidType.LIQUID_FUEL;
        }
    }


    /**
     * Inverse of convertBottleToLiquid, with the same water fallback.
     */
    public static int convertLiquidToBottle(int code){
        switch (code){
            default:
                System.out.println("Problem in LiquidConverter.convertLiquidToBottle(): " + code);
            case LiquidType.WATER:
                return 10;
            case LiquidType.JUICE:
                return 11;
            case LiquidType.KISSEL:
                return 22;
            case LiquidType.LEMONADE:
                return 23;
            case LiquidType.POISON:
                return 24;
            case LiquidType.LIQUID_FUEL:
                return 25;
        }
    }

}
