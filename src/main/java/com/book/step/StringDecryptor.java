/*
 * Turns stored strings into plain text by passing each one, with a fixed second argument, to a
 * single shared cipher object.
 */
package com.book.step;

import unnamed.StringCipher;

public final class StringDecryptor
{
  private static final StringCipher decryptor = new StringCipher();
  
  public static String decrypt(String encryptedString)
  {
    return decryptor.decrypt(encryptedString, "-668250801");
  }
}
