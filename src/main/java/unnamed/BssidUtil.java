package unnamed;

import com.espressif.iot.esptouch.util.TouchNetUtil;

public class BssidUtil extends TouchNetUtil {
}
