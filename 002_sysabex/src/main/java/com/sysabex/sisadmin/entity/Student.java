/*
 * Maps one row of the students table to a JPA entity. The entity ties a student to a profile, a
 * grade, a section, fee slabs, transport vehicles and many related records. Named JPQL queries
 * list live students for a profile by grade and section. A pre-update callback detaches deleted or
 * inactive students from their transport vehicles. Fields marked transient carry per-request
 * values for reports and messages and are never stored. Identity, equality and natural ordering
 * all rest on the generated id alone.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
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
 * Persisted in the students table. It is Comparable by id, and through the inherited person fields
 * it supplies first and last name to getName.
 */
@Entity
@Table(name = "students")
@NamedQueries({
        // Every query binds a profile parameter and skips rows whose deleted flag is set.
        // findByGradeForCount and findByGradeExcludeTcStudents differ only in sort order, and both
        // also drop inactive students. findByGrade is the same as findByGradeExcludeTcStudents
        // without the inactive filter. findByGradeSection further needs history.discontinued to be
        // false, and that path navigates the history association. The last query narrows to a
        // single id, and it still checks grade, section and profile, so it returns nothing when
        // any of them don't match.
        @NamedQuery(name = "Student.findAll", query = "SELECT st FROM Student st WHERE  st.deleted='false' AND st.profile=:profile  ORDER BY st.firstName ASC"),
        @NamedQuery(name = "Student.findByGrade", query = "SELECT st FROM Student st WHERE st.grade=:grade AND st.profile=:profile AND st.deleted='false' ORDER BY st.section.id,st.firstName ASC"),
        @NamedQuery(name = "Student.findByGradeForCount", query = "SELECT st FROM Student st WHERE st.grade=:grade AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false'  ORDER BY st.firstName ASC"),
        @NamedQuery(name = "Student.findByGradeSection", query = "SELECT st FROM Student st WHERE st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false' AND st.history.discontinued='false' ORDER BY st.firstName ASC"),
        @NamedQuery(name = "Student.findByGradeExcludeTcStudents", query = "SELECT st FROM Student st WHERE st.grade=:grade AND st.profile=:profile AND st.deleted='false' AND st.inactiveStudent='false'  ORDER BY st.section.id,st.firstName ASC"),
@NamedQuery(name = "Student.findStudentByGradeSectionStudentId", query = "SELECT st FROM Student st WHERE st.id=:studentId AND st.grade=:grade AND st.section=:section AND st.profile=:profile AND st.deleted='false'  ORDER BY st.firstName ASC")})
public class Student extends Person implements Serializable, BaseEntity,Comparable<Student> {

    // Fixed version for Java serialization, so that serialized students read back across rebuilds
    // as long as the field layout stays compatible.
    private static final long serialVersionUID = 1142191770473273821L;
    // Ids come from a generator table row keyed student_id. With allocationSize 1, each new
    // student takes its own trip to that table and no block of ids is cached in memory.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "studentsGen")
    @TableGenerator(name = "studentsGen",  pkColumnValue = "student_id", allocationSize=1)
    @Basic(optional = false)
    @Column(name = "student_id")
    private Integer id;
    // Marked non-optional and limited to 20 characters in the column definition.
    @Basic(optional = false)
    @Column(name = "STUD_NUMBER", length = 20)
    private String studNumber;
    @Column(name = "RECNUMBER")
    private String recNumber;
    // Transient: filled per use and lost on every reload.
    @Transient
    private String optedFor;
    @Column(name = "LANGSTUDIED")
    private String langStudied;
    @Column(name = "ELECTSTUDIED")
    private String electStudied;//Electives
    // The "English" default only shapes a newly built object, because loading a row overwrites it
    // with the stored column value.
    @Column(name = "MEDINSTRUCTION")
    private String medInstruction="English";//Medium of Instructions
    @Column(name = "JOINSCHOOLNAME")
    private String joinSchoolName;

    // Leaves address, demography, history and admissionMaster null, unlike the no-argument
    // constructor. It only suits an instance that carries an id, such as a reference for a query
    // parameter.
    public Student(Integer stuId) {
        this.id=stuId;
    }

    @Column(name = "QPROMOTION")
    private boolean qPromotion;//Qualified for promotion to next grade
    @Column(name = "FEEPAID")
    private boolean feePaid;


    @Column(name = "FEECONCESSION")
    private boolean feeConcession;
    @Column(name = "SCHOLARSHIP")
    private boolean scholarship;
    @Column(name = "MEDICAL")
    private boolean medical;
    // The three TC-related dates and promotionDate use TemporalType.DATE, so any time of day on
    // the Date is dropped when stored.
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date tcApplyDate;
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date rollRemoveDate;
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date tcIssueDate;
    // Boxed Integers, so either count may be null when nothing was recorded.
    @Column(name = "TSCHOOLDAYS")
    private Integer tschoolDays;
    @Column(name = "ASCHOOLDAYS")
    private Integer aschoolDays;
    @Column(name = "SCST")
    private boolean scst;
    
    private Subject firstLang;
    private Subject secondLang;
    private Subject thirdLang;
    private Subject fourthLang;
    private Subject fifthLang;
    private Subject sixthLang;
    private Subject seventhLang;
    private Subject eighthLang;
    private Subject ninthLang;
    
    @Column(name = "CONDUCT")
    private boolean conduct;
    @Basic(optional = false)
    @Temporal(TemporalType.DATE)
    private Date promotionDate;
    // Address and demography columns live in the students table itself, not in separate tables.
    @Embedded
    private Demography demography;
    @Embedded
    private Address address;
    // Removing a student removes only its links in students_subject, not the Subject rows.
    @OneToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "students_subject", joinColumns = {@JoinColumn(name = "student_student_id", referencedColumnName = "student_id")}, inverseJoinColumns = {@JoinColumn(name = "SUBJECTS_ID", referencedColumnName = "ID")})
    private List<Subject> subjects;
    
    // Lazy one-to-one links to grade and section. The named queries compare these objects
    // directly, so a caller must bind Grade and Section entities, not ids.
    @OneToOne(fetch = FetchType.LAZY)
    private Section section;
    @OneToOne(fetch = FetchType.LAZY)
    private Grade grade;
    // All four images are LOB columns with a lazy-fetch hint. Column length 200000 only affects
    // generated DDL.
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length=200000)
    private byte[] photo;
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length=200000)
    private byte[] fatherPhoto;
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length=200000)
    private byte[] motherPhoto;
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column(length=200000)
    private byte[] barCode;
    
    // Transient, so every loaded student starts at false.
    @Transient
    private boolean whatsupVerified;
    
    // Boxed and defaulted to false. A caller can still set it to null.
    @Transient
    private Boolean waMessageReceived=false;
    // These two flags drive the query filters and the pre-update hook below.
    private boolean inactiveStudent;
    private boolean deleted;
    // feeSlab and the three custom slabs are lazy. transportSlab has no fetch setting, so it loads
    // eagerly, as a one-to-one does by default.
    @OneToOne(fetch = FetchType.LAZY)
    private KVConfig feeSlab;

    @OneToOne
    private KVConfig transportSlab;

    @OneToOne(fetch = FetchType.LAZY)
    private KVConfig customFeeSlabs1;

    @OneToOne(fetch = FetchType.LAZY)
    private KVConfig customFeeSlabs2;
    
    @OneToOne(fetch = FetchType.LAZY)
    private KVConfig customFeeSlabs3;

    // CascadeType.ALL without orphan removal: saving or deleting a student carries over to its
    // history. Replacing the history object leaves the old row in place.
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    public StudentHistory history;
    // Orphan removal means that swapping in a new AdmissionMaster, or setting null, deletes the
    // previous one on flush.
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY, orphanRemoval = true)
    private AdmissionMaster admissionMaster;
    @OneToOne
    private Profile profile;
    // Keyed by each GradeHistory's profile attribute. Two rows with the same profile therefore
    // share one key, and only one of them stays in the map.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "student", fetch = FetchType.LAZY)
    @MapKey(name = "profile")
    // not bound from JSON (StudentController.createStudentDetails): Jackson reads no entity map keys
    @com.fasterxml.jackson.annotation.JsonIgnore
    private Map<Profile, GradeHistory> gradeHistory;
    // A second view of grade history, joined on STUDENT_student_id. It has no cascade, so adding
    // entries here doesn't save them.
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
    private List<GradeHistory> gradeHistories;

    // Morning and evening vehicles are separate foreign keys that point at the same
    // TransportVehicle key column.
    @ManyToOne
    @JoinColumn(name = "TRANSPORT_VEHICLE_MID", referencedColumnName = "TRANSVEHICLE_ID")
    private TransportVehicle transportVehicle;

    @ManyToOne
    @JoinColumn(name = "TRANSPORT_VEHICLE_EID", referencedColumnName = "TRANSVEHICLE_ID")
    private TransportVehicle transportVehicleEvening;

    // Stops are transient, so they must be filled again after every load.
    @Transient
    private TransportRoute morningStop;
    @Transient
    private TransportRoute eveningStop;
    
    @Transient
    private String message;

    // A transient default text with ${student}, ${grade}, ${section} and ${schoolName}
    // placeholders. Nothing in this class replaces them.
    @Transient
    private String messageb = "Dear Parent, \r\n" +
            "Wishing ${student} of class ${grade} - ${section}, Many Many Happy Returns of the Day. \r\n" +
            "${schoolName}";

    // Feedback and diary entries cascade every operation from the student, so removing a student
    // removes them too. The foreign key is owned on the child side through mappedBy.
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "student", fetch = FetchType.LAZY)
    @JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
    private List<FeedBack> feebacks;

    @OneToMany(cascade = CascadeType.ALL, mappedBy = "student", fetch = FetchType.LAZY)
    @JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id")
    private List<Dairy> dairy;
    // insertable=false keeps this side from writing the student key into attendance rows on
    // insert. The list is only a way to read them.
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "STUDENT_student_id", referencedColumnName = "student_id", insertable = false)
    private List<Attendance> attendances;

    // The same read-side mapping applies to fee payments.
    @OneToMany(fetch=FetchType.LAZY)
    @JoinColumn(name="STUDENT_student_id", referencedColumnName="student_id",insertable=false)
    private List<FeePayment> payment;

    private List<BookLibrary> booklibrary;

    @Transient
    private FeeGroup tempFeeGroup;
    @Transient
    private String totalDuraion;
    // These attendance counters start at 0 rather than null, so unboxing them before a report
    // fills them doesn't throw.
    @Transient
    private Integer presentDays = 0;
    @Transient
    private Integer leaves=0;

    @Transient
    private String filePath;
    @Transient
    private Integer holiday=0;
    @Transient
    private Integer absentDays=0;
    @Transient
    private Integer weeklyOff=0;
    @Transient
    private CasteCategory casteCategory;
    @Transient
    private Integer slNo;
    @Transient
    private String grades;
    @Transient
    private String sectionN;
    @Transient
    private String gradeN;
    @Transient
    private String studNo;
    @Transient
    private String names;


    // The hash depends only on id. For id 7 it gives 31*1+7 = 38, and an unsaved student gives 31.
    // A student stored in a hash set before persisting therefore changes bucket once its id is
    // generated.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    // Equality matches hashCode: only ids are compared.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof also accepts subclasses of Student, not just the exact class.
        if (!(obj instanceof Student)) {
            return false;
        }
        Student other = (Student) obj;
        // Two unsaved students, both with a null id, count as equal. A null id and a set id never
        // do.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    // Runs before the persistence provider writes an update to an existing row. It is not called
    // on first persist, so a student created already inactive keeps its vehicles until a later
    // update.
    @PreUpdate
    public void removeFromTransportVehicle(){
        // Clearing both references makes the update write null into TRANSPORT_VEHICLE_MID and
        // TRANSPORT_VEHICLE_EID, which drops the student from vehicle lists.
        if(deleted || inactiveStudent) {
            transportVehicle = null;
            transportVehicleEvening = null;
        }
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // Pre-creates the embedded parts and the two cascaded one-to-ones, so a new student's getters
    // don't return null. Persisting it then also persists the empty StudentHistory and
    // AdmissionMaster through cascade.
    public Student() {
        address = new Address();
        demography = new Demography();
        history = new StudentHistory();
        admissionMaster = new AdmissionMaster();
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Demography getDemography() {
        return demography;
    }

    public void setDemography(Demography demography) {
        this.demography = demography;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    // The list maps to students_subject, and assigning a new list rewrites this student's link
    // rows there on flush.
    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public String getStudNumber() {
        return studNumber;
    }

    public void setStudNumber(String studNumber) {
        this.studNumber = studNumber;
    }

    public StudentHistory getHistory() {
        return history;
    }

    // The old history is not removed (see the mapping), so callers that swap it must delete the
    // previous row themselves if needed.
    public void setHistory(StudentHistory history) {
        this.history = history;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public AdmissionMaster getAdmissionMaster() {
        return admissionMaster;
    }

    // Because of orphan removal, the AdmissionMaster being replaced is deleted at the next flush.
    public void setAdmissionMaster(AdmissionMaster admissionMaster) {
        this.admissionMaster = admissionMaster;
    }

    public boolean isDeleted() {
        return deleted;
    }

    // Setting true hides the student from all named queries. On the next update it also clears
    // both transport vehicles.
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public boolean isInactiveStudent() {
        return inactiveStudent;
    }

    // Setting true excludes the student from the count, section and exclude-TC queries, and on
    // update it clears both transport vehicles.
    public void setInactiveStudent(boolean inactiveStudent) {
        this.inactiveStudent = inactiveStudent;
    }

    // Returns the managed map itself, not a copy, so changes through it cascade when the student
    // is saved.
    public Map<Profile, GradeHistory> getGradeHistory() {
        return gradeHistory;
    }

    public void setGradeHistory(Map<Profile, GradeHistory> gradeHistory) {
        this.gradeHistory = gradeHistory;
    }

    // Joins first and last name with one space using string concatenation. For example, "Ann" and
    // a null last name give "Ann null".
    @Override
    public String getName(){
        return this.getFirstName() + " " +this.getLastName();
    }

    public KVConfig getFeeSlab() {
        return feeSlab;
    }

    public void setFeeSlab(KVConfig feeSlab) {
        this.feeSlab = feeSlab;
    }


    public KVConfig getTransportSlab() {
        return transportSlab;
    }

    public void setTransportSlab(KVConfig transportSlab) {
        this.transportSlab = transportSlab;
    }

    public KVConfig getCustomFeeSlabs1() {
        return customFeeSlabs1;
    }

    public void setCustomFeeSlabs1(KVConfig customFeeSlabs1) {
        this.customFeeSlabs1 = customFeeSlabs1;
    }

    public KVConfig getCustomFeeSlabs2() {
        return customFeeSlabs2;
    }

    public void setCustomFeeSlabs2(KVConfig customFeeSlabs2) {
        this.customFeeSlabs2 = customFeeSlabs2;
    }

    public KVConfig getCustomFeeSlabs3() {
        return customFeeSlabs3;
    }

    public void setCustomFeeSlabs3(KVConfig customFeeSlabs3) {
        this.customFeeSlabs3 = customFeeSlabs3;
    }

    public String getRecNumber() {
        return recNumber;
    }

    public void setRecNumber(String recNumber) {
        this.recNumber = recNumber;
    }

    public String getLangStudied() {
        return langStudied;
    }

    public void setLangStudied(String langStudied) {
        this.langStudied = langStudied;
    }

    public String getElectStudied() {
        return electStudied;
    }

    public void setElectStudied(String electStudied) {
        this.electStudied = electStudied;
    }

    public String getMedInstruction() {
        return medInstruction;
    }

    public void setMedInstruction(String medInstruction) {
        this.medInstruction = medInstruction;
    }

    public boolean isqPromotion() {
        return qPromotion;
    }

    public void setqPromotion(boolean qPromotion) {
        this.qPromotion = qPromotion;
    }

    public boolean isFeePaid() {
        return feePaid;
    }

    public void setFeePaid(boolean feePaid) {
        this.feePaid = feePaid;
    }

    public boolean isFeeConcession() {
        return feeConcession;
    }

    public void setFeeConcession(boolean feeConcession) {
        this.feeConcession = feeConcession;
    }

    public boolean isScholarship() {
        return scholarship;
    }

    public void setScholarship(boolean scholarship) {
        this.scholarship = scholarship;
    }

    public boolean isMedical() {
        return medical;
    }

    public void setMedical(boolean medical) {
        this.medical = medical;
    }

    public Date getTcApplyDate() {
        return tcApplyDate;
    }

    public void setTcApplyDate(Date tcApplyDate) {
        this.tcApplyDate = tcApplyDate;
    }

    public Date getTcIssueDate() {
        return tcIssueDate;
    }

    public void setTcIssueDate(Date tcIssueDate) {
        this.tcIssueDate = tcIssueDate;
    }

    public Integer getTschoolDays() {
        return tschoolDays;
    }

    public void setTschoolDays(Integer tschoolDays) {
        this.tschoolDays = tschoolDays;
    }

    public Integer getAschoolDays() {
        return aschoolDays;
    }

    public void setAschoolDays(Integer aschoolDays) {
        this.aschoolDays = aschoolDays;
    }

    public boolean isScst() {
        return scst;
    }

    public void setScst(boolean scst) {
        this.scst = scst;
    }



    public Date getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(Date promotionDate) {
        this.promotionDate = promotionDate;
    }

    public boolean isConduct() {
        return conduct;
    }

    public void setConduct(boolean conduct) {
        this.conduct = conduct;
    }


    public TransportVehicle getTransportVehicle() {
        return transportVehicle;
    }

    public void setTransportVehicle(TransportVehicle transportVehicle) {
        this.transportVehicle = transportVehicle;
    }

    public TransportVehicle getTransportVehicleEvening() {
        return transportVehicleEvening;
    }

    public void setTransportVehicleEvening(TransportVehicle transportVehicleEvening) {
        this.transportVehicleEvening = transportVehicleEvening;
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



    public List<GradeHistory> getGradeHistories() {
        return gradeHistories;
    }

    public void setGradeHistories(List<GradeHistory> gradeHistories) {
        this.gradeHistories = gradeHistories;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public byte[] getBarCode() {
        return barCode;
    }

    public void setBarCode(byte[] barCode) {
        this.barCode = barCode;
    }

    public List<BookLibrary> getBooklibrary() {
        return booklibrary;
    }

    public void setBooklibrary(List<BookLibrary> booklibrary) {
        this.booklibrary = booklibrary;
    }

    // Orders by id ascending, in line with equals. Both ids must be non-null, since
    // Integer.compareTo is called on this id with the other id as argument.
    @Override
    public int compareTo(Student o) {
        return id.compareTo(o.getId());
    }

    public List<FeedBack> getFeebacks() {
        return feebacks;
    }

    public void setFeebacks(List<FeedBack> feebacks) {
        this.feebacks = feebacks;
    }

    public List<Attendance> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<Attendance> attendances) {
        this.attendances = attendances;
    }

    public List<Dairy> getDairy() {
        return dairy;
    }

    public void setDairy(List<Dairy> dairy) {
        this.dairy = dairy;
    }


    public String getMessageb() {
        return messageb;
    }

    public void setMessageb(String messageb) {
        this.messageb = messageb;
    }

    public List<FeePayment> getPayment() {
        return payment;
    }

    public void setPayment(List<FeePayment> payment) {
        this.payment = payment;
    }

    public Date getRollRemoveDate() {
        return rollRemoveDate;
    }

    public void setRollRemoveDate(Date rollRemoveDate) {
        this.rollRemoveDate = rollRemoveDate;
    }

    public byte[] getFatherPhoto() {
        return fatherPhoto;
    }

    public void setFatherPhoto(byte[] fatherPhoto) {
        this.fatherPhoto = fatherPhoto;
    }

    public byte[] getMotherPhoto() {
        return motherPhoto;
    }

    public void setMotherPhoto(byte[] motherPhoto) {
        this.motherPhoto = motherPhoto;
    }

    public FeeGroup getTempFeeGroup() {
        return tempFeeGroup;
    }

    public void setTempFeeGroup(FeeGroup tempFeeGroup) {
        this.tempFeeGroup = tempFeeGroup;
    }

    public String getTotalDuraion() {
        return totalDuraion;
    }

    public void setTotalDuraion(String totalDuraion) {
        this.totalDuraion = totalDuraion;
    }

    // Returns 0 unless a caller set a count on this instance. The value is transient and never
    // read from the table.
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

    public Subject getFirstLang() {
        return firstLang;
    }

    public void setFirstLang(Subject firstLang) {
        this.firstLang = firstLang;
    }

    public Subject getSecondLang() {
        return secondLang;
    }

    public void setSecondLang(Subject secondLang) {
        this.secondLang = secondLang;
    }

    public Subject getThirdLang() {
        return thirdLang;
    }

    public void setThirdLang(Subject thirdLang) {
        this.thirdLang = thirdLang;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public CasteCategory getCasteCategory() {
        return casteCategory;
    }

    public void setCasteCategory(CasteCategory casteCategory) {
        this.casteCategory = casteCategory;
    }

    public Integer getSlNo() {
        return slNo;
    }

    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getSectionN() {
        return sectionN;
    }

    public void setSectionN(String sectionN) {
        this.sectionN = sectionN;
    }

    public String getGradeN() {
        return gradeN;
    }

    public void setGradeN(String gradeN) {
        this.gradeN = gradeN;
    }

    public String getStudNo() {
        return studNo;
    }

    public void setStudNo(String studNo) {
        this.studNo = studNo;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getOptedFor() {
        return optedFor;
    }

    public void setOptedFor(String optedFor) {
        this.optedFor = optedFor;
    }

    public boolean isWhatsupVerified() {
        return whatsupVerified;
    }

    public void setWhatsupVerified(boolean whatsupVerified) {
        this.whatsupVerified = whatsupVerified;
    }

	// Returns the boxed value, which is null only if a caller set null. Callers unboxing it should
	// allow for that.
	public Boolean getWaMessageReceived() {
		return waMessageReceived;
	}

	public void setWaMessageReceived(Boolean waMessageReceived) {
		this.waMessageReceived = waMessageReceived;
	}

    public Subject getFourthLang() {
        return fourthLang;
    }

    public void setFourthLang(Subject fourthLang) {
        this.fourthLang = fourthLang;
    }

    public Subject getFifthLang() {
        return fifthLang;
    }

    public void setFifthLang(Subject fifthLang) {
        this.fifthLang = fifthLang;
    }

    public Subject getSixthLang() {
        return sixthLang;
    }

    public void setSixthLang(Subject sixthLang) {
        this.sixthLang = sixthLang;
    }

    public Subject getSeventhLang() {
        return seventhLang;
    }

    public void setSeventhLang(Subject seventhLang) {
        this.seventhLang = seventhLang;
    }

    public Subject getEighthLang() {
        return eighthLang;
    }

    public void setEighthLang(Subject eighthLang) {
        this.eighthLang = eighthLang;
    }

    public Subject getNinthLang() {
        return ninthLang;
    }

    // Ninth of the language subject slots, set like the others one field at a time.
    public void setNinthLang(Subject ninthLang) {
        this.ninthLang = ninthLang;
    }

    public String getJoinSchoolName() {
        return joinSchoolName;
    }

    // Stored in the JOINSCHOOLNAME column with no length limit given in this mapping.
    public void setJoinSchoolName(String joinSchoolName) {
        this.joinSchoolName = joinSchoolName;
    }
}
