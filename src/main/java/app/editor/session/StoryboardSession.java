/*
 * Pairs a fixed storyboard result with an optional workspace that can be absent, set later through
 * setWorkSpace or the public field, and checked with hasWorkSpace.
 */
package app.editor.session;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

import app.editor.workspace.StoryboardResult;

public final class StoryboardSession {
    public final StoryboardResult storyboardResult;
    public IQEWorkSpace workSpace;

    public StoryboardSession(StoryboardResult storyBoardResult,
                             IQEWorkSpace workSpace) {
        this.storyboardResult = storyBoardResult;
        this.workSpace = workSpace;
    }

    /**
     * 不带工作区创建，workSpace 默认为 null
     */
    public StoryboardSession(StoryboardResult storyBoardResult) {
        this(storyBoardResult, null);
    }

    public StoryboardResult getStoryboardResult() {
        return storyboardResult;
    }

    public IQEWorkSpace getWorkSpace() {
        return workSpace;
    }

    /**
     * getWorkSpace returns null whenever this is false.
     */
    public boolean hasWorkSpace() {
        return workSpace != null;
    }

    public void setWorkSpace(IQEWorkSpace workSpace) {
        this.workSpace = workSpace;
    }
}
