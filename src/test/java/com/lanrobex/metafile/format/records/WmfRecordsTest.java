/*
 * Tests WMF record parsing and path rendering under Robolectric. A small writer builds
 * little-endian records in memory, readAll reads each record header and hands the rest to a record
 * instance, and the tests compare each record's toString and the bounds that the scaled input
 * gathered. The path-escape records are then rendered into a RenderContext whose canvas captures
 * clipPath, checking the begin, end and clip sequence. Further tests cover ExtTextOut's optional
 * rectangle, string padding and Dx array, and the low-level reads and refusals.
 */
package com.lanrobex.metafile.format.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

import com.lanrobex.metafile.format.object.PatternBrush;
import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.io.ScaledRecordInput;
import com.lanrobex.metafile.record.BaseRecord;
import com.lanrobex.metafile.render.RenderContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WmfRecordsTest {

    /** Writes 16-bit little-endian words; a full record also gets its 6-byte header. */
    private static final class Wmf {
        /**
         * Bytes build up across calls, and input() reads whatever has been written so far.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * Writes the low byte, then the next byte, so 0x0214 becomes 0x14, 0x02 and -5 becomes
         * 0xFB, 0xFF; bits above 16 are dropped.
         */
        Wmf words(int... words) {
            for (int w : words) {
                out.write(w & 0xFF);
                out.write(w >> 8 & 0xFF);
            }
            return this;
        }

        Wmf record(int function, int... params) {
            // The size counts 16-bit words: 3 header words plus the parameters, written as a
            // 32-bit value in two words (size, then 0), followed by the function. Example: MOVETO
            // with two parameters gives 5, 0, 0x0214.
            return words(3 + params.length, 0, function).words(params);
        }

        ScaledRecordInput input() {
            return new ScaledRecordInput(new ByteArrayInputStream(out.toByteArray()));
        }
    }

    /** Reads records as a metafile reader does: header, then the record of that function. */
    private static List<BaseRecord> readAll(ScaledRecordInput in, BaseRecord... records) throws Exception {
        List<BaseRecord> read = new ArrayList<BaseRecord>();
        for (BaseRecord record : records) {
            // The size is in words, so the bytes left after the 6-byte header are size*2 - 6;
            // MOVETO's size of 5 leaves 4 bytes for its two parameters.
            int size = in.readInt32();
            // The function word must equal each record's type, so records must be passed in the
            // order they were written.
            assertEquals(record.getType(), in.readWord());
            record.read(in, size * 2 - 6);
            read.add(record);
        }
        return read;
    }

    /** Every record class reads its WMF bytes; path and object records change the context. */
    @Test
    public void readsRecordsAndRendersPathOps() throws Exception {
        // Parameters go in WMF order, last one first, which is why the expected values swap them:
        // MOVETO 20, 10 reads as Point(10, 20), and EXTTEXTOUT 1, 2 gives position Point(2, 1),
        // count 3, options 0, then three text bytes and one pad byte, then Dx 5, 6, 7.
        Wmf wmf = new Wmf()
                .record(0x0214, 20, 10)                  // MOVETO y, x
                .record(0x0213, 40, 30)                  // LINETO y, x
                .record(0x0415, 4, 3, 2, 1)              // EXCLUDECLIPRECT bottom, right, top, left
                .record(0x0429, 1, 2, 5, 6)              // FRAMEREGION region, brush, height, width
                .record(0x0211, -5, 7)                   // OFFSETVIEWPORTORG y, x
                .record(0x0220, 3, 4)                    // OFFSETCLIPRGN
                .record(0x0228, 2, 3)                    // FILLREGION region, brush
                .record(0x012A, 5)                       // INVERTREGION
                .record(0x0548, 1, 0x2211, 0x0033, 8, 9) // EXTFLOODFILL mode, ColorRef, y, x
                // CREATEREGION: one scan from y 0 to 5 with two scanlines
                .record(0x06FF, 0, 6, 0, 0, 30, 1, 12, 0, 0, 10, 5, 4, 0, 5, 0, 2, 4, 10, 4)
                .record(0x0142, 5, 0, 1, 2, 3, 4)        // DIBCREATEPATTERNBRUSH style, usage, 8 bytes
                .record(0x0A32, 1, 2, 3, 0, 0x6261, 0x0063, 5, 6, 7) // EXTTEXTOUT "abc" + pad, Dx
                .record(0x0626, 0x1000, 0)               // ESCAPE BEGIN_PATH
                .record(0x0626, 0x1002, 0)               // ESCAPE END_PATH
                .record(0x0626, 0x1001, 4, 0, 0)         // ESCAPE CLIP_TO_PATH, 4 data bytes
                .record(0x0000);                         // EOF
        ScaledRecordInput in = wmf.input();
        // Three separate path-op records, because each read fills one with a single op, and each
        // is rendered on its own later.
        PathOpRecord begin = new PathOpRecord(), end = new PathOpRecord(), clip = new PathOpRecord();
        DibCreatePatternBrushRecord brush = new DibCreatePatternBrushRecord();
        // The final NoOpRecord reads the zero-function record, which has no parameters.
        List<BaseRecord> records = readAll(in, new MoveToRecord(), new LineToRecord(), new RectRecord(),
                new FrameRegionRecord(), new OffsetViewportOrgRecord(), new OffsetClipRgnRecord(), new FillRegionRecord(), new InvertRegionRecord(),
                new ExtFloodFillRecord(), new CreateRegionRecord(), brush, new ExtTextOutRecord(), begin, end, clip, new NoOpRecord());
        String[] expected = {
                "MoveToRecord 0x0214 point=Point(10, 20)",
                "LineToRecord 0x0213 point=Point(30, 40)",
                "RectRecord 0x0415 left=1 top=2 right=3 bottom=4",
                "FrameRegionRecord 0x0429 region=1 brush=2 width=6 height=5",
                "OffsetViewportOrgRecord 0x0211 xOffset=7 yOffset=-5",
                "OffsetClipRgnRecord 0x0220 yOffset=3 xOffset=4",
                "FillRegionRecord 0x0228 region=2 brush=3",
                "InvertRegionRecord 0x012A region=5",
                "ExtFloodFillRecord 0x0548 mode=1 color=#112233 x=9 y=8",
                "CreateRegionRecord 0x06FF region=Region bounds=Rect(0, 0 - 10, 5) rects=[Rect(0, 0 - 2, 5), Rect(4, 0 - 10, 5)]",
                "DibCreatePatternBrushRecord 0x0142 brush=PatternBrush style=5 colorUsage=0 bitmap=8 bytes PatternBrush style=5 colorUsage=0 bitmap=8 bytes",
                "ExtTextOutRecord 0x0A32 data=ExtTextOutData position=Point(2, 1) options=0x0 data=[97, 98, 99] xPoints=[5, 6, 7]",
                "PathOpRecord 0x0626 pathOp=BEGIN_PATH dataLength=0 data=[] BEGIN_PATH",
                "PathOpRecord 0x0626 pathOp=END_PATH dataLength=0 data=[] END_PATH",
                "PathOpRecord 0x0626 pathOp=CLIP_TO_PATH dataLength=4 data=[0, 0, 0, 0] CLIP_TO_PATH",
                "NoOpRecord 0x0000" };
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], records.get(i).toString());
        }
        // The result matches the MOVETO, LINETO and ExtTextOut points (10,20), (30,40) and (2,1),
        // so the clip rectangle at (1,2) and the region starting at (0,0) do not widen the bounds.
        assertEquals("Rect(2, 1 - 30, 40)", in.getBounds().toString());

        final List<Path> clips = new ArrayList<Path>();
        // Records every Path passed to clipPath and returns true, so the test can check which
        // exact object was clipped.
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clips.add(path);
                return true;
            }
        };
        RenderContext context = new RenderContext(canvas);
        // Takes the first object slot, so the pattern brush is expected at index 1.
        context.addObject("pen");
        brush.render(context);
        assertTrue(context.getObject(1) instanceof PatternBrush);

        begin.render(context);
        assertTrue(context.isInPath());
        Path path = context.getPath();
        Path figure = new Path();
        figure.addCircle(10, 10, 5, Path.Direction.CW);
        // A figure set in the middle of a path must be dropped by END_PATH, while the path object
        // itself is kept.
        context.setFigure(figure);
        end.render(context);
        assertFalse(context.isInPath());
        assertNull(context.getFigure());
        assertSame(path, context.getPath());
        // Without the kept flag, clipping passes that same path to clipPath and then removes it
        // from the context.
        clip.render(context);
        assertEquals(1, clips.size());
        assertSame(path, clips.get(0));
        assertNull(context.getPath());

        begin.render(context);
        // With the path kept, the clip still happens, but the context keeps the same object that
        // was passed to clipPath.
        context.setPathKept(true);
        clip.render(context);
        assertEquals(2, clips.size());
        assertSame(clips.get(1), context.getPath());
    }

    /** ETO_OPAQUE alone brings a rectangle too; an odd string is padded and every Dx is read. */
    @Test
    public void extTextOutReadsRectangleAndAllDistances() throws Exception {
        // Words: y 0, x 0, count 5, options 0x0002, the four rectangle words, five text bytes
        // padded to six, five Dx values, then a 0x7777 sentinel. The length 32 is 8 fixed bytes, 8
        // rectangle bytes, 6 text bytes and 10 Dx bytes, and reading back the sentinel shows that
        // exactly 32 bytes were used.
        ScaledRecordInput in = new Wmf().words(0, 0, 5, 0x0002, 1, 2, 3, 4, 0x6968, 0x6B6A, 0x006C, 1, 2, 3, 4, 5, 0x7777).input();
        ExtTextOutRecord record = new ExtTextOutRecord();
        record.read(in, 8 + 8 + 6 + 10);
        assertEquals("ExtTextOutRecord 0x0A32 data=ExtTextOutData position=Point(0, 0) options=0x2 bounds=Rect(1, 2 - 3, 4)"
                + " data=[104, 105, 106, 107, 108] xPoints=[1, 2, 3, 4, 5]", record.toString());
        assertEquals(0x7777, in.readWord());

        in = new Wmf().words(0, 0, 2, 0, 0x6968, 0x7777).input();
        record = new ExtTextOutRecord();
        record.read(in, 8 + 2);
        assertTrue(record.toString().endsWith("data=[104, 105] xPoints=null"));
        assertEquals(0x7777, in.readWord());
    }

    @Test
    public void littleEndianReadsAndRefusals() throws Exception {
        // 0xFF 0xFF read unsigned gives 65535, and 0xFE 0xFF read signed gives -2; one byte is
        // left, so the next 2-byte read throws EOFException.
        RecordInput in = new RecordInput(new ByteArrayInputStream(new byte[] { (byte) 0xFF, (byte) 0xFF, (byte) 0xFE, (byte) 0xFF, 1 }));
        assertEquals(0xFFFF, in.readWord());
        assertEquals(-2, in.readSignedShort());
        try {
            in.readShort();
            fail("read past the end");
        } catch (EOFException expected) {
        }
        try {
            // Escape function 0x000F is none of the three path escapes used above, so read refuses
            // it instead of treating it as a path op.
            new PathOpRecord().read(new Wmf().words(0x000F, 0).input(), 4);
            fail("a non-path escape taken as a path op");
        } catch (IllegalArgumentException expected) {
        }
    }
}
