/*
 * Keeps the buffering state of a byte codec in a Context2. ensureBufferSize creates or grows the
 * buffer before bytes are written at pos, and readResults moves the bytes between readPos and pos
 * into a caller's array. The buffer is made lazily and dropped once fully read, so a writer must
 * call ensureBufferSize before every write.
 */
package app.codec;

import java.util.Arrays;

public abstract class BufferedCodec {

    public static final class Context2 {

        /** Bytes waiting to be read. */
        public byte[] buffer;

        public int currentLinePos;

        /** Set once the end of the input has been reached. */
        public boolean eof;

        public int bitWorkArea;

        public int modulus;

        /** Position where the next byte is written. */
        public int pos;

        /** Position where the next byte is read from. */
        public int readPos;

        /**
         * Returns a String useful for debugging.
         *
         * @return A String useful for debugging.
         */
        @SuppressWarnings("boxing")
        @Override
        public final String toString() {
            return String.format("%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]", Context2.class.getSimpleName(),
                    Arrays.toString(this.buffer), this.currentLinePos, this.eof, this.bitWorkArea, 0L, this.modulus, this.pos, this.readPos);
        }
    }


    public final int encodeSize;

    public final int lineLength;
    public final byte pad;

    public BufferedCodec(final int lineLength, final int encodeSize) {
        // Rounded down to a multiple of four, so 76 stays 76 and 75 becomes 72; zero when either
        // argument is not positive.
        this.lineLength = lineLength > 0 && encodeSize > 0 ? lineLength / 4 * 4 : 0;
        this.encodeSize = encodeSize;
        this.pad = (byte) '=';
    }

    /**
     * When fewer than size bytes remain after pos, the buffer doubles once; the old contents are
     * copied whole, so pos and readPos stay valid.
     */
    public final byte[] ensureBufferSize(final int size, final Context2 context) {
        if (context.buffer == null) {
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else if (context.buffer.length - context.pos < size) {
            final byte[] tmp = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, tmp, 0, context.buffer.length);
            context.buffer = tmp;
        }
        return context.buffer;
    }

    public final int readResults(final byte[] b, final int bAvail, final Context2 context) {
        if (context.buffer != null) {
            // Copies at most bAvail bytes: with pos 10, readPos 4 and bAvail 3, three bytes are
            // copied and readPos becomes 7.
            final int len = Math.min(context.pos - context.readPos, bAvail);
            System.arraycopy(context.buffer, context.readPos, b, 0, len);
            context.readPos += len;
            // Once every pending byte is read the buffer is dropped, so the next ensureBufferSize
            // allocates a fresh one and resets both positions.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        }
        // With no buffer, -1 means the input has ended and 0 means nothing is pending yet.
        return context.eof ? -1 : 0;
    }

}
