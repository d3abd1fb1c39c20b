/*
 * Ordered group of campaign levels sharing one difficulty, with lookup by internal index and
 * stepping between neighbours. add numbers levels in insertion order starting at 0, and getNext
 * and getPrevious rely on those numbers running from 0 to size minus 1. Moving between sections is
 * forwarded to LevelStorage.
 */
package yio.tro.bleentoro.game.campaign;

import java.util.ArrayList;

public class CamLevSection {

    public String name;
    public ArrayList<AbstractCampaignLevel> levels;
    public Difficulty difficulty;

    public CamLevSection(String name, Difficulty difficulty) {
        this.name = name;
        this.difficulty = difficulty;
        this.levels = new ArrayList<>();
    }


    /**
     * The level is appended before it is numbered, so getMaxIndex also sees its current index; a
     * fresh level holds -1, so the first level gets 0 and the second gets 1.
     */
    void add(AbstractCampaignLevel level) {
        levels.add(level);
        level.setInternalIndex(getMaxIndex() + 1);
    }


    private int getMaxIndex() {
        if (levels.size() == 0) return -1;

        int result = levels.get(0).getInternalIndex();
        for (AbstractCampaignLevel level : levels) {
            if (level.getInternalIndex() > result) {
                result = level.getInternalIndex();
            }
        }

        return result;
    }


    /**
     * Linear search by internal index; returns null when no level has that index.
     */
    public AbstractCampaignLevel getLevel(int index) {
        for (AbstractCampaignLevel level : levels) {
            if (level.getInternalIndex() == index) {
                return level;
            }
        }

        return null;
    }


    public AbstractCampaignLevel getFirstLevel() {
        if (levels.size() == 0) return null;
        return levels.get(0);
    }


    public AbstractCampaignLevel getLastLevel() {
        if (levels.size() == 0) return null;
        return levels.get(levels.size() - 1);
    }


    public CamLevSection getNextSection() {
        return LevelStorage.getInstance().getNextSection(this);
    }


    public CamLevSection getPreviousSection() {
        return LevelStorage.getInstance().getPreviousSection(this);
    }


    /**
     * Bounded by list size, not by lookup; e.g. with 5 levels, index 4 returns null and index 3
     * returns the level numbered 4.
     */
    public AbstractCampaignLevel getNext(AbstractCampaignLevel level) {
        if (level.getInternalIndex() < levels.size() - 1) {
            return getLevel(level.getInternalIndex() + 1);
        }

        return null;
    }


    public AbstractCampaignLevel getPrevious(AbstractCampaignLevel level) {
        if (level.getInternalIndex() > 0) {
            return getLevel(level.getInternalIndex() - 1);
        }

        return null;
    }


    /**
     * Returns the live list, so changes made by the caller affect this section.
     */
    public ArrayList<AbstractCampaignLevel> getLevels() {
        return levels;
    }
}
