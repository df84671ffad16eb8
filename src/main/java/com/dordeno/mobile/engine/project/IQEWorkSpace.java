package com.dordeno.mobile.engine.project;

import com.dordeno.mobile.engine.project.player.PlayerAPI;
import com.dordeno.mobile.engine.work.BaseOperate;

import app.editor.clip2.ClipManager;
import app.effect.data.EffectDataQuery;
import app.engine.theme.ThemeController;
import app.export.listener.OperateListener;
import jallarix.engine.storyboard.QStoryboard;

/**
 * An open project in the editor: its storyboard, the player, the clip, effect and theme APIs, and
 * the operation queue every edit goes through (handleOperate). Edits are saved as they happen.
 */
public interface IQEWorkSpace {

    /** Normal workspaces save their edits; Temp ones never do. */
    enum Type {
        Normal,
        Temp
    }

    /** Hears what the workspace learns while working, such as the template of an ending clip. */
    interface WorkSpaceListener {
        void onEffectPath(String path);
    }

    /** Wires the player, managers and queue; edits are accepted from here on. */
    void init();

    /** Stops the queue and releases the storyboard. */
    void destroy();

    /** Stops the player and detaches listeners, keeping the storyboard. */
    void release();

    void setOption(boolean value);

    EffectDataQuery getEffectAPI();

    ClipManager getClipAPI();

    ThemeController getThemeAPI();

    PlayerAPI getPlayerAPI();

    QStoryboard getStoryboard();

    String getProjectUrl();

    /** Runs an operation through the queue (undoable where the operation is). */
    void handleOperate(BaseOperate operate);

    /** Takes back the newest undoable operation. */
    void undo();

    /** Runs again the newest undone operation. */
    void redo();

    void addObserver(OperateListener listener);

    void removeObserver(OperateListener listener);

    void saveProject();

    void deleteProject();

    /** With backup on, init() keeps a copy of the storyboard that restoreBackup() returns to. */
    void setBackupEnabled(boolean keep);

    boolean isBackupEnabled();

    void backup();

    void restoreBackup();
}
