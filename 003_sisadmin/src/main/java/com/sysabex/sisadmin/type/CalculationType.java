/*
 * How an amount is applied: added, deducted or left alone.
 */
package com.sysabex.sisadmin.type;

public enum CalculationType{
    ADD, DEDUCT, NONE;
}
