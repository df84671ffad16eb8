package app.permission;

import androidx.fragment.app.FragmentActivity;

public interface ActivityLauncher {
    /**
     * Needs a FragmentActivity, not just a Context.
     */
    void showDialog(FragmentActivity fragmentActivity);
}
