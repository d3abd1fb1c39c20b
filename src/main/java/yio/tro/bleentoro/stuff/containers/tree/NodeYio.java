package yio.tro.bleentoro.stuff.containers.tree;

import java.util.ArrayList;

/**
 * A node of the save tree. A node with a key holds one value (a leaf such as "direction" = "2");
 * a node without a key is a named container (its value is the name) whose children are saved too.
 * id is given by the saver before writing and by the loader while parsing.
 */
public class NodeYio<K, V> {

    public int id;
    K key;
    V value;
    NodeYio<K, V> parent;
    ArrayList<NodeYio<K, V>> listOfChildren;


    public NodeYio(K key, V value, NodeYio<K, V> parent) {
        this.key = key;
        this.value = value;
        this.parent = parent;
        id = -1;
        listOfChildren = new ArrayList<>();
    }


    /**
     * Adds a container child: no key, the name as its value.
     */
    public NodeYio<K, V> addChild(V value) {
        NodeYio<K, V> child = new NodeYio<>(null, value, this);
        listOfChildren.add(child);
        return child;
    }


    /**
     * Adds a leaf child. The value is stored as its text (numbers, booleans, enums, strings).
     */
    @SuppressWarnings("unchecked")
    public NodeYio<K, V> addChild(K key, Object value) {
        NodeYio<K, V> child = new NodeYio<>(key, (V) String.valueOf(value), this);
        listOfChildren.add(child);
        return child;
    }


    /**
     * Finds a leaf by its key or a container by its name; null if there is none.
     */
    public NodeYio<K, V> getChild(Object name) {
        for (NodeYio<K, V> child : listOfChildren) {
            if (child.key != null) {
                if (child.key.equals(name)) return child;
            } else if (child.value != null && child.value.equals(name)) {
                return child;
            }
        }
        return null;
    }


    /**
     * Visits this node and everything below it, level by level (breadth-first),
     * children in the order they were added.
     */
    public void horizontalLoop(NodeAction<K, V> nodeAction) {
        ArrayList<NodeYio<K, V>> queue = new ArrayList<>();
        queue.add(this);
        int index = 0;
        while (index < queue.size()) {
            NodeYio<K, V> node = queue.get(index);
            index++;
            nodeAction.action(node);
            queue.addAll(node.listOfChildren);
        }
    }


    public K getKey() {
        return key;
    }


    public V getValue() {
        return value;
    }


    public int getIntValue() {
        return Integer.parseInt(String.valueOf(value).trim());
    }


    public float getFloatValue() {
        return Float.parseFloat(String.valueOf(value).trim());
    }


    public double getDoubleValue() {
        return Double.parseDouble(String.valueOf(value).trim());
    }


    public boolean getBooleanValue() {
        return Boolean.parseBoolean(String.valueOf(value).trim());
    }


    public void setParent(NodeYio<K, V> parent) {
        this.parent = parent;
    }


    public ArrayList<NodeYio<K, V>> getListOfChildren() {
        return listOfChildren;
    }


    @Override
    public String toString() {
        return "[Node " + id + ": " + key + " = " + value + ", children: " + listOfChildren.size() + "]";
    }
}
