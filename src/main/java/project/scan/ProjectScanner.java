/*
 * Finds project files under a directory, loads each one the manager does not already hold, and
 * writes project and clip rows to the database. scanDirectory lists candidates through
 * listProjectFiles, filters out known URLs and runs one ScanTask per file on the io scheduler.
 * Each task calls loadProjectInfo, which fills two caller-supplied lists in matching order, then
 * saves the project and binds clip thumbnails from the stored clip list. finishScan sets the
 * shared static scanFinished flag and persists it under "prj_scan", which the constructor reads
 * back.
 */
package project.scan;

import android.text.TextUtils;

import com.dordeno.mobile.engine.model.ElteRelV2;
import com.dordeno.mobile.engine.model.filescan.ClipFileScanModel;
import com.dordeno.mobile.engine.project.ThemeType;
import com.dordeno.mobile.engine.project.db.entity.QEDBClip;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;
import com.dordeno.mobile.engine.project.slide.QESlideShowResult;
import com.dordeno.jallarix.base.bean.engine.VeMSize;
import com.xiaojinzi.component.impl.service.ServiceManager;

import app.engine.EngineFacade;
import engine.clip.file.ClipListStore;
import app.engine.clip.ClipHelper;
import app.editor.workspace.ProjectManager;
import app.editor.workspace.ProjectStoryboardUtil;
import app.editor.workspace.StoryboardResult;
import app.engine.files.FileUtils;
import app.engine.files.ProjectFactory;
import app.export.slideshow.SlideShowLoader;
import app.project.store.ClipDbManager;
import app.refresh.PlaceHolderController;
import app.tools.storage.prefs.core.PrefStore;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jallarix.engine.QEngine;
import jallarix.engine.storyboard.QStoryboard;

/**
 * 项目目录扫描器。
 */
public class ProjectScanner {
    public PrefStore settings;
    public QEngine engine;

    /**
     * Static and volatile, so all instances and threads see one value; each constructor overwrites
     * it from the stored preference.
     */
    public volatile static boolean scanFinished = false;

    public ProjectScanner(PrefStore settings) {
        this.settings = settings;
        engine = EngineFacade.getEngine();
        scanFinished = this.settings.getBoolean("prj_scan", false);
    }

    public static boolean isScanFinished() {
        return scanFinished;
    }

    /**
     * Returns null when the storyboard fails to load. Otherwise the project carries times, paths,
     * canvas size, clip count and duration, and clipList and clipModels receive entries only for a
     * non-slideshow project.
     */
    public final QEDBProject loadProjectInfo(String prjUrl, List<QEDBClip> clipList, List<ElteRelV2> clipModels) {
        QEDBProject projectInfo = new QEDBProject();
        String loadMessage = "QEProjectEngine ---------" + FileUtils.getFileNameWithoutExtension(prjUrl);

        File scanPrj = new File(prjUrl);
        // File.lastModified gives 0 for a missing file, so both times are then built from 0.
        long lastModifyTime = scanPrj.lastModified();
        projectInfo.create_time = ProjectFactory.formatTime(new Date(lastModifyTime));
        projectInfo.modify_time = ProjectFactory.formatTime(new Date(lastModifyTime));
        projectInfo.title = "";
        projectInfo.prj_url = prjUrl;
        // String.replace swaps every ".prj" occurrence, not only the extension.
        projectInfo.thumbnail = prjUrl.replace(".prj", ".jpg");

        File scanFile = scanPrj.getParentFile();
        // 获取子目录，找封面JPG
        if (scanFile != null) {
            String[] scanCoverPathList = scanFile.list();

            if (scanCoverPathList != null && scanCoverPathList.length != 0) {
                // If several entries contain "_cover_", the last one returned by File.list wins,
                // and that order is not specified.
                for (String scanCoverPath : scanCoverPathList) {
                    if (scanCoverPath.contains("_cover_")) {
                        projectInfo.coverURL = scanFile.getAbsolutePath() + File.separator + scanCoverPath;
                    }
                }
            }
        }

        // A sibling _storyboard.prj marks a slideshow project, which is opened through a slideshow
        // session and tagged with the story theme; no clip lists are filled in that branch.
        String storyboardPrjUrl = prjUrl.replace(".prj", "_storyboard.prj");
        if (new File(storyboardPrjUrl).exists() && (new File(prjUrl).exists())) {
            String slideMessage = "QEProjectEngine ---------Slide PrjUrl=" + prjUrl;
            QESlideShowResult rPrjData = SlideShowLoader.openSlideShowSession(engine, prjUrl);
            if (rPrjData.success()) {
                QStoryboard storyboard = rPrjData.slideShowSession.GetStoryboard();
                VeMSize rawSize = ProjectFactory.getCanvasSize(storyboard);
                if (rawSize != null) {
                    projectInfo.streamWidth = rawSize.width;
                    projectInfo.streamHeight = rawSize.height;
                }
                projectInfo.theme_type = ThemeType.STORY_THEME.code;
                projectInfo.clip_count = storyboard.getClipCount();
                projectInfo.duration = storyboard.getDuration();
                // The storyboard and session are released once the values have been read.
                storyboard.unInit();
                rPrjData.slideShowSession.unInit();
            } else {
                String failMessage = "QEProjectEngine ---------loadFailed =" + rPrjData;
                return null;
            }
        } else {
            StoryboardResult rPrjData = ProjectStoryboardUtil.loadStoryboard(engine, prjUrl);
            if (rPrjData.isSuccess()) {
                QStoryboard storyboard = rPrjData.storyboard;
                VeMSize rawSize = ProjectFactory.getCanvasSize(storyboard);
                if (rawSize != null) {
                    projectInfo.streamWidth = rawSize.width;
                    projectInfo.streamHeight = rawSize.height;
                }
                projectInfo.clip_count = storyboard.getClipCount();
                projectInfo.duration = storyboard.getDuration();
                LinkedList<ElteRelV2> modelList = ClipHelper.getElteRelList(storyboard);
                // Clip records and models are appended in the same order, which bindClipThumbnails
                // relies on when it pairs them by index.
                clipList.addAll(toClipRecords(modelList,projectInfo));
                clipModels.addAll(modelList);
                storyboard.unInit();
            } else {
                String failMessage = "QEProjectEngine ---------loadFailed =" + rPrjData;
                return null;
            }

        }
        return projectInfo;
    }

    /**
     * project._id is read here before the project is saved, and bindClipThumbnails sets clipId
     * again afterwards. Null models are skipped, and indexOf gives the first equal element's
     * position, so equal duplicates share an index.
     */
    public final List<QEDBClip> toClipRecords(LinkedList<ElteRelV2> modelList,QEDBProject project) {
        List<QEDBClip> clipList = new ArrayList<>();
        if (modelList == null) {
            return clipList;
        }
        for (ElteRelV2 elteRelV2 : modelList) {
            if (elteRelV2 == null) {
                continue;
            }
            QEDBClip clip = new QEDBClip();
            clip.clipId = project._id;
            clip.projectClipUrl = project.prj_url + elteRelV2.getUniqueId();
            clip.index = modelList.indexOf(elteRelV2);
            clip.uniqueId = elteRelV2.getUniqueId();
            clipList.add(clip);
        }
        return clipList;
    }

    /**
     * Returns the path of the first entry whose non-empty id equals uniqueId, or an empty string
     * when the list is null or nothing matches.
     */
    public final String findFilePath(String uniqueId, List<ClipFileScanModel> clipFileList) {
        if (clipFileList == null) {
            return "";
        }
        for (ClipFileScanModel clipFileScanModel : clipFileList) {
            if (clipFileScanModel == null) {
                continue;
            }
            if (!TextUtils.isEmpty(clipFileScanModel.getId())) {
                if (clipFileScanModel.getId().equals(uniqueId)) {
                    return clipFileScanModel.getFilePath();
                }
            }
        }
        return "";
    }

    /**
     * Loads one project file and stores it only if it has a non-zero duration and clip count.
     */
    public class ScanTask implements Runnable {

        public String projectUrl;
        public ProjectManager manager;

        public ScanTask(ProjectManager manager, String projectUrl) {
            this.projectUrl = projectUrl;
            this.manager = manager;
        }

        @Override
        public void run() {
            List<QEDBClip> clipList = new ArrayList<>();
            List<ElteRelV2> clipModels = new ArrayList<>();
            QEDBProject project = loadProjectInfo(projectUrl, clipList, clipModels);
            if (project != null && project.duration != 0 && project.clip_count != 0) {
                // The project is saved before its clips, because bindClipThumbnails copies
                // project._id into each clip row.
                manager.saveProject(project);
                bindClipThumbnails(project, clipList, clipModels);
            } else {
                // 无效工程不入库
                new File(projectUrl).getParent();
            }
        }

    }

    /**
     * Pairs clipList[i] with clipModels[i], so both must come from the same loadProjectInfo call.
     * Each clip's thumbnail is the stored path for its unique id, or an empty string.
     */
    public final void bindClipThumbnails(QEDBProject project, List<QEDBClip> clipList, List<ElteRelV2> clipModels ) {
        List<ClipFileScanModel> clipFileList = ClipListStore.loadClipList(project);
        if (clipList == null) {
            return;
        }


        for (int i = 0; i < clipList.size(); i++) {
            QEDBClip clip = clipList.get(i);
            if (clip == null) {
                continue;
            }
            clip.clipId = project._id;
            clip.thumbnail = findFilePath(clipModels.get(i).getUniqueId(), clipFileList);
            ClipDbManager.getInstance().getClipDao().insert(clip);
        }
    }

    public void scanDirectory(ProjectManager manager, String directory) {
        long start = System.currentTimeMillis();
        List<String> projectUrls = listProjectFiles(directory);
        // List.remove drops the first matching URL, so projects already in the manager are not
        // scanned again.
        for (QEDBProject project : manager.getProjects()) {
            projectUrls.remove(project.prj_url);
        }

        // With nothing new to load, the scan is marked finished at once.
        if (projectUrls.size() == 0) {
            finishScan();
            return;
        }

        // Each file is scanned on the io scheduler, so tasks can run in parallel, and delayErrors
        // true lets the rest finish after a failure. On error the placeholder is dismissed and the
        // stream completes without calling finishScan, so the flag stays false.
        Observable.fromIterable(projectUrls)
                .flatMapCompletable(s -> Completable.fromAction(() -> new ScanTask(manager, s).run()).subscribeOn(Schedulers.io()), true)
                .doOnComplete(() -> finishScan())
                .doOnError(e -> ServiceManager.get(PlaceHolderController.class).dismiss())
                .onErrorComplete()
                .subscribe();

        // subscribe returns before the tasks end, so cost covers only listing and setup.
        long cost = System.currentTimeMillis() - start;
        String costMessage = "scan totalCount=" + projectUrls.size() + ",cost " + cost + "ms";
    }

    /**
     * Persisting the flag makes later ProjectScanner instances start as finished.
     */
    public final void finishScan() {
        ServiceManager.get(PlaceHolderController.class).dismiss();
        scanFinished = true;
        settings.putBoolean("prj_scan", true);
    }

    /**
     * 列出目录下各子目录中与子目录同名的 .prj 工程文件。
     */
    public final List<String> listProjectFiles(String path) {
        // Example: for path/demo only path/demo/demo.prj is picked, and loose files or folders
        // without a same-named .prj are ignored. A null listFiles result yields an empty list.
        List<String> batchLoadPrjList = new ArrayList<>();
        File prjFile = new File(path);

        if (!prjFile.exists() && prjFile.isDirectory()) {
            return batchLoadPrjList;
        }

        File[] dirList = prjFile.listFiles();
        if (dirList == null) {
            return batchLoadPrjList;

        }
        for (File dir : dirList) {
            if (dir.exists() && dir.isDirectory()) {
                File prjUrl = new File(dir.getPath() + File.separator + dir.getName() + ".prj");
                if (prjUrl.exists()) {
                    batchLoadPrjList.add(prjUrl.getPath());
                }
            }
        }
        return batchLoadPrjList;
    }

}
