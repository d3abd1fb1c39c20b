/*
 * Class with no fields or methods, so it adds no behavior of its own.
 */
package yio.tro.bleentoro.menu.behaviors.editor;

public class EditorReactions {

}
