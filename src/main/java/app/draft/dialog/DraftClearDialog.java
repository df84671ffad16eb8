/*
 * Bottom-sheet confirmation for removing drafts. Its confirm and cancel actions are reported to an
 * OnClearListener, and the wording depends on the type passed in.
 */
package app.draft.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velmetix.egm_home.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DraftClearDialog extends BottomSheetDialog {
	public AppCompatTextView clearView;
	public AppCompatTextView cancelView;
	public AppCompatTextView tipView;
	public AppCompatTextView titleView;

	public OnClearListener listener;

	public DraftClearDialog(Context context,int type) {
		super(context);
		View view= LayoutInflater.from(getContext()).inflate(R.layout.home_draft_clear_dialog,null);

		clearView =  view.findViewById(R.id.tv_clear);
		cancelView =  view.findViewById(R.id.tv_cancel);
		tipView =  view.findViewById(R.id.tvTip);
		titleView=view.findViewById(R.id.tvTitle);
		// Both buttons dismiss the sheet first and then notify the listener, if one is set.
		clearView.setOnClickListener((v)->{
			dismiss();
			if(listener!=null){
				listener.onClear();
			}
		});
		cancelView.setOnClickListener((v)->{
			dismiss();
			if(listener!=null){
				listener.onCancel();
			}
		});
		// A type of 2 selects the single-draft delete wording; any other value selects the
		// clear-all wording.
		if(type==2){
			clearView.setText("Delete");
			titleView.setText("Delete Draft");
			tipView.setText("The drafts will not be restored after delete, be sure to delete ?");
		}else{
			clearView.setText("Clear");
			titleView.setText("Clear Draft");
			tipView.setText("The drafts will not be restored after clearing, be sure to delete all ?");
		}
		setContentView(view);
		// Looked up after setContentView, so the container exists. When it is absent, the default
		// background is kept.
		View parent =findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if(parent!=null){
			parent.setBackgroundResource(com.velmetix.egm_base.R.drawable.res_day_night_white_1c1c1e_bg_top_16_round);
		}
	}

	public void setListener(OnClearListener listener) {
		this.listener = listener;
	}


	public interface OnClearListener{
		void onClear();
		void onCancel();
	}
}
