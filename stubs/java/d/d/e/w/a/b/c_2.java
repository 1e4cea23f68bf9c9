package d.d.e.w.a.b;

/** Stand-in for FirebaseModelDownloadConditions: charging, idle, Wi-Fi, and an extra rule. */
public class c_2 {
    public final boolean charging;
    public final boolean idle;
    public final boolean wifi;

    public c_2(boolean charging, boolean idle, boolean wifi, Object extra) {
        this.charging = charging;
        this.idle = idle;
        this.wifi = wifi;
    }
}
