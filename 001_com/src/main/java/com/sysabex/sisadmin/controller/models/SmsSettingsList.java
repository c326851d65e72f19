/*
 * Wraps a list of Settings entities that starts empty. setSettings stores the given list itself,
 * so passing null there makes the getter return null.
 */
package com.sysabex.sisadmin.controller.models;

import com.sysabex.sisadmin.entity.Settings;
import java.util.ArrayList;
import java.util.List;

public class SmsSettingsList {

    private List<Settings> settings = new ArrayList<>();

    public List<Settings> getSettings() {
        return settings;
    }

    public void setSettings(List<Settings> settings) {
        this.settings = settings;
    }
}
