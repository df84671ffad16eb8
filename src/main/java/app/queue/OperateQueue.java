/*
 * Acts as a FIFO blocking queue of engine work runnables for the executor, kept in an ArrayList
 * guarded by one lock. count mirrors the list size, so peek and poll can return at once when it is
 * empty without taking the lock. offer never blocks: it removes an earlier equal item, trims the
 * list below 1024 items from the tail and appends, then wakes one taker. take and the timed poll
 * block on notEmpty until an item arrives. The iterator walks a snapshot, but its remove deletes
 * from the live queue.
 */
package app.queue;

import com.dordeno.mobile.engine.work._EngineWorkRunnable;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class OperateQueue extends AbstractQueue<_EngineWorkRunnable>
        implements BlockingQueue<_EngineWorkRunnable> , java.io.Serializable {
    public static final long serialVersionUID = 3072246696301008977L;
    /**
     * Head is index 0; every change happens under lock, with count updated alongside.
     */
    public ArrayList<_EngineWorkRunnable> items = new ArrayList<>();;
    public final AtomicInteger count = new AtomicInteger();
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();

    /**
     * Resets the list and count, then re-adds each element through add, which goes to offer, until
     * it reads the null end marker.
     */
    private void readObject(java.io.ObjectInputStream s)
            throws java.io.IOException, ClassNotFoundException {
        // Read in size, and any hidden stuff
        s.defaultReadObject();

        final ReentrantLock lock = this.lock;
        lock.lock();
        count.set(0);
        items = new ArrayList<>();
        lock.unlock();

        // Read in all elements
        for (;;) {
            Object item = s.readObject();
            if (item == null) {
                break;
            }
            _EngineWorkRunnable runnable = (_EngineWorkRunnable) item;
            add(runnable);
        }

    }

    /**
     * Writes the elements in queue order under the lock, then a null that ends the list for
     * readObject.
     */
    private void writeObject(java.io.ObjectOutputStream s)
            throws java.io.IOException {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            s.defaultWriteObject();
            int size = count.get();
            for (int i = 0; i < size; i++) {
                _EngineWorkRunnable runnable = items.get(i);
                s.writeObject(runnable);
            }
            s.writeObject(null); // Marker for end of QEWorkRunnables
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean offer(_EngineWorkRunnable qeWorkRunnable) {
        // Null is refused with false rather than an exception.
        if (qeWorkRunnable == null) {
            return false;
        }

        final ReentrantLock lock = this.lock;
        final AtomicInteger count = this.count;
        lock.lock();
        try {
            // An equal item already queued is removed, so the new one is queued at the tail
            // instead.
            for (_EngineWorkRunnable item : items) {
                if (item.equals(qeWorkRunnable)) {
                    items.remove(item);
                    count.getAndDecrement();
                    break;
                }
            }

            // With 1024 items queued, the newest one at the tail is dropped before appending, so
            // the size stays at 1024.
            while (count.get() >= 1024) {
                items.remove(count.get() - 1);
                count.getAndDecrement();
            }
            items.add(qeWorkRunnable);
            count.getAndIncrement();
            notEmpty.signal();
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean offer(_EngineWorkRunnable qeWorkRunnable, long timeout, TimeUnit unit) {
        // Never waits, since offer never blocks.
        return offer(qeWorkRunnable);
    }

    @Override
    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            items.clear();
            count.getAndSet(0);
        } finally {
            lock.unlock();
        }
    }


    @Override
    public boolean contains(Object o) {
        if (o == null) {
            return false;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return items.contains(o);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int drainTo(Collection<? super _EngineWorkRunnable> c) {
        return drainTo(c, Integer.MAX_VALUE);
    }


    public _EngineWorkRunnable peek() {
        if (count.get() == 0) {
            return null;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // count is checked again under the lock because another thread may have emptied the
            // list.
            return (count.get() > 0) ? items.get(0) : null;
        } finally {
            lock.unlock();
        }
    }

    public _EngineWorkRunnable poll() {
        _EngineWorkRunnable x = null;
        final AtomicInteger count = this.count;
        if (count.get() == 0) {
            return null;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (count.get() > 0) {
                x = items.remove(0);
                // Wakes another waiting taker when items remain after this removal.
                if (count.getAndDecrement() > 1) {
                    notEmpty.signal();
                }
            }
        } finally {
            lock.unlock();
        }
        return x;
    }

    @Override
    public _EngineWorkRunnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final AtomicInteger count = this.count;
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (count.get() == 0) {
                if (nanos <= 0) {
                    return null;
                }
                // awaitNanos returns the time left, so a wakeup with no item waits only for the
                // rest of the timeout; at zero it returns null.
                nanos = notEmpty.awaitNanos(nanos);
            }
            _EngineWorkRunnable x = items.remove(0);
            if (count.getAndDecrement() > 1) {
                notEmpty.signal();
            }
            return x;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void put(_EngineWorkRunnable qeWorkRunnable) {
        // Never blocks; it returns after offer has queued the item.
        offer(qeWorkRunnable);
    }

    @Override
    public _EngineWorkRunnable take() throws InterruptedException {
        _EngineWorkRunnable x;
        final AtomicInteger count = this.count;
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // The loop waits again if another taker got the item first.
            while (count.get() == 0) {
                notEmpty.await();
            }
            x = items.remove(0);
            count.getAndDecrement();
        } finally {
            lock.unlock();
        }
        return x;
    }


    public Iterator<_EngineWorkRunnable> iterator() {
        // Iterates a copy taken under the lock, so later queue changes do not affect the walk.
        return new ArrayIterator(toArray());
    }

    @Override
    public int remainingCapacity() {
        // Follows the 1024 limit that offer trims to.
        return 1024 - count.get();
    }

    @Override
    public boolean remove(Object o) {
        if (o == null){
            return false;
        }

        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Removes the first equal item only; count changes only when something was removed.
            if (!items.remove(o)) {
                return false;
            }
            count.getAndDecrement();
        }finally {
            lock.unlock();
        }
        return true;
    }

    @Override
    public int size() {
        return count.get();
    }

    /**
     * Walks the snapshot array; remove deletes the last returned element from the live queue, by
     * equality.
     */
    public final class ArrayIterator implements Iterator<_EngineWorkRunnable> {
        /** 数组全部元素 */
        public final Object[] array;
        /** 游标 */
        public int cursor;
        /** 上一个元素 */
        public int lastReturned = -1;

        public ArrayIterator(Object[] theArray) {
            array = theArray;
        }

        public _EngineWorkRunnable next() {
            int i = cursor;
            if (i >= array.length) {
                throw new NoSuchElementException();
            }
            lastReturned = i;
            cursor = i + 1;
            return (_EngineWorkRunnable) array[i];
        }

        public boolean hasNext() {
            return cursor < array.length;
        }

        public void remove() {
            if (lastReturned < 0) {
                throw new IllegalStateException();
            }
            OperateQueue.this.remove(array[lastReturned]);
            // Reset so a second remove before the next call to next throws.
            lastReturned =-1 ;
        }
    }

    @Override
    public Object[] toArray() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object[] jcaArray = new Object[count.get()];
            int i = 0;
            for (_EngineWorkRunnable t : items) {
                jcaArray[i] = t;
                i += 1;
            }
            return jcaArray;
        }finally {
            lock.unlock();
        }
    }

    @Override
    public int drainTo(Collection<? super _EngineWorkRunnable> c, int maxElements) {
        if (c==null){
            throw new NullPointerException();
        }
        if (c == this){
            throw new IllegalArgumentException();
        }

        if (maxElements <= 0){
            return 0;
        }

        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int i = Math.min(maxElements,count.get());

            for (int k = 0; k < i; k++) {
                _EngineWorkRunnable item = items.remove(0);
                count.getAndDecrement();
                c.add(item);
            }
            return i;
        }finally {
            lock.unlock();
        }
    }

    public <T> T[] toArray(T[] a) {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int size = count.get();
            // A bigger array of the same component type is made when a is too small.
            if (a.length < size) {
                a = (T[]) java.lang.reflect.Array.newInstance
                        (a.getClass().getComponentType(), size);
            }
            int k = 0;
            for (_EngineWorkRunnable t : items) {
                a[k++] = (T) t;
            }
            // The slot after the last element is set to null when the array has room for it.
            if (a.length > k) {
                a[k] = null;
            }
            return a;
        } finally {
            lock.unlock();
        }
    }

}
