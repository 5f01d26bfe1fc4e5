/*
 * Defines a Binder contract with two calls. Transaction 1 registers an IStringSender under a pair
 * of type strings, and transaction 2 reports a data string for a dispatch type. asInterface hands
 * back the in-process Stub directly, or otherwise a Proxy that marshals each call into a Parcel.
 * Stub.onTransact checks the "df.b" token and unpacks the arguments in the exact order Proxy wrote
 * them. The sender argument crosses as a live binder, so the receiving side can later call
 * sendPair back on it.
 */
package app.layoutids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDispatchCallback extends IInterface {
    void registerCallback(String dispatchType, String type, IStringSender sender) throws RemoteException;

    void report(String dispatchType, String data) throws RemoteException;

    public static abstract class Stub extends Binder implements IDispatchCallback {
        public Stub() {
            // The descriptor "df.b" must match the string written by Proxy and checked by
            // enforceInterface. Otherwise enforceInterface rejects every incoming call.
            attachInterface(this, "df.b");
        }

        public static IDispatchCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Same lookup as IStringSender.asInterface: a same-process object of this type is
            // returned as is, and anything else is wrapped in Proxy.
            IInterface iin = obj.queryLocalInterface("df.b");
            if (iin == null || !(iin instanceof IDispatchCallback)) {
                return new Proxy(obj);
            }
            return (IDispatchCallback) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("df.b");
            }
            if (code != 1598968902) {
                if (code != 1) {
                    // Code 2 is report, matching the code Proxy.report passes to transact. Codes
                    // other than 1, 2 and the descriptor query fall through to Binder's own
                    // handling.
                    if (code == 2) {
                        report(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }
                // The two strings must be read before readStrongBinder, because
                // Proxy.registerCallback writes dispatchType, then type, then the binder.
                // Reordering either side corrupts the arguments.
                String dispatchType = data.readString();
                String type = data.readString();
                // asInterface yields null when a null binder was sent, the sender's own Stub when
                // both ends share a process, and otherwise an IStringSender.Stub Proxy that calls
                // back over Binder.
                registerCallback(dispatchType, type, IStringSender.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            reply.writeString("df.b");
            return true;
        }

        private static class Proxy implements IDispatchCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.layoutids.IDispatchCallback
            public void registerCallback(String dispatchType, String type, IStringSender sender) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("df.b");
                    _data.writeString(dispatchType);
                    _data.writeString(type);
                    // The sender's binder object itself is written, not a copy of its state. A
                    // null sender is written as a null binder and reaches registerCallback on the
                    // far side as null.
                    _data.writeStrongInterface(sender);
                    // Transaction code 1 here and code 2 in report must stay in step with the
                    // branches in Stub.onTransact.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // app.layoutids.IDispatchCallback
            public void report(String dispatchType, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("df.b");
                    _data.writeString(dispatchType);
                    _data.writeString(data);
                    // Blocking call as in registerCallback: readException rethrows an exception
                    // reported by the remote report implementation.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
