package app.music.domain;

import app.base.frame.BaseFrameSource;

import j.m_2;
import j.p.c_2;

public interface MusicLoader extends BaseFrameSource {
    /**
     * Takes a continuation and returns Object, not a typed result.
     */
    Object loadMusic(c_2<? super m_2> continuation);
}
