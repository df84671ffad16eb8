/*
 * Keeps a TabBar and a ViewPager in step. The constructor sets tab clickability and installs two
 * listeners: one turns tab selections into pager page changes, and the other forwards pager scroll
 * and selection events to the tab bar. bindAdapter gives both views adapters from one
 * TabPagerSource, so tab and page counts come from the same data. TabPagerAdapter provides such a
 * source, with optional endless looping that maps virtual pager positions onto real items.
 */
package app.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velmetix.egm_base.widget.viewpager.SViewPager;

/**
 * Tab和带有PagerView绑定，两者间的交互
 */

public class TabPagerBinder {

    /**
     * Used as the smooth-scroll flag for tab-initiated page changes only when the pager is not an
     * SViewPager.
     */
    public boolean autoSelect = true;

    /**
     * Optional; when null, page selections still update the tab bar but notify no one.
     */
    public OnSelectListener tabSelectListener;

    public ViewPager viewPager;

    public TabBar tabBar;

    public TabPagerBinder(TabBar tabBar, ViewPager pager) {
        this(tabBar, pager, true);
    }

    /**
     * Listeners are installed here, so the binder is live once constructed; adapters are attached
     * separately through bindAdapter.
     */
    public TabPagerBinder(TabBar tabBar, ViewPager pager, boolean tabClickable) {
        this.tabBar = tabBar;
        this.viewPager = pager;
        tabBar.setItemClickable(tabClickable);

        bindItemSelect();
        bindPageListener();
    }

    public void bindItemSelect() {

        tabBar.setOnItemSelectListener(new TabBar.ItemSelectListener() {
            @Override
            public void onItemSelected(View itemView, int position, int action) {
                if (viewPager instanceof SViewPager) {
                    viewPager.setCurrentItem(position, ((SViewPager) viewPager).isSmoothScroll());
                } else {
                    viewPager.setCurrentItem(position, autoSelect);
                }
            }
        });
    }

    public void bindPageListener() {
        // Scroll offsets go to tabBar.onPageScrolled and scroll-state changes to its onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
                tabBar.onPageSelected(position);
            }

            @Override
            public void onPageSelected(int position) {
                // The tab bar is moved first. The listener then gets tabBar.getPreSelectItem()
                // together with the new position, and onPageStateChanged runs last. What
                // getPreSelectItem reports at this point depends on the TabBar implementation.
                tabBar.setCurrentItem(position, true);
                if (tabSelectListener != null) {
                    tabSelectListener.onSelected(tabBar.getPreSelectItem(), position);
                }
                tabBar.onPageStateChanged(position);

            }
        });
    }

    public void bindAdapter(TabPagerSource provider) {
        viewPager.setAdapter(provider.getPagerAdapter());
        tabBar.setAdapter(provider.getTabAdapter());
    }

    /**
     * 选中
     *
     * @param index
     * @param smooth
     */
    public void selectItem(int index, boolean smooth) {
        // When the index actually changes, the pager's onPageSelected callback also calls
        // tabBar.setCurrentItem(index, true) on top of the direct call below.
        viewPager.setCurrentItem(index, smooth);
        tabBar.setCurrentItem(index, smooth);
    }

    public void setTabSelectListener(OnSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public interface TabPagerSource {
        TabBar.TabAdapter getTabAdapter();

        PagerAdapter getPagerAdapter();
    }

    public interface OnSelectListener {
        void onSelected(int preIndex, int position);

    }

    public static abstract class TabPagerBase implements TabPagerSource {
    }

    public static abstract class TabPagerAdapter extends TabPagerBase {

        public ViewPager pager;
        public boolean autoLoop;
        /**
         * The view type count is fixed when this field is initialised. ViewPagerAdapter's
         * constructor calls getViewTypeCount, and so getPreloadCount, before any subclass field
         * initialisers run.
         */
        public ViewPagerAdapter pagerAdapter = new ViewPagerAdapter() {
            @Override
            public int getViewType(int position) {
                return getPageOffset(toRealPosition(position));
            }

            @Override
            public int getViewTypeCount() {
                return getPreloadCount();
            }

            @Override
            public int getCount() {
                if (getRealCount() == 0) {
                    return 0;
                }
                if (autoLoop) {
                    // In loop mode the pager sees a near-maximal page count, and toRealPosition
                    // folds each virtual position back onto a real item. Zero real items still
                    // yields zero pages.
                    return Integer.MAX_VALUE - 100;
                } else {
                    return getRealCount();
                }
            }

            @Override
            public int getItemPosition(Object object) {
                return TabPagerAdapter.this.getItemPosition(object);
            }

            @Override
            public View createView(int position, View convertView, ViewGroup container) {
                return createItemView(toRealPosition(position), convertView, container);
            }

            @Override
            public float getPageWidth(int position) {
                return TabPagerAdapter.this.getPageWidth(toRealPosition(position));
            }

        };

        /**
         * Tabs are never looped: the tab count is the real item count, and tab positions are
         * passed through unchanged.
         */
        public TabBar.TabAdapter tabAdapter = new TabBar.TabAdapter() {
            @Override
            public int getCount() {
                return getRealCount();
            }

            @Override
            public View createView(int position, View convertView, ViewGroup parent) {
                return createTabView(position, convertView, parent);
            }
        };

        /**
         * 通知 tab <--> pager 都刷新
         */
        public void notifyDataChanged() {
            // Tab observers are notified first. The pager is refreshed only if setViewPager was
            // called and that pager has an adapter.
            tabAdapter.notifyDataChanged();
            if (pager != null && pager.getAdapter() != null) {
                pager.getAdapter().notifyDataSetChanged();
            }
        }

        public void setViewPager(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public TabBar.TabAdapter getTabAdapter() {
            return tabAdapter;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        /**
         * 获取真实offset
         *
         * @param position
         * @return
         */
        public int toRealPosition(int position) {
            if (getRealCount() == 0) {
                return 0;
            }
            // Example: with 3 real items, virtual position 7 maps to 7 % 3 = 1. With no items the
            // result is 0, which avoids a division by zero.
            return position % getRealCount();
        }

        public int getPageOffset(int position) {
            return 0;
        }

        public float getPageWidth(int position) {
            return 1.f;
        }

        public int getPreloadCount() {
            return 1;
        }

        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone after
            // notifyDataSetChanged, so all pages are recreated.
            return PagerAdapter.POSITION_NONE;
        }

        public abstract int getRealCount();

        public abstract View createItemView(int position, View convertView, ViewGroup container);

        public abstract View createTabView(int position, View convertView, ViewGroup parent);

    }

}
