/*
 * Two steps keep the list current. initialize builds the list with its tap handler and the back
 * button, and onAppear refills the rows from LanguagesManager. A tap reads the language name
 * stored as the key of the touched row, hands it to LanguagesManager.setLanguage and then performs
 * the back button's own reaction.
 */
package yio.tro.bleentoro.menu.scenes.options;

import yio.tro.bleentoro.menu.LanguageChooseItem;
import yio.tro.bleentoro.menu.LanguagesManager;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScListBehavior;
import yio.tro.bleentoro.menu.elements.scrollable_list.ScrollableListYio;
import yio.tro.bleentoro.menu.scenes.SceneYio;

/**
 * Lists the languages that LanguagesManager has, each with its author. Choosing one switches the
 * language and returns to the settings menu, as does back.
 */
public class SceneLanguages extends SceneYio {

    private ScrollableListYio scrollableList;


    @Override
    protected void initialize() {
        setBackground(2);

        initList();

        spawnBackButton(Reaction.rbSettingsMenu);
    }


    @Override
    protected void onAppear() {
        updateListItems();
    }


    private void initList() {
        // The behavior passes each tap on a row as its line index, together with the list, to
        // onListItemClicked.
        scrollableList = uiFactory.getScrollableList()
                .setPosition(0.05, 0.05, 0.9, 0.8)
                .setActiveArea(0, 0, 1, 0.87)
                .setBehavior(new ScListBehavior() {
                    @Override
                    public void reaction(ScrollableListYio list, int textLineIndex) {
                        onListItemClicked(list, textLineIndex);
                    }
                });
    }


    private void updateListItems() {
        // This runs on every appearance, so the old rows are cleared first; otherwise each visit
        // would add the languages again.
        scrollableList.clearItems();

        // the language name goes in as the key of its row
        for (LanguageChooseItem item : LanguagesManager.getInstance().getChooseListItems()) {
            scrollableList.addListItem(item.title, item.author, item.name);
        }
    }


    private void onListItemClicked(ScrollableListYio list, int textLineIndex) {
        // The key is the language name set as the third argument of addListItem, which is the form
        // setLanguage takes.
        String name = list.getListItem(textLineIndex).getKey();
        LanguagesManager.getInstance().setLanguage(name);
        // This is the same reaction the back button gets, so after a choice the scene is left
        // exactly as back would leave it.
        Reaction.rbSettingsMenu.performReactActions(menuControllerYio);
    }
}
