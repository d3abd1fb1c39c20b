/*
 * A circuit building that only listens to wires and plays one chosen tune when a touching segment
 * becomes activated. Entering action mode starts a short silence window. Each moveInActionMode
 * tick counts both the silence and the highlight timers down toward zero. makeSound refuses to
 * play while silence remains; otherwise it starts the highlight window that isHighlighted reports.
 * The tune index is the only persistent setting, and it is carried through copies, tree saves and
 * the space-separated encode string.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.game_objects.cell_field.Cell;
import yio.tro.bleentoro.game.game_objects.objects.GameObject;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

public class SoundBlock extends AbstractCircuitBuilding{


    /**
     * Counted in moveInActionMode ticks; with 2, activations reported before two ticks have passed
     * after entering action mode are ignored.
     */
    public static final int SILENCE_DELAY = 2;
    /**
     * Number of ticks isHighlighted stays true after a tune plays; a new sound inside that window
     * restarts it at 30.
     */
    public static final int HIGHLIGHT_DELAY = 30;
    public static final int TUNES_QUANTITY = 14;
    /**
     * Used as-is as the index into SoundManager.soundBlockTunes when a sound plays.
     */
    int tuneIndex;
    int highlightCountDown;
    int silenceCountDown;


    public SoundBlock(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        tuneIndex = 0;
        silenceCountDown = 0;
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();

        silenceCountDown = SILENCE_DELAY;
    }


    @Override
    public void moveInActionMode() {
        if (silenceCountDown > 0) {
            silenceCountDown--;
        }

        if (highlightCountDown > 0) {
            highlightCountDown--;
        }
    }


    @Override
    protected void initType() {
        type = BuildingType.SOUND_BLOCK;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderSoundBlock;
    }


    public boolean isHighlighted() {
        return highlightCountDown > 0;
    }


    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment segment) {
        // Only an activation plays a tune; a segment turning off is ignored.
        if (segment.isActivated()) {
            makeSound();
        }
    }


    private void makeSound() {
        if (silenceCountDown > 0) return;

        highlightCountDown = HIGHLIGHT_DELAY;
        SoundManager.playSound(SoundManager.soundBlockTunes.get(tuneIndex));
    }


    public int getTuneIndex() {
        return tuneIndex;
    }


    public void setTuneIndex(int tuneIndex) {
        this.tuneIndex = tuneIndex;
    }


    @Override
    public GameObject createCopy(Cell newCell) {
        SoundBlock soundBlock = (SoundBlock) super.createCopy(newCell);

        soundBlock.setTuneIndex(tuneIndex);

        return soundBlock;
    }


    @Override
    public void saveTo(NodeYio<String, String> data) {
        super.saveTo(data);

        // Stored under "tune", the same key loadFrom reads back.
        data.addChild("tune", tuneIndex);
    }


    @Override
    public void loadFrom(NodeYio<String, String> data) {
        super.loadFrom(data);

        tuneIndex = data.getChild("tune").getIntValue();
    }


    @Override
    public String encode() {
        String result = super.encode();

        result += tuneIndex;

        return result;
    }


    @Override
    public void decode(String source) {
        super.decode(source);

        String[] split = source.split(" ");
        // Reads the sixth space-separated token, the slot where the tune index appended by encode
        // is expected.
        setTuneIndex(Integer.valueOf(split[5]));
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // Pure listener: it never drives any segment.
        return false;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        // Accepts a segment on any side, unlike the transmitters, which check the segment's
        // direction.
        return true;
    }


    @Override
    public boolean canBeRotated() {
        return false;
    }


    @Override
    public String getNameKey() {
        return "sound_block";
    }


    @Override
    public boolean getOutputState() {
        return false;
    }
}
