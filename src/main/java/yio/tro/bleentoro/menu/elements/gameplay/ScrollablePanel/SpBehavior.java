/*
 * Callbacks that a ScrollablePanel forwards on appearing, on destruction, on item clicks and on
 * option-button clicks; setBehavior fills in scrollablePanel.
 */
package yio.tro.bleentoro.menu.elements.gameplay.ScrollablePanel;

public abstract class SpBehavior {

    protected ScrollablePanel scrollablePanel;

    public SpBehavior() {
        scrollablePanel = null;
    }

    protected abstract void onAppear();

    protected abstract void onDestroy();

    protected abstract void onItemClicked(AbstractSpItem item);

    protected abstract void onOptionButtonClicked(int action);
}
