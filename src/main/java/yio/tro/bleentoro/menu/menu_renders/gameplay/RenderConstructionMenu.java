/*
 * Draws the construction menu in the second layer, in order: a top-side shadow, the optional
 * background, the horizontally placed tabs, button status texts, selection glows, tab icons and a
 * divider line. The appearance factor is read once per call and shared by all steps. Later steps
 * cover earlier ones, so the divider and icons end up on top. Tabs well outside the screen are
 * skipped, statuses wait until the menu is half shown, and icons disappear early while the menu
 * closes. The batch alpha is reset to 1 when done.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmButton;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmIcon;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.BmTab;
import yio.tro.bleentoro.menu.elements.gameplay.build_menu.ConstructionMenu;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderConstructionMenu extends RenderInterfaceElement{


    private TextureRegion selectEffectTexture;
    private RectangleYio pos;
    /**
     * Appearance factor cached at the start of renderSecondLayer; the helpers read this value
     * instead of asking the menu again.
     */
    private float factor;
    private float cutOffset;
    private TextureRegion background;
    private TextureRegion dividerPixel;
    ConstructionMenu cMenu;
    private TextureRegion productionTabIcon;
    private TextureRegion infrastructureTabIcon;
    private TextureRegion pipesTabIcon;
    private TextureRegion electricityTabIcon;
    private TextureRegion blackPixel;


    public RenderConstructionMenu() {
        // The off-screen margin is 10% of the screen width; with a width of 1000 a tab is skipped
        // once it lies more than 100 beyond either edge.
        cutOffset = GraphicsYio.width * 0.1f;
    }


    @Override
    public void loadTextures() {
        blackPixel = GraphicsYio.loadTextureRegion("pixels/black.png", false);
        background = GraphicsYio.loadTextureRegion("game/build_menu/background.png", false);
        selectEffectTexture = GraphicsYio.loadTextureRegion("menu/selection.png", true);
        dividerPixel = GraphicsYio.loadTextureRegion("pixels/gray.png", false);
        productionTabIcon = GraphicsYio.loadTextureRegion("game/build_menu/tab_production.png", true);
        infrastructureTabIcon = GraphicsYio.loadTextureRegion("game/build_menu/tab_infrastructure.png", true);
        pipesTabIcon = GraphicsYio.loadTextureRegion("game/build_menu/tab_pipes.png", true);
        electricityTabIcon = GraphicsYio.loadTextureRegion("game/build_menu/tab_electricity.png", true);
    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        cMenu = (ConstructionMenu) element;
        factor = cMenu.getFactor().get();

        // The order of these calls is the drawing order, so each step paints over the ones before
        // it.
        renderShadow();
        renderBackground();
        renderAllTabs();
        renderStatuses();
        renderSelection();
        renderIcons();
        renderDivider();

        GraphicsYio.setBatchAlpha(batch, 1);
    }


    private void renderShadow() {
        // The shadow lies along the top side of shadowPosition at factor squared, so it fades
        // faster than the menu.
        MenuRenders.renderShadow.renderTopSideShadow(cMenu.shadowPosition, factor * factor);
    }


    private void renderAllTabs() {
        // Tabs use factor squared, so factor 0.8 gives alpha 0.64.
        GraphicsYio.setBatchAlpha(batch, factor * factor);

        for (BmTab tab : cMenu.getTabs()) {
            renderTab(tab);
        }

        GraphicsYio.setBatchAlpha(batch, factor * factor);
    }


    private void renderDivider() {
        GraphicsYio.drawLine(batch, dividerPixel, cMenu.dividerPosition.x, cMenu.dividerPosition.y,
                cMenu.dividerPosition.x + cMenu.dividerPosition.width, cMenu.dividerPosition.y, GraphicsYio.borderThickness);
    }


    private void renderIcons() {
        // While the menu is being destroyed, icons vanish once the factor drops below 0.95 instead
        // of fading out with the rest.
        if (cMenu.getFactor().isInDestroyState() && factor < 0.95) return;

        for (BmIcon icon : cMenu.bmIcons) {
            GraphicsYio.drawFromCenter(batch, getBmIconTexture(icon), icon.position.x, icon.position.y, icon.radius);

            if (icon.isSelected()) {
                // Selected icons get a black overlay on their touch rectangle at 0.35 of the
                // selection factor; alpha then returns to the plain factor.
                GraphicsYio.setBatchAlpha(batch, 0.35f * icon.selectionFactor.get());
                GraphicsYio.drawByRectangle(batch, blackPixel, icon.touchViewPosition);
                GraphicsYio.setBatchAlpha(batch, factor);
            }
        }
    }


    private TextureRegion getBmIconTexture(BmIcon icon) {
        // Maps the icon's tab index 0 to 3 to its tab texture; any other index yields null.
        switch (icon.tabIndex) {
            case 0:
                return productionTabIcon;
            case 1:
                return infrastructureTabIcon;
            case 2:
                return pipesTabIcon;
            case 3:
                return electricityTabIcon;
            default:
                return null;
        }
    }


    private void renderStatuses() {
        // Status texts appear only once the menu is at least half shown.
        if (factor < 0.5) return;

        // The font carries its own alpha apart from the batch, so it is faded here and reset to 1
        // after the loop.
        GraphicsYio.setFontAlpha(cMenu.statusFont, factor);

        for (BmTab tab : cMenu.getTabs()) {
            for (BmButton button : tab.buttons) {
                // A status is drawn only when the button has one and it is currently visible.
                if (!button.hasStatus()) continue;
                if (!button.isStatusVisible()) continue;

                cMenu.statusFont.draw(batch, button.status, button.statusPosition.x, button.statusPosition.y);
            }
        }

        GraphicsYio.setFontAlpha(cMenu.statusFont, 1);
    }


    private void renderBackground() {
        // The background can be switched off by the menu; the tabs are then drawn without it.
        if (!cMenu.isBackgroundVisible()) return;

        GraphicsYio.drawByRectangle(batch, background, cMenu.getViewPosition());
    }


    private void renderSelection() {
        for (BmButton button : cMenu.getSelectedButtons()) {
            // Buttons returned as selected are checked again, so only ones still selected get a
            // glow.
            if (!button.isSelected()) continue;

            // Glow alpha is half the smaller of selection and menu factor, so selection 1 with
            // factor 0.6 gives 0.3. The glow is centred on the button and sized at 0.8 of its
            // width.
            GraphicsYio.setBatchAlpha(batch, 0.5 * Math.min(button.getSelectionFactor().get(), factor));
            GraphicsYio.drawFromCenter(batch, selectEffectTexture, button.getViewPosition().x + button.getViewPosition().width / 2, button.getViewPosition().y + button.getViewPosition().height / 2, button.getViewPosition().width * 0.8f);
            GraphicsYio.setBatchAlpha(batch, factor * factor);
        }
    }


    private void renderTab(BmTab tab) {
        pos = tab.viewPosition;
        // skip tabs that are far off screen
        if (pos.x > GraphicsYio.width + cutOffset) return;
        // Mirrors the right-edge test: a tab whose right side is more than the margin left of the
        // screen is skipped.
        if (pos.x + pos.width < -cutOffset) return;

        GraphicsYio.drawByRectangle(batch, tab.textureRegion, pos);
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }


}
