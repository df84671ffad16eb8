package com.dordeno.mobile.engine.project;

/**
 * The kind of project: a plain edit or a slideshow (story) theme; code is what the project row
 * stores.
 */
public enum ThemeType {
    NORMAL(0),
    STORY_THEME(1);

    public final int code;

    ThemeType(int code) {
        this.code = code;
    }
}
