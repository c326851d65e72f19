/*
 * Request-scoped Spring component that backs a vehicle page. It holds the vehicle being edited in
 * currentItem and the vehicles on display in vehicleList. viewVehicles loads that list once the
 * bean is built. create, update and delete each write currentItem through VehicleDao, post a
 * localized success message through JSFHelper, ask VehicleService to refresh its own list, and
 * reload vehicleList so the page shows the change. Because the scope is request, each request
 * starts with a blank currentItem, and a selection survives only if the page posts it back. The
 * teacher, designation and enabled fields are only stored and exposed through accessors.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Designation;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.Vehicle;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.entity.dao.VehicleDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.service.TeachersService;
import com.sysabex.sisadmin.service.VehicleService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("vehicleBean")
@Scope("request")
public class VehicleBean {

	/**
	 * Bound to the form; it starts as an empty Vehicle so that create works without any row
	 * selected.
	 */
	Vehicle currentItem=new Vehicle();
	List<Vehicle> vehicleList;
	@Autowired
	private VehicleDao vehicleJpa;
	@Autowired
	private MessageSource messages;
	private static final Log log = LogFactory.getLog(VehicleBean.class);
	private boolean enabled;
	private boolean editItem;
	private String beanName="vehicle";
	private Teachers teachers;
	private List<Teachers> teachersList=new ArrayList<Teachers>();
	@Autowired
	private TeachersService teacherService;
	@Autowired
	private TeachersDao teachersJpa;
	private Designation designationType;
	@Autowired
	VehicleService vehicleService;
	@Autowired
	private ProfileService profileService;
	private Profile profile;

	/**
	 * Runs once after injection, and again from create, update and refreshVehicleList so the list
	 * reflects the write that just happened.
	 */
	@PostConstruct
	public void viewVehicles(){
		// fall back to the school's profile when none is selected or it is the current one
		profile=profileService.getProfile();
		if(profile == null || profile.equals(profileService.getCurrentProfile())){
			profile=profileService.getSchool().getProfile();
		}
		vehicleList=vehicleJpa.findVehicleEntities(profile);

	}
	public void create() {
		// New vehicles are always saved under the school's profile, not under the profile that
		// viewVehicles chose for display.
		currentItem.setProfile(profileService.getSchool().getProfile());
		vehicleJpa.create(currentItem);
		// The arguments fill the placeholders of the data.add message with the vehicle name and
		// "Vehicle"; "Added" is the text used when the key has no entry.
		String message=messages.getMessage("data.add", new Object[]{currentItem.getName(),"Vehicle"}, "Added", null);
		JSFHelper.addSuccessMessage(message);
		// The form is reset only after the message is built, because the message reads the name
		// from the saved item.
		currentItem=new Vehicle();
		vehicleService.refreshvehicleList();
		viewVehicles();
	}
	public void delete() throws DataException {
		// Only the id is used, so currentItem must carry the id of the selected row. If destroy
		// throws DataException, no message is posted and nothing is refreshed.
		vehicleJpa.destroy(currentItem.getId());
		String message=messages.getMessage("data.delete", new Object[] {"Vehicle"}, "Deleted", null);
		this.refreshVehicleList();
		vehicleService.refreshvehicleList();
		JSFHelper.addSuccessMessage(message);
	}
	public void refreshVehicleList(){
		this.viewVehicles();
	}
	public void update(){
		// The entity returned by edit replaces currentItem, so the message and any later reads use
		// the saved state.
		currentItem=vehicleJpa.edit(this.getCurrentItem());
		String message=messages.getMessage("data.update", new Object[]{currentItem.getName(),"Vehicle"}, "Updated", null);
		vehicleService.refreshvehicleList();	
		viewVehicles();
		JSFHelper.addSuccessMessage(message);
	}

	public Vehicle getCurrentItem() {
		return currentItem;
	}
	public void setCurrentItem(Vehicle currentItem) {
		this.currentItem = currentItem;
	}
	public boolean isEditItem() {
		return editItem;
	}
	public void setEditItem(boolean editItem) {
		// Clearing the edit flag drops the selected vehicle, which returns the form to an empty
		// one for adding.
		if(editItem==false) {
			currentItem=new Vehicle();
		}
		this.editItem = editItem;
	}
	public String getBeanName() {
		return beanName;
	}
	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}
	public List<Vehicle> getVehicleList() {
		return vehicleList;
	}
	public void setVehicleList(List<Vehicle> vehicleList) {
		this.vehicleList=vehicleList;
	}
	public void setVehicleJpa(VehicleDao vehicleJpa) {
		this.vehicleJpa = vehicleJpa;
	}
	public void setVehicleService(VehicleService vehicleService) {
		this.vehicleService = vehicleService;
	}
	public Teachers getTeachers() {
		return teachers;
	}
	public void setTeachers(Teachers teachers) {
		this.teachers = teachers;
	}
	public List<Teachers> getTeachersList() {
		return teachersList;
	}
	public void setTeachersList(List<Teachers> teachersList) {
		this.teachersList = teachersList;
	}
	public TeachersService getTeacherService() {
		return teacherService;
	}
	public void setTeacherService(TeachersService teacherService) {
		this.teacherService = teacherService;
	}
	public TeachersDao getTeachersJpa() {
		return teachersJpa;
	}
	public void setTeachersJpa(TeachersDao teachersJpa) {
		this.teachersJpa = teachersJpa;
	}
	public Designation getDesignationType() {
		return designationType;
	}
	public void setDesignationType(Designation designationType) {
		this.designationType = designationType;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public ProfileService getProfileService() {
		return profileService;
	}
	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}
	public Profile getProfile() {
		return profile;
	}
	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	
}
