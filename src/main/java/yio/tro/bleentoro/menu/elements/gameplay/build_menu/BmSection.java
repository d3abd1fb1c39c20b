/*
 * Groups build-menu command strings under a name key, in the order they are added. addCommand
 * returns the section so that calls can be chained.
 */
package yio.tro.bleentoro.menu.elements.gameplay.build_menu;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;

public class BmSection {

    String nameKey;
    ArrayList<String> commands;


    public BmSection(String nameKey) {
        this.nameKey = nameKey;
        commands = new ArrayList<>();
    }


    public BmSection addCommand(String command) {
        Yio.addToEndByIterator(commands, command);
        return this;
    }
}
