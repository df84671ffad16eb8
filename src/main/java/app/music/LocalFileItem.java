package app.music;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * All fields are final, so an item does not change after construction.
 */
public final class LocalFileItem {
    public final File localFile;
    public final int index;
    public final String name;

    public LocalFileItem(int i, String name, File localFile, int index) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(localFile, "localFile");
        this.name = name;
        this.localFile = localFile;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final File getLocalFile() {
        return this.localFile;
    }

    public final String getName() {
        return this.name;
    }
}
