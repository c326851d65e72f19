package com.sysabex.sisadmin.utils;

import org.apache.commons.codec.binary.Base64;

/**
 * Turns uploaded file content into text that can be kept in a String field and sent on as an
 * attachment: the bytes are Base64-encoded, so binary files survive unchanged.
 */
public class ByteArrayToStringConverter {

    /**
     * value must be a byte array or null; null gives null.
     */
    public String convert(Object value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeBase64String((byte[]) value);
    }
}
