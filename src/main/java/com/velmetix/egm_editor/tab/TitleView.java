/*
 * A top bar that inflates a close button, an export-settings area, an export button and a
 * resolution label. It reports taps on them to a TitleListener as one of three Target values.
 * Close and settings share this view's onClick, while export is bound through ViewClicks.bind with
 * its own callback. All three check the listener when tapped, so it can be set after construction.
 */
package com.velmetix.egm_editor.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;

import view.click.ViewClicks;

/**
 * 标题栏
 *
 */
public class TitleView extends ConstraintLayout implements View.OnClickListener {
    public View closeButton;
    public RelativeLayout exportSettingLayout;
    public LinearLayout exportLayout;
    public TextView resolutionText;
    public TitleListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.edit_title_layout, this, true);
        closeButton = findViewById(R.id.iv_close_title);//关闭
        exportSettingLayout = findViewById(R.id.layoutExportSetting);//导出设置
        exportLayout = findViewById(R.id.llExport);
        resolutionText = findViewById(R.id.tvResolution);//分辨率
        closeButton.setOnClickListener(this);
        exportSettingLayout.setOnClickListener(this);
        // Export taps are handled by this callback; onClick below has no branch for exportLayout.
        ViewClicks.bind(new ViewClicks.ClickCallback<View>() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(Target.EXPORT);
                }
            }
        }, exportLayout);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on close and settings are dropped.
        if (listener == null) return;
        if (v == closeButton) {
            listener.onAction(Target.CLOSE);
        } else if (v == exportSettingLayout) {
            listener.onAction(Target.SETTING);
        }
    }

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    public void setResolution(int resolution) {
        //0 1 2 480p 720p 1080p
        if (resolution == 0) {
            resolutionText.setText("480P");
        } else if (resolution == 1) {
            resolutionText.setText("720P");
        } else if (resolution == 2) {
            resolutionText.setText("1080P");
        }
    }

    /**
     * 标题栏操作对象
     */
    public enum Target {
        CLOSE,      // 关闭
        SETTING,    // 设置
        EXPORT;     // 导出

        Target() {
        }
    }

    /**
     * {@link TitleView}监听
     */
    public interface TitleListener {
        /**
         * One callback serves all three buttons, and the Target tells which one was tapped.
         */
        void onAction(Target target);
    }
}
