/*
 * Decodes a result message with type code 4182, laid out as an int event code and then a JSON
 * string. The code is mapped to a PlayerEvent, and PlayerEventCodec copies the JSON data into the
 * new message.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.json.JSONObject;

import com.lanrobex.oliveboxclient.player.PlayerEvent;
import com.lanrobex.oliveboxclient.player.PlayerEventCodec;
import com.lanrobex.oliveboxclient.util.FileStreams;

public class JsonResultMessage extends PlaybackEventMessage {

    public JsonResultMessage() {
        super(4182);
    }

    public static JsonResultMessage decode(byte[] buffer) {
        DataInputStream ds = null;
        JsonResultMessage result = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            int eventCode = ds.readInt();
            String json = PeerMessage.readString(ds);
            PlayerEvent eventType = PlayerEvent.fromValue(eventCode);
            result = new JsonResultMessage();
            // Only a true return from readEventData yields the message. A false result, or any
            // exception while reading or parsing, falls through to null.
            if(PlayerEventCodec.readEventData(eventType, new JSONObject(json), result)){
                return result;
            }
        }catch(Exception e){
            // malformed payload: null is returned
        }finally{
            FileStreams.closeInputStreams(ds);
        }
        return null;
    }
}
