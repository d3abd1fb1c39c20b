/*
 * Info screen showing the privacy policy text, with a back button to the main menu.
 */
package yio.tro.bleentoro.menu.scenes.info;

import yio.tro.bleentoro.menu.behaviors.Reaction;

public class ScenePrivacyPolicy extends AbstractInfoScene{

    @Override
    protected void initialize() {
        createInfoMenu(getPolicyText(), Reaction.rbMainMenu, 16, 1);
    }


    /**
     * Builds the text by concatenation. Each sentence group ends with a '#' mark, and a lone " #"
     * piece sits between paragraphs. The result is laid out over the 16 lines that initialize
     * requests.
     */
    private String getPolicyText() {
        String result = "'Bleentoro' application does not collect or store any personal data.#";
        result += " #";
        result += "If you installed this application from Google Play, then Google Play does collect some personal data.";
        result += " Please see the privacy policy for Google Play Services here: https://policies.google.com/privacy#";
        result += " #";
        result += "You can contact developer via email: developer@mail.example";
        return result;
    }

}
