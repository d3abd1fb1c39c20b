/*
 * Lays out one goal row for the tasks page: a name item, a right-aligned progress item, an
 * optional mineral icon parsed from a bracketed code in the goal's name, a background rectangle,
 * and two animation factors for the ready and failed states. setDelta fixes the row's offset
 * inside the page, and updateProgress refreshes the progress text. move, called each frame,
 * advances the factors and recomputes every absolute position from the page's view position. Most
 * layout steps are anchored to the name item.
 */
package yio.tro.bleentoro.menu.elements.gameplay.info_panel;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.game.scenario.goals.AbstractGoal;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

public class InfoGoalView {

    TasksInfoPage tasksInfoPage;
    public AbstractGoal goal;
    public ArrayList<IgvTextItem> textItems;
    PointYio delta;
    /**
     * Distance below which the name item's y snaps to its target instead of easing further.
     */
    double catchDistance;
    boolean viewDeltaNeedsToMove;
    public FactorYio readyFactor;
    double readyOffset;
    public RectangleYio backgroundPosition;
    public FactorYio failFactor;
    public boolean mineralIconEnabled;
    public PointYio mineralPosition, mineralDelta;
    public int mineralType;


    public InfoGoalView(TasksInfoPage tasksInfoPage, AbstractGoal goal) {
        this.tasksInfoPage = tasksInfoPage;
        this.goal = goal;
        textItems = new ArrayList<>();
        delta = new PointYio();
        catchDistance = GraphicsYio.borderThickness;
        viewDeltaNeedsToMove = false;
        readyFactor = new FactorYio();
        readyOffset = GraphicsYio.width * 0.03f;
        backgroundPosition = new RectangleYio();
        failFactor = new FactorYio();
        mineralIconEnabled = false;
        mineralPosition = new PointYio();
        mineralDelta = new PointYio();
        mineralType = -1;

        updateTextItems();
    }


    public void updateTextItems() {
        updateName();
        // A one-space placeholder is added first so updateProgress can find the progress item by
        // its key and overwrite it.
        addTextItem("progress", " ", tasksInfoPage.font); // empty placeholder
        updateProgress();
    }


    private void updateName() {
        String name = goal.getNameForPage();
        // For a name such as "Collect [7] ore", the text before '[' becomes the label, 7 becomes
        // mineralType and the icon is enabled; the text between the first '[' and the first ']'
        // must parse as an integer, or Integer.valueOf throws.
        if (containMineralCode(name)) {
            int index1 = name.indexOf("[");
            int index2 = name.indexOf("]");
            String subName = name.substring(0, index1);
            if (isSubNameTooLong(subName)) subName = getCutDownVersionOfSubName(subName);
            String mineralCode = name.substring(index1 + 1, index2);
            String unused = name.substring(index2 + 1);
            mineralType = Integer.valueOf(mineralCode);
            mineralIconEnabled = true;
            addTextItem("name", subName, tasksInfoPage.font);
        } else {
            addTextItem("name", name, tasksInfoPage.font);
        }
    }


    /**
     * Keeps the text that ends two characters before the first apostrophe, so "ab 'cd'" becomes
     * "ab"; it expects an apostrophe after the first character.
     */
    private String getCutDownVersionOfSubName(String subName) {
        int index = subName.indexOf("'") - 1;
        return subName.substring(0, index);
    }


    /**
     * Too long means wider than 70% of the panel's tab width.
     */
    private boolean isSubNameTooLong(String subName) {
        return GraphicsYio.getTextWidth(tasksInfoPage.font, subName) > tasksInfoPage.infoPanel.tabWidth * 0.7;
    }


    private IgvTextItem addTextItem(String key, String string, BitmapFont font) {
        IgvTextItem textItem = new IgvTextItem();
        textItem.setKey(key);
        textItem.setFont(font);
        textItem.setString(string);
        textItems.add(textItem);
        return textItem;
    }


    private boolean containMineralCode(String name) {
        return name.contains("[") && name.contains("]");
    }


    private IgvTextItem getTextItem(String key) {
        for (IgvTextItem textItem : textItems) {
            if (textItem.key.equals(key)) return textItem;
        }
        return null;
    }


    void updateProgress() {
        IgvTextItem textItem = getTextItem("progress");
        textItem.setString(goal.getProgressString());

        // Right-aligns the progress text: with a tab width of 1000, a right offset of 50 and a
        // text width of 120, it starts at x = 830.
        textItem.delta.x = (float) (tasksInfoPage.infoPanel.tabWidth - tasksInfoPage.rightOffset - textItem.stringWidth);
        textItem.updatePosition(tasksInfoPage.getViewPosition());
    }


    public void setDelta(double dx, double dy) {
        for (IgvTextItem textItem : textItems) {
            // Every item shares the row's y; the name takes the given x, and the progress x is
            // recomputed by updateProgress below.
            textItem.delta.y = (float) dy;
            if (textItem.key.equals("name")) textItem.delta.x = (float) dx;
            if (textItem.key.equals("mineral")) {
                IgvTextItem nameItem = getTextItem("name");
                textItem.delta.x = (float) (dx + nameItem.stringWidth + GraphicsYio.width * 0.06f);
            }
        }

        delta.set(dx, dy);

        // Hands the name item's y over to moveViewDelta, which eases it toward delta.y.
        viewDeltaNeedsToMove = true;

        updateProgress();
        updateMineralDelta();
    }


    private void updateMineralDelta() {
        IgvTextItem nameItem = getTextItem("name");
        // Places the icon 4% of the screen width to the right of the name's end, lowered by half
        // the name's height.
        mineralDelta.x = (float) (nameItem.delta.x + nameItem.stringWidth + GraphicsYio.width * 0.04f);
        mineralDelta.y = (float) (nameItem.delta.y - nameItem.stringHeight / 2);
    }


    public void finishCreation() {
        updateProgress();
    }


    /**
     * Jumps the name item straight to the stored offset, skipping the easing.
     */
    public void forceViewDelta() {
        IgvTextItem nameItem = getTextItem("name");
        nameItem.delta.setBy(delta);
    }


    void resetFactors() {
        readyFactor.setValues(0, 0);
        readyFactor.stop();

        failFactor.setValues(0, 0);
        failFactor.stop();
    }


    void startReadyFactor() {
        readyFactor.appear(3, 0.7);
    }


    void startFailFactor() {
        failFactor.appear(3, 0.7);
    }


    /**
     * Order matters: the deltas are settled before positions are computed, and the background
     * reads the name item's freshly computed position.
     */
    void move() {
        readyFactor.move();
        failFactor.move();

        moveViewDelta();
        moveTextItems();
        moveMineralIcon();
        updateBackgroundPosition();
    }


    private void moveMineralIcon() {
        if (!mineralIconEnabled) return;

        mineralPosition.x = tasksInfoPage.getViewPosition().x + mineralDelta.x;
        mineralPosition.y = tasksInfoPage.getViewPosition().y + mineralDelta.y;
    }


    private void moveTextItems() {
        for (IgvTextItem textItem : textItems) {
            textItem.updatePosition(tasksInfoPage.getViewPosition());
        }
    }


    private void updateBackgroundPosition() {
        IgvTextItem nameItem = getTextItem("name");
        backgroundPosition.x = nameItem.position.x;
        // The background spans the usable tab width and one goalHeight downward from the name's
        // line, raised by readyOffset.
        backgroundPosition.y = (float) (nameItem.position.y - tasksInfoPage.goalHeight + readyOffset);
        backgroundPosition.width = (float) (tasksInfoPage.infoPanel.tabWidth - tasksInfoPage.leftOffset - tasksInfoPage.rightOffset);
        backgroundPosition.height = (float) tasksInfoPage.goalHeight;
    }


    private void moveViewDelta() {
        if (!viewDeltaNeedsToMove) return;

        IgvTextItem nameItem = getTextItem("name");

        // Within catchDistance the y is snapped and easing stops; otherwise it covers 15% of the
        // remaining gap per call, so a gap of 100 shrinks to 85, then to about 72.
        if (Math.abs(nameItem.delta.y - delta.y) < catchDistance) {
            viewDeltaNeedsToMove = false;
            nameItem.delta.y = delta.y;
            return;
        }

        double dy = nameItem.delta.y + 0.15 * (delta.y - nameItem.delta.y);
        nameItem.delta.y = (float) dy;
    }
}
