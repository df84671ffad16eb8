package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.viewmodel.n_2;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends n_2 {
    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager manager, int behavior) {
        super(manager, behavior);
        fragments = new ArrayList<>();
    }

    @Override
    public int e() {
        return this.fragments.size();
    }

    @Override
    public Fragment v(int position) {
        return this.fragments.get(position);
    }

    /**
     * Keeps the given list without copying it, so later changes by the caller show through. A null
     * list makes e() and v() throw.
     */
    public final void setFragments(List<Fragment> fragmentList) {
        this.fragments = fragmentList;
    }
}
