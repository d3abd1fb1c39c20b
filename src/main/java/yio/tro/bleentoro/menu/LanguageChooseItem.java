/*
 * Plain data record holding three public text fields for one language option.
 */
package yio.tro.bleentoro.menu;

public class LanguageChooseItem {

    public String title;
    public String name;
    public String author;
}
