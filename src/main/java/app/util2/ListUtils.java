/*
 * Repeats all of a collection's items a given number of times into a new, presized ArrayList.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {

    /**
     * 比如你一个集合中有 3 条数据， 1、2、3  , 你调用这个方法传入一个 2
     * 则代表最终的结果是 1、2、3、1、2、3
     *
     * @param count 假如为 0 则最终返回一个空的集合，假如是负数则会报异常
     */
    public static final <T> List<T> times(Collection<? extends T> items, int count) {
        // Items [1, 2, 3] with count 2 give [1, 2, 3, 1, 2, 3], and count 0 gives an empty list; a
        // negative count throws before any list is sized.
        if (count < 0) {
            throw new IllegalArgumentException("count can't < 0");
        } else {
            List tmpList = new ArrayList(items.size() * count);

            for (int i = 0; i < count; ++i) {
                tmpList.addAll(items);
            }

            return tmpList;
        }
    }

}
