/*
 * Supplies the canvas editor's option lists as RxJava Singles that are built only when subscribed:
 * background colors, frame aspect ratios and downloadable background patterns. Patterns come from
 * the template manager's merged background detail, which a listener pushes into the Single's
 * emitter. The pipeline then flattens them, turns them into pattern beans with download status,
 * drops entries without a URL and marks a pattern complete when its file already exists in
 * PATTERN_DIR. getDownloadTo and the pattern pipeline build the same local path from a URL's last
 * segment, so a file saved to one path is found by the other.
 */
package com.velmetix.egm_editor.tab.canvas.datasource;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.velmetix.egm_editor.R;
import com.velmetix.egm_editor.tab.canvas.vm.CanvasViewModel;
import com.dordeno.jallarix.templatex.TemplateModel;
import com.dordeno.jallarix.templatex.db.entity.QETemplateInfo;
import com.xiaojinzi.component.anno.ServiceAnno;
import com.xiaojinzi.component.impl.service.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import lib.config.base.local.store.develop.DevelopConfigStore;
import canvas.datasource.CanvasDataSource;
import lib.core.module.editor.tab.canvas.PatternDetailListener;
import lib.core.service.download.DownloadService;
import lib.template.base.util.code.TemplateCodeUtils;
import lib.template.manager.core.TemplateManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

@Keep
@ServiceAnno(CanvasDataSource.class)
public class CanvasDataSourceImpl implements CanvasDataSource {

    @Override
    public Single<List<CanvasViewModel.ColorBean>> getColor() {
        return Single.fromCallable(() -> {
            // Read inside fromCallable, so the "none" entry uses TEXT_COLOR or BACKGROUND_COLOR
            // according to the develop setting at subscription time, not at construction.
            final int backgroundColor = DevelopConfigStore.getInstance().isEnabled() ? TEXT_COLOR : BACKGROUND_COLOR;
            // Copied into an ArrayList because Arrays.asList is fixed-size and the loops below
            // append to it; the four fixed entries stay first, in the order none, blur, black,
            // white.
            List<CanvasViewModel.ColorBean> colorList = new ArrayList<>(Arrays.asList(
                    new CanvasViewModel.ColorBean(R.drawable.edit_canvas_board_color_none, 0, backgroundColor, 0, false),
                    new CanvasViewModel.ColorBean(R.drawable.edit_canvas_board_color_blur, 1, 0, 50, false),
                    new CanvasViewModel.ColorBean(0, 0, Color.BLACK, 0, false),
                    new CanvasViewModel.ColorBean(R.drawable.edit_canvas_board_color_white, 0, Color.WHITE, 0, false)
            ));
            // Primary colors are appended before pastel colors, and only the pastel ones carry
            // true as the last flag.
            for (int i = 0; i < PRIMARY_COLORS.length; i++)
                colorList.add(new CanvasViewModel.ColorBean(0, 0, PRIMARY_COLORS[i], 0, false));
            for (int i = 0; i < PASTEL_COLORS.length; i++)
                colorList.add(new CanvasViewModel.ColorBean(0, 0, PASTEL_COLORS[i], 0, true));
            return colorList;
        });
    }

    @Override
    public File getDownloadTo(String downloadUrl) {
        // keep only the file name part of the url
        int lastIndexOf = downloadUrl.lastIndexOf('/');
        // Without a slash the whole string becomes the file name, so "a/b/c.png" maps to
        // PATTERN_DIR/c.png and "c.png" maps to PATTERN_DIR/c.png too.
        if (lastIndexOf > -1) {
            downloadUrl = downloadUrl.substring(lastIndexOf + 1);
        }
        return new File(PATTERN_DIR, downloadUrl);
    }

    @Override
    public Single<List<CanvasViewModel.FrameBean>> getFrame() {
        // The returned list is fixed-size. The third argument is width over height, so "6.1\"" is
        // 9/19.5, about 0.46, and the 4:3 entry has no drawable (0).
        return Single.fromCallable(() -> Arrays.asList(
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NONE, R.drawable.edit_canvas_board_frame_none, 0, "Original"),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, R.drawable.edit_canvas_board_frame_1_1, 1, "1:1"),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, R.drawable.edit_canvas_board_frame_9_16, 9f / 16f, "9:16"),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, R.drawable.edit_canvas_board_frame_4_5, 4f / 5f, "4:5"),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, R.drawable.edit_canvas_board_frame_16_9, 16f / 9f, "16:9"),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, R.drawable.edit_canvas_board_frame_9_19p5, 9f / 19.5f, "6.1\""),
                new CanvasViewModel.FrameBean(CanvasViewModel.FrameBean.Type.NORMAL, 0, 4f / 3f, "4:3")
        ));
    }

    @Override
    public Single<List<CanvasViewModel.PatternBean>> getPattern() {
        return Single.<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>create(emitter -> {
            // Skips the template request when the subscriber has already disposed; emitting the
            // result or error is left to PatternDetailListener.
            if (!emitter.isDisposed()) {
                TemplateManager.getInstance()
                        .getMergeDetail(TemplateModel.BACKGROUND, new PatternDetailListener(this, emitter));
            }
        })
                // flatten the grouped templates into single template infos
                .flatMapObservable(map -> Observable.fromIterable(map.values()))
                .flatMap(map -> Observable.fromIterable(map.values()))
                .map(info -> {
                    // Fetched for each template. The template code passed to the status checks is
                    // the converted form from TemplateCodeUtils, not info.templateCode itself.
                    DownloadService downloadService = ServiceManager.requiredGet(DownloadService.class);
                    final boolean isDownloaded = downloadService.isDownloaded(TemplateCodeUtils.getTemplateCode(info.templateCode));
                    final boolean isDownloading = downloadService.isDownloading(TemplateCodeUtils.getTemplateCode(info.templateCode));
                    // Beans start with no local file; the doOnNext step below may attach one.
                    return new CanvasViewModel.PatternBean(info.templateCode, 0, info.getShowImg(), info.getDownUrl(),
                            null, isDownloaded, false, TemplateCodeUtils.getTemplateCode(info.templateCode), isDownloading);
                })
                .filter(b -> !TextUtils.isEmpty(b.getDownloadUrl()))
                .doOnNext(bean -> {
                            // Empty or null URLs were filtered out just before, so downloadUrl is
                            // non-null here; the file name follows the same last-segment rule as
                            // getDownloadTo.
                            String downloadUrl = bean.getDownloadUrl();
                            int index = downloadUrl.lastIndexOf('/');
                            if (index > -1) {
                                downloadUrl = downloadUrl.substring(index + 1);
                            }
                            File localFile = new File(PATTERN_DIR, downloadUrl);
                            // An existing local file forces the complete state whatever
                            // isDownloaded reported; a missing file leaves the state as the
                            // constructor set it.
                            if (localFile.exists()) {
                                bean.setLocalFile(localFile);
                                bean.downloadState = CanvasViewModel.PatternBean.DownloadState.STATE_DOWNLOAD_COMPLETE;
                            }
                        }
                )
                .toList();
    }
}
