/*
 * Wire protocol-buffer message carrying six optional floats, null when absent: four set through
 * scale and skew setters and two translations. Instances are immutable; the Builder collects
 * values, and the nested adapter encodes each set field as a float under tags 1 to 6 and decodes
 * them back through the Builder. Unknown tags are kept as raw unknownFields so they survive
 * re-encoding.
 */
package app.proto.transform;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 变换参数
 */
public final class Transform extends Message<Transform, Transform.Builder> {
  /**
   * Passed to the Message base in the constructor; handles all encoding and decoding of this type.
   */
  public static final ProtoAdapter<Transform> ADAPTER = new TransformAdapter();

  public static final long serialVersionUID = 0L;

  public static final Float ZERO_FLOAT = 0.0F;

  public static final Float DEFAULT_SCALE_X = ZERO_FLOAT;

  public static final Float DEFAULT_SKEW_X = ZERO_FLOAT;

  public static final Float DEFAULT_SCALE_Y = ZERO_FLOAT;

  public static final Float DEFAULT_TRANSLATE_X = ZERO_FLOAT;

  public static final Float DEFAULT_TRANSLATE_Y = ZERO_FLOAT;

  /**
   * Decoded from tag 1 via setScaleX; b, c and d come from tags 2, 3 and 4 via setSkewY, setSkewX
   * and setScaleY, an order that encode mirrors.
   */
  public final Float a;

  public final Float b;

  public final Float c;

  public final Float d;

  public final Float translateX;

  public final Float translateY;

  /**
   * Fields are taken as given, null allowed; unknownFields holds tags the adapter did not
   * recognize.
   */
  public Transform(Float a, Float b, Float c, Float d, Float translateX,
                   Float translateY, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.translateX = translateX;
    this.translateY = translateY;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so build() on an unmodified builder yields an
    // equal message.
    Builder builder = new Builder();
    builder.a = a;
    builder.b = b;
    builder.c = c;
    builder.d = d;
    builder.translateX = translateX;
    builder.translateY = translateY;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Transform)) return false;
    Transform o = (Transform) other;
    // Unknown fields take part in equality, so two messages with the same floats but different
    // preserved extra tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(a, o.a)
        && Internal.equals(b, o.b)
        && Internal.equals(c, o.c)
        && Internal.equals(d, o.d)
        && Internal.equals(translateX, o.translateX)
        && Internal.equals(translateY, o.translateY);
  }

  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field; 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (a != null ? a.hashCode() : 0);
      result = result * 37 + (b != null ? b.hashCode() : 0);
      result = result * 37 + (c != null ? c.hashCode() : 0);
      result = result * 37 + (d != null ? d.hashCode() : 0);
      result = result * 37 + (translateX != null ? translateX.hashCode() : 0);
      result = result * 37 + (translateY != null ? translateY.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (a != null) builder.append(", a=").append(a);
    if (b != null) builder.append(", b=").append(b);
    if (c != null) builder.append(", c=").append(c);
    if (d != null) builder.append(", d=").append(d);
    if (translateX != null) builder.append(", tx=").append(translateX);
    if (translateY != null) builder.append(", ty=").append(translateY);
    // Each part starts with ", "; replacing the first two characters with the prefix turns ",
    // a=1.0, tx=2.0" into "Transform{a=1.0, tx=2.0}", and an all-null message gives "Transform{}".
    return builder.replace(0, 2, "Transform{").append('}').toString();
  }

  private static final class TransformAdapter extends ProtoAdapter<Transform> {
    public TransformAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Transform.class);
    }

    @Override
    public int encodedSize(Transform value) {
      // Must count exactly the bytes encode writes: each non-null float with its tag, plus the raw
      // unknown bytes.
      return (value.a != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.a) : 0)
          + (value.b != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.b) : 0)
          + (value.c != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.c) : 0)
          + (value.d != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.d) : 0)
          + (value.translateX != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.translateX) : 0)
          + (value.translateY != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.translateY) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Transform value) throws IOException {
      if (value.a != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.a);
      if (value.b != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.b);
      if (value.c != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.c);
      if (value.d != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.d);
      if (value.translateX != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.translateX);
      if (value.translateY != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.translateY);
      // Unknown fields are appended after the known ones, as captured at decode time.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Transform decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop; nextTag returns -1 at the end of this
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setScaleX(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.setSkewY(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.setSkewX(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.setScaleY(ProtoAdapter.FLOAT.decode(reader)); break;
          case 5: builder.setTranslateX(ProtoAdapter.FLOAT.decode(reader)); break;
          case 6: builder.setTranslateY(ProtoAdapter.FLOAT.decode(reader)); break;
          // Any other tag is read in its own wire encoding and stored on the builder, so
          // re-encoding keeps it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  /**
   * Mutable and unvalidated; build() passes the current values, so one builder can make several
   * messages.
   */
  public static final class Builder extends Message.Builder<Transform, Builder> {
    public Float a;

    public Float b;

    public Float c;

    public Float d;

    public Float translateX;

    public Float translateY;

    @Override
    public Transform build() {
      return new Transform(a, b, c, d, translateX, translateY, super.buildUnknownFields());
    }

    /**
     * Setters return the builder for chaining; each also accepts null to clear a field.
     */
    public Builder setScaleX(Float a) {
      this.a = a;
      return this;
    }

    public Builder setSkewY(Float b) {
      this.b = b;
      return this;
    }

    public Builder setSkewX(Float c) {
      this.c = c;
      return this;
    }

    public Builder setScaleY(Float d) {
      this.d = d;
      return this;
    }

    public Builder setTranslateX(Float translateX) {
      this.translateX = translateX;
      return this;
    }

    public Builder setTranslateY(Float translateY) {
      this.translateY = translateY;
      return this;
    }
  }
}
