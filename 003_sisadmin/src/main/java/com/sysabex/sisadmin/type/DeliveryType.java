/*
 * Delivery channels for messages: SMS or email.
 */
package com.sysabex.sisadmin.type;

public enum DeliveryType {

    SMS, EMAIL;
}
