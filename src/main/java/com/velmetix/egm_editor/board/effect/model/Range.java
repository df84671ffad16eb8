package com.velmetix.egm_editor.board.effect.model;

/** A stretch of the project's time: where it starts and how long it lasts (ms). */
public class Range {

    private final int position;
    private final int length;

    public Range(int position, int length) {
        this.position = position;
        this.length = length;
    }

    public int getPosition() {
        return position;
    }

    public int getLength() {
        return length;
    }
}
