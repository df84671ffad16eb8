/*
 * Contract for reading and writing int and boolean parameters on a storyboard, addressed by group
 * ID and string key; implementations come from StoryboardOpsLocator, and the boxed getters may
 * return null.
 */
package app.engine.service2;

import jallarix.engine.storyboard.QStoryboard;

public interface StoryboardParamOps {
    void setIntParam(QStoryboard stroyBoard, int groupId, String strKey, int value);

    Boolean getBoolParam(QStoryboard stroyBoard, int groupId, String strKey);

    Integer getIntParam(QStoryboard stroyBoard, int groupId, String strKey);

    void setBoolParam(QStoryboard stroyBoard, int groupId, String strKey, boolean value);

    final class Instance {
        public static final Instance instance = new Instance();
    }
}
