/*
 * Binds saved draft projects to swipeable list rows. For each row it loads the project's clips
 * from the clip store, shows up to four clip thumbnails, a "+N" badge for any further clips, and
 * the formatted modification time. Delete, edit and tap actions go to an OnItemActionListener.
 * Edit and tap first check that each clip's thumbnail file still exists, and show a warning dialog
 * instead when one is missing.
 */
package app.draft.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_base.widget.swipe.SwipeDragLayout;
import com.velmetix.egm_home.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dordeno.mobile.component.imageview.DynamicLoadingImageView;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import app.analytics.event.AppEventLogger;
import app.base.dialog.WarningDialog;
import app.project.store.ClipDbManager;
import app.storage.TimeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftViewHolder> {
	public Context context;
	public List<QEDBProject> items = new ArrayList<>();
	public OnItemActionListener actionListener;
	/**
	 * Scaled touch slop in pixels. Horizontal movement beyond it turns a touch on a row into a
	 * non-click.
	 */
	public int touchSlop=0;

	public DraftAdapter(Context context) {
		this.context = context;
		touchSlop= ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public DraftViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_layout_draft_adapter_item,null,false);
		return new DraftViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DraftViewHolder vh, int position) {
		// A null entry returns early, so the recycled row keeps whatever it was last bound to.
		final QEDBProject item=items.get(position);
		if (item == null) {
			return;
		}

		// Clips are queried on every bind. The click and touch handlers below capture this same
		// list, so their material check uses the clips as read at bind time.
		final List<QEDBClip> clipsData = ClipDbManager.getInstance().getClipDao().findByClipId(item._id);
		vh.timeView.setText(TimeFormatter.toDisplayText(TimeFormatter.formatDate(item.modify_time,"yyyy-MM-dd HH:mm:ss")));

		int count = clipsData.size();
		// There are exactly four slots. Slot i shows clip i when that clip has a non-null
		// thumbnail. It is cleared and hidden when the clip or its thumbnail is null, and only
		// hidden when there is no clip i. INVISIBLE keeps each slot's space.
		for (int i = 0; i < 4; i++) {
			if (i < count) {
				final QEDBClip clipData = clipsData.get(i);
				if (clipData != null && clipData.thumbnail != null) {
					Drawable error = ContextCompat.getDrawable(context, R.drawable.home_ico_draft_error);
					Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.base_place_holder);

					RequestOptions options = new RequestOptions()
							.placeholder(placeholder)
							.error(error);
					// Every "VEFFECT" substring is removed from the stored thumbnail path.
					// hasAllMaterials strips it the same way, so both look at the same file.
					String imagePath = TextUtils.isEmpty(clipData.thumbnail) ? "" : clipData.thumbnail.replace("VEFFECT", "");
					RequestBuilder<Drawable> request = Glide.with(context).load(imagePath);
					request.apply(options);
					request.into(vh.thumbViews.get(i));
					vh.thumbViews.get(i).setVisibility(View.VISIBLE);
				} else {
					// Clearing the request stops an earlier load for this recycled view from
					// filling the hidden slot.
					Glide.with(context).clear(vh.thumbViews.get(i));
					vh.thumbViews.get(i).setVisibility(View.INVISIBLE);
				}
			} else {
				vh.thumbViews.get(i).setVisibility(View.INVISIBLE);
			}
		}

		// The badge counts clips beyond the four shown, so 6 clips give "+2". It copies the fourth
		// slot's current size.
		if (count > 4) {
			ViewGroup.LayoutParams layoutParams = vh.clipCountView.getLayoutParams();
			layoutParams.width = vh.thumbViews.get(3).getWidth();
			layoutParams.height = vh.thumbViews.get(3).getHeight();
			vh.clipCountView.setLayoutParams(layoutParams);

			vh.clipCountView.setVisibility(View.VISIBLE);
			vh.clipCountView.setText("+" + (count - 4));
		} else {
			vh.clipCountView.setVisibility(View.GONE);
		}
		vh.deleteButton.setOnClickListener(v->{
			if (actionListener != null) {
				actionListener.onDeleteClick(item,position);
				AppEventLogger.logDraftDelete("ashbin_click");
			}
		});
		vh.moreButton.setOnClickListener(v->{
			// Edit is forwarded only when all materials exist; otherwise only the warning is
			// shown.
			if(!hasAllMaterials(clipsData)){
				showMissingMaterialDialog();
				return;
			}
			if (actionListener != null) {
				actionListener.onEditClick(item,position);
			}
		});
		vh.swipeLayout.setSwipeListener(new SwipeDragLayout.SwipeListener(){

			@Override
			public void onOpened(SwipeDragLayout swipeLayout) {

			}

			@Override
			public void onClosed(SwipeDragLayout swipeLayout) {

			}

			@Override
			public void onUpdate(SwipeDragLayout swipeLayout, float percent, float offset) {

			}
		});
		// A touch counts as a click only while it has not moved beyond the touch slop
		vh.surfaceLayout.setOnTouchListener(new View.OnTouchListener() {
			float downX=0;
			boolean isClick=true;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						downX=event.getX();
						isClick=true;
						break;
					case MotionEvent.ACTION_MOVE:
						float offset = Math.abs(event.getX()-downX);
						if(offset>touchSlop){
							isClick=false;
						}
						break;
					// The material check runs on every ACTION_UP, before the slop test, so a
					// missing file shows the dialog even after a drag. onItemClick fires only if
					// no move since ACTION_DOWN exceeded touchSlop.
					case MotionEvent.ACTION_UP:
						if(!hasAllMaterials(clipsData)){
							showMissingMaterialDialog();
							return true;
						}
						if(isClick&&actionListener!=null){
							actionListener.onItemClick(item);
						}
						break;
				}
				// Returning true consumes every event, so this listener keeps receiving the
				// gesture's MOVE and UP events.
				return true;
			}
		});
	}

	/**
	 * Returns true only for a non-empty list where each non-null clip's stripped path names an
	 * existing file. Null clips are skipped. A null thumbnail becomes the empty path, which fails
	 * the check. A null or empty list gives false.
	 */
	public final boolean hasAllMaterials(List<QEDBClip> clips){
		if(clips!=null&&clips.size()!=0){
			boolean hasAll=true;
			for(QEDBClip clip:clips){
				if(clip!=null){
					String imagePath = clip.thumbnail == null ? "" : clip.thumbnail.replace("VEFFECT", "");
					File file=new File(imagePath);
					if(!file.exists()){
						hasAll=false;
						break;
					}
				}
			}
			return hasAll;
		}
		return false;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Copies the given entries into the adapter's own list; no change notification is issued here.
	 */
	public void setItems(List<QEDBProject> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	public void setActionListener(OnItemActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public class DraftViewHolder extends RecyclerView.ViewHolder {
		public DynamicLoadingImageView thumbView1;
		public DynamicLoadingImageView thumbView2;
		public DynamicLoadingImageView thumbView3;
		public DynamicLoadingImageView thumbView4;
		public ImageView deleteButton;
		public ImageView moreButton;
		public TextView clipCountView;
		public TextView timeView;
		public SwipeDragLayout swipeLayout;
		public LinearLayout surfaceLayout;
		public List<DynamicLoadingImageView> thumbViews=new ArrayList<>();

		public DraftViewHolder(View itemView) {
			super(itemView);
			thumbView1 = itemView.findViewById(R.id.iv1);
			thumbView2 =itemView.findViewById(R.id.iv2);
			thumbView3 =itemView.findViewById(R.id.iv3);
			thumbView4 =itemView.findViewById(R.id.iv4);
			swipeLayout = itemView.findViewById(R.id.swipeLayout);
			deleteButton = itemView.findViewById(R.id.ivDelete);
			moreButton = itemView.findViewById(R.id.ivMore);
			timeView = itemView.findViewById(R.id.tvTime);
			clipCountView = itemView.findViewById(R.id.tvClipCount);
			surfaceLayout = itemView.findViewById(R.id.layoutSurface);
			// The order iv1 to iv4 fixes the slot indexes 0 to 3 used when binding, including slot
			// 3, whose size the badge copies.
			thumbViews.clear();
			thumbViews.add(thumbView1);
			thumbViews.add(thumbView2);
			thumbViews.add(thumbView3);
			thumbViews.add(thumbView4);
		}
	}

	public interface OnItemActionListener {
		void onItemClick(QEDBProject item);
		void onEditClick(QEDBProject item,int position);
		void onDeleteClick(QEDBProject item,int position);
	}

	public final void showMissingMaterialDialog(){
		WarningDialog	warningDialog = new WarningDialog(context);
		warningDialog.setTexts("Material Missing", "Sorry, can't find your materials any more. Please make sure the original video & photo still stay in album.", "OK");
		warningDialog.show();
	}
}
