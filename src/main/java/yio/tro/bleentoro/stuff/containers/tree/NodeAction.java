/*
 * Callback that NodeYio.horizontalLoop runs once for each visited node.
 */
package yio.tro.bleentoro.stuff.containers.tree;

public abstract class NodeAction<K, V> {

    public abstract void action(NodeYio<K, V> node);
}
