/*
 * Runs a small snake game inside a menu element. Items spawn on a timer at random spots, the snake
 * steers by touch halves or the left and right callbacks, and it eats items within reach of its
 * head, which grows the tail and launches a particle toward the head. When the head touches its
 * own tail, the tail is cut and each removed part becomes an egg that drifts and then hatches into
 * an item. Sector grids keep collision checks to sectors near the head, and pools recycle items,
 * eggs and particles. A position change sets everything up, and nothing moves until the element
 * has fully appeared.
 */
package yio.tro.bleentoro.menu.elements.snake;

import java.util.ArrayList;

import yio.tro.bleentoro.Yio;
import yio.tro.bleentoro.YioGdxGame;
import yio.tro.bleentoro.game.game_objects.objects.minerals.MineralType;
import yio.tro.bleentoro.menu.MenuControllerYio;
import yio.tro.bleentoro.menu.elements.InterfaceElement;
import yio.tro.bleentoro.menu.menu_renders.MenuRenders;
import yio.tro.bleentoro.menu.menu_renders.RenderInterfaceElement;
import yio.tro.bleentoro.stuff.GraphicsYio;
import yio.tro.bleentoro.stuff.PointYio;
import yio.tro.bleentoro.stuff.RectangleYio;
import yio.tro.bleentoro.stuff.RepeatYio;
import yio.tro.bleentoro.stuff.containers.posmap.PmSectorIndex;
import yio.tro.bleentoro.stuff.containers.posmap.PosMapLooper;
import yio.tro.bleentoro.stuff.containers.posmap.PosMapObjectYio;
import yio.tro.bleentoro.stuff.containers.posmap.PosMapYio;
import yio.tro.bleentoro.stuff.object_pool.ObjectPoolYio;

public class SnakeUiElement extends InterfaceElement<SnakeUiElement> {

    /**
     * Each item here is also registered in posMapItems, and killItem removes it from both.
     */
    public ArrayList<SuItem> items;
    public SuSnake snake;
    public ArrayList<SuEgg> eggs;
    /**
     * Sized at 2.5% of screen width, so 18 on a 720-wide screen.
     */
    public float itemRadius;
    public ArrayList<SuParticle> particles;
    ObjectPoolYio<SuItem> poolItems;
    ObjectPoolYio<SuEgg> poolEggs;
    RepeatYio<SnakeUiElement> repeatSpawnItems;
    ObjectPoolYio<SuParticle> poolParticles;
    /**
     * Steering flags set by touches or the onLeft and onRight callbacks and read on each move by
     * checkToRotateSnake.
     */
    boolean left, right;
    /**
     * Sector grids over the element's position, built in initPosMapStuff, so they stay null until
     * the first position change.
     */
    PosMapYio posMapItems, posMapTail;
    PmSectorIndex sectorIndex;
    PosMapLooper<SnakeUiElement> looperItems, looperTail;
    /**
     * Scratch lists refilled by updateNearbyItems and updateNearbyTail on each check, valid only
     * until the next call.
     */
    ArrayList<SuItem> nearbyItems;
    ArrayList<SuTailPart> nearbyTail;


    public SnakeUiElement(MenuControllerYio menuController, int id) {
        super(menuController, id);

        items = new ArrayList<>();
        snake = new SuSnake(this);
        eggs = new ArrayList<>();
        itemRadius = 0.025f * GraphicsYio.width;
        particles = new ArrayList<>();
        nearbyItems = new ArrayList<>();
        nearbyTail = new ArrayList<>();

        initPools();
        initRepeats();
    }


    /**
     * Item sectors are 10% of the element width and tail sectors 20%, so 72 and 144 on a 720-wide
     * element; both grids are rebuilt from scratch on each position change.
     */
    private void initPosMapStuff() {
        posMapItems = new PosMapYio(position, 0.1 * position.width);
        posMapTail = new PosMapYio(position, 0.2 * position.width);
        sectorIndex = new PmSectorIndex();
        looperItems = new PosMapLooper<SnakeUiElement>(this, 1) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sectors) {
                for (PosMapObjectYio posMapObject : sectors) {
                    SuItem item = (SuItem) posMapObject;
                    SnakeUiElement.this.nearbyItems.add(item);
                }
            }
        };
        looperTail = new PosMapLooper<SnakeUiElement>(this, 1) {
            @Override
            public void performAction(ArrayList<PosMapObjectYio> sectors) {
                for (PosMapObjectYio posMapObject : sectors) {
                    SuTailPart item = (SuTailPart) posMapObject;
                    SnakeUiElement.this.nearbyTail.add(item);
                }
            }
        };
    }


    /**
     * Gives only candidates from sectors around the head's sector, so callers must still test the
     * real distance.
     */
    void updateNearbyItems() {
        nearbyItems.clear();
        posMapItems.transformCoorToIndex(snake.headPosition, sectorIndex);
        looperItems.forNearbySectors(posMapItems, sectorIndex);
    }


    void updateNearbyTail() {
        nearbyTail.clear();
        posMapTail.transformCoorToIndex(snake.headPosition, sectorIndex);
        looperTail.forNearbySectors(posMapTail, sectorIndex);
    }


    private void initRepeats() {
        // Calls spawnRandomItem on a cycle of 30 moves while the element is moving.
        repeatSpawnItems = new RepeatYio<SnakeUiElement>(this, 30) {
            @Override
            public void performAction() {
                parent.spawnRandomItem();
            }
        };
    }


    /**
     * Takes a pooled item and registers it in both the list and the grid, so posMapItems must
     * already exist.
     */
    private SuItem spawnItem(int mineralType, double x, double y) {
        SuItem item = poolItems.getNext();
        item.setMineralType(mineralType);
        item.setRadius(itemRadius);
        item.setPosition(x, y);
        item.setViewAngle(Yio.getRandomAngle());
        items.add(item);
        posMapItems.addObject(item);
        return item;
    }


    private void spawnRandomItem() {
        // The check comes before the add, so the count can reach 451, and items hatched from eggs
        // skip this cap.
        if (items.size() > 450) return;
        int mineralType = getRandomMineralType();
        // Keeps a 5% margin, since each coordinate falls in [0.05, 0.95) of the view size; a
        // random 0.5 gives 0.05 + 0.45 = 0.5, the centre.
        double x = viewPosition.x + (0.05 + 0.9 * YioGdxGame.random.nextDouble()) * viewPosition.width;
        double y = viewPosition.y + (0.05 + 0.9 * YioGdxGame.random.nextDouble()) * viewPosition.height;
        spawnItem(mineralType, x, y);
    }


    int getRandomMineralType() {
        int index = YioGdxGame.random.nextInt(MineralType.normalMinerals.length);
        return MineralType.normalMinerals[index];
    }


    private void initPools() {
        poolItems = new ObjectPoolYio<SuItem>() {
            @Override
            public SuItem makeNewObject() {
                return new SuItem();
            }
        };

        poolEggs = new ObjectPoolYio<SuEgg>() {
            @Override
            public SuEgg makeNewObject() {
                return new SuEgg();
            }
        };

        poolParticles = new ObjectPoolYio<SuParticle>() {
            @Override
            public SuParticle makeNewObject() {
                return new SuParticle();
            }
        };
    }


    @Override
    public void move() {
        updateViewPosition();
        moveInternals();
    }


    private void moveInternals() {
        // Nothing moves, spawns or steers until the appear factor reaches 1.
        if (appearFactor.get() < 1) return;

        moveItems();
        repeatSpawnItems.move();
        snake.move();
        // Rotation is applied after the snake has stepped, so a turn only affects the next move.
        checkToRotateSnake();
        moveEggs();
        moveParticles();
    }


    private void moveParticles() {
        for (SuParticle particle : particles) {
            particle.move();
        }

        // remove dead particles
        for (int i = particles.size() - 1; i >= 0; i--) {
            SuParticle particle = particles.get(i);
            if (particle.isReadyToDie()) {
                poolParticles.add(particle);
                particles.remove(particle);
            }
        }
    }


    /**
     * The particle starts at the eaten item's position and angle and then flies toward the snake's
     * head.
     */
    void spawnParticle(SuItem item) {
        SuParticle particle = poolParticles.getNext();
        particle.setMineralType(item.mineralType);
        particle.setSnake(snake);
        particle.setViewAngle(item.viewAngle);
        particle.setStartPosition(item.position);
        particles.add(particle);
    }


    private void moveEggs() {
        for (SuEgg egg : eggs) {
            egg.move();
        }

        // check to spawn items
        for (int i = eggs.size() - 1; i >= 0; i--) {
            SuEgg egg = eggs.get(i);
            if (egg.isReadyToDie()) {
                poolEggs.add(egg);
                eggs.remove(egg);
                SuItem suItem = spawnItem(egg.mineralType, egg.viewPosition.x, egg.viewPosition.y);
                // Without this, the hatched item would grow in like a freshly spawned one instead
                // of showing at full size.
                suItem.forceAppearance();
                suItem.setViewAngle(egg.mineralAngle);
            }
        }
    }


    /**
     * The egg starts at the given position and slides toward a target set by a coin flip between
     * aroundAngle and its negative, plus jitter within ±0.1. The distance is 0.07 × width × [0.2,
     * 1), about 10 to 50 on a 720-wide screen, and the target is then clamped into view.
     */
    void spawnEgg(int mineralType, PointYio position, double aroundAngle) {
        SuEgg egg = poolEggs.getNext();
        egg.setMineralType(mineralType);
        egg.viewPosition.setBy(position);
        egg.targetPosition.setBy(position);
        egg.setRadius(snake.headRadius);
        double angle = YioGdxGame.random.nextBoolean() ? -aroundAngle : aroundAngle;
        angle += 0.1 * (2 * YioGdxGame.random.nextDouble() - 1);
        egg.targetPosition.relocateRadial(0.07f * ((0.8 * YioGdxGame.random.nextDouble() + 0.2) * GraphicsYio.width), angle);
        egg.limitTargetPositionByBounds(viewPosition);
        eggs.add(eggs.size(), egg);
    }


    private void checkToRotateSnake() {
        // Holding both directions cancels steering for that move.
        if (left && right) return;

        if (left) {
            // Left turns by +0.15 per move and right by −0.15.
            snake.rotate(0.15);
        }

        if (right) {
            snake.rotate(-0.15);
        }
    }


    private void moveItems() {
        for (SuItem item : items) {
            item.move();
        }
    }


    @Override
    protected void onPositionChanged() {
        super.onPositionChanged();

        initWithMetrics();
    }


    /**
     * Removal from the list and the grid must both happen, or the grid would keep offering an
     * eaten item to findItemToEat.
     */
    void killItem(SuItem item) {
        poolItems.addWithCheck(item);
        items.remove(item);
        posMapItems.removeObject(item);
    }


    /**
     * The order matters: spawning sets the snake's bounds from the new position, and the grids
     * must exist before createTail because each new tail part is added to posMapTail.
     */
    private void initWithMetrics() {
        snake.spawnInRandomPosition();
        initPosMapStuff();
        snake.createTail();
    }


    @Override
    public void onAppear() {
        // Clears steering so that no turn carries over from an earlier appearance.
        left = false;
        right = false;
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public boolean touchDown() {
        // Touches above the element's top edge are not consumed.
        if (currentTouch.y > viewPosition.y + viewPosition.height) return false;

        // The left half of the screen steers left and the right half steers right; a second touch
        // on the other half sets both flags, which cancels turning.
        if (currentTouch.x < 0.5 * GraphicsYio.width) {
            left = true;
        } else {
            right = true;
        }

        return true;
    }


    @Override
    public boolean touchDrag() {
        return false;
    }


    @Override
    public boolean touchUp() {
        // Both flags are cleared on release, wherever the touch ends.
        left = false;
        right = false;
        // Releases above the element's top edge report false, matching touchDown.
        if (currentTouch.y > viewPosition.y + viewPosition.height) return false;

        return true;
    }

    public void onLeftPressed() {
        left = true;
    }

    public void onRightPressed() {
        right = true;
    }

    public void onLeftUp() {
        left = false;
    }

    public void onRightUp() {
        right = false;
    }


    @Override
    public RenderInterfaceElement getRenderSystem() {
        return MenuRenders.renderSnakeUiElement;
    }


    @Override
    public boolean checkToPerformAction() {
        return false;
    }


    @Override
    protected SnakeUiElement getThis() {
        return this;
    }
}
