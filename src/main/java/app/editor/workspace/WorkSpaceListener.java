/*
 * Callbacks for a newly created workspace and for a storyboard creation or load result.
 */
package app.editor.workspace;

import com.dordeno.mobile.engine.project.IQEWorkSpace;

public interface WorkSpaceListener {

    void onWorkSpaceCreated(IQEWorkSpace workSpace);

    void onResult(StoryboardResult result);

}
