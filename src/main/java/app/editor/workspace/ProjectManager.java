package app.editor.workspace;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dordeno.mobile.engine.project.ThemeType;
import com.dordeno.mobile.engine.project.db.entity.QEDBProject;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.engine.EngineFacade;
import app.refresh.PlaceHolderController;
import com.xiaojinzi.component.impl.service.ServiceManager;
import app.engine.files.ProjectFactory;
import app.project.store.ClipDbManager;
import app.project.store.ProjectStore;

/**
 * The projects (drafts): finds, saves and deletes their rows, and opens a project or a new empty
 * one as a workspace. Workspaces are built on a background thread; listeners hear on the main
 * thread.
 */
public class ProjectManager {
    private static volatile ProjectManager instance;

    private final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ProjectLoader");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean loading;

    public static ProjectManager getInstance() {
        if (instance == null) {
            synchronized (ProjectManager.class) {
                if (instance == null) {
                    instance = new ProjectManager();
                }
            }
        }
        return instance;
    }

    private ProjectStore store() {
        return ClipDbManager.getInstance().getProjectStore();
    }

    public List<QEDBProject> getProjects() {
        return store().getAll();
    }

    public QEDBProject getProject(long id) {
        for (QEDBProject p : store().getAll()) {
            if (p._id != null && p._id == id) {
                return p;
            }
        }
        return null;
    }

    public QEDBProject getProject(String prjUrl) {
        return getProjectByUrl(prjUrl);
    }

    public QEDBProject getProjectByUrl(String prjUrl) {
        if (TextUtils.isEmpty(prjUrl)) {
            return null;
        }
        for (QEDBProject p : store().getAll()) {
            if (prjUrl.equals(p.prj_url)) {
                return p;
            }
        }
        return null;
    }

    /** Inserts a new row or replaces the stored one; the row's id is set afterwards. */
    public void saveProject(QEDBProject project) {
        if (project != null) {
            project._id = store().insert(project);
        }
    }

    public void updateProject(QEDBProject project) {
        saveProject(project);
    }

    public void deleteProject(Long id) {
        if (id != null) {
            store().deleteById(id);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The templates are installed (TemplateServiceImpl.setEnabled), which is when the drafts are
     * scanned; the scan service then tells its observers (dismiss), as ProjectScanner.finishScan
     * does. The drafts listed are the project store's: the scan for project files the store lacks
     * is ProjectScanner's, which is not in the build yet, so the scan finishes at once.
     */
    public void onTemplateInstallFinished(boolean scan) {
        if (scan) {
            mainHandler.post(() -> ServiceManager.get(PlaceHolderController.class).dismiss());
        }
    }

    /** Opens a new, empty project as a workspace. */
    public void createWorkSpace(final WorkSpaceListener listener) {
        loader.execute(() -> {
            StoryboardResult result = ProjectStoryboardUtil.createStoryboard(EngineFacade.getEngine());
            if (!result.isSuccess()) {
                post(() -> listener.onResult(result));
                return;
            }
            QEDBProject project = ProjectFactory.createProject(ThemeType.NORMAL, null);
            EditorWorkSpace workSpace = new EditorWorkSpace(project, result);
            workSpace.init();
            post(() -> listener.onWorkSpaceCreated(workSpace));
        });
    }

    /** Opens the stored project whose project file is prjUrl. */
    public void loadWorkSpace(final String prjUrl, final WorkSpaceListener listener) {
        loader.execute(() -> {
            QEDBProject project = getProjectByUrl(prjUrl);
            if (project == null) {
                StoryboardResult result = new StoryboardResult();
                result.clientErrorCode = StoryboardResult.ERR_CODE_2;
                post(() -> listener.onResult(result));
                return;
            }
            WorkSpaceFactory.INSTANCE.openProject(project, null, new WorkSpaceListener() {
                @Override
                public void onWorkSpaceCreated(com.dordeno.mobile.engine.project.IQEWorkSpace workSpace) {
                    post(() -> listener.onWorkSpaceCreated(workSpace));
                }

                @Override
                public void onResult(StoryboardResult result) {
                    post(() -> listener.onResult(result));
                }
            });
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }
}
