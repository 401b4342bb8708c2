/*
 * Holds one protocol buffer lite message and converts it to and from the wire format. The message
 * has one int32 field, sixteen string fields and one repeated string field. Reading goes through
 * the MERGE_FROM_STREAM branch of dynamicMethod, which maps each tag to a field. Writing goes
 * through getSerializedSize and writeTo, which must use the same field numbers and skip the same
 * default values. A single frozen default instance backs the parser, the builder and the empty
 * state, and the builder copies it on the first write and sets strings through the null-checked
 * static setters.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import unnamed.ClientInfoOrBuilder;
import com.google.protobuf.Parser;

public final class a extends GeneratedMessageLite<a, a.b> implements ClientInfoOrBuilder {
  /**
   * Parser built lazily in GET_PARSER. It is volatile so that the double-checked lock there hands
   * other threads a fully built object.
   */
  private static volatile Parser<a> B;
  /**
   * Shared default instance with every field at zero or empty. The static block freezes it, so
   * callers that get it from zzb cannot change it.
   */
  private static final a A = new a();
  /**
   * Bit field that is only combined, by OR, when merging through the merge visitor.
   */
  private int e;
  /**
   * Int32 stored as field 3. Zero counts as absent, so zero is never written, and a stream without
   * tag 24 leaves it at zero.
   */
  private int g;
  /**
   * Each string defaults to empty, and empty counts as absent: it is neither sized nor written, so
   * setting a field to "" clears it on the wire.
   */
  private String j = "";
  private String k = "";
  private String l = "";
  private String m = "";
  private String n = "";
  private String o = "";
  private String p = "";
  private String q = "";
  private String r = "";
  private String s = "";
  private String t = "";
  private String u = "";
  private String v = "";
  private String w = "";
  private String x = "";
  private String y = "";
  /**
   * Repeated strings for field 31. It starts as the shared immutable empty list, and parsing
   * replaces it with a mutable copy before the first add.
   */
  private Internal.ProtobufList<String> z = GeneratedMessageLite.emptyProtobufList();

  static {
    // Freezing the default also freezes its list z through the MAKE_IMMUTABLE branch.
    A.makeImmutable();
  }

  private a() {
  }

  // Null-checked setters used by the builder
  static void access$21500(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.m = value;
  }

  /**
   * Sets n (field 6), with the same null rule.
   */
  static void access$21600(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.n = value;
  }

  /**
   * Sets j (field 4), with the same null rule.
   */
  static void access$21700(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.j = value;
  }

  /**
   * Sets s (field 13), with the same null rule.
   */
  static void access$21800(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.s = value;
  }

  /**
   * Sets w (field 17), with the same null rule.
   */
  static void access$21900(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.w = value;
  }

  /**
   * Sets k (field 5), with the same null rule.
   */
  static void access$22000(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.k = value;
  }

  /**
   * Sets l (field 8), with the same null rule.
   */
  static void access$22100(a message, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    message.l = value;
  }

  /**
   * Returns the frozen default instance, the same object on every call.
   */
  public static a zzb() {
    return A;
  }

  /**
   * Starts a builder from the default instance; the builder copies it before its first change, so
   * the default stays unchanged.
   */
  public static a.b zzc() {
    return A.toBuilder();
  }

  public static Parser<a> zzd() {
    return A.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Loop flag for the stream branch. It is set when tag 0 ends the input or skipField reports an
    // end-group tag.
    boolean done = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new a();
      }
      // A non-null result tells the library the message is initialized, since there are no
      // required fields to check.
      case IS_INITIALIZED: {
        return A;
      }
      case MAKE_IMMUTABLE: {
        // Only the list needs freezing, because the strings and the int are already immutable
        // values.
        z.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new a.b();
      }
      // For each field the visitor is told whether this message and the other hold a non-default
      // value. The merge visitor keeps this value unless the other is set, so merging a message
      // whose j is "" leaves j unchanged, and lists are appended.
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        a other = (a) arg1;
        g = visitor.visitInt(g != 0, g,
            other.g != 0, other.g);
        j = visitor.visitString(!j.isEmpty(), j,
            !other.j.isEmpty(), other.j);
        k = visitor.visitString(!k.isEmpty(), k,
            !other.k.isEmpty(), other.k);
        l = visitor.visitString(!l.isEmpty(), l,
            !other.l.isEmpty(), other.l);
        m = visitor.visitString(!m.isEmpty(), m,
            !other.m.isEmpty(), other.m);
        n = visitor.visitString(!n.isEmpty(), n,
            !other.n.isEmpty(), other.n);
        o = visitor.visitString(!o.isEmpty(), o,
            !other.o.isEmpty(), other.o);
        p = visitor.visitString(!p.isEmpty(), p,
            !other.p.isEmpty(), other.p);
        q = visitor.visitString(!q.isEmpty(), q,
            !other.q.isEmpty(), other.q);
        r = visitor.visitString(!r.isEmpty(), r,
            !other.r.isEmpty(), other.r);
        s = visitor.visitString(!s.isEmpty(), s,
            !other.s.isEmpty(), other.s);
        t = visitor.visitString(!t.isEmpty(), t,
            !other.t.isEmpty(), other.t);
        u = visitor.visitString(!u.isEmpty(), u,
            !other.u.isEmpty(), other.u);
        v = visitor.visitString(!v.isEmpty(), v,
            !other.v.isEmpty(), other.v);
        w = visitor.visitString(!w.isEmpty(), w,
            !other.w.isEmpty(), other.w);
        x = visitor.visitString(!x.isEmpty(), x,
            !other.x.isEmpty(), other.x);
        y = visitor.visitString(!y.isEmpty(), y,
            !other.y.isEmpty(), other.y);
        z = visitor.visitList(z, other.z);
        // Presence bits are only combined for the merge visitor.
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          e |= other.e;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        while (!done) {
          try {
            // Each tag is the field number times eight plus the wire type: 24 is field 3 as a
            // varint (3*8+0), 34 is field 4 length-delimited (4*8+2), and 250 is field 31
            // (31*8+2).
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 24: {
                g = input.readInt32();
                break;
              }
              case 34: {
                // readStringRequireUtf8 rejects malformed UTF-8 with
                // InvalidProtocolBufferException. A repeated tag for a single field overwrites it,
                // so the last value wins.
                j = input.readStringRequireUtf8();
                break;
              }
              case 42: {
                k = input.readStringRequireUtf8();
                break;
              }
              case 50: {
                // Field 6 fills n and field 8 fills l, matching the numbers writeTo uses rather
                // than letter order.
                n = input.readStringRequireUtf8();
                break;
              }
              case 58: {
                o = input.readStringRequireUtf8();
                break;
              }
              case 66: {
                l = input.readStringRequireUtf8();
                break;
              }
              case 74: {
                m = input.readStringRequireUtf8();
                break;
              }
              case 82: {
                p = input.readStringRequireUtf8();
                break;
              }
              case 90: {
                q = input.readStringRequireUtf8();
                break;
              }
              case 98: {
                r = input.readStringRequireUtf8();
                break;
              }
              case 106: {
                s = input.readStringRequireUtf8();
                break;
              }
              case 114: {
                t = input.readStringRequireUtf8();
                break;
              }
              case 122: {
                u = input.readStringRequireUtf8();
                break;
              }
              case 130: {
                v = input.readStringRequireUtf8();
                break;
              }
              case 138: {
                w = input.readStringRequireUtf8();
                break;
              }
              // Field numbers jump from 17 to 26: 210 is 26*8+2 and 218 is 27*8+2.
              case 210: {
                x = input.readStringRequireUtf8();
                break;
              }
              case 218: {
                y = input.readStringRequireUtf8();
                break;
              }
              case 250: {
                String value = input.readStringRequireUtf8();

                // The list may be the shared or a frozen one, so it is copied before the first
                // add; later adds reuse that copy.
                if (!z.isModifiable()) {
                  z = GeneratedMessageLite.mutableCopy(z);
                }
                z.add(value);
                break;
              }
              default: {
                // Unknown fields are skipped. skipField returns false on an end-group tag, which
                // also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException ex) {
            // Parse errors leave as a RuntimeException wrapping the exception, with this partly
            // filled message attached.
            throw new RuntimeException(ex.setUnfinishedMessage(this));
          } catch (IOException ex) {
            // Plain I/O errors become InvalidProtocolBufferException with the same text, so
            // callers see one exception type.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    ex.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        // Breaks to the final return, which yields A; the MERGE_FROM_STREAM branch ends there too.
        break;
      }
      case GET_PARSER: {
        // The outer check skips the lock once B exists. The inner check stops two threads from
        // both creating a parser.
        if (B == null) {
          synchronized (a.class) {
            if (B == null) {
              B = new GeneratedMessageLite.DefaultInstanceBasedParser<>(A);
            }
          }
        }
        return B;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
    return A;
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; any other value is returned without
    // walking the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each block mirrors a writeTo branch with the same field number and skip rule, so the size
    // matches the bytes written.
    size = 0;
    if (g != 0) {
      size += CodedOutputStream
        .computeInt32Size(3, g);
    }
    if (!j.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, j);
    }
    if (!k.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, k);
    }
    if (!n.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, n);
    }
    if (!o.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(7, o);
    }
    if (!l.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(8, l);
    }
    if (!m.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(9, m);
    }
    if (!p.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(10, p);
    }
    if (!q.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(11, q);
    }
    if (!r.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(12, r);
    }
    if (!s.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(13, s);
    }
    if (!t.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(14, t);
    }
    if (!u.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(15, u);
    }
    if (!v.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(16, v);
    }
    if (!w.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(17, w);
    }
    if (!x.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(26, x);
    }
    if (!y.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(27, y);
    }
    // Each list entry costs its length prefix plus its UTF-8 bytes, and empty entries still count.
    // Tag 250 is above 127, so its varint takes two bytes.
    int dataSize = 0;
    for (int i = 0; i < z.size(); i++) {
      dataSize += CodedOutputStream
          .computeStringSizeNoTag(z.get(i));
    }
    size += dataSize;
    // two tag bytes per repeated entry of field 31
    size += 2 * z.size();
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field number, so n and o come before l and m.
    if (g != 0) {
      output.writeInt32(3, g);
    }
    if (!j.isEmpty()) {
      output.writeString(4, j);
    }
    if (!k.isEmpty()) {
      output.writeString(5, k);
    }
    if (!n.isEmpty()) {
      output.writeString(6, n);
    }
    if (!o.isEmpty()) {
      output.writeString(7, o);
    }
    if (!l.isEmpty()) {
      output.writeString(8, l);
    }
    if (!m.isEmpty()) {
      output.writeString(9, m);
    }
    if (!p.isEmpty()) {
      output.writeString(10, p);
    }
    if (!q.isEmpty()) {
      output.writeString(11, q);
    }
    if (!r.isEmpty()) {
      output.writeString(12, r);
    }
    if (!s.isEmpty()) {
      output.writeString(13, s);
    }
    if (!t.isEmpty()) {
      output.writeString(14, t);
    }
    if (!u.isEmpty()) {
      output.writeString(15, u);
    }
    if (!v.isEmpty()) {
      output.writeString(16, v);
    }
    if (!w.isEmpty()) {
      output.writeString(17, w);
    }
    if (!x.isEmpty()) {
      output.writeString(26, x);
    }
    if (!y.isEmpty()) {
      output.writeString(27, y);
    }
    // Every entry is written with its own tag 250, empty strings included, unlike the single-value
    // fields.
    for (int i = 0; i < z.size(); i++) {
      output.writeString(31, z.get(i));
    }
  }

  /**
   * Builder whose private copy of the message is made by copyOnWrite on the first setter call.
   * Each setter returns this so calls can be chained.
   */
  public static final class b extends
      GeneratedMessageLite.Builder<
        a, a.b> implements
      ClientInfoOrBuilder {

    private b() {
      // Starts from the shared default, which copyOnWrite replaces before any change.
      super(a.A);
    }

    /**
     * Sets g (field 3). It needs no null check, and zero makes the field absent again.
     */
    public a.b zza(int value) {
      copyOnWrite();
      instance.g = value;
      return this;
    }

    /**
     * Sets w (field 17) through the null-checked setter.
     */
    public a.b zzb(String value) {
      copyOnWrite();
      a.access$21900(instance, value);
      return this;
    }

    /**
     * Sets l (field 8).
     */
    public a.b zzc(String value) {
      copyOnWrite();
      a.access$22100(instance, value);
      return this;
    }

    /**
     * Sets s (field 13).
     */
    public a.b zzd(String value) {
      copyOnWrite();
      a.access$21800(instance, value);
      return this;
    }

    /**
     * Sets j (field 4).
     */
    public a.b zze(String value) {
      copyOnWrite();
      a.access$21700(instance, value);
      return this;
    }

    /**
     * Sets n (field 6).
     */
    public a.b zzf(String value) {
      copyOnWrite();
      a.access$21600(instance, value);
      return this;
    }

    /**
     * Sets k (field 5).
     */
    public a.b zzg(String value) {
      copyOnWrite();
      a.access$22000(instance, value);
      return this;
    }

    /**
     * String overload of zza: sets m (field 9), whereas zza(int) sets g.
     */
    public a.b zza(String value) {
      copyOnWrite();
      a.access$21500(instance, value);
      return this;
    }
  }
}
