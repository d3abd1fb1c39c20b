/*
 * Turns the number of completed campaign levels into a single integer and back. encode()
 * multiplies the count by a fixed seed, adds 13, takes the remainder modulo 99999 and scales small
 * positive results up by tens. decode() finds a count by trying every value from 0 to MAX_VALUE,
 * and checkValidity() prints each pair of counts in that range that share a code.
 */
package yio.tro.bleentoro.game.campaign;

public class ProgressSyncEncoder {

    public static final int MAX_VALUE = 300;
    private static ProgressSyncEncoder instance;
    int seed;


    public ProgressSyncEncoder() {
        seed = 71837;
    }


    public static void initialize() {
        instance = null;
    }


    public int encode() {
        int numberOfCompletedLevels = getNumberOfCompletedLevels();
        return encode(numberOfCompletedLevels);
    }


    public int encode(int numberOfCompletedLevels) {
        // Worked example: 0 gives 13, which is scaled to 130, 1300 and then 13000; 1 gives 71850,
        // which already has five digits.
        int x = (numberOfCompletedLevels * seed + 13) % 99999;
        while (x < 10000) {
            x *= 10;
        }
        return x;
    }


    /**
     * Returns the first count in 0..MAX_VALUE whose code equals x, or -1 when none matches.
     */
    public int decode(int x) {
        for (int i = 0; i <= MAX_VALUE; i++) {
            if (encode(i) == x) return i;
        }
        return -1;
    }


    /**
     * Counts completed levels across every section of LevelStorage.
     */
    public int getNumberOfCompletedLevels() {
        int result = 0;
        LevelStorage levelStorage = LevelStorage.getInstance();
        for (CamLevSection section : levelStorage.sections) {
            for (AbstractCampaignLevel level : section.levels) {
                if (!level.isComplete()) continue;
                result++;
            }
        }
        return result;
    }


    public void checkValidity() {
        System.out.println();
        System.out.println("ProgressSyncEncoder.checkValidity");

        for (int i = 0; i <= MAX_VALUE; i++) {
            int x = encode(i);

            for (int j = i + 1; j <= MAX_VALUE; j++) {
                int y = encode(j);
                if (x == y) {
                    System.out.println("Detected problem: " + x + " and " + y);
                }
            }
        }

        System.out.println("No problems detected");
    }


    public static ProgressSyncEncoder getInstance() {
        if (instance == null) {
            instance = new ProgressSyncEncoder();
        }
        return instance;
    }
}
