/*
 * Draws the pollution particles held by the objects layer's pollution manager, and only while the
 * objects layer is in action mode. Each particle gets a texture picked from its view type. Liquid
 * particles are further split by liquid type, so each liquid has its own colour. The seven
 * textures are loaded and disposed by this renderer.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.pipes.LiquidType;
import yio.tro.bleentoro.game.game_objects.objects.pollution.PollutionParticle;
import yio.tro.bleentoro.stuff.GraphicsYio;

public class RenderPollution extends GameRender{


    /**
     * Default particles and the six liquid kinds each have their own separately loaded texture.
     * disposeTextures releases all seven.
     */
    private TextureRegion defaultParticle;
    private TextureRegion waterParticle;
    private TextureRegion juiceParticle;
    private TextureRegion kisselParticle;
    private TextureRegion lemonadeParticle;
    private TextureRegion poisonParticle;
    private TextureRegion liquidFuelParticle;


    @Override
    protected void loadTextures() {
        defaultParticle = GraphicsYio.loadTextureRegion("game/pollution/default_particle.png", false);
        waterParticle = GraphicsYio.loadTextureRegion("game/pollution/water_particle.png", false);
        juiceParticle = GraphicsYio.loadTextureRegion("game/pollution/juice_particle.png", false);
        kisselParticle = GraphicsYio.loadTextureRegion("game/pollution/kissel_particle.png", false);
        lemonadeParticle = GraphicsYio.loadTextureRegion("game/pollution/lemonade_particle.png", false);
        poisonParticle = GraphicsYio.loadTextureRegion("game/pollution/poison_particle.png", false);
        liquidFuelParticle = GraphicsYio.loadTextureRegion("game/pollution/liquid_fuel_particle.png", false);
    }


    @Override
    public void render() {
        // Outside action mode no particle is drawn at all, whatever state the particles are in.
        if (!gameController.objectsLayer.actionMode) return;
        for (PollutionParticle particle : gameController.objectsLayer.pollutionManager.particles) {
            // A zero view radius would draw nothing visible, so the texture lookup and draw call
            // are skipped for it.
            if (particle.viewRadius == 0) continue;

            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getParticleTexture(particle),
                    particle.viewPosition.x,
                    particle.viewPosition.y,
                    particle.viewRadius
            );
        }
    }


    /**
     * Picks the texture from the particle's view type, then, for liquid particles, from its liquid
     * type.
     */
    private TextureRegion getParticleTexture(PollutionParticle particle) {
        // view type 1 is a liquid particle, 0 is the default one
        if (particle.viewType == PollutionParticle.VIEW_TYPE_LIQUID) {
            switch (particle.liquidType) {
                case LiquidType.WATER:
                    return waterParticle;
                case LiquidType.JUICE:
                    return juiceParticle;
                case LiquidType.KISSEL:
                    return kisselParticle;
                case LiquidType.LEMONADE:
                    return lemonadeParticle;
                case LiquidType.POISON:
                    return poisonParticle;
                case LiquidType.LIQUID_FUEL:
                    return liquidFuelParticle;
                // A liquid type outside the six known ones gets null instead of a fallback
                // texture.
                default:
                    return null;
            }
        } else if (particle.viewType == PollutionParticle.VIEW_TYPE_DEFAULT) {
            return defaultParticle;
        }
        // A view type that is neither liquid nor default also yields null.
        return null;
    }

    @Override
    protected void disposeTextures() {
        // Each region was loaded from its own file, so each backing texture is disposed on its
        // own.
        defaultParticle.getTexture().dispose();
        waterParticle.getTexture().dispose();
        juiceParticle.getTexture().dispose();
        kisselParticle.getTexture().dispose();
        lemonadeParticle.getTexture().dispose();
        poisonParticle.getTexture().dispose();
        liquidFuelParticle.getTexture().dispose();
    }
}
