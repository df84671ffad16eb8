/*
 * Defines the contract for a tab strip that follows a ViewPager. A TabAdapter supplies the tab
 * count and the tab views, and pushes changes to its registered DataObservers. Item selection is
 * reported through ItemSelectListener, and the page callbacks let a pager drive the selected tab
 * and its scroll effects.
 */
package app.tabs;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public interface TabBar {

    int getPreSelectItem();

    void setItemClickable(boolean clickable);

    void setOnItemSelectListener(ItemSelectListener listener);

    void setAdapter(TabAdapter bindAdapter);

    abstract class TabAdapter {
        /**
         * A linked set keeps observers in registration order and ignores a duplicate registration,
         * so each observer hears about a change once.
         */
        public Set<DataObserver> observers = new LinkedHashSet<>(2);

        public abstract int getCount();

        public abstract View createView(int position, View convertView, ViewGroup parent);

        /**
         * Observers are called one after another on the calling thread, in registration order.
         */
        public void notifyDataChanged() {
            for (DataObserver observer : observers) {
                observer.onChanged();
            }
        }

    }

    interface TabClickFilter {
        boolean onTabClick(View view, int position);
    }

    interface TabScrollListener {
        void onTabScrolled(View view, int position, float scrollState);
    }

    interface TabSelectListener {
        void onTabSelected(int position);

    }

    interface DataObserver {
        void onChanged();
    }

    interface ItemSelectListener {
        void onItemSelected(View itemView, int position, int action);
    }

    /**
     * 选中
     *
     * @param position
     * @param smooth
     */
    void setCurrentItem(int position, boolean smooth);

    /**
     * 监听tab滑动
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);


    /**
     * 监听tab滑动
     *
     * @param position
     */
    void onPageSelected(int position);

    /**
     * 监听tab滑动
     *
     * @param position
     */
    void onPageStateChanged(int position);


}
