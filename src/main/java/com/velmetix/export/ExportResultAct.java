/*
 * Shows the finished export: it reads the exported file path, project id and entry source from the
 * launching intent, plays the file in ExportPlayView, and offers share targets, back and home
 * actions. The exportFrom value selects the navigation. "EXPORT_FROM_EDIT" makes the back button
 * reopen the editor for the loaded project and keeps home visible. Any other value turns back into
 * a close icon that goes home and hides the home button. The hardware back key always goes home.
 * Sharing needs a non-empty exportUrl and an existing file, and each share subscription is kept in
 * the activity's disposables.
 */
package com.velmetix.export;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.analytics.AnalyticsRecorder;
import app.util.LayoutDirectionUtil;
import app.util2.AppUtils;
import app.base.ThrottledClickListener;
import app.base.ToastUtils;
import app.startup.EvaluationTimeGate;
import app.permission.ActivityLauncher;
import app.analytics2.AppProcessUtilsKt;
import app.editor.workspace.ProjectManager;

import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.service.share.ShareService;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.base.bean.share.ShareInfo;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.CallbackAdapter;

import g.a.y.b;

import java.io.File;

public class ExportResultAct extends BaseActivity {

  public ExportPlayView playView;
  public ImageView backButton;
  public ImageView homeButton;
  public ViewGroup shareLayout;
  public String exportUrl;
  /**
   * Keeps this default only when the intent carries no extras; when extras exist it is replaced by
   * whatever "export_from" holds.
   */
  public String exportFrom = "EXPORT_FROM_EDIT";
  public QEDBProject project;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 沉浸式状态栏
    AppProcessUtilsKt.translateStatusBar(this.getWindow());
    setContentView(R.layout.edit_activity_export);
    // Must run before the extras are read, because setSource is called on playView, which
    // initViews looks up.
    initViews();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
        exportUrl = bundle.getString("export_url");
        playView.setSource(exportUrl);
        // Bundle.getLong gives 0 when the key is absent, so the lookup then uses id 0; a null
        // project is tolerated later by openEditor.
        long projectId = bundle.getLong("export_project_id");
        project = ProjectManager.getInstance().getProject(projectId);
        exportFrom = bundle.getString("export_from");
    }
    showPromotion();
    // Runs after the extras are read, so it sees the real source and not just the field default.
    updateButtonsForFrom();
  }

  //根据启动来源 设置按钮样式
  public final void updateButtonsForFrom() {
    if (!exportFrom.equals("EXPORT_FROM_EDIT")) {
      backButton.setImageResource(R.drawable.res_day_night_close_x);
      homeButton.setVisibility(View.GONE);
    }
  }

  public final void showPromotion() {
    // A new gate is made on each call; the dialog appears only when the gate reports its limit
    // reached and ServiceManager returns a launcher.
    EvaluationTimeGate evaluationTimeGate = new EvaluationTimeGate();
    if (evaluationTimeGate.incrementAndCheckLimit()) {
      ActivityLauncher launcher = ServiceManager.get(ActivityLauncher.class);
      if (launcher != null) {
          launcher.showDialog(this);
      }
    }
  }

  /**
   * 链接index
   * 0 instagram
   * 1 tiktok
   * 2 snapchat
   * 3 youtube
   * 4 whatsapp
   * 5 facebook
   * 6 other
   */
  public final void initViews() {
    backButton = findViewById(R.id.ivBack);
    homeButton = findViewById(R.id.ivHome);
    shareLayout = findViewById(R.id.layoutShare);
    playView = findViewById(R.id.exportPlayView);
    // exportFrom and project are read when the button is clicked, not when the listener is set, so
    // values loaded later in onCreate apply.
    backButton.setOnClickListener(v -> {
      if (exportFrom.equals("EXPORT_FROM_EDIT")) {
          openEditor(project);
          AnalyticsRecorder.recordExportAction2("back");
      } else {
          goHome();
      }
    });
    // Share buttons are matched to platforms purely by child position, following the index list
    // above; a child past index 6 falls to the default case and does nothing.
    int childCount = shareLayout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childAt = shareLayout.getChildAt(i);
      // Copies the loop index into an effectively final local so the lambda can capture it.
      int finalI = i;
      childAt.setOnClickListener(new ThrottledClickListener(v -> {
        // With no export path, a tap does nothing at all, and no analytics event is recorded.
        if (TextUtils.isEmpty(exportUrl)) {
          return;
        }
        switch (finalI) {
          case 0:
            if (LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.instagram.android")) {
                shareTo(31, exportUrl);//Instagram
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            // The analytics event is recorded whether the app was found or the not-installed toast
            // was shown.
            AnalyticsRecorder.recordExportActionDetailed("share", "Instagram");
          break;
          case 1:
            // Either of the two package names counts as installed for this target.
            boolean tiktok = LayoutDirectionUtil.isPackageInstalled("com.ss.android.ugc.trill");
            boolean doubleyin = LayoutDirectionUtil.isPackageInstalled("com.zhiliaoapp.musically");
            if (tiktok || doubleyin) {
                shareTo(54, exportUrl);//tiktok
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            AnalyticsRecorder.recordExportActionDetailed("share", "Tiktok");
          break;
          case 2:
            if (LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.snapchat.android")) {
                shareTo(37, exportUrl);//snapchat
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            AnalyticsRecorder.recordExportActionDetailed("share", "SnapChat");
          break;
          case 3:
            if (LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.google.android.youtube")) {
                shareTo(26, exportUrl);//youtube
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            AnalyticsRecorder.recordExportActionDetailed("share", "YouTube");
          break;
          case 4:
            if (LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.whatsapp")) {
                shareTo(32, exportUrl);//whatsapp
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            AnalyticsRecorder.recordExportActionDetailed("share", "WhatsApp");
          break;
          case 5:
            if (LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.facebook.katanas")) {
                shareTo(28, exportUrl);//facebook
            } else {
              ToastUtils.showToastById(R.string.res_app_not_installed_tip);
            }
            AnalyticsRecorder.recordExportActionDetailed("share", "Facebook");
          break;
          case 6:
            // This "other" target skips the install check and records no analytics event.
            shareTo(100, exportUrl);//other
          break;
          default:
        }
      }));
    }
    homeButton.setOnClickListener(view -> goHome());
  }

  public final void shareTo(int code, String videoPath) {
    // A missing file ends the share silently, with no toast.
    File file = new File(videoPath);
    if (!file.exists()) {
      return;
    }
    b disposables2 = getDisposables();
    ShareService service = ServiceManager.get(ShareService.class);
    ShareInfo.Builder builder = ShareInfo.newBuilder();
    builder.setPlatformCode(code);
    builder.setVideoLocalPath(videoPath);
    // Adding the result to the activity's disposables ties this share subscription to the
    // activity's own cleanup.
    disposables2.b(
            service.share(mContext, builder.build())
                    .q()
                    .t()
    );
  }

  /**
   * When the project could not be loaded, the back button from the editor source does nothing.
   */
  public final void openEditor(QEDBProject project) {
    if (project == null) {
      return;
    }
    EditorIntentInfo editorIntentInfo = new EditorIntentInfo();
    editorIntentInfo.setPrjUrl(project.prj_url);
    Router.with(mContext)
            .hostAndPath("editor/videoEditor")
            .putParcelable("editIntentData", editorIntentInfo)
            .forward(new CallbackAdapter(){
              // finish runs only when the router reports success, so a failed navigation leaves
              // this screen open.
              @Override
              public void onSuccess(RouterResult result) {
                AnalyticsRecorder.recordEditEnter2("continue_edit");
                super.onSuccess(result);
                finish();
              }
            });


  }

  public final void goHome(){
    // With SINGLE_TOP and CLEAR_TOP, an existing home activity in the task is reused and the
    // activities above it are removed; this activity does not call finish itself.
    Router.with(ExportResultAct.this)
        .hostAndPath("home/main")
        .addIntentFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP |
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        .forward();
    // Recorded right after the forward call, without waiting for its outcome.
    AnalyticsRecorder.recordExportAction2("home");
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the back key so the default finish never runs; back always goes home, whatever
    // exportFrom holds.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      goHome();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
