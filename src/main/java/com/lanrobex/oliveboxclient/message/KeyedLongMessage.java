/*
 * Carries a key string, a label string and a long timestamp under type code 4132. writePayload and
 * decode handle these fields in the same order through PeerMessage's string helpers, so changing
 * the order on one side alone breaks the other.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class KeyedLongMessage extends PeerMessage {

    private String key;
    private String label;
    /**
     * Set only through the constructor or by decode, and written as 8 big-endian bytes after the
     * two strings.
     */
    private long timestamp;

    public KeyedLongMessage(String key, String label, long timestamp) {
        super(4132);
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
    }

    public static KeyedLongMessage decode(byte[] buffer){
        DataInputStream ds = null;
        KeyedLongMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            String key = PeerMessage.readString(ds);
            String label = PeerMessage.readString(ds);
            // Any failure while reading either string or this final long is caught, and decode
            // returns null.
            long timestamp = ds.readLong();
            result = new KeyedLongMessage(key, label, timestamp);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    @Override
    protected void writePayload(DataOutputStream ds) throws IOException {
        PeerMessage.writeString(ds, key);
        PeerMessage.writeString(ds, label);
        ds.writeLong(timestamp);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
