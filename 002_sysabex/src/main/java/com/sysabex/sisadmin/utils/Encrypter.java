/*
 * AES helper in ECB mode with PKCS5 padding, using a fixed 16-byte key that both methods build the
 * same way. The two key arrays must match for decrypt to reverse encrypt. encrypt returns raw
 * cipher bytes while decrypt expects them as hex characters, so callers hex-encode in between, as
 * main does.
 */
package com.sysabex.sisadmin.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class Encrypter {
    
    public static byte[] encrypt(String message) throws Exception {
	
	byte [] input = message.getBytes("UTF-8");
	byte [] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	cipher.init(Cipher.ENCRYPT_MODE, key);

	// For "Hello World!" the 12 UTF-8 bytes pad to one 16-byte block, so the output is 16 bytes,
	// or 32 hex characters.
	byte[] cipherText = new byte[cipher.getOutputSize(input.length)];
	int ctLength = cipher.update(input, 0, input.length, cipherText, 0);
	ctLength += cipher.doFinal(cipherText, ctLength);
	return cipherText;
    }
    
    public static String decrypt(char[] encText) throws Exception {
	byte[] message = Hex.decodeHex(encText);

	byte [] keyBytes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
	Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	cipher.init(Cipher.DECRYPT_MODE, key);

	byte[] plainText = new byte[message.length];
	int ptLength = cipher.update(message, 0, message.length, plainText, 0);
	ptLength += cipher.doFinal(plainText, ptLength);
	
	// Only ptLength bytes are kept, which drops the padding left in the message-length buffer.
	return new String(plainText, 0, ptLength, "UTF-8");
    }

    
    public static void main(String[] args) throws Exception {
	byte[] cip = encrypt("Hello World!");
	System.out.println("E:"+ new String(cip));
	System.out.println("D:"+decrypt(Hex.encodeHex(cip)));
	
    }

}
