/*
 * Declares callbacks a loader can invoke for each expensive loading step and once level creation
 * ends.
 */
package yio.tro.bleentoro.game.loading;

public interface LoadingListener {

    void makeExpensiveLoadingStep(int currentStep);
    void onLevelCreationEnd();
}
