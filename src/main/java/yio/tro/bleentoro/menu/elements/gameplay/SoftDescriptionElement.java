/*
 * Shows a panel with a building's localized name above its word-wrapped description. setByBuilding
 * fills the title, wraps the description into lines held in pooled RenderableTextYio objects, and
 * computes the panel height from them. Each move() anchors the panel to the top of the view,
 * places the title near its top-left corner and stacks the description lines downward. A touchDown
 * arms readyToDestroy, and the next checkToPerformAction closes the softDescription scene and
 * clears the flag.
 */
package yio.tro.bleentoro.menu.elements.gameplay;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.menu.ButtonRenderer;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.SceneYio;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class SoftDescriptionElement extends InterfaceElement<SoftDescriptionElement> {

    public RenderableTextYio title;
    public ArrayList<RenderableTextYio> description;
    public RectangleYio bounds;
    public ArrayList<String> tempStrings;
    public ArrayList<String> tempDescriptionList;
    boolean readyToDestroy;
    /**
     * The pool is built over the description list; updateDescription never adds to that list
     * itself, so it relies on getFreshObject to fill it.
     */
    ObjectPoolYio<RenderableTextYio> poolDescription;
    float leftOffset, topOffset, lineHeight, descOffset;


    public SoftDescriptionElement(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        description = new ArrayList<>();
        bounds = new RectangleYio();
        tempStrings = new ArrayList<>();
        tempDescriptionList = new ArrayList<>();

        // Spacing is a fraction of the screen size, measured at construction. For example, a
        // screen height of 1000 gives topOffset 40, descOffset 40 and lineHeight 35.
        leftOffset = 0.03f * GraphicsYio.width;
        topOffset = 0.04f * GraphicsYio.height;
        descOffset = topOffset;
        lineHeight = 0.035f * GraphicsYio.height;

        initPools();
    }


    private void initPools() {
        poolDescription = new ObjectPoolYio<RenderableTextYio>(description) {
            @Override
            public RenderableTextYio makeNewObject() {
                return new RenderableTextYio();
            }
        };
    }


    /**
     * The title and description must be filled before updateHeight, because the height uses
     * title.height and the number of lines.
     */
    public void setByBuilding(Building building) {
        updateTitle(building);
        updateDescription(building);

        updateHeight();
    }


    private void updateHeight() {
        // The height is the top margin, the title, the gap, all the lines and half a margin at the
        // bottom. For example, 40 + 30 + 40 + 3×35 + 20 = 235.
        bounds.height = topOffset + title.height + descOffset + lineHeight * description.size() + topOffset / 2;
    }


    private void updateTitle(Building building) {
        String nameKey = building.getNameKey();
        title.setString(LanguagesManager.getInstance().getString(nameKey));
        title.updateMetrics();
    }


    private void updateDescription(Building building) {
        updateTempDescriptionList(building);
        // Clearing before refilling keeps lines from the previous building from staying in the
        // list.
        poolDescription.clearExternalList();
        for (String s : tempDescriptionList) {
            RenderableTextYio item = poolDescription.getFreshObject();
            // Lines use miniFont, the same font parseText wrapped with, so the measured widths
            // match the wrapping.
            item.setFont(Fonts.miniFont);
            item.setString(s);
            item.updateMetrics();
        }
    }


    private void updateTempDescriptionList(Building building) {
        String descriptionKey = building.getDescriptionKey();
        tempStrings = SceneYio.convertStringToArray(LanguagesManager.getInstance().getString(descriptionKey));
        // The wrap width is the element's width less the left and right margins; for example, 600
        // − 2×30 = 540. The position must already have its width when setByBuilding is called.
        tempDescriptionList = ButtonRenderer.getInstance().parseText(tempStrings, Fonts.miniFont, position.width - leftOffset*2, true);
    }


    @Override
    public void move() {
        // The order matters, because each step reads what the step before it computed: the view,
        // then the bounds, then the title.
        updateViewPosition();
        updateBounds();
        moveTitle();
        moveDescription();
    }


    private void moveDescription() {
        // The first line sits title.height + descOffset below the title's y, and each following
        // line is lineHeight lower.
        float dy = title.position.y - title.height - descOffset;
        for (RenderableTextYio object : description) {
            object.position.x = title.position.x;
            object.position.y = dy;
            object.updateBounds();
            dy -= lineHeight;
        }
    }


    private void moveTitle() {
        title.position.x = bounds.x + leftOffset;
        title.position.y = bounds.y + bounds.height - topOffset;
        title.updateBounds();
    }


    private void updateBounds() {
        bounds.x = viewPosition.x;
        bounds.width = viewPosition.width;
        // The top of the panel is aligned with the top of the view, while its height comes from
        // updateHeight and not from the view.
        bounds.y = viewPosition.y + viewPosition.height - bounds.height;
    }


    @Override
    public void onAppear() {
        readyToDestroy = false;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean checkToPerformAction() {
        // Closing is deferred to this check, so the flag set in touchDown takes effect only here,
        // and it is cleared first so the panel closes once.
        if (readyToDestroy) {
            readyToDestroy = false;
            Scenes.softDescription.destroy();
            return true;
        }
        return false;
    }


    @Override
    public boolean touchDown() {
        // Any touchDown arms closing, since this method does not check the touch position, yet it
        // still returns false.
        readyToDestroy = true;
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


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderSoftDescriptionElement;
    }


    @Override
    protected SoftDescriptionElement getThis() {
        return this;
    }
}
