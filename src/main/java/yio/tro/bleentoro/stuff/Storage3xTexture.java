package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One image in three qualities, picked by zoom quality: 2 (zoomed in) normal, 1 low,
 * 0 and below lowest.
 */
public class Storage3xTexture {

    private TextureRegion normal;
    private TextureRegion low;
    private TextureRegion lowest;


    public Storage3xTexture() {
        normal = null;
        low = null;
        lowest = null;
    }


    /**
     * The atlas keeps a single region per name, which then serves every quality.
     */
    public Storage3xTexture(AtlasLoader atlasLoader, String name) {
        TextureRegion textureRegion = atlasLoader.getTexture(name);
        normal = textureRegion;
        low = textureRegion;
        lowest = textureRegion;
    }


    public TextureRegion getTexture(int zoomQuality) {
        if (zoomQuality >= 2) return normal;
        if (zoomQuality == 1) return low;
        return lowest;
    }


    public TextureRegion getNormal() {
        return normal;
    }


    public void setNormalTexture(TextureRegion normal) {
        this.normal = normal;
    }


    public void setLowTexture(TextureRegion low) {
        this.low = low;
    }


    public void setLowestTexture(TextureRegion lowest) {
        this.lowest = lowest;
    }
}
