/*
 * Encrypts or decrypts a whole file into another file with AES, using a key derived only from a
 * caller-supplied string. Both public methods build the key and the Cipher first, then open the
 * input and create the output. They then stream the data through transferCipher, which sends full
 * buffers to update and the remainder to doFinal. decryptFile needs the same keyStr that
 * encryptFile was given.
 */
package com.lanrobex.oliveboxclient.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class FileCrypto {

	private static String algorithm = "AES";
	

	public static void encryptFile(String inFileName, String outFileName, String keyStr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
		FileInputStream input = null;
		FileOutputStream output = null;
		
        // Key and cipher are set up before the try, so an unknown algorithm or a bad key fails
        // before any file is opened or created.
        Key key = generateKey(keyStr);
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

		try {
			input = new FileInputStream(inFileName);
			output = new FileOutputStream(ensureFile(outFileName));

			transferCipher(input, output, cipher);
		} catch (FileNotFoundException exception) {
			exception.printStackTrace();
			throw exception;
		} catch (IOException exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			if (input != null)
				input.close();
			if (output != null)
				output.close();
		}
    }
 
 
    public static void decryptFile(String inFileName, String outFileName, String keyStr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
		FileInputStream input = null;
		FileOutputStream output = null;
		
        Key key = generateKey(keyStr);
        Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        
        try {
			input = new FileInputStream(inFileName);
			// The output file is created or truncated before decryption starts. A wrong key that
			// fails in doFinal with BadPaddingException therefore leaves partial output behind.
			output = new FileOutputStream(ensureFile(outFileName));

			transferCipher(input, output, cipher);
		} catch (FileNotFoundException exception) {
			exception.printStackTrace();
			throw exception;
		} catch (IOException exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			if (input != null)
				input.close();
			if (output != null)
				output.close();
		}
    }
    
    /**
     * Creates any missing parent folders and then the file itself; the path must contain a parent
     * directory, because getParentFile() is used without a check.
     */
    private static File ensureFile(String path) throws IOException {
		File file = new File(path);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		file.createNewFile();
		
		return file;
	}
 
    private static Key generateKey(String keyStr) throws NoSuchAlgorithmException {
    	// A 128-bit key taken from the key string's digest, so the same string always gives the same key.
    	return new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(keyStr.getBytes()), 16), algorithm);
    }
    
    private static void transferCipher(InputStream input, OutputStream output, Cipher cipher) throws IOException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    	// With AES's 16-byte block the buffer holds 16000 bytes, and outData is sized by
    	// getOutputSize so that one update always fits.
    	byte[] inData = new byte[1000 * cipher.getBlockSize()];
		byte[] outData = new byte[cipher.getOutputSize(inData.length)];
		
		int len = inData.length;
		boolean readable = true;
		
		while (readable) {
			// Only a read that fills the whole buffer goes to update; a shorter read, or -1 at end
			// of stream, ends the loop.
			len = input.read(inData);
			if (len == inData.length) {
				int cipherLen = cipher.update(inData, 0, len, outData);
				output.write(outData, 0, cipherLen);
			} else {
				readable = false;
			}
		}
		
		// The last partial chunk goes to doFinal, and with len -1 doFinal() only flushes. For
		// example, encrypting a 32000-byte file gives two updates and then a 16-byte padding
		// block.
		outData = (len > 0) ? cipher.doFinal(inData, 0, len) : cipher.doFinal();
		output.write(outData);
    }
}
