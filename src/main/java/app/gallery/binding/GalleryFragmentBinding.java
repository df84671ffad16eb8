/*
 * Holds typed references to the views of the gallery_fragment layout, so a screen can reach them
 * without repeated lookups. inflate builds the layout, can add it to a parent, and passes the root
 * to bind. bind looks up each required view by id in a fixed order and builds the binding only
 * when all of them are found. The first lookup that returns null ends the chain and throws a
 * NullPointerException naming that view's resource. Once built, the object exposes only final
 * fields, and getRoot returns the root LinearLayout.
 */
package app.gallery.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velmetix.egm_gallery.R;
import com.welvilio.veffecto.base.widget.ExpandFrameLayout;

/**
 * The ViewBinding contract asks only for getRoot; every other member belongs to this class alone.
 */
public final class GalleryFragmentBinding implements ViewBinding {
    public final ConstraintLayout clImportGallery;
    /**
     * This field holds a LinearLayout even though its prefix matches the ConstraintLayout field
     * above. bind casts the view with id cl_indicator_gallery to LinearLayout, so a different
     * widget under that id fails with ClassCastException.
     */
    public final LinearLayout clIndicatorGallery;
    /**
     * Typed as ExpandFrameLayout, like recommendedExpandView; bind's cast requires the layout to
     * use that class or a subclass under both ids.
     */
    public final ExpandFrameLayout flAlbumSelect;
    public final FrameLayout flDirContent;
    public final FrameLayout flPhoto;
    public final FrameLayout flPhotoContent;
    public final FrameLayout flVideo;
    public final FrameLayout flVideoContent;
    public final ImageView ivBack;
    public final AppCompatImageView ivIndicatorAlbum;
    public final AppCompatImageView ivRecommendedVideoArrow;
    /**
     * Filled from the view with id layoutTite, which differs from this field's name; keep the two
     * in step if either is renamed.
     */
    public final RelativeLayout layoutTitle;
    public final LinearLayout llAlbum;
    public final LinearLayout llRecommended;
    public final LinearLayout llRecommendedHeader;
    /**
     * The layout's root view. bind passes the same object for llRoot, so both fields point at it.
     */
    public final LinearLayout rootView;
    /**
     * When built by bind this is the same view as rootView, with no lookup of its own, because the
     * root itself fills this role.
     */
    public final LinearLayout llRoot;
    public final ExpandFrameLayout recommendedExpandView;
    public final RecyclerView rvAlbumSelectGallery;
    public final RecyclerView rvDirGallery;
    public final RecyclerView rvPhotoGallery;
    public final RecyclerView rvVideoGallery;
    public final AppCompatTextView tvImportNumberGallery;
    public final AppCompatTextView tvIndicatorAlbum;
    public final AppCompatTextView tvIndicatorPhoto;
    public final AppCompatTextView tvIndicatorVideo;
    /**
     * The three empty-state fields hold AppCompatTextView instances, and bind fails with
     * ClassCastException if the layout puts another widget under their ids.
     */
    public final AppCompatTextView viewDirEmpty;
    public final AppCompatTextView viewPhotoEmpty;
    public final AppCompatTextView viewVideoEmpty;

    /**
     * Stores each view as given, with no null checks. bind is the path that guarantees none is
     * null, so any direct caller must ensure the same. The root comes first here, while llRoot
     * keeps its own later slot.
     */
    public GalleryFragmentBinding(LinearLayout rootView, ConstraintLayout clImportGallery, LinearLayout clIndicatorGallery, ExpandFrameLayout flAlbumSelect, FrameLayout flDirContent, FrameLayout flPhoto, FrameLayout flPhotoContent, FrameLayout flVideo, FrameLayout flVideoContent, ImageView ivBack, AppCompatImageView ivIndicatorAlbum, AppCompatImageView ivRecommendedVideoArrow, RelativeLayout layoutTitle, LinearLayout llAlbum, LinearLayout llRecommended, LinearLayout llRecommendedHeader, LinearLayout llRoot, ExpandFrameLayout recommendedExpandView, RecyclerView rvAlbumSelectGallery, RecyclerView rvDirGallery, RecyclerView rvPhotoGallery, RecyclerView rvVideoGallery, AppCompatTextView tvImportNumberGallery, AppCompatTextView tvIndicatorAlbum, AppCompatTextView tvIndicatorPhoto, AppCompatTextView tvIndicatorVideo, AppCompatTextView viewDirEmpty, AppCompatTextView viewPhotoEmpty, AppCompatTextView viewVideoEmpty) {
        this.rootView = rootView;
        this.clImportGallery = clImportGallery;
        this.clIndicatorGallery = clIndicatorGallery;
        this.flAlbumSelect = flAlbumSelect;
        this.flDirContent = flDirContent;
        this.flPhoto = flPhoto;
        this.flPhotoContent = flPhotoContent;
        this.flVideo = flVideo;
        this.flVideoContent = flVideoContent;
        this.ivBack = ivBack;
        this.ivIndicatorAlbum = ivIndicatorAlbum;
        this.ivRecommendedVideoArrow = ivRecommendedVideoArrow;
        this.layoutTitle = layoutTitle;
        this.llAlbum = llAlbum;
        this.llRecommended = llRecommended;
        this.llRecommendedHeader = llRecommendedHeader;
        this.llRoot = llRoot;
        this.recommendedExpandView = recommendedExpandView;
        this.rvAlbumSelectGallery = rvAlbumSelectGallery;
        this.rvDirGallery = rvDirGallery;
        this.rvPhotoGallery = rvPhotoGallery;
        this.rvVideoGallery = rvVideoGallery;
        this.tvImportNumberGallery = tvImportNumberGallery;
        this.tvIndicatorAlbum = tvIndicatorAlbum;
        this.tvIndicatorPhoto = tvIndicatorPhoto;
        this.tvIndicatorVideo = tvIndicatorVideo;
        this.viewDirEmpty = viewDirEmpty;
        this.viewPhotoEmpty = viewPhotoEmpty;
        this.viewVideoEmpty = viewVideoEmpty;
    }

    /**
     * Returns rootView typed as LinearLayout rather than View, so callers get the concrete class
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the XML root's layout parameters are not
     * resolved against any container.
     */
    public static GalleryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root to parent itself only when asked.
     * inflate therefore hands the layout root, not the parent, to bind. With attachToParent true
     * and a null parent, addView throws NullPointerException.
     */
    public static GalleryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws, the root has already
            // been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids. The view itself must be a
     * LinearLayout, since it is cast for llRoot further down.
     */
    public static GalleryFragmentBinding bind(View rootView) {
        // id always holds the resource id of the lookup in progress, so a failed check leaves the
        // throw at the end reporting exactly that id. For example, if fl_photo is absent, id stays
        // at R.id.fl_photo and the message names that resource.
        int id;
        View view = rootView;
        id = R.id.cl_import_gallery;
        // findViewById searches the root and its descendants. A found view of the wrong class
        // throws ClassCastException at the cast, before any null check runs.
        ConstraintLayout clImportGallery = (ConstraintLayout) view.findViewById(id);
        // Each nested if allows the next lookup only when the previous one found its view.
        // Dropping out at any level goes straight to the throw.
        if (clImportGallery != null) {
            id = R.id.cl_indicator_gallery;
            LinearLayout clIndicatorGallery = (LinearLayout) view.findViewById(id);
            if (clIndicatorGallery != null) {
                id = R.id.fl_album_select;
                ExpandFrameLayout flAlbumSelect = (ExpandFrameLayout) view.findViewById(id);
                if (flAlbumSelect != null) {
                    id = R.id.fl_dir_content;
                    FrameLayout flDirContent = (FrameLayout) view.findViewById(id);
                    if (flDirContent != null) {
                        id = R.id.fl_photo;
                        FrameLayout flPhoto = (FrameLayout) view.findViewById(id);
                        if (flPhoto != null) {
                            id = R.id.fl_photo_content;
                            FrameLayout flPhotoContent = (FrameLayout) view.findViewById(id);
                            if (flPhotoContent != null) {
                                id = R.id.fl_video;
                                FrameLayout flVideo = (FrameLayout) view.findViewById(id);
                                if (flVideo != null) {
                                    id = R.id.fl_video_content;
                                    FrameLayout flVideoContent = (FrameLayout) view.findViewById(id);
                                    if (flVideoContent != null) {
                                        id = R.id.ivBack;
                                        ImageView ivBack = (ImageView) view.findViewById(id);
                                        if (ivBack != null) {
                                            id = R.id.iv_indicator_album;
                                            AppCompatImageView ivIndicatorAlbum = (AppCompatImageView) view.findViewById(id);
                                            if (ivIndicatorAlbum != null) {
                                                id = R.id.iv_recommended_video_arrow;
                                                AppCompatImageView ivRecommendedVideoArrow = (AppCompatImageView) view.findViewById(id);
                                                if (ivRecommendedVideoArrow != null) {
                                                    id = R.id.layoutTite;
                                                    RelativeLayout layoutTitle = (RelativeLayout) view.findViewById(id);
                                                    if (layoutTitle != null) {
                                                        id = R.id.ll_album;
                                                        LinearLayout llAlbum = (LinearLayout) view.findViewById(id);
                                                        if (llAlbum != null) {
                                                            id = R.id.ll_recommended;
                                                            LinearLayout llRecommended = (LinearLayout) view.findViewById(id);
                                                            if (llRecommended != null) {
                                                                id = R.id.ll_recommended_header;
                                                                LinearLayout llRecommendedHeader = (LinearLayout) view.findViewById(id);
                                                                if (llRecommendedHeader != null) {
                                                                    // The root is taken as llRoot rather than looked up
                                                                    // by id. The cast throws ClassCastException if the
                                                                    // view given to bind is not a LinearLayout. id is
                                                                    // not updated here because this step cannot yield
                                                                    // null.
                                                                    LinearLayout llRoot = (LinearLayout) view;
                                                                    id = R.id.recommendedExpandView;
                                                                    ExpandFrameLayout recommendedExpandView = (ExpandFrameLayout) view.findViewById(id);
                                                                    if (recommendedExpandView != null) {
                                                                        id = R.id.rv_album_select_gallery;
                                                                        // The four RecyclerView lookups run album-select,
                                                                        // dir, photo, video. bind sets no adapter or layout
                                                                        // manager on any of them.
                                                                        RecyclerView rvAlbumSelectGallery = (RecyclerView) view.findViewById(id);
                                                                        if (rvAlbumSelectGallery != null) {
                                                                            id = R.id.rv_dir_gallery;
                                                                            RecyclerView rvDirGallery = (RecyclerView) view.findViewById(id);
                                                                            if (rvDirGallery != null) {
                                                                                id = R.id.rv_photo_gallery;
                                                                                RecyclerView rvPhotoGallery = (RecyclerView) view.findViewById(id);
                                                                                if (rvPhotoGallery != null) {
                                                                                    id = R.id.rv_video_gallery;
                                                                                    RecyclerView rvVideoGallery = (RecyclerView) view.findViewById(id);
                                                                                    if (rvVideoGallery != null) {
                                                                                        id = R.id.tv_import_number_gallery;
                                                                                        // From here to the end, each text view is cast to
                                                                                        // AppCompatTextView, so the layout must provide that
                                                                                        // class or a subclass for each id.
                                                                                        AppCompatTextView tvImportNumberGallery = (AppCompatTextView) view.findViewById(id);
                                                                                        if (tvImportNumberGallery != null) {
                                                                                            id = R.id.tv_indicator_album;
                                                                                            AppCompatTextView tvIndicatorAlbum = (AppCompatTextView) view.findViewById(id);
                                                                                            if (tvIndicatorAlbum != null) {
                                                                                                id = R.id.tv_indicator_photo;
                                                                                                AppCompatTextView tvIndicatorPhoto = (AppCompatTextView) view.findViewById(id);
                                                                                                if (tvIndicatorPhoto != null) {
                                                                                                    id = R.id.tv_indicator_video;
                                                                                                    AppCompatTextView tvIndicatorVideo = (AppCompatTextView) view.findViewById(id);
                                                                                                    if (tvIndicatorVideo != null) {
                                                                                                        id = R.id.view_dir_empty;
                                                                                                        AppCompatTextView viewDirEmpty = (AppCompatTextView) view.findViewById(id);
                                                                                                        if (viewDirEmpty != null) {
                                                                                                            id = R.id.view_photo_empty;
                                                                                                            AppCompatTextView viewPhotoEmpty = (AppCompatTextView) view.findViewById(id);
                                                                                                            if (viewPhotoEmpty != null) {
                                                                                                                id = R.id.view_video_empty;
                                                                                                                AppCompatTextView viewVideoEmpty = (AppCompatTextView) view.findViewById(id);
                                                                                                                if (viewVideoEmpty != null) {
                                                                                                                    // Reached only when every lookup above succeeded.
                                                                                                                    // Arguments follow the constructor's order exactly,
                                                                                                                    // with llRoot passed first as rootView and again in
                                                                                                                    // its own slot. Shifting one argument would put
                                                                                                                    // views into the wrong fields, and swaps between
                                                                                                                    // same-typed views, such as two FrameLayouts, would
                                                                                                                    // not fail at compile time.
                                                                                                                    return new GalleryFragmentBinding(llRoot, clImportGallery, clIndicatorGallery, flAlbumSelect, flDirContent, flPhoto, flPhotoContent, flVideo, flVideoContent, ivBack, ivIndicatorAlbum, ivRecommendedVideoArrow, layoutTitle, llAlbum, llRecommended, llRecommendedHeader, llRoot, recommendedExpandView, rvAlbumSelectGallery, rvDirGallery, rvPhotoGallery, rvVideoGallery, tvImportNumberGallery, tvIndicatorAlbum, tvIndicatorPhoto, tvIndicatorVideo, viewDirEmpty, viewPhotoEmpty, viewVideoEmpty);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the stored id into its full
        // resource name for the message, and itself throws Resources.NotFoundException if the id
        // is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
