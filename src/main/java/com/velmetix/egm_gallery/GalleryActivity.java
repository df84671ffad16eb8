/*
 * Lets the user pick videos and photos from device albums and hands the chosen files on as
 * trimmed-clip models. onCreate binds the views and loads albums. It registers a gallery callback
 * with the shared GalleryClient and reads the launch mode. The loaded albums feed three
 * three-column grids (all videos, all photos, one chosen folder). All three grids share a single
 * selectedItems list. Tapping import passes that list to ImportPresenter; its onMediaReady result
 * goes back through the registered callback to toClipItems and finishWithClips, which either opens
 * the editor or returns the clips to the caller.
 */
package com.velmetix.egm_gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetix.egm_biz_router.EditorIntentInfo;
import com.velmetix.egm_gallery.gallery.GallerySettings;
import com.welvilio.veffecto.base.support.AppStateModel;
import com.welvilio.veffecto.base.view.BaseActivity;
import com.dordeno.mobile.engine.entity.VeRange;
import com.dordeno.mobile.engine.model.TrimedClipItemDataModel;
import com.elnerex.gallery.model.GRange;
import com.elnerex.gallery.model.MediaModel;
import com.elnerex.mediasourcelib.enums.MediaType;
import com.elnerex.mediasourcelib.model.ExtMediaItem;
import com.elnerex.mediasourcelib.model.MediaGroupItem;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.support.CallbackAdapter;

import app.base.core.common.dialog.LoadingDialog;
import app.base.core.common.utils.AppPaths;
import app.base.core.tools.ui.SizeUtils;
import app.base.core.tools.ui.WindowTools;
import app.feature.common.tracking.EditorTracker;
import app.feature.constants.GalleryModes;
import app.feature.gallery.AlbumAdapter;
import app.feature.gallery.MediaGridAdapter;
import app.feature.gallery.callback.GalleryCallback;
import app.feature.gallery.callback.ProcessListener;
import app.feature.gallery.client.GalleryClient;
import app.feature.gallery.importer.ImportPresenter;
import app.feature.gallery.importer.ImportView;
import app.feature.gallery.processor.MediaProcessor;
import app.feature.gallery.stats.GalleryEvents;
import app.media.album.AlbumLoader;
import app.media.source.session.MediaSession;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements ImportView {

    /**
     * Grid adapter for the folder currently chosen in the album list; it is rebuilt each time a
     * folder is picked.
     */
    public MediaGridAdapter dirAdapter;
    public MediaGridAdapter photoAdapter;
    public MediaGridAdapter videoAdapter;

    /**
     * Index of the visible tab: 0 videos, 1 photos, 2 folder. showTab reads the previous value to
     * tell a repeat tap on the folder tab from a switch to it.
     */
    public int currentTab = 0;

    /**
     * Stays null until the album ViewStub is inflated; showTab and setupAlbumList both use null to
     * mean the album list does not exist yet.
     */
    public ConstraintLayout albumPanel;
    public LoadingDialog loadingDialog;
    public ConstraintLayout importButton;
    public AppCompatTextView importCountText;
    public ImportPresenter importHelper;

    public View videoTabBg;
    public View photoTabBg;
    public View albumTabBg;
    public ImageView albumIndicator;

    public RecyclerView videoRecyclerView;
    public RecyclerView photoRecyclerView;
    public RecyclerView dirRecyclerView;

    public ViewStub albumStub;
    public RecyclerView albumRecyclerView;
    public AlbumAdapter albumAdapter;

    /**
     * The selection shared by all three grids, in the order items were picked. Grid badges come
     * from an item's index here, and the import order follows it.
     */
    public List<ExtMediaItem> selectedItems = new LinkedList<>();
    /**
     * Albums delivered by AlbumLoader; null until loading finishes, so the album list and its
     * spacing must cope with null.
     */
    public List<MediaGroupItem> albumGroups;

    public MediaGroupItem selectedGroup;

    /**
     * Kept so onDestroy can tell whether GalleryClient still holds this activity's callback before
     * clearing it.
     */
    private GalleryCallback galleryCallback;

    /**
     * Decides what finishWithClips does: CREATE opens the editor, ADD_VIDEO returns the clips as
     * an activity result; readGalleryMode overwrites it from the launch intent.
     */
    public int galleryMode = GalleryModes.CREATE;

    /**
     * Maps each gallery MediaModel to an editor clip model in the same order; null or empty input
     * gives an empty list, never null.
     */
    public final ArrayList<TrimedClipItemDataModel> toClipItems(List<MediaModel> in) {
        ArrayList<TrimedClipItemDataModel> out = new ArrayList<>();
        if (in != null) {
            if (!in.isEmpty()) {
                for (MediaModel m : in) {
                    TrimedClipItemDataModel out_item = new TrimedClipItemDataModel();
                    out_item.bCropFeatureEnable = false;
                    out_item.mRawFilePath = m.getFilePath();
                    out_item.mExportPath = m.getFilePath();
                    // Only source type 0 counts as video, so images (1) and unknown types (-1) are
                    // both marked as images.
                    out_item.isImage = !(m.getSourceType() == 0);
                    out_item.mRotate = m.getRotation();
                    out_item.mId = m.getId();

                    // With a file range the clip keeps its left value and length, e.g. left 2000
                    // and length 3000 gives VeRange(2000, 3000); without one it spans the whole
                    // file, e.g. duration 12500 gives VeRange(0, 12500).
                    GRange range = m.getRangeInFile();
                    if (range != null) {
                        out_item.mVeRangeInRawVideo = new VeRange(range.getLeftValue(), range.getLength());
                    } else {
                        out_item.mVeRangeInRawVideo = new VeRange(0, (int) m.getDuration());
                    }
                    if (m.getCropRange() != null) {
                        out_item.mCropRange = new VeRange(m.getCropRange().getLeftValue(), m.getCropRange().getLength());
                    }
                    // isCropped returns a Boolean object, so the null test has to come before
                    // unboxing; the crop rectangle is copied only when cropping is true and a
                    // rectangle exists.
                    if (m.isCropped() != null
                            && m.isCropped()
                            && m.getCropRect() != null) {
                        out_item.bCrop = true;
                        out_item.cropRect = m.getCropRect();
                    }

                    out.add(out_item);
                }
            }
        }
        return out;
    }

    /**
     * Linear search by reference identity, not equals; returns the 0-based position in the
     * selection, or -1 when the item is not selected. The grid listeners use this result for the
     * selection index shown on each cell.
     */
    public final int indexOf(ExtMediaItem item) {
        int result = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i) == item) {
                return i;
            }
        }
        return result;
    }

    /**
     * Switches the visible grid and the highlighted tab background, then pushes the shared
     * selection into that grid's adapter so its badges reflect picks made on other tabs.
     */
    public final void showTab(int position) {
        int lastTab = currentTab;
        currentTab = position;

        switch (position) {
            case 0:
                videoRecyclerView.setVisibility(View.VISIBLE);
                photoRecyclerView.setVisibility(View.GONE);
                dirRecyclerView.setVisibility(View.GONE);

                videoTabBg.setAlpha(1);
                photoTabBg.setAlpha(0);
                albumTabBg.setAlpha(0);

                MediaGridAdapter videoAdapter = this.videoAdapter;
                if (videoAdapter != null) {
                    videoAdapter.setSelectedItems(selectedItems);
                }

                // Leaving the folder tab always closes the album list and resets the indicator
                // arrow (scaleY 1 is the closed state).
                if (albumPanel != null) {
                    albumPanel.setVisibility(View.GONE);
                    albumIndicator.setScaleY(1);
                }
                break;
            case 1:
                videoRecyclerView.setVisibility(View.GONE);
                photoRecyclerView.setVisibility(View.VISIBLE);
                dirRecyclerView.setVisibility(View.GONE);

                videoTabBg.setAlpha(0);
                photoTabBg.setAlpha(1);
                albumTabBg.setAlpha(0);

                MediaGridAdapter photoAdapter = this.photoAdapter;
                if (photoAdapter != null) {
                    photoAdapter.setSelectedItems(selectedItems);
                }
                if (albumPanel != null) {
                    albumPanel.setVisibility(View.GONE);
                    albumIndicator.setScaleY(1);
                }
                break;
            case 2:
                videoRecyclerView.setVisibility(View.GONE);
                photoRecyclerView.setVisibility(View.GONE);
                dirRecyclerView.setVisibility(View.VISIBLE);

                videoTabBg.setAlpha(0);
                photoTabBg.setAlpha(0);
                albumTabBg.setAlpha(1);

                MediaGridAdapter dirAdapter = this.dirAdapter;
                if (dirAdapter != null) {
                    dirAdapter.setSelectedItems(selectedItems);
                }

                // The album list opens or closes only when the folder tab is tapped while it is
                // already current. The first such tap inflates the stub, whose inflate listener
                // then sets albumPanel and flips the arrow. Later taps toggle visibility and flip
                // the arrow to match.
                if (lastTab == 2) {
                    if (albumPanel == null) {
                        albumStub.inflate();
                    } else {
                        if (albumPanel.getVisibility() == View.VISIBLE) {
                            albumPanel.setVisibility(View.GONE);
                            albumIndicator.setScaleY(1);
                        } else {
                            albumPanel.setVisibility(View.VISIBLE);
                            albumIndicator.setScaleY(-1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Adds an item that is not selected and removes one that is; null is ignored. Callers must
     * refresh the label and adapter themselves afterwards.
     */
    public final void toggleItem(ExtMediaItem item) {
        if (item == null) {
            return;
        }
        if (indexOf(item) == -1) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
    }

    /**
     * Closes any loading dialog first so it does not outlive the activity. In modes other than
     * CREATE and ADD_VIDEO nothing else happens and the activity stays open.
     */
    public final void finishWithClips(ArrayList<TrimedClipItemDataModel> clips) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
           loadingDialog.dismiss();
        }

        if (galleryMode == GalleryModes.CREATE) {
            // Reuses the editor intent info passed in by the launcher when there is one, otherwise
            // sends an empty one so the editor always receives the extra.
            EditorIntentInfo intentInfo = getIntent().getParcelableExtra("editIntentData");
            if (intentInfo == null) {
                intentInfo = new EditorIntentInfo();
            }

            Router.with(activity)
                    .hostAndPath("editor/videoEditor")
                    .putParcelable("editIntentData", intentInfo)
                    .putSerializable("extra_editor_data", clips)
                    .forward(new CallbackAdapter() {
                        @Override
                        public void onSuccess(RouterResult result) {
                            EditorTracker.onEditorOpened("create");
                            MediaSession.clear();
                            finish();
                        }
                    });
        } else if (galleryMode == GalleryModes.ADD_VIDEO) {
            // In add-video mode the clips go back to the calling activity under the same key the
            // editor route uses.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_editor_data", clips);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds a fresh adapter for the given folder items and attaches it to the folder grid,
     * replacing any earlier one. Taps toggle the shared selection, update the import label and
     * refresh only this grid; the other grids catch up in showTab.
     */
    public final void setupDirGrid(List<ExtMediaItem> itemList) {
        dirAdapter = new MediaGridAdapter();
        dirAdapter.setItems(itemList);
        dirAdapter.setListener(new MediaGridAdapter.Listener() {
            @Override
            public int getSelectedIndex(ExtMediaItem item) {
                return indexOf(item);
            }

            @Override
            public void onItemClick(ExtMediaItem item) {
                toggleItem(item);
                updateImportLabel();
                dirAdapter.setSelectedItems(selectedItems);
            }
        });
        dirRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        dirRecyclerView.setAdapter(dirAdapter);
    }

    /**
     * Same wiring as the folder grid, but over the photo list taken from the system album.
     */
    public final void setupPhotoGrid(List<ExtMediaItem> itemList) {
        photoAdapter = new MediaGridAdapter();
        photoAdapter.setItems(itemList);
        photoAdapter.setListener(new MediaGridAdapter.Listener() {
            @Override
            public int getSelectedIndex(ExtMediaItem item) {
                return indexOf(item);
            }

            @Override
            public void onItemClick(ExtMediaItem item) {
                toggleItem(item);
                updateImportLabel();
                photoAdapter.setSelectedItems(selectedItems);
            }
        });
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        photoRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * Same wiring as the folder grid, but over the video list taken from the system album.
     */
    public final void setupVideoGrid(List<ExtMediaItem> itemList) {
        videoAdapter = new MediaGridAdapter();
        videoAdapter.setItems(itemList);
        videoAdapter.setListener(new MediaGridAdapter.Listener() {
            @Override
            public int getSelectedIndex(ExtMediaItem item) {
                return indexOf(item);
            }

            @Override
            public void onItemClick(ExtMediaItem item) {
                toggleItem(item);
                updateImportLabel();
                videoAdapter.setSelectedItems(selectedItems);
            }
        });
        videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        videoRecyclerView.setAdapter(videoAdapter);
    }

    /**
     * Gives ImportPresenter the activity itself as its context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Converts the selection into MediaModels for the importer, keeping selection order and
     * skipping null entries. Source type is 0 for video, 1 for image and -1 for anything else;
     * toClipItems later relies on 0 meaning video.
     */
    public final ArrayList<MediaModel> getSelectedMedia() {
        ArrayList<MediaModel> result = new ArrayList<>();
        for (ExtMediaItem item : selectedItems) {
            if (item == null) {
                continue;
            }
            MediaModel mediaModel = new MediaModel();
            mediaModel.setDuration(item.duration);
            mediaModel.setFilePath(item.path);
            MediaType mediaType = item.mediaType;
            if (mediaType == MediaType.MEDIA_TYPE_VIDEO) {
                mediaModel.setSourceType(0);
            } else if (mediaType == MediaType.MEDIA_TYPE_IMAGE) {
                mediaModel.setSourceType(1);
            } else {
                mediaModel.setSourceType(-1);
            }
            result.add(mediaModel);
        }

        return result;
    }

    /**
     * Needs both the inflated panel and loaded albums. It runs from loadAlbums and from the stub's
     * inflate listener, and returns early while the panel is absent, so whichever of the two
     * happens second builds the list.
     */
    public final void setupAlbumList() {
        if (albumPanel == null) {
            return;
        }
        albumAdapter = new AlbumAdapter();
        albumAdapter.setAlbums(albumGroups);
        albumAdapter.setListener(new AlbumAdapter.Listener() {
            @Override
            public void onAlbumClick(MediaGroupItem groupItem) {
                // Picking an album marks it, calls showTab(2), then rebuilds the folder grid with
                // that album's items. The panel is only visible while tab 2 is current, so this
                // showTab call takes the repeat-tap branch and closes the list.
                selectedGroup = groupItem;
                albumAdapter.setSelectedAlbum(selectedGroup);
                showTab(2);
                setupDirGrid(selectedGroup.getMediaItemList());
            }
        });
        albumRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        albumRecyclerView.setAdapter(albumAdapter);
    }

    /**
     * Configures the shared GalleryClient for this screen: selection bounded to 1 through 100
     * items, a duration limit of 0, camera and export folders under DCIM in the app's directory,
     * and no preview. It then registers the callback that turns results into clips.
     */
    public final void setupGallerySettings() {
        GallerySettings.GalleryType GALLERY_TYPE = GallerySettings.GalleryType.GALLERY_TYPE_BOARD_NORAML;

        GallerySettings.Builder settingsBuilder = new GallerySettings.Builder();
        settingsBuilder.setCountryCode(AppStateModel.getInstance().getCountryCode());
        settingsBuilder.setOverseas(!AppStateModel.getInstance().isInChina());
        settingsBuilder.setShowMode(0);
        settingsBuilder.setMinSelectCount(1);
        settingsBuilder.setMaxSelectCount(100);
        settingsBuilder.setLimitDuration(0L);
        // Both folder paths are built from the public DCIM directory name and the app directory
        // name, e.g. "/" + DCIM + "/" + app dir + "/" for camera output, with an extra
        // "exportImage/" level for exports.
        settingsBuilder.setCameraDir("/" + Environment.DIRECTORY_DCIM + "/" + AppPaths.getAppDirName() + "/");
        settingsBuilder.setExportImageDir("/" + Environment.DIRECTORY_DCIM + "/" + AppPaths.getAppDirName() + "/exportImage/");
        settingsBuilder.setCameraAlbumDir("DCIM/VivaCamera/");
        settingsBuilder.setGalleryType(GALLERY_TYPE);
        settingsBuilder.setShowPreview(false);

        GallerySettings gallerySettings = settingsBuilder.build();

        GalleryClient.getInstance().setSettings(gallerySettings);

        GalleryClient.getInstance().setCallback(galleryCallback = new GalleryCallback() {

            // Cancelling the gallery also cancels any work MediaProcessor is doing.
            @Override
            public void onCancel() {
                MediaProcessor.getInstance().cancel();
            }

            // Results from the client, including those forwarded by onMediaReady, become clip
            // models and finish the screen according to galleryMode.
            @Override
            public void onResult(ArrayList<MediaModel> data) {
                super.onResult(data);
                ArrayList<TrimedClipItemDataModel> out = toClipItems(data);
                finishWithClips(out);
            }

            // Media processing is delegated to MediaProcessor; its boolean is returned unchanged
            // to the client.
            @Override
            public boolean onProcess(List<MediaModel> list, ProcessListener listener) {
                return MediaProcessor.getInstance().process(list, listener);
            }
        });
    }

    /**
     * A null intent leaves the CREATE default. A missing extra also means CREATE. Any other value
     * is reported as "add_video" for the entry event, even though finishWithClips only acts on
     * CREATE and ADD_VIDEO.
     */
    public final void readGalleryMode() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        galleryMode = intent.getIntExtra("gallery_mode_key", GalleryModes.CREATE);
        if (galleryMode == GalleryModes.CREATE)
            GalleryEvents.onEnter("create");
        else
            GalleryEvents.onEnter("add_video");
    }

    /**
     * Loads every album asynchronously through AlbumLoader; on success it fills the video and
     * photo grids, opens the first album in the folder grid and builds the album list if the panel
     * exists.
     */
    public final void loadAlbums() {
        AlbumLoader albumLoader = new AlbumLoader(new AlbumLoader.Listener() {

            @Override
            public void onAlbumsLoaded(List<MediaGroupItem> list) {
                albumGroups = list;

                // The loop does not stop at the first match, so when several groups are marked
                // system the last one supplies the video and photo grids.
                MediaGroupItem allGroup = null;
                for (MediaGroupItem group : albumGroups) {
                    if (group.isSystem) {
                        allGroup = group;
                    }
                }

                if (allGroup != null) {
                    // Items that are neither video nor image are left out of both grids.
                    List<ExtMediaItem> videoList = new ArrayList<>();
                    List<ExtMediaItem> photoList = new ArrayList<>();
                    for (ExtMediaItem item : allGroup.getMediaItemList()) {
                        if (item.mediaType == MediaType.MEDIA_TYPE_VIDEO) {
                            videoList.add(item);
                        } else if (item.mediaType == MediaType.MEDIA_TYPE_IMAGE) {
                            photoList.add(item);
                        }
                    }
                    setupVideoGrid(videoList);
                    setupPhotoGrid(photoList);
                }

                // Only reached when albumGroups is non-empty; the first album becomes the default
                // folder even when a different group served as the system album.
                if (albumGroups != null && albumGroups.size() > 0) {
                    // 默认选择第一个相册
                    selectedGroup = albumGroups.get(0);

                    // 显示默认文件夹内容
                    setupDirGrid(selectedGroup.getMediaItemList());
                }


                // 显示相册列表
                setupAlbumList();
            }

            @Override
            public void onLoadFailed(String msg) {
                String message = "onGetAlbumsFailListener() called with: msg = [" + msg + "]";
            }
        });
        albumLoader.load(getApplicationContext(), -1, false);
    }

    /**
     * Reports whether the user leaves with anything selected ("chosen") or not ("none").
     */
    public final void reportExit() {
        if (selectedItems.size() == 0) {
            GalleryEvents.onExit("none");
        } else {
            GalleryEvents.onExit("chosen");
        }
    }

    /**
     * Sends counts and total video duration for the current selection, skipping nulls. Images add
     * no duration, so two videos of 3000 and 4500 plus one image gives onImport(2, 1, 7500). An
     * empty selection sends nothing.
     */
    public final void reportImportStats() {
        if (selectedItems.size() == 0) {
            return;
        }

        int imageNum = 0;
        int videoNum = 0;
        int duration = 0;
        for (ExtMediaItem item : selectedItems) {
            if (item == null) {
                continue;
            }
            if (item.mediaType == MediaType.MEDIA_TYPE_VIDEO) {
                ++videoNum;
                duration += item.duration;
            } else if (item.mediaType == MediaType.MEDIA_TYPE_IMAGE) {
                ++imageNum;
            }
        }
        GalleryEvents.onImport(videoNum, imageNum, duration);
    }

    /**
     * Shows the selection count, e.g. "IMPORT(3)", and switches the button to its inactive
     * background when the count is 0; must run after each selection change.
     */
    public final void updateImportLabel() {
        importCountText.setText("IMPORT(" + selectedItems.size() + ")");
        if (selectedItems.size() == 0) {
            importButton.setBackgroundResource(R.drawable.gallery_next_bg_un);
        } else {
            importButton.setBackgroundResource(R.drawable.gallery_next_bg);
        }
    }

    /**
     * The exit event is sent after the default back handling, so it fires even though that
     * handling starts finishing the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        reportExit();
    }

    /**
     * View lookup must come before updateImportLabel and showTab(0), which use those views. The
     * stub's inflate listener must also be set before any tap on the folder tab can inflate the
     * stub.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity);

        WindowTools.setup(getWindow());

        // Importing does nothing with an empty selection. When startImport returns false, a
        // loading dialog is created on first use and shown until hideLoading or finishWithClips
        // dismisses it.
        findViewById(R.id.cl_import_gallery).setOnClickListener(v -> {
            if (selectedItems.size() <= 0) {
                return;
            }
            reportImportStats();
            boolean triggerImport = importHelper.startImport(getSelectedMedia());
            if (!triggerImport) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
            }
        });

        // The close button reports exit and finishes without going through onBackPressed.
        findViewById(R.id.iv_back_gallery).setOnClickListener(v -> {
            reportExit();
            finish();
        });

        videoTabBg = findViewById(R.id.v_indicator_video_bg);
        videoTabBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);
            }
        });
        photoTabBg = findViewById(R.id.v_indicator_photo_bg);
        photoTabBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
        albumTabBg = findViewById(R.id.v_indicator_album_bg);
        albumTabBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(2);
            }
        });
        albumIndicator = findViewById(R.id.iv_indicator_album);

        videoRecyclerView = findViewById(R.id.rv_video_gallery);
        // Three-column spacing: remainder 0 gets 16dp on the left and 0 on the right, remainder 1
        // gets 8dp on both sides, remainder 2 gets 0 on the left and 16dp on the right. Each cell
        // also gets 4dp above and below. The value is computed in pixels once per decoration.
        videoRecyclerView.a(new RecyclerView.ItemDecoration() {
            public int outerSpacing = SizeUtils.dp2px(16.0F);
            public int verticalSpacing = SizeUtils.dp2px(4.0F);
            public int innerSpacing = SizeUtils.dp2px(8.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.e(view);
                position = position % 3;
                if (position == 0) {
                    outRect.left = outerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = 0;
                    outRect.bottom = verticalSpacing;
                } else if (position == 1) {
                    outRect.left = innerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = innerSpacing;
                    outRect.bottom = verticalSpacing;
                } else if (position == 2) {
                    outRect.left = 0;
                    outRect.top = verticalSpacing;
                    outRect.right = outerSpacing;
                    outRect.bottom = verticalSpacing;
                }
            }
        });
        photoRecyclerView = findViewById(R.id.rv_photo_gallery);
        // Same three-column spacing as the video grid.
        photoRecyclerView.a(new RecyclerView.ItemDecoration() {
            public int outerSpacing = SizeUtils.dp2px(16.0F);
            public int verticalSpacing = SizeUtils.dp2px(4.0F);
            public int innerSpacing = SizeUtils.dp2px(8.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.e(view);
                position = position % 3;
                if (position == 0) {
                    outRect.left = outerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = 0;
                    outRect.bottom = verticalSpacing;
                } else if (position == 1) {
                    outRect.left = innerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = innerSpacing;
                    outRect.bottom = verticalSpacing;
                } else if (position == 2) {
                    outRect.left = 0;
                    outRect.top = verticalSpacing;
                    outRect.right = outerSpacing;
                    outRect.bottom = verticalSpacing;
                }
            }
        });
        dirRecyclerView = findViewById(R.id.rv_dir_gallery);
        // Same three-column spacing as the video grid.
        dirRecyclerView.a(new RecyclerView.ItemDecoration() {
            public int outerSpacing = SizeUtils.dp2px(16.0F);
            public int verticalSpacing = SizeUtils.dp2px(4.0F);
            public int innerSpacing = SizeUtils.dp2px(8.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.e(view);
                position = position % 3;
                if (position == 0) {
                    outRect.left = outerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = 0;
                    outRect.bottom = verticalSpacing;
                } else if (position == 1) {
                    outRect.left = innerSpacing;
                    outRect.top = verticalSpacing;
                    outRect.right = innerSpacing;
                    outRect.bottom = verticalSpacing;
                } else if (position == 2) {
                    outRect.left = 0;
                    outRect.top = verticalSpacing;
                    outRect.right = outerSpacing;
                    outRect.bottom = verticalSpacing;
                }
            }
        });
        albumStub = findViewById(R.id.vs_album_select_gallery);
        importButton = findViewById(R.id.cl_import_gallery);
        importCountText = findViewById(R.id.tv_import_number_gallery);

        // The video grid starts visible and the import label starts at zero before any albums have
        // loaded.
        videoRecyclerView.setVisibility(View.VISIBLE);

        updateImportLabel();
        showTab(0);

        albumStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // albumPanel is set here, not in showTab, so it only becomes non-null once
                // inflation really happens; the arrow flips to the open state because inflation is
                // what opens the list.
                albumPanel = (ConstraintLayout) inflated;
                albumIndicator.setScaleY(-1);

                // Tapping the panel itself runs the repeat-tap path of showTab(2), which closes
                // the list.
                albumPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTab(2);
                    }
                });

                albumRecyclerView = inflated.findViewById(R.id.rv_album_select_gallery);
                // Single-column album spacing: the first row gets 8dp on top and the last row 24dp
                // at the bottom. With one album only the top spacing applies, because the first
                // branch wins. Before albums load, no bottom spacing is added.
                albumRecyclerView.a(new RecyclerView.ItemDecoration() {
                    public int outerSpacing = SizeUtils.dp2px(24.0F);
                    public int verticalSpacing = SizeUtils.dp2px(8.0F);

                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.e(view);
                        if (position == 0) {
                            outRect.top = verticalSpacing;
                        } else if (albumGroups != null && position == albumGroups.size() - 1) {
                            outRect.bottom = outerSpacing;
                        }
                    }
                });

                // Covers the case where albums loaded before the panel was inflated.
                setupAlbumList();
            }
        });

        // Albums load before importHelper exists; the import button can only use importHelper once
        // loading has been started and onCreate has returned.
        loadAlbums();

        importHelper = new ImportPresenter(this);

        // The callback must be registered before any import result arrives, since onMediaReady
        // forwards through whatever callback the client holds.
        setupGallerySettings();
        readGalleryMode();
    }

    /**
     * Clears the client's callback only if it is still this activity's, so a callback registered
     * later by another instance is not removed.
     */
    @Override
    public void onDestroy() {
        if (GalleryClient.getInstance().getCallback() == galleryCallback) {
            GalleryClient.getInstance().setCallback(null);
        }
        galleryCallback = null;
        super.onDestroy();
    }

    /**
     * Called by ImportPresenter to dismiss the dialog shown by the import button, if one is
     * showing.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Import results go back through the client's current callback rather than straight to
     * toClipItems; if the callback has been cleared, the result is dropped.
     */
    @Override
    public void onMediaReady(ArrayList<MediaModel> list) {
        GalleryCallback callback = GalleryClient.getInstance().getCallback();
        if (callback != null) {
            callback.onResult(list);
        }
    }
}
