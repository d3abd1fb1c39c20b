/*
 * Draws every mineral of the objects layer, active ones first and stopped ones after. It also maps
 * integer mineral types to textures for other renders. Ordinary items use atlas-backed three-level
 * sets resolved by zoom quality, while marker types named FAKE_ map to standalone icon regions
 * that ignore zoom. render() caches the zoom quality once per frame in a field, and the public
 * renderMineral overloads reuse it, so they draw at whatever quality the latest render() stored.
 */
package yio.tro.bleentoro.game.view.game_renders;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.bleentoro.game.game_objects.objects.minerals.Mineral;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralsManager;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.Storage3xTexture;

public class RenderMinerals extends GameRender{

    /**
     * Fetched again from the objects layer on each render() call.
     */
    private MineralsManager mineralsManager;
    /**
     * Storage3xTexture fields hold atlas sprites with one region per zoom quality. TextureRegion
     * fields hold single images, each loaded from its own file.
     */
    private Storage3xTexture appleTexture;
    private Storage3xTexture beetTexture;
    private Storage3xTexture cheeseTexture;
    private Storage3xTexture junkTexture;
    private Storage3xTexture sugarTexture;
    private TextureRegion emptyPixel;
    private Storage3xTexture fuelTexture;
    private TextureRegion waterIcon;
    private TextureRegion juiceIcon;
    private Storage3xTexture bottleEmpty;
    private Storage3xTexture bottleWater;
    private Storage3xTexture bottleJuice;
    private Storage3xTexture orange;
    private Storage3xTexture iceCube;
    /**
     * Zoom quality cached by render(). Being an int field, it is 0 until render() first runs.
     */
    private int currentZoomQuality;
    private TextureRegion fullBottle;
    private TextureRegion arrow;
    private TextureRegion nothing;
    private TextureRegion plus;
    private TextureRegion kisselIcon;
    private TextureRegion lemonadeIcon;
    private TextureRegion poisonIcon;
    private Storage3xTexture bottleKissel;
    private Storage3xTexture bottleLemonade;
    private Storage3xTexture bottleLiquidFuel;
    private Storage3xTexture bottlePoison;
    private Storage3xTexture cherry;
    private Storage3xTexture lemon;
    private Storage3xTexture banana;
    private TextureRegion liquidFuelIcon;
    private Storage3xTexture timber;
    private Storage3xTexture fish;
    private Storage3xTexture tin;
    private Storage3xTexture bone;
    private Storage3xTexture chickenLeg;
    private Storage3xTexture pie;
    private Storage3xTexture carrot;
    private Storage3xTexture hydrogen;
    private Storage3xTexture oxygen;
    private Storage3xTexture carbon;
    private Storage3xTexture calcium;
    private Storage3xTexture magnesium;
    private Storage3xTexture iron;
    private TextureRegion forbiddenIcon;
    /**
     * Generic item icon, returned for FAKE_NO_FILTER.
     */
    private TextureRegion itemIcon;


    @Override
    protected void loadTextures() {
        // Atlas entries go through Storage3xTexture. Files loaded with
        // GraphicsYio.loadTextureRegion take a boolean flag, which is false for the empty pixel
        // and true for every icon.
        appleTexture = new Storage3xTexture(atlasLoader, "apple.png");
        beetTexture = new Storage3xTexture(atlasLoader, "beet.png");
        cheeseTexture = new Storage3xTexture(atlasLoader, "cheese.png");
        junkTexture = new Storage3xTexture(atlasLoader, "junk_mineral.png");
        sugarTexture = new Storage3xTexture(atlasLoader, "sugar.png");
        emptyPixel = GraphicsYio.loadTextureRegion("pixels/empty.png", false);
        fuelTexture = new Storage3xTexture(atlasLoader, "fuel.png");
        waterIcon = GraphicsYio.loadTextureRegion("game/liquids/water_icon.png", true);
        juiceIcon = GraphicsYio.loadTextureRegion("game/liquids/juice_icon.png", true);
        bottleEmpty = new Storage3xTexture(atlasLoader, "bottle.png");
        bottleWater = new Storage3xTexture(atlasLoader, "bottle_water.png");
        bottleJuice = new Storage3xTexture(atlasLoader, "bottle_juice.png");
        orange = new Storage3xTexture(atlasLoader, "orange.png");
        iceCube = new Storage3xTexture(atlasLoader, "ice_cube.png");
        fullBottle = GraphicsYio.loadTextureRegion("game/liquids/bottle_full.png", true);
        arrow = GraphicsYio.loadTextureRegion("game/arrow.png", true);
        nothing = GraphicsYio.loadTextureRegion("game/minerals/nothing.png", true);
        plus = GraphicsYio.loadTextureRegion("game/minerals/plus.png", true);
        kisselIcon = GraphicsYio.loadTextureRegion("game/liquids/kissel_icon.png", true);
        lemonadeIcon = GraphicsYio.loadTextureRegion("game/liquids/lemonade_icon.png", true);
        poisonIcon = GraphicsYio.loadTextureRegion("game/liquids/poison_icon.png", true);
        liquidFuelIcon = GraphicsYio.loadTextureRegion("game/liquids/liquid_fuel_icon.png", true);
        bottleKissel = new Storage3xTexture(atlasLoader, "bottle_kissel.png");
        bottleLemonade = new Storage3xTexture(atlasLoader, "bottle_lemonade.png");
        bottlePoison = new Storage3xTexture(atlasLoader, "bottle_poison.png");
        bottleLiquidFuel = new Storage3xTexture(atlasLoader, "bottle_liquid_fuel.png");
        cherry = new Storage3xTexture(atlasLoader, "cherry.png");
        lemon = new Storage3xTexture(atlasLoader, "lemon.png");
        banana = new Storage3xTexture(atlasLoader, "banana.png");
        timber = new Storage3xTexture(atlasLoader, "timber.png");
        fish = new Storage3xTexture(atlasLoader, "fish.png");
        tin = new Storage3xTexture(atlasLoader, "tin.png");
        bone = new Storage3xTexture(atlasLoader, "bone.png");
        chickenLeg = new Storage3xTexture(atlasLoader, "chicken_leg.png");
        pie = new Storage3xTexture(atlasLoader, "pie.png");
        carrot = new Storage3xTexture(atlasLoader, "carrot.png");
        hydrogen = new Storage3xTexture(atlasLoader, "pill_hydrogen.png");
        oxygen = new Storage3xTexture(atlasLoader, "pill_oxygen.png");
        carbon = new Storage3xTexture(atlasLoader, "pill_carbon.png");
        calcium = new Storage3xTexture(atlasLoader, "container_calcium.png");
        magnesium = new Storage3xTexture(atlasLoader, "container_magnesium.png");
        iron = new Storage3xTexture(atlasLoader, "container_iron.png");
        forbiddenIcon = GraphicsYio.loadTextureRegion("game/minerals/forbidden.png", true);
        itemIcon = GraphicsYio.loadTextureRegion("game/item.png", true);
    }


    @Override
    public void render() {
        // Read once here so that every mineral drawn in this frame uses the same quality.
        currentZoomQuality = getCurrentZoomQuality();
        mineralsManager = gameController.objectsLayer.mineralsManager;

        for (Mineral mineral : mineralsManager.activeMinerals) {
            renderMineral(mineral);
        }

        // Stopped minerals are drawn after active ones, so they cover any active mineral at the
        // same spot.
        for (Mineral stoppedMineral : mineralsManager.stoppedMinerals) {
            renderMineral(stoppedMineral);
        }
    }


    @Override
    protected void disposeTextures() {
        // Only regions from loadTextureRegion are disposed here, since the Storage3xTexture sets
        // come from atlasLoader.
        emptyPixel.getTexture().dispose();
        waterIcon.getTexture().dispose();
        juiceIcon.getTexture().dispose();
        fullBottle.getTexture().dispose();
        arrow.getTexture().dispose();
        nothing.getTexture().dispose();
        plus.getTexture().dispose();
        kisselIcon.getTexture().dispose();
        lemonadeIcon.getTexture().dispose();
        poisonIcon.getTexture().dispose();
        liquidFuelIcon.getTexture().dispose();
        forbiddenIcon.getTexture().dispose();
        itemIcon.getTexture().dispose();
    }


    public void renderMineral(Mineral mineral) {
        // Passes the mineral's type, current position and view width to the general overload.
        renderMineral(mineral.type, mineral.getPosition(), mineral.viewWidth);
    }


    /**
     * Returns the texture for a mineral type at the given zoom quality. The zoom argument matters
     * only for Storage3xTexture cases, and icon cases return the same region at any zoom. A type
     * with no case returns null, and that null is passed on to callers such as the
     * highlighted-resource and indicator renders.
     */
    public TextureRegion getMineralTexture(int type, int zoom) {
        switch (type) {
            // Plain food and raw items from here down to FUEL resolve through their atlas sets,
            // except FAKE_NO_FILTER.
            case MineralType.APPLE:
                return appleTexture.getTexture(zoom);
            case MineralType.CHEESE:
                return cheeseTexture.getTexture(zoom);
            case MineralType.JUNK:
                return junkTexture.getTexture(zoom);
            case MineralType.SUGAR:
                return sugarTexture.getTexture(zoom);
            case MineralType.BEET:
                return beetTexture.getTexture(zoom);
            // FAKE_NO_FILTER shows the generic item icon instead of a mineral sprite.
            case MineralType.FAKE_NO_FILTER:
                return itemIcon;
            case MineralType.FUEL:
                return fuelTexture.getTexture(zoom);
            // Liquid markers such as FAKE_WATER and FAKE_JUICE use flat liquid icons, while the
            // BOTTLE_ types use zoom-aware bottle sprites.
            case MineralType.FAKE_WATER:
                return waterIcon;
            case MineralType.FAKE_JUICE:
                return juiceIcon;
            case MineralType.BOTTLE_EMPTY:
                return bottleEmpty.getTexture(zoom);
            case MineralType.BOTTLE_WATER:
                return bottleWater.getTexture(zoom);
            case MineralType.BOTTLE_JUICE:
                return bottleJuice.getTexture(zoom);
            case MineralType.ORANGE:
                return orange.getTexture(zoom);
            case MineralType.ICE_CUBE:
                return iceCube.getTexture(zoom);
            // Marker types from here down to FAKE_LIQUID_FUEL are fixed icons: a full bottle, an
            // arrow, nothing, a plus and four liquids.
            case MineralType.FAKE_BOTTLE_FULL:
                return fullBottle;
            case MineralType.FAKE_ARROW:
                return arrow;
            case MineralType.FAKE_NOTHING:
                return nothing;
            case MineralType.FAKE_PLUS:
                return plus;
            case MineralType.FAKE_KISSEL:
                return kisselIcon;
            case MineralType.FAKE_LEMONADE:
                return lemonadeIcon;
            case MineralType.FAKE_POISON:
                return poisonIcon;
            case MineralType.FAKE_LIQUID_FUEL:
                return liquidFuelIcon;
            // Bottled liquids resolve per zoom, unlike their FAKE_ icon counterparts above.
            case MineralType.BOTTLE_KISSEL:
                return bottleKissel.getTexture(zoom);
            case MineralType.BOTTLE_LEMONADE:
                return bottleLemonade.getTexture(zoom);
            case MineralType.BOTTLE_POISON:
                return bottlePoison.getTexture(zoom);
            case MineralType.BOTTLE_LIQUID_FUEL:
                return bottleLiquidFuel.getTexture(zoom);
            // Fruit and the remaining food and material items each map to their own atlas set.
            case MineralType.CHERRY:
                return cherry.getTexture(zoom);
            case MineralType.LEMON:
                return lemon.getTexture(zoom);
            case MineralType.BANANA:
                return banana.getTexture(zoom);
            case MineralType.TIMBER:
                return timber.getTexture(zoom);
            case MineralType.FISH:
                return fish.getTexture(zoom);
            case MineralType.TIN:
                return tin.getTexture(zoom);
            case MineralType.BONE:
                return bone.getTexture(zoom);
            case MineralType.CHICKEN_LEG:
                return chickenLeg.getTexture(zoom);
            case MineralType.PIE:
                return pie.getTexture(zoom);
            case MineralType.CARROT:
                return carrot.getTexture(zoom);
            // Pill and container types each use their own atlas sprite, named after the element.
            case MineralType.PILL_HYDROGEN:
                return hydrogen.getTexture(zoom);
            case MineralType.PILL_OXYGEN:
                return oxygen.getTexture(zoom);
            case MineralType.PILL_CARBON:
                return carbon.getTexture(zoom);
            case MineralType.CONTAINER_CALCIUM:
                return calcium.getTexture(zoom);
            case MineralType.CONTAINER_MAGNESIUM:
                return magnesium.getTexture(zoom);
            case MineralType.CONTAINER_IRON:
                return iron.getTexture(zoom);
            // FAKE_FORBIDDEN uses the forbidden icon from the minerals folder, a different file
            // from the one RenderIndicators loads.
            case MineralType.FAKE_FORBIDDEN:
                return forbiddenIcon;
        }

        return null;
    }


    /**
     * Draws the type's texture centered on the position, with viewWidth as its size. It uses the
     * cached currentZoomQuality instead of querying the zoom again, so all minerals in a frame
     * match.
     */
    public void renderMineral(int type, PointYio position, float viewWidth) {
        GraphicsYio.drawFromCenter(
                batchMovable,
                getMineralTexture(type, currentZoomQuality),
                position.x,
                position.y,
                viewWidth
        );
    }
}
