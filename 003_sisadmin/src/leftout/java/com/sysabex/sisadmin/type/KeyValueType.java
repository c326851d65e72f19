/*
 * Kinds of key-value data: fee, transport, custom fee slabs, message data.
 */
package com.sysabex.sisadmin.type;

public enum KeyValueType {

    FEE_SLAB, 
    TRANSPORT_SLAB, 
    CUSTOM_FEE_SLAB_A, 
    CUSTOM_FEE_SLAB_B, 
   CUSTOM_FEE_SLAB_C,
    MESSAGE_DATA
}
