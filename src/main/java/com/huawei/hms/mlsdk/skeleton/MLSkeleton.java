/*
 * Represents one detected person as a list of MLJoint values. The constructor copies the given
 * list into its own ArrayList, and getJointPoint finds a joint in it by type code.
 */
package com.huawei.hms.mlsdk.skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.ArrayList;
import java.util.List;

public class MLSkeleton {
    public final List<MLJoint> joints = new ArrayList();

    public MLSkeleton(List<MLJoint> list) {
        // A null list throws here, because ArrayList.addAll rejects null.
        this.joints.addAll(list);
    }

    /**
     * Scans the joints in list order, skips null entries and returns the first joint whose type
     * equals i. It returns null when none matches, for example getJointPoint(113) on a skeleton
     * without a head-top joint.
     */
    @KeepOriginal
    public MLJoint getJointPoint(int i) {
        List<MLJoint> list = this.joints;
        if (list != null && list.size() > 0) {
            for (int index = 0; index < this.joints.size(); index++) {
                MLJoint mLJoint = this.joints.get(index);
                if (mLJoint != null && mLJoint.getType() == i) {
                    return mLJoint;
                }
            }
        }
        return null;
    }

    @KeepOriginal
    public List<MLJoint> getJoints() {
        // Returns the internal list itself, so changes made by a caller change this skeleton.
        return this.joints;
    }
}
