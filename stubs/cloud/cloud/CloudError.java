// Stand-in for the cloud back end (see CloudServer): a refusal, answered as the envelope
// {"errno": <code>, "msg": <text>} that the app's CallbackNext routes to onFail.
package cloud;

public class CloudError extends Exception {

    public static final int PARAMETER = 40000;
    public static final int SIGNATURE = 41100;
    public static final int TOKEN = 41101;
    public static final int LOGIN = 41200;
    public static final int ACCOUNT_EXISTS = 41201;
    public static final int CAPTCHA = 41202;
    public static final int NOT_FOUND = 44000;

    public final int errno;
    /** What the refusal carries besides errno and msg (the envelope's result); null for none. */
    public com.google.gson.JsonElement result;

    public CloudError(int errno, String msg) {
        super(msg);
        this.errno = errno;
    }
}
