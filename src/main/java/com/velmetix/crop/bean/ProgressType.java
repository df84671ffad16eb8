/*
 * Marks whether a progress value came from the player or elsewhere.
 */
package com.velmetix.crop.bean;

public enum ProgressType {
        Player,
        Other
    }
