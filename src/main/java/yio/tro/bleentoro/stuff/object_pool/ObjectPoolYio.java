package yio.tro.bleentoro.stuff.object_pool;

import java.util.ArrayList;

/**
 * Keeps objects that are no longer used, to hand them out again instead of making new ones.
 * Every object handed out is reset first (new ones too: their reset() sets them up);
 * an object put into the pool is reset only when it is taken out again.
 * A pool may also fill an external list (getFreshObject) and take its objects back
 * (clearExternalList).
 */
public abstract class ObjectPoolYio<T> {

    ArrayList<T> freeObjects;
    ArrayList<T> externalList;


    public ObjectPoolYio() {
        this(null);
    }


    public ObjectPoolYio(ArrayList<T> externalList) {
        this.externalList = externalList;
        freeObjects = new ArrayList<>();
    }


    public abstract T makeNewObject();


    public T getNext() {
        T object;
        if (freeObjects.size() == 0) {
            object = makeNewObject();
        } else {
            object = freeObjects.remove(freeObjects.size() - 1);
        }
        if (object instanceof ReusableYio) {
            ((ReusableYio) object).reset();
        }
        return object;
    }


    public T getFreshObject() {
        T object = getNext();
        externalList.add(object);
        return object;
    }


    public void clearExternalList() {
        for (T object : externalList) {
            addWithCheck(object);
        }
        externalList.clear();
    }


    public void add(T object) {
        freeObjects.add(object);
    }


    public void addWithCheck(T object) {
        if (contains(object)) return;
        add(object);
    }


    public boolean contains(T object) {
        for (T freeObject : freeObjects) {
            if (freeObject == object) return true;
        }
        return false;
    }


    public void clear() {
        freeObjects.clear();
    }
}
