package app.project.store;

import app.video.editor.engine.db.DaoProvider;

import app.util2.AppUtils;

/**
 * The project database ("ve_project.db"): the project, clip and clip-reference stores, opened
 * on first use.
 */
public class ClipDbManager {
    public static final String DB_NAME = "ve_project.db";

    private static volatile ClipDbManager instance;

    private final ProjectStore projectStore;
    private final ClipStore clipStore;
    private final ClipRefStore clipRefStore;

    private ClipDbManager(DaoProvider daoProvider) {
        projectStore = new ProjectStoreImpl(daoProvider);
        clipStore = new ClipStore(daoProvider);
        clipRefStore = new ClipRefStore(daoProvider);
    }

    public static ClipDbManager getInstance() {
        if (instance == null) {
            synchronized (ClipDbManager.class) {
                if (instance == null) {
                    instance = new ClipDbManager(DaoProvider.open(AppUtils.getApplication(), DB_NAME));
                }
            }
        }
        return instance;
    }

    public ProjectStore getProjectDao() {
        return projectStore;
    }

    public ProjectStore getProjectStore() {
        return projectStore;
    }

    public ClipStore getClipDao() {
        return clipStore;
    }

    public ClipRefStore getClipRefStore() {
        return clipRefStore;
    }
}
