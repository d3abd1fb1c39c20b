/*
 * Holds one truth-table row: a resizable list of boolean inputs and one output. Resizing adds or
 * removes false values at the end. encodeToString writes each input followed by a space, then "="
 * and the output, so [true, false] with output true becomes "true false =true". decodeFromString
 * reverses this and takes the width from the string. toString prints the same row as 1/0 digits.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits.logic_table;

import java.util.ArrayList;

public class LtRow {

    public ArrayList<Boolean> input;
    public boolean output;

    public LtRow() {
        input = new ArrayList<>();
        output = false;
    }


    public void increaseInput() {
        input.add(false);
    }


    public void decreaseInput() {
        if (input.size() == 0) return;
        input.remove(input.size() - 1);
    }


    /**
     * Trims or pads at the end; padding adds false values.
     */
    void makeInputSize(int size) {
        while (input.size() > size) {
            decreaseInput();
        }
        while (input.size() < size) {
            increaseInput();
        }
    }


    public int getInputSize() {
        return input.size();
    }


    public void setInputValue(int index, boolean value) {
        input.set(index, value);
    }


    public void setOutput(boolean value) {
        output = value;
    }


    String encodeToString() {
        StringBuilder builder = new StringBuilder();
        for (boolean inputValue : input) {
            builder.append(inputValue).append(" ");
        }
        builder.append("=").append(output);

        return builder.toString();
    }


    void decodeFromString(String src) {
        String[] strings = src.split("=");

        // A row with no inputs encodes as "=false"; splitting that gives an empty first part,
        // which maps to zero inputs instead of one blank entry.
        String[] inputStrings = strings[0].isEmpty() ? new String[0] : strings[0].split(" ");
        makeInputSize(inputStrings.length);
        for (int i = 0; i < inputStrings.length; i++) {
            setInputValue(i, Boolean.valueOf(inputStrings[i]));
        }

        // Boolean.valueOf(String) is true only for "true", ignoring case; any other text becomes
        // false.
        setOutput(Boolean.valueOf(strings[1]));
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (Boolean inputValue : input) {
            builder.append(convertValueIntoInteger(inputValue)).append(" ");
        }

        // Printed as "1 0 - 1" for inputs [true, false] with output true.
        builder.append("- ").append(convertValueIntoInteger(output));

        return builder.toString();
    }


    private int convertValueIntoInteger(boolean inputValue) {
        if (inputValue) return 1;
        return 0;
    }
}
