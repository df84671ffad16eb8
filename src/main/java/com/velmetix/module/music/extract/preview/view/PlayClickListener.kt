/*
 * Click handler that resumes playback through the view model only when it is not playing, so taps
 * during playback do nothing.
 */
package com.velmetix.module.music.extract.preview.view

import android.view.View
import app.music.videopreview.viewmodel.VideoPreviewViewModel

internal class PlayClickListener(
    private val viewModel: VideoPreviewViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (viewModel.isPlaying().not()) {
            viewModel.resume()
        }
    }
}
