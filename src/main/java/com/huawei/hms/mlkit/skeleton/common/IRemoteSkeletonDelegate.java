/*
 * Defines the binder contract for a skeleton session: initialize with a wrapped object and
 * options, detect skeletons in a frame, compare two lists of skeletons, and destroy. Proxy writes
 * each call's arguments into a Parcel in a fixed order, transacts with that method's code, and
 * reads back an int, a float or a list of SkeletonParcel. Stub.onTransact reads the same fields in
 * the same order and calls the implementing object. Each nullable parcelable argument is preceded
 * by an int flag, 1 when present and 0 when null, and the receiver tests it before calling a
 * CREATOR.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.List;

public interface IRemoteSkeletonDelegate extends IInterface {
    float calcSimilarity(List<SkeletonParcel> list, List<SkeletonParcel> list2, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException;

    int destroy() throws RemoteException;

    List<SkeletonParcel> detect(Bundle bundle, SkeletonFrameParcel skeletonFrameParcel, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException;

    int initialize(IObjectWrapper iObjectWrapper, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException;

    public static abstract class Stub extends Binder implements IRemoteSkeletonDelegate {
        public static final String DESCRIPTOR = "com.huawei.hms.mlkit.skeleton.common.IRemoteSkeletonDelegate";
        /**
         * These transaction codes are shared by Proxy and onTransact: initialize is 1, detect 2,
         * calcSimilarity 3 and destroy 4. Changing one means changing both ends together.
         */
        public static final int TRANSACTION_calcSimilarity = 3;
        public static final int TRANSACTION_destroy = 4;
        public static final int TRANSACTION_detect = 2;
        public static final int TRANSACTION_initialize = 1;

        public static class Proxy implements IRemoteSkeletonDelegate {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public float calcSimilarity(List<SkeletonParcel> list, List<SkeletonParcel> list2, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeTypedList writes the list size and then each element, or -1 for a null
                    // list, which the receiver's createTypedArrayList turns back into null.
                    data.writeTypedList(list);
                    data.writeTypedList(list2);
                    // The flag tells onTransact whether a SkeletonOptionsParcel follows. With 0,
                    // the receiver passes null options to calcSimilarity.
                    if (skeletonOptionsParcel != null) {
                        data.writeInt(1);
                        skeletonOptionsParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The literal 3 equals TRANSACTION_calcSimilarity, which is the case the
                    // receiving switch dispatches on.
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    // The float is read only after readException, because the receiver writes the
                    // no-exception marker before the result.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The literal 4 equals TRANSACTION_destroy; the request carries only the
                    // interface token.
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<SkeletonParcel> detect(Bundle bundle, SkeletonFrameParcel skeletonFrameParcel, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The arguments are flagged and written in the order bundle, frame, options.
                    // onTransact reads three flags in exactly that order, so reordering either
                    // side misreads every later field.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (skeletonFrameParcel != null) {
                        data.writeInt(1);
                        skeletonFrameParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (skeletonOptionsParcel != null) {
                        data.writeInt(1);
                        skeletonOptionsParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_detect, data, reply, 0);
                    reply.readException();
                    // Each element is rebuilt through SkeletonParcel.CREATOR. A reply list that
                    // was null comes back null, and an empty one comes back empty.
                    return reply.createTypedArrayList(SkeletonParcel.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public int initialize(IObjectWrapper iObjectWrapper, SkeletonOptionsParcel skeletonOptionsParcel) throws RemoteException {
                // Stays null when no wrapper is passed, so a null binder is written in its place.
                IBinder binder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iObjectWrapper != null) {
                        binder = iObjectWrapper.asBinder();
                    }
                    // The binder goes in before the options flag, which is the order onTransact
                    // reads them.
                    data.writeStrongBinder(binder);
                    if (skeletonOptionsParcel != null) {
                        data.writeInt(1);
                        skeletonOptionsParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_initialize, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteSkeletonDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // Returns this Stub for a binder in the same process, so calls skip parceling; binders
            // from other processes are wrapped in a Proxy.
            return (localInterface == null || !(localInterface instanceof IRemoteSkeletonDelegate)) ? new Proxy(binder) : (IRemoteSkeletonDelegate) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_initialize:
                    // Every case first checks the token, which throws SecurityException on a
                    // mismatch, then unpacks arguments in the order Proxy wrote them.
                    data.enforceInterface(DESCRIPTOR);
                    // The binder must be read before the options flag, matching Proxy's write
                    // order.
                    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    SkeletonOptionsParcel initializeOptions = data.readInt() != 0 ? SkeletonOptionsParcel.CREATOR.createFromParcel(data) : null;
                    int initialize = initialize(wrapper, initializeOptions);
                    // writeNoException comes before the result, so Proxy's readException finds its
                    // marker ahead of the int.
                    reply.writeNoException();
                    reply.writeInt(initialize);
                    return true;
                case TRANSACTION_detect:
                    Bundle bundle;
                    SkeletonFrameParcel skeletonFrameParcel;
                    SkeletonOptionsParcel detectOptions;
                    data.enforceInterface(DESCRIPTOR);
                    // Each flag read consumes the int Proxy wrote. A 0 means that argument was
                    // null and no data for it follows.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    if (data.readInt() != 0) {
                        skeletonFrameParcel = SkeletonFrameParcel.CREATOR.createFromParcel(data);
                    } else {
                        skeletonFrameParcel = null;
                    }
                    if (data.readInt() != 0) {
                        detectOptions = SkeletonOptionsParcel.CREATOR.createFromParcel(data);
                    } else {
                        detectOptions = null;
                    }
                    List<SkeletonParcel> detected = detect(bundle, skeletonFrameParcel, detectOptions);
                    reply.writeNoException();
                    // A null result list is written as -1, which Proxy's createTypedArrayList
                    // decodes as null.
                    reply.writeTypedList(detected);
                    return true;
                case TRANSACTION_calcSimilarity:
                    data.enforceInterface(DESCRIPTOR);
                    // Both lists are read before the options flag, as Proxy wrote them. A list
                    // sent as null arrives as null.
                    List<SkeletonParcel> first = data.createTypedArrayList(SkeletonParcel.CREATOR);
                    List<SkeletonParcel> second = data.createTypedArrayList(SkeletonParcel.CREATOR);
                    SkeletonOptionsParcel similarityOptions;
                    if (data.readInt() != 0) {
                        similarityOptions = SkeletonOptionsParcel.CREATOR.createFromParcel(data);
                    } else {
                        similarityOptions = null;
                    }
                    float similarity = calcSimilarity(first, second, similarityOptions);
                    reply.writeNoException();
                    reply.writeFloat(similarity);
                    return true;
                case TRANSACTION_destroy:
                    data.enforceInterface(DESCRIPTOR);
                    int destroy = destroy();
                    reply.writeNoException();
                    reply.writeInt(destroy);
                    return true;
                // Descriptor queries are answered without checking a token.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Other codes are left to Binder's default onTransact.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
