/*
 * Draws a grinder in two layers over the same view rectangle: the base texture in the main pass
 * and a roof texture in the roof pass.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.Grinder;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderGrinder extends GameRenderBuilding{

    private Storage3xTexture main;
    private Grinder grinder;
    private Storage3xTexture roof;


    @Override
    public void renderRoof(Building building) {
        grinder = (Grinder) building;
        // The roof is rotated by the view angle plus the grinder's roofAngle, so it follows the
        // building's rotation with its own offset. For example, a view angle of 90 and a roofAngle
        // of 30 draw the roof at 120, in the units drawRectangleRotatedByCenter takes.
        GraphicsYio.drawRectangleRotatedByCenter(
                batchMovable,
                roof.getTexture(getCurrentZoomQuality()),
                grinder.viewPosition.x, grinder.viewPosition.y,
                grinder.viewWidth, grinder.viewHeight,
                grinder.viewAngle + grinder.roofAngle
        );
    }


    @Override
    public void renderMain(Building building) {
        grinder = (Grinder) building;
        renderBuilding(grinder, main);
    }


    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(
                atlasLoader,
                "grinder_base.png"
        );
        roof = new Storage3xTexture(atlasLoader, "grinder_roof.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
