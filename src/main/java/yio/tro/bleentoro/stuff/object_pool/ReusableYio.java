package yio.tro.bleentoro.stuff.object_pool;

/**
 * An object that a pool hands out again: reset() puts it back into its fresh state.
 */
public interface ReusableYio {

    void reset();
}
