/*
 * Draws diagnostic text in the top-left corner during the third layer. Each call advances a
 * repeating timer that periodically calls updateInfo, then draws three lines downward from the
 * top, each a fixed step below the previous one.
 */
package yio.tro.bleentoro.menu.menu_renders;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.RepeatYio;

public class RenderGlProfilerInfo extends RenderInterfaceElement{

    float offset;
    float current;
    float delta;
    RepeatYio<RenderGlProfilerInfo> repeatUpdateInfo;
    private int drawCallsDelta;
    private int tbDelta;
    int lastTbValue;
    int lastDrawCallsValue;


    public RenderGlProfilerInfo() {
        // The margin is 2% of the screen width and the line step is 7%, so on a 1000-pixel-wide
        // screen these are 20 and 70.
        offset = 0.02f * GraphicsYio.width;
        delta = 0.07f * GraphicsYio.width;
        // The repeat is given this renderer as its parent with a period of 60; its action forwards
        // to updateInfo.
        repeatUpdateInfo = new RepeatYio<RenderGlProfilerInfo>(this, 60) {
            @Override
            public void performAction() {
                parent.updateInfo();
            }
        };
    }


    private void updateInfo() {

    }


    @Override
    public void loadTextures() {

    }


    @Override
    public void renderFirstLayer(InterfaceElement element) {

    }


    @Override
    public void renderSecondLayer(InterfaceElement element) {

    }


    @Override
    public void renderThirdLayer(InterfaceElement element) {
        // Moving the repeat once per render drives its timing off the frame count.
        repeatUpdateInfo.move();

        current = GraphicsYio.height - offset;

        Fonts.gameFont.draw(batch, "texture bindings: N/A", offset, current);
        current -= delta;

        // Integer division by 60 drops remainders, so a delta of 119 shows as 1.
        Fonts.gameFont.draw(batch, "tb per frame: " + tbDelta / 60, offset, current);
        current -= delta;

        Fonts.gameFont.draw(batch, "draw calls per frame: " + drawCallsDelta / 60, offset, current);
        current -= delta;

    }
}
