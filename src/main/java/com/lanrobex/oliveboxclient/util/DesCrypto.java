package com.lanrobex.oliveboxclient.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCrypto {

	/**
	 * 算法名称
	 */
	private final static String ALGORITHM = "DES";
	/**
	 * 密钥（注意：DES加密算法中，密钥长度必须大于等于8个字节）
	 */
	private final static String KEY_TEXT = "DES_KEY_PLACEHOLDER";

	private static Key secretKey;
	private static Cipher cipher;

	/**
	 * 加密方法
	 * 
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws UnsupportedEncodingException
	 */
	public static String encrypt(String plainText)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 根据密钥，对Cipher对象进行初始化，ENCRYPT_MODE表示加密模式
		getCipher().init(Cipher.ENCRYPT_MODE, getSecretKey());
		return new String(getCipher().doFinal(plainText.getBytes("utf-8")),
				"iso-8859-1");
	}

	/**
	 * 解密方法
	 * 
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws UnsupportedEncodingException
	 */
	public static String decrypt(String cipherText)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// 根据密钥，对Cipher对象进行初始化，DECRYPT_MODE表示解密模式
		getCipher().init(Cipher.DECRYPT_MODE, getSecretKey());
		return new String(getCipher().doFinal(cipherText.getBytes("iso-8859-1")), "utf-8");
	}

	private static Key getSecretKey() {
		if (null == secretKey) {
			secretKey = new SecretKeySpec(KEY_TEXT.getBytes(), ALGORITHM);
		}
		return secretKey;
	}

	private static Cipher getCipher() throws NoSuchAlgorithmException,
			NoSuchPaddingException {

		if (null == cipher) {
			cipher = Cipher.getInstance(ALGORITHM);
		}
		return cipher;
	}

	public static void main(String[] args) throws UnsupportedEncodingException,
			InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		String message = "中文 hello";
		System.out.println("加密前：" + message);

		String encText = encrypt(message);
		System.out.println("加密后：" + encText);

		String decText = decrypt(encText);
		System.out.println("解密后：" + decText);

	}

}
