/*
 * Static helpers that create, load, save and delete project storyboards through the engine's
 * asynchronous session callbacks. Loading and saving block the calling thread on a private lock
 * until a callback reports status 4. Load results, errors and missing-content flags come back in a
 * StoryboardResult. A successfully loaded storyboard is normalised (trim ranges, ids, end
 * transition, theme effects) before it is returned. Saving first updates the project record's
 * metadata, then writes the file, updates the database and optionally the cover, and releases the
 * storyboard it was given.
 */
package app.editor.workspace;

import android.text.TextUtils;

import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.jallarix.base.bean.engine.VeMSize;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import app.engine.EngineFacade;
import app.effect.convert.ClipUtils;
import app.effect.convert.EffectModelConverter;
import app.effect.convert.StoryboardCoverUtils;
import app.editor.storage.StorageUtils;
import app.engine.files.FileUtils;
import app.engine.files.ProjectFactory;
import jallarix.engine.QEngine;
import jallarix.engine.base.IQSessionStateListener;
import jallarix.engine.base.QSessionState;
import jallarix.engine.clip.QEffect;
import jallarix.engine.storyboard.QStoryboard;

public class ProjectStoryboardUtil {

    /**
     * Deletes the database record and the whole parent folder of prj_url, for example the folder
     * containing a .prj file. A null project, or a bare file name whose parent is null, leaves
     * both untouched.
     */
    public static void removeProject(QEDBProject project) {
        if (project == null) {
            return;
        }
        File f = new File(project.prj_url);
        String folder = f.getParent();
        if (TextUtils.isEmpty(folder)) {
            return;
        }
        ProjectManager.getInstance().deleteProject(project._id);
        FileUtils.deleteDirectory(folder);
    }

    public static void collectEffects(QStoryboard storyboard) {
        // One insertion-ordered map is shared by all five calls, in the order shown; it is not
        // returned.
        LinkedHashMap<Integer, List<QEffect>> effects = new LinkedHashMap<>();
        EffectModelConverter.markThemeEffects(storyboard, 40, effects);
        EffectModelConverter.markThemeEffects(storyboard, 20, effects);
        EffectModelConverter.markThemeEffects(storyboard, 6, effects);
        EffectModelConverter.markThemeEffects(storyboard, 8, effects);
        EffectModelConverter.markThemeEffects(storyboard, 3, effects);
    }

    /**
     * The storyboard is set on the result only when init returns 0; otherwise the result carries
     * client code 101 and the engine's code, with a null storyboard.
     */
    public static StoryboardResult createStoryboard(QEngine engine) {
        StoryboardResult result = new StoryboardResult();
        QStoryboard storyboard = new QStoryboard();
        int errCode = storyboard.init(engine, null);
        if (errCode == 0) {
            storyboard.setProperty(16405, EngineFacade.isUseStuffClip());
            result.storyboard = storyboard;
        } else {
            result.clientErrorCode = StoryboardResult.ERR_CODE_1;
            result.engineErrorCode = errCode;
        }

        return result;
    }

    //加载storyboard
    public static StoryboardResult loadStoryboard(QEngine engine, String prjPath) {
        // A creation failure is returned unchanged, before any load starts.
        StoryboardResult result = createStoryboard(engine);
        if (!result.isSuccess()) {
            return result;
        }

        QStoryboard storyboard = result.storyboard;
        final Object lock = new Object();
        // A one-element array lets the anonymous listener set the flag; the flag is read and
        // written only under lock.
        final boolean[] loaded = new boolean[1];
        int errCode = storyboard.loadProject(prjPath, new IQSessionStateListener() {
            @Override
            public int onSessionStatus(QSessionState sessionState) {
                // A null state is answered with a nonzero code and leaves the result unchanged.
                if (sessionState == null) {
                    return 1044487;
                }
                // Missing templates or resources only set flags; they do not make isSuccess false.
                if (9428997 == sessionState.getErrorCode()) {
                    //模版加载失败
                    result.templateMissing = true;
                }
                if (9428999 == sessionState.getErrorCode()) {
                    //素材加载失败
                    result.resourceMissing = true;
                }

                // Any other nonzero code overwrites engineErrorCode, so the last one reported wins
                // and the load counts as failed.
                if (0 != sessionState.getErrorCode() && 9428997 != sessionState.getErrorCode() && 9428999 != sessionState.getErrorCode()) {
                    //其他错误
                    result.engineErrorCode = sessionState.getErrorCode();
                }

                // Writes made to result before this synchronized notify are visible to the waiting
                // thread once it wakes.
                if (4 == sessionState.getStatus()) {
                    //加载完毕
                    synchronized (lock) {
                        loaded[0] = true;
                        lock.notify();
                    }
                }
                return 0;
            }
        });

        // If the load does not start, the result gets code 102 and the storyboard is released
        // before any wait.
        if (errCode != 0) {
            result.clientErrorCode = StoryboardResult.ERR_CODE_2;
            result.engineErrorCode = errCode;
            storyboard.unInit();
            result.storyboard = null;
            return result;
        }

        //等待加载完成
        synchronized (lock) {
            try {
                // The loop skips waiting if the flag was set before the wait began, and it waits
                // again after a wakeup that did not set the flag.
                while (!loaded[0]) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status and marks the load failed with 102, so the
                // storyboard is released below.
                Thread.currentThread().interrupt();
                result.clientErrorCode = StoryboardResult.ERR_CODE_2;
            }
        }

        // Loads with only missing templates or resources take the success branch.
        if (!result.isSuccess()) {
            QStoryboard sb = result.storyboard;
            if (sb != null) {
                sb.unInit();
            }
        } else {

            // Trim ranges are restored first, then cover ids are set only where missing, then clip
            // ids are assigned and an end transition is added.
            ClipUtils.restoreTrimRanges(storyboard);
            //add unique id
            ClipUtils.setUniqueIdIfMissing(StoryboardCoverUtils.getSubCover(storyboard), "THEME_START");
            ClipUtils.setUniqueIdIfMissing(StoryboardCoverUtils.getMainCover(storyboard), "THEME_END");
            ClipUtils.assignClipIds(storyboard);
            ClipUtils.addEndTransition(storyboard);

            EffectModelConverter.removeTemplateEffects(storyboard);

            // Each call handles one effect-type value, in the order listed; collectEffects runs
            // last on the result.
            EffectModelConverter.fixThemeEffects(storyboard, 5);
            EffectModelConverter.fixThemeEffects(storyboard, -8);
            EffectModelConverter.fixThemeEffects(storyboard, -6);
            EffectModelConverter.fixThemeEffects(storyboard, -5);
            EffectModelConverter.fixThemeEffects(storyboard, 1);
            EffectModelConverter.fixThemeEffects(storyboard, 4);
            EffectModelConverter.fixThemeEffects(storyboard, 11);
            EffectModelConverter.fixThemeEffects(storyboard, 50);
            collectEffects(storyboard);
        }

        return result;
    }

    public static void saveProject(QEDBProject project, QStoryboard storyboard, boolean updateCover) {
        // Saves without a completion callback.
        saveProjectWithCallback(project, storyboard, updateCover, null);
    }

    public static void saveProjectWithCallback(final QEDBProject project, final QStoryboard storyboard, final boolean updateCover, final CompleteCallback callback) {
        // A null storyboard does nothing and never invokes the callback.
        if (storyboard == null) {
            return;
        }

        // Any exception or error inside is swallowed, so callers get no failure signal.
        try {
            final Object lock = new Object();
            final boolean[] saved = new boolean[1];

            // A storyboard with zero clips and zero duration is released without writing a file or
            // updating the database, and the callback is not called.
            if (storyboard.getClipCount() == 0 && storyboard.getDuration() == 0) {
                storyboard.unInit();
                return;
            }

            // Metadata is copied onto the record before the write so the database update on
            // completion stores it; the stream size changes only if a canvas size is found.
            project.duration = storyboard.getDuration();
            project.clip_count = storyboard.getClipCount();
            project.modify_time = ProjectFactory.formatTime(new Date());
            VeMSize streamSize = ProjectFactory.getCanvasSize(storyboard);
            if (streamSize != null) {
                project.streamWidth = streamSize.width;
                project.streamHeight = streamSize.height;
            }
            String parent = new File(project.prj_url).getParent();
            // Creates the project's folder so the write has a destination.
            StorageUtils.ensureDirectory(parent);

            int ret = storyboard.saveProject(project.prj_url, new IQSessionStateListener() {
                @Override
                public int onSessionStatus(QSessionState sessionState) {
                    if (sessionState == null) {
                        return 1044487;
                    }
                    // On completion the database is updated, the cover is refreshed if requested,
                    // and the waiter is woken. The callback runs on the engine's callback thread
                    // while that thread holds lock.
                    if (4 == sessionState.getStatus()) {
                        //保存完毕
                        ProjectManager.getInstance().updateProject(project);
                        if (updateCover) {
                            ProjectCover.updateProjectCover(project, storyboard);
                        }

                        synchronized (lock) {
                            saved[0] = true;
                            lock.notify();
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }
                    return 0;
                }
            });

            // If the save does not start, this returns without waiting, calling back or releasing
            // the storyboard.
            if (ret != 0) {
                return;
            }

            //等待保存完成
            synchronized (lock) {
                try {
                    while (!saved[0]) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The storyboard is released after the write, so callers pass one they no longer use,
            // as the workspace does with its duplicates.
            storyboard.unInit();
        } catch (Throwable ignored) {
        }

    }
}
