package unnamed;

import android.content.Context;

/**
 * The EspTouch library's task (com.espressif.iot.esptouch.EsptouchTask) under the name the code
 * uses beside its own EsptouchTask interface.
 */
public class EsptouchTaskImpl extends com.espressif.iot.esptouch.EsptouchTask {
    public EsptouchTaskImpl(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        super(apSsid, apBssid, apPassword, context);
    }
}
