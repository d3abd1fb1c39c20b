package yio.tro.bleentoro.menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.stuff.GraphicsYio;

/**
 * Lays out the text of buttons: wraps lines to the width available inside a button and pads them
 * to a fixed count when asked. RenderButton draws the result.
 */
public class ButtonRenderer {

    private static ButtonRenderer instance = null;
    // distance between the button's side and its text, set by the last laid out button
    float horizontalOffset;


    private ButtonRenderer() {
        resetHorizontalOffset();
    }


    public static ButtonRenderer getInstance() {
        if (instance == null) {
            instance = new ButtonRenderer();
        }
        return instance;
    }


    public void resetHorizontalOffset() {
        horizontalOffset = getDefaultHorizontalOffset();
    }


    private float getDefaultHorizontalOffset() {
        return 0.03f * GraphicsYio.width;
    }


    public void renderButton(ButtonYio buttonYio) {
        BitmapFont font = Fonts.buttonFont;
        float width = buttonYio.getPosition().width;
        horizontalOffset = Math.min(getDefaultHorizontalOffset(), 0.1f * width);
        ArrayList<String> lines = parseText(buttonYio.text, font, width - 2 * horizontalOffset, false);
        int fixedLinesNumber = buttonYio.getFixedLinesNumber();
        if (fixedLinesNumber > 0) {
            while (lines.size() > fixedLinesNumber) {
                lines.remove(lines.size() - 1);
            }
            while (lines.size() < fixedLinesNumber) {
                lines.add(" ");
            }
        }
        buttonYio.visualLines = lines;
        buttonYio.textOffset = horizontalOffset;
        buttonYio.lineHeight = font.getLineHeight();
    }


    /**
     * Wraps to the whole screen width less the current horizontal offset on each side.
     */
    public ArrayList<String> parseText(ArrayList<String> text, BitmapFont font) {
        return parseText(text, font, GraphicsYio.width - 2 * horizontalOffset, false);
    }


    /**
     * Breaks every line into lines no wider than maxWidth, at spaces. A word wider than maxWidth
     * gets a line of its own. With ignoreEmptyLines blank lines are left out.
     */
    public ArrayList<String> parseText(ArrayList<String> text, BitmapFont font, double maxWidth, boolean ignoreEmptyLines) {
        ArrayList<String> result = new ArrayList<>();
        for (String line : text) {
            if (line.trim().length() == 0) {
                if (!ignoreEmptyLines) result.add(line);
                continue;
            }
            wrapLine(line, font, maxWidth, result);
        }
        return result;
    }


    private void wrapLine(String line, BitmapFont font, double maxWidth, ArrayList<String> result) {
        String[] words = line.split(" ");
        StringBuilder current = new StringBuilder();
        for (String word : words) {
            if (word.length() == 0) continue;
            if (current.length() == 0) {
                current.append(word);
                continue;
            }
            String candidate = current + " " + word;
            if (GraphicsYio.getTextWidth(font, candidate) > maxWidth) {
                result.add(current.toString());
                current.setLength(0);
                current.append(word);
            } else {
                current.append(" ").append(word);
            }
        }
        if (current.length() > 0) {
            result.add(current.toString());
        }
    }
}
