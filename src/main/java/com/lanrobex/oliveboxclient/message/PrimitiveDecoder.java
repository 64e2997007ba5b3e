/*
 * Static helpers that each read one value from a raw message buffer: the three-int header, or,
 * after skipping the header, a string, a length-prefixed string or a length-prefixed byte array.
 * Each opens its own stream, closes it in a finally block and prints the stack trace on failure.
 */
package com.lanrobex.oliveboxclient.message;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import com.lanrobex.oliveboxclient.util.FileStreams;

public class PrimitiveDecoder {

    public static Protocol readHeader(byte[] buffer){
        DataInputStream ds = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            // Reads three ints in order into a Protocol. Fewer than 12 bytes throws, and the
            // method returns null.
            return new Protocol(ds.readInt(), ds.readInt(), ds.readInt());
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            PrimitiveDecoder.closeQuietly(ds);
        }
        return null;
    }

    public static String readString(byte[] buffer){
        DataInputStream ds = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);
            return PeerMessage.readString(ds);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            closeQuietly(ds);
        }
        return null;
    }

    public static String readSizedString(byte[] buffer){
        DataInputStream ds = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);

            // A size of zero or less skips the read and returns an empty string. With size 3 and 3
            // bytes left, those bytes are read and decoded with the platform charset.
            int size = ds.readInt();
            if(size > 0){
                checkRemaining(ds, size);
                byte[] data = new byte[size];
                ds.readFully(data);
                return new String(data);
            }
            return "";
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            closeQuietly(ds);
        }
        return null;
    }

    public static byte[] readByteArray(byte[] buffer){
        DataInputStream ds = null;
        byte[] data = null;
        try{
            ds = new DataInputStream(new ByteArrayInputStream(buffer));
            PeerMessage.skipHeader(ds);

            int size = ds.readInt();
            // A negative size passes this check, but then the array allocation throws, so the
            // method returns data, which is still null.
            checkRemaining(ds, size);
             data = new byte[size];
            ds.readFully(data);
            return data;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            closeQuietly(ds);
        }
        return data;
    }

    private static void checkRemaining(DataInputStream ds, int size) throws IOException {
        // On a stream backed by a ByteArrayInputStream, available() is the exact count of unread
        // bytes, so an oversized length fails before any array is allocated.
        if(size > ds.available()){
            throw new EOFException("Declared length " + size + " exceeds remaining data");
        }
    }

    public static void closeQuietly(DataInputStream ds) {
        FileStreams.closeInputStreams(ds);
    }
}
