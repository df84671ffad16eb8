/*
 * Turns MLFrame images into MLSkeleton results by handing frame data to the shared object a.a_2.a.
 * getAnalyzer keeps one analyzer per pair of application key and setting in a static map, and on
 * every call it also invokes a.a_2.a with the context and a fresh options parcel. analyseFrame and
 * asyncAnalyseFrame check the frame, initialize it and pass the result of getFrame to
 * detectSkeletons. detectSkeletons packs size, format, rotation, bytes and bitmap into a
 * SkeletonFrameParcel and converts the returned parcels into skeletons and joints.
 * caluteSimilarity makes the opposite conversion for two skeleton lists.
 */
package com.huawei.hms.mlsdk.skeleton;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.skeleton.common.JointParcel;
import com.huawei.hms.mlkit.skeleton.common.SkeletonFrameParcel;
import com.huawei.hms.mlkit.skeleton.common.SkeletonOptionsParcel;
import com.huawei.hms.mlkit.skeleton.common.SkeletonParcel;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLAnalyzer;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.skeleton.a.a;

import e.l.b.a.c_2;
import e.l.b.a.f_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class MLSkeletonAnalyzer extends MLAnalyzer<MLSkeleton> {
    public static final String LOG_TAG = "MLSkeletonAnalyzer";
    /**
     * Static, so it is shared by every analyzer; entries are added only inside the synchronized
     * getAnalyzer and are never removed in this class.
     */
    public static Map<AppSettingHolder<MLSkeletonAnalyzerSetting>, MLSkeletonAnalyzer> analyzers = new HashMap();
    public MLApplication application;
    public SkeletonOptionsParcel optionsParcel;

    // Entry point used by the background task in asyncAnalyseFrame.
    public static List runDetection(MLSkeletonAnalyzer mLSkeletonAnalyzer, MLFrame mLFrame) {
        return mLSkeletonAnalyzer.detectSkeletons(mLFrame);
    }

    public MLSkeletonAnalyzer(MLApplication mLApplication, MLSkeletonAnalyzerSetting mLSkeletonAnalyzerSetting) {
        this.application = mLApplication;
        Bundle bundle = mLApplication.toBundle();
        // The same service-name entry is added to the bundle in detectSkeletons and getAnalyzer
        // before it is passed on.
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "ml-computer-vision-skeleton:2.0.3.300");
        // Built once per analyzer from the setting's type and analyzerType; it is reused for every
        // detection and similarity call.
        this.optionsParcel = new SkeletonOptionsParcel(mLSkeletonAnalyzerSetting.type, true, bundle, mLSkeletonAnalyzerSetting.analyzerType);
    }

    @Override // com.huawei.hms.mlsdk.common.MLAnalyzer
    @KeepOriginal
    public SparseArray<MLSkeleton> analyseFrame(MLFrame mLFrame) {
        // A null frame is rejected before any work is done.
        if (mLFrame == null) {
            throw new IllegalArgumentException("Missing frame.");
        }
        mLFrame.initialize();
        // Detection runs on the frame that getFrame returns, not on the argument itself.
        MLFrame frame = mLFrame.getFrame(false, true);
        SparseArray<MLSkeleton> sparseArray = new SparseArray<>();
        List<MLSkeleton> detectSkeletons = detectSkeletons(frame);
        // Keys are 0 to n-1 in the order detectSkeletons returns them; when nothing is found the
        // result is an empty array.
        for (int i = 0; i < detectSkeletons.size(); i++) {
            sparseArray.put(i, detectSkeletons.get(i));
        }
        return sparseArray;
    }

    @KeepOriginal
    public c_2<List<MLSkeleton>> asyncAnalyseFrame(MLFrame mLFrame) {
        if (mLFrame != null) {
            mLFrame.initialize();
            // Initialization and getFrame run at once on the calling thread; only detectSkeletons
            // runs inside the Callable given to f_2.a.
            final MLFrame frame = mLFrame.getFrame(false, true);
            return f_2.a(new Callable() {
                @Override // java.util.concurrent.Callable
                public final Object call() throws Exception {
                    return MLSkeletonAnalyzer.runDetection(MLSkeletonAnalyzer.this, frame);
                }
            });
        }
        throw new IllegalArgumentException("Missing frame.");
    }

    @KeepOriginal
    public float caluteSimilarity(List<MLSkeleton> list, List<MLSkeleton> list2) {
        ArrayList arrayList = new ArrayList();
        for (MLSkeleton mLSkeleton : list) {
            ArrayList arrayList2 = new ArrayList();
            for (MLJoint mLJoint : mLSkeleton.getJoints()) {
                arrayList2.add(new JointParcel(Float.valueOf(mLJoint.getPointX()), Float.valueOf(mLJoint.getPointY()), mLJoint.getType(), Float.valueOf(mLJoint.getScore())));
            }
            arrayList.add(new SkeletonParcel(arrayList2));
        }
        ArrayList arrayList3 = new ArrayList();
        for (MLSkeleton mLSkeleton2 : list2) {
            ArrayList arrayList4 = new ArrayList();
            for (MLJoint mLJoint2 : mLSkeleton2.getJoints()) {
                arrayList4.add(new JointParcel(Float.valueOf(mLJoint2.getPointX()), Float.valueOf(mLJoint2.getPointY()), mLJoint2.getType(), Float.valueOf(mLJoint2.getScore())));
            }
            arrayList3.add(new SkeletonParcel(arrayList4));
        }
        return a.a_2.a.a(this.application.getAppContext(), arrayList, arrayList3, this.optionsParcel);
    }

    @KeepOriginal
    public void stop() throws IOException {
        // Passes only the application context on, and propagates the IOException declared here.
        a.a_2.a.b(this.application.getAppContext());
    }

    private List<MLSkeleton> detectSkeletons(MLFrame mLFrame) {
        // The bundle comes from MLApplication.getInstance(), while the context comes from this
        // analyzer's own application.
        Bundle bundle = MLApplication.getInstance().toBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "ml-computer-vision-skeleton:2.0.3.300");
        a detector = a.a_2.a;
        Context appContext = this.application.getAppContext();
        SkeletonFrameParcel skeletonFrameParcel = new SkeletonFrameParcel();
        MLFrame.Property acquireProperty = mLFrame.acquireProperty();
        skeletonFrameParcel.width = acquireProperty.getWidth();
        skeletonFrameParcel.height = acquireProperty.getHeight();
        skeletonFrameParcel.format = acquireProperty.getFormatType();
        skeletonFrameParcel.rotation = acquireProperty.getQuadrant();
        ByteBuffer byteBuffer = mLFrame.getByteBuffer();
        // bytes stays unset when the frame has no buffer; ByteBuffer.array() throws for read-only
        // buffers or buffers without a backing array.
        if (byteBuffer != null) {
            skeletonFrameParcel.bytes = byteBuffer.array();
        }
        // Either way the parcel's bitmap ends up as the result of readBitmap, which may be null.
        if (mLFrame.readBitmap() == null) {
            skeletonFrameParcel.bitmap = null;
        } else {
            skeletonFrameParcel.bitmap = mLFrame.readBitmap();
        }
        List<SkeletonParcel> skeletonParcels = detector.a(appContext, bundle, skeletonFrameParcel, this.optionsParcel);
        // A null result becomes an empty list, so analyseFrame can loop over it without a null
        // check.
        if (skeletonParcels == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < skeletonParcels.size(); i++) {
            SkeletonParcel skeletonParcel = skeletonParcels.get(i);
            ArrayList arrayList2 = new ArrayList();
            for (JointParcel jointParcel : skeletonParcel.joints) {
                // Each boxed x, y and score is unboxed, so a null value in a JointParcel throws
                // here.
                arrayList2.add(new MLJoint(jointParcel.x.floatValue(), jointParcel.y.floatValue(), jointParcel.type, jointParcel.score.floatValue()));
            }
            arrayList.add(new MLSkeleton(arrayList2));
        }
        return arrayList;
    }

    /**
     * Synchronized, so two threads asking for the same key cannot both create and store an
     * analyzer.
     */
    public static synchronized MLSkeletonAnalyzer getAnalyzer(MLApplication mLApplication, MLSkeletonAnalyzerSetting mLSkeletonAnalyzerSetting) {
        AppSettingHolder<MLSkeletonAnalyzerSetting> create = AppSettingHolder.create(mLApplication.getUniqueKey(), mLSkeletonAnalyzerSetting);
        MLSkeletonAnalyzer mLSkeletonAnalyzer = analyzers.get(create);
        if (mLSkeletonAnalyzer == null) {
            mLSkeletonAnalyzer = new MLSkeletonAnalyzer(mLApplication, mLSkeletonAnalyzerSetting);
            analyzers.put(create, mLSkeletonAnalyzer);
        }
        // Runs on every call, including when a cached analyzer is returned.
        a.a_2.a.a(mLApplication.getAppContext());
        Bundle bundle = mLApplication.toBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "ml-computer-vision-skeleton:2.0.3.300");
        SkeletonOptionsParcel skeletonOptionsParcel = new SkeletonOptionsParcel(mLSkeletonAnalyzerSetting.type, true, bundle, mLSkeletonAnalyzerSetting.analyzerType);
        // A negative result is only logged; the analyzer is returned anyway.
        if (a.a_2.a.a(skeletonOptionsParcel) < 0) {
            SmartLog.w(LOG_TAG, "Initial failed.");
        }
        return mLSkeletonAnalyzer;
    }
}
