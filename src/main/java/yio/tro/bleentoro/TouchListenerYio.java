/*
 * Touch handler contract: an activity check plus down, drag and up callbacks at x, y.
 */
package yio.tro.bleentoro;

public interface TouchListenerYio {

    public boolean isActive();


    public boolean touchDown(float x, float y);


    public boolean touchDrag(float x, float y);


    public boolean touchUp(float x, float y);

}
