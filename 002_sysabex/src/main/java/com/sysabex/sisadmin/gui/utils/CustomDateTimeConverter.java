package com.sysabex.sisadmin.gui.utils;

import java.util.TimeZone;

import javax.faces.convert.DateTimeConverter;

/**
 * Without an explicit zone, the JSF DateTimeConverter formats in GMT. The server's default zone
 * keeps shown dates from shifting.
 */
public class CustomDateTimeConverter extends DateTimeConverter {

    /** Creates a new instance of CustomDateTimeConverter */
    public CustomDateTimeConverter() {

        //  since pattern attribute is not set,
        //  getAsString will use dateStyle and timeStyle properties
        //
        setTimeZone(TimeZone.getDefault());
        // Dates render in the locale's "medium" style.
        setDateStyle("medium");
    }
}
