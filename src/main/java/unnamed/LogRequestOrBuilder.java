package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read side of the LogRequest lite message (com.google.android.datatransport.cct.a.c) and its builder. */
public interface LogRequestOrBuilder extends MessageLiteOrBuilder {
}
