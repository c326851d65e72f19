package com.sysabex.sisadmin.utils;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;

public class GnuKrypt implements KeySpec, SecretKey {
	private static final long serialVersionUID = 6577238317307289933L;
private byte[] key;
 private String algorithm;

  /**
   * This method construct GnuKrypt object.
   * 
   * @param		ky		byte[]	Specifies key as a byte array.
   * @param		algo		String	Specifies algorithm as a string.
   */
  public GnuKrypt(byte[] ky, String algo)	{
	this(ky, 0, ky.length, algo);
  }

  /**
   * This method construct GnuKrypt object.
   * 
   * @param		ky		byte[]	Specifies key as a byte array.
   * @param		off		int	Specifies offset position of start of key data in ky.
   * @param		len		int	Specifies number of bytes that 
   * 					represents key data starting from offset.
   * @param		algo		String	Specifies algorithm as a string.
   */
  public GnuKrypt(byte[] ky, int off, int len, String algo)	{
	key = new byte[len];
	algorithm = algo;
	System.arraycopy(ky, off, key, 0, len);
  }

  /**
   * This method returns algorithm name.
   * 
   * @return		String	Returns algorithm name in String data type.
   */
  public String getAlgorithm()	{
	return algorithm;
  }

  /**
   * This method returns key as byte array.
   * 
   * @return		byte[]	Returns key as byte array.
   */
  public byte[] getEncoded()	{
	return key;
  }

  /**
   * This method returns format of key.
   * 
   * @return		String	Returns format of key.
   */
  public String getFormat()	{
	return "RAW";
  }

  public boolean equals(Object adKey)	{
    if (!(adKey instanceof GnuKrypt)) {
      return false;
      }
    byte[] ky = ((GnuKrypt)adKey).getEncoded();
    if ( key.length != ky.length) {
      return false;
      }
    for(int i = 0; i < key.length; i++)	{
	if ( key[i] != ky[i]) 
      	 return false;
	}
    return algorithm.equals(((GnuKrypt) adKey).getAlgorithm());
  }

  public int hashCode()	{
	int code = 0;
	for (int i = 0; i < key.length; i++)
	code ^= ((key[i] & 0xff) << ((i << 3) & 0x1f));
	return code ^ algorithm.hashCode();
  }

  }
