/*
 * Decodes an acknowledgement with type code 4184. Its payload is an int event code followed by a
 * JSON string, and PlayerEventCodec fills the new message from that JSON according to the event
 * type.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.json.JSONObject;

import com.lanrobex.oliveboxclient.player.PlayerEvent;
import com.lanrobex.oliveboxclient.player.PlayerEventCodec;
import com.lanrobex.oliveboxclient.util.FileStreams;

public class JsonAckMessage extends PlaybackEventMessage {

    public JsonAckMessage() {
        super(4184);
    }

    public static JsonAckMessage decode(byte[] buffer) {
        DataInputStream ds = null;
        JsonAckMessage ack = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            int eventCode = ds.readInt();
            String json = PeerMessage.readString(ds);
            PlayerEvent eventType = PlayerEvent.fromValue(eventCode);
            ack = new JsonAckMessage();
            // The message is returned only when readEventData reports true. A false result,
            // unparsable JSON or a short buffer all end in null.
            if(PlayerEventCodec.readEventData(eventType, new JSONObject(json), ack)){
                return ack;
            }
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return null;
    }
}
