/*
 * Maps each of the three music kinds to a storage integer and to a capitalized text tag. Both
 * methods switch on the constant itself, so a constant added without its own case falls to the
 * default branch and throws.
 */
package com.dordeno.jallarix.base.bean.music;

import kotlin.NoWhenBranchMatchedException;

public enum MusicType {
    TYPE_MUSIC,
    TYPE_SOUND,
    TYPE_LOCAL;//本地

    /**
     * Codes start at 1 in declaration order, so TYPE_SOUND gives 2; they are one more than
     * ordinal(), not equal to it.
     */
    public final int toDBInt() {
        int num;
        switch (this) {
            case TYPE_MUSIC:
                num = 1;
                break;
            case TYPE_SOUND:
                num = 2;
                break;
            case TYPE_LOCAL:
                num = 3;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return num;
    }

    public final String toBehaviorString() {
        String tag;
        switch (this) {
            case TYPE_MUSIC:
                tag = "Music";
                break;
            case TYPE_SOUND:
                tag = "Sound";
                break;
            case TYPE_LOCAL:
                tag = "Local";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return tag;
    }
}
