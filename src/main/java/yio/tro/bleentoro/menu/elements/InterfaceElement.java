package yio.tro.bleentoro.menu.elements;

import java.util.ArrayList;

import yio.tro.bleentoro.SoundManager;
import yio.tro.bleentoro.game.GameController;
import yio.tro.bleentoro.menu.ClickDetector;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.factor_yio.FactorYio;

/**
 * Base of every menu element. Coordinates are screen pixels with y growing upwards (touches are
 * converted before they arrive). position is where the element sits when fully shown, viewPosition
 * is where it is drawn and touched in the current frame.
 * Sizes and offsets given to the setters are fractions of the screen: x values and widths of its
 * width, y values and heights of its height. Alignment is done inside the parent, or inside the
 * screen when there is no parent. A child keeps its offset to the parent when the parent moves, and
 * is drawn through the parent's view transform.
 * T is the subclass itself, so that chained setters keep its type.
 */
public abstract class InterfaceElement<T> {

    public MenuControllerYio menuControllerYio;
    protected int id;
    protected RectangleYio position;
    protected RectangleYio viewPosition;
    protected FactorYio appearFactor;
    protected float factor;
    protected boolean factorMoved;
    protected PointYio currentTouch;
    protected PointYio lastTouch;
    protected PointYio tempPoint;
    protected boolean visible;
    protected boolean touchable;
    protected float touchOffset;
    protected String key;
    protected Reaction reaction;
    protected InterfaceElement parent;
    protected ArrayList<InterfaceElement> childElements;
    protected AnimationYio animation;
    protected boolean onTopOfGameView;
    int appearType;
    double appearSpeed;
    int destroyType;
    double destroySpeed;
    boolean returningBackButton;
    private final ClickDetector clickDetector;


    public InterfaceElement(MenuControllerYio menuControllerYio, int id) {
        this.menuControllerYio = menuControllerYio;
        this.id = id;
        position = new RectangleYio();
        viewPosition = new RectangleYio();
        appearFactor = new FactorYio();
        factor = 0;
        factorMoved = false;
        currentTouch = new PointYio();
        lastTouch = new PointYio();
        tempPoint = new PointYio();
        visible = false;
        touchable = true;
        touchOffset = 0;
        key = null;
        reaction = null;
        parent = null;
        childElements = new ArrayList<>();
        animation = AnimationYio.def;
        onTopOfGameView = true;
        appearType = 3;
        appearSpeed = 1.5;
        destroyType = 1;
        destroySpeed = 2;
        returningBackButton = false;
        clickDetector = new ClickDetector();
    }


    protected abstract T getThis();


    public abstract void move();


    public abstract void onAppear();


    public abstract void onDestroy();


    public abstract boolean checkToPerformAction();


    public abstract boolean touchDown();


    public abstract boolean touchDrag();


    public abstract boolean touchUp();


    public abstract RenderInterfaceElement getRenderSystem();


    /**
     * Called once a frame for a shown element: animates the appear factor, then the element.
     */
    public void moveElement() {
        factorMoved = appearFactor.move();
        if (appearFactor.isInDestroyState() && appearFactor.get() == 0) {
            visible = false;
        }
        move();
    }


    public void appear() {
        appearFactor.appear(appearType, appearSpeed);
        visible = true;
        onAppear();
    }


    public void destroy() {
        if (!visible) return;
        if (appearFactor.isInDestroyState()) return;
        appearFactor.destroy(destroyType, destroySpeed);
        // not yet moved since it appeared: the menu moves it no more, so it is gone now
        if (appearFactor.get() == 0) visible = false;
        onDestroy();
    }


    /**
     * Shows the element at once, without the appear animation.
     */
    public void forceAppearance() {
        appearFactor.appear(appearType, appearSpeed);
        appearFactor.setValues(1, 0);
        visible = true;
        factorMoved = true;
        updateViewPosition();
    }


    protected void updateViewPosition() {
        factor = appearFactor.get();
        applyAnimation(viewPosition);
        if (parent != null) {
            parent.transformChildView(viewPosition);
        }
    }


    private void applyAnimation(RectangleYio view) {
        float f = factor;
        view.setBy(position);
        switch (animation) {
            default:
            case none:
                break;
            case def:
                // children follow their parent only
                if (parent != null) break;
                view.width = f * position.width;
                view.height = f * position.height;
                view.x = position.x + (position.width - view.width) / 2;
                view.y = position.y + (position.height - view.height) / 2;
                break;
            case from_center:
                view.x = GraphicsYio.width / 2 + f * (position.x - GraphicsYio.width / 2);
                view.y = GraphicsYio.height / 2 + f * (position.y - GraphicsYio.height / 2);
                view.width = f * position.width;
                view.height = f * position.height;
                break;
            case up:
                view.y = position.y + (1 - f) * (GraphicsYio.height - position.y);
                break;
            case down:
                view.y = position.y - (1 - f) * (position.y + position.height);
                break;
            case down_short:
                view.y = position.y - (1 - f) * 0.1f * GraphicsYio.height;
                break;
            case horizontal_center:
                float startX = GraphicsYio.width / 2 - position.width / 2;
                view.x = startX + f * (position.x - startX);
                break;
            case right:
                view.x = position.x + (1 - f) * (GraphicsYio.width - position.x);
                break;
        }
    }


    /**
     * Maps a child's view through this element's own movement: whatever turns position into
     * viewPosition is applied to the child as well.
     */
    protected void transformChildView(RectangleYio childView) {
        float scaleX = 1;
        float scaleY = 1;
        if (position.width > 0) scaleX = viewPosition.width / position.width;
        if (position.height > 0) scaleY = viewPosition.height / position.height;
        childView.x = viewPosition.x + (childView.x - position.x) * scaleX;
        childView.y = viewPosition.y + (childView.y - position.y) * scaleY;
        childView.width *= scaleX;
        childView.height *= scaleY;
    }


    protected void onPositionChanged() {

    }


    protected void onSizeChanged() {

    }


    /**
     * Every change of position goes through here, so children keep their offsets.
     */
    void applyPosition(double x, double y) {
        float dx = (float) x - position.x;
        float dy = (float) y - position.y;
        position.x = (float) x;
        position.y = (float) y;
        for (InterfaceElement childElement : childElements) {
            childElement.shiftPosition(dx, dy);
        }
        onPositionChanged();
    }


    void shiftPosition(float dx, float dy) {
        if (dx == 0 && dy == 0) return;
        applyPosition(position.x + dx, position.y + dy);
    }


    void applySize(double width, double height) {
        position.width = (float) width;
        position.height = (float) height;
        onSizeChanged();
    }


    // parent bounds in pixels: the screen when there is no parent
    float getParentX() {
        if (parent == null) return 0;
        return parent.position.x;
    }


    float getParentY() {
        if (parent == null) return 0;
        return parent.position.y;
    }


    float getParentWidth() {
        if (parent == null) return GraphicsYio.width;
        return parent.position.width;
    }


    float getParentHeight() {
        if (parent == null) return GraphicsYio.height;
        return parent.position.height;
    }


    public T setParent(InterfaceElement parent) {
        if (this.parent != null) {
            this.parent.childElements.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.childElements.add(this);
            applyPosition(parent.position.x, parent.position.y);
        }
        return getThis();
    }


    /**
     * Width in screen widths; the height is the same number of pixels, so the element is square.
     */
    public T setSize(double size) {
        applySize(size * GraphicsYio.width, size * GraphicsYio.width);
        return getThis();
    }


    public T setSize(double width, double height) {
        applySize(width * GraphicsYio.width, height * GraphicsYio.height);
        return getThis();
    }


    /**
     * Same size as the other element.
     */
    public T setSize(InterfaceElement element) {
        applySize(element.position.width, element.position.height);
        return getThis();
    }


    public T setPosition(double x, double y) {
        applyPosition(x * GraphicsYio.width, y * GraphicsYio.height);
        return getThis();
    }


    /**
     * Square of side size (in screen widths) with its bottom left corner at x, y.
     */
    public T setPosition(double x, double y, double size) {
        applySize(size * GraphicsYio.width, size * GraphicsYio.width);
        applyPosition(x * GraphicsYio.width, y * GraphicsYio.height);
        return getThis();
    }


    public T setPosition(double x, double y, double width, double height) {
        applySize(width * GraphicsYio.width, height * GraphicsYio.height);
        applyPosition(x * GraphicsYio.width, y * GraphicsYio.height);
        return getThis();
    }


    public T alignTop() {
        return alignTop(0);
    }


    public T alignTop(double offset) {
        applyPosition(position.x, getParentY() + getParentHeight() - position.height - offset * GraphicsYio.height);
        return getThis();
    }


    public T alignBottom() {
        return alignBottom(0);
    }


    public T alignBottom(double offset) {
        applyPosition(position.x, getParentY() + offset * GraphicsYio.height);
        return getThis();
    }


    public T alignLeft() {
        return alignLeft(0);
    }


    public T alignLeft(double offset) {
        applyPosition(getParentX() + offset * GraphicsYio.width, position.y);
        return getThis();
    }


    public T alignRight() {
        return alignRight(0);
    }


    public T alignRight(double offset) {
        applyPosition(getParentX() + getParentWidth() - position.width - offset * GraphicsYio.width, position.y);
        return getThis();
    }


    /**
     * Places this element under the other one, offset (in screen heights) apart.
     */
    public T alignBottom(InterfaceElement element, double offset) {
        applyPosition(position.x, element.position.y - position.height - offset * GraphicsYio.height);
        return getThis();
    }


    public T alignBottom(InterfaceElement element) {
        return alignBottom(element, 0);
    }


    /**
     * Places this element above the other one.
     */
    public T alignTop(InterfaceElement element, double offset) {
        applyPosition(position.x, element.position.y + element.position.height + offset * GraphicsYio.height);
        return getThis();
    }


    public T alignTop(InterfaceElement element) {
        return alignTop(element, 0);
    }


    /**
     * Places this element to the right of the other one, offset (in screen widths) apart.
     */
    public T alignRight(InterfaceElement element, double offset) {
        applyPosition(element.position.x + element.position.width + offset * GraphicsYio.width, position.y);
        return getThis();
    }


    /**
     * Places this element to the left of the other one, offset (in screen widths) apart.
     */
    public T alignLeft(InterfaceElement element, double offset) {
        applyPosition(element.position.x - position.width - offset * GraphicsYio.width, position.y);
        return getThis();
    }


    public T centerHorizontal() {
        applyPosition(getParentX() + (getParentWidth() - position.width) / 2, position.y);
        return getThis();
    }


    public T centerVertical() {
        applyPosition(position.x, getParentY() + (getParentHeight() - position.height) / 2);
        return getThis();
    }


    /**
     * Takes parent, place, size, animation and behaviour of the other element. Key and children are
     * not copied.
     */
    public T clone(InterfaceElement src) {
        if (src.parent != parent) {
            setParent(src.parent);
        }
        applySize(src.position.width, src.position.height);
        applyPosition(src.position.x, src.position.y);
        animation = src.animation;
        appearType = src.appearType;
        appearSpeed = src.appearSpeed;
        destroyType = src.destroyType;
        destroySpeed = src.destroySpeed;
        touchOffset = src.touchOffset;
        touchable = src.touchable;
        onTopOfGameView = src.onTopOfGameView;
        return getThis();
    }


    public T setAnimation(AnimationYio animation) {
        this.animation = animation;
        return getThis();
    }


    public T setAppearParameters(int appearType, double appearSpeed) {
        this.appearType = appearType;
        this.appearSpeed = appearSpeed;
        return getThis();
    }


    public T setDestroyParameters(int destroyType, double destroySpeed) {
        this.destroyType = destroyType;
        this.destroySpeed = destroySpeed;
        return getThis();
    }


    public T setTouchable(boolean touchable) {
        this.touchable = touchable;
        return getThis();
    }


    /**
     * Widens the touch area on every side, in screen widths.
     */
    public T setTouchOffset(double touchOffset) {
        this.touchOffset = (float) (touchOffset * GraphicsYio.width);
        return getThis();
    }


    public T setKey(String key) {
        this.key = key;
        return getThis();
    }


    public T setReaction(Reaction reaction) {
        this.reaction = reaction;
        return getThis();
    }


    /**
     * Elements drawn before the game view (false) are hidden once it covers the screen.
     */
    public T setOnTopOfGameView(boolean onTopOfGameView) {
        this.onTopOfGameView = onTopOfGameView;
        return getThis();
    }


    /**
     * The back key (or escape) presses the topmost shown element tagged so.
     */
    public T tagAsBackButton() {
        returningBackButton = true;
        return getThis();
    }


    public boolean isReturningBackButton() {
        return returningBackButton;
    }


    /**
     * Acts as if the element was tapped.
     */
    public void pressArtificially() {
        performReaction();
    }


    /**
     * The sound of a pressed button: a back button has its own.
     */
    protected void playPressSound() {
        SoundManager.playSound(returningBackButton ? SoundManager.backButton : SoundManager.button);
    }


    /**
     * Listeners hear of the press first; one that returns true keeps the reaction from running.
     */
    protected void performReaction() {
        if (menuControllerYio.onElementPressed(this)) return;
        if (reaction == null) return;
        reaction.performReactActions(menuControllerYio);
    }


    public boolean onKeyDown(int keycode) {
        return false;
    }


    public boolean onMouseWheelScrolled(int amount) {
        return false;
    }


    /**
     * Where a tutorial pointer should point for the given tag. Elements with inner parts override
     * it; by default it is the centre of the element.
     */
    public PointYio getTagPosition(String tag) {
        tempPoint.set(viewPosition.x + viewPosition.width / 2, viewPosition.y + viewPosition.height / 2);
        return tempPoint;
    }


    public boolean isTagTouched(String tag, PointYio touchPoint) {
        return isTouchInsideRectangle(touchPoint.x, touchPoint.y, viewPosition, touchOffset, touchOffset);
    }


    public boolean processTouchDown(PointYio touchPoint) {
        currentTouch.setBy(touchPoint);
        lastTouch.setBy(touchPoint);
        clickDetector.touchDown(touchPoint);
        return touchDown();
    }


    public boolean processTouchDrag(PointYio touchPoint) {
        lastTouch.setBy(currentTouch);
        currentTouch.setBy(touchPoint);
        clickDetector.touchDrag(touchPoint);
        return touchDrag();
    }


    public boolean processTouchUp(PointYio touchPoint) {
        lastTouch.setBy(currentTouch);
        currentTouch.setBy(touchPoint);
        clickDetector.touchUp(touchPoint);
        return touchUp();
    }


    /**
     * True in touchUp when the touch that ends was a tap, not a drag or a long hold.
     */
    protected boolean isClicked() {
        return clickDetector.isClicked();
    }


    protected boolean isTouchInsideRectangle() {
        return isTouchInsideRectangle(currentTouch.x, currentTouch.y, viewPosition, touchOffset, touchOffset);
    }


    public static boolean isTouchInsideRectangle(PointYio touchPoint, RectangleYio rectangleYio) {
        return isTouchInsideRectangle(touchPoint.x, touchPoint.y, rectangleYio, 0, 0);
    }


    public static boolean isTouchInsideRectangle(double x, double y, RectangleYio rectangleYio, double offsetX, double offsetY) {
        return isTouchInsideRectangle(
                x,
                y,
                rectangleYio.x - offsetX,
                rectangleYio.y - offsetY,
                rectangleYio.width + 2 * offsetX,
                rectangleYio.height + 2 * offsetY
        );
    }


    public static boolean isTouchInsideRectangle(double x, double y, double rx, double ry, double width, double height) {
        return x >= rx && x <= rx + width && y >= ry && y <= ry + height;
    }


    public boolean isVisible() {
        return visible;
    }


    /**
     * Shown, accepting touches and not on its way out.
     */
    public boolean isTouchable() {
        return touchable && isVisible() && !appearFactor.isInDestroyState();
    }


    public boolean isOnTopOfGameView() {
        return onTopOfGameView;
    }


    public FactorYio getFactor() {
        return appearFactor;
    }


    public float getAlpha() {
        return appearFactor.get();
    }


    public RectangleYio getPosition() {
        return position;
    }


    public RectangleYio getViewPosition() {
        return viewPosition;
    }


    public PointYio getCurrentTouch() {
        return currentTouch;
    }


    public String getKey() {
        return key;
    }


    public GameController getGameController() {
        return menuControllerYio.yioGdxGame.gameController;
    }


    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        if (key != null) name += " '" + key + "'";
        return "[" + name + " #" + id + "]";
    }
}
