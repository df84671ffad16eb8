/*
 * Defines a binder interface with a single call that yields a skeleton delegate. Stub is the
 * receiving side: onTransact checks the interface token, calls the local newRemoteSkeletonDelegate
 * and writes the delegate's binder into the reply. Proxy is the calling side: it writes the token,
 * transacts code 1 and turns the returned binder into a delegate through
 * IRemoteSkeletonDelegate.Stub.asInterface. asInterface chooses between the two, returning the
 * object itself when the binder lives in this process.
 */
package com.huawei.hms.mlkit.skeleton.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteSkeletonCreator extends IInterface {
    IRemoteSkeletonDelegate newRemoteSkeletonDelegate() throws RemoteException;

    public static abstract class Stub extends Binder implements IRemoteSkeletonCreator {
        public static final String DESCRIPTOR = "com.huawei.hms.mlkit.skeleton.common.IRemoteSkeletonCreator";
        /**
         * Proxy sends this code and onTransact tests for it, so both ends of a connection must
         * agree on the value.
         */
        public static final int TRANSACTION_newRemoteSkeletonDelegate = 1;

        public static class Proxy implements IRemoteSkeletonCreator {
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public IRemoteSkeletonDelegate newRemoteSkeletonDelegate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_newRemoteSkeletonDelegate, data, reply, 0);
                    // readException rethrows any exception the remote side recorded in the reply;
                    // otherwise it consumes the marker that writeNoException wrote before the
                    // binder.
                    reply.readException();
                    // If onTransact wrote a null binder for a null delegate, the result here is
                    // null, because asInterface returns null for a null binder.
                    return IRemoteSkeletonDelegate.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteSkeletonCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // An in-process binder answers queryLocalInterface with the Stub itself, so calls skip
            // parceling. Any other binder gets a Proxy that sends each call through transact.
            return (localInterface == null || !(localInterface instanceof IRemoteSkeletonCreator)) ? new Proxy(binder) : (IRemoteSkeletonCreator) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_newRemoteSkeletonDelegate) {
                // INTERFACE_TRANSACTION is answered with DESCRIPTOR. Every other unknown code is
                // left to Binder's default onTransact.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface throws SecurityException when the caller's token does not match
            // DESCRIPTOR, so the method never runs for a mismatched client.
            data.enforceInterface(DESCRIPTOR);
            IRemoteSkeletonDelegate newRemoteSkeletonDelegate = newRemoteSkeletonDelegate();
            reply.writeNoException();
            // A null delegate is sent as a null binder, which Proxy turns back into null.
            reply.writeStrongBinder(newRemoteSkeletonDelegate != null ? newRemoteSkeletonDelegate.asBinder() : null);
            return true;
        }
    }
}
