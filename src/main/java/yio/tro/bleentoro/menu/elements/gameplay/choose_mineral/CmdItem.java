/*
 * Represents one pooled list entry: it follows the dialog's hook at a fixed vertical delta, keeps
 * a press-highlight factor, and carries a pre-rendered texture region. updateNameMetrics sizes a
 * render strip around the icon and name and records its offset from the item, and CmdRenderer uses
 * those values to draw the strip into a framebuffer.
 */
package yio.tro.bleentoro.menu.elements.gameplay.choose_mineral;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class CmdItem implements ReusableYio {

    ChooseMineralDialog chooseMineralDialog;
    int mineralType;
    public String mineralName;
    float nameWidth, nameHeight;
    /**
     * This offset is negative and set by the dialog: item i gets -(i+1) times the item height.
     */
    float delta;
    RectangleYio position, renderPosition;
    public PointYio namePosition;
    PointYio hook;
    TextureRegion textureRegion;
    boolean canMoveSelection;
    public FactorYio selectionFactor;
    /**
     * Offset of the drawn strip from the item's corner; move() applies it every frame so
     * renderPosition follows scrolling.
     */
    PointYio renderDelta;
    float iconOffset, iconSize, nameOffset;


    public CmdItem(ChooseMineralDialog chooseMineralDialog) {
        this.chooseMineralDialog = chooseMineralDialog;
        position = new RectangleYio();
        renderPosition = new RectangleYio();
        setHook(chooseMineralDialog.hook);
        namePosition = new PointYio();
        selectionFactor = new FactorYio();
        renderDelta = new PointYio();

        iconOffset = GraphicsYio.width * 0.1f;
        iconSize = GraphicsYio.width * 0.02f;
        nameOffset = GraphicsYio.width * 0.07f;
    }


    /**
     * Called by the pool before reuse; the texture and name are cleared, so metrics and texture
     * must be set again after the item is taken.
     */
    @Override
    public void reset() {
        mineralType = -1;
        delta = 0;
        nameWidth = 0;
        nameHeight = 0;
        mineralName = null;
        setTextureRegion(null);
        canMoveSelection = false;
        selectionFactor.reset();
    }


    public void setDelta(float delta) {
        this.delta = delta;
    }


    public void select() {
        selectionFactor.setValues(1, 0);
        selectionFactor.destroy(1, 3.0);
    }


    /**
     * The highlight only advances when the dialog allows it, which it does not while a finger is
     * down in the scroll area.
     */
    public void move() {
        if (canMoveSelection) {
            selectionFactor.move();
        }

        position.x = hook.x;
        position.y = hook.y + delta;

        renderPosition.x = position.x + renderDelta.x;
        renderPosition.y = position.y + renderDelta.y;
    }


    public RectangleYio getPosition() {
        return position;
    }


    public RectangleYio getRenderPosition() {
        return renderPosition;
    }


    public void setCanMoveSelection(boolean canMoveSelection) {
        this.canMoveSelection = canMoveSelection;
    }


    public void setSize(float width, float height) {
        this.position.width = width;
        this.position.height = height;
    }


    public void setHook(PointYio hook) {
        this.hook = hook;
    }


    public void setMineralType(int mineralType) {
        this.mineralType = mineralType;
    }


    /**
     * Name coordinates are item-local: x sits right of the icon, and y is the item's mid-height
     * plus half the text height.
     */
    public void renderTexture() {

        namePosition.x = iconOffset + nameOffset;
        namePosition.y = position.height / 2 + nameHeight / 2;

        chooseMineralDialog.cmdRenderer.renderItem(this);
    }


    /**
     * The item counts as visible when any part of it overlaps the dialog's view band vertically.
     */
    public boolean isVisible() {
        if (position.y > chooseMineralDialog.getViewPosition().y + chooseMineralDialog.getViewPosition().height) return false;
        if (position.y + position.height < chooseMineralDialog.getViewPosition().y) return false;
        return true;
    }


    public TextureRegion getTextureRegion() {
        return textureRegion;
    }


    public void setTextureRegion(TextureRegion textureRegion) {
        this.textureRegion = textureRegion;
    }


    /**
     * Needs position.height already set by setSize, because the vertical offset is centred on it.
     * With a screen width of 1000, iconOffset is 100, iconSize 20 and padding 10, so renderDelta.x
     * is 75. The strip is 100 plus nameWidth wide and twice the text height tall.
     */
    public void updateNameMetrics() {
        mineralName = Mineral.getName(mineralType);
        nameWidth = GraphicsYio.getTextWidth(chooseMineralDialog.itemFont, mineralName);
        nameHeight = GraphicsYio.getTextHeight(chooseMineralDialog.itemFont, mineralName);

        float padding = GraphicsYio.width * 0.01f;
        renderPosition.width = nameOffset + iconSize + nameWidth + padding;
        renderPosition.height = nameHeight * 2;
        renderDelta.x = iconOffset - iconSize - padding / 2;
        renderDelta.y = position.height / 2 - renderPosition.height / 2;
    }
}
