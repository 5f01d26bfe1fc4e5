/*
 * Defines a Binder contract for handing a key/value string pair to another component, possibly in
 * another process. Callers get an IStringSender from asInterface, which returns the Stub itself
 * when the binder is in this process, or otherwise wraps the binder in Proxy. Proxy.sendPair
 * writes the "df.a" token and both strings into a Parcel and sends transaction 1. Stub.onTransact
 * checks the token, reads the strings back in the same order and calls the subclass's sendPair.
 */
package app.layoutids;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringSender extends IInterface {
    void sendPair(String key, String value) throws RemoteException;

    public static abstract class Stub extends Binder implements IStringSender {
        public Stub() {
            // Registering "df.a" here is what lets queryLocalInterface in asInterface find this
            // object in-process, so same-process calls skip Parcel marshalling entirely.
            attachInterface(this, "df.a");
        }

        public static IStringSender asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("df.a");
            // A local object registered under "df.a" that is not an IStringSender is still wrapped
            // in a Proxy rather than cast, which avoids a ClassCastException.
            if (iin == null || !(iin instanceof IStringSender)) {
                return new Proxy(obj);
            }
            return (IStringSender) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("df.a");
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; answering it with the descriptor lets
            // the caller's getInterfaceDescriptor work.
            if (code != 1598968902) {
                if (code == 1) {
                    // Java evaluates arguments left to right, so the first read is the key and the
                    // second the value, matching Proxy's write order.
                    sendPair(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("df.a");
            return true;
        }

        private static class Proxy implements IStringSender {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // app.layoutids.IStringSender
            public void sendPair(String name, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("df.a");
                    _data.writeString(name);
                    _data.writeString(value);
                    // Flags 0 makes this a blocking call, so the reply is filled before
                    // readException runs and can rethrow a remote failure here.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
