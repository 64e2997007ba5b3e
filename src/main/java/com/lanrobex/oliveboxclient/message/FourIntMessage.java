/*
 * Carries four ints named left, top, right and bottom under type code 4117. writePayload writes
 * them in that order after the header as big-endian 4-byte values, so the payload is 16 bytes, and
 * decode reads them back in the same order.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class FourIntMessage extends PeerMessage {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public FourIntMessage(int left, int top, int right, int bottom) {
        super(4117);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    protected void writePayload(DataOutputStream ds) throws IOException {
        ds.writeInt(left);
        ds.writeInt(top);
        ds.writeInt(right);
        ds.writeInt(bottom);
    }

    /**
     * Skips the header and reads the four ints in the order writePayload wrote them. A buffer too
     * short for all four throws; the exception is caught, so the caller gets null instead of a
     * partly filled message.
     */
    public static FourIntMessage decode(byte[] buffer){
        DataInputStream ds = null;
        FourIntMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            int left = ds.readInt();
            int top = ds.readInt();
            int right = ds.readInt();
            int bottom = ds.readInt();
            result = new FourIntMessage(left, top, right, bottom);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            // Runs even when decoding fails, and ds may still be null here if the stream was never
            // built.
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
