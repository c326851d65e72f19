/*
 * School divisions: nursery, primary, middle and higher.
 */
package com.sysabex.sisadmin.type;

public enum Division {

    NURSERY, PRIMARY, MIDDLE, HIGHER
}
