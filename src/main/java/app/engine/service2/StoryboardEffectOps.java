/*
 * Contract for typed parameter access on engine effects. One set of methods addresses a storyboard
 * by group ID, string key and a property number, and the other addresses a single QEffect by key
 * path. The getters return boxed types, so an implementation may return null. Implementations are
 * obtained through EffectOpsLocator.
 */
package app.engine.service2;

import java.io.Serializable;

import jallarix.engine.clip.QEffect;
import jallarix.engine.storyboard.QStoryboard;

public interface StoryboardEffectOps {
    void setSerializableParam(QStoryboard stroyBoard, int groupId, String strKey, Serializable value, int property);

    String getStringParam(QStoryboard stroyBoard, int groupId, String strKey, int property);

    /**
     * Unlike the other storyboard setters, this one takes two int values and no property argument.
     */
    void setIntPairParam(QStoryboard stroyBoard, int groupId, String strKey, int value1, int value2);

    Integer getIntegerParam(QStoryboard stroyBoard, int groupId, String strKey, int property);

    Boolean getBooleanParam(QStoryboard stroyBoard, int groupId, String strKey, int property);

    void setBooleanParam(QStoryboard stroyBoard, int groupId, String strKey, boolean value, int property);

    void setEffectSerializable(QEffect effect, String keyPath, Serializable value);

    String getEffectString(QEffect effect, String keyPath);

    Integer getEffectInteger(QEffect effect, String keyPath);

    Boolean getEffectBoolean(QEffect effect, String keyPath);

    void setEffectInt(QEffect effect, String keyPath, int value);

    void setEffectBoolean(QEffect effect, String keyPath, boolean value);

    /**
     * A nested class whose only member is its own static instance.
     */
    final class Instance {
        public static final Instance instance = new Instance();
    }
}
