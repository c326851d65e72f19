/*
 * Holds a server URL string and a take-picture flag, which starts false; under JavaBeans naming
 * the isTakePicture/setTakePicture pair gives the property takePicture.
 */
package com.sysabex.sisadmin.controller.models;

public class CommonPropertiesList {

    private String serverUrl;
    private boolean isTakePicture;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public boolean isTakePicture() {
        return isTakePicture;
    }

    public void setTakePicture(boolean takePicture) {
        isTakePicture = takePicture;
    }
}
