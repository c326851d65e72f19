/*
 * Session-scoped service that keeps a per-user list of vehicles as JSF select items and copies
 * vehicles from the school's profile to another profile. updateVehicleList works out which profile
 * to read, fetches that profile's vehicles through the DAO and rebuilds vehicleList. It runs once
 * after injection and again through refreshvehicleList. switchVehicle gives a profile that has no
 * vehicles copies of the school profile's vehicles. It does not rebuild vehicleList itself, so
 * callers refresh afterwards to see the copies.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.entity.dao.VehicleDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

@Service("vehicleService")
@Scope(value = WebApplicationContext.SCOPE_SESSION)
public class VehicleService {
    private List<SelectItem> vehicleList;

    @Autowired
    private VehicleDao vehicleJpa;

    @Autowired
    private MessageSource messages;

    @Autowired
    private ProfileService profileService;

    /**
     * Profile chosen by the last updateVehicleList call, which may differ from the one
     * profileService returns.
     */
    private Profile profile;

    @PostConstruct
    public void initupdateVehicleList() {
        updateVehicleList();
    }

    public void updateVehicleList() {
        profile = profileService.getProfile();
        // A missing profile, or one equal to the current profile, falls back to the school's
        // profile, so only a separately chosen profile is read directly.
        if (profile == null || profile.equals(profileService.getCurrentProfile()))
            profile = profileService.getSchool().getProfile();
        List<Vehicle> vehicleList1 = vehicleJpa.findVehicleEntities(profile);
        // The list is replaced before the null check, so a null DAO result leaves an empty list
        // rather than the previous vehicles.
        vehicleList = new ArrayList<>();
        if (vehicleList1 != null) {
            for (Vehicle veh : vehicleList1) {
                vehicleList.add(new SelectItem(veh, veh.getName()));
            }
        } else {
            // Arguments are the message key, the entity name filled in as {0}, a default text used
            // when the key is missing, and a null locale.
            String message = messages.getMessage("data.checkForNoRecords", new Object[]{"Vehicle"}, "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    @Transactional
    public void switchVehicle(Profile profile) {
        // Source vehicles always come from the school's profile, not from the profile field or the
        // argument.
        List<Vehicle> vehicleList = vehicleJpa.findVehicleEntities(profileService.getSchool().getProfile());
        List<Vehicle> newVehicleList = vehicleJpa.findVehicleEntities(profile);
        List<Vehicle> newVehicles = new ArrayList<>();

        // Copying happens only when the target profile has no vehicles, so a second call for the
        // same profile adds nothing; if the school has no vehicles, create receives an empty list.
        if (newVehicleList.size() == 0) {
            for (Vehicle vehicle : vehicleList) {
                Vehicle newVeh = new Vehicle();
                newVeh.setRegisterno(vehicle.getRegisterno());
                newVeh.setModel(vehicle.getModel());
                newVeh.setName(vehicle.getName());
                newVeh.setTeacher(vehicle.getTeacher());
                newVeh.setProfile(profile);
                // prevId records the id of the school vehicle each copy was made from.
                newVeh.setPrevId(vehicle.getId());
                newVehicles.add(newVeh);
            }
            vehicleJpa.create(newVehicles);
        }

    }

    public void refreshvehicleList() {
        updateVehicleList();
    }

    public List<SelectItem> getVehicleList() {
        return this.vehicleList;
    }

    public void setVehicleList(List<SelectItem> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * @param vehicleJpa the vehicleJpa to set
     */
    public void setVehicleJpa(VehicleDao vehicleJpa) {
        this.vehicleJpa = vehicleJpa;
    }

    /**
     * @param messages the messages to set
     */
    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    /**
     * @return the profileService
     */
    public ProfileService getProfileService() {
        return profileService;
    }

    /**
     * @param profileService the profileService to set
     */
    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    /**
     * @return the profile
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * @param profile the profile to set
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

}
