/*
 * Turns a content URI string into a raw file descriptor number through a process-wide
 * ContentResolver that contentInit must set first. Until then, or when opening throws IOException,
 * openFileFd returns -1.
 */
package com.dordeno.mobile.component.common;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AIStreamContent {
    /**
     * Volatile, so a resolver set by contentInit on one thread is seen by openFileFd on another.
     */
    public static volatile ContentResolver resolver;
    public static final String CONTENT_THEME = "content://";

    public static void contentInit(ContentResolver resolver){
        AIStreamContent.resolver = resolver;
    }

    public static int openFileFd(String uriPath, String mode) {
        if(resolver == null){
            return -1;
        }
        Uri uri =  Uri.parse(uriPath);
        ParcelFileDescriptor fd = null;
        try {
            fd = resolver.openFileDescriptor(uri, mode);
        } catch (IOException e) {
            return -1;
        }
        // detachFd gives the caller ownership of the descriptor, so the caller must close it. A
        // null descriptor from the resolver yields 0.
        return (fd != null)?fd.detachFd():0;
    }
}
