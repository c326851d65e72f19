/*
 * Gives subclasses a long id: -1 from the no-argument constructor, or the value passed to the
 * other constructor.
 */
package com.sysabex.sisadmin.controller.models;

public class Data {
    private long data_id;

    public Data() {
        this.data_id = -1;
    }

    public Data(long id) {
        this.data_id = id;
    }

    public long getData_id() {
        return data_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }
}
