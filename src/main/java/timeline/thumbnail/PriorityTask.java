/*
 * Base task for the thumbnail queue. Ordering puts higher priority first and, at equal priority,
 * the later-created task first, while equality depends only on getKey.
 */
package timeline.thumbnail;

/**
 *
 * Base {@link ThumbnailLoader } task, can be compare, for sort
 */

public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {
    public long createTime = System.currentTimeMillis();

    public abstract int getPriority();

    @Override
    public final int compareTo( PriorityTask another) {
        if(another==null){
            return -1;
        }
        if (getPriority()>another.getPriority()){
            return -1;
        }else if(getPriority()<another.getPriority()){
            return 1;
        }else {
            // Among equal priorities, a larger createTime sorts first, so a task created at 200 ms
            // runs before one created at 100 ms.
            if(createTime>another.createTime){
                return -1;
            }else if(createTime<another.createTime){
                return 1;
            }else {
                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof PriorityTask){
           return getKey().equals(((PriorityTask) o).getKey());
        }
        return false;
    }

    public abstract String getKey();
}
