/*
 * Wraps one int under type code 4198. writePayload adds it after the header, encode returns it
 * alone as four big-endian bytes, and decode reads it back after skipping the header.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class IntValueMessage extends PeerMessage {

    private int value;

    public IntValueMessage(int value) {
        super(4198);
        this.value = value;
    }

    /**
     * Builds only the four value bytes with no header, so value 1 gives 00 00 00 01. On an
     * IOException the stack trace is printed and null is returned.
     */
    public byte[] encode(){
        ByteArrayOutputStream bo = null;
        DataOutputStream ds = null;
        byte[] result = null;
        try {
            bo = new ByteArrayOutputStream();
            ds = new DataOutputStream(bo);

            ds.writeInt(value);

            // Flushing before toByteArray makes sure every byte written through ds has reached bo.
            ds.flush();
            result =  bo.toByteArray();
        }catch(IOException e) {
            e.printStackTrace();
        }finally {
            FileStreams.closeOutputStreams(bo, ds);
        }
        return result;
    }

    public static IntValueMessage decode(byte[] buffer){
        DataInputStream ds = null;
        IntValueMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            // A buffer that ends before four payload bytes throws here, and decode then returns
            // null.
            int count = ds.readInt();
            result = new IntValueMessage(count);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    @Override
    protected void writePayload(DataOutputStream ds) throws IOException {
        ds.writeInt(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
