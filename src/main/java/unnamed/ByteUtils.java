package unnamed;

/** Another name under which the device managers use {@link com.valroto.foxcloud.utils.ByteUtils}. */
public class ByteUtils extends com.valroto.foxcloud.utils.ByteUtils {
}
