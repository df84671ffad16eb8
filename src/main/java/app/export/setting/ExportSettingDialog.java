/*
 * Shows a panel for choosing the export resolution and frame rate, each from three options,
 * starting from the values passed to the constructor. createContentView finds the option views,
 * wires their clicks and marks the starting choices. Each click clears its group, marks the tapped
 * option, stores the new value and reports it to the ExportSettingListener. expand grows the
 * option container from zero to its full height, and a tap on the main view outside it dismisses
 * the dialog.
 */
package app.export.setting;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.export.ExportSettingItemView;

import app.ui.dialog.BaseDialogFragment;

import app.util.DensityUtils;

public class ExportSettingDialog extends BaseDialogFragment {

    /**
     * Held as a code: 0 for the 480 option, 1 for 720 and 2 for 1080. frameRate, by contrast,
     * holds the frames per second itself, which is 24, 30 or 60.
     */
    public int resolution;
    public int frameRate;
    public View containerView;
    public ExportSettingItemView item480, item720, item1080;
    public ExportSettingItemView item24, item30, item60;
    public ConstraintLayout mainView;

    public ExportSettingListener listener;

    @Override
    public boolean shouldAnimateExit() {
        return false;
    }

    public ExportSettingDialog(int resolution, int frameRate) {
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    @Nullable
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // container must be non-null here, since its context is used to inflate the layout.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.edit_layout_export_setting_dailog, null, false);

        containerView = view.findViewById(R.id.cl_container);
        item480 = view.findViewById(R.id.esiv480);
        item720 = view.findViewById(R.id.esiv720);
        item1080 = view.findViewById(R.id.esiv1080);
        item24 = view.findViewById(R.id.esiv24);
        item30 = view.findViewById(R.id.esiv30);
        item60 = view.findViewById(R.id.esiv60);
        mainView = view.findViewById(R.id.mainView);
        bindClicks();
        refreshSelection();
        return view;
    }

    @Override
    public View getAnimatedView() {
        return null;
    }

    public void setListener(ExportSettingListener listener) {
        this.listener = listener;
    }

    public void expand() {
        // The animator runs from 0 to 100 over 200 ms, and each step is scaled to this pixel
        // height. For example, at value 50 the container gets half of it, and at 100 the full
        // height.
        int maxHeight = DensityUtils.dpToPx(225);
        ViewGroup.LayoutParams lp = containerView.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int realValue = (int) (value * 1f / 100 * maxHeight);
                lp.height = realValue;
                containerView.setLayoutParams(lp);
                // A container that starts GONE is made visible once the animated value exceeds 1.
                // One already visible is left as it is.
                if (containerView.getVisibility() == View.GONE) {
                    if (value > 1) {
                        containerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        valueAnimator.start();
    }

    public final void bindClicks() {
        // Giving the container a click listener makes it consume taps inside it, so they do not
        // fall through to mainView, whose click dismisses the dialog.
        containerView.setOnClickListener(v -> {
            // no-op: consumes the click
        });
        // Each option passes its own view id, which selectResolution and selectFrameRate compare
        // against the layout ids to decide what was picked.
        item480.setOnClickListener(v -> selectResolution(item480.getId()));
        item720.setOnClickListener(v -> selectResolution(item720.getId()));
        item1080.setOnClickListener(v -> selectResolution(item1080.getId()));

        item24.setOnClickListener(v -> selectFrameRate(item24.getId()));
        item30.setOnClickListener(v -> selectFrameRate(item30.getId()));
        item60.setOnClickListener(v -> selectFrameRate(item60.getId()));
        mainView.setOnClickListener(v -> dismiss());
    }

    public final void refreshSelection() {
        // Only marks the matching option and clears nothing. A resolution code outside 0 to 2, or
        // a frame rate other than 24, 30 or 60, leaves that group with nothing marked.
        switch (resolution) {
            case 0:
                item480.setChoose(true);
                break;
            case 1:
                item720.setChoose(true);
                break;
            case 2:
                item1080.setChoose(true);
                break;
        }

        switch (frameRate) {
            case 24:
                item24.setChoose(true);
                break;
            case 30:
                item30.setChoose(true);
                break;
            case 60:
                item60.setChoose(true);
                break;
        }
    }

    public final void selectResolution(int id) {
        item480.setChoose(false);
        item720.setChoose(false);
        item1080.setChoose(false);
        // An id matching no option leaves all three cleared and resolution unchanged, yet the
        // listener is still called with that previous value.
        if (id == R.id.esiv480) {
            item480.setChoose(true);
            resolution = 0;
        } else if (id == R.id.esiv720) {
            item720.setChoose(true);
            resolution = 1;
        } else if (id == R.id.esiv1080) {
            item1080.setChoose(true);
            resolution = 2;
        }
        if (null != listener) {
            listener.onResolutionSelected(resolution);
        }
    }

    /**
     * Follows the same steps as selectResolution, except that the stored and reported value is the
     * frame rate itself rather than a code.
     */
    public final void selectFrameRate(int id) {
        item24.setChoose(false);
        item30.setChoose(false);
        item60.setChoose(false);
        if (id == R.id.esiv24) {
            item24.setChoose(true);
            frameRate = 24;
        } else if (id == R.id.esiv30) {
            item30.setChoose(true);
            frameRate = 30;
        } else if (id == R.id.esiv60) {
            item60.setChoose(true);
            frameRate = 60;
        }

        if (null != listener) {
            listener.onFrameRateSelected(frameRate);
        }
    }

    public interface ExportSettingListener {
        void onResolutionSelected(int value);

        void onFrameRateSelected(int value);
    }
}
