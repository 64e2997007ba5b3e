/*
 * A peer message whose only payload is one int index. writePayload writes it, and decode reads it
 * back after the PeerMessage header, so the two must change together.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * Carries one int index, constructed with code 4115.
 */
public class ZoomOutMessage extends PeerMessage {

    private int index;

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Passes the fixed code to PeerMessage; decode also creates its result through this
     * constructor.
     */
    public ZoomOutMessage(int index) {
        super(4115);
        this.index = index;
    }

    /**
     * Skips the header and reads one int. Returns null if fewer than 4 payload bytes follow.
     */
    public static ZoomOutMessage decode(byte[] buffer){
        DataInputStream ds = null;
        // Remains null unless the header skip and the int read both succeed, so any exception
        // yields null.
        ZoomOutMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            int index = ds.readInt();
            result = new ZoomOutMessage(index);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            // For a null buffer the stream is never created and ds stays null, which
            // closeInputStreams ignores.
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    @Override
    protected void writePayload(DataOutputStream ds) throws IOException {
        // Writes the single int that decode reads back.
        ds.writeInt(index);
    }
}
