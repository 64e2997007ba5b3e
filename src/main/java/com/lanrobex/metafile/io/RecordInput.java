/*
 * Decodes little-endian integers and a rectangle from an InputStream. Every multi-byte read is
 * built on readByte, so a stream that ends mid-value always throws EOFException rather than
 * returning a partial value.
 */
package com.lanrobex.metafile.io;

import android.graphics.Rect;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the little-endian values of metafile records from a stream.
 */
public class RecordInput {

    private final InputStream in;

    public RecordInput(InputStream in) {
        this.in = in;
    }

    /** One unsigned byte. */
    public int readByte() throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        int done = 0;
        while (done < count) {
            // InputStream.read may return fewer bytes than asked, so the loop keeps reading; a
            // count of 0 returns an empty array without reading.
            int n = in.read(bytes, done, count - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
        return bytes;
    }

    /** A signed 16-bit value. */
    public short readShort() throws IOException {
        int low = readByte();
        // The low byte comes first: bytes 0x34, 0x12 give 0x1234, and 0xFF, 0xFF give -1 after the
        // cast.
        return (short) (low | readByte() << 8);
    }

    /** An unsigned 16-bit value. */
    public int readWord() throws IOException {
        // The mask undoes sign extension, so 0xFF, 0xFF give 65535.
        return readShort() & 0xFFFF;
    }

    /** A signed 16-bit value as an int. */
    public int readInt16() throws IOException {
        return readShort();
    }

    /** A signed 16-bit value as an int. */
    public int readSignedShort() throws IOException {
        return readShort();
    }

    /** A 32-bit value. */
    public int readInt32() throws IOException {
        int low = readWord();
        // Using readWord for the low half keeps its sign bits out of the high half.
        return low | readWord() << 16;
    }

    /** A Rect object: left, top, right, bottom, each a signed 16-bit value. */
    public Rect readRect() throws IOException {
        int left = readShort();
        int top = readShort();
        int right = readShort();
        // Java evaluates arguments left to right, so this last read is bottom.
        return new Rect(left, top, right, readShort());
    }
}
