package unnamed;

/** Another name under which the device managers use {@link com.valroto.foxcloud.utils.CRC16Util}. */
public class CrcUtils extends com.valroto.foxcloud.utils.CRC16Util {
}
