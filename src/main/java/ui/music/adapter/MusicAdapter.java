/*
 * List adapter that binds each MusicAndSoundItemDTO to a music row. For every row, convert first
 * resets the state-dependent views, because a recycled holder keeps whatever the previous item
 * set. It then fills in the text, loads the cover with Glide into a rounded icon, and shows the
 * progress bar, use button, download icon, footer and play animation based on download state,
 * type, selection and playback. The click ids are registered so that the BaseQuickAdapter
 * child-click listener receives taps on the header, download, use and copy views.
 */
package ui.music.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DensityUtils;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.music.bean.MusicAndSoundItemDTO;
import com.velmetix.egm_editor.tab.music.view.ProgressView;
import com.dordeno.jallarix.base.bean.music.MusicType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import util.TimeFormat;

/**
 * music
 */
public class MusicAdapter extends BaseQuickAdapter<MusicAndSoundItemDTO, BaseViewHolder> {

    /**
     * Built once per adapter and applied to every cover load; it rounds the corners by 6dp
     * converted to pixels.
     */
    private final RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(6)));

    private FragmentActivity activity;

    /**
     * The activity is passed to Glide.with, which ties each cover request to the activity's
     * lifecycle.
     */
    public MusicAdapter(FragmentActivity activity) {
        super(R.layout.edit_music_board_tab_music_item);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, MusicAndSoundItemDTO item) {
        // Registers these child views so that taps on them reach the adapter's child-click
        // listener instead of counting as a whole-row click.
        holder.addOnClickListener(R.id.rl_header, R.id.iv_download, R.id.tv_use, R.id.tv_copy, R.id.tv_use);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        ImageView ivIconCover = holder.getView(R.id.iv_icon_cover);
        ImageView ivDownload = holder.getView(R.id.iv_download);
        ImageView ivAnim = holder.getView(R.id.iv_anim);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvName1 = holder.getView(R.id.tv_name1);
        TextView tvDuration = holder.getView(R.id.tv_duration);
        TextView tvMusician = holder.getView(R.id.tv_musician);
        TextView tvUse = holder.getView(R.id.tv_use);
        ProgressView viewProgress = holder.getView(R.id.view_progress);
        View rlFoot = holder.getView(R.id.rl_foot);
        //reset
        ivAnim.clearAnimation();
        // Drops the play or pause drawable from any earlier item, so that only the checks at the
        // end of this method decide the background.
        ivAnim.setBackground(null);
        ivIconCover.setVisibility(View.INVISIBLE);
        ivDownload.setVisibility(View.INVISIBLE);
        tvUse.setVisibility(View.INVISIBLE);
        viewProgress.setVisibility(View.INVISIBLE);
        rlFoot.setVisibility(View.GONE);

        tvName.setText(item.getName());
        tvName1.setText("Name: " + item.getName());
        tvDuration.setText(TimeFormat.formatMinuteSecond(item.getAudioDuration()));
        tvMusician.setText("Musician: " + item.getMusician());

        // set image
        RequestBuilder<Drawable> builder = Glide.with(activity).load(item.getCoverUrl());
        // The default music drawable covers loading, a failed load and a null cover URL (the
        // fallback case).
        builder.apply(RequestOptions
                .placeholderOf(R.drawable.edit_music_board_music_default)
                .error(R.drawable.edit_music_board_music_default)
                .fallback(R.drawable.edit_music_board_music_default));
        // The rounded-corner options are merged onto the same request as the placeholder options
        // before into starts the load.
        builder.apply(requestOptions);
        builder.into(ivIcon);
        // Downloading shows the progress bar and complete shows the use button. A failed or any
        // other state shows the download icon, but only for a selected item of type music or
        // sound. For example, a selected TYPE_LOCAL item that has not been downloaded gets no
        // icon.
        switch (item.getDownloadState()) {
            case MusicAndSoundItemDTO.STATE_DOWNLOADING:
                viewProgress.setVisibility(View.VISIBLE);
                viewProgress.setProgress(item.getDownloadProgress());
                break;
            case MusicAndSoundItemDTO.STATE_DOWNLOAD_COMPLETE:
                tvUse.setVisibility(View.VISIBLE);
                break;
            case MusicAndSoundItemDTO.STATE_DOWNLOAD_FAIL:
                if (item.isSelected()
                        && (item.getAudioTypeModel() == MusicType.TYPE_MUSIC
                        || item.getAudioTypeModel() == MusicType.TYPE_SOUND)) {
                    ivDownload.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (item.isSelected()
                        && (item.getAudioTypeModel() == MusicType.TYPE_MUSIC
                        || item.getAudioTypeModel() == MusicType.TYPE_SOUND)) {
                    ivDownload.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Only a selected music item reveals the footer and the cover overlay; sound and local
        // items keep the hidden state from the reset.
        if (item.getAudioTypeModel() == MusicType.TYPE_MUSIC) {
            if (item.isSelected()) {
                rlFoot.setVisibility(View.VISIBLE);
                ivIconCover.setVisibility(View.VISIBLE);
            }
        }

        // A playing item shows the animated drawable and starts it; the cast requires that
        // resource to inflate to an AnimationDrawable.
        if (item.isPlaying()) {
            ivAnim.setBackgroundResource(R.drawable.edit_music_board_music_anim);
            ((AnimationDrawable) ivAnim.getBackground()).start();
        }

        // A selected item that is not playing shows the pause image. The two checks exclude each
        // other, so at most one drawable is set, and an unselected, stopped item keeps the cleared
        // background.
        if (item.isSelected() && !item.isPlaying()) {
            ivAnim.setBackgroundResource(R.drawable.edit_music_board_music_pause);
        }
    }

}
