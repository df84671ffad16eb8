/*
 * Renders project cover and clip thumbnails from a storyboard through the engine, and keeps cover
 * files and clip database rows in step. updateProjectCover drives the flow. getCoverTime picks a
 * time, and createThumbnail sizes the output and calls renderThumbnail, which creates and destroys
 * the clip's thumbnail manager around one keyframe grab. The image is saved, then copied to a
 * timestamped cover path. Finally syncClips upserts one clip row per storyboard model through
 * syncClip and saves the resulting list. The three sync methods are static synchronized, so they
 * share the class lock and their nested calls re-enter it.
 */
package app.editor.workspace;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.filescan.ClipFileScanModel;
import com.dordeno.mobile.engine.project.ProjectExtraInfo;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.engine.TemplateHelper;
import engine.clip.file.ClipListStore;
import app.engine.clip.ClipHelper;
import app.effect.convert.StoryboardCoverUtils;
import app.effect.convert.ThumbnailUtils;
import app.engine.symbol.BubbleTemplateUtils;
import app.video.size.FileUtils;
import app.video.size.SizeUtil;
import app.project.store.ClipDbManager;

import jallarix.engine.base.QRange;
import jallarix.engine.clip.QClip;
import jallarix.engine.storyboard.QClipPosition;
import jallarix.engine.storyboard.QStoryboard;
import jallarix.utils.QAndroidBitmapFactory;
import jallarix.utils.QBitmap;
import jallarix.utils.QBitmapFactory;
import jallarix.utils.QColorSpace;

/**
 * 项目封面相关能力。
 */
public class ProjectCover {
    /**
     * 创建指定时间点的封面缩略图。
     */
    public static Bitmap createThumbnail(QStoryboard storyboard, int timePointMs, boolean selectDefaultFrame, int expectWidth, int expectHeight) {
        Bitmap thumb = null;
        // Any Throwable, including a failed cast at the end, is printed and leaves thumb null, so
        // callers get null on failure.
        try {
            QClip clip = storyboard.getDataClip();
            // 宽高按 4 对齐后适配尺寸；面积小于 720x1280 时再按该尺寸重新适配。
            int width = SizeUtil.roundToMultiple(expectWidth, 4);
            int height = SizeUtil.roundToMultiple(expectHeight, 4);
            VeMSize fitSize = SizeUtil.scaleToPixelLimit(width, height);
            width = fitSize.width;
            height = fitSize.height;

            // Example: a fitted 540x960 has an area of 518400, which is below 921600, so it is
            // refitted to the 720x1280 bounds; a fitted 1080x1920 skips this step.
            int maxPixel = 720 * 1280;
            if (width * height < maxPixel) {
                VeMSize limit = new VeMSize(720, 1280);
                VeMSize size = new VeMSize(width, height);
                VeMSize limitSize = SizeUtil.fitSizeInBounds(size, limit);
                height = limitSize.height;
                width = limitSize.width;
            }

            // Keyframe selection is always requested here and manager reuse is not; the cast holds
            // because renderThumbnail returns a Bitmap or null.
            thumb = (Bitmap) renderThumbnail(clip, timePointMs, width, height, selectDefaultFrame, true, false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return thumb;
    }

    /**
     * Returns the engine result of grabbing the frame at time into bmp, or 2 when the clip or
     * bitmap is missing or recycled; renderThumbnail treats only 0 as success.
     */
    public static int findKeyframe(QClip clip, QBitmap bmp, int time, boolean again) {
        if (clip != null && bmp != null && !bmp.isRecycled()) {
            return clip.getKeyframe(bmp, time, again, 2);
        }
        return 2;
    }

    /**
     * 获取封面时间点，优先取模板记录的封面时间，否则取第一个片段的时间点。
     */
    public static int getCoverTime(QStoryboard storyboard) {
        // Returns 0 for a null storyboard; a parsed template time of zero or less falls back to
        // findFirstClipTime.
        int coverTime = 0;
        if (storyboard != null) {
            coverTime = BubbleTemplateUtils.parseCoverTime(TemplateHelper.templateIdToPath(StoryboardCoverUtils.getStoryboardLength(storyboard)));
            if (coverTime <= 0) {
                coverTime = findFirstClipTime(storyboard);
            }
        }
        return coverTime;
    }

    /**
     * 生成指定时间点的缩略图 Bitmap，失败时返回 null。
     */
    public static Object renderThumbnail(QClip clip, int timePointMs, int width, int height, boolean selectDefaultFrame, boolean selectKeyFrame, boolean reuse) {
        if (clip == null) {
            return null;
        }
        // selectDefaultFrame chooses between two engine mode constants for the manager; any
        // non-zero return aborts before a bitmap is allocated.
        int ret = ThumbnailUtils.createThumbnailManager(clip, width, height, selectDefaultFrame ? 65538 : 65537, false, reuse);
        if (ret != 0) {
            return null;
        }
        // From here every exit must destroy the thumbnail manager created above, and the bitmap is
        // recycled both on the failure path and after conversion.
        QBitmap qBitmap = QBitmapFactory.createQBitmapShareWithAndroidBitmap(width, height, QColorSpace.QPAF_RGB32_A8R8G8B8);
        if (qBitmap == null) {
            clip.destroyThumbnailManager();
            return null;
        }

        ret = findKeyframe(clip, qBitmap, timePointMs, selectKeyFrame);
        if (ret != 0) {
            if (!qBitmap.isRecycled()) {
                qBitmap.recycle();
            }
            clip.destroyThumbnailManager();
            return null;
        }

        // The manager is released before conversion, because the frame already sits in qBitmap.
        clip.destroyThumbnailManager();
        Bitmap thumb = QAndroidBitmapFactory.createBitmapFromQBitmap(qBitmap, false);
        if (!qBitmap.isRecycled()) {
            qBitmap.recycle();
        }
        return thumb;
    }

    /**
     * 查找第一个片段的时间点。
     */
    public static int findFirstClipTime(QStoryboard storyboard) {
        if (storyboard == null) {
            return 0;
        }

        // With a sub cover, index 0 is skipped and the scan starts at index 1.
        boolean hasSubTemplate = StoryboardCoverUtils.hasSubCover(storyboard);
        int result = -1;
        int clipCount = storyboard.getClipCount();

        // The loop stops at the first non-negative time. Because getClipTime yields 0 when no
        // position is found, the first iteration usually ends it; with no clips, result stays -1.
        for (int i = 0; i < clipCount; i++) {
            if (hasSubTemplate) {
                result = getClipTime(storyboard, i + 1);
            } else {
                result = getClipTime(storyboard, i);
            }

            if (result >= 0) {
                break;
            }
        }

        // Adds the first transition's length when the sum stays below the storyboard duration: a
        // result of 0, a length of 500 and a duration of 10000 give 500.
        if (hasSubTemplate) {
            QRange range = storyboard.getTransitionTimeRange(0);
            if (range != null) {
                int duration = range.get(1);
                if (duration > 0 && (result + duration) < storyboard.getDuration()) {
                    result += duration;
                }
            }
        }

        // Negative results are clamped to 0.
        return result >= 0 ? result : 0;
    }

    /**
     * 获取指定 clip index 在 storyboard 中的起始时间点。
     */

    public static int getClipTime(QStoryboard storyboard, int clipIndex) {
        // Returns 0 for a null storyboard or for an index with no clip position, so 0 also stands
        // for failure.
        if (storyboard == null) {
            return 0;
        }

        QClipPosition stParam = storyboard.GetClipPositionByIndex(clipIndex);
        if (stParam == null) {
            return 0;
        }

        return storyboard.GetTimeByClipPosition(stParam);
    }

    /**
     * 判断路径是否为已经存在的普通文件。
     */

    public static boolean isExistingFile(String filePath) {
        // Null or empty paths are rejected before the file system is touched, and directories
        // yield false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.exists();
    }

    /**
     * 根据工程路径生成封面文件路径。
     */
    public static String buildCoverPath(String projectUrl) {
        // projectUrl must contain a '.', because otherwise lastIndexOf returns -1 and substring
        // throws. Example: /p/demo.prj becomes /p/demo_cover_ followed by the 14-digit local time
        // and .jpg; Locale.US fixes the digit format whatever the device locale.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return projectUrl.substring(0, projectUrl.lastIndexOf('.')) + "_cover_" + timestamp + ".jpg";
    }

    /**
     * 同步单个片段封面，并返回扫描模型。
     */
    public synchronized static ClipFileScanModel syncClip(QEDBProject project, QStoryboard storyboard, int clipIndex, List<ElteRelV2> modelList) {
        // Upserts the clip row keyed by the project URL plus the model's unique id, writing the
        // same five fields either way. Any exception, such as a clipIndex outside modelList, is
        // printed and null is returned.
        if (project == null) {
            return null;
        }

        try {
            ElteRelV2 elteRel = modelList.get(clipIndex);
            QEDBClip dbModel = ClipDbManager.getInstance().getClipDao().findByUrl(project.prj_url + elteRel.getUniqueId());
            if (dbModel == null) {
                dbModel = new QEDBClip();
                // The thumbnail is the clip file path with a VEFFECT prefix, and the returned scan
                // model carries that same string.
                dbModel.thumbnail = "VEFFECT" + elteRel.getClipFilePath();
                dbModel.index = clipIndex;
                dbModel.projectClipUrl = project.prj_url + elteRel.getUniqueId();
                dbModel.clipId = project._id;
                dbModel.uniqueId = elteRel.getUniqueId();
                ClipDbManager.getInstance().getClipDao().insert(dbModel);
            } else {
                dbModel.thumbnail = "VEFFECT" + elteRel.getClipFilePath();
                dbModel.index = clipIndex;
                dbModel.projectClipUrl = project.prj_url + elteRel.getUniqueId();
                dbModel.clipId = project._id;
                dbModel.uniqueId = elteRel.getUniqueId();
                ClipDbManager.getInstance().getClipDao().update(dbModel);
            }
            return new ClipFileScanModel(elteRel.getUniqueId(), dbModel.thumbnail);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    /**
     * 同步整个工程中所有素材的封面列表。
     */
    public static synchronized void syncClips(QEDBProject project, QStoryboard storyboard) {
        // Null models are skipped but i still advances, so each row's index is the model's
        // position in the storyboard list, not in clipFileList. The list is saved even when empty;
        // an exception before the save skips it.
        try {
            LinkedList<ElteRelV2> modelList = ClipHelper.getElteRelList(storyboard);
            List<ClipFileScanModel> clipFileList = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                ElteRelV2 model = modelList.get(i);
                if (model == null) {
                    continue;
                }

                ClipFileScanModel fileScanModel = syncClip(project, storyboard, i, modelList);
                if (fileScanModel != null) {
                    clipFileList.add(fileScanModel);
                }
            }

            ClipListStore.saveClipList(clipFileList, project);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * 更新工程封面图和所有片段封面。
     */
    public static synchronized void updateProjectCover(QEDBProject project, QStoryboard storyboard) {
        // Order matters: the cover is rendered into project.thumbnail first, that file is then
        // copied to coverURL, and the clip sync runs last. A null project throws at once and is
        // caught, so nothing happens.
        try {
            int width = project.streamWidth;
            int height = project.streamHeight;
            String coverFilePath = project.thumbnail;
            int coverTime = getCoverTime(storyboard);
            Bitmap coverBitmap = createThumbnail(storyboard, coverTime, true, width, height);
            // When rendering fails, the existing thumbnail file is left as is and is still copied
            // below.
            if (coverBitmap != null) {
                FileUtils.saveBitmap(coverFilePath, coverBitmap, 70);
            }

            // A missing or stale coverURL is replaced with a new timestamped path, which does not
            // exist yet, so the delete below is skipped for it.
            if (TextUtils.isEmpty(project.coverURL) || !isExistingFile(project.coverURL)) {
                project.coverURL = buildCoverPath(project.prj_url);
            }

            if (!TextUtils.isEmpty(project.coverURL)) {
                // An existing cover file that differs from the thumbnail path is deleted before
                // the copy.
                if (!project.coverURL.equals(project.thumbnail) && FileUtils.isFileExisted(project.coverURL)) {
                    FileUtils.deleteFile(project.coverURL);
                }
                FileUtils.copyFile(project.thumbnail, project.coverURL);
                // coverTime is recorded in extras only when a cover path is set.
                project.extras = ProjectExtraInfo.addCoverTime(project.extras, coverTime);
            }

            syncClips(project, storyboard);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
