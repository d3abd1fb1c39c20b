package yio.tro.bleentoro.menu.elements.level_tabs_ui;

import yio.tro.bleentoro.game.campaign.CamLevSection;

/**
 * One page of the level picker: the levels of a campaign section from start (inclusive) to finish
 * (exclusive). By default the page holds the whole section.
 */
public class LtuSection {

    public String nameKey;
    public CamLevSection camLevSection;
    public int start;
    public int finish;


    public LtuSection(String nameKey, CamLevSection camLevSection) {
        this.nameKey = nameKey;
        this.camLevSection = camLevSection;
        start = 0;
        finish = camLevSection.levels.size();
    }


    public void setStart(int start) {
        this.start = start;
    }


    public void setFinish(int finish) {
        this.finish = finish;
    }

}
