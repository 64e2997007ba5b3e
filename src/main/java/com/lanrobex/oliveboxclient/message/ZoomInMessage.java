/*
 * A peer message whose whole payload is one int count. writePayload writes it, and decode reads it
 * back after the PeerMessage header, so the two must stay in step.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

/**
 * Carries one int count, constructed with code 4113.
 */
public class ZoomInMessage extends PeerMessage {

    private int count;

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Passes the fixed code to PeerMessage; decode also builds its result through here.
     */
    public ZoomInMessage(int count) {
        super(4113);
        this.count = count;
    }

    /**
     * Skips the header and reads one int. Returns null if fewer than 4 payload bytes follow.
     */
    public static ZoomInMessage decode(byte[] buffer){
        DataInputStream ds = null;
        // Stays null unless every read succeeds, so any exception in the try leaves null as the
        // return value.
        ZoomInMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            int count = ds.readInt();
            result = new ZoomInMessage(count);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            // A null buffer makes the ByteArrayInputStream constructor throw, leaving ds null, and
            // closeInputStreams skips null entries.
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    @Override
    protected void writePayload(DataOutputStream ds) throws IOException {
        // Writes the single int that decode reads back.
        ds.writeInt(count);
    }
}
