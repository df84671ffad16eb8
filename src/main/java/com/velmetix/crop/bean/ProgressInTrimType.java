/*
 * Separates trim progress changes from user touch from all other causes.
 */
package com.velmetix.crop.bean;

public enum ProgressInTrimType {
        UserTouch,
        Other
    }
