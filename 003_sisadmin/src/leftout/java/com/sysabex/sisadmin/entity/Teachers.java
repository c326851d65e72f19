/*
 * Maps a teacher or staff member onto the teachers table as a JPA entity that builds on Person,
 * which holds the first name read by toString and getName. Embedded address and experience columns
 * sit in the same row. Subjects, grades, salaries, feedback, class details and staff history are
 * lazily loaded relations, several of them through join tables. Transient fields such as the
 * attendance counters, the stops and the message hold values in memory only and are never stored.
 * Before each update the entity drops its transport vehicles if it is deleted or inactive, and
 * equality, hashing and ordering all rest on the generated id.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.JobType;
import com.sysabex.sisadmin.type.ServiceType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.MapKey;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * 
 * Teachers is an entity class that represents the Teachers
 * 
 */
@Entity
@Table(name = "teachers")
@NamedQueries({
        // Each query is run by name: findById binds :id and findByAddress binds :address against
        // the embedded address.
        @NamedQuery(name = "Teachers.findAll", query = "SELECT t FROM Teachers t"),
        @NamedQuery(name = "Teachers.findById", query = "SELECT t FROM Teachers t WHERE t.id = :id"),
        @NamedQuery(name = "Teachers.findByAddress", query = "SELECT t FROM Teachers t WHERE t.address = :address") })
public class Teachers extends Person implements Serializable, BaseEntity, Comparable<Teachers> {

	private static final long serialVersionUID = 1L;
	// Ids come from the teacher_id row of a generator table. With allocationSize 1, every new
	// teacher costs one update of that row and no block of ids is held in memory.
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "teachersGen")
	@TableGenerator(name = "teachersGen", pkColumnValue = "teacher_id", allocationSize = 1)
	@Basic(optional = false)
	@Column(name = "TEACHER_ID")
	private Integer id;
	private boolean enablePF;
	// optedFor is transient, so a value set here is gone once the teacher is loaded again.
	@Transient
	private String optedFor;
	// Embedded values share the teachers row. The no-arg constructor creates empty ones, but
	// Teachers(Integer) leaves both null.
	@Embedded
	private Address address;
	@Embedded
	private Experience experience;
	@OneToMany(fetch = FetchType.LAZY)
	@JoinTable(name = "teachers_subject", joinColumns = { @JoinColumn(name = "TEACHERS_TEACHER_ID", referencedColumnName = "TEACHER_ID") }, inverseJoinColumns = { @JoinColumn(name = "SUBJECT_ID", referencedColumnName = "ID") })
	private List<Subject> subject;
	// Salary owns this relation through its teachersId field, so a salary is linked only by
	// setting that field. Cascade ALL also persists, merges and removes salaries along with the
	// teacher.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "teachersId", fetch = FetchType.LAZY)
	private List<Salary> salaryList;
	private boolean inactive;
	
	// Lazy fetch on a basic field is only a hint in JPA, and the provider may load these values
	// eagerly anyway.
	@Basic(fetch = FetchType.LAZY)
	private BigDecimal salary;
	@Basic(fetch = FetchType.LAZY)
	private BigDecimal lastJobSalary;
	@Basic(fetch = FetchType.LAZY)
	private BigDecimal previousYearSalary;
	private boolean deleted;
	private Integer employeeId;
	@Basic(fetch = FetchType.LAZY)
	private String spouseName;
	@Basic(fetch = FetchType.LAZY)
	private String bioData;
	@Basic(fetch = FetchType.LAZY)
	private Integer insurance;
	private Integer hrLoan;
	
	private String identityNo;
	private Caste caste;
	private CasteCategory casteCategory;
    private Integer customOne;
    private Integer customTwo;
    private Integer customThree;
    private Integer customFour;
    
	@Basic(optional = false, fetch = FetchType.LAZY)
	@Temporal(TemporalType.DATE)
	private Date dateOfConfirmation;
	// @Enumerated with no EnumType stores the ordinal, so reordering or inserting ServiceType
	// constants changes what existing rows mean. The same holds for jobType and designationType.
	@Enumerated
	@Basic(optional = false, fetch = FetchType.LAZY)
	private ServiceType serviceType;
	@Enumerated
	@Basic(optional = false, fetch = FetchType.LAZY)
	private JobType jobType;
	@Enumerated
	@Basic(optional = false, fetch = FetchType.LAZY)
	private com.sysabex.sisadmin.type.Designation designationType;
	// Photo bytes are stored as a large object whose column is sized for 200000 bytes.
	@Lob
	@Basic(fetch=FetchType.LAZY)
	@Column(length = 200000)
	private byte[] photo;
	// Profile is eager by JPA default for one-to-one, unlike the lazy relations around it.
	@OneToOne
	private Profile profile;
	@OneToOne(fetch = FetchType.LAZY)
	private GradeSubjects gradeSubjects;
	// Morning and evening vehicles are two separate foreign keys to the same vehicle key column,
	// and removeFromTransportVehicle clears both.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_MID", referencedColumnName = "TRANSVEHICLE_ID")
	private TransportVehicle transportVehicle;
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_EID", referencedColumnName = "TRANSVEHICLE_ID")
	private TransportVehicle transportVehicleEvening;
	// Each StaffHistory is keyed by its own profile attribute and owned through its teacher field.
	// At most one history per profile can be reached by key, and cascade ALL carries every
	// operation to the histories.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "teacher", fetch = FetchType.LAZY)
	@MapKey(name = "profile")
	private Map<Profile, StaffHistory> staffHistory;
	@Transient
	private TransportRoute morningStop;
	@Transient
	private TransportRoute eveningStop;
	@OneToOne(fetch = FetchType.LAZY)
	private KVConfig transportSlab;
	@Transient
	private String message;
	@OneToMany(fetch=FetchType.LAZY)
	@JoinTable(name="teachers_grade",joinColumns={@JoinColumn(name="TEACHERS_TEACHER_ID",referencedColumnName="TEACHER_ID")},inverseJoinColumns={@JoinColumn(name="GRADE_ID",referencedColumnName="ID")})
	private List<Grade> gradeList;
	// No join table is used here: TEACHER_TEACHER_ID sits on the feedback table. With no cascade,
	// feedback rows must be saved on their own.
	@OneToMany(fetch=FetchType.LAZY)
    @JoinColumn(name="TEACHER_TEACHER_ID",referencedColumnName="TEACHER_ID") 
	private List<FeedBack> feebacks;
	// Class details use the same join-column pattern, but every operation on the teacher cascades
	// to them.
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name="TEACHER_TEACHER_ID",referencedColumnName="TEACHER_ID")
	private List<StaffClassDetails> staffClassDetailsList;
	@Transient
	private String totalDuraion;
	// These transient counters start at 0 rather than null, so their getters return 0 until set,
	// and they are never saved.
	@Transient
	private Integer presentDays=0;
	@Transient
	private Integer leaves=0;
	@Transient
	private Integer holiday=0;
	@Transient
	private Integer absentDays=0;
	@Transient
	private Integer weeklyOff=0;
	
		
	
	// JPA builds instances through this constructor. It starts with empty address and experience
	// objects, so those embedded fields are not null on a new teacher.
	public Teachers() {
		this.address=new Address();
		this.experience=new Experience();
	}

	// Sets only the id, so address, experience and everything else stay null.
	public Teachers(Integer id) {
		this.id = id;
	}

	// The first name goes into the Person part through the inherited setter.
	public Teachers(Integer id, String firstName, Address address,
			Experience experience) {
		this.id = id;
		super.setFirstName(firstName);
		this.address = address;
		this.experience = experience;
	}
	
	// JPA calls this before writing changes to an already stored teacher, not on its first
	// persist. Example: setInactive(true) followed by a flush clears both vehicle links, so
	// TRANSPORT_VEHICLE_MID and TRANSPORT_VEHICLE_EID are written as null in that same update, and
	// the in-memory entity loses them too.
	@PreUpdate
	public void removeFromTransportVehicle(){
		if(deleted||inactive){
			transportVehicle=null;
			transportVehicleEvening=null;
		}
		
	}

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public Experience getExperience() {
		return experience;
	}

	public void setExperience(Experience experience) {
		this.experience = experience;
	}

	public List<Subject> getSubject() {
		return subject;
	}

	public void setSubject(List<Subject> subject) {
		this.subject = subject;
	}

	public List<Salary> getSalaryList() {
		return salaryList;
	}

	public void setSalaryList(List<Salary> salaryList) {
		this.salaryList = salaryList;
	}

	@Override
	public int hashCode() {
		// The hash is the Integer value itself, for example id 42 hashes to 42, or 0 with no id.
		// This matches equals, which compares only ids.
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof Teachers)) {
			return false;
		}
		Teachers other = (Teachers) object;
		// Returns false when exactly this id is null or the ids differ. Ids 5 and 5 are equal even
		// if names differ, and two null ids fall through to true.
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Shows only the first name held by Person.
		return super.getFirstName();
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public byte[] getPhoto() {
		return photo;
	}

	public void setPhoto(byte[] photo) {
		this.photo = photo;
	}

	public boolean isInactive() {
		return inactive;
	}

	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public JobType getJobType() {
		return jobType;
	}

	public void setJobType(JobType jobType) {
		this.jobType = jobType;
	}

	public GradeSubjects getGradeSubjects() {
		return gradeSubjects;
	}

	public void setGradeSubjects(GradeSubjects gradeSubjects) {
		this.gradeSubjects = gradeSubjects;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	@Override
	public String getName() {
		// Returns the same first name as toString, and overrides the name accessor of the
		// supertypes.
		return getFirstName();
	}

	public Date getDateOfConfirmation() {
		return dateOfConfirmation;
	}

	public void setDateOfConfirmation(Date dateOfConfirmation) {
		this.dateOfConfirmation = dateOfConfirmation;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType) {
		this.serviceType = serviceType;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getBioData() {
		return bioData;
	}

	public void setBioData(String bioData) {
		this.bioData = bioData;
	}

	public com.sysabex.sisadmin.type.Designation getDesignationType() {
		return designationType;
	}

	public void setDesignationType(com.sysabex.sisadmin.type.Designation designationType) {
		this.designationType = designationType;
	}

	public Integer getInsurance() {
		return insurance;
	}

	public void setInsurance(Integer insurance) {
		this.insurance = insurance;
	}

	public Integer getHrLoan() {
		return hrLoan;
	}

	public void setHrLoan(Integer hrLoan) {
		this.hrLoan = hrLoan;
	}

	public BigDecimal getSalary() {
		return salary;
	}

	public void setSalary(BigDecimal salary) {
		this.salary = salary;
	}

	

	public BigDecimal getLastJobSalary() {
		return lastJobSalary;
	}

	public void setLastJobSalary(BigDecimal lastJobSalary) {
		this.lastJobSalary = lastJobSalary;
	}

	public BigDecimal getPreviousYearSalary() {
		return previousYearSalary;
	}

	public void setPreviousYearSalary(BigDecimal previousYearSalary) {
		this.previousYearSalary = previousYearSalary;
	}

	public TransportVehicle getTransportVehicle() {
		return transportVehicle;
	}

	public void setTransportVehicle(TransportVehicle transportVehicle) {
		this.transportVehicle = transportVehicle;
	}

	public KVConfig getTransportSlab() {
		return transportSlab;
	}

	public void setTransportSlab(KVConfig transportSlab) {
		this.transportSlab = transportSlab;
	}

	public TransportRoute getMorningStop() {
		return morningStop;
	}

	public void setMorningStop(TransportRoute morningStop) {
		this.morningStop = morningStop;
	}

	public TransportRoute getEveningStop() {
		return eveningStop;
	}

	public void setEveningStop(TransportRoute eveningStop) {
		this.eveningStop = eveningStop;
	}

	public TransportVehicle getTransportVehicleEvening() {
		return transportVehicleEvening;
	}

	public void setTransportVehicleEvening(
			TransportVehicle transportVehicleEvening) {
		this.transportVehicleEvening = transportVehicleEvening;
	}

	public Map<Profile, StaffHistory> getStaffHistory() {
		return staffHistory;
	}

	public void setStaffHistory(Map<Profile, StaffHistory> staffHistory) {
		this.staffHistory = staffHistory;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public int compareTo(Teachers o) {
		// Orders by id ascending, so id 3 comes before id 7. Both ids must be non-null, or the
		// comparison throws NullPointerException.
		return this.id.compareTo(o.getId());
	}

	public List<FeedBack> getFeebacks() {
		return feebacks;
	}

	public void setFeebacks(List<FeedBack> feebacks) {
		this.feebacks = feebacks;
	}

	public Integer getCustomOne() {
		return customOne;
	}

	public void setCustomOne(Integer customOne) {
		this.customOne = customOne;
	}

	public Integer getCustomTwo() {
		return customTwo;
	}

	public void setCustomTwo(Integer customTwo) {
		this.customTwo = customTwo;
	}

	public Integer getCustomThree() {
		return customThree;
	}

	public void setCustomThree(Integer customThree) {
		this.customThree = customThree;
	}

	public Integer getCustomFour() {
		return customFour;
	}

	public void setCustomFour(Integer customFour) {
		this.customFour = customFour;
	}

	public List<StaffClassDetails> getStaffClassDetailsList() {
		return staffClassDetailsList;
	}

	public void setStaffClassDetailsList(
			List<StaffClassDetails> staffClassDetailsList) {
		this.staffClassDetailsList = staffClassDetailsList;
	}

	public List<Grade> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<Grade> gradeList) {
		this.gradeList = gradeList;
	}

	public String getTotalDuraion() {
		return totalDuraion;
	}

	public void setTotalDuraion(String totalDuraion) {
		this.totalDuraion = totalDuraion;
	}

	public Integer getPresentDays() {
		return presentDays;
	}

	public void setPresentDays(Integer presentDays) {
		this.presentDays = presentDays;
	}

	public Integer getLeaves() {
		return leaves;
	}

	public void setLeaves(Integer leaves) {
		this.leaves = leaves;
	}

	public Integer getHoliday() {
		return holiday;
	}

	public void setHoliday(Integer holiday) {
		this.holiday = holiday;
	}

	public Integer getAbsentDays() {
		return absentDays;
	}

	public void setAbsentDays(Integer absentDays) {
		this.absentDays = absentDays;
	}

	public Integer getWeeklyOff() {
		return weeklyOff;
	}

	public void setWeeklyOff(Integer weeklyOff) {
		this.weeklyOff = weeklyOff;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public Caste getCaste() {
		return caste;
	}

	public void setCaste(Caste caste) {
		this.caste = caste;
	}

	public CasteCategory getCasteCategory() {
		return casteCategory;
	}

	public void setCasteCategory(CasteCategory casteCategory) {
		this.casteCategory = casteCategory;
	}

	public boolean isEnablePF() {
		return enablePF;
	}

	public void setEnablePF(boolean enablePF) {
		this.enablePF = enablePF;
	}

	public String getOptedFor() {
		return optedFor;
	}

	public void setOptedFor(String optedFor) {
		this.optedFor = optedFor;
	}
}
