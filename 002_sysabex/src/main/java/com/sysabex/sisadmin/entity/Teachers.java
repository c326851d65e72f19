/*
 * Maps a staff member to the teachers table and adds to the inherited Person fields the
 * employment, pay, transport and class-assignment data, plus several transient attendance values
 * that are never stored. Identity is the table-generated id: equals, hashCode and compareTo each
 * read only that field, so teachers held in sets or sorted lists should already carry their ids.
 * Before each update, removeFromTransportVehicle detaches a deleted or inactive teacher from both
 * the morning and the evening vehicle. Because TransportVehicle builds its rider lists through
 * those same columns, this is what takes the teacher off those lists. Salaries, staff history and
 * class details cascade with the teacher, while subjects, grades and feedback must be saved on
 * their own.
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

import static javax.persistence.FetchType.LAZY;

/**
 * The named queries fetch every teacher, one teacher by id, or teachers whose embedded Address
 * value equals the :address parameter.
 */
@Entity
@Table(name = "teachers")
@NamedQueries({@NamedQuery(name = "Teachers.findAll", query = "SELECT t FROM Teachers t"), @NamedQuery(name = "Teachers.findById", query = "SELECT t FROM Teachers t WHERE t.id = :id"), @NamedQuery(name = "Teachers.findByAddress", query = "SELECT t FROM Teachers t WHERE t.address = :address")})
public class Teachers extends Person implements Serializable, BaseEntity, Comparable<Teachers> {

    private static final long serialVersionUID = 1L;
    // The key comes from the generator-table row teacher_id; with allocationSize 1 each new
    // teacher takes exactly one value from that table and none are reserved in advance.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "teachersGen")
    @TableGenerator(name = "teachersGen", pkColumnValue = "teacher_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "TEACHER_ID")
    private Integer id;

    private boolean enablePF;

    @Transient
    private String optedFor;

    // Address and Experience columns live in the teachers row itself rather than in tables of
    // their own.
    @Embedded
    private Address address;
    @Embedded
    private Experience experience;
    // Subjects are linked through the teachers_subject join table, which pairs this teacher's
    // TEACHER_ID with each subject's ID; with no cascade, a subject must already be persisted
    // before it is added here.
    @OneToMany(fetch = LAZY)
    @JoinTable(name = "teachers_subject",
            joinColumns = {
                @JoinColumn(name = "TEACHERS_TEACHER_ID", referencedColumnName = "TEACHER_ID")},
            inverseJoinColumns = {
                @JoinColumn(name = "SUBJECT_ID", referencedColumnName = "ID")})
    private List<Subject> subject;

    // Salary owns this link through its teachersId field, so adding a salary to this list writes
    // no foreign key unless that field is set too; cascade ALL persists, merges and removes the
    // listed salaries along with the teacher.
    @OneToMany(cascade = {CascadeType.ALL}, mappedBy = "teachersId", fetch = LAZY)
    private List<Salary> salaryList;

    private boolean inactive;

    // A lazy fetch on a basic field is only a hint, and the provider may still load the value
    // together with the row.
    @Basic(fetch = LAZY)
    private BigDecimal salary;
    @Basic(fetch = LAZY)
    private BigDecimal lastJobSalary;
    @Basic(fetch = LAZY)
    private BigDecimal previousYearSalary;

    // Together with inactive, this flag makes removeFromTransportVehicle clear both vehicle links
    // on the next update.
    private boolean deleted;

    // employeeId is a separate plain column; equality, hashing and ordering all use id, never this
    // number.
    private Integer employeeId;

    @Basic(fetch = LAZY)
    private String spouseName;

    @Basic(fetch = LAZY)
    private String bioData;

    @Basic(fetch = LAZY)
    private Integer insurance;

    private Integer hrLoan;
    
    private String identityNo;
    
    private Caste caste;
    
    private CasteCategory casteCategory;

    private Integer customOne;
    private Integer customTwo;
    private Integer customThree;
    private Integer customFour;

    // The date is declared non-optional, so it must be set before a teacher is saved.
    @Basic(fetch = LAZY, optional = false)
    @Temporal(TemporalType.DATE)
    private Date dateOfConfirmation;

    // @Enumerated with no type stores each constant's ordinal, so reordering or inserting
    // constants in ServiceType, JobType or Designation would change the meaning of rows already
    // saved; all three of these fields are required.
    @Enumerated
    @Basic(fetch = LAZY, optional = false)
    private ServiceType serviceType;

    @Enumerated
    @Basic(fetch = LAZY, optional = false)
    private JobType jobType;

    @Enumerated
    @Basic(fetch = LAZY, optional = false)
    private com.sysabex.sisadmin.type.Designation designationType;

    // Photo bytes are held as a large object with a declared column length of 200000.
    @Lob
    @Basic(fetch = LAZY)
    @Column(length=200000)
    private byte[] photo;

    // With no fetch type given, this one-to-one link loads eagerly with the teacher, unlike
    // gradeSubjects below.
    @OneToOne
    private Profile profile;

    @OneToOne(fetch = LAZY)
    private GradeSubjects gradeSubjects;

    // The morning vehicle is stored in TRANSPORT_VEHICLE_MID, the column that
    // TransportVehicle.morningTeachers reads, so setting this field is what places the teacher on
    // that list.
    @ManyToOne(fetch = LAZY)
    @JoinColumn(name = "TRANSPORT_VEHICLE_MID", referencedColumnName = "TRANSVEHICLE_ID")
    private TransportVehicle transportVehicle;

    // The evening counterpart uses TRANSPORT_VEHICLE_EID, the column that
    // TransportVehicle.eveningTeachers reads.
    @ManyToOne(fetch = LAZY)
    @JoinColumn(name = "TRANSPORT_VEHICLE_EID", referencedColumnName = "TRANSVEHICLE_ID")
    private TransportVehicle transportVehicleEvening;

    // The map holds one StaffHistory per Profile, keyed by the history's own profile field;
    // StaffHistory.teacher owns the link, and cascade ALL saves and removes the entries with the
    // teacher.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "teacher", fetch = LAZY)
    @MapKey(name = "profile")
    // not bound from JSON (a Student's relations reach Teachers): Jackson reads no entity map keys
    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<Profile, StaffHistory> staffHistory;

    // The stops are not stored: they are null after loading unless a caller fills them for the
    // current request.
    @Transient
    private TransportRoute morningStop;

    @Transient
    private TransportRoute eveningStop;

    @OneToOne(fetch = LAZY)
    private KVConfig transportSlab;

    @Transient
    private String message;

    // Grades are linked through the teachers_grade join table, which pairs TEACHER_ID with the
    // grade's ID; there is no cascade here either.
    @OneToMany(fetch = LAZY)
    @JoinTable(name = "teachers_grade",
            joinColumns = {
                @JoinColumn(name = "TEACHERS_TEACHER_ID", referencedColumnName = "TEACHER_ID")},
            inverseJoinColumns = {
                @JoinColumn(name = "GRADE_ID", referencedColumnName = "ID")})
    private List<Grade> gradeList;

    // Feedback rows carry this teacher's id in TEACHER_TEACHER_ID, and with no cascade each
    // feedback must be saved on its own.
    @OneToMany(fetch = LAZY)
    @JoinColumn(name = "TEACHER_TEACHER_ID", referencedColumnName = "TEACHER_ID")
    private List<FeedBack> feebacks;

    // These use the same column name as the feedback rows but are cascaded, so saving the teacher
    // also saves new StaffClassDetails and fills their TEACHER_TEACHER_ID.
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "TEACHER_TEACHER_ID", referencedColumnName = "TEACHER_ID")
    private List<StaffClassDetails> staffClassDetailsList;

    // These attendance values are never stored; the counters start at 0 rather than null, so
    // arithmetic such as presentDays + 1 does not unbox a null.
    @Transient
    private String totalDuraion;
    @Transient
    private Integer presentDays = 0;
    @Transient
    private Integer leaves = 0;
    @Transient
    private Integer holiday = 0;
    @Transient
    private Integer absentDays = 0;
    @Transient
    private Integer weeklyOff = 0;

    // Creates an empty Address and Experience so that a new teacher's embedded fields can be
    // filled at once; the other constructors do not do this.
    public Teachers() {
    	address = new Address();
    	experience = new Experience();
    }

    // Sets only the id and leaves address and experience null; equals, hashCode and compareTo
    // still work, since they read only the id.
    public Teachers(Integer id) {
        this.id = id;
    }

    // The first name belongs to Person, so it is stored through the superclass setter.
    public Teachers(Integer id, String firstName, Address address, Experience experience) {
        this.id = id;
        super.setFirstName(firstName);
        this.address = address;
        this.experience = experience;
    }

    // JPA calls this before flushing changes to an existing row: for a deleted or inactive teacher
    // both vehicle links become null, which clears the MID and EID columns and drops the teacher
    // from those vehicles' rider lists. The callback does not run on the first persist, so a
    // teacher saved already inactive keeps its vehicles until its next update.
    @PreUpdate
    public void removeFromTransportVehicle() {
        if (deleted || inactive) {
            this.transportVehicle = null;
            this.transportVehicleEvening = null;
        }
    }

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

    public void setSubject(List<Subject> subjectList) {
        this.subject = subjectList;
    }

    public List<Salary> getSalaryList() {
        return salaryList;
    }

    public void setSalaryList(List<Salary> salaryList) {
        this.salaryList = salaryList;
    }

    // The hash is the Integer's own value (id 42 gives 42), or 0 without an id, which keeps it
    // consistent with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Teachers)) {
            return false;
        }
        Teachers other = (Teachers) object;
        // Ids 5 and 5 match whatever the names are; when both ids are null neither condition
        // holds, so two teachers without ids are equal. instanceof also admits subclass instances.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only Person's first name, so two teachers with the same first name print alike.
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

    // Answers the inherited getName with the first name, the same value that toString returns.
    @Override
    public String getName() {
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

    public void setTransportVehicleEvening(TransportVehicle transportVehicleEvening) {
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

    // Orders by ascending id; an unsaved teacher (no id yet, as the screens' blank borrower is)
    // comes first.
    @Override
    public int compareTo(Teachers o) {
        // For example, ids 3 and 7 give a negative result; null against 7 gives -1, and 7 against
        // null gives 1; two null ids give 0.
        if (this.id == null || o.getId() == null) {
            return this.id == o.getId() ? 0 : (this.id == null ? -1 : 1);
        }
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

    public void setStaffClassDetailsList(List<StaffClassDetails> staffClassDetailsList) {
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
