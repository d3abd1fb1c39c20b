/*
 * Plays a looping scripted demo of animated fingers and a building, which a tap can close once
 * allowed. On a repeating timer, the current step's condition is checked; when it holds, execute
 * runs and the index advances, wrapping after the last step. Objects come from a pool and are
 * found by string key. They move every frame and return to the pool once marked to die and fully
 * faded. A tap sets readyToDie only after a step sets canBeClosed, and checkToPerformAction then
 * destroys the scene.
 */
package yio.tro.bleentoro.menu.elements.tfr_demo;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.menu.scenes.Scenes;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class TfrDemoElement extends InterfaceElement<TfrDemoElement> {

	public ArrayList<TfrObject> tfrObjects;
	ObjectPoolYio<TfrObject> poolObjects;
	PointYio tempPoint;
	ArrayList<TfrAction> actions;
	int currentActionIndex;
	/**
	 * Set by the release step and cleared on appear; until then, taps are ignored.
	 */
	boolean canBeClosed;
	RepeatYio<TfrDemoElement> repeatExecute;
	/**
	 * Raised by a tap and consumed by checkToPerformAction.
	 */
	boolean readyToDie;


	public TfrDemoElement(MenuControllerYio menuControllerYio, int id) {
		super(menuControllerYio, id);
		tfrObjects = new ArrayList<TfrObject>();
		tempPoint = new PointYio();
		initActions();
		initPool();
		initRepeats();
	}


	private void initRepeats() {
		repeatExecute = new RepeatYio<TfrDemoElement>(this, 5) {
			@Override
			public void performAction() {
				parent.checkToExecuteCurrentTfrAction();
			}
		};
	}


	private void initPool() {
		poolObjects = new ObjectPoolYio<TfrObject>() {
			@Override
			public TfrObject makeNewObject() {
				return new TfrObject(TfrDemoElement.this);
			}
		};
	}


	@Override
	public void move() {
		updateViewPosition();
		moveObjects();
		moveActions();
	}


	private void moveActions() {
		// No new step starts while the element is being destroyed, so objects only fade out.
		if (appearFactor.isInDestroyState()) return;
		repeatExecute.move();
	}


	private void checkToExecuteCurrentTfrAction() {
		// Conditions use findObject results directly, so each step relies on earlier steps having
		// created the objects it names.
		TfrAction tfrAction = actions.get(currentActionIndex);
		if (!tfrAction.condition()) return;
		performAction(tfrAction);
	}


	void performAction(TfrAction tfrAction) {
		tfrAction.execute();
		currentActionIndex++;
		// Wrapping restarts at the first step, which waits until every object is removed. So the
		// loop begins again only after the last step's fade-out ends.
		if (currentActionIndex > actions.size() - 1) {
			currentActionIndex = 0;
		}
	}


	private void moveObjects() {
		// Iterates backwards so that removing an object does not skip the next one.
		for (int i = tfrObjects.size() - 1; i >= 0; i--) {
			TfrObject tfrObject = tfrObjects.get(i);
			tfrObject.move();
			// An object leaves only when it is both marked to die and its appear factor has
			// reached zero, so it fades fully first.
			if (tfrObject.readyToDie && tfrObject.appearFactor.get() == 0) {
				removeTfrObject(tfrObject);
			}
		}
	}


	void removeTfrObject(TfrObject tfrObject) {
		poolObjects.add(tfrObject);
		tfrObjects.remove(tfrObject);
	}


	@Override
	public boolean touchDown() {
		return true;
	}


	@Override
	public boolean touchDrag() {
		return true;
	}


	@Override
	public boolean touchUp() {
		// isClicked decides whether the release counts as a tap; every touch is consumed either
		// way.
		if (isClicked()) {
			onClick();
		}
		return true;
	}


	private void onClick() {
		if (!canBeClosed) return;
		readyToDie = true;
	}


	@Override
	protected TfrDemoElement getThis() {
		return this;
	}


	@Override
	public RenderInterfaceElement getRenderSystem() {
		return MenuRenders.renderTfrDemoElement;
	}


	@Override
	public void onDestroy() {
		// Only starts each object's fade-out; moveObjects removes them later.
		for (TfrObject tfrObject : tfrObjects) {
			tfrObject.destroy();
		}
	}


	@Override
	public void onAppear() {
		// Each appearance starts from the first step with an empty scene and closing disabled.
		readyToDie = false;
		clearTfrObjects();
		currentActionIndex = 0;
		canBeClosed = false;
	}


	private void clearTfrObjects() {
		while (tfrObjects.size() > 0) {
			removeTfrObject(tfrObjects.get(0));
		}
	}


	@Override
	public boolean checkToPerformAction() {
		if (readyToDie) {
			// Cleared before destroying, so one tap destroys the scene once.
			readyToDie = false;
			Scenes.tfrDemo.destroy();
			return true;
		}
		return false;
	}


	/**
	 * Builds the script. Each step waits for a keyed object's factor to reach 1 (finished
	 * appearing or moving), or for an object to be gone.
	 */
	private void initActions() {
		actions = new ArrayList<>();

		make(new TfrAction() { // initial finger and building
			@Override
			boolean condition() {
				return tfrObjects.size() == 0;
			}


			@Override
			void execute() {
				tempPoint.set(0.55 * GraphicsYio.width, 0.1 * GraphicsYio.height);

				addObject()
					.setRadius(0.05f * GraphicsYio.width)
					.setViewAngle(Math.PI / 12)
					.setViewType(TfrObject.VIEW_FINGER)
					.setKey("finger_one")
					.jumpTo(tempPoint);

				// The building is offset from the finger by the finger radius along angle pi and
				// by a quarter of the width along angle pi/2.
				tempPoint.relocateRadial(0.05f * GraphicsYio.width, Math.PI);
				tempPoint.relocateRadial(0.25 * GraphicsYio.width, Math.PI / 2);
				addObject()
					.setRadius(0.12f * GraphicsYio.width)
					.setViewAngle(0)
					.setViewType(TfrObject.VIEW_BUILDING)
					.setKey("building")
					.jumpTo(tempPoint);
			}
		});


		make(new TfrAction() { // move building
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_one");
				return tfrObject.appearFactor.get() == 1;
			}


			@Override
			void execute() {
				TfrObject tfrObjectF1 = findObject("finger_one");
				TfrObject tfrObjectB = findObject("building");

				// Finger and building move the same distance in the same direction, so the finger
				// appears to drag the building.
				tempPoint.setBy(tfrObjectF1.viewPosition);
				tempPoint.relocateRadial(0.25 * GraphicsYio.height, Math.PI / 2);
				tfrObjectF1.moveTo(tempPoint);

				tempPoint.setBy(tfrObjectB.viewPosition);
				tempPoint.relocateRadial(0.25 * GraphicsYio.height, Math.PI / 2);
				tfrObjectB.moveTo(tempPoint);
			}
		});

		make(new TfrAction() { // put next finger
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_one");
				return tfrObject.movePosFactor.get() == 1;
			}


			@Override
			void execute() {
				TfrObject tfrObjectb = findObject("building");

				tempPoint.setBy(tfrObjectb.viewPosition);
				tempPoint.relocateRadial(0.35f * GraphicsYio.width, Math.PI);

				addObject()
					.setRadius(0.05f * GraphicsYio.width)
					.setViewAngle(-Math.PI / 12)
					.setViewType(TfrObject.VIEW_MIRRORED_FINGER)
					.setKey("finger_two")
					.jumpTo(tempPoint);
			}
		});


		make(new TfrAction() { // rotate building
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_two");
				return tfrObject.appearFactor.get() == 1;
			}


			@Override
			void execute() {
				TfrObject tfrObjectF2 = findObject("finger_two");
				TfrObject tfrObjectb = findObject("building");

				tempPoint.setBy(tfrObjectb.viewPosition);
				tempPoint.relocateRadial(0.35f * GraphicsYio.width, Math.PI / 2);
				tfrObjectF2.moveTo(tempPoint);

				// While stuck, the building's angle follows the direction toward the second finger
				// plus pi, so it turns as the finger moves.
				tfrObjectb.setStickObject(tfrObjectF2).setStickAngleDelta(Math.PI);
			}
		});


		make(new TfrAction() { // release building, allow closing
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_two");
				return tfrObject.movePosFactor.get() == 1;
			}


			@Override
			void execute() {
				canBeClosed = true;
				// The destroyed finger still matches its key until it fades out and is removed,
				// which the next step waits for.
				findObject("finger_two").destroy();
				findObject("building").resetStickObject();
			}
		});


		make(new TfrAction() { // put next finger
			@Override
			boolean condition() {
				return findObject("finger_two") == null;
			}


			@Override
			void execute() {
				TfrObject tfrObjectb = findObject("building");

				tempPoint.setBy(tfrObjectb.viewPosition);
				tempPoint.relocateRadial(0.35f * GraphicsYio.width, Math.PI);

				addObject()
					.setRadius(0.05f * GraphicsYio.width)
					.setViewAngle(-Math.PI / 12)
					.setViewType(TfrObject.VIEW_MIRRORED_FINGER)
					.setKey("finger_two")
					.jumpTo(tempPoint);
			}
		});


		make(new TfrAction() { // rotate building
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_two");
				return tfrObject.appearFactor.get() == 1;
			}


			@Override
			void execute() {
				TfrObject tfrObjectF2 = findObject("finger_two");
				TfrObject tfrObjectb = findObject("building");

				tempPoint.setBy(tfrObjectb.viewPosition);
				tempPoint.relocateRadial(0.35f * GraphicsYio.width, Math.PI / 2);
				tfrObjectF2.moveTo(tempPoint);

				// Same as the earlier rotate step, but the angle offset is a quarter turn instead
				// of pi.
				tfrObjectb.setStickObject(tfrObjectF2).setStickAngleDelta(Math.PI / 2);
			}
		});


		make(new TfrAction() { // move finger back
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_two");
				return tfrObject.movePosFactor.get() == 1;
			}


			@Override
			void execute() {
				TfrObject tfrObjectF2 = findObject("finger_two");
				TfrObject tfrObjectb = findObject("building");

				tempPoint.setBy(tfrObjectb.viewPosition);
				tempPoint.relocateRadial(0.35f * GraphicsYio.width, Math.PI);
				tfrObjectF2.moveTo(tempPoint);
			}
		});


		make(new TfrAction() { // remove
			@Override
			boolean condition() {
				TfrObject tfrObject = findObject("finger_two");
				return tfrObject.movePosFactor.get() == 1;
			}


			@Override
			void execute() {
				// Fading every object empties the list later, which satisfies the first step's
				// condition once the index wraps.
				for (TfrObject tfrObject : tfrObjects) {
					tfrObject.destroy();
				}
			}
		});

	}


	/**
	 * Returns the first match in list order, or null; destroyed objects still match until removed.
	 */
	private TfrObject findObject(String key) {
		for (TfrObject tfrObject : tfrObjects) {
			if (tfrObject.keyEquals(key)) return tfrObject;
		}
		return null;
	}


	private void make(TfrAction tfrAction) {
		actions.add(tfrAction);
	}


	TfrObject addObject() {
		TfrObject tfrObject = poolObjects.getNext();
		tfrObjects.add(tfrObject);
		return tfrObject;
	}

}
