/*
 * Shows the settings sheet: version, subscription entry, policy and terms links, follow rows,
 * cache clearing and a theme row. createContentView inflates the layout, wires every click, and
 * starts two Rx subscriptions: one refreshes the cache label, the other mirrors the theme mode. A
 * DragDialogTouchView moves the sheet during a drag and signals when it has closed. At that point
 * the dialog dismisses itself and uses exitMode to choose which DragListener callback, if any, to
 * fire. All subscriptions, including the cache-clear job started by CacheClearListener, are
 * collected in disposables and disposed in onDestroy.
 */
package setting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.base.ToastUtils;
import app.base.dialog.TwoButtonDialog;
import app.country.MigrationStatusReporter;
import app.log2.AppVersion;
import app.placeholder.PlaceHolderSource;
import app.purchase.SubscriptionTracker;
import app.storage.FileCacheManager;
import app.storage3.KeyValueStore;
import app.theme.ServiceLocator;
import app.ui.dialog.BaseDialogFragment;

import com.velmetix.egm_home.R;
import com.welvilio.veffecto.base.dialog.DragDialogTouchView;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import view.click.ViewClicks;

public class SettingDialog extends BaseDialogFragment {

    /**
     * Fetched when the dialog is constructed. Each emission of its item stream refreshes the cache
     * label.
     */
    public PlaceHolderSource cacheService = ServiceManager.get(PlaceHolderSource.class);
    public TextView cacheText;
    // 1: closed from the back button, 2: the other exit path; picks the listener callback after the exit
    public int exitMode = 0;
    public View contentExit;
    public View bottomExit;
    public DragDialogTouchView dialogView;
    /**
     * May be null. It is consulted only after the sheet reports onDismiss.
     */
    public DragListener listener;
    public AppCompatTextView versionText;
    public LinearLayout layoutInstagram;
    public LinearLayout layoutTiktok;
    public LinearLayout themeSwitchLayout;
    public SwitchCompat themeSwitch;
    public LinearLayout layoutCache;
    /**
     * Shared with CacheClearListener, which adds its clear job here.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    public interface DragListener {
        void onSwipeRestore();

        void onSwipeDismiss();
    }

    /**
     * Multiplies by the display density. Example: 352 dp at density 2.75 gives 968 px.
     */
    public static synchronized float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

    @Override
    public void onShowStart() {
    }

    /**
     * Null until createContentView has run.
     */
    @Override
    public View getAnimatedView() {
        return dialogView;
    }

    /**
     * Before the content exists there is no sheet to animate, so the else branch dismisses
     * directly and no listener callback fires.
     */
    @Override
    public void onBackPressed() {
        if (dialogView != null) {
            // Mode 1, as for the back icon: the listener hears onSwipeDismiss.
            exitMode = 1;
            dialogView.dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.home_setting_dialog, null);
        contentExit = contentView.findViewById(R.id.cl_content_exit);
        bottomExit = contentView.findViewById(R.id.v_bottom_exit);
        versionText = contentView.findViewById(R.id.tv_version_settings);
        layoutInstagram = contentView.findViewById(R.id.layoutInstagram);
        layoutTiktok = contentView.findViewById(R.id.layoutTiktok);
        themeSwitchLayout = contentView.findViewById(R.id.llThemeSwitch);
        themeSwitch = contentView.findViewById(R.id.swThemeSwitch);
        layoutCache = contentView.findViewById(R.id.layoutCache);
        cacheText = contentView.findViewById(R.id.tvCache);
        // Sets the size text right away. updateCacheSize then keeps it current as the placeholder
        // items change.
        cacheText.setText(FileCacheManager.Companion.formatCacheSize());
        // The back icon closes through the sheet, with mode 1, so the listener hears
        // onSwipeDismiss.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitMode = 1;
                dialogView.dismiss();
            }
        };
        contentView.findViewById(R.id.iv_back_settings).setOnClickListener(onClickListener);

        dialogView = contentView.findViewById(R.id.ddtv_exit);
        // Sets the sheet height to 352 dp converted to pixels.
        dialogView.setContentHeight(dpToPx(dialogView.getContext(), 352));
        dialogView.setListener(new DragDialogTouchView.DragListener() {
            @Override
            public void onDrag(float translationY, float alpha) {
                contentExit.setTranslationY(translationY);
                bottomExit.setTranslationY(translationY);
                dialogView.setAlpha(alpha);
            }

            @Override
            public void onDismiss() {
                // The fragment is dismissed before the listener callback runs.
                dismiss();
                if (listener != null) {
                    // Mode 0 reports nothing. The back icon and the system back key set 1, which
                    // reports onSwipeDismiss, and 2 reports onSwipeRestore. A drag dismissal keeps
                    // whatever mode was last set.
                    switch (exitMode) {
                        case 0:
                            break;
                        case 1:
                            listener.onSwipeDismiss();
                            break;
                        case 2:
                            listener.onSwipeRestore();
                            break;
                    }
                }
            }
        });
        contentView.findViewById(R.id.rl_pro).setOnClickListener(v -> {
            // Tags the purchase source as "setting" before opening the subscription page.
            SubscriptionTracker.setFrom("setting");
            Router.with(getContext())
                    .hostAndPath("subscription/home")
                    .forward();
        });

        contentView.findViewById(R.id.layoutPolic).setOnClickListener(v -> Router.with(getContext())
                .url("http://docs.example/web/h5template/815469aa-3892-46d3-a160-95f59b9a47a4-language=en/dist/index.html")
                .forward()
        );

        contentView.findViewById(R.id.layoutTerm).setOnClickListener(v -> Router.with(getContext())
                .url("http://docs.example/web/h5template/57f0c962-c6c7-4ea8-bf2f-36513f47e55c-language=en/dist/index.html")
                .forward()
        );

        ViewClicks.bind(view -> {
            MigrationStatusReporter.followInstagram(requireContext(), "Setting_Followme_Click");
        }, layoutInstagram);

        ViewClicks.bind(view -> {
            MigrationStatusReporter.followTikTok(requireContext(), "Setting_Followme_Click");
        }, layoutTiktok);

        ViewClicks.bind(view -> {
            // An exact zero also covers a missing key, through the default. CacheClearListener
            // writes 0 after a successful clear, so the next tap shows the toast instead of the
            // prompt.
            if (KeyValueStore.getFloat(FileCacheManager.Companion.getCacheKey(), 0.0F) == 0.0F) {
                ToastUtils.showToast("No need to clean up");
            } else {
                TwoButtonDialog dialog = new TwoButtonDialog(getContext());
                dialog.setTexts("Clean Cache", "The cache occupies too much memory, which may cause freezing. Clear your cache to free up space?", "Yes", "Later");
                // The listener receives this dialog so its clear job lands in the same
                // disposables.
                dialog.setListener(new CacheClearListener(SettingDialog.this));
                dialog.show();
            }
        }, layoutCache);

        // Tapping the theme row only dismisses the dialog. The switch's checked state comes solely
        // from the observed theme mode below.
        themeSwitchLayout.setOnClickListener((v -> {
            dismiss();
        }));

        versionText.setText("Version " + AppVersion.getVersionName(requireContext()));
        // Starts the refresh subscription on the placeholder items.
        updateCacheSize();
        // The switch mirrors the observed theme mode and is checked only when the mode equals
        // MODE_NIGHT_YES.
        disposables.add(ServiceLocator.getSystemService().observeThemeMode()
                .map(mode -> mode.intValue() == AppCompatDelegate.MODE_NIGHT_YES)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(nightMode -> themeSwitch.setChecked(nightMode)));
        return contentView;
    }

    public final void updateCacheSize() {
        Disposable disposable = cacheService.observeItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Guards against the label being null.
                    if (cacheText != null) {
                        cacheText.setText(FileCacheManager.Companion.formatCacheSize());
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public boolean shouldAnimateExit() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
