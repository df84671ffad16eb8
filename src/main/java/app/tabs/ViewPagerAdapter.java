package app.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Each page's key object is its own View, and pages are rebuilt through createView with an
 * optional recycled view.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    public final ViewRecycler recycler;

    public ViewPagerAdapter() {
        this(new ViewRecycler());
    }

    public ViewPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // This calls the abstract getViewTypeCount during construction, before subclass fields are
        // assigned.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View convertView;
        int type = getViewType(position);
        // -1 marks a view type that is never recycled
        if (type == -1) {
            convertView = null;
        } else {
            convertView = recycler.getScrapView(position, type);
        }
        // The view is added to the container before being returned as the key that isViewFromObject compares
        // against.
        View view = createView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removed views are not handed to the recycler here.
        container.removeView((View) object);
    }

    public abstract View createView(int position, View convertView, ViewGroup container);

    public abstract int getViewType(int position);

    public abstract int getViewTypeCount();

    @Override
    public void notifyDataSetChanged() {
        // Active views move to scrap before super.notifyDataSetChanged() runs.
        recycler.fillActiveViews();
        super.notifyDataSetChanged();
    }

}
