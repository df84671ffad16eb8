/*
 * Bottom-sheet menu for one draft that offers share, edit, save and delete. Each choice is
 * reported to an OnChooseListener and logged to analytics. All views are wired in the constructor,
 * so setListener only has to be called before the user taps. With no listener set, a tap does
 * nothing, not even the logging.
 */
package app.draft.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmetix.egm_home.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.analytics.event.AppEventLogger;
import app.base.ThrottledClickListener;
import app.base.ToastUtils;
import app.util.LayoutDirectionUtil;
import app.util2.AppUtils;

public class DraftChooseDialog extends BottomSheetDialog {

	public LinearLayout deleteLayout;
	public LinearLayout saveLayout;
	public LinearLayout editLayout;
	public ViewGroup shareLayout;
	public OnChooseListener listener;

	public DraftChooseDialog(Context context) {
		super(context);
		View view= LayoutInflater.from(context).inflate(R.layout.home_draft_choose_dialog,null);
		saveLayout =  view.findViewById(R.id.ll_save);
		editLayout =  view.findViewById(R.id.ll_edit);
		deleteLayout =  view.findViewById(R.id.ll_delete);
		shareLayout = view.findViewById(R.id.layoutShare);

		// Each child of the share row gets a handler keyed by its position. Indexes 0 to 5 match
		// the cases below, and any further child gets a handler that does nothing.
		int childCount=shareLayout.getChildCount();
		for (int i=0;i<childCount;i++){
			final int childIndex=i;
			// childIndex holds a per-iteration copy of the index because the lambda can only
			// capture an effectively final value.
			shareLayout.getChildAt(i).setOnClickListener(new ThrottledClickListener((v)->{
				if(listener!=null){
					// Every case follows one pattern. If the target app package is installed,
					// onShare receives that case's numeric type code; otherwise a not-installed
					// toast is shown. The analytics event is logged either way, and the sheet
					// stays open.
					switch (childIndex){
						case 0://Instagram
							if(LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.instagram.android")){
								listener.onShare(31);
							}else {
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","Instagram");
							break;
						case 1://Tiktok
							// Either of these two package names being installed is enough for this
							// case.
							boolean isTrillInstall = LayoutDirectionUtil.isPackageInstalled("com.ss.android.ugc.trill");
							boolean isTiktokInstall = LayoutDirectionUtil.isPackageInstalled("com.zhiliaoapp.musically");
							if(isTrillInstall||isTiktokInstall){
								listener.onShare(54);
							}else{
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","Tiktok");
							break;
						case 2://Snapchat
							if(LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.snapchat.android")){
								listener.onShare(37);
							}else {
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","Snapchat");
							break;
						case 3://Youtube
							if(LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.google.android.youtube")) {
								listener.onShare(26);
							}else {
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","YouTube");
							break;
						case 4://Whatsapp
							if(LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.whatsapp")) {
								listener.onShare(32);
							}else {
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","WhatsApp");
							break;
						case 5://Facebook
							if(LayoutDirectionUtil.isAppInstalled(AppUtils.getApplication(), "com.facebook.katana")){
								listener.onShare(28);
							}else {
								ToastUtils.showToastById(R.string.res_app_not_installed_tip);
							}
							AppEventLogger.logDraftPopClickWithSns("share","Facebook");
							break;
					}
				}
			}));
		}
		// Edit and delete dismiss the sheet before notifying the listener, while save leaves it
		// showing.
		editLayout.setOnClickListener((v)->{
			dismiss();
			if(listener!=null){
				listener.onEdit();
				AppEventLogger.logDraftPopClick("edit");
			}
		});
		saveLayout.setOnClickListener((v)->{
			if(listener!=null){
				listener.onSave();
				AppEventLogger.logDraftPopClick("save");
			}
		});
		deleteLayout.setOnClickListener((v)->{
			dismiss();
			if(listener!=null){
				listener.onDelete();
				AppEventLogger.logDraftPopClick("delete");
			}
		});

		setContentView(view);
		// The bottom-sheet container is looked up only after setContentView, when it exists. If it
		// is not found, the default background stays.
		View parent =findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if(parent!=null){
			parent.setBackgroundResource(R.drawable.res_white_bg_16_top_round);
		}
	}

	public void setListener(OnChooseListener listener) {
		this.listener = listener;
	}


	public interface OnChooseListener{
		void onShare(int type);
		void onEdit();
		void onSave();
		void onDelete();
	}
}
