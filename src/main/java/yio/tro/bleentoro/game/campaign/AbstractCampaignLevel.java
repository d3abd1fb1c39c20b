/*
 * Base for one campaign level: subclasses supply the level source, difficulty and scripts, and
 * this class derives size, save prefix and neighbours from them. internalIndex starts at -1 and is
 * assigned when a CamLevSection adds the level. Navigation and completion queries forward to the
 * LevelStorage and CampaignProgressManager singletons. setGameController must be called before
 * createScripts runs, since the addScript helpers go through the controller's script manager.
 */
package yio.tro.bleentoro.game.campaign;

import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.game.LevelSize;
import yio.tro.bleentoro.game.scripts.ScriptItem;
import yio.tro.bleentoro.game.scripts.ScriptType;

public abstract class AbstractCampaignLevel {

    /**
     * Position within its section; it stays -1 for a level never added, and
     * CampaignProgressManager treats a negative index as always complete.
     */
    private int internalIndex = -1;
    protected GameController gameController = null;

    public abstract String getSource();
    public abstract void createScripts();
    public abstract Difficulty getDifficulty();


    /**
     * By default a level has no hints; subclasses may return an array.
     */
    public String[] getHints() {
        return null;
    }


    public void setGameController(GameController gameController) {
        this.gameController = gameController;
    }


    public int getInternalIndex() {
        return internalIndex;
    }


    public void setInternalIndex(int internalIndex) {
        this.internalIndex = internalIndex;
    }


    /**
     * Reads the single character eight places after the start of "general" in the source and uses
     * it as an index into LevelSize; e.g. "general 2" gives 2 and LevelSize.values()[2].
     * Precondition: that character is a digit that is a valid LevelSize ordinal. A null source
     * gives tiny.
     */
    public LevelSize getSize() {
        String source = getSource();
        if (source == null) return LevelSize.tiny;

        int indexOfFirstLetter = source.indexOf("general") + 8;

        String strSize = "" + source.charAt(indexOfFirstLetter);
        int iSize = Integer.valueOf(strSize);

        return LevelSize.values()[iSize];
    }


    protected ScriptItem addScript(ScriptType scriptType, String name) {
        return gameController.scriptManager.addScript(scriptType, name);
    }


    protected ScriptItem addScript(ScriptType scriptType) {
        return addScript(scriptType, null);
    }


    protected ScriptItem addMessage(String key) {
        return addScript(ScriptType.message, key);
    }


    /**
     * The description index is passed as the script name in text form.
     */
    protected ScriptItem addDescription(int descriptionIndex) {
        return addScript(ScriptType.building_description, "" + descriptionIndex);
    }


    public AbstractCampaignLevel getNext() {
        return LevelStorage.getInstance().getNext(this);
    }


    public AbstractCampaignLevel getPrevious() {
        return LevelStorage.getInstance().getPrevious(this);
    }


    public boolean isComplete() {
        return CampaignProgressManager.getInstance().isLevelComplete(this);
    }


    public boolean isLocked() {
        return CampaignProgressManager.getInstance().isLevelLocked(this);
    }


    public String getPrefix() {
        return getPrefix(getDifficulty());
    }


    @Override
    public String toString() {
        return "[Level: " + getDifficulty() + " " + getInternalIndex() + "]";
    }


    /**
     * Gives each difficulty a distinct letter, used in save keys such as e3;
     * CampaignProgressManager.convertPrefixToDifficulty maps a letter back to its difficulty.
     */
    public static String getPrefix(Difficulty difficulty) {
        switch (difficulty) {
            case custom:
                return "u";
            case tutorial:
                return "t";
            case easy:
                return "e";
            case normal:
                return "n";
            case hard:
                return "h";
            case expert:
                return "x";
            case circuits:
                return "c";
            default:
                return "o";
        }
    }
}
