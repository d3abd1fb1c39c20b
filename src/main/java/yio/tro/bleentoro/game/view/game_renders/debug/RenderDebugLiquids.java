/*
 * Shows liquid contents. Each pipe holding liquid and each live liquid impulse is drawn as a
 * square in that liquid's colour, with opacity tied to the amount. Cell size is read from the
 * field once per frame before pipes and impulses are drawn. The batch alpha is reset to 1 at the
 * end because both drawing helpers change it.
 */
package yio.tro.bleentoro.game.view.game_renders.debug;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.buildings.combinators.AbstractProductionBuilding;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Liquid;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidImpulse;
import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.game.game_objects.objects.pipes.Pipe;
import yio.tro.bleentoro.game.view.game_renders.GameRender;
import yio.tro.bleentoro.menu.scenes.gameplay.SceneDebugModalMenu;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderDebugLiquids extends GameRender {

    private TextureRegion waterPixel;
    /**
     * Cached from the cell field at the start of each render; both helpers pass half of it as the
     * square size.
     */
    private float cellSize;
    private TextureRegion juicePixel;
    private TextureRegion kisselPixel;
    private TextureRegion lemonadePixel;
    private TextureRegion poisonPixel;
    private TextureRegion liquidFuelPixel;
    AbstractProductionBuilding building;
    /**
     * Holder for the pipe's liquid currently being drawn, overwritten on each call.
     */
    private Liquid liquid;

    @Override
    protected void loadTextures() {
        waterPixel = GraphicsYio.loadTextureRegion("game/liquids/water_pixel.png", false);
        juicePixel = GraphicsYio.loadTextureRegion("game/liquids/juice_pixel.png", false);
        kisselPixel = GraphicsYio.loadTextureRegion("game/liquids/kissel_pixel.png", false);
        lemonadePixel = GraphicsYio.loadTextureRegion("game/liquids/lemonade_pixel.png", false);
        poisonPixel = GraphicsYio.loadTextureRegion("game/liquids/poison_pixel.png", false);
        liquidFuelPixel = GraphicsYio.loadTextureRegion("game/liquids/liquid_fuel_pixel.png", false);
    }


    @Override
    public void render() {
        if (!SceneDebugModalMenu.liquids) return;
        cellSize = gameController.cellField.cellSize;

        for (Pipe pipe : gameController.objectsLayer.pipeManager.pipes) {
            renderLiquidInPipe(pipe);
        }

        for (LiquidImpulse liquidImpulse : gameController.objectsLayer.pipeManager.impulses) {
            renderLiquidImpulse(liquidImpulse);
        }

        // Restores full opacity so later renders that use the movable batch are not drawn
        // semi-transparent.
        GraphicsYio.setBatchAlpha(batchMovable, 1);
    }


    @Override
    protected void disposeTextures() {
        waterPixel.getTexture().dispose();
        juicePixel.getTexture().dispose();
        kisselPixel.getTexture().dispose();
        lemonadePixel.getTexture().dispose();
        poisonPixel.getTexture().dispose();
        liquidFuelPixel.getTexture().dispose();
    }


    private void renderLiquidImpulse(LiquidImpulse impulse) {
        // Impulses that are no longer alive can still be in the list; they are skipped here.
        if (!impulse.alive) return;
        // Alpha is half the liquid value: a value of 1 gives 0.5, and 0.4 gives 0.2.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5 * impulse.liquid.value);
        // The impulse is drawn at its current way point's position rather than at a pipe.
        GraphicsYio.drawFromCenter(
                batchMovable,
                getLiquidTexture(impulse.liquid),
                impulse.wayPoint.position.x,
                impulse.wayPoint.position.y,
                cellSize / 2
        );
    }


    private void renderLiquidInPipe(Pipe pipe) {
        liquid = pipe.liquid;
        // Empty pipes draw nothing; any non-zero value, however small, is drawn.
        if (liquid.value == 0) return;

        // Same opacity rule as impulses; the square is centred on the pipe's viewPosition.
        GraphicsYio.setBatchAlpha(batchMovable, 0.5 * liquid.value);
        GraphicsYio.drawFromCenter(
                batchMovable,
                getLiquidTexture(liquid),
                pipe.viewPosition.x,
                pipe.viewPosition.y,
                cellSize / 2
        );
    }


    /**
     * Maps a liquid type to its pixel texture. An unknown type prints a message, and because the
     * default branch has no return it falls through into the WATER case and gets the water
     * texture.
     */
    private TextureRegion getLiquidTexture(Liquid liquid) {
        switch (liquid.type) {
            default:
                System.out.println("Problem in RenderDebugLiquids.getLiquidTexture()");
            case LiquidType.WATER:
                return waterPixel;
            case LiquidType.JUICE:
                return juicePixel;
            case LiquidType.KISSEL:
                return kisselPixel;
            case LiquidType.LEMONADE:
                return lemonadePixel;
            case LiquidType.POISON:
                return poisonPixel;
            case LiquidType.LIQUID_FUEL:
                return liquidFuelPixel;
        }
    }

}
