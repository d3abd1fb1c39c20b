/*
 * Draws a logic DC generator: renderMain paints the body through the shared renderBuilding helper,
 * and renderRoof overlays the generator's tag text, using its own font at its tag position.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.LogicDcGenerator;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderLogicDcGenerator extends GameRenderBuilding {

    private Storage3xTexture main;
    private LogicDcGenerator logicDcGenerator;

    @Override
    public void renderRoof(Building building) {
        logicDcGenerator = (LogicDcGenerator) building;

        renderTag();
    }


    /**
     * Draws only when all three checks pass: the generator has tag text, zoom quality is at least
     * 2, and the tag is marked visible.
     */
    private void renderTag() {
        if (!logicDcGenerator.hasTagText()) return;
        if (getCurrentZoomQuality() < 2) return;
        if (!logicDcGenerator.tagVisible) return;

        logicDcGenerator.font.draw(
                batchMovable,
                logicDcGenerator.tagText,
                logicDcGenerator.tagPosition.x,
                logicDcGenerator.tagPosition.y
        );
    }


    @Override
    public void renderMain(Building building) {
        renderBuilding(building, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "logic_ac_generator.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
