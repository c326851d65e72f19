/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding under a fixed 16-byte key, returning
 * the raw ciphertext bytes. It also decrypts such ciphertext when it is given as hex characters.
 * Both methods build the same key inline, so encrypt's output must be hex-encoded before it goes
 * to decrypt, as main does.
 */
package com.sysabex.sisadmin.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class Encrypter {

	public static byte[] encrypt(String strKey1) throws Exception {
		byte[] strKey = strKey1.getBytes("UTF-8");
		byte[] aes128Key = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00 };
		SecretKeySpec key = new SecretKeySpec(aes128Key, "AES");

		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		// getOutputSize accounts for padding: the 12-byte "Hello World!" needs a 16-byte buffer,
		// and a 16-byte input needs 32.
		byte[] buf = new byte[cipher.getOutputSize(strKey.length)];
		int ptLen = cipher.update(strKey, 0, strKey.length, buf, 0);

		ptLen += cipher.doFinal(buf, ptLen);		
		return buf;
	}

	public static String decrypt(char[] ch) throws Exception {
		// decodeHex rejects an odd-length array or any non-hex character with a DecoderException
		// before any decryption starts.
		byte[] newBuf = Hex.decodeHex(ch);
		byte[] aes128Key = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00 };
		
		SecretKeySpec key = new SecretKeySpec(aes128Key, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");		
		cipher.init(Cipher.DECRYPT_MODE, key);

		// Plaintext is never longer than the ciphertext, so this size is enough; ptLen then marks
		// where the real bytes end, which excludes the removed padding.
		byte[] buf = new byte[newBuf.length];
		int ptLen = cipher.update(newBuf, 0, newBuf.length, buf, 0);

		ptLen += cipher.doFinal(buf, ptLen);		
		return new String(buf, 0, ptLen, "UTF-8");
	}
	
	public static void main(String arg[]) throws Exception {
		byte[] buf = Encrypter.encrypt("Hello World!");
		System.out.println("E:" + new String(buf));
		System.out.println("D:" + Encrypter.decrypt(Hex.encodeHex(buf)));
	}
}
