// Stand-in for B4A's HttpUtils2 library module (its service): nothing of this app downloads.
package ama.majlis_ansarullah.Salat_Calc;

public class httputils2service extends android.app.Service {
    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
