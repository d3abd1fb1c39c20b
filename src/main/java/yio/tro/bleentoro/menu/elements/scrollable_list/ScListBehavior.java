package yio.tro.bleentoro.menu.elements.scrollable_list;

/**
 * What a scrollable list does with its items. Only the click reaction is required; lists without
 * icons or long taps keep the defaults.
 */
public abstract class ScListBehavior {

    public abstract void reaction(ScrollableListYio list, int index);


    /**
     * Key of the saved icon for this item, or null for none.
     */
    public String getItemIconKey(SlyItem item) {
        return null;
    }


    /**
     * Returns true when the long tap was handled. The list then holds the item selected until
     * setHoldSelectionMode(false).
     */
    public boolean onLongTapped(SlyItem item) {
        return false;
    }


    public boolean hasIcons() {
        return false;
    }

}
