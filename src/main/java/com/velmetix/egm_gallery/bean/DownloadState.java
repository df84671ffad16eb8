/*
 * Four states of a download: Normal, Downloading, Completed and ERROR.
 */
package com.velmetix.egm_gallery.bean;

public enum DownloadState {
    Normal,
    Downloading,
    Completed,
    ERROR;
}
