package app.review2;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.xiaojinzi.component.anno.ServiceAnno;

import app.permission.ActivityLauncher;

import e.k.b.g.a.g.b;

import j.s.c.i_2;

@ServiceAnno(ActivityLauncher.class)
public final class ReviewHelper implements ActivityLauncher {

    @Override
    public void showDialog(FragmentActivity act) {
        i_2.g(act, "act");
        // Above API level 29 the method returns without requesting a review.
        if (Build.VERSION.SDK_INT > 29) {
            return;
        }
        e.k.b.g.a.g.a manager = b.a(act);
        // The result arrives asynchronously in ReviewCallback, which reuses the same manager.
        manager.b().a(new ReviewCallback<>(manager, act));
    }
}
