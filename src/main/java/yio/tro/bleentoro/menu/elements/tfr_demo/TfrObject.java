/*
 * Animated demo item, drawn as a finger, mirrored finger or building, whose radius, position and
 * angle are derived from factors on each move. The radius grows with appearFactor, and the
 * position interpolates from startPosition to finishPosition by movePosFactor. While stuck to
 * another object, its angle points toward that object. Setters return this so TfrDemoElement can
 * chain them, and readyToDie asks that element to remove the object once it has faded out.
 */
package yio.tro.bleentoro.menu.elements.tfr_demo;

import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;
import yio.tro.bleentoro.stuff.object_pool.ReusableYio;

public class TfrObject implements ReusableYio {

	public PointYio viewPosition;
	public static final int VIEW_FINGER = 0;
	public static final int VIEW_BUILDING = 1;
	public static final int VIEW_MIRRORED_FINGER = 2;
	public float viewRadius;
	public double viewAngle;
	float radius;
	PointYio startPosition;
	PointYio finishPosition;
	public FactorYio appearFactor;
	FactorYio moveAngleFactor;
	FactorYio movePosFactor;
	TfrDemoElement tfrDemoElement;
	public int viewType;
	String key;
	boolean readyToDie;
	TfrObject stickObject;
	boolean stickAngleEnabled;
	double stickAngleDelta;

	public TfrObject(TfrDemoElement tfrDemoElement) {
		this.tfrDemoElement = tfrDemoElement;
		viewPosition = new PointYio();
		startPosition = new PointYio();
		finishPosition = new PointYio();
		appearFactor = new FactorYio();
		moveAngleFactor = new FactorYio();
		movePosFactor = new FactorYio();
	}


	@Override
	public void reset() {
		viewPosition.reset();
		startPosition.reset();
		finishPosition.reset();
		appearFactor.reset();
		moveAngleFactor.reset();
		movePosFactor.reset();
		viewAngle = 0;
		stickAngleDelta = 0;
		stickAngleEnabled = false;
		radius = 0;
		viewRadius = 0;
		stickObject = null;
		readyToDie = false;
		viewType = VIEW_FINGER;
		key = null;
		// Ending with appear makes every reused object fade in again from zero.
		appear();
	}


	void move() {
		// Factors move first, so radius, position and angle use this frame's values.
		moveFactors();
		updateViewRadius();
		updateViewPosition();
		updateViewAngle();
	}


	boolean keyEquals(String key) {
		// A null key never matches.
		if (this.key == null) return false;
		return this.key.equals(key);
	}


	void appear() {
		appearFactor.reset();
		appearFactor.appear(3, 3);
	}


	void destroy() {
		appearFactor.destroy(1, 3);
		readyToDie = true;
	}


	public TfrObject setStickObject(TfrObject stickObject) {
		this.stickObject = stickObject;
		stickAngleEnabled = true;
		return this;
	}


	public TfrObject resetStickObject() {
		stickObject = null;
		stickAngleEnabled = false;
		return this;
	}


	public TfrObject setStickAngleDelta(double stickAngleDelta) {
		this.stickAngleDelta = stickAngleDelta;
		return this;
	}


	TfrObject jumpTo(PointYio pos) {
		// Setting start, finish and view together keeps the object in place whatever movePosFactor
		// holds.
		startPosition.setBy(pos);
		finishPosition.setBy(pos);
		viewPosition.setBy(pos);
		return this;
	}


	TfrObject moveTo(PointYio pos) {
		// Starting from the drawn position lets a move begun mid-animation continue without a
		// jump.
		startPosition.setBy(viewPosition);
		finishPosition.setBy(pos);
		movePosFactor.reset();
		movePosFactor.appear(6, 1.2);
		return this;
	}


	public TfrObject setViewAngle(double viewAngle) {
		this.viewAngle = viewAngle;
		return this;
	}


	private void updateViewAngle() {
		if (!stickAngleEnabled) return;
		// Needs stickObject; setStickObject and resetStickObject keep it and the flag in step.
		viewAngle = viewPosition.angleTo(stickObject.viewPosition) + stickAngleDelta;
	}


	private void updateViewPosition() {
		// Example: start 0, finish 10 and factor 0.3 give 3.
		viewPosition.x = startPosition.x + movePosFactor.get() * (finishPosition.x - startPosition.x);
		viewPosition.y = startPosition.y + movePosFactor.get() * (finishPosition.y - startPosition.y);
	}


	private void moveFactors() {
		appearFactor.move();
		movePosFactor.move();
		moveAngleFactor.move();
	}


	private void updateViewRadius() {
		viewRadius = appearFactor.get() * radius;
	}


	public TfrObject setKey(String key) {
		this.key = key;
		return this;
	}


	public TfrObject setViewType(int viewType) {
		this.viewType = viewType;
		return this;
	}


	public TfrObject setRadius(float radius) {
		this.radius = radius;
		return this;
	}
}
