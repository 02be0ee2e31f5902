/*
 * Wraps a binder and an interface descriptor so callers can build request parcels stamped with
 * that descriptor and send them as one-way-free, reply-checked transactions, with any exception in
 * the reply rethrown to the caller.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zaa implements IInterface {

    public final IBinder a;

    public final String b;

    public zaa(IBinder binder, String descriptor) {
        this.a = binder;
        this.b = descriptor;
    }

    /**
     * Callers write their arguments after this token, then hand the parcel to A0 with a
     * transaction code.
     */
    public final Parcel y0() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.b);
        return obtain;
    }

    /**
     * Both parcels are recycled on success and on failure, so the caller must not reuse the
     * request parcel after this call.
     */
    public final void A0(Parcel parcel, int i2) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.a.transact(i2, parcel, obtain, 0);
                obtain.readException();
                parcel.recycle();
                obtain.recycle();
            } catch (Throwable th) {
                parcel.recycle();
                obtain.recycle();
                throw th;
            }
        } catch (Throwable th2) {
            // Lets the checked RemoteException from transact escape without a throws clause.
            throw sneakyThrow(th2);
        }
    }

    public final IBinder asBinder() {
        return this.a;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
