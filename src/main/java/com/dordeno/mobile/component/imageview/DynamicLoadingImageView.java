package com.dordeno.mobile.component.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import e.f.a.f_2;
import e.f.a.k.a.b.j_2;
import e.f.a.l.h_2;
import e.f.a.l.l.c.g_2;
import e.f.a.l.l.c.i_2;
import e.f.a.l.l.c.o_2;
import e.f.a.q.c_2;
import support.mobile.component.core.imageview.LocalResourceUtils;
import support.mobile.component.core.imageview.utils.ContextUtils;

/**
 * Image view that loads through the request builder. Placeholder, failure image and signature
 * apply to the next load only, then reset.
 */
public class DynamicLoadingImageView extends ImageViewEx {

    public int scaleType = -1;
    public int failureImageResId = -1;
    public int placeholderImageResId = -1;
    public Drawable placeholderDrawable = null;
    public String signature = null;
    public h_2<Bitmap> transform;

    public DynamicLoadingImageView(Context context) {
        super(context);
    }

    public DynamicLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handleAttributes(attrs, 0);
    }

    public DynamicLoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.handleAttributes(attrs, 0);
    }

    /**
     * Runs only when inflated with attributes. The failure and placeholder ids stay -1 unless
     * their attribute is present.
     */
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
            // Shows the placeholder at once, and also keeps the id so the first request gets it as
            // well.
            if (this.placeholderImageResId != -1) {
                s = "DynamicLoadingImageView handleAttribute:placeHolderResId = " + placeholderImageResId;
                this.setImageResource(this.placeholderImageResId);
            }
        }
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle();
    }

    /**
     * 根据 scaleType 选择位图变换，未匹配时使用默认变换
     */
    public static h_2<Bitmap> createTransform(int scaleType) {
        // Any other value, including the default -1 and 999, falls through to g_2.
        if (scaleType == 2) {
            return new o_2();
        } else if (scaleType == 3) {
            return new i_2();
        } else if (scaleType == 5) {
            return new e.f.a.l.l.c.h_2();
        }
        return new g_2();
    }


    /**
     * Builds options for one request and resets each one-shot field it reads. A second load
     * without setting them again gets none of them.
     */
    private e.f.a.p.g_2 getRequestOptions() {
        e.f.a.p.g_2 options = new e.f.a.p.g_2();
        if (placeholderImageResId != -1) {
            options = options.l0(placeholderImageResId);
            this.placeholderImageResId = -1;
        }
        if (placeholderDrawable != null) {
            options = options.m0(placeholderDrawable);
            this.placeholderDrawable = null;
        }
        if (this.failureImageResId != -1) {
            options = options.o(this.failureImageResId);
            this.failureImageResId = -1;
        }

        if (!TextUtils.isEmpty(signature)) {
            options = options.v0(new c_2(this.signature));
            this.signature = null;
        }

        h_2<Bitmap> bitmapTransformation = transform;
        // The stored transform is used only when it is non-null and scaleType is 999. After a load
        // it is null while scaleType stays 999, so the next load gets g_2.
        if (transform == null || scaleType != 999) {
            bitmapTransformation = createTransform(this.scaleType);
        }

        // bitmapTransformation is never null here. The same transform is also registered for
        // e.f.a.k.a.b.g_2 through j_2.
        if (bitmapTransformation != null) {
            options = options
                    .f0(bitmapTransformation)
                    .i0(e.f.a.k.a.b.g_2.class, new j_2(bitmapTransformation));
        }
        transform = null;
        return options.k(e.f.a.l.j.i_2.d);
    }

    public void setImageURI(String uriS) {
        // With an invalid context nothing is requested, and the one-shot options stay set for the
        // next call.
        if (ContextUtils.isInvalid(getContext())) {
            return;
        }
        String s = getTag() + "-Jamin setImageURI=" + uriS;
        // Local resource strings resolve to a resource id and load like setImage. Other strings go
        // to the builder as a string model.
        if (LocalResourceUtils.isLocalResource(getContext(), uriS)) {
            f_2<Drawable> request = e.f.a.c_2.t(getContext()).r(LocalResourceUtils.getResourceId(getContext(), uriS));
            request.b(this.getRequestOptions());
            request.q(this);
        } else {
            try {
                f_2<Drawable> request = e.f.a.c_2.t(getContext()).t(uriS);
                request.b(this.getRequestOptions());
                request.q(this);
            }catch (Exception exception){

            }
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // A null Uri returns before any one-shot option is consumed.
        if (uri == null) {
            return;
        }
        if (ContextUtils.isInvalid(getContext())) {
            return;
        }
        String uriS = uri.toString();
        if (LocalResourceUtils.isLocalResource(getContext(), uriS)) {
            f_2<Drawable> request = e.f.a.c_2.t(getContext()).r(LocalResourceUtils.getResourceId(getContext(), uriS));
            request.b(this.getRequestOptions());
            request.q(this);
        } else {
            f_2<Drawable> request = e.f.a.c_2.t(getContext()).q(uri);
            request.b(this.getRequestOptions());
            request.q(this);
        }
    }

    public void setImage(int resId) {
        if (ContextUtils.isInvalid(getContext())) {
            return;
        }
        f_2<Drawable> request = e.f.a.c_2.t(getContext()).r(resId);
        request.b(this.getRequestOptions());
        request.q(this);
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
    public void setTransform(h_2<Bitmap> transform) {
        // Null is ignored and leaves scaleType unchanged. A non-null transform forces scaleType to
        // 999 so getRequestOptions picks it.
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
        // Null or empty means no signature option is added.
        this.signature = signature;
    }

    public void setOval(boolean oval) {
        this.setRoundAsCircle(oval);
    }
}
