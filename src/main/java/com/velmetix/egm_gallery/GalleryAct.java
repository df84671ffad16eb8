/*
 * Hosts the screen reached through the "gallery/main" route. Before it opens, the router runs the
 * storage permission interceptor and then the bottom slide-in interceptor. onCreate sets the
 * layout and puts one gallery fragment into the container, built from the intent extras. finish
 * plays the matching slide-out-to-bottom exit.
 */
package com.velmetix.egm_gallery;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import app.base.ActivityStack.ActivityName;
import app.analytics2.AppProcessUtilsKt;

import com.velmetix.egm_gallery.view.GalleryViewModel;
import com.welvilio.veffecto.base.interceptor.ReadAndWriteStoragePermissionInterceptor;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.xiaojinzi.component.anno.RouterAnno;

@ActivityName({"fastExportSuccess", "extractMusic"})
@RouterAnno(
        hostAndPath = "gallery/main",
        interceptors = {
                ReadAndWriteStoragePermissionInterceptor.class,
                BottomSlideInAnimInterceptor.class,
        }
)
public final class GalleryAct extends BaseActivity<GalleryViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            AppProcessUtilsKt.translateStatusBar(window);
        }

        this.setContentView(R.layout.gallery_act);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            GalleryFragment galleryFragment = GalleryFragment.Companion.newInstance(this.getIntent().getExtras());
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl, galleryFragment);
            transaction.commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The entering screen gets no animation and this one slides out downward, mirroring the
        // entry transition.
        this.overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
    }
}
