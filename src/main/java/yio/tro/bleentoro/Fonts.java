package yio.tro.bleentoro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * The fonts of the game. There is no font file: each one is libGDX's bundled font, scaled so its
 * line height is a fixed part of the screen width. Text is black unless a render sets another
 * color. microFont is drawn in the game field, on the buildings.
 */
public class Fonts {

    public static BitmapFont buttonFont;
    public static BitmapFont gameFont;
    public static BitmapFont titleFont;
    public static BitmapFont miniFont;
    public static BitmapFont microFont;


    /**
     * Needs GraphicsYio to know the screen size.
     */
    public static void initFonts() {
        buttonFont = createFont(0.042);
        gameFont = createFont(0.038);
        titleFont = createFont(0.05);
        miniFont = createFont(0.03);
        microFont = createFont(0.02);
    }


    private static BitmapFont createFont(double lineHeight) {
        BitmapFont font = new BitmapFont();
        float scale = (float) (lineHeight * GraphicsYio.width / font.getLineHeight());
        font.getData().setScale(scale);
        font.setColor(Color.BLACK);
        // scaled glyphs look better smoothed, and text in the field is placed at fractions of a pixel
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setUseIntegerPositions(false);
        return font;
    }
}
