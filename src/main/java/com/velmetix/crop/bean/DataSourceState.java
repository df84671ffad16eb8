package com.velmetix.crop.bean;

/**
 * Tells listeners which source caused a DataSource value to change.
 */
public enum DataSourceState {
        /**
         * The DataSource value is changed because of player progress.
         */
        PlayerProgress,
        /**
         * The DataSource value is changed because of PreviewOffset.
         */
        PreviewOffset,
        /**
         * The DataSource value is changed because of TrimProgress.
         */
        TrimProgress
    }
