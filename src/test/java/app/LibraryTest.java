/*
 * Unit tests for helper classes, run under Robolectric so that Color and Paint work. They pin down
 * exact results: field lookups through a vtable, growing and draining a codec buffer,
 * finder-pattern matching and its count adjustments, equality of small value types, and alpha
 * shades derived from one colour.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import app.buffer.BufferTable;
import app.codec.BufferedCodec;
import app.scan.FinderPatternBase;
import app.scan.IntPair;
import app.scan.ScanCandidate;
import app.shading.ShadingPaints;

import decoding.NoMatchException;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void bufferTableFindsFieldOffsets() {
        // A vtable of 6 bytes at 0, with fields 12 and 20, for the table at 8.
        final ByteBuffer bytes = ByteBuffer.allocate(12).putShort(0, (short) 6).putShort(2, (short) 12).putShort(4, (short) 20).putInt(8, 8);
        final BufferTable table = new BufferTable();
        table.init(8, bytes);
        // Slot 4 lies inside the 6-byte vtable, so its stored offset 20 comes back. Slot 6 is at
        // the vtable's end and reads as 0.
        assertEquals(20, table.getFieldOffset(4));
        assertEquals(0, table.getFieldOffset(6));
    }

    @Test
    public void bufferedCodecGrowsAndIsDrained() {
        final BufferedCodec codec = new BufferedCodec(77, 4) { };
        final BufferedCodec.Context2 context = new BufferedCodec.Context2();
        // Nothing is buffered yet, but eof is still false, so the read returns 0 rather than -1.
        assertEquals(0, codec.readResults(new byte[1], 1, context));
        // Writing index 7999 shows the buffer already holds at least 8000 bytes after asking for
        // only 10.
        codec.ensureBufferSize(10, context)[7999] = 42;
        context.pos = 8000;
        // With pos at 8000, asking for room for 500 more yields a 16384-byte buffer.
        assertEquals(16384, codec.ensureBufferSize(500, context).length);
        final byte[] read = new byte[8000];
        // Reads are capped by the requested length: 7999 of the 8000 bytes come out first.
        assertEquals(7999, codec.readResults(read, 7999, context));
        // Only 1 byte is left although 8000 are asked for. It is the 42 written at 7999, and it
        // lands at read[0].
        assertEquals(1, codec.readResults(read, 8000, context));
        assertEquals(42, read[0]);
        context.eof = true;
        // Once eof is set and the buffer is drained, reads return -1.
        assertEquals(-1, codec.readResults(read, 1, context));
    }

    @Test
    public void finderPatternRules() throws NoMatchException {
        final int[][] patterns = {{1, 1, 3, 3}, {2, 2, 2, 2}, {2, 2, 2, 2}};
        // The nearly even counts fit the even pattern best. Its duplicate at index 2 scores the
        // same, and the lower index is returned.
        assertEquals(1, FinderPatternBase.findMatchingPattern(new int[] {4, 4, 4, 5}, patterns));
        // These counts fit no pattern closely enough, so NoMatchException is thrown rather than a
        // poor index returned.
        assertThrows(NoMatchException.class, () -> FinderPatternBase.findMatchingPattern(new int[] {9, 1, 1, 9}, patterns));
        final int[] counts = {5, 5, 5, 5};
        FinderPatternBase.decrementPatternCount(counts, new float[] {3f, 1f, 1f, 2f});
        FinderPatternBase.incrementPatternCount(counts, new float[] {3f, 1f, 3f, 2f});
        // Traced: decrement takes one from the smallest error, the first tied 1 at index 1.
        // Increment adds one at the largest, the first tied 3 at index 0. That gives [6, 4, 5, 5].
        assertEquals("[6, 4, 5, 5]", Arrays.toString(counts));
        // 8 of the 10 units lie in the first two bars, and this passes.
        assertTrue(FinderPatternBase.validFinderPattern(new int[] {4, 4, 1, 1}));
        assertFalse(FinderPatternBase.validFinderPattern(new int[] {1, 1, 1, 1}));
        // This has the same 0.8 share as the passing case yet fails, so more than that share is
        // checked. All zeros fail too.
        assertFalse(FinderPatternBase.validFinderPattern(new int[] {10, 10, 1, 4}));
        assertFalse(FinderPatternBase.validFinderPattern(new int[4]));
    }

    @Test
    public void pairsAndCandidatesCompare() {
        assertEquals(new IntPair(3, 4), new IntPair(3, 4));
        assertNotEquals(new IntPair(3, 4), new IntPair(4, 3));
        // toString puts the second value in brackets after the first.
        assertEquals("3(4)", new IntPair(3, 4).toString());
        // These two differ in every argument except the first and are still equal, while a
        // different first argument alone breaks equality.
        assertEquals(new ScanCandidate(7, null, 1, 2, 3), new ScanCandidate(7, new int[1], 5, 6, 8));
        assertNotEquals(new ScanCandidate(7, null, 1, 2, 3), new ScanCandidate(8, null, 1, 2, 3));
    }

    @Test
    public void shadingPaintsDeriveThreeShades() {
        final ShadingPaints paints = new ShadingPaints();
        paints.updateColors(Color.RED);
        // The shades keep red's RGB and change only alpha: 68, then 20, then fully transparent.
        assertEquals(Color.argb(68, 255, 0, 0), paints.startColor);
        assertEquals(Color.argb(20, 255, 0, 0), paints.midColor);
        assertEquals(Color.argb(0, 255, 0, 0), paints.endColor);
        // The paint is set to the start shade.
        assertEquals(paints.startColor, paints.colorPaint.getColor());
    }
}
