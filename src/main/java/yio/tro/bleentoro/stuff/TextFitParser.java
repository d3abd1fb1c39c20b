/*
 * A lazily created singleton that hands every wrap request to ButtonRenderer's singleton, so both
 * give the same line breaks.
 */
package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.ButtonRenderer;

/**
 * Wraps lines of text to a width, breaking at spaces, as ButtonRenderer does.
 */
public class TextFitParser {

    private static TextFitParser instance = null;


    private TextFitParser() {
    }


    public static TextFitParser getInstance() {
        if (instance == null) {
            instance = new TextFitParser();
        }
        return instance;
    }


    public ArrayList<String> parseText(ArrayList<String> source, BitmapFont font, float maxWidth, boolean ignoreEmptyLines) {
        // The list returned is the one ButtonRenderer produces; nothing is added or cached here.
        return ButtonRenderer.getInstance().parseText(source, font, maxWidth, ignoreEmptyLines);
    }
}
