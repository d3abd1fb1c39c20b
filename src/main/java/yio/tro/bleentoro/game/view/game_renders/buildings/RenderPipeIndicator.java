/*
 * Renders a pipe indicator whose body texture shows the liquid in the pipe it is attached to.
 * renderMain caches the building, getCurrentTexture maps the parent pipe's liquid type to one of
 * seven preloaded textures, and the shared helper draws it. The roof pass draws nothing.
 */
package yio.tro.bleentoro.game.view.game_renders.buildings;

import yio.tro.bleentoro.game.game_objects.objects.buildings.Building;
import yio.tro.bleentoro.game.game_objects.objects.buildings.pipe_buildings.PipeIndicator;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderPipeIndicator extends GameRenderBuilding {

    private Storage3xTexture main;
    private Storage3xTexture waterIcon;
    private Storage3xTexture juiceIcon;
    private Storage3xTexture kisselIcon;
    private Storage3xTexture lemonadeIcon;
    private Storage3xTexture poisonIcon;
    private Storage3xTexture liquidFuelIcon;
    private PipeIndicator pipeIndicator;


    @Override
    public void renderRoof(Building building) {

    }


    @Override
    public void renderMain(Building building) {
        pipeIndicator = (PipeIndicator) building;
        renderBuilding(pipeIndicator, getCurrentTexture());
    }


    private Storage3xTexture getCurrentTexture() {
        // An indicator with no parent pipe shows the plain texture, so the null pipe is never
        // dereferenced.
        if (pipeIndicator.parentPipe == null) return main;
        switch (pipeIndicator.parentPipe.liquid.type) {
            // An unknown liquid type prints a diagnostic line and then falls through to the -1
            // case, so it also draws the plain texture; -1 itself prints nothing.
            default:
                System.out.println("Problem in RenderPipeIndicator.getCurrentTexture()");
            case -1:
                return main;
            case LiquidType.WATER:
                return waterIcon;
            case LiquidType.JUICE:
                return juiceIcon;
            case LiquidType.KISSEL:
                return kisselIcon;
            case LiquidType.LEMONADE:
                return lemonadeIcon;
            case LiquidType.POISON:
                return poisonIcon;
            case LiquidType.LIQUID_FUEL:
                return liquidFuelIcon;
        }
    }


    /**
     * Loads the plain body plus one variant for each liquid type that getCurrentTexture handles.
     */
    @Override
    protected void loadTextures() {
        main = new Storage3xTexture(atlasLoader, "pipe_indicator.png");
        waterIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_water.png");
        juiceIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_juice.png");
        kisselIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_kissel.png");
        lemonadeIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_lemonade.png");
        poisonIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_poison.png");
        liquidFuelIcon = new Storage3xTexture(atlasLoader, "pipe_indicator_liquid_fuel.png");
    }


    @Override
    protected void disposeTextures() {

    }
}
