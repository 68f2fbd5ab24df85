// Stand-in for the ads SDK's service interface that the settings manager talks to.
package b.c.b.a.e.a;

import android.os.RemoteException;

import b.c.b.a.c.b_2;

public interface bj2 {
    void a7(dl2 configuration) throws RemoteException;

    void a2(ta listener) throws RemoteException;

    void E0() throws RemoteException;

    void s7(String appId, b_2<?> wrappedInitializer) throws RemoteException;
}
