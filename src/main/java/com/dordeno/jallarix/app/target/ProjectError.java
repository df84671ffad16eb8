package com.dordeno.jallarix.app.target;

import app.editor.workspace.StoryboardResult;

/** Thrown when a project fails to load; carries the load result with its client and engine error codes. */
public class ProjectError extends Exception {
    private StoryboardResult error;

    public StoryboardResult getError() {
        return error;
    }

    public void setError(StoryboardResult error) {
        this.error = error;
    }
}
