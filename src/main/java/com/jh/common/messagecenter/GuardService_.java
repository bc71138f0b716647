package com.jh.common.messagecenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of GuardService, by which the message services start and stop each other
 * (written as its AIDL compiler would write it).
 */
public interface GuardService_ extends IInterface {

    void stopService() throws RemoteException;

    void startService() throws RemoteException;

    abstract class Stub extends Binder implements GuardService_ {
        /**
         * This must match the token the calling proxy writes, because enforceInterface rejects any
         * other.
         */
        private static final String DESCRIPTOR = "com.jh.common.messagecenter.GuardService_";
        /**
         * The codes follow the order of the methods, and both sides must use the same numbers.
         */
        static final int TRANSACTION_stopService = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startService = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_stopService:
                    data.enforceInterface(DESCRIPTOR);
                    stopService();
                    // Tells the caller that no exception occurred; the proxy reads this before it
                    // returns.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startService:
                    data.enforceInterface(DESCRIPTOR);
                    startService();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder, which answers the system's own transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
