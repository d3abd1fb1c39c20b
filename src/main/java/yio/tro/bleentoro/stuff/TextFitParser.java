package yio.tro.bleentoro.stuff;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

/**
 * Wraps lines of text to a width, breaking at spaces. Empty source lines stay as empty lines.
 */
public class TextFitParser {

    private static TextFitParser instance = null;
    private StringBuilder lineBuilder;


    private TextFitParser() {
        lineBuilder = new StringBuilder();
    }


    public static TextFitParser getInstance() {
        if (instance == null) {
            instance = new TextFitParser();
        }
        return instance;
    }


    /**
     * A word wider than maxWidth gets a line of its own; with breakLongWords it is cut into
     * pieces that fit instead.
     */
    public ArrayList<String> parseText(ArrayList<String> source, BitmapFont font, float maxWidth, boolean breakLongWords) {
        ArrayList<String> result = new ArrayList<>();
        for (String sourceLine : source) {
            parseLine(result, sourceLine, font, maxWidth, breakLongWords);
        }
        return result;
    }


    private void parseLine(ArrayList<String> result, String sourceLine, BitmapFont font, float maxWidth, boolean breakLongWords) {
        if (sourceLine.trim().length() == 0) {
            result.add("");
            return;
        }

        lineBuilder.setLength(0);
        for (String word : sourceLine.trim().split(" +")) {
            if (breakLongWords && GraphicsYio.getTextWidth(font, word) > maxWidth) {
                word = addPiecesOfLongWord(result, word, font, maxWidth);
            }

            if (lineBuilder.length() == 0) {
                lineBuilder.append(word);
                continue;
            }

            String candidate = lineBuilder + " " + word;
            if (GraphicsYio.getTextWidth(font, candidate) <= maxWidth) {
                lineBuilder.append(" ").append(word);
            } else {
                result.add(lineBuilder.toString());
                lineBuilder.setLength(0);
                lineBuilder.append(word);
            }
        }

        if (lineBuilder.length() > 0) {
            result.add(lineBuilder.toString());
        }
    }


    /**
     * Flushes the current line, adds full-width pieces of the word and returns its last piece,
     * which may still be followed by other words.
     */
    private String addPiecesOfLongWord(ArrayList<String> result, String word, BitmapFont font, float maxWidth) {
        if (lineBuilder.length() > 0) {
            result.add(lineBuilder.toString());
            lineBuilder.setLength(0);
        }

        String rest = word;
        while (GraphicsYio.getTextWidth(font, rest) > maxWidth) {
            int length = 1;
            while (length < rest.length() && GraphicsYio.getTextWidth(font, rest.substring(0, length + 1)) <= maxWidth) {
                length++;
            }
            result.add(rest.substring(0, length));
            rest = rest.substring(length);
        }
        return rest;
    }
}
