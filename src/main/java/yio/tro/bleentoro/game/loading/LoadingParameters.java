/*
 * Holds named loading parameters, with all storage and lookup inherited from ParametersYio.
 */
package yio.tro.bleentoro.game.loading;

public class LoadingParameters extends ParametersYio{
}
