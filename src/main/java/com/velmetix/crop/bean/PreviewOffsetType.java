/*
 * Separates preview offset changes from user touch from all other causes.
 */
package com.velmetix.crop.bean;

public enum PreviewOffsetType {
        UserTouch,
        Other
    }
