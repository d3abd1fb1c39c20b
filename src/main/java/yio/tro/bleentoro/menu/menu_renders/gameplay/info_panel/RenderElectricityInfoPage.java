/*
 * Fades an electricity info page's text in and out by drawing each of its string views with the
 * page's animation factor as font alpha. Inset and rectangle state are set in loadTextures, so
 * that must run before anything reads them.
 */
package yio.tro.bleentoro.menu.menu_renders.gameplay.info_panel;

import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.ElectricityInfoPage;
import yio.tro.bleentoro.menu.elements.gameplay.info_panel.IpStringView;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RectangleYio;

public class RenderElectricityInfoPage extends RenderInterfaceElement{

    private float f; // factor
    private ElectricityInfoPage electricityInfoPage;
    float offset;
    private RectangleYio pos, viewPosition;


    @Override
    public void loadTextures() {
        // Inset and the reusable rectangle are created here rather than in the constructor.
        offset = GraphicsYio.width * 0.1f;
        pos = new RectangleYio();
    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {
        electricityInfoPage = (ElectricityInfoPage) element;
        viewPosition = element.getViewPosition();
        // Factor read once per frame and kept in a field so the helper methods share the same
        // value.
        f = electricityInfoPage.getFactor().get();

        renderStringViews();
    }


    private void renderStringViews() {
        // Only titleFont and font get the fade; a string view holding any other font draws at
        // whatever alpha that font already has.
        GraphicsYio.setFontAlpha(electricityInfoPage.titleFont, f);
        GraphicsYio.setFontAlpha(electricityInfoPage.font, f);

        for (IpStringView stringView : electricityInfoPage.stringViews) {
            stringView.font.draw(batch, stringView.string, stringView.position.x, stringView.position.y);
        }

        // Both fonts are reset to full alpha because the same font objects are used by later
        // draws, which would otherwise inherit the fade.
        GraphicsYio.setFontAlpha(electricityInfoPage.titleFont, 1);
        GraphicsYio.setFontAlpha(electricityInfoPage.font, 1);
    }


    private void renderBorder() {
        pos.x = viewPosition.x + offset;
        pos.y = viewPosition.y + offset;
        pos.width = viewPosition.width - 2 * offset;
        pos.height = viewPosition.height - 2 * offset;
        GraphicsYio.renderBorder(batch, blackPixel, pos, GraphicsYio.borderThickness);
    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {

    }
}
