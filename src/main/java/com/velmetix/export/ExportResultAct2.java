/*
 * Runs one video export for a project and shows its progress, result and sharing options on one
 * screen. onCreate reads the export parameters from the intent, loads the cover and asks the
 * project manager for the workspace. Once the workspace arrives, startExport hands it to the
 * export helper, whose callbacks update the progress text, switch to the error layout on failure,
 * or save the output to the album and then switch to the playback layout and animate the share row
 * in. The fields exportParams, workSpace and outputPath carry state between these steps, and
 * outputPath stays empty until the export reports a path. Two subjects, one fed by the ad load and
 * one by the export finish, are combined so the ad view is added only after both have happened.
 */
package com.velmetix.export;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.velmetix.egm_base.size.MSize;
import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_editor.R;
import com.velmetix.export.view.ProgressView;
import com.welvilio.veffecto.base.service.share.ShareService;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.clip.FilterInfo;
import com.dordeno.mobile.engine.project.IQEWorkSpace;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.base.bean.share.ShareInfo;
import com.xiaojinzi.component.anno.RouterAnno;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.xiaojinzi.component.support.CallbackAdapter;

import app.analytics.AnalyticsRecorder;
import app.engine.prefs.PrefsManager;
import app.export.ProjectExportHelper;
import app.legacy.base.vip.VipService;
import app.util.LayoutDirectionUtil;
import app.util.SizeUtils;
import view.click.ViewClicks;
import app.editor.workspace.ProjectManager;
import app.editor.workspace.StoryboardResult;
import app.editor.workspace.WorkSpaceListener;
import app.export.core.ExportCallback;
import app.base.ThrottledClickListener;
import app.base.ToastUtils;
import app.base.VideoSaveKt;
import app.theme.ServiceLocator;
import app.permission.ActivityLauncher;
import app.music.TaskController;
import app.ui.fragment.BaseViewModel;
import app.analytics2.AppProcessUtilsKt;
import app.util.DensityUtils;
import app.util2.AppUtils;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.List;

// 导出结果界面活动类，展示视频导出进度和结果
// 用于路由跳转 "editor/export"
@RouterAnno(
        hostAndPath = "editor/export"
)
public class ExportResultAct2 extends BaseActivity<BaseViewModel> {

    // 分享按钮布局
    public ViewGroup shareLayout;
    // 视频播放视图（导出结果播放）
    public ExportPlayView playView;
    // 封面图视图
    public ImageView coverImage;
    // 进度视图
    public ProgressView progressView;
    // 导出中布局容器
    public RelativeLayout exportLayout;
    // 播放主容器布局
    public ConstraintLayout playLayout;
    // 导出进度数字文本
    public TextView progressText;
    // Lottie 动画视图
    public LottieAnimationView lottieView;
    // 第二个返回按钮
    public ImageView secondBackButton;
    // 重试按钮
    public TextView tryAgainText;
    // 返回按钮
    public ImageView backButton;
    // 首页按钮
    public ImageView homeButton;
    // 错误界面布局
    public RelativeLayout errorLayout;
    // 导出错误提示文本
    public TextView tipText;
    // 广告占位布局
    public LinearLayout adLayout;

    // 导出入口来源
    public String from = "EXPORT_FROM_EDIT";
    // 导出结果视频路径
    public String outputPath;

    // 封面加载后用于更新布局的 Handler
    public Handler handler = new Handler();

    /**
     * Read from the "EXPORT_INTENT_PARAMS" extra in onCreate, which finishes the activity and
     * returns when it is missing, so every later method reads it without a null check; its
     * coverUrl is filled from the stored project when the intent left it empty.
     */
    public ExportIntentParams exportParams;

    // 数据库中的工程对象
    public QEDBProject project;
    // 快速导出标志
    public boolean ixsaVex = false;

    // 广告加载完成的 Subject（用于广告显示）
    public BehaviorSubject<Integer> pluginReadySubject = BehaviorSubject.create();

    // 导出完成的 Subject（用于广告显示）
    public BehaviorSubject<Integer> exportFinishedSubject = BehaviorSubject.create();

    // 是否需要汇报 AI 效果使用
    public boolean shouldReportAiEffects = false;

    /**
     * Setup order matters: bindViews must run before loadCoverImage and the later steps because
     * they all touch the bound views, and exportParams must be known before the entry mode, ad
     * hooks and workspace load start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明状态栏
        AppProcessUtilsKt.translateStatusBar(getWindow());
        // 加载主布局
        setContentView(R.layout.edit_activity_export2);
        // 绑定视图
        bindViews();
        // 初始化参数并加载封面
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            exportParams = (ExportIntentParams) extras.getSerializable("EXPORT_INTENT_PARAMS");
            // A null value here ends the activity at once, before any view is filled or any export
            // starts.
            if (null == exportParams) {
                finish();
                return;
            }
            from = exportParams.getFrom();
            // The project can be null when no stored project matches the URL; the cover then has
            // no fallback, and openEditor returns without doing anything.
            project = ProjectManager.getInstance().getProjectByUrl(exportParams.projectUrl);
            // The quick flag later makes onOutputPath delete the project through the workspace
            // once the export has an output.
            ixsaVex = exportParams.isQuick();
            // 优先使用参数中的封面地址，否则使用数据库中的封面
            if (TextUtils.isEmpty(exportParams.coverUrl) && project != null) {
                // Example: an intent with an empty coverUrl and a stored project whose coverURL is
                // set takes that stored path, so loadCoverImage below still shows a cover.
                exportParams.coverUrl = project.coverURL;
            }
            loadCoverImage();

        }
        // Also covers an intent that carried no extras at all, which skips the block above and
        // leaves exportParams null.
        if (null == exportParams) {
            finish();
            return;
        }
        // Starts in the progress state; the playback layout is shown only after the export output
        // has been saved.
        showExportLayout(true);
        applyEntryMode();
        // attachAdView subscribes to both subjects before observePluginLoad can emit, and a
        // BehaviorSubject would replay its latest value to a later subscriber anyway.
        attachAdView();
        observePluginLoad();
        // Starts the export asynchronously; nothing else in onCreate waits for it.
        loadWorkSpace();
    }

    @Override
    public void onDestroy() {
        // Releases ad slot 6, the same slot loaded in observePluginLoad and looked up in
        // attachAdView.
        super.onDestroy();
        // 释放广告占位视图
        ServiceLocator.getAdService().closeAd(6);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键跳转首页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key always goes home, even when the screen was opened from the
            // editor, unlike the on-screen back buttons.
            goHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    // 在广告加载完成且导出完成后添加广告视图
    public final void attachAdView() {
        // combineLatest emits nothing until both subjects have emitted at least once, then emits
        // on every later emission; since each subject is only fed the value 1, the combined flag
        // is true from its first emission. Example: an ad that loads before the export ends
        // produces no output until onOutputPath pushes 1.
        getDisposables().add(Observable.combineLatest(pluginReadySubject, exportFinishedSubject, (pluginReady, exportFinished) -> pluginReady == 1 && exportFinished == 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAllOk -> {
                    if (isAllOk) {
                        // Looked up only after both conditions hold, so the view for slot 6 is
                        // requested after its loading has finished.
                        View adView = ServiceLocator.getAdService().findAdView(6);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Without a view for the slot nothing is added, and the ad area stays
                        // empty.
                        if (adView == null) {
                            return;
                        }
                        // Full width, with the height taken from the ad view's own content.
                        adView.setLayoutParams(layoutParams);
                        adLayout.addView(adView);
                    }
                }));
    }


    // 监听广告加载完成
    public final void observePluginLoad() {
        // A load error is consumed without emitting, so pluginReadySubject never fires and the ad
        // is never attached; the export itself is unaffected.
        getDisposables().add(ServiceLocator.getAdService().loadForJava(6)
                .subscribe(() -> {
                    pluginReadySubject.onNext(1);
                }, throwable -> {
                }));
    }

    // 汇报 AI 效果使用次数
    public void reportAiFilterUsage(IQEWorkSpace workSpace) {
        // Counts clips that use one fixed AI filter asset path and carry a non-empty external
        // path, and records that count; it is only called from onOutputPath when
        // shouldReportAiEffects is set.
        List<ElteRelV2> elteRelV2List = workSpace.getClipAPI().getClipList();
        if (elteRelV2List == null) {
            return;
        }
        int count = 0;
        for (ElteRelV2 elteRelV2 : elteRelV2List) {
            // Null entries in the clip list are skipped rather than counted.
            if (elteRelV2 == null) {
                continue;
            }
            FilterInfo filterInfo = elteRelV2.getAiFilterInfo();
            // A clip whose AI filter uses any other path is ignored, whatever its external path.
            if (!"assets_android://egm/imageeffect/0x0400600000011094.xyt".equals(filterInfo.filterPath)) {
                continue;
            }
            if (!TextUtils.isEmpty(filterInfo.getExternalPath())) {
                count = count + 1;
            }
        }
        // Example: three clips with the matching path, two of them with an external path, record
        // 2; with no matching clip, nothing is recorded.
        if (count == 0) {
            return;
        }
        AnalyticsRecorder.recordAiEffect2(count);
    }

    /**
     * Maps the resolution mode to the analytics label used in startExport: 0 gives "480P", 1 gives
     * "720P", 2 gives "1080P", and any other value falls back to "480P" like mode 0.
     */
    public final String getResolutionLabel() {
        if (exportParams.getResolutionMode() == 0) {
            return "480P";
        } else if (exportParams.getResolutionMode() == 1) {
            return "720P";
        } else if (exportParams.getResolutionMode() == 2) {
            return "1080P";
        }
        return "480P";
    }

    /**
     * Set by loadWorkSpace's callback and read by startExport, the quick-export cleanup and
     * reportAiFilterUsage; a retry replaces it with a freshly loaded workspace.
     */
    public IQEWorkSpace workSpace;

    // 加载工作空间后开始导出
    public final void loadWorkSpace() {
        // Called from onCreate and again from the retry button, so each call can start a new
        // export on a newly loaded workspace.
        ProjectManager.getInstance().loadWorkSpace(exportParams.projectUrl, new WorkSpaceListener() {

            @Override
            public void onWorkSpaceCreated(IQEWorkSpace space) {
                workSpace = space;
                // When no workspace is delivered, startExport is not called and the screen stays
                // on the progress layout.
                if (workSpace != null) {
                    // 检查是否包含 AI 效果
                    VipService vipService = ServiceManager.get(VipService.class);
                    // Without the VIP service the flag keeps its previous value, which is false on
                    // the first load.
                    if (null != vipService) {
                        shouldReportAiEffects = vipService.hasAiEffects(space);
                    }

                    // Runs after the flag is set, so onOutputPath already knows whether to report
                    // AI usage.
                    startExport();
                }
            }

            @Override
            public void onResult(StoryboardResult result) {

            }
        });
    }

    // 导出完成后通知相关服务
    public final void openExportService() {
        // Called once the saved video is shown; if no launcher service is registered, the dialog
        // is skipped without error.
        ActivityLauncher apiService = ServiceManager.get(ActivityLauncher.class);
        if (null != apiService) apiService.showDialog(this);
    }

    /**
     * Sizes the cover and progress views from the cover bitmap; with no cover URL it only tells
     * the play view there is no cover, and the views keep their layout sizes.
     */
    public final void loadCoverImage() {
        //判断是否已获得封面路径
        if (TextUtils.isEmpty(exportParams.coverUrl)) {
            playView.setHasCover(false);
            return;
        }

        //Glide加载封面图片
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // Both this size probe and the later display load bypass the disk and memory caches, so
        // each load reads the cover from its source.
        RequestBuilder<Bitmap> glideRequest = Glide.with(this).asBitmap();
        glideRequest.load(exportParams.coverUrl);
        glideRequest.apply(requestOptions);

        glideRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap's own pixel size drives the layout below and is handed unchanged to
                // the play view.
                int width = resource.getWidth();
                int height = resource.getHeight();

                // Posts to the handler created with the activity, so the layout changes run on the
                // main thread that built it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 设置封面和进度框
                        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        // 计算进度框尺寸
                        int screenHeight = AppUtils.getApplication().getResources().getDisplayMetrics().heightPixels;
                        int screenWidth = AppUtils.getApplication().getResources().getDisplayMetrics().widthPixels;
                        // The bounds are 384dp less 24dp in height and the screen width less 30dp.
                        // Example: at density 3 on a 1080 px wide screen, the bounds are 1080 px
                        // high and 990 px wide.
                        int maxHeight = DensityUtils.dpToPx(384) - DensityUtils.dpToPx(24);
                        int maxWidth = screenWidth - DensityUtils.dpToPx(30);
                        // The result of fitSize is the one size applied to both the cover and the
                        // progress view.
                        MSize fittedSize = SizeUtils.fitSize(new MSize(width, height), new MSize(maxWidth, maxHeight));

                        layoutParams = coverImage.getLayoutParams();
                        layoutParams.width = fittedSize.width;
                        layoutParams.height = fittedSize.height;
                        coverImage.setLayoutParams(layoutParams);
                        layoutParams = progressView.getLayoutParams();
                        layoutParams.width = fittedSize.width;
                        // The progress view is 16dp taller than the cover, so at density 3 a
                        // fitted cover of 990 by 557 px gives a progress view of 990 by 605 px.
                        layoutParams.height = fittedSize.height + DensityUtils.dpToPx(16);
                        progressView.setLayoutParams(layoutParams);
                        // Redraws the progress for the new size at zero, the same call that
                        // onProgress later makes with real values.
                        progressView.updateRects(0);
                        // 加载封面
                        RequestBuilder<Drawable> coverGlideRequest = Glide.with(ExportResultAct2.this)
                                .load(exportParams.coverUrl);
                        coverGlideRequest.apply(requestOptions);
                        // Loads the cover a second time, as a drawable straight into the view,
                        // with the same cache options as the size probe.
                        coverGlideRequest.into(coverImage);
                        // 设置播放尺寸
                        playView.resizeViews(width, height);
                    }
                });
            }
        });
    }

    // 绑定视图控件并设置事件
    public final void bindViews() {
        // 返回按钮
        backButton = findViewById(R.id.ivBack);
        // 首页按钮
        homeButton = findViewById(R.id.ivHome);
        // 封面视图
        coverImage = findViewById(R.id.ivCover);
        // 进度视图
        progressView = findViewById(R.id.progressView);
        // 分享布局
        shareLayout = findViewById(R.id.layoutShare);
        // 播放视图
        playView = findViewById(R.id.exportPlayView);
        // 导出中布局
        exportLayout = findViewById(R.id.layoutExport);
        // 播放主布局
        playLayout = findViewById(R.id.layoutPlay);
        // 进度文本
        progressText = findViewById(R.id.tvProgress);
        // Lottie 动画视图
        lottieView = findViewById(R.id.lottieView);
        // 第二个返回按钮
        secondBackButton = findViewById(R.id.ivBack2);
        // 重试按钮（错误界面）
        tryAgainText = findViewById(R.id.tvTryAgain);
        // 错误布局
        errorLayout = findViewById(R.id.layoutError);
        // 提示文本
        tipText = findViewById(R.id.tvTip);
        // 广告布局
        adLayout = findViewById(R.id.layoutAd);

        // 设置 Lottie 仅播放一次
        lottieView.setRepeatCount(0);
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });

        // 返回按钮点击事件：从编辑进入时回到编辑界面，否则回到首页
        backButton.setOnClickListener(v -> {
            // The project passed is the one found in onCreate; when it is null, openEditor returns
            // and the tap only records the "back" event.
            if (from.equals("EXPORT_FROM_EDIT")) {
                openEditor(project);
                AnalyticsRecorder.recordExportAction2("back");
            } else {
                goHome();
            }
        });

        // 第二个返回按钮点击事件，与返回按钮相同
        ViewClicks.bind(new ViewClicks.ClickCallback<android.view.View>() {
            // Same branching as the first back button, bound through the view-click helper.
            @Override
            public void onClick(View view) {
                if (from.equals("EXPORT_FROM_EDIT")) {
                    openEditor(project);
                    AnalyticsRecorder.recordExportAction2("back");
                } else {
                    goHome();
                }
            }
        }, secondBackButton);

        // 重新导出按钮
        ViewClicks.bind(new ViewClicks.ClickCallback<android.view.View>() {
            @Override
            public void onClick(View view) {
                // Hides the error layout and restores the progress and tip texts before a new
                // workspace load starts another export.
                showErrorLayout(false);
                loadWorkSpace();
            }
        }, tryAgainText);

        // 分享平台按钮绑定点击事件
        for (int i = 0, count = shareLayout.getChildCount(); i < count; i++) {
            // Each child's position in the share layout selects the platform, so reordering the
            // children in the layout changes which app each button shares to.
            final int index = i;
            shareLayout.getChildAt(i).setOnClickListener(new ThrottledClickListener(v -> {
                // Taps before the export has reported its output path are ignored.
                if (TextUtils.isEmpty(outputPath)) {
                    return;
                }
                switch (index) {
                    case 0:
                        // Instagram
                        if (LayoutDirectionUtil.isInstalled(AppUtils.getApplication(), "com.instagram.android")) {
                            shareToApp(31, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "Instagram");
                        break;
                    case 1:
                        // TikTok
                        boolean isTiktokinstalled = LayoutDirectionUtil.isInstalled("com.ss.android.ugc.trill");
                        boolean isIntertiktokinstalled = LayoutDirectionUtil.isInstalled("com.zhiliaoapp.musically");
                        if (isTiktokinstalled || isIntertiktokinstalled) {
                            shareToApp(54, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "Tiktok");
                        break;
                    case 2:
                        // SnapChat
                        if (LayoutDirectionUtil.isInstalled(AppUtils.getApplication(), "com.snapchat.android")) {
                            shareToApp(37, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "SnapChat");
                        break;
                    case 3:
                        // YouTube
                        if (LayoutDirectionUtil.isInstalled(AppUtils.getApplication(), "com.google.android.youtube")) {
                            shareToApp(26, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "YouTube");
                        break;
                    case 4:
                        // WhatsApp
                        if (LayoutDirectionUtil.isInstalled(AppUtils.getApplication(), "com.whatsapp")) {
                            shareToApp(32, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "WhatsApp");
                        break;
                    case 5:
                        // Facebook
                        if (LayoutDirectionUtil.isInstalled(AppUtils.getApplication(), "com.facebook.katana")) {
                            shareToApp(28, outputPath);
                        } else {
                            ToastUtils.showToastById(R.string.res_app_not_installed_tip);
                        }
                        AnalyticsRecorder.recordExportActionDetailed("share", "Facebook");
                        break;
                    // The seventh child shares with code 100, without an install check or an
                    // analytics event.
                    case 6:
                        shareToApp(100, outputPath);
                        break;
                    // Children past the seventh do nothing.
                    default:
                        break;
                }
            }));
        }

        // 返回主页按钮
        homeButton.setOnClickListener(v -> goHome());
    }

    // 根据导出路径和分享平台跳转到目标 APP
    public final void shareToApp(int platformCode, String videoLocalPath) {
        // A missing file ends the call silently; this covers taps that land after the album save
        // has deleted the export file but before outputPath is set to the saved path.
        if (!new File(videoLocalPath).exists()) {
            return;
        }
        ShareService shareService = ServiceManager.get(ShareService.class);
        ShareInfo.ShareInfoBuilder builder = ShareInfo.newBuilder();
        builder.setPlatformCode(platformCode);
        builder.setVideoLocalPath(videoLocalPath);
        // onErrorComplete turns a share error into completion, so a failed share shows nothing and
        // is not reported; the subscription is kept in the disposables.
        getDisposables().add(shareService.share(mContext, builder.build()).onErrorComplete().subscribe());
    }

    // 跳转主页
    public final void goHome() {
        // If the home screen already exists in this task, these flags clear the activities above
        // it, this one included, and reuse that instance.
        Router.with(this)
                .hostAndPath("home/main")
                .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .forward();
        // Recorded after forwarding, for the home button, the non-editor back buttons and the back
        // key alike.
        AnalyticsRecorder.recordExportAction2("home");
    }

    // 非编辑入口时，返回按钮改为关闭图标并隐藏首页按钮
    public final void applyEntryMode() {
        // Compared against the default value of from, which onCreate replaces with the source
        // given in the intent.
        if (!from.equals("EXPORT_FROM_EDIT")) {
            backButton.setImageResource(R.drawable.res_day_night_close_x);
            homeButton.setVisibility(View.GONE);
        }
    }

    // 打开编辑器界面
    public final void openEditor(QEDBProject project) {
        // A null project leaves the user on this screen.
        if (project == null) {
            return;
        }
        // 打开编辑界面，成功后关闭当前页面
        EditorIntentInfo editorIntentInfo = new EditorIntentInfo();
        editorIntentInfo.setPrjUrl(project.prj_url);
        Router.with(mContext)
                .hostAndPath("editor/videoEditor")
                .putParcelable("editIntentData", editorIntentInfo)
                .forward(new CallbackAdapter() {
                    @Override
                    public void onSuccess(RouterResult result) {
                        AnalyticsRecorder.recordEditEnter2("continue_edit");
                        super.onSuccess(result);
                        // Closes this screen only when routing succeeded, so a failed route keeps
                        // the export result visible.
                        finish();
                    }
                });
    }

    // 切换导出中与播放界面
    public final void showExportLayout(boolean show) {
        // The two layouts are always toggled together, so exactly one of progress and playback is
        // visible.
        if (show) {
            // 导出中布局
            exportLayout.setVisibility(View.VISIBLE);
            // 导出播放主界面
            playLayout.setVisibility(View.GONE);
        } else {
            // 导出中布局
            exportLayout.setVisibility(View.GONE);
            // 导出播放主界面
            playLayout.setVisibility(View.VISIBLE);
        }
    }

    // 展示或隐藏错误布局
    public final void showErrorLayout(boolean show) {
        // The progress and tip texts are hidden while the error is shown and made visible again
        // when it is cleared.
        if (show) {
            errorLayout.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            progressText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    // 导出成功后的动画：缩放显示播放器、滑入分享栏
    public final void animatePlayViewIn() {
        // Runs once the saved video is set on the play view: it scales the player from 80 percent
        // to full size while the share row slides up from 500 px below its current position, all
        // over 400 ms.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(playView, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(playView, "scaleY", 0.8f, 1f);
        ObjectAnimator shareLayoutTranslationAnim = ObjectAnimator.ofFloat(shareLayout, "translationY",
                shareLayout.getTranslationY() + 500, shareLayout.getTranslationY());

        // play().with() starts all three animators at the same moment.
        animatorSet.play(scaleXAnim).with(scaleYAnim).with(shareLayoutTranslationAnim);
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // The player and the animation view are made visible when the set starts.
                playView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
            }
        });
        animatorSet.start();
    }

    // 开始导出
    public final void startExport() {
        // 导出参数打点
        String resolutionLabel = getResolutionLabel();
        // Records the click with the resolution label and frame rate before the export begins.
        AnalyticsRecorder.recordExportClick2(resolutionLabel, exportParams.getFps());

        ProjectExportHelper exporter = new ProjectExportHelper();
        // Clip file paths come from the workspace and are passed near the end of the export call,
        // after the quick flag.
        List<String> pathList = ProjectExportHelper.getClipFilePaths(workSpace);
        // The preference read here defaults to false when unset.
        exporter.export(this, exportParams.getResolutionMode(),
                exportParams.getFps(), this, workSpace.getProjectUrl(), workSpace.getThemeAPI().getDuration(), PrefsManager.getInstance().getBoolean("KEY_prop_exp_singlehw_v2", false), workSpace.getStoryboard(), new ExportCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The drawn progress gets the raw value, while the text below gets the
                        // mapped one.
                        progressView.updateRects(progress);
                        // Maps progress onto a two-speed percentage: the first half of the
                        // reported range covers 80 percent of the text and the second half the
                        // last 20. Example: 25 gives 40%, 50 gives 80%, 75 gives 90%, and 100
                        // gives 100%.
                        int percent = 0;
                        if (progress < 50f) {
                            percent = (int) (progress * 1.6);
                        } else {
                            percent = (int) (80 + (progress - 50f) * 0.4);
                        }
                        progressText.setText(percent + "%");
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onOutputPath(final String path) {
                        // Setting the path here enables the share buttons; it is replaced by the
                        // saved path once the album save finishes.
                        outputPath = path;
                        // 快速导出时，在子线程中处理工作空间
                        if (ixsaVex) {
                            // Quick exports delete the project on a new thread, so this callback
                            // does not wait for the deletion.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    workSpace.deleteProject();
                                }
                            }).start();
                        }
                        // Marks the export finished, which lets attachAdView add the ad once the
                        // ad has loaded too.
                        exportFinishedSubject.onNext(1);
                        // The task controller is stopped and AI usage recorded only when the
                        // workspace was found to contain AI effects.
                        if (shouldReportAiEffects) {
                            ServiceManager.get(TaskController.class).stop();
                            reportAiFilterUsage(ExportResultAct2.this.workSpace);
                        }

                        // saveVideoToAlbumAsync emits a path string; on success the export file is
                        // deleted on an io thread, and the emitted path then reaches the
                        // subscriber on the main thread.
                        getDisposables().add(VideoSaveKt.saveVideoToAlbumAsync(new File(outputPath))
                                .observeOn(Schedulers.io())
                                .doOnSuccess(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // A failed delete is caught here, so it cannot turn the
                                        // stream into an error and swap the saved path for the
                                        // export path.
                                        try {
                                            File file = new File(outputPath);
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .onErrorReturnItem(outputPath)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    // On a failed save, onErrorReturnItem supplies the export path
                                    // instead, so the result screen still appears and plays that
                                    // file.
                                    @Override
                                    public void accept(String savedPath) throws Exception {
                                        // Shows the playback layout and points the player and the
                                        // share buttons at the saved path, then animates the
                                        // player in and asks the launcher service for its dialog.
                                        showExportLayout(false);
                                        playView.setSource(savedPath);
                                        outputPath = savedPath;
                                        animatePlayViewIn();
                                        openExportService();
                                        // a share item of the drafts page hands its app's type on: the file goes there
                                        int shareType = getIntent().getIntExtra("shareType", 0);
                                        // A zero extra, including an absent one, means no
                                        // automatic share; any other value is used as the platform
                                        // code, just as the buttons use theirs.
                                        if (shareType != 0) {
                                            shareToApp(shareType, savedPath);
                                        }
                                    }
                                }));

                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // Any failure code switches to the error layout, whose retry button
                        // reloads the workspace and exports again.
                        showErrorLayout(true);
                    }
                }, ixsaVex, pathList, false);
    }
}
