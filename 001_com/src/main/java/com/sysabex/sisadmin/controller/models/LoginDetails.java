/*
 * Holds a private session string but exposes no accessors for it.
 */
package com.sysabex.sisadmin.controller.models;

public class LoginDetails {

    private String session;

}
