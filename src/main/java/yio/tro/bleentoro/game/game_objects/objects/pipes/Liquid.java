package yio.tro.bleentoro.game.game_objects.objects.pipes;

/**
 * Liquid carried by an impulse or left in a pipe. Type -1 with value 0 means empty; otherwise the
 * type is one of LiquidType.
 */
public class Liquid {

    public int type;
    public float value;


    public Liquid() {
        defaultValues();
    }


    public void defaultValues() {
        type = -1;
        value = 0;
    }


    public void setType(int type) {
        this.type = type;
        // Any known liquid fills the holder completely; type -1 leaves it empty.
        if (type == -1) {
            value = 0;
        } else {
            value = 1;
        }
    }
}
