/*
 * Shows the localized name of one game object as a single line of text. setGameObject looks up the
 * object's name key through LanguagesManager and measures the string. Each move() refreshes the
 * view position, centers the title horizontally with its y at the bottom of the view, and then
 * rebuilds outerBounds around the title. isVisible returns the visible flag as it stands, and
 * rendering goes through MenuRenders.renderObjectNameLabel.
 */
package yio.tro.bleentoro.menu.elements.gameplay;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RenderableTextYio;

public class ObjectNameLabel extends InterfaceElement<ObjectNameLabel> {

    GameObject gameObject;
    public RenderableTextYio title;
    /**
     * Frame around the text, rebuilt from title.bounds on every move.
     */
    public RectangleYio outerBounds;


    public ObjectNameLabel(MenuControllerYio menuControllerYio, int id) {
        super(menuControllerYio, id);
        title = new RenderableTextYio();
        title.setFont(Fonts.gameFont);
        outerBounds = new RectangleYio();
    }


    @Override
    public void move() {
        updateViewPosition();
        // The title must be placed and its bounds updated before updateOuterBounds copies them;
        // otherwise the frame would trail the text by one step.
        updateTitlePosition();
        updateOuterBounds();
    }


    private void updateOuterBounds() {
        outerBounds.setBy(title.bounds);
        // Grows the copied title bounds by three border thicknesses, giving the frame a margin
        // around the text.
        outerBounds.increase(3 * GraphicsYio.borderThickness);
    }


    private void updateTitlePosition() {
        title.centerHorizontal(viewPosition);
        title.position.y = viewPosition.y;
        title.updateBounds();
    }


    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderObjectNameLabel;
    }


    public ObjectNameLabel setGameObject(GameObject gameObject) {
        this.gameObject = gameObject;
        updateName();
        return this;
    }


    private void updateName() {
        // With a null object the previous title string is left as it was.
        if (gameObject == null) return;

        String nameKey = gameObject.getNameKey();
        title.setString(LanguagesManager.getInstance().getString(nameKey));
        title.updateMetrics();
    }


    @Override
    protected ObjectNameLabel getThis() {
        return this;
    }


    @Override
    public void onAppear() {

    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    /**
     * Each touch callback returns false, and none of them changes any state.
     */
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
