/*
 * Loads images into an ImageViewEx through Glide, from a resource name, a URI string, a Uri or a
 * resource id. Placeholder, failure image, signature and custom transform are one-shot settings:
 * setters and XML attributes store them in fields, and getRequestOptions turns them into Glide
 * RequestOptions and then clears them, so each applies only to the next load. scaleType persists
 * across loads and picks the bitmap transform, which also applies to animated WebP. Each load
 * first checks the context with ContextChecker and does nothing if it is invalid.
 */
package com.dordeno.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import support.mobile.component.core.imageview.LocalResourceUtils;
import ui.image.ContextChecker;

public class DynamicLoadingImageView extends ImageViewEx {

    /**
     * Read from XML, and -1 when absent. The values 2, 3 and 5 choose a transform in
     * createTransform, and 999 marks a transform set through setTransform.
     */
    public int scaleType = -1;
    public int failureImageResId = -1;
    public int placeholderImageResId = -1;
    public Drawable placeholderDrawable = null;
    public String signature = null;
    public Transformation<Bitmap> transform;

    /**
     * Built in code, so no XML attributes are read and every field keeps its default.
     */
    public DynamicLoadingImageView(Context context) {
        super(context);
    }

    public DynamicLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handleAttributes(attrs, 0);
    }

    public DynamicLoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyleAttr is 0 here, so defStyle reaches the superclass but plays no part in the
        // attributes read below.
        this.handleAttributes(attrs, 0);
    }

    public final void handleAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DynamicLoadingImageView, defStyleAttr, 0);
        int scaleType = typedArray.getInt(R.styleable.DynamicLoadingImageView_actualImageScaleType, -1);
        String s = "DynamicLoadingImageView handleAttribute:scaleType = " + scaleType;

        this.scaleType = scaleType;
        if (typedArray.hasValue(R.styleable.DynamicLoadingImageView_failureImage)) {
            this.failureImageResId = typedArray.getResourceId(R.styleable.DynamicLoadingImageView_failureImage, -1);
        }
        if (typedArray.hasValue(R.styleable.DynamicLoadingImageView_placeholderImage)) {
            this.placeholderImageResId = typedArray.getResourceId(R.styleable.DynamicLoadingImageView_placeholderImage, -1);
            // Besides being kept for the first Glide request, an XML placeholder is shown at once,
            // so the view is not blank before any load starts.
            if (this.placeholderImageResId != -1) {
                s = "DynamicLoadingImageView handleAttribute:placeHolderResId = " + placeholderImageResId;
                this.setImageResource(this.placeholderImageResId);
            }
        }
        typedArray.recycle();
    }

    /**
     * 根据 scaleType 选择位图变换，未匹配时使用默认变换
     */
    public static Transformation<Bitmap> createTransform(int scaleType) {
        // Any other value, including the default -1 and 999, falls through to CenterCrop.
        if (scaleType == 2) {
            return new FitCenter();
        } else if (scaleType == 3) {
            return new CircleCrop();
        } else if (scaleType == 5) {
            return new CenterInside();
        }
        return new CenterCrop();
    }


    private RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions();
        // If both a resource and a Drawable placeholder are set, the Drawable call comes second
        // and Glide keeps the later one, so the Drawable wins.
        if (placeholderImageResId != -1) {
            options = options.placeholder(placeholderImageResId);
            this.placeholderImageResId = -1;
        }
        if (placeholderDrawable != null) {
            options = options.placeholder(placeholderDrawable);
            this.placeholderDrawable = null;
        }
        if (this.failureImageResId != -1) {
            options = options.error(this.failureImageResId);
            this.failureImageResId = -1;
        }

        // The signature becomes part of Glide's cache key, so the same source with a new signature
        // is fetched again rather than served from cache.
        if (!TextUtils.isEmpty(signature)) {
            options = options.signature(new ObjectKey(this.signature));
            this.signature = null;
        }

        Transformation<Bitmap> bitmapTransformation = transform;
        // The stored transform is used only when it is non-null and scaleType is 999. After a load
        // it is null while scaleType stays 999, so the next load gets CenterCrop.
        if (transform == null || scaleType != 999) {
            bitmapTransformation = createTransform(this.scaleType);
        }

        // bitmapTransformation is never null here. The same transform is also registered for
        // WebpDrawable through WebpDrawableTransformation.
        if (bitmapTransformation != null) {
            options = options
                    .optionalTransform(bitmapTransformation)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation));
        }
        transform = null;
        // RESOURCE stores only the decoded, transformed result on disk, keyed with the transform,
        // so a different transform gives a separate cache entry.
        return options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public void setImageURI(String uriS) {
        if (ContextChecker.isInvalid(getContext())) {
            return;
        }
        String s = getTag() + "-Jamin setImageURI=" + uriS;
        // Names that LocalResourceUtils recognises are loaded by their resource id. Anything else
        // goes to Glide as a string model, such as a URL or a path.
        if (LocalResourceUtils.isLocalResource(getContext(), uriS)) {
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(LocalResourceUtils.getResourceId(getContext(), uriS));
            request.apply(this.getRequestOptions());
            request.into(this);
        } else {
            // Any exception thrown while building or starting the remote request is caught and
            // ignored. The local branch above has no such catch.
            try {
                RequestBuilder<Drawable> request = Glide.with(getContext()).load(uriS);
                request.apply(this.getRequestOptions());
                request.into(this);
            }catch (Exception exception){

            }
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null Uri returns before the context check, so no one-shot options are consumed.
        if (uri == null) {
            return;
        }
        if (ContextChecker.isInvalid(getContext())) {
            return;
        }
        String uriS = uri.toString();
        if (LocalResourceUtils.isLocalResource(getContext(), uriS)) {
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(LocalResourceUtils.getResourceId(getContext(), uriS));
            request.apply(this.getRequestOptions());
            request.into(this);
        } else {
            // The remote branch hands Glide the Uri object itself rather than its string.
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(uri);
            request.apply(this.getRequestOptions());
            request.into(this);
        }
    }

    public void setImage(int resId) {
        if (ContextChecker.isInvalid(getContext())) {
            return;
        }
        // The id goes straight to Glide with no LocalResourceUtils check.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(resId);
        request.apply(this.getRequestOptions());
        request.into(this);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        String s = getTag() + "-Jamin onLayout change=" + changed + ",left=" + left + ",top=" + top + ",right=" + right + ",bottom=" + bottom;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String s = getTag() + "-Jamin onMeasure change=";
    }

    public void setFailureImage(int failureImage) {
        this.failureImageResId = failureImage;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImageResId = placeholderImage;
    }

    public void setPlaceholderImage(Drawable drawable) {
        this.placeholderDrawable = drawable;
    }

    /**
     * 仅在没有使用ScaleType时使用该方法
     */
    public void setTransform(Transformation<Bitmap> transform) {
        // A null transform is ignored, leaving scaleType and any earlier transform unchanged.
        if (transform == null) {
            return;
        }
        this.scaleType = 999;
        this.transform = transform;
    }

    /**
     * 设置请求使用的 signature，只作用于下一次加载
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setOval(boolean oval) {
        // Rounds the view's drawing through RoundHelper. This works apart from the CircleCrop
        // transform that scaleType 3 applies to the bitmap itself.
        this.setRoundAsCircle(oval);
    }
}
