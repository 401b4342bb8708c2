/*
 * Handler that passes every constructor straight to Handler and makes dispatchMessage final, so
 * subclasses keep Handler's standard dispatch to the message callback, the Handler.Callback, or
 * handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class MessageHandler extends Handler {
  public MessageHandler() {
    super();
  }

  @Override
  public final void dispatchMessage(@NonNull Message msg) {
    super.dispatchMessage(msg);
  }

  public MessageHandler(android.os.Looper looper) {
    super(looper);
  }

  public MessageHandler(android.os.Looper looper, android.os.Handler.Callback callback) {
    super(looper, callback);
  }
}
