package com.sysabex.sisadmin.utils;

import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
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

	@Autowired
	private KVConfigDao kvConfigJpa;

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
	 * True when the activation stored as LCONFIG (key SYS) is MSAI. Without that entry, or with
	 * another value such as MSFEESX or the disabled MSAID, it is false.
	 */
	public boolean basicEdition() {
		KVConfig kvConfig = kvConfigJpa.findByName("LCONFIG");
		return kvConfig != null && "SYS".equals(kvConfig.getKey()) && "MSAI".equals(kvConfig.getValue());
	}

	/**
	 * FEE_CONFIG sendSmsFeepayment of the current profile: "true" sends the parent an SMS for each
	 * fee payment. Off when the entry is missing.
	 */
	public boolean sendSmsFeepayment() {
		return "true".equalsIgnoreCase(fetchConfigValue("FEE_CONFIG", "sendSmsFeepayment"));
	}

	/**
	 * FEE_CONFIG enableChallen of the current profile: "true" prints cheque payments on the
	 * challan receipt. Off when the entry is missing.
	 */
	public boolean enableChallen() {
		return "true".equalsIgnoreCase(fetchConfigValue("FEE_CONFIG", "enableChallen"));
	}

	/**
	 * SYSTEM_CONFIG enableTransportSwitch of the current profile: "true" carries the transport
	 * routes and stops forward when the school switches to the next academic year. Off when the
	 * entry is missing.
	 */
	public boolean enableTransportSwitch() {
		return "true".equalsIgnoreCase(fetchConfigValue("SYSTEM_CONFIG", "enableTransportSwitch"));
	}

	/**
	 * Default medium of instruction for a new student: the DEFAULT_CONFIG entry defaultMedium of the
	 * current profile, or null.
	 */
	public String fetchDefaultMedium() {
		return fetchConfigValue("DEFAULT_CONFIG", "defaultMedium");
	}

	/**
	 * Default medium of instruction for a new student: the DEFAULT_CONFIG entry medInstruction of the
	 * current profile, or null.
	 */
	public String fetchMedInstruction() {
		return fetchConfigValue("DEFAULT_CONFIG", "medInstruction");
	}

	/**
	 * Default religion for a new student: the DEFAULT_CONFIG entry religion of the
	 * current profile, or null.
	 */
	public String fetchReligion() {
		return fetchConfigValue("DEFAULT_CONFIG", "religion");
	}

	/**
	 * Default street address for a new student: the DEFAULT_CONFIG entry streetAddress1 of the
	 * current profile, or null.
	 */
	public String fetchStreetAddress1() {
		return fetchConfigValue("DEFAULT_CONFIG", "streetAddress1");
	}

	/**
	 * Default city for a new student: the DEFAULT_CONFIG entry city of the
	 * current profile, or null.
	 */
	public String fetchCity() {
		return fetchConfigValue("DEFAULT_CONFIG", "city");
	}

	/**
	 * Default state for a new student: the DEFAULT_CONFIG entry state of the
	 * current profile, or null.
	 */
	public String fetchState() {
		return fetchConfigValue("DEFAULT_CONFIG", "state");
	}

	/**
	 * Default zip code for a new student: the DEFAULT_CONFIG entry zip of the
	 * current profile, or null.
	 */
	public String fetchZip() {
		return fetchConfigValue("DEFAULT_CONFIG", "zip");
	}

	/**
	 * Default father's occupation for a new student: the DEFAULT_CONFIG entry fatherOccupation of the
	 * current profile, or null.
	 */
	public String fetchFatherOccupation() {
		return fetchConfigValue("DEFAULT_CONFIG", "fatherOccupation");
	}

	/**
	 * Default mother's occupation for a new student: the DEFAULT_CONFIG entry motherOccupation of the
	 * current profile, or null.
	 */
	public String fetchMotherOccupation() {
		return fetchConfigValue("DEFAULT_CONFIG", "motherOccupation");
	}

	/**
	 * Default place of birth for a new student: the DEFAULT_CONFIG entry placeOfBirth of the
	 * current profile, or null.
	 */
	public String fetchPlaceOfBirth() {
		return fetchConfigValue("DEFAULT_CONFIG", "placeOfBirth");
	}

	/**
	 * Default district of birth for a new student: the DEFAULT_CONFIG entry birthDistrict of the
	 * current profile, or null.
	 */
	public String fetchBirthDistrict() {
		return fetchConfigValue("DEFAULT_CONFIG", "birthDistrict");
	}

	/**
	 * Default taluk for a new student: the DEFAULT_CONFIG entry taluk of the
	 * current profile, or null.
	 */
	public String fetchTaluk() {
		return fetchConfigValue("DEFAULT_CONFIG", "taluk");
	}

	/**
	 * Default state of birth for a new student: the DEFAULT_CONFIG entry birthState of the
	 * current profile, or null.
	 */
	public String fetchBirthState() {
		return fetchConfigValue("DEFAULT_CONFIG", "birthState");
	}

	/**
	 * Default nationality for a new student: the DEFAULT_CONFIG entry nationality of the
	 * current profile, or null.
	 */
	public String fetchNationality() {
		return fetchConfigValue("DEFAULT_CONFIG", "nationality");
	}

	/**
	 * Default mother tongue for a new student: the DEFAULT_CONFIG entry motherTongue of the
	 * current profile, or null.
	 */
	public String fetchMotherTongue() {
		return fetchConfigValue("DEFAULT_CONFIG", "motherTongue");
	}

	/**
	 * Default previous school for a new student: the DEFAULT_CONFIG entry previousSchool of the
	 * current profile, or null.
	 */
	public String fetchPreviouSchool() {
		return fetchConfigValue("DEFAULT_CONFIG", "previousSchool");
	}

	/**
	 * The value stored under configName and key for the current profile, or null when there is no
	 * such entry.
	 */
	private String fetchConfigValue(String configName, String key) {
		KVConfig kvConfig = kvConfigJpa.findByByKey(configName, key, profileService.getCurrentProfile());
		return kvConfig == null ? null : kvConfig.getValue();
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

	/**
	 * Month number as text ("1" to "12", as in the fee month lists) to its short name. A new map
	 * is built on each call.
	 */
	public Map<String, String> getMonthMap() {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<Integer, String> month : monthsMap.entrySet()) {
			map.put(String.valueOf(month.getKey()), month.getValue());
		}
		return map;
	}

	/**
	 * Term number 1 to the school profile's number of terms, to its name "Term 1", "Term 2" and so
	 * on. Empty without a school profile. A new map is built on each call.
	 */
	public Map<Integer, String> getTermsMap() {
		Map<Integer, String> map = new HashMap<Integer, String>();
		if (profileService.getSchool() != null && profileService.getSchool().getProfile() != null) {
			for (int i = 1; i <= profileService.getSchool().getProfile().getSchoolTerms(); i++) {
				map.put(i, "Term " + i);
			}
		}
		return map;
	}

	/**
	 * The same names as getTermsMap, keyed by the term number as text, as in the fee term lists.
	 */
	public Map<String, String> getTermMap() {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<Integer, String> term : getTermsMap().entrySet()) {
			map.put(String.valueOf(term.getKey()), term.getValue());
		}
		return map;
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
