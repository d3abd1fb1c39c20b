/*
 * Builds a test scene whose back button goes to the secret menu. Initialize builds only a
 * customizable list of twelve sample items. The other builders lay out a keyboard check, with a
 * button whose text is edited through the keyboard scene, and two labels inside a scrollable area.
 * The second label aligns under the first through the shared label field, so createFirstLabel has
 * to run before createSecondLabel.
 */
package yio.tro.bleentoro.menu.scenes;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.BackgroundYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;
import yio.tro.bleentoro.menu.elements.CheckButtonYio;
import yio.tro.bleentoro.menu.elements.ScrollableAreaYio;
import yio.tro.bleentoro.menu.elements.UiGroupYio;
import yio.tro.bleentoro.menu.elements.customizable_list.CustomizableListYio;
import yio.tro.bleentoro.menu.elements.customizable_list.SampleListItem;
import yio.tro.bleentoro.menu.elements.native_keyboard.AbstractKbReaction;

public class SceneTestMenu extends SceneYio{

    private ScrollableAreaYio scrollableAreaYio;
    private ButtonYio label;
    private ButtonYio secondLabel;
    private ButtonYio callKeyboardButton;


    @Override
    public void initialize() {
        setBackground(1);

        createInternals();

        spawnBackButton(Reaction.rbSecretMenu);
    }


    private void createInternals() {
        createCustomizableList();
    }


    private void createCustomizableList() {
        CustomizableListYio listYio = uiFactory.getCustomizableListYio()
                .setSize(0.9, 0.6)
                .centerHorizontal()
                .centerVertical();

        // Titles are numbered from one: the loop index 0 gives "item 1" and index 11 gives "item
        // 12".
        for (int i = 0; i < 12; i++) {
            SampleListItem listItem = new SampleListItem();
            listItem.setTitle("item " + (i + 1));
            listYio.addItem(listItem);
        }
    }


    private void createCheckKeyboardUI() {
        label = uiFactory.getButton()
                .setSize(0.9, 0.5)
                .centerHorizontal()
                .centerVertical()
                .renderText(" ")
                .setAnimation(AnimationYio.from_center);

        callKeyboardButton = uiFactory.getButton()
                        .setParent(label)
                        .setSize(0.8, 0.06)
                        .centerHorizontal()
                        .alignTop(0.02)
                        .setAnimation(AnimationYio.def)
                        .renderText("Call keyboard", BackgroundYio.green);

        // The reaction reads callKeyboardButton when pressed, so the field must already hold the
        // button built above.
        callKeyboardButton.setReaction(new Reaction() {
            @Override
            protected void reaction() {
                Scenes.keyboard.create();
                // Fills the keyboard with the first text line the button currently shows.
                Scenes.keyboard.setValue(callKeyboardButton.text.get(0));
                Scenes.keyboard.setReaction(new AbstractKbReaction() {
                    @Override
                    public void onInputFromKeyboardReceived(String input) {
                        // Re-renders the button with the input and the same green background, so
                        // the next press fills the keyboard with the new text.
                        callKeyboardButton.renderText(input, BackgroundYio.green);
                    }
                });
            }
        });
    }


    private void createFirstLabel() {
        label = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.5)
                .centerHorizontal()
                .alignTop()
                .setAnimation(AnimationYio.def);
        // The label only serves as a backdrop for its child controls, so it takes no touches
        // itself.
        label.setTouchable(false);

        uiFactory.getCheckButton()
                .setParent(label)
                .alignTop(0.05)
                .setName("Check name");

        // previousElement here is the check button just made, so the slider sits 0.05 below it.
        uiFactory.getSlider()
                .setParent(label)
                .alignBottom(previousElement, 0.05)
                .setName("Slider");

        uiFactory.getButton()
                .setSize(0.5, 0.06)
                .setParent(label)
                .alignRight()
                .renderText("Button");
    }

    /**
     * Places secondLabel 0.1 below label, so label must already have been built by
     * createFirstLabel.
     */
    private void createSecondLabel() {
        secondLabel = uiFactory.getButton()
                .setParent(scrollableAreaYio)
                .setSize(0.9, 0.4)
                .centerHorizontal()
                .alignBottom(label, 0.1)
                .setAnimation(AnimationYio.def);
        secondLabel.setTouchable(false);

        UiGroupYio groupYio = uiFactory.getUiGroupYio()
                .setParent(secondLabel);

        ButtonYio centerButton = uiFactory.getButton()
                .setSize(0.6, 0.06)
                .setParent(groupYio)
                .renderText("Center");

        // Clones the center button and sets the copy 0.02 above it.
        uiFactory.getButton()
                .clone(previousElement)
                .alignTop(previousElement, 0.02)
                .renderText("Top");

        // previousElement is now the "Top" button, so this clones that one but aligns it 0.02
        // below centerButton.
        ButtonYio bottomButton = uiFactory.getButton()
                .clone(previousElement)
                .alignBottom(centerButton, 0.02)
                .renderText("Bottom");

        // Aligned right within the group and placed 0.02 below the "Bottom" button.
        uiFactory.getCheckButton()
                .setParent(groupYio)
                .setSize(0.4, 0.05)
                .setName("Check")
                .setChecked(true)
                .alignRight()
                .alignBottom(bottomButton, 0.02);

        // The group is centered only after all its children have been attached to it.
        groupYio
                .centerHorizontal()
                .centerVertical();
    }

}
