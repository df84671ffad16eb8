/*
 * Use case contract adding music selection by name and file path to BaseFrameSource.
 */
package app.music.extract.inputname.domain;

import app.lifecycle.BaseFrameSource;

public interface MusicUseCase extends BaseFrameSource {
    void selectMusic(String name,String filePath);
}
