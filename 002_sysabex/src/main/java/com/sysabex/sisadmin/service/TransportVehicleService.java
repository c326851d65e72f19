/*
 * Builds session-scoped JSF select lists of transport vehicles, and copies vehicles and routes
 * from the school's current profile into a target profile. Each list method first calls
 * updateProfile, which resolves which profile to show, and then queries the DAO for all vehicles
 * or for those matching a boolean flag. The flag is false for the main list and true for the
 * evening list. switchTransportRouteStops drives the copy: it calls vehicleService.switchVehicle,
 * then copies transport vehicles, then copies routes. Each copied entity is linked to a next-year
 * counterpart looked up by the old entity's id. Each copy step does nothing when the target
 * profile already holds entities of its kind.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.TransportRoute;
import com.sysabex.sisadmin.entity.TransportVehicle;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.entity.dao.TransportRouteDao;
import com.sysabex.sisadmin.entity.dao.TransportVehicleDao;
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

@Service("transportVehicleService")
@Scope("session")
public class TransportVehicleService {

	private List<SelectItem> transportVehicleList;
	private List<SelectItem> transportVehicleEveningList;
	private List<SelectItem> transportVehicles;

	@Autowired
	private TransportVehicleDao transportVehicleJpa;
	
	@Autowired
	private TransportRouteDao transportRouteJpa;

	@Autowired
	private KVConfigDao kvConfigJpa;

	@Autowired
	private MessageSource messages;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private VehicleService vehicleService;
	
	@Autowired
	private VehicleDao vehicleJpa;

	/**
	 * Profile resolved by the last updateProfile call and shared by the three list methods.
	 */
	private Profile profile;

	@PostConstruct
	public void initTransportVehicleService() {
		updatetransportVehicleList();
		updatetransportVehicleEveningList();
		updateTranportVehicles();
	}

	/**
	 * Example: with no chosen profile, or with one equal to the current profile, the school's
	 * profile is used; any other chosen profile, such as an earlier year, is used as is.
	 */
	public void updateProfile() {
		 profile=profileService.getProfile();
		 if(profile==null||profile.equals(profileService.getCurrentProfile())) {
			profile = profileService.getSchool().getProfile(); 
		 } 
	}
	
	/**
	 * Lists every vehicle of the profile regardless of the evening flag.
	 */
	public void updateTranportVehicles() {
		updateProfile();
		List<TransportVehicle> vList = transportVehicleJpa
				.findTransportVehicleEntities(profile);
		transportVehicles = new ArrayList<SelectItem>();
		if (vList != null) {
			for (TransportVehicle trans : vList) {
				transportVehicles.add(new SelectItem(trans, trans
						.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "TransportVehicle" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	public void updatetransportVehicleList() {
		updateProfile();
		List<TransportVehicle> vList = transportVehicleJpa
				.findTransportVehicleEntities(false, profile);
		transportVehicleList = new ArrayList<SelectItem>();
		if (vList != null) {
			for (TransportVehicle trans : vList) {
				transportVehicleList.add(new SelectItem(trans, trans
						.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "TransportVehicle" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	public void updatetransportVehicleEveningList() {
		updateProfile();
		List<TransportVehicle> vList = transportVehicleJpa
				.findTransportVehicleEntities(true, profile);
		transportVehicleEveningList = new ArrayList<SelectItem>();
		if (vList != null) {
			for (TransportVehicle trans : vList) {
				transportVehicleEveningList.add(new SelectItem(trans, trans
						.getName()));
			}
		} else {
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "TransportVehicle" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Each call resolves the profile again, so a profile change made between calls is picked up.
	 */
	public void refreshTransportVehicleList() {
		updateTranportVehicles();
		updatetransportVehicleList();
		updatetransportVehicleEveningList();
	}

	@Transactional
	public void switchTransportVehicle(Profile profile) {
		List<TransportVehicle> transVehicleList = transportVehicleJpa
				.findTransportVehicleEntities(profileService.getSchool()
						.getProfile());
		List<TransportVehicle> newTransVehicleList = transportVehicleJpa
				.findTransportVehicleEntities(profile);

		List<TransportVehicle> newTransVehicles = new ArrayList<TransportVehicle>();

		// copy the vehicles only when the target profile has none yet
		if (newTransVehicleList.size() == 0) {
			for (TransportVehicle transVehicle : transVehicleList) {
				TransportVehicle newTrans = new TransportVehicle();
				newTrans.setTotalCapacity(transVehicle.getTotalCapacity());
				newTrans.setEveningRoute(transVehicle.isEveningRoute());
				newTrans.setDescription(transVehicle.getDescription());
				newTrans.setName(transVehicle.getName());
				newTrans.setEmergencyTransport(transVehicle
						.getEmergencyTransport());

				// If no next-year vehicle is found, the copy is created without a vehicle.
				Vehicle nextYearVehicle = vehicleJpa.findVehicleForNewYear(transVehicle
						.getVehicle().getId());
				if (nextYearVehicle != null) {
					newTrans.setVehicle(nextYearVehicle);
				}
				newTrans.setProfile(profile);
				// Records the source vehicle's id on the copy, linking each copy to the entity it
				// came from.
				newTrans.setPrevId(transVehicle.getId());
				newTransVehicles.add(newTrans);
			}
			// Inserts all copies in one call; with no source vehicles this is an empty batch.
			transportVehicleJpa.create(newTransVehicles);
		}
	}
	
	@Transactional
	public void switchTransportRouteStops(Profile profile, boolean switchToNextYear) {

		// Vehicles and transport vehicles are copied before routes, so the next-year transport
		// vehicle lookups for routes below run after the new profile's vehicles have been created
		// in this transaction.
		vehicleService.switchVehicle(profile);
		switchTransportVehicle(profile);
		List<TransportRoute> transportRoutes = transportRouteJpa.findTransportRouteEntities(profileService.getSchool().getProfile());
		List<TransportRoute> switchedRoutes = new ArrayList<TransportRoute>(transportRoutes.size());
		// Holds the target profile's existing routes; any route there skips the whole copy.
		List<TransportRoute> newTransVehicleList = transportRouteJpa.findTransportRouteEntities(profile);
		
		if(newTransVehicleList.size()==0) {
			for (TransportRoute transportRoute : transportRoutes) {
				TransportRoute transpRoute =new TransportRoute();
				
				// A route saved without a stop, or whose stop has no next-year stop, is not copied.
				KVConfig nextYearStop=transportRoute.getBusStop()==null ? null : kvConfigJpa.findKVConfigForNewYear(transportRoute.getBusStop().getId());
				if(nextYearStop!=null){
					transpRoute.setBusStop(nextYearStop);
					transpRoute.setName(transportRoute.getName());
					transpRoute.setStopTime(transportRoute.getStopTime());
					TransportVehicle nextYearTransVehicle=transportRoute.getTransportVehicle()==null ? null : transportVehicleJpa.findTransVehicleForNewYear(transportRoute.getTransportVehicle().getId());
					// If the route has no transport vehicle, or it has no next-year one, the copied
					// route keeps its stop, name and time but has no vehicle.
					if(nextYearTransVehicle!=null)
					transpRoute.setTransportVehicle(nextYearTransVehicle);
					// Copied routes carry no id link back to their source, unlike copied transport
					// vehicles.
					transpRoute.setProfile(profile);
					switchedRoutes.add(transpRoute);
				}

				
			}
			// Only routes whose stop had a next-year stop are inserted, so the target may end up
			// with fewer routes than the source.
			transportRouteJpa.create(switchedRoutes);
		}
	}

	// setters and getters
	public List<SelectItem> getTransportVehicleList() {
		return transportVehicleList;
	}

	public void setTransportVehicleList(List<SelectItem> transportVehicleList) {
		this.transportVehicleList = transportVehicleList;
	}

	public TransportVehicleDao getTransportVehicleJpa() {
		return transportVehicleJpa;
	}

	public void setTransportVehicleJpa(TransportVehicleDao transportVehicleJpa) {
		this.transportVehicleJpa = transportVehicleJpa;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public List<SelectItem> getTransportVehicleEveningList() {
		return transportVehicleEveningList;
	}

	public void setTransportVehicleEveningList(
			List<SelectItem> transportVehicleEveningList) {
		this.transportVehicleEveningList = transportVehicleEveningList;
	}

	public List<SelectItem> getTransportVehicles() {
		return transportVehicles;
	}

	public void setTransportVehicles(List<SelectItem> transportVehicles) {
		this.transportVehicles = transportVehicles;
	}

	public void setTransportRouteJpa(TransportRouteDao transportRouteJpa) {
		this.transportRouteJpa = transportRouteJpa;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public void setVehicleService(VehicleService vehicleService) {
		this.vehicleService = vehicleService;
	}

	public void setVehicleJpa(VehicleDao vehicleJpa) {
		this.vehicleJpa = vehicleJpa;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

}
