/*
 * One scripted demo step: execute runs once condition returns true.
 */
package yio.tro.bleentoro.menu.elements.tfr_demo;

public abstract class TfrAction {

	abstract boolean condition();

	abstract void execute();

}
