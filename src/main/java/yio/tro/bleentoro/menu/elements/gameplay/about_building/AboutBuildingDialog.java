/*
 * Shows a panel that describes a selected game object: a translated title, then wrapped
 * description lines, then a power usage line for buildings that draw power. setSelectedObject
 * fills these strings once. move recomputes the title and text anchors from the element's view
 * rectangle on each call, so both follow the panel as it animates. The returned render system does
 * the drawing, and the touch handlers return false, so touches pass through.
 */
package yio.tro.bleentoro.menu.elements.gameplay.about_building;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.energy_consumption.PowerConsumptionManager;
import yio.tro.bleentoro.menu.ButtonRenderer;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;

public class AboutBuildingDialog extends InterfaceElement<AboutBuildingDialog> {

    GameObject selectedObject;
    public String nameString;
    public PointYio namePosition;
    public BitmapFont nameFont;
    /**
     * Wrapped description lines. setText replaces this list, and the power line is appended to
     * whichever list is current at that moment.
     */
    public ArrayList<String> text;
    public PointYio textPosition;
    public BitmapFont textFont;
    float topOffset;
    float leftOffset;
    /**
     * Unwrapped lines from the last setText call, held between the split step and the wrap step.
     */
    public ArrayList<String> temp;
    public float lineHeight;
    float articleOffset;

    public AboutBuildingDialog(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        selectedObject = null;
        nameString = null;
        namePosition = new PointYio();
        nameFont = Fonts.titleFont;
        text = new ArrayList<>();
        textPosition = new PointYio();
        textFont = Fonts.gameFont;

        initMetrics();
    }


    /**
     * Every metric is a fraction of screen width, so spacing scales with the display. For example,
     * articleOffset = 2.5 × 0.06w = 0.15w, which is the drop from the title anchor to the first
     * text line.
     */
    private void initMetrics() {
        topOffset = 0.06f * GraphicsYio.width;
        leftOffset = 0.06f * GraphicsYio.width;
        articleOffset = topOffset * 2.5f;
        lineHeight = 0.08f * GraphicsYio.width;
    }


    @Override
    public void move() {
        // The view rectangle must be refreshed first, because the name anchor is derived from it
        // and the text anchor is derived from the name anchor.
        updateViewPosition();
        updateNamePosition();
        updateTextPosition();
    }


    private void updateTextPosition() {
        textPosition.x = namePosition.x;
        textPosition.y = namePosition.y - articleOffset;
    }


    private void updateNamePosition() {
        namePosition.x = viewPosition.x + leftOffset;
        // The y anchor is measured down from the top edge of the view rectangle.
        namePosition.y = viewPosition.y + viewPosition.height - topOffset;
    }


    private void onSetSelectedObject() {
        // A null object leaves the previously shown name and text in place; a null key below
        // likewise leaves that part unchanged.
        if (selectedObject == null) return;

        String nameKey = selectedObject.getNameKey();
        if (nameKey != null) {
            nameString = LanguagesManager.getInstance().getString(nameKey);
        }

        String descriptionKey = selectedObject.getDescriptionKey();
        if (descriptionKey != null) {
            setText(LanguagesManager.getInstance().getString(descriptionKey));
        }

        if (selectedObject instanceof Building) {
            // Only buildings with nonzero power usage get the extra line, and it is appended after
            // the description lines.
            if (((Building) selectedObject).getPowerUsage() != 0) {
                double powerUsage = ((Building) selectedObject).getPowerUsage();
                text.add(LanguagesManager.getInstance().getString("power_usage") + ": " + PowerConsumptionManager.getWattString(powerUsage));
            }
        }
    }


    public void setText(String fullText) {
        temp = SceneYio.convertStringToArray(fullText);
        // The wrap width is the element width minus the left inset on both sides, so text stays
        // inside symmetric margins.
        text = ButtonRenderer.getInstance().parseText(temp, textFont, position.width - 2 * leftOffset, true);
    }


    public void setSelectedObject(GameObject selectedObject) {
        this.selectedObject = selectedObject;
        onSetSelectedObject();
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderAboutBuildingDialog;
    }


    @Override
    protected AboutBuildingDialog getThis() {
        return this;
    }


    /**
     * Never triggers an action, and the touch handlers below also return false, so input goes to
     * other elements.
     */
    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        return false;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        return false;
    }
}
