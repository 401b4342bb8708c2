/*
 * Holds a protocol buffer lite message with a repeated embedded-message field 1 and an int64 field
 * 2, and reads and writes it in the wire format. The MERGE_FROM_STREAM branch of dynamicMethod
 * parses tags into the fields. getSerializedSize and writeTo must use the same field numbers and
 * skip rules. One frozen default instance backs the parser and the builder.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import unnamed.LogRequestOrBuilder;
import com.google.protobuf.Parser;

public final class c
    extends GeneratedMessageLite<c, c.b> implements LogRequestOrBuilder {
  /**
   * Parser created lazily under double-checked locking in GET_PARSER.
   */
  private static volatile Parser<c> l;
  private static final c k = new c();
  private int e;
  /**
   * Int64 for field 2. Zero counts as absent and is neither sized nor written.
   */
  private long j;
  /**
   * Repeated messages for field 1. It starts as the shared immutable empty list and is copied
   * before the first parsed add.
   */
  private Internal.ProtobufList<zzz> g = GeneratedMessageLite.emptyProtobufList();

  static {
    k.makeImmutable();
  }

  private c() {
  }

  public static c zzb() {
    return k;
  }

  public static Parser<c> zzc() {
    return k.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Loop flag: 0 while reading, and 1 once tag 0 or an end-group tag stops the loop.
    int done = 0;
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new c();
      }
      case IS_INITIALIZED: {
        return k;
      }
      case MAKE_IMMUTABLE: {
        g.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new c.b();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        c other = (c) arg1;
        // The merge visitor appends the other message's entries to g, and j takes the other value
        // only when that value is non-zero.
        g = visitor.visitList(g, other.g);
        j = visitor.visitLong(j != 0L, j,
            other.j != 0L, other.j);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          e |= other.e;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        while (done == 0) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = 1;
                break;
              // Tag 10 is field 1 length-delimited (1*8+2). Each occurrence adds one message,
              // parsed with what zzz.zzb() returns and the registry passed as arg1.
              case 10: {
                if (!g.isModifiable()) {
                  g =
                      GeneratedMessageLite.mutableCopy(g);
                }
                g.add(
                    input.readMessage(zzz.zzb(), extensionRegistry));
                break;
              }
              // Tag 16 is field 2 as a varint (2*8+0); a later occurrence overwrites an earlier
              // one.
              case 16: {
                j = input.readInt64();
                break;
              }
              default: {
                if (!input.skipField(tag)) {
                  done = 1;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            throw new RuntimeException(ex.setUnfinishedMessage(this));
          } catch (IOException ex) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    ex.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        if (l == null) {
          synchronized (c.class) {
            if (l == null) {
              l = new GeneratedMessageLite.DefaultInstanceBasedParser<>(k);
            }
          }
        }
        return l;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
    return k;
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the tag, the length prefix and the embedded size, so each entry
    // adds at least two bytes.
    for (int i = 0; i < g.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, g.get(i));
    }
    if (j != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, j);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Entries are written in list order, each with its own tag, so parsing restores the same
    // order.
    for (int i = 0; i < g.size(); i++) {
      output.writeMessage(1, g.get(i));
    }
    if (j != 0L) {
      output.writeInt64(2, j);
    }
  }

  public static final class b extends
      GeneratedMessageLite.Builder<
        c, c.b> implements
      LogRequestOrBuilder {

    /**
     * Starts from the frozen default, which the library copies before any change.
     */
    private b() {
      super(c.k);
    }
  }
}
