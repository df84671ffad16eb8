package parts;

import org.junit.After;
import org.junit.Before;

import platform.server.PlatformServer;

/** The board tests' start: the platform server up, then the editor opened from the app's start (EditorJobsTest's). */
abstract class EditorOnServerTest {

    final EditorJobsTest editor = new EditorJobsTest();
    PlatformServer server;

    @Before
    public void setUp() {
        server = PlatformServer.start();
        editor.setUp();
    }

    @After
    public void tearDown() {
        editor.tearDown();
        server.stop();
    }
}
