/*
 * Blocking queue of PriorityTask items kept in a list that is re-sorted on each insert, so index 0
 * holds the task to run next. A ReentrantLock guards the list and the AtomicInteger count, which
 * mirrors the list size, and notEmpty wakes threads blocked in take or in the timed poll. Offering
 * a task whose key matches a queued one replaces it. When 128 tasks are already held, tail
 * entries, which are lowest in order, are dropped first. Serialization writes each task followed
 * by a null terminator, and readObject feeds them back through add.
 */
package timeline.thumbnail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A priority task queue holding at most 128 tasks
 */
public class PriorityTaskQueue extends AbstractQueue<PriorityTask> implements BlockingQueue<PriorityTask>, Serializable {

    public static final long serialVersionUID = 3072246696301008977L;

    /**
     * Sorted by compareTo after every offer; it is read and changed only while the lock is held.
     */
    public ArrayList<PriorityTask> tasks = new ArrayList<>();

    /**
     * Mirrors tasks.size(); it is atomic so that size, peek and poll can test for emptiness
     * without taking the lock.
     */
    public final AtomicInteger count;

    public final ReentrantLock lock;

    /**
     * Signalled after an insert, and after a removal that leaves tasks behind, to wake one waiting
     * consumer.
     */
    public final Condition notEmpty;

    /**
     * Discards whatever defaultReadObject restored for the list and count, then re-adds tasks
     * through add, which calls offer, until the null marker written by writeObject, so sorting and
     * key replacement apply again.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        s.defaultReadObject();
        lock.lock();
        count.set(0);
        tasks = new ArrayList<>();
        lock.unlock();
        PriorityTask e;
        while (true) {
            e = (PriorityTask) s.readObject();
            if (e==null){
                break;
            }else {
                add(e);
            }
        }

    }

    /**
     * Holds the lock so the list and count stay consistent while the fields and then the first
     * count tasks are written; the trailing null marks the end for readObject.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        lock.lock();
        try {
            s.defaultWriteObject();
            int k = count.get();
            for (int i=0;i<k;i++){
                s.writeObject(tasks.get(i));
            }
            s.writeObject(null);
        }finally {
            lock.unlock();
        }
    }

    public PriorityTaskQueue() {
        this.count = new AtomicInteger();
        this.lock = new ReentrantLock();
        this.notEmpty = lock.newCondition();
    }

    /**
     * Returns false only for null and otherwise accepts the task, first removing any queued task
     * with an equal key.
     */
    @Override
    public boolean offer( PriorityTask task) {
        if (task==null)
        {
            return false;
        }
        ReentrantLock lock = this.lock;
        AtomicInteger count = this.count;
        lock.lock();
        try {

            // The break right after the removal keeps the for-each iterator from advancing over a
            // list that has just changed.
            for (PriorityTask priorityTask:tasks){
                if(priorityTask.equals(task)){
                    tasks.remove(priorityTask);
                    count.getAndDecrement();
                    break;
                }
            }
            // drop the lowest priority tasks when the queue is full
            while (count.get()>=128){
                tasks.remove(count.get()-1);
                count.getAndDecrement();
            }
            tasks.add(task);
            // Re-sorting keeps the head as the next task to run; for example, a new priority-5
            // task goes ahead of queued priority-5 tasks that were created earlier.
            Collections.sort(tasks);
            count.getAndIncrement();
            notEmpty.signal();
            return true;
        }finally {
            lock.unlock();
        }
    }

    /**
     * Never waits, so timeout and unit are ignored; offer makes room by eviction instead of
     * blocking.
     */
    @Override
    public boolean offer( PriorityTask task, long timeout,  TimeUnit unit) {
        return offer(task);
    }

    @Override
    public void clear() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try{
            tasks.clear();
            count.getAndSet(0);
        }finally {
            lock.unlock();
        }
    }

    @Override
    public boolean contains( Object o) {
        if(null==o)
            return false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return tasks.contains(o);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int drainTo( Collection<? super PriorityTask> c) {
        return drainTo(c,Integer.MAX_VALUE);
    }

    @Override
    public PriorityTask peek() {
        // Unlocked fast path for the empty case; the count is checked again under the lock because
        // another thread may take the last task in between.
        if(count.get()==0){
            return null;
        }

        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return count.get()>0?tasks.get(0):null;
        }finally {
            lock.unlock();
        }
    }

    @Override
    public PriorityTask poll() {
        AtomicInteger count = this.count;
        if (count.get()==0)
        {
            return null;
        }
        ReentrantLock lock = this.lock;
        PriorityTask x = null;
         lock.lock();
        try {
            if(count.get()>0){
                x = tasks.remove(0);
                // getAndDecrement returns the count before the removal, so a value above 1 means
                // tasks remain and another waiting consumer is woken.
                if(count.getAndDecrement()>1){
                    notEmpty.signal();
                }
            }
        }finally {
            lock.unlock();
        }
        return x;
    }

    @Override
    public  PriorityTask poll(long timeout,  TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        AtomicInteger count = this.count;
        ReentrantLock lock = this.lock;
        PriorityTask x = null;
        lock.lockInterruptibly();
        try {
            while (count.get()==0){
                if(nanos<=0){
                    return null;
                }
                nanos = notEmpty.awaitNanos(nanos);
            }
            x = tasks.remove(0);
            if(count.getAndDecrement()>1){
                notEmpty.signal();
            }
        }finally {
            lock.unlock();
        }
        return x;
    }

    /**
     * Never blocks, because offer always makes room for a non-null task.
     */
    @Override
    public void put( PriorityTask priorityTask) {
        offer(priorityTask);
    }

    /**
     * Removes every queued ThumbnailLoadTask whose media key equals the given one and ignores null
     * or empty keys. The index advances only when nothing was removed, because a removal shifts
     * the next element into position i.
     */
    public void removeByKey(String MediaKey){
        if(MediaKey==null||MediaKey.equals(""))
        {
            return;
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        try{
            int i=0;
            while (i<count.get()){
                PriorityTask task = tasks.get(i);
                if(task instanceof ThumbnailLoader.ThumbnailLoadTask && ((ThumbnailLoader.ThumbnailLoadTask) task).getMediaKey().equals(MediaKey)){
                    tasks.remove(i);
                    count.getAndDecrement();
                }else {
                    i++;
                }
            }
        }finally {
            lock.unlock();
        }
    }
    /**
     * Iterates over a copy taken under the lock, so later queue changes are not seen and iteration
     * holds no lock.
     */
    @Override
    public Iterator<PriorityTask> iterator() {
        return new QueueIterator(toArray());
    }

    /**
     * Uses the same in-place scan as removeByKey but drops every ThumbnailLoadTask whatever its
     * key, leaving other task types queued.
     */
    public void removeLoadTasks(){
        ReentrantLock lock = this.lock;
        lock.lock();
        try{
            int i=0;
            while (i<count.get()){
                if(tasks.get(i) instanceof ThumbnailLoader.ThumbnailLoadTask){
                    tasks.remove(i);
                    count.getAndDecrement();
                }else {
                    i++;
                }
            }
        }finally {
            lock.unlock();
        }
    }

    public final class QueueIterator implements Iterator<PriorityTask> {
        public int cursor;
        public final Object[] snapshot;
        public int lastReturned = -1;

        public QueueIterator(Object[] snapshot) {
            this.snapshot = snapshot;
        }

        @SuppressWarnings("unchecked")
        @Override
        public PriorityTask next() {
            int i = cursor;
            if (i >= snapshot.length)
                throw new NoSuchElementException();
            lastReturned = i;
            cursor = i + 1;
            return (PriorityTask) snapshot[i];
        }

        @Override
        public boolean hasNext() {
            return cursor < snapshot.length;
        }

        @Override
        public void remove() {
            if (lastReturned < 0)
                throw new IllegalStateException();
            // Removes by equality, that is by key, so it deletes whichever queued task currently
            // has that key, which may have replaced the snapshot entry.
            PriorityTaskQueue.this.remove(snapshot[lastReturned]);
            lastReturned = -1;
        }
    }

    @Override
    public PriorityTask take() throws InterruptedException {
        AtomicInteger count = this.count;
        ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        PriorityTask x;
        try {
            while (count.get() == 0) {
                notEmpty.await();
            }
            x = tasks.remove(0);
            count.getAndDecrement();
        } finally {
            lock.unlock();
        }
        return x;
    }

    @Override
    public int remainingCapacity() {
        return 128-count.get();
    }

    /**
     * Matches through PriorityTask.equals, so any queued task with the same key is removed, not
     * only the same instance.
     */
    @Override
    public boolean remove( Object o) {
        if(null==o){
            return false;
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        boolean removed;
        try {
            removed = tasks.remove(o);
            if (removed) {
                count.getAndDecrement();
            }
        }finally {
            lock.unlock();
        }
        return removed;
    }

    @Override
    public int size() {
        return count.get();
    }

    @Override
    public Object[] toArray() {
        ReentrantLock lock = this.lock;
        lock.lock();
        Object[] a;
        try{
            a = new Object[count.get()];
            int k = 0;
            for (PriorityTask task:tasks){
                a[k++] = task;
            }
        } finally {
            lock.unlock();
        }
        return a;
    }

    @Override
    public int drainTo( Collection<? super PriorityTask> c, int maxElements) {
        if(c==null){
            throw new NullPointerException();
        }
        if(c==this){
            throw new IllegalArgumentException();
        }
        if(maxElements <= 0){
            return 0;
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = Math.min(maxElements,count.get());
            for (int i=0;i<n;++i){
                c.add(tasks.remove(0));
            }
            count.getAndAdd(-n);
            return n;
        }finally {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] toArray( T[] a) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try{
            int size = count.get();
            if(a.length<size){
                a = (T[])Array.
                        newInstance(a.getClass().getComponentType(), size);

            }
            int k = 0;
            for (PriorityTask task :
                    tasks) {
                a[k++] = (T) task;
            }
            if (a.length > k) {
                a[k] = null;
            }
        }finally {
            lock.unlock();
        }
        return a;
    }
}
