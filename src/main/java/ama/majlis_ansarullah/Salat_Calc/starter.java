package ama.majlis_ansarullah.Salat_Calc;

/** The service that B4A starts before the other modules; this app gives it no work. adhan stops it. */
public class starter extends android.app.Service {
    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null refuses binding; the service can only be started.
        return null;
    }
}
