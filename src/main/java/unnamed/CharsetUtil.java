package unnamed;

import com.espressif.iot.esptouch.util.ByteUtil;

public class CharsetUtil extends ByteUtil {
}
