/*
 * Holds two package-private static strings, each obtained from StringDecryptor when the class
 * loads.
 */
package com.solrivex.web.handle.ecpm;

import com.book.step.StringDecryptor;

/**
 * ECPM相关的字符串常量
 */
public class EcpmStrings {
    static String keyFirst = StringDecryptor.decrypt("");
    static String keySecond = StringDecryptor.decrypt("");
}
