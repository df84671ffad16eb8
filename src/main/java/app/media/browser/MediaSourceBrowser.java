package app.media.browser;

import android.content.Context;
import android.os.Environment;

import com.elnerex.mediasourcelib.enums.BROWSE_TYPE;
import com.elnerex.mediasourcelib.enums.MediaType;
import com.elnerex.mediasourcelib.model.ExtMediaItem;
import com.elnerex.mediasourcelib.model.MediaFileUtils;
import com.elnerex.mediasourcelib.model.MediaGroupItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.common.util.media.MediaDurationProbe;
import app.media.MediaConfig;

/**
 * Browses the device's shared media folders (DCIM, Pictures, Movies, Download) for pictures and
 * videos of the browse type. Each folder holding media is one group (album) named after the
 * folder; the system group holds every file found.
 */
public class MediaSourceBrowser {
    private static final String[] ROOTS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS};
    private static List<MediaGroupItem> lastScan;

    private BROWSE_TYPE browseType = BROWSE_TYPE.PHOTO_AND_VIDEO;
    private List<MediaGroupItem> groups = new ArrayList<>();

    public MediaSourceBrowser(Context context) {
    }

    public void init(Context context, BROWSE_TYPE type) {
        browseType = type;
        synchronized (MediaSourceBrowser.class) {
            if (lastScan == null || MediaConfig.needRefresh) {
                lastScan = scan();
                MediaConfig.needRefresh = false;
            }
            groups = new ArrayList<>();
            for (MediaGroupItem group : lastScan) {
                MediaGroupItem kept = new MediaGroupItem();
                kept.strGroupDisplayName = group.strGroupDisplayName;
                for (ExtMediaItem item : group.mediaItemList) {
                    if (wanted(item.mediaType)) {
                        kept.mediaItemList.add(item);
                    }
                }
                if (!kept.mediaItemList.isEmpty()) {
                    groups.add(kept);
                }
            }
        }
    }

    private boolean wanted(MediaType type) {
        if (browseType == BROWSE_TYPE.VIDEO) {
            return type == MediaType.MEDIA_TYPE_VIDEO;
        }
        if (browseType == BROWSE_TYPE.PHOTO) {
            return type == MediaType.MEDIA_TYPE_IMAGE;
        }
        return true;
    }

    private static List<MediaGroupItem> scan() {
        Map<String, MediaGroupItem> byFolder = new LinkedHashMap<>();
        for (String root : ROOTS) {
            collect(Environment.getExternalStoragePublicDirectory(root), byFolder);
        }
        return new ArrayList<>(byFolder.values());
    }

    private static void collect(File dir, Map<String, MediaGroupItem> byFolder) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, byFolder);
                continue;
            }
            int type = MediaFileUtils.GetFileMediaType(file.getPath());
            boolean video = MediaFileUtils.IsVideoFileType(type);
            if (!video && !MediaFileUtils.IsImageFileType(type)) {
                continue;
            }
            ExtMediaItem item = new ExtMediaItem();
            item.path = file.getAbsolutePath();
            item.mediaType = video ? MediaType.MEDIA_TYPE_VIDEO : MediaType.MEDIA_TYPE_IMAGE;
            item.duration = video ? MediaDurationProbe.getDuration(item.path) : 0L;
            MediaGroupItem group = byFolder.get(dir.getPath());
            if (group == null) {
                group = new MediaGroupItem();
                group.strGroupDisplayName = dir.getName();
                byFolder.put(dir.getPath(), group);
            }
            group.mediaItemList.add(item);
        }
    }

    public List<MediaGroupItem> getGroups() {
        return groups;
    }

    /** Every file of the browse in one group; null before init. */
    public MediaGroupItem getSystemGroup() {
        MediaGroupItem all = new MediaGroupItem();
        all.setSystem(true);
        for (MediaGroupItem group : groups) {
            all.mediaItemList.addAll(group.mediaItemList);
        }
        return all;
    }

    public BROWSE_TYPE getBrowseType() {
        return browseType;
    }
}
