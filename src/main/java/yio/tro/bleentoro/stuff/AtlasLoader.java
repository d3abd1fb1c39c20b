/*
 * Loads one texture and cuts it into named regions listed in a text structure file, so images are
 * fetched by name. The constructor does all the reading and parsing, and getTexture only looks
 * names up. Every region shares the one texture.
 */
package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * One texture holding many images. Each line of the structure file is
 * "name x y width height", in pixels of the texture, y counted from the top.
 */
public class AtlasLoader {

    private final Texture atlasTexture;
    private final HashMap<String, TextureRegion> regions;


    public AtlasLoader(String texturePath, String structurePath, boolean antialias) {
        atlasTexture = new Texture(Gdx.files.internal(texturePath));
        if (antialias) {
            // Linear filtering smooths the regions when they are drawn scaled. Without it libGDX
            // keeps its default nearest filter.
            atlasTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        regions = new HashMap<>();
        parseStructure(Gdx.files.internal(structurePath).readString("UTF-8"));
    }


    private void parseStructure(String structure) {
        for (String line : structure.split("\n")) {
            line = line.trim();
            if (line.length() == 0) continue;
            // Any run of spaces or tabs separates fields. "icon 0 0 64 64" gives five tokens; a
            // line with four or six is rejected below.
            String[] tokens = line.split("\\s+");
            if (tokens.length != 5) {
                throw new IllegalArgumentException("AtlasLoader: bad structure line '" + line + "'");
            }
            // A repeated name keeps the region of its last line, since put replaces the earlier
            // entry.
            regions.put(tokens[0], new TextureRegion(
                    atlasTexture,
                    Integer.parseInt(tokens[1]),
                    Integer.parseInt(tokens[2]),
                    Integer.parseInt(tokens[3]),
                    Integer.parseInt(tokens[4])
            ));
        }
    }


    public TextureRegion getTexture(String name) {
        TextureRegion textureRegion = regions.get(name);
        // An unknown name fails here at once, instead of handing a null region on to a batch.
        if (textureRegion == null) {
            throw new IllegalArgumentException("AtlasLoader: no region '" + name + "' in the atlas");
        }
        return textureRegion;
    }
}
