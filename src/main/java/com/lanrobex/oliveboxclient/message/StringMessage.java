/*
 * Carries one string under type code 8208. writePayload writes it after the header, and decode
 * reads it back with PeerMessage's string helpers.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class StringMessage extends PeerMessage {

    /**
     * Set by the constructor or setText, and written unchanged by writePayload.
     */
    private String text;

    public StringMessage(String text) {
        super(8208);
        this.text = text;
    }

    public static StringMessage decode(byte[] buffer){
        DataInputStream ds = null;
        StringMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            // A truncated or malformed string throws here; the exception is caught, so decode
            // returns null instead of a message.
            String str = PeerMessage.readString(ds);
            result = new StringMessage(str);
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected void writePayload(DataOutputStream ds) {
        PeerMessage.writeString(ds, text);
    }
}
