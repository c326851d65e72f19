/*
 * Session-scoped Spring service that builds the JSF drop-down lists of fee groups for the school's
 * profile and narrows them to the groups that fit a given student. updateFeeGroupList picks groups
 * by the selected FeeGroupType and sets the enabled and termEnabled flags for the view. The
 * updatePayFeeGroups overloads merge grade-linked and custom groups, filter them by a student's
 * slabs, and remove duplicates through a TreeSet. The filter methods keep a group when one of its
 * slabs equals the matching slab of the student, or when the group has no slab link at all.
 * switchFeeGroupYear copies the school profile's groups into a new profile that has none yet.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.GradeHistory;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.GradeHistoryDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.gui.utils.FeeGroupListConvertor;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.type.FeeGroupType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Session scope gives each HTTP session its own instance, so the lists and flags below are per
 * user; the target-class proxy lets singleton beans hold a reference that resolves to the current
 * session's instance.
 */
@Service("feeGroupService")
@Scope(value = "session", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class FeeGroupService {
	
	/**
	 * Options built by updateFeeGroupList, and overwritten by fetchAnualFeeGroup and
	 * fetchTransportFeeGroup, so it holds whichever of these ran last.
	 */
	private List<SelectItem> feeGroupList;
	private List<SelectItem> feeGroupTransExcludeList;
	/**
	 * Options for payment screens; each updatePayFeeGroups overload replaces it.
	 */
	private List<SelectItem>  payFeeGroupList= new ArrayList<SelectItem>(); 
	private List<SelectItem>  monthlyFeeGroupList; 
	/**
	 * Entities behind the last type-filtered list, or the de-duplicated pay list after
	 * updatePayFeeGroups(Grade, Student); it is null after updateFeeGroupList if the DAO returned
	 * null.
	 */
	private List<FeeGroup> feeGrpList  = new ArrayList<FeeGroup>();
	/**
	 * True only after updateFeeGroupList ran with MONTHLY.
	 */
	private boolean enabled = false;
	/**
	 * Starts at ALL, so the first list built at bean creation holds every fee group of the school
	 * profile.
	 */
	private FeeGroupType feeGroupType= FeeGroupType.ALL;
	private FeeGroupListConvertor feeGroupListConverter;
	private FeeGroupListConvertor feeGroupListConverterForMonthly;
	private Grade grade;
	private Section section;

	@Autowired
	private FeeGroupDao feeGrpJpa;
	@Autowired
	private FeeAmountDao feeAmountJpa;
	@Autowired
	KVConfigDao kvConfigJpa;
	@Resource(name = "studentService") 
	private IStudentService studentService;
	@Autowired
	private ProfileService profileService;
	/**
	 * Profile used by the last updatePayFeeGroups(Grade, Student) call;
	 * filterFeeGroupByStudentGradeHistorySlab reads it, so that call must come first.
	 */
	private Profile profile;

	@Autowired
	private MessageSource messages; 
	
	/**
	 * Both lists are filled when the session bean is created, so the school profile must already
	 * be reachable through profileService at that point.
	 */
	@PostConstruct
	public void initFeeGroupService(){		
		updateFeeGroupList();
		updateFeeGroupListexcludeTransportGrp();
	}
	

	/** to refresh the FeeGroup List according to the selected FeeGroupType
	 * 
	 */
	public void updateFeeGroupList(){
		// Cleared first, so if no case below matches, it stays null and the no-records message is
		// shown.
		feeGrpList = null;
		// A null type from the view is treated as ALL.
		if(feeGroupType == null)feeGroupType= FeeGroupType.ALL;
		switch (feeGroupType) {
			// For annual, monthly and term groups, the list is narrowed to the current student's
			// slabs when the student service has a selected student; ALL is never narrowed.
			case ANUAL: 
				enabled = false;
				termEnabled=false;
				feeGrpList = feeGrpJpa.findAnualFeeGroupEntities(profileService.getSchool().getProfile());
				if(studentService.getStudent() !=null){
					feeGrpList = filterFeeGroupByStudentSlab(studentService.getStudent(),  feeGrpList);
				}
			break;
			case MONTHLY:
				enabled=true;
				termEnabled=false;
				feeGrpList = feeGrpJpa.findMonthlyFeeGroupEntities(profileService.getSchool().getProfile());
				if(studentService.getStudent() !=null){
					feeGrpList = filterFeeGroupByStudentSlab(studentService.getStudent(),  feeGrpList);
				}
				break;
			case TERM:
				enabled=false;
				termEnabled=true;
				feeGrpList = feeGrpJpa.findTermFeeGroupEntities(profileService.getSchool().getProfile());
				if(studentService.getStudent() !=null){
					feeGrpList = filterFeeGroupByStudentSlab(studentService.getStudent(),  feeGrpList);
				}
				break;			
			case ALL:
				enabled=false;
				termEnabled=false;
				feeGrpList= feeGrpJpa.findFeeGroupEntities(profileService.getSchool().getProfile());
				break;
		}
		
		// Rebuilt on every call; each option's value is the FeeGroup entity itself and its label
		// is the group's name.
		feeGroupList  = new ArrayList<SelectItem>();
		if(feeGrpList != null){
				for(FeeGroup feeGrp: feeGrpList){
					feeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
				}
			
			
		}else{
			// Only a null DAO result reaches this branch; an empty list just leaves the options
			// empty. The message key gets "Fee Groups" as its argument and falls back to
			// "CheckForNoRecords".
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Fee Groups" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	/** to Create List of FeeGroups without a transport fee slab
	 * 
	 */
	public void updateFeeGroupListexcludeTransportGrp(){
		// This local list hides the field of the same name, so feeGrpList is left unchanged.
		List<FeeGroup> feeGrpList = feeGrpJpa.findFeeGroupEntities(profileService.getSchool().getProfile());
		
		feeGroupTransExcludeList  = new ArrayList<SelectItem>();
		if(feeGrpList != null){
				for(FeeGroup feeGrp: feeGrpList){
					// Only groups without a transport slab are offered here.
					if(feeGrp.getTransportFeeSlab()==null){
						feeGroupTransExcludeList.add(new SelectItem(feeGrp, feeGrp.getName()));
					}
				}
			log.debug(feeGroupTransExcludeList.size()+"");
			
		}else{
			String message = messages.getMessage("data.checkForNoRecords",
					new Object[] { "Fee Groups" }, "CheckForNoRecords",
					null);
			JSFHelper.addSuccessMessage(message);
		}
	}
	
	/**
	 * Replaces the shared feeGroupList and its converter with annual groups, then always refreshes
	 * the monthly list as well. If the DAO returns null, the list is empty and the converter keeps
	 * its previous value.
	 */
	public void fetchAnualFeeGroup(){
		List<FeeGroup> feeGrpList = feeGrpJpa.findAnualFeeGroupEntities(profileService.getSchool().getProfile());
		
		feeGroupList  = new ArrayList<SelectItem>();
		if(feeGrpList != null){
			for(FeeGroup feeGrp: feeGrpList){
				feeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
			feeGroupListConverter = new FeeGroupListConvertor(feeGrpList);
			
		}
		fetchMonthlyFeeGroup();
	}
	
	/**
	 * Fills the separate monthly list and its converter; feeGroupList is not touched.
	 */
	public void fetchMonthlyFeeGroup(){
		List<FeeGroup> feeGrpList = feeGrpJpa.findMonthlyFeeGroupEntities(profileService.getSchool().getProfile());
		
		monthlyFeeGroupList  = new ArrayList<SelectItem>();
		if(feeGrpList != null){
			for(FeeGroup feeGrp: feeGrpList){
				monthlyFeeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
			feeGroupListConverterForMonthly = new FeeGroupListConvertor(feeGrpList);
		}
		
		
	}
	
	/**
	 * Copied from profileService at the start of each updatePayFeeGroups(Grade, Student) call;
	 * they decide which slab filter applies.
	 */
	private boolean inactiveStudent;
	private boolean admittedStudents;
	/** to create FeeGroup list to use in payment, filtered by the slabs of the given student
	 * 
	 * @param grade
	 * @param student
	 */
	public void updatePayFeeGroups(Grade grade,Student student){
		inactiveStudent = profileService.isInactiveStudent();
		admittedStudents= profileService.isAdmittedStudents();
		// A missing profile, or one equal to the current profile, is replaced by the school
		// profile; only a different selected profile is kept for the queries below.
		profile = profileService.getProfile();
		if(profile==null || profile.equals(profileService.getCurrentProfile())){
			profile= profileService.getSchool().getProfile();
		}
		// addAll needs the DAO result to be a mutable list; custom groups are added to the groups
		// that have amounts for this grade.
		List<FeeGroup> feeGroups= feeAmountJpa.findFeeGroupByAmountGrade(grade,profile);
		feeGroups.addAll(feeGrpJpa.findCustomFeeGroups(profile));
		// The student's own slabs are used when the profile is the current one, or when it differs
		// and the student is active and admitted. An active student who is not admitted under a
		// different profile is filtered by grade history instead; an inactive student under a
		// different profile gets the list unfiltered. Example: different profile, inactive false,
		// admitted false → grade history filter.
		if((student!=null && profile.equals(profileService.getCurrentProfile()))||(student!=null && !profile.equals(profileService.getCurrentProfile()) && !inactiveStudent && admittedStudents)){
			feeGroups = filterFeeGroupByStudentSlab(student, feeGroups);
		}else if(student!=null && !profile.equals(profileService.getCurrentProfile()) && !inactiveStudent ){
				feeGroups = filterFeeGroupByStudentGradeHistorySlab(student, feeGroups);
			}
		// A group returned by both queries appears once; the TreeSet treats entries as equal when
		// FeeGroup's compareTo returns 0, and the options follow that order.
		Set<FeeGroup> uniqueGroups = new TreeSet<FeeGroup>(feeGroups);
		payFeeGroupList = new ArrayList<SelectItem>();
		// Unlike the other overloads, this one also replaces feeGrpList, with the same
		// de-duplicated groups.
		feeGrpList = new ArrayList<FeeGroup>();
		// The size of the unfiltered list is checked, but the set is built from it, so both are
		// empty together.
		if(feeGroups!=null && feeGroups.size()>0){
			for(FeeGroup feeGrp: uniqueGroups){
				payFeeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
			feeGrpList.addAll(uniqueGroups);
		}else{
			JSFHelper.addSuccessMessage("No FeeGroups are assigned for this Class");
		}
		
	}
	/**
	 * Pre-admission variant: it always uses the school profile and does not change feeGrpList or
	 * profile.
	 */
	public void updatePayFeeGroups(Grade grade,StudentPre studentPre){
		List<FeeGroup> feeGroups= feeAmountJpa.findFeeGroupByAmountGrades(grade,profileService.getSchool().getProfile());
		feeGroups.addAll(feeGrpJpa.findCustomFeeGroup(profileService.getSchool().getProfile()));
		if(studentPre!=null){
			feeGroups= filterFeeGroupByStudentSlab(studentPre, feeGroups);
		}
		Set<FeeGroup> uniqueGroups = new TreeSet<FeeGroup>(feeGroups);
		payFeeGroupList = new ArrayList<SelectItem>();
		if(feeGroups!=null && feeGroups.size()>0){
			for(FeeGroup feeGrp: uniqueGroups){
				payFeeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
		}else{
			JSFHelper.addSuccessMessage("No FeeGroups are assigned for this Class");
		}
		
	}
	
	
	/**
	 * True only after updateFeeGroupList ran with TERM.
	 */
	private boolean termEnabled= false;
	/**
	 * These DAO calls take no profile, and filterFeeGroupByStudent keeps every group, so the
	 * result is all grade groups plus all fee groups, de-duplicated.
	 */
	public void updatePayFeeGroups(Grade grade,TempStudent studentTemp){
		List<FeeGroup> feeGroups;
		feeGroups= feeAmountJpa.findFeeGroups(grade);
		feeGroups.addAll(feeGrpJpa.findFeeGroupEntities());
		if(studentTemp!=null){
			feeGroups= filterFeeGroupByStudent(studentTemp, feeGroups);
		}
		Set<FeeGroup> uniqueGroups = new TreeSet<FeeGroup>(feeGroups);
		payFeeGroupList = new ArrayList<SelectItem>();
		if(feeGroups!=null && feeGroups.size()>0){
			for(FeeGroup feeGrp: uniqueGroups){
				payFeeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
		}else{
			JSFHelper.addSuccessMessage("No FeeGroups are assigned for this Class");
		}
		
	}
	
	
	
	/**  To include only Transport FeeGroups  
	 * 
	 */
	public void fetchTransportFeeGroup(){
		List<FeeGroup> feeGrpList = feeGrpJpa.findTransportFeeGroups(profileService.getSchool().getProfile());
		
		feeGroupList  = new ArrayList<SelectItem>();
		if(feeGrpList != null){
			for(FeeGroup feeGrp: feeGrpList){
				feeGroupList.add(new SelectItem(feeGrp, feeGrp.getName()));
			}
			feeGroupListConverter = new FeeGroupListConvertor(feeGrpList);
			
		}
		
	}
	
	
	@Transactional
	/** this is used to copy the fee Groups of the school profile to the new Profile 
	 *  it is done only when the new Profile has no fee Groups yet 
	 *   */
	public void switchFeeGroupYear(Profile scProfile){
		int feeGroupCount = feeGrpJpa.findFeeGroupCountsByProfile(scProfile);
		log.debug(" feeGrp new:"+feeGroupCount);
		if(feeGroupCount<1){
			// Only the school profile's read-only groups are sources; each copy records its source
			// id in prevId.
			List<FeeGroup> feesGrps = feeGrpJpa.findReadOnlyFeeGroups(profileService.getSchool().getProfile());
			List<FeeGroup> newFeeGroups = new ArrayList<FeeGroup>();
			for(FeeGroup grp : feesGrps){
				FeeGroup feeGroup = new FeeGroup();
				feeGroup.setPrevId(grp.getId());
				feeGroup.setProfile(scProfile);	
				feeGroup.setAnualFee(grp.isAnualFee());
				feeGroup.setMonthlyFee(grp.isMonthlyFee());
				feeGroup.setName(grp.getName());
				feeGroup.setTermFee(grp.isTermFee());
				feeGroup.setAlias(grp.getAlias());
				feeGroup.setTaxDeductedAtSource(grp.isTaxDeductedAtSource());
				feeGroup.setCustomFee(grp.isCustomFee());
				feeGroup.setApplicationFee(grp.isApplicationFee());
				feeGroup.setPreAdmissionFee(grp.isPreAdmissionFee());
				feeGroup.setEnableAllMonthsCustomFee(grp.isEnableAllMonthsCustomFee());
				feeGroup.setDailyFee(grp.isDailyFee());
				feeGroup.setNoOfMonths(grp.getNoOfMonths());
				// Each slab link is mapped to its entry for the new year by the old slab id; links
				// that are null stay null.
				if(grp.getCustomFeeSlabs1()!= null)
					feeGroup.setCustomFeeSlabs1(kvConfigJpa.findKVConfigForNewYear(grp.getCustomFeeSlabs1().getId()));
				if(grp.getCustomFeeSlabs2()!= null)
					feeGroup.setCustomFeeSlabs2(kvConfigJpa.findKVConfigForNewYear(grp.getCustomFeeSlabs2().getId()));
				if(grp.getTransportFeeSlab()!= null)
					feeGroup.setTransportFeeSlab(kvConfigJpa.findKVConfigForNewYear(grp.getTransportFeeSlab().getId()));
				
				if(grp.getFeeSlab()!= null)
					feeGroup.setFeeSlab(kvConfigJpa.findKVConfigForNewYear(grp.getFeeSlab().getId()));
					
			 
				newFeeGroups.add(feeGroup);
			}
		// Called even when there were no source groups, in which case the list is empty.
		feeGrpJpa.create(newFeeGroups);
		}
		
		
		
		
	}
	
	
	/** this is called to filter Fee Groups, keeping  
	 *  Fee Groups having no Slab Link
	 *  Fee Groups having the same Slabs as the Student
	 *   */
	public List<FeeGroup> filterFeeGroupByStudentSlab(Student student, List<FeeGroup>	pfeeGroups ){
		List<FeeGroup> feeGroupList = new ArrayList<FeeGroup>();;
		if(pfeeGroups!=null && pfeeGroups.size()>0){
			for(FeeGroup feeGrp: pfeeGroups){
				if(student.getFeeSlab()!=null && feeGrp.getFeeSlab()!=null && feeGrp.getFeeSlab().equals(student.getFeeSlab())){
					feeGroupList.add(feeGrp);
					log.debug(" adding slb fee feeGroup in payment List: "+feeGrp.getName() +" : sb: "+feeGrp.getFeeSlab());
				}else 
					if(student.getTransportSlab() !=null && feeGrp.getTransportFeeSlab()!=null && feeGrp.getTransportFeeSlab().equals(student.getTransportSlab())){
						feeGroupList.add(feeGrp);
						log.debug(" adding transport slb fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getTransportFeeSlab());
					}
					else if(student.getCustomFeeSlabs1()!=null && feeGrp.getCustomFeeSlabs1()!=null && feeGrp.getCustomFeeSlabs1().equals(student.getCustomFeeSlabs1())){
						feeGroupList.add(feeGrp);
						log.debug(" adding custom slb2 fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getCustomFeeSlabs1());
					}else 
							if(student.getCustomFeeSlabs2()!=null && feeGrp.getCustomFeeSlabs2()!=null && feeGrp.getCustomFeeSlabs2().equals(student.getCustomFeeSlabs2())){
								feeGroupList.add(feeGrp);
								log.debug(" adding custom slb2 fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getCustomFeeSlabs2());
					}else {
				/*if the Fee Group has no Slab link at all*/
							if( feeGrp.getFeeSlab()== null && feeGrp.getTransportFeeSlab()==null
									&& feeGrp.getCustomFeeSlabs1() == null && feeGrp.getCustomFeeSlabs2()==null ){
						feeGroupList.add(feeGrp);
						
					}
				}
			}
					
		}
		return feeGroupList;
	}
	
	
	@Autowired
	private GradeHistoryDao gradeHistoryJpa;
	private GradeHistory gradeHistory;
	
	/**
	 * Same rules as filterFeeGroupByStudentSlab, but the slabs come from the student's grade
	 * history in the profile field; custom slab A is compared with custom slab 1 and B with custom
	 * slab 2. The history lookup runs only when the input list has entries.
	 */
	public List<FeeGroup> filterFeeGroupByStudentGradeHistorySlab(Student student, List<FeeGroup>	pfeeGroups ){
		GradeHistory tempGradeHistory = new GradeHistory();
		List<FeeGroup> feeGroupList = new ArrayList<FeeGroup>();;
		if(pfeeGroups!=null && pfeeGroups.size()>0){
			tempGradeHistory=gradeHistoryJpa.findGradeHistoryByStudentCurrentProfile(student,profile);
			for(FeeGroup feeGrp: pfeeGroups){
				if(tempGradeHistory.getFeeSlab()!=null && feeGrp.getFeeSlab()!=null && feeGrp.getFeeSlab().equals(tempGradeHistory.getFeeSlab())){
					feeGroupList.add(feeGrp);
					log.debug(" adding slb fee feeGroup in payment List: "+feeGrp.getName() +" : sb: "+feeGrp.getFeeSlab());
				}else 
					if(tempGradeHistory.getTransportSlab() !=null && feeGrp.getTransportFeeSlab()!=null && feeGrp.getTransportFeeSlab().equals(tempGradeHistory.getTransportSlab())){
						feeGroupList.add(feeGrp);
						log.debug(" adding transport slb fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getTransportFeeSlab());
					}
					else if(tempGradeHistory.getCustomSlabA()!=null && feeGrp.getCustomFeeSlabs1()!=null && feeGrp.getCustomFeeSlabs1().equals(tempGradeHistory.getCustomSlabA())){
						feeGroupList.add(feeGrp);
						log.debug(" adding custom slb2 fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getCustomFeeSlabs1());
					}else 
							if(tempGradeHistory.getCustomSlabB()!=null && feeGrp.getCustomFeeSlabs2()!=null && feeGrp.getCustomFeeSlabs2().equals(tempGradeHistory.getCustomSlabB())){
								feeGroupList.add(feeGrp);
								log.debug(" adding custom slb2 fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getCustomFeeSlabs2());
					}else {
				/*if the Fee Group has no Slab link at all*/
							if( feeGrp.getFeeSlab()== null && feeGrp.getTransportFeeSlab()==null
									&& feeGrp.getCustomFeeSlabs1() == null && feeGrp.getCustomFeeSlabs2()==null ){
						feeGroupList.add(feeGrp);
						
					}
				}
			}
					
		}
		return feeGroupList;
	}
	
	/**
	 * Only fee and transport slabs are compared, so a group linked only to custom slabs never
	 * matches. Example: a group with only custom slab 1 set fails both checks and also fails the
	 * no-link test, so it is dropped.
	 */
	public List<FeeGroup> filterFeeGroupByStudentSlab(StudentPre student, List<FeeGroup>	pfeeGroups ){
		List<FeeGroup> feeGroupList = new ArrayList<FeeGroup>();;
		if(pfeeGroups!=null && pfeeGroups.size()>0){
			for(FeeGroup feeGrp: pfeeGroups){
				if(student.getFeeSlab()!=null && feeGrp.getFeeSlab()!=null && feeGrp.getFeeSlab().equals(student.getFeeSlab())){
					feeGroupList.add(feeGrp);
					log.debug(" adding slb fee feeGroup in payment List: "+feeGrp.getName() +" : sb: "+feeGrp.getFeeSlab());
				}else 
					if(student.getTransportSlab() !=null && feeGrp.getTransportFeeSlab()!=null && feeGrp.getTransportFeeSlab().equals(student.getTransportSlab())){
						feeGroupList.add(feeGrp);
						log.debug(" adding transport slb fee feeGroup in payment List: "+feeGrp.getName()+" : sb: "+feeGrp.getTransportFeeSlab());
					}
				else {
							if( feeGrp.getFeeSlab()== null && feeGrp.getTransportFeeSlab()==null
									&& feeGrp.getCustomFeeSlabs1() == null && feeGrp.getCustomFeeSlabs2()==null ){
						feeGroupList.add(feeGrp);
						
					}
				}
			}
					
		}
		return feeGroupList;
	}
	
	
	/**
	 * Returns a new list holding every input group; the student is not consulted.
	 */
	private List<FeeGroup> filterFeeGroupByStudent(TempStudent student, List<FeeGroup>	pfeeGroups ){
		List<FeeGroup> feeGroupList = new ArrayList<FeeGroup>();;
		if(pfeeGroups!=null && pfeeGroups.size()>0){
			for(FeeGroup feeGrp: pfeeGroups){
				feeGroupList.add(feeGrp);
						
					}
					
		}
		return feeGroupList;
	}
	
	
	/**
	 * Rebuilds the same two lists as the post-construct step.
	 */
	public void refreshFeeGroupLIst(){
		updateFeeGroupList();
		updateFeeGroupListexcludeTransportGrp();
	}
	
	
	
	
	/**
	 * Setters for injected collaborators allow wiring by hand, for example in tests.
	 */
	public void setFeeGrpJpa(FeeGroupDao feeGrpJpa) {
		this.feeGrpJpa = feeGrpJpa;
	}

	public List<SelectItem> getFeeGroupList() {
		return feeGroupList;
	}

	public void setFeeGroupList(List<SelectItem> feeGroupList) {
		this.feeGroupList = feeGroupList;
	}
	
	public FeeGroup getFeeGroup() {
		return feeGroup;
	}

	public void setFeeGroup(FeeGroup feeGroup) {
		this.feeGroup = feeGroup;
	}
	/**
	 * Only read and written through its accessors here.
	 */
	private FeeGroup feeGroup;

	
	private static final Log log= LogFactory.getLog(FeeGroupService.class);

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}


	public List<SelectItem> getPayFeeGroupList() {
		return payFeeGroupList;
	}


	public void setPayFeeGroupList(List<SelectItem> payFeeGroupList) {
		this.payFeeGroupList = payFeeGroupList;
	}


	public void setFeeAmountJpa(FeeAmountDao feeAmountJpa) {
		this.feeAmountJpa = feeAmountJpa;
	}


	public FeeGroupType getFeeGroupType() {
		return feeGroupType;
	}


	/**
	 * Does not rebuild anything; updateFeeGroupList must be called afterwards for the new type to
	 * take effect.
	 */
	public void setFeeGroupType(FeeGroupType feeGroupType) {
		this.feeGroupType = feeGroupType;
	}


	public void setStudentService(IStudentService studentService) {
		this.studentService = studentService;
	}


	public boolean isEnabled() {
		return enabled;
	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}


	public Grade getGrade() {
		return grade;
	}


	public void setGrade(Grade grade) {
		this.grade = grade;
	}


	public Section getSection() {
		return section;
	}


	public void setSection(Section section) {
		this.section = section;
	}


	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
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

	/**
	 * @return the gradeHistory
	 */
	public GradeHistory getGradeHistory() {
		return gradeHistory;
	}

	/**
	 * @param gradeHistory the gradeHistory to set
	 */
	public void setGradeHistory(GradeHistory gradeHistory) {
		this.gradeHistory = gradeHistory;
	}

	/**
	 * @param gradeHistoryJpa the gradeHistoryJpa to set
	 */
	public void setGradeHistoryJpa(GradeHistoryDao gradeHistoryJpa) {
		this.gradeHistoryJpa = gradeHistoryJpa;
	}

	/**
	 * @return the inactiveStudent
	 */
	public boolean isInactiveStudent() {
		return inactiveStudent;
	}

	/**
	 * @param inactiveStudent the inactiveStudent to set
	 */
	public void setInactiveStudent(boolean inactiveStudent) {
		this.inactiveStudent = inactiveStudent;
	}

	/**
	 * @return the admittedStudents
	 */
	public boolean isAdmittedStudents() {
		return admittedStudents;
	}

	/**
	 * @param admittedStudents the admittedStudents to set
	 */
	public void setAdmittedStudents(boolean admittedStudents) {
		this.admittedStudents = admittedStudents;
	}

	/**
	 * @return the termEnabled
	 */
	public boolean isTermEnabled() {
		return termEnabled;
	}

	/**
	 * @param termEnabled the termEnabled to set
	 */
	public void setTermEnabled(boolean termEnabled) {
		this.termEnabled = termEnabled;
	}

	public List<SelectItem> getFeeGroupTransExcludeList() {
		return feeGroupTransExcludeList;
	}

	public void setFeeGroupTransExcludeList(
			List<SelectItem> feeGroupTransExcludeList) {
		this.feeGroupTransExcludeList = feeGroupTransExcludeList;
	}

	/**
	 * @return the feeGrpList
	 */
	public List<FeeGroup> getFeeGrpList() {
		return feeGrpList;
	}

	/**
	 * @param feeGrpList the feeGrpList to set
	 */
	public void setFeeGrpList(List<FeeGroup> feeGrpList) {
		this.feeGrpList = feeGrpList;
	}

	/**
	 * @return the feeGroupListConverter
	 */
	public FeeGroupListConvertor getFeeGroupListConverter() {
		return feeGroupListConverter;
	}

	/**
	 * @param feeGroupListConverter the feeGroupListConverter to set
	 */
	public void setFeeGroupListConverter(
			FeeGroupListConvertor feeGroupListConverter) {
		this.feeGroupListConverter = feeGroupListConverter;
	}

	/**
	 * @return the monthlyFeeGroupList
	 */
	public List<SelectItem> getMonthlyFeeGroupList() {
		return monthlyFeeGroupList;
	}

	/**
	 * @param monthlyFeeGroupList the monthlyFeeGroupList to set
	 */
	public void setMonthlyFeeGroupList(List<SelectItem> monthlyFeeGroupList) {
		this.monthlyFeeGroupList = monthlyFeeGroupList;
	}

	/**
	 * @return the feeGroupListConverterForMonthly
	 */
	public FeeGroupListConvertor getFeeGroupListConverterForMonthly() {
		return feeGroupListConverterForMonthly;
	}

	/**
	 * @param feeGroupListConverterForMonthly the feeGroupListConverterForMonthly to set
	 */
	public void setFeeGroupListConverterForMonthly(
			FeeGroupListConvertor feeGroupListConverterForMonthly) {
		this.feeGroupListConverterForMonthly = feeGroupListConverterForMonthly;
	}
	
	

	

}
