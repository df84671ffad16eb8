/*
 * Holds this module's identifier string and integer version as public compile-time constants; the
 * class has no behaviour.
 */
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_mlkit_skeleton;

import com.huawei.hms.ml.common.utils.KeepOriginal;

@KeepOriginal
public class ModuleDescriptor {
    public static final String MODULE_ID = "huawei_module_mlkit_skeleton";

    public static final int MODULE_VERSION = 20004300;
}
