package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Keeps the given list without copying it, so later changes by the caller show through. A null
     * list makes getCount() and getItem() throw.
     */
    public final void setFragments(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
    }
}
