/*
 * Acts as a pure power source for the logic circuit. Its output is the activated flag, which only
 * setActivated changes during play, and each real change is reported to the wires manager so
 * segments can update. Entering action mode or build mode resets the flag to off directly, without
 * a notification. On connecting to the cell field it asks the logic table manager for a new tag
 * and shows it; on disconnection it hides the tag and tells the same manager. The tag's measured
 * size and centered position are cached in public fields for drawing, and the tag is kept through
 * save, load, encode and decode.
 */
package yio.tro.bleentoro.game.game_objects.objects.buildings.electric_circuits;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import yio.tro.bleentoro.Fonts;
import yio.tro.bleentoro.game.game_objects.objects.ObjectsLayer;
import yio.tro.bleentoro.game.game_objects.objects.buildings.BuildingType;
import yio.tro.bleentoro.game.game_objects.objects.wires.ElectricCircuitSegment;
import yio.tro.bleentoro.game.view.game_renders.GameRendersList;
import yio.tro.bleentoro.game.view.game_renders.buildings.GameRenderBuilding;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.containers.tree.NodeYio;

/**
 * IT IS
 * a source of power for the logic circuit.
 * Its output follows its activated state.
 * It also carries a tag text.
 * TT
 */

public class LogicDcGenerator extends AbstractCircuitBuilding {

    public boolean activated;
    /**
     * Font the tag text is measured with in updateTextSize.
     */
    public BitmapFont font;
    public String tagText;
    /**
     * Anchor of the tag text, derived from viewPosition and the cached text size; it is refreshed
     * only while a tag exists and is visible.
     */
    public PointYio tagPosition;
    public float textWidth;
    public float textHeight;
    public boolean tagVisible;


    public LogicDcGenerator(ObjectsLayer objectsLayer) {
        super(objectsLayer);
        font = Fonts.microFont;
        tagText = null;
        tagPosition = new PointYio();
        textWidth = 0;
        textHeight = 0;
        tagVisible = false;
        resetActivated();
    }


    @Override
    public void onApplyActionModePhaseOne() {
        super.onApplyActionModePhaseOne();
        resetActivated();
    }


    @Override
    public void onApplyBuildMode() {
        super.onApplyBuildMode();
        resetActivated();
    }


    /**
     * Writes the field directly rather than through setActivated, so mode switches reset the
     * output without notifying the wires manager.
     */
    private void resetActivated() {
        activated = false;
    }


    public void setActivated(boolean activated) {
        // Because of this early return, repeated calls with the same value cause no circuit
        // update.
        if (this.activated == activated) return; // not changed
        this.activated = activated;

        objectsLayer.wiresManager.onCircuitObjectChangedState(this);
    }


    public void setTagText(String tagText) {
        this.tagText = tagText;

        // Clearing the tag with null leaves textWidth, textHeight and tagPosition at their
        // previous values.
        if (tagText == null) return;

        updateTextSize();
        updateTagPosition();
    }


    public boolean hasTagText() {
        return tagText != null;
    }


    @Override
    public void moveInBuildMode() {
        super.moveInBuildMode();
        // Recomputed after each build-mode move so the tag stays centered on viewPosition.
        updateTagPosition();
    }


    @Override
    public void connectToCellField() {
        // With no connected cells the generator is not placed, so no tag is requested from the
        // logic table manager.
        if (connectedCells.size() == 0) return; // cannot connect
        super.connectToCellField();
        // Each successful connect requests a fresh tag rather than keeping the old one.
        setTagText(objectsLayer.logicTableManager.getTagForNewDcGenerator());
        setTagVisible(true);
    }


    @Override
    protected void initType() {
        type = BuildingType.LOGIC_DC_GENERATOR;
    }


    @Override
    public GameRenderBuilding getGameRenderBuilding() {
        return GameRendersList.getInstance().renderLogicDcGenerator;
    }


    @Override
    public void saveTo(NodeYio<String, String> savedNode) {
        super.saveTo(savedNode);

        savedNode.addChild("ac_tag", getTagTextForSave());
    }


    private String getTagTextForSave() {
        // Placeholder written in place of null, so the saved node and the encoded string always
        // carry a tag value.
        if (!hasTagText()) return "o";
        return tagText;
    }


    @Override
    public void loadFrom(NodeYio<String, String> loadingNode) {
        super.loadFrom(loadingNode);

        setTagText(loadingNode.getChild("ac_tag").getValue());
    }


    @Override
    public String encode() {
        return super.encode() + getTagTextForSave();
    }


    @Override
    public void decode(String code) {
        super.decode(code);

        String[] split = code.split(" ");
        // The tag is read from the sixth space-separated token of the code.
        setTagText(split[5]);
    }


    @Override
    public boolean getOutputState() {
        return activated;
    }


    @Override
    public String getNameKey() {
        return "logic_dc_generator";
    }


    @Override
    public boolean canAffectSegment(ElectricCircuitSegment segment) {
        // Output reaches any adjacent segment, while canBeAffectedBySegment refuses every segment,
        // so the circuit never drives this generator.
        return true;
    }


    @Override
    public boolean canAlwaysBeSelected() {
        return true;
    }


    @Override
    public boolean canBeAffectedBySegment(ElectricCircuitSegment segment) {
        return false;
    }


    public String getTagText() {
        return tagText;
    }


    /**
     * Left empty because no segment can affect this building.
     */
    @Override
    public void onCircuitStateChanged(ElectricCircuitSegment sourceSegment) {

    }


    @Override
    public void onThisDisconnected() {
        super.onThisDisconnected();

        setTagVisible(false);
        objectsLayer.logicTableManager.onDcGeneratorDisconnected(this);
    }


    private void updateTagPosition() {
        if (!hasTagText()) return;
        // A hidden tag is not repositioned; setTagVisible(true) recomputes the position when the
        // tag appears.
        if (!tagVisible) return;

        // Centers the text on viewPosition: with textWidth 40, textHeight 10 and viewPosition
        // (100, 200), the tag is anchored at (80, 205).
        tagPosition.x = viewPosition.x - textWidth / 2;
        tagPosition.y = viewPosition.y + textHeight / 2;
    }


    private void updateTextSize() {
        textWidth = GraphicsYio.getTextWidth(font, tagText);
        textHeight = GraphicsYio.getTextHeight(font, tagText);
    }


    public void setTagVisible(boolean tagVisible) {
        if (this.tagVisible == tagVisible) return;

        this.tagVisible = tagVisible;

        if (tagVisible) {
            updateTagPosition();
        }
    }
}
