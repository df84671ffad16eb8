/*
 * Routed screen hosting the video editor. onCreate wires an EditViewModel to the fake-layer view
 * and builds an EditorPage presenter from it. A cover view blocks touches until WorkSpaceManager's
 * init observable emits. Lifecycle callbacks forward results, saved state, back presses and
 * teardown to the presenter. The workspace and subscription tracker are cleared on destroy.
 */
package com.velmetix.egm_editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.velmetix.egm_editor.board.effect.fake.IFakeLayerApi;
import com.velmetix.egm_editor.vm.EditViewModel;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.xiaojinzi.component.anno.RouterAnno;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.base.ActivityStack;
import app.base.ToastUtils;
import app.purchase.SubscriptionTracker;
import app.analytics2.AppProcessUtilsKt;
import app.debug.DebugFlags;
import editor.project.EditorPage;
import editor.project.WorkSpaceManager;
import app.legacy.base.vip.VipService;
import app.util2.ScreenUtils;

/**
 * Reached through the router path "editor/videoEditor". The named permission interceptor runs
 * before the activity opens.
 */
@RouterAnno(
    hostAndPath = "editor/videoEditor",
    interceptorNames = {"permission.read_wirte_storage"}
)
public class EditorActivity extends BaseActivity {

  public View coverView;
  public ConstraintLayout contentLayout;
  public EditorPage presenter;

  @Override
  public void finish() {
    super.finish();
    // Closing the editor also finishes every stacked activity except the one named "Home".
    ActivityStack.getInstance().finishAllExceptNamed("Home");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (presenter != null) {
      presenter.handleActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppProcessUtilsKt.translateStatusBar(this.getWindow());
    setContentView(R.layout.edit_activity);
    coverView = findViewById(R.id.view_cover);
    // Swallows taps while the project loads. Develop builds also show a toast saying the click was
    // blocked.
    coverView.setOnClickListener(v -> {
      if (DebugFlags.instance.isDevelop()) {
        ToastUtils.showToast("develop包 提示：工程加载未成功, 页面点击被拦截");
      }
    });
    contentLayout = findViewById(R.id.contentView);
    // The status bar is made translucent, so its height is added as top padding to keep content
    // below it.
    contentLayout.setPadding(
        contentLayout.getPaddingLeft(),
        ScreenUtils.getStatusBarHeight(),
        contentLayout.getPaddingRight(),
        contentLayout.getPaddingBottom()
    );
    EditViewModel editViewModel = new ViewModelProvider(this).get(EditViewModel.class);
    // The cast needs the fake_engine_layer view to implement IFakeLayerApi. It must be set before
    // requireFakeLayerApi and before the presenter reads the view model.
    editViewModel.setFakeLayerApi((IFakeLayerApi) findViewById(R.id.fake_engine_layer));
    editViewModel.requireFakeLayerApi().addFunction(IFakeLayerApi.FakeFunction.WATER_MASK_DELETE);
    presenter = new EditorPage(this, savedInstanceState, editViewModel);
    findViewById(R.id.pro_view).setOnClickListener(view -> {
      // Records the entry point and hands the current workspace to VipService before opening the
      // subscription screen.
      SubscriptionTracker.setFrom("videoedit_icon");
      ServiceManager.get(VipService.class)
          .setWorkSpace(WorkSpaceManager.INSTANCE.getWorkSpace());
      Router.with(EditorActivity.this)
          .hostAndPath("subscription/home")
          .forward();
    });

    // Added to the activity's disposables. Once the workspace is initialised the cover is hidden
    // and its listener dropped, so taps reach the editor.
    getDisposables()
        .add(WorkSpaceManager.INSTANCE.getInitObservable()
            .subscribe(it -> {
              coverView.setVisibility(View.GONE);
              coverView.setOnClickListener(null);
            }));

  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the shared workspace before releasing presenter resources.
    WorkSpaceManager.INSTANCE.clearWorkSpace();
    if (presenter != null) {
      presenter.releaseResources();
    }
    SubscriptionTracker.reset();
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) {
      presenter.resumeEditor();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (this.presenter != null) {
      this.presenter.saveState(outState);
    }
  }

  public long lastBackPressTime = 0;

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // A back release within 500 ms of the previous one is consumed and ignored. For example,
      // presses at t=0 and t=300 handle only the first.
      if (System.currentTimeMillis() - lastBackPressTime < 500) {
        return true;
      }
      // The timestamp updates even when the presenter does not consume the press, so the debounce
      // covers the default back handling too.
      lastBackPressTime = System.currentTimeMillis();
      if (presenter != null && presenter.handleBackPressed()) {
        return true;
      }
    }
    return super.onKeyUp(keyCode, event);
  }
}
