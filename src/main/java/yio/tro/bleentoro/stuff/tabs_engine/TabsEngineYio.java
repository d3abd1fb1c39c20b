/*
 * Each frame move() follows drags while touched, pulls toward targetMagnet when magnets exist, or
 * else coasts with friction and soft correction, then recomputes the magnets either side of the
 * slider start. Setting limits or numberOfTabs rebuilds the magnets and drops the target.
 * onTouchUp picks a target from the last speed; giveImpulse and swipeTab may replace it.
 */
package yio.tro.bleentoro.stuff.tabs_engine;

import java.util.ArrayList;

import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.scroll_engine.SegmentYio;

/**
 * Slides a window (the slider) over equal tabs laid side by side within the limits. Drags move
 * the slider; once released, a magnet at the start of a tab pulls it in: the next tab in the
 * direction of a quick swipe, otherwise the nearest one. The pull speeds up by at most
 * magnetMaxPower per frame and eases out, so it never overshoots.
 */
public class TabsEngineYio {

    private static final double MIN_SPEED = 0.01;
    private static final double MAGNET_STEP = 0.2;
    private static final double TOUCHED_SPEED_FADE = 0.5;
    private final SegmentYio slider;
    private final SegmentYio limits;
    private final ArrayList<TeMagnet> magnets;
    private TeMagnet targetMagnet;
    private TeMagnet leftMagnet;
    private TeMagnet rightMagnet;
    private int numberOfTabs;
    private double speed;
    private double friction;
    private double softLimitOffset;
    private double magnetMaxPower;
    /**
     * Speed or impulse size at or above which a release or push counts as a swipe.
     */
    private double swipeThreshold;
    private boolean touched;
    private boolean speedUpdated;


    public TabsEngineYio() {
        slider = new SegmentYio();
        limits = new SegmentYio();
        magnets = new ArrayList<>();
        targetMagnet = null;
        leftMagnet = null;
        rightMagnet = null;
        numberOfTabs = 0;
        speed = 0;
        friction = 0.05;
        // These defaults read GraphicsYio.width once, at construction.
        softLimitOffset = 0.05 * GraphicsYio.width;
        magnetMaxPower = 0.01 * GraphicsYio.width;
        swipeThreshold = 0.01 * GraphicsYio.width;
        touched = false;
        speedUpdated = false;
    }


    public void move() {
        if (touched) {
            moveTouched();
        } else if (magnets.size() > 0) {
            moveToMagnet();
        } else {
            moveFree();
        }
        updateNeighbourMagnets();
    }


    private void moveTouched() {
        if (speedUpdated) {
            slider.relocateWithResistance(speed, limits, softLimitOffset);
        } else {
            // the finger rests: nothing moves, and the speed kept for a release fades
            speed *= TOUCHED_SPEED_FADE;
        }
        // Cleared each frame, so a frame without setSpeed counts as a resting finger.
        speedUpdated = false;
    }


    private void moveToMagnet() {
        // The target is missing after setSlider, resetToBottom or a magnet rebuild; the nearest
        // magnet is then used.
        if (targetMagnet == null) {
            targetMagnet = getNearestMagnet();
        }

        double delta = targetMagnet.x - slider.a;
        double desiredSpeed = MAGNET_STEP * delta;
        // When already heading to the target faster than the eased speed, the speed drops straight
        // to it; otherwise it changes by at most magnetMaxPower. With delta 100, speed 0 and
        // magnetMaxPower 10, desired is 20, speed becomes 10, then 9.5 after friction 0.05.
        if (speed * desiredSpeed > 0 && Math.abs(desiredSpeed) < Math.abs(speed)) {
            speed = desiredSpeed;
        } else {
            speed += Math.max(-magnetMaxPower, Math.min(magnetMaxPower, desiredSpeed - speed));
        }
        speed *= 1 - friction;

        // Within one unit and moving slowly it snaps exactly onto the magnet; the target stays
        // set, so later frames hold it there.
        if (Math.abs(delta - speed) < 1 && Math.abs(speed) < 1) {
            slider.relocate(delta);
            speed = 0;
            return;
        }
        slider.relocate(speed);
        slider.keepInsideSoftLimits(limits, softLimitOffset);
    }


    private void moveFree() {
        slider.relocateWithResistance(speed, limits, softLimitOffset);
        speed *= 1 - friction;
        // Speeds below MIN_SPEED become 0, so coasting ends.
        if (Math.abs(speed) < MIN_SPEED) speed = 0;
        applySoftCorrection();
    }


    private void applySoftCorrection() {
        double bound;
        if (slider.a < getLowerBound()) {
            bound = getLowerBound();
        } else if (slider.a > getUpperBound()) {
            bound = getUpperBound();
        } else {
            return;
        }
        // Unlike ScrollEngineYio, any speed is dropped outside the bounds, not only speed pointing
        // outwards.
        speed = 0;
        double delta = bound - slider.a;
        // Closes a fifth of the gap per frame and snaps under one unit: a gap of 50 becomes 40,
        // then 32.
        slider.relocate(Math.abs(delta) < 1 ? delta : MAGNET_STEP * delta);
    }


    private double getLowerBound() {
        return limits.a;
    }


    private double getUpperBound() {
        return slider.getUpperBound(limits);
    }


    private void updateMagnets() {
        magnets.clear();
        targetMagnet = null;
        if (numberOfTabs <= 0) return;
        // Tabs split the limits evenly, one magnet at each tab start: limits 0 to 300 with 3 tabs
        // give magnets at 0, 100 and 200.
        double tabWidth = limits.getLength() / numberOfTabs;
        for (int i = 0; i < numberOfTabs; i++) {
            magnets.add(new TeMagnet(limits.a + i * tabWidth));
        }
        updateNeighbourMagnets();
    }


    private void updateNeighbourMagnets() {
        leftMagnet = null;
        rightMagnet = null;
        for (TeMagnet magnet : magnets) {
            // With limits.a below limits.b the magnets ascend, so the last one at or before the
            // slider start is the left neighbour and the first one past it the right.
            if (magnet.x <= slider.a) {
                leftMagnet = magnet;
            } else if (rightMagnet == null) {
                rightMagnet = magnet;
            }
        }
    }


    private TeMagnet getNearestMagnet() {
        TeMagnet nearest = null;
        for (TeMagnet magnet : magnets) {
            // Strict comparison keeps the earlier magnet on a tie.
            if (nearest == null || Math.abs(magnet.x - slider.a) < Math.abs(nearest.x - slider.a)) {
                nearest = magnet;
            }
        }
        return nearest;
    }


    /**
     * A quick move picks the next magnet in its direction, a slow one the nearest magnet.
     */
    private void chooseTargetMagnet() {
        if (magnets.size() == 0) return;
        targetMagnet = getNearestMagnet();
        if (Math.abs(speed) < swipeThreshold) return;

        TeMagnet directional = null;
        for (TeMagnet magnet : magnets) {
            // A positive speed takes the first magnet more than one unit ahead; a negative one
            // keeps looping and takes the last one more than one unit behind. With none found, the
            // nearest stays.
            if (speed > 0 && magnet.x > slider.a + 1) {
                directional = magnet;
                break;
            }
            if (speed < 0 && magnet.x < slider.a - 1) {
                directional = magnet;
            }
        }
        if (directional != null) {
            targetMagnet = directional;
        }
    }


    public void onTouchDown() {
        touched = true;
        speed = 0;
        speedUpdated = false;
    }


    public void onTouchUp() {
        touched = false;
        chooseTargetMagnet();
    }


    public void setSpeed(double speed) {
        this.speed = speed;
        speedUpdated = true;
    }


    /**
     * With magnets, a push strong enough to be a swipe turns one tab further from where the
     * slider is heading, so pushes in a row add up.
     */
    public void giveImpulse(double impulse) {
        // While touched, without magnets, or for a weak push, the impulse only adds to speed.
        if (touched || magnets.size() == 0 || Math.abs(impulse) < swipeThreshold) {
            speed += impulse;
            return;
        }
        swipeTab(impulse > 0 ? 1 : -1);
    }


    public void swipeTab(int shift) {
        if (magnets.size() == 0) return;
        int index = getCurrentTabIndex() + shift;
        // Clamped, so a swipe past the first or last tab stays on it; speed is untouched and
        // moveToMagnet does the travel.
        index = Math.max(0, Math.min(magnets.size() - 1, index));
        targetMagnet = magnets.get(index);
    }


    /**
     * The tab the slider is heading to, or else the one it is nearest to.
     */
    public int getCurrentTabIndex() {
        // While touched the nearest magnet counts even if a target is set; with no magnets the
        // result is 0.
        if (targetMagnet != null && !touched) return magnets.indexOf(targetMagnet);
        TeMagnet nearest = getNearestMagnet();
        if (nearest == null) return 0;
        return magnets.indexOf(nearest);
    }


    /**
     * True while the slider lies beyond the limits, so space outside the tabs shows.
     */
    public boolean isInSoftCorrectionMode() {
        // Overshoot of half a unit or less doesn't count.
        return slider.getOvershoot(limits) > 0.5;
    }


    public void resetToBottom() {
        slider.relocate(limits.a - slider.a);
        speed = 0;
        targetMagnet = null;
    }


    public void setSlider(double a, double b) {
        slider.set(a, b);
        // Dropping speed and target makes the next free frame pull toward the magnet nearest the
        // new position.
        speed = 0;
        targetMagnet = null;
    }


    public void setLimits(double a, double b) {
        limits.set(a, b);
        updateMagnets();
    }


    public void setNumberOfTabs(int numberOfTabs) {
        this.numberOfTabs = numberOfTabs;
        updateMagnets();
    }


    public void setFriction(double friction) {
        this.friction = friction;
    }


    public void setSoftLimitOffset(double softLimitOffset) {
        this.softLimitOffset = softLimitOffset;
    }


    public void setMagnetMaxPower(double magnetMaxPower) {
        this.magnetMaxPower = magnetMaxPower;
    }


    public SegmentYio getSlider() {
        return slider;
    }


    public SegmentYio getLimits() {
        return limits;
    }


    public ArrayList<TeMagnet> getMagnets() {
        return magnets;
    }


    public TeMagnet getLeftMagnet() {
        return leftMagnet;
    }


    public TeMagnet getRightMagnet() {
        return rightMagnet;
    }
}
