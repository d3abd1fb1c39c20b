package yio.tro.bleentoro.game.game_objects.objects.wires;

// пояснение "segment" в названиях методов
// это сегмент, который вызывает метод.
// имеется в виду "тот сегмент, который выставляет сигнал", аналог LUA-переменной "sender"
public interface ElectricCircuitObject {


    /**
     * A segment is powered if any object allowed to affect it returns true here.
     */
    boolean getOutputState();
    boolean canAffectSegment(ElectricCircuitSegment segment);
    boolean canBeAffectedBySegment(ElectricCircuitSegment segment);
    void onCircuitStateChanged(ElectricCircuitSegment senderSegment);


}
