package com.google.common.io;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.math.RoundingMode;

/**
 * Everything in this class is compiled only for non-GWT targets.
 */
@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class ByteSource {

  public final class SlicedByteSource extends ByteSource {
    @Override
    public final String toString() {
      throw null;
    }
  }

  /**
   * A source over a zero-length array whose toString returns fixed text instead of hex output.
   */
  public static final class EmptyByteSource extends ByteArrayByteSource {

    static {
      new EmptyByteSource();
    }

    public EmptyByteSource() {
      super(new byte[0]);
    }

    @Override
    public final String toString() {
      return "ByteSource.empty()";
    }
  }

  /** A byte source backed by a region of a byte array. */
  public static class ByteArrayByteSource extends ByteSource {

    public final byte[] a;
    public final int b;
    public final int c;

    public ByteArrayByteSource(byte[] bytes) {
      super();

      // The source covers the whole array: offset 0, length equal to the array length.
      this.a = bytes;
      this.b = 0;
      this.c = bytes.length;
    }

    @Override
    public String toString() {
      BaseEncoding encoding = BaseEncoding.a;
      int offset = this.b;
      int length = this.c;
      int end = offset + length;
      byte[] bytes = this.a;
      // Throws IndexOutOfBoundsException unless 0 <= offset <= end <= bytes.length.
      Preconditions.checkPositionIndexes(offset, end, bytes.length);
      BaseEncoding.Alphabet alphabet = ((BaseEncoding.StandardBaseEncoding) encoding).b;
      int charsPerChunk = alphabet.d;
      // Rounds up so a partial final chunk still reserves a full chunk of characters; this only
      // sizes the builder.
      int maxSize = IntMath.divide(length, alphabet.e, RoundingMode.CEILING) * charsPerChunk;
      StringBuilder builder = new StringBuilder(maxSize);
      // Appendable.append declares IOException, which StringBuilder never throws, so reaching the
      // catch is an AssertionError.
      try {
        BaseEncoding.Base16Encoding base16 = (BaseEncoding.Base16Encoding) encoding;
        Preconditions.checkPositionIndexes(offset, end, bytes.length);
        // Each byte becomes two hex digits taken from the lookup table.
        for (int i = 0; i < length; i++) {
          // Masking turns a signed byte into 0 to 255, so byte -1 indexes entry 255.
          int value = bytes[offset + i] & 0xff;
          // The table holds 512 entries: the first digit is read at value, the second at value |
          // 0x100 (for example 0x3A and 0x13A).
          char[] chars = base16.d;
          ((Appendable) builder).append(chars[value]);
          ((Appendable) builder).append(chars[value | 0x100]);
        }
      } catch (IOException e) {
        throw new AssertionError(e);
      }
      String s = Ascii.d(builder.toString());
      return "ByteSource.wrap(" + s + ")";
    }
  }

  public static final class ConcatenatedByteSource extends ByteSource {
    @Override
    public final String toString() {
      return "ByteSource.concat(" + "null" + ")";
    }
  }

  public class AsCharSource extends CharSource {
    @Override
    public final String toString() {
      throw null;
    }
  }
}
