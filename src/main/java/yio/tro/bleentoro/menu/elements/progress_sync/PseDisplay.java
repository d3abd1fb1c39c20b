/*
 * Collects up to five typed digits and shows them in a box near the top of the element. Each slot
 * holds a digit or -1 for empty; a press fills the first empty slot, and the text is rebuilt from
 * the filled slots. When the fifth digit lands, the digits form a number that ProgressSyncEncoder
 * decodes, and progress is raised only if the decoded level count exceeds the completed levels.
 * The slots are then cleared either way.
 */
package yio.tro.bleentoro.menu.elements.progress_sync;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.campaign.CampaignProgressManager;
import yio.tro.bleentoro.game.campaign.ProgressSyncEncoder;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class PseDisplay {

    public RectangleYio position;
    public RenderableTextYio title;
    public ProgressSyncElement progressSyncElement;
    /**
     * Five digit slots, with -1 meaning empty.
     */
    private int[] values;


    public PseDisplay(ProgressSyncElement progressSyncElement) {
        this.progressSyncElement = progressSyncElement;
        position = new RectangleYio();
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        values = new int[5];
        clear();
    }


    void move() {
        movePosition();
        moveTitle();
    }


    private void moveTitle() {
        title.position.x = position.x + position.width / 2 - title.width / 2;
        title.position.y = position.y + position.height / 2 + title.height / 2;
        title.updateBounds();
    }


    public void onButtonPressed(PseButton button) {
        int value = Integer.valueOf(button.title.string);

        int freeValueIndex = getIndexOfFreeValue();
        if (freeValueIndex >= 0) {
            values[freeValueIndex] = value;
            syncTitle();
        }

        // Fires only when the last slot was just filled; since onReachedEnd clears the slots, they
        // never stay full.
        if (freeValueIndex == values.length - 1) onReachedEnd();
    }


    private void onReachedEnd() {
        int code = convertValuesIntoCode();
        ProgressSyncEncoder encoder = ProgressSyncEncoder.getInstance();
        int decoded = encoder.decode(code);
        // Codes that would not raise the completed count are ignored, so progress is never lowered
        // here.
        if (decoded > encoder.getNumberOfCompletedLevels()) {
            apply(decoded);
        }

        clear();
    }


    private void apply(int decoded) {
        CampaignProgressManager.getInstance().markManyLevelsAsCompleted(decoded);
        // Rebuilds the campaign menu so it reflects the new progress.
        Scenes.campaignMenu.create();
    }


    /**
     * Reads the slots as decimal digits, most significant first: [1,2,3,4,5] gives 5 + 40 + 300 +
     * 2000 + 10000 = 12345; a leading zero drops out, so [0,4,2,1,7] gives 4217.
     */
    private int convertValuesIntoCode() {
        int res = 0;
        int k = 1;
        for (int i = values.length - 1; i >= 0; i--) {
            res += k * values[i];
            k *= 10;
        }
        return res;
    }


    private int getIndexOfFreeValue() {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == -1) return i;
        }

        return -1;
    }


    public void setTitle(String title) {
        this.title.setString(title);
        this.title.updateMetrics();
    }


    public void clear() {
        for (int i = 0; i < values.length; i++) {
            values[i] = -1;
        }
        syncTitle();
    }


    private void syncTitle() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == -1) continue;
            builder.append(values[i]);
        }
        setTitle(builder.toString());
    }


    private void movePosition() {
        RectangleYio vp = progressSyncElement.getViewPosition();
        position.x = vp.x + vp.width / 2 - position.width / 2;
        // Centered horizontally in the element, with its top edge 8% of screen height below the
        // element's top.
        position.y = vp.y + vp.height - GraphicsYio.height * 0.08f - position.height;
    }

}
