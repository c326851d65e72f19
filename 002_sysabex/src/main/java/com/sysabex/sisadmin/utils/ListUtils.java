package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.AdmissionStatusType;
import com.sysabex.sisadmin.type.ChequeStatusType;
import com.sysabex.sisadmin.type.DeliveryType;
import com.sysabex.sisadmin.type.Designation;
import com.sysabex.sisadmin.type.FeeGroupType;
import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.KeyValueType;
import com.sysabex.sisadmin.type.MessageType;
import com.sysabex.sisadmin.type.PaymentType;
import com.sysabex.sisadmin.type.Recommended;
import com.sysabex.sisadmin.type.SMSType;
import com.sysabex.sisadmin.type.ServiceType;
import com.sysabex.sisadmin.type.StudentSearchType;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("listUtils")
@Lazy(true)
public class ListUtils {

	private List<SelectItem> monthsList;
	private List<SelectItem> maxMarksList;
	private List<String> capitals;
	private List<String> religions;
	private List<String> languages;
	private List<String> motherTongues;
	private List<String> states;
	/**
	 * Maps month number 1..12 to its short name. It is filled even when no school profile exists.
	 */
	private Map<Integer, String> monthsMap = new HashMap<Integer, String>();
	/**
	 * Maps the month number as a string to its int. The keys match the SelectItem values used in
	 * monthsList.
	 */
	Map<String, Integer> newMonths = new HashMap<String, Integer>();

	@Autowired
	private ProfileService profileService;

	/**
	 * Without a school profile the months list stays empty, while monthsMap, newMonths and
	 * languages are still filled.
	 */
	@PostConstruct
	public void monthsList() {
		List<SelectItem> months = new ArrayList<SelectItem>();
		if (profileService.getSchool() != null && profileService.getSchool().getProfile() != null) {
			// The subList calls below need this value to be in 0..12. Anything else throws
			// IndexOutOfBoundsException and fails bean creation.
			int monthPosition = SchoolCalendarUtils.getDateMonth(profileService.getSchool().getProfile()
					.getProfileFromDate());
			months.add(new SelectItem("1", "Jan"));
			months.add(new SelectItem("2", "Feb"));
			months.add(new SelectItem("3", "Mar"));
			months.add(new SelectItem("4", "Apr"));
			months.add(new SelectItem("5", "May"));
			months.add(new SelectItem("6", "Jun"));
			months.add(new SelectItem("7", "Jul"));
			months.add(new SelectItem("8", "Aug"));
			months.add(new SelectItem("9", "Sep"));
			months.add(new SelectItem("10", "Oct"));
			months.add(new SelectItem("11", "Nov"));
			months.add(new SelectItem("12", "Dec"));
			// Rotate the list so it starts after the profile's starting month
			List<SelectItem> firstPosition = months.subList(0, monthPosition);
			// For example, with monthPosition 3 the result reads Apr..Dec, then Jan..Mar. With 0
			// or 12 the order is unchanged.
			List<SelectItem> secondPosition = months.subList(monthPosition, months.size());
			// The subLists are views of the old list. Copying them into a new list keeps the
			// result independent of it.
			months = new ArrayList<SelectItem>();
			months.addAll(secondPosition);
			months.addAll(firstPosition);

		}
		monthsList = months;
		monthsMap.put(1, "Jan");
		monthsMap.put(2, "Feb");
		monthsMap.put(3, "Mar");
		monthsMap.put(4, "Apr");
		monthsMap.put(5, "May");
		monthsMap.put(6, "Jun");
		monthsMap.put(7, "Jul");
		monthsMap.put(8, "Aug");
		monthsMap.put(9, "Sep");
		monthsMap.put(10, "Oct");
		monthsMap.put(11, "Nov");
		monthsMap.put(12, "Dec");

		newMonths.put("1", 1);
		newMonths.put("2", 2);
		newMonths.put("3", 3);
		newMonths.put("4", 4);
		newMonths.put("5", 5);
		newMonths.put("6", 6);
		newMonths.put("7", 7);
		newMonths.put("8", 8);
		newMonths.put("9", 9);
		newMonths.put("10", 10);
		newMonths.put("11", 11);
		newMonths.put("12", 12);
		// A fixed list in alphabetical order. suggestLanguages searches only these entries.
		languages = new ArrayList<String>();
		languages.add("Bengali");
		languages.add("English");
		languages.add("Hindi");
		languages.add("Kannada");
		languages.add("Marathi");
		languages.add("Tamil");
		languages.add("Telugu");
		
	}

	/**
	 * The options are offered from largest to smallest. Each value and label are the same string.
	 */
	@PostConstruct
	public void maxMarksList() {
		List<SelectItem> maxMarksToSet = new ArrayList<SelectItem>();
		maxMarksToSet.add(new SelectItem("125", "125"));
		maxMarksToSet.add(new SelectItem("100", "100"));
		maxMarksToSet.add(new SelectItem("50", "50"));
		maxMarksToSet.add(new SelectItem("35", "35"));
		maxMarksToSet.add(new SelectItem("25", "25"));
		maxMarksList = maxMarksToSet;
	}

	@PostConstruct
	public void setCityList() {
		capitals = new ArrayList<String>();
		// Only the values are collected. ResourceBundle key order is not defined, so neither is
		// list order. A missing bundle throws MissingResourceException.
		ResourceBundle resourceBundle = ResourceBundle
				.getBundle("com.sysabex.sisadmin.gui.resources.cityProperties");
		Enumeration<?> properties = resourceBundle.getKeys();
		while (properties.hasMoreElements()) {
			String key = (String) properties.nextElement();
			String value = resourceBundle.getString(key);
			capitals.add(value);
		}
	}

	/**
	 * An entry matches when its all-lower or all-upper form starts with the typed text.
	 * All-lowercase or all-uppercase prefixes therefore match. Mixed-case input such as "Ban"
	 * matches only a full name, through equalsIgnoreCase. Empty input returns every city.
	 */
	public ArrayList<String> suggestCity(Object value) {

		String s = (String) value;
		ArrayList<String> filtered = new ArrayList<String>();
		for (String city : capitals)
			if (city.toLowerCase().startsWith(s) || city.toUpperCase().startsWith(s)
					|| city.toLowerCase().equalsIgnoreCase(s) || city.toUpperCase().equalsIgnoreCase(s)) {
				filtered.add(city);
			}
		return filtered;
	}

	@PostConstruct
	public void setReligionList() {
		religions = new ArrayList<String>();
		ResourceBundle resourceBundle = ResourceBundle
				.getBundle("com.sysabex.sisadmin.gui.resources.religionProperties");
		Enumeration<?> properties = resourceBundle.getKeys();
		while (properties.hasMoreElements()) {
			String key = (String) properties.nextElement();
			String value = resourceBundle.getString(key);
			religions.add(value);
		}
	}

	/**
	 * Same matching rule as suggestCity, applied to religions.
	 */
	public ArrayList<String> suggestReligion(Object value) {
		String s = (String) value;
		ArrayList<String> filtered = new ArrayList<String>();
		for (String religion : religions)
			if (religion.toLowerCase().startsWith(s) || religion.toUpperCase().startsWith(s)
					|| religion.toLowerCase().equalsIgnoreCase(s) || religion.toUpperCase().equalsIgnoreCase(s)) {
				filtered.add(religion);
			}
		return filtered;
	}

	@PostConstruct
	public void setMotherTongueList() {
		motherTongues = new ArrayList<String>();
		ResourceBundle resourceBundle = ResourceBundle
				.getBundle("com.sysabex.sisadmin.gui.resources.motherTongueProperties");
		Enumeration<?> properties = resourceBundle.getKeys();
		while (properties.hasMoreElements()) {
			String key = (String) properties.nextElement();
			String value = resourceBundle.getString(key);
			motherTongues.add(value);
		}
	}

	/**
	 * Same matching rule as suggestCity, applied to mother tongues.
	 */
	public ArrayList<String> suggestMotherTongue(Object value) {
		String s = (String) value;
		ArrayList<String> filtered = new ArrayList<String>();
		for (String motherTongue : motherTongues)
			if (motherTongue.toLowerCase().startsWith(s) || motherTongue.toUpperCase().startsWith(s)
					|| motherTongue.toLowerCase().equalsIgnoreCase(s) || motherTongue.toUpperCase().equalsIgnoreCase(s)) {
				filtered.add(motherTongue);
			}
		return filtered;
	}

	@PostConstruct
	public void setStateList() {
		states = new ArrayList<String>();
		ResourceBundle resourceBundle = ResourceBundle
				.getBundle("com.sysabex.sisadmin.gui.resources.stateProperties");
		Enumeration<?> properties = resourceBundle.getKeys();
		while (properties.hasMoreElements()) {
			String key = (String) properties.nextElement();
			String value = resourceBundle.getString(key);
			states.add(value);
		}
	}

	/**
	 * Same matching rule as suggestCity, applied to the fixed languages list.
	 */
	public ArrayList<String> suggestLanguages(Object value) {
		String s = (String) value;
		ArrayList<String> filtered = new ArrayList<String>();
		for (String language : languages)
			if (language.toLowerCase().startsWith(s) || language.toUpperCase().startsWith(s)
					|| language.toLowerCase().equalsIgnoreCase(s) || language.toUpperCase().equalsIgnoreCase(s)) {
				filtered.add(language);
			}
		return filtered;
	}

	/**
	 * Same matching rule as suggestCity, applied to states.
	 */
	public ArrayList<String> suggestState(Object value) {
		String s = (String) value;
		ArrayList<String> filtered = new ArrayList<String>();
		for (String state : states)
			if (state.toLowerCase().startsWith(s) || state.toUpperCase().startsWith(s)
					|| state.toLowerCase().equalsIgnoreCase(s) || state.toUpperCase().equalsIgnoreCase(s)) {
				filtered.add(state);
			}
		return filtered;
	}

	/**
	 * Each SelectItem's value is the enum constant itself and its label is the constant name. The
	 * list is rebuilt on every call, in declaration order.
	 */
	public List<SelectItem> getJobTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (JobType type : JobType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getServiceTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (ServiceType type : ServiceType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getDesignationTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (Designation designation : Designation.values()) {
			list.add(new SelectItem(designation, designation.name()));
		}
		return list;
	}

	public List<SelectItem> getPaymentTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (PaymentType type : PaymentType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getMessageType() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (MessageType type : MessageType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getDeliveryType() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (DeliveryType type : DeliveryType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getChequeStatusTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (ChequeStatusType type : ChequeStatusType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getAdmissionStatusTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (AdmissionStatusType type : AdmissionStatusType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getRecommendedStatusTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (Recommended recommended : Recommended.values()) {
			list.add(new SelectItem(recommended, recommended.name()));
		}
		return list;
	}

	public List<SelectItem> getSmsTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (SMSType type : SMSType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getStudentSearchTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (StudentSearchType type : StudentSearchType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}

	public List<SelectItem> getKeyValueTypes() {
		List<SelectItem> list = new ArrayList<SelectItem>();
		for (KeyValueType type : KeyValueType.values()) {
			list.add(new SelectItem(type, type.name()));
		}
		return list;
	}
	
	public List<SelectItem> getFeeGroupTypes() {
	  List<SelectItem> list = new ArrayList<SelectItem>();
  	  for (FeeGroupType type : FeeGroupType.values()) {
  	    list.add(new SelectItem(type, type.name()));
     }
	   return list;
	}
	
	/**
	 * Keyed by toString(), which equals name() for these constants. A new map is built on each
	 * call.
	 */
	public Map<String, MessageType> getMessageTypes() {
    Map<String, MessageType> map = new HashMap<String, MessageType>();
    for (MessageType type : MessageType.values()) {
      map.put(type.toString(), type);
    }
    return map;
  }

	/**
	 * Empty unless a school profile was present when the bean was initialised.
	 */
	public List<SelectItem> getMonthsList() {
		return monthsList;
	}

	public void setMonthsList(List<SelectItem> monthsList) {
		this.monthsList = monthsList;
	}

	public List<SelectItem> getMaxMarksList() {
		return maxMarksList;
	}

	/**
	 * Returns the live map, so a caller's changes are seen by every user of this singleton bean.
	 */
	public Map<Integer, String> getMonthsMap() {
		return monthsMap;
	}

	public void setMonthsMap(Map<Integer, String> monthsMap) {
		this.monthsMap = monthsMap;
	}

	public Map<String, Integer> getNewMonths() {
		return newMonths;
	}

	public void setNewMonths(Map<String, Integer> newMonths) {
		this.newMonths = newMonths;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public List<String> getLanguages() {
		return languages;
	}

	public void setLanguages(List<String> languages) {
		this.languages = languages;
	}
}
