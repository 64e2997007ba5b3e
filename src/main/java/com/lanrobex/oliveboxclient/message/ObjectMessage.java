/*
 * Sends a StatusState as a JSON string under type code 4161. writePayload serialises it with
 * toJsonString, and decode rebuilds it with StatusState.restoreFromJson.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.lanrobex.oliveboxclient.status2.StatusState;
import com.lanrobex.oliveboxclient.util.FileStreams;

public class ObjectMessage extends PeerMessage {

    private StatusState payload;

    public ObjectMessage(StatusState payload) {
        super(4161);
        this.payload = payload;
    }

    public static ObjectMessage decode(byte[] buffer){
        DataInputStream ds = null;
        ObjectMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            String json = PeerMessage.readString(ds);
            // Errors while reading the string or rebuilding the state are caught, which leaves
            // result null.
            result = new ObjectMessage(StatusState.restoreFromJson(json));
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return result;
    }

    @Override
    protected void writePayload(DataOutputStream ds) {
        // payload must be non-null here, because toJsonString is called on it directly.
        PeerMessage.writeString(ds, this.payload.toJsonString());
    }
}
