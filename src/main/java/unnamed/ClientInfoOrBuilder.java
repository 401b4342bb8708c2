package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the ClientInfo lite message (com.google.android.datatransport.cct.a.a) and its builder. */
public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {
}
