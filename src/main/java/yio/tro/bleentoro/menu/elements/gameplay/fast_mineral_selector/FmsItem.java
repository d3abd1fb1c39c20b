/*
 * One pooled icon in the fast mineral selector, holding its mineral type, its offset inside the
 * panel and an optional number label. Each frame the panel calls movePosition to place it at the
 * panel's view origin plus its offset plus the scroll hook. It also calls moveSelection to fade
 * the highlight while no finger is down. reset takes the radius from the owning panel.
 */
package yio.tro.bleentoro.menu.elements.gameplay.fast_mineral_selector;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class FmsItem implements ReusableYio{
    public int mineralType;
    public PointYio position;
    PointYio delta;
    public PointYio textPosition;
    public float radius;
    public float selectionRadius;
    public int value;
    public String string;
    public float textWidth;
    FastMineralSelectorView fastMineralSelectorView;
    public FactorYio selectionFactor;


    public FmsItem(FastMineralSelectorView fastMineralSelectorView) {
        this.fastMineralSelectorView = fastMineralSelectorView;

        position = new PointYio();
        delta = new PointYio();
        textPosition = new PointYio();
        selectionFactor = new FactorYio();
    }


    @Override
    public void reset() {
        position.reset();
        delta.reset();
        textPosition.reset();

        radius = fastMineralSelectorView.iRadius;
        // The highlight circle is three times the icon radius.
        selectionRadius = 3 * radius;

        mineralType = -1;
        value = 0;
        string = null;
        textWidth = 0;
    }


    void movePosition() {
        updatePosition();
        updateTextPosition();
    }


    void moveSelection() {
        selectionFactor.move();
    }


    public boolean isSelected() {
        return selectionFactor.get() > 0;
    }


    private void updateTextPosition() {
        textPosition.setBy(position);
        // The label sits below the icon by its radius plus textOffset, and half its width centers
        // it on the icon.
        textPosition.y -= fastMineralSelectorView.iRadius + fastMineralSelectorView.textOffset;
        textPosition.x -= textWidth / 2;
    }


    private void updatePosition() {
        position.x = fastMineralSelectorView.getViewPosition().x + delta.x;
        position.y = fastMineralSelectorView.getViewPosition().y + delta.y + fastMineralSelectorView.hook.y;
    }


    public void setValue(int value) {
        this.value = value;
        onValueChanged();
    }


    private void onValueChanged() {
        updateString();
        if (string != null) {
            textWidth = GraphicsYio.getTextWidth(fastMineralSelectorView.font, string);
        }
    }


    private void updateString() {
        // A negative value means no label; textWidth then keeps its last value.
        if (value < 0) {
            string = null;
            return;
        }

        string = "" + value;
    }


    public void setMineralType(int type) {
        this.mineralType = type;
    }


    public boolean isTouched(PointYio touchPos) {
        // The touch radius is half the spacing between icon centers, so the areas of neighbouring
        // icons do not overlap.
        return touchPos.distanceTo(position) < fastMineralSelectorView.iDelta / 2;
    }


    public boolean isVisible() {
        RectangleYio parentPos = fastMineralSelectorView.getViewPosition();
        // Visible while any part of the icon's radius overlaps the panel vertically; horizontal
        // position is not checked.
        if (position.y + radius < parentPos.y) return false;
        if (position.y - radius > parentPos.y + parentPos.height) return false;
        return true;
    }


    public double getSelectionAlpha() {
        RectangleYio viewPosition = fastMineralSelectorView.stripPosition;
        // The highlight fades as its top enters the title strip. Example: with a strip height of
        // 80 and the top 20 into it, 1 - 20/80 = 0.75, so alpha is 0.4 * min(factor, 0.75). Once
        // the top passes the strip's top edge, alpha is 0.
        if (position.y + selectionRadius > viewPosition.y + viewPosition.height) return 0;
        if (position.y + selectionRadius > viewPosition.y) {
            return 0.4 * Math.min(
                    selectionFactor.get(),
                    1 - (position.y + selectionRadius - viewPosition.y) / viewPosition.height
            );
        }
        return 0.4 * selectionFactor.get();
    }


    public void select() {
        // Jumps to full highlight, then starts disappearing; moveSelection advances the fade.
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3);
    }


    @Override
    public String toString() {
        return "[FmsItem: " + Mineral.getName(mineralType) + "]";
    }

}
