/*
 * Contract for state that is written to and read back from a string-keyed tree node.
 */
package yio.tro.bleentoro.game;

import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public interface SavableYio {

    void loadFrom(NodeYio<String, String> rules);
    void saveTo(NodeYio<String, String> rules);

}
