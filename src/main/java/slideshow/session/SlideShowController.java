/*
 * Holds a slideshow session; release uninitialises it and applies the inherited operation when
 * set, while the visibility and audio setters do nothing.
 */
package slideshow.session;

import app.project.save.ProjectState;
import jallarix.engine.slideshowsession.QSlideShowSession;

public class SlideShowController extends ProjectState {
    public QSlideShowSession slideShowSession;

    public void release() {
        if (slideShowSession != null) {
            slideShowSession.unInit();
        }
        if (operation != null) {
            operation.apply();
        }
    }

    public void setVisible(boolean visible) {
    }

    public void setAudioEnabled(boolean enabled) {
    }
}
