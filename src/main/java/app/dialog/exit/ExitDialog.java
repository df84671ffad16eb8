/*
 * Shows a draggable exit sheet offering quit, save and cancel, and reports the chosen option
 * through ExitCallback once the sheet closes. Each button and the back key record a choice in
 * exitAction, then ask the drag view to dismiss. The drag view's listener later closes the
 * fragment and dispatches on that stored value, so the choice must be written before dismiss is
 * requested.
 */
package app.dialog.exit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.velmetix.egm_editor.R;
import com.welvilio.veffecto.base.dialog.DragDialogTouchView;

import app.ui.dialog.BaseDialogFragment;

import util.DisplayUtils;

public class ExitDialog extends BaseDialogFragment {

  public ExitCallback callback;

  /**
   * Choice code read in ExitDragListener.onDismiss: 0 is cancel, 1 is quit and 2 is save. It
   * starts at 0, so a dismissal reached without any button reports cancel.
   */
  public int exitAction = 0;

  public View contentView;

  public View bottomView;

  public DragDialogTouchView dragTouchView;

  @Override
  public View getAnimatedView() {
    return dragTouchView;
  }

  @Override public boolean shouldAnimateExit() {
    return false;
  }

  @Override public void onBackPressed() {
    // When the drag view exists, the back key takes the same route as the cancel button, so the
    // cancel callback fires. Otherwise the fragment is closed directly, without going through the
    // drag listener.
    if(dragTouchView != null){
      exitAction = 0;
      dragTouchView.dismiss();
    }else{
      dismiss();
    }
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.edit_exit_dialog, null);
    contentView = rootView.findViewById(R.id.cl_content_exit);
    bottomView = rootView.findViewById(R.id.v_bottom_exit);
    View tvQuit = rootView.findViewById(R.id.tv_quit);
    tvQuit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exitAction = 1;
        dragTouchView.dismiss();
      }
    });
    View tvSave = rootView.findViewById(R.id.tv_save);
    tvSave.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exitAction = 2;
        dragTouchView.dismiss();
      }
    });
    View tvCancel = rootView.findViewById(R.id.tv_cancel);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        exitAction = 0;
        dragTouchView.dismiss();
      }
    });
    dragTouchView = rootView.findViewById(R.id.ddtv_exit);
    // The sheet height is specified as 352 dp and converted to pixels for the screen's density.
    dragTouchView.setContentHeight(DisplayUtils.dpToPx(dragTouchView.getContext(), 352.0F));
    dragTouchView.setListener(new ExitDialog.ExitDragListener());
    return rootView;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    getArguments();
  }

  @Override public void onShowStart() {
    // Slides the content from one full height of its own below its resting place up to that place,
    // over the base class's animation duration.
    TranslateAnimation translate = new TranslateAnimation(
      TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
      TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
    translate.setDuration(getAnimationDuration());
    contentView.startAnimation(translate);
  }

  public void setCallback(ExitCallback callback) {
    this.callback = callback;
  }
  public interface ExitCallback {
    void onQuit();
    void onSave();
    void onCancel();
  }

  private class ExitDragListener implements DragDialogTouchView.DragListener {
    @Override
    public void onDrag(float y, float alpha) {
      // Content and bottom strip move by the same offset so they stay aligned while dragged. The
      // drag view fades by the alpha it supplies.
      contentView.setTranslationY(y);
      bottomView.setTranslationY(y);
      dragTouchView.setAlpha(alpha);
    }

    @Override
    public void onDismiss() {
      // The fragment's dismiss is requested before the callback runs. A code outside 0 to 2
      // reaches no callback.
      dismiss();
      if (callback == null){
        return;
      }
      switch (exitAction){
        case 0:
          callback.onCancel();
          break;
        case 1:
          callback.onQuit();
          break;
        case 2:
          callback.onSave();
          break;
      }
    }
  }

}
