/*
 * Holds application-wide configuration as one JPA entity mapped to the settings table. It covers
 * on/off flags, label texts, report names, twelve period times, a late-fine amount and date, and
 * SMS, modem and e-mail connection values. The @Id annotation sits on a field, so the provider
 * uses field access: it reads and writes the fields directly, and the accessors serve only
 * application code. Logic added to a setter therefore does not run when a row loads. Every
 * accessor pair just returns or stores its field with no checks, so nulls and any text pass
 * through. toString prints the fields on one line and masks the two passwords.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.PaymentType;
import com.sysabex.sisadmin.type.SMSType;
import com.sysabex.sisadmin.type.StudentSearchType;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "settings")
public class Settings {

	/**
	 * Ids come from a generator-table row keyed settings_id. With allocationSize 1 every insert
	 * takes the next value directly, so ids run 1, 2, 3 without the gaps a larger block leaves
	 * behind after a restart. No table name is given, so the provider chooses the generator table
	 * name.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "settingsGen")
	@TableGenerator(name = "settingsGen", pkColumnValue = "settings_id", allocationSize = 1)
	@Column(length = 1)
	private Integer id;

	private PaymentType defaultPaymentType;

	/**
	 * Stored as an ordinal like defaultPaymentType, so the order of StudentSearchType constants is
	 * part of the stored data.
	 */
	private StudentSearchType defaultSearchType;

	/**
	 * Primitive flags start false on a new instance. A NULL in a boolean column cannot be
	 * represented in a primitive field, so these columns must hold a value on every row.
	 */
	private boolean enableMaximumMarks;

	/**
	 * Starts as an empty string, not null, on an instance built in code. A loaded row replaces it
	 * with the column value, which may be null.
	 */
	private String mysqlpath = "";

	/**
	 * Plain text with no check that the path exists or how it ends. Joining a file name onto it is
	 * left to the caller.
	 */
	private String tempFilePath = "";

	// =================================================================================
	// CustomizeField
	// =================================================================================
	private String gradeName = "Grade";

	/**
	 * Like gradeName above, these labels are defaults only for an instance built with new. On load
	 * the provider creates the object first, which runs the initializers, and then overwrites each
	 * field with the stored column value, a null included.
	 */
	private String sectionName = "Section";

	private String schoolName = "School";

	/**
	 * Label text that is separate from the caste flag in the student block. This field holds text
	 * and that one holds a boolean, and neither is derived from the other.
	 */
	private String castCategoryName = "Cast Category";

	private String castName = "Cast";

	/**
	 * The explicit name ENABLELANGUAGE_COPY differs from the column the field name would produce
	 * by default, so a renamed field keeps reading the same column.
	 */
	@Column(name = "ENABLELANGUAGE_COPY")
	private boolean enableLanguageCopy;

	// =================================================================================
	// FeeManagement
	// =================================================================================

	private boolean enablePaymentInfo;

	private boolean enableFeeDescription;

	// =================================================================================
	// SMS(Contd.)
	// =================================================================================

	private Integer feeDefaulterSmsCounter;

	/**
	 * Like feeDefaulterSmsCounter above, this is a nullable Integer, unlike the primitive flags.
	 * Check for null before unboxing.
	 */
	private Integer feeDefaulterMonth;

	/**
	 * Declared under the SMS banner although its name concerns fees. The banners only group the
	 * declarations and have no effect on the mapping.
	 */
	private boolean enableTermFee;

	// =================================================================================
	// StudentSettings
	// =================================================================================
	private boolean admnNo;

	/**
	 * A boolean switch, not a name. isFirstName reports whether this setting is on, and the class
	 * holds no student name text at all.
	 */
	private boolean firstName;

	private boolean sex;

	private boolean fatherName;

	private boolean motherName;

	private boolean fatherNumber;

	private boolean motherNumber;

	private boolean smsNumber;

	private boolean dob;

	private boolean caste;

	private boolean motherTongue;

	private boolean address;

	private boolean bloodGroup;

	private boolean city;

	private boolean studentNumber;

	// =================================================================================
	// CustomizeField(FeeManagement)
	// =================================================================================

	private String customFeeSlabAName;

	/**
	 * customFeeSlabAName, customFeeSlabBName and customFeeSlabCName are independent texts. Nothing
	 * in this class requires this one to be set when showCustomFeeB is true, so the flag can be on
	 * while the name is null.
	 */
	private String customFeeSlabBName;

	private String customFeeSlabCName;

	private boolean enableFeeName;

	private boolean enableFeePaymentDelete;

	private boolean enableCashierDiscount;

	/**
	 * Declared among the fee switches but named like a student field. The age and enableUpdateAge
	 * flags are stored in separate columns, so either can be true without the other.
	 */
	private boolean age;

	private boolean enableUpdateAge;

	private boolean enableExpenseGroupEdit;

	private boolean enableDailyAttendance;

	private boolean enableMonthlyAttendance;

	private boolean enableSubjectMarks;

	/**
	 * Independent of enableSubjectMarks. Both, one or neither may be true, because nothing here
	 * keeps the two flags exclusive.
	 */
	private boolean enableCceSubjectMarks;

	/**
	 * The column is spelled ENABLE_UN_DELETE_MASTER, while the field and its accessors write
	 * Undelete as one word.
	 */
	@Column(name = "ENABLE_UN_DELETE_MASTER")
	private boolean enableUndeleteMaster;

	private boolean enableReturnAmount;

	// =================================================================================
	// StaffSettings
	// =================================================================================
	private boolean teacherEmpId;

	/**
	 * Staff counterpart of firstName. The two flags sit in separate columns and change
	 * independently of each other.
	 */
	private boolean teacherFirstName;

	private boolean bankAccountNo;

	private boolean spouseName;

	private boolean teacherFatherName;

	/**
	 * The d after teacher is lower case, and the accessors isTeacherdateOfBirth and
	 * setTeacherdateOfBirth, the default column name and the toString label all follow that
	 * spelling.
	 */
	private boolean teacherdateOfBirth;

	private boolean teacherSex;

	private boolean teacherEmailId;

	private boolean teacherMobileNo;

	private boolean teacherAddress;

	private boolean teacherDateOfJoin;

	private boolean teacherDesignation;

	/**
	 * customTeacherLoan and customTeacherInsurance hold text, while the rest of the staff block
	 * holds booleans. Both stay null until something sets them.
	 */
	private String customTeacherLoan;

	private String customTeacherInsurance;

	/**
	 * customOne to customFour hold text and match by name the enableCustomOne to enableCustomFour
	 * flags declared later. This class does not link the texts to the flags, so any text can go
	 * with any flag value.
	 */
	private String customOne;

	private String customTwo;

	private String customThree;

	private String customFour;

	/**
	 * Separate from teacherDesignation above. The two are distinct columns, and turning one on
	 * does not change the other.
	 */
	private boolean enableDesignation;

	private boolean enableStaffType;

	// =================================================================================
	// AppConfig
	// =================================================================================
	private String urlPath = " ";

	/**
	 * Kept as text, so leading zeros survive. For example, 0123 is stored and read back as 0123,
	 * whereas an Integer column would hold 123.
	 */
	private String diseNo;

	private boolean mgtLogo;

	private boolean showCustomFeeA;

	private boolean showCustomFeeB;

	private boolean showCustomFeeC;

	/**
	 * enableTCLetterHead and enableMCLetterHead keep the upper-case TC and MC in their accessors,
	 * for example isEnableTCLetterHead, and in their default column names.
	 */
	private boolean enableTCLetterHead;

	private boolean enableMCLetterHead;

	private boolean enableDiscount;

	private boolean enableTransportSlabs;

	private boolean enableFeeSlabs;

	private boolean enableSection;

	private boolean enableRefund;

	private boolean enableCustomer;

	private boolean enableCompleteMaterialDelete;

	private boolean enableSms;

	/**
	 * The modem columns further down are stored whatever this flag or enableSms holds. Turning a
	 * flag off leaves the gateway and modem values in place.
	 */
	private boolean enableModem;

	private boolean enableRegisterSms;

	private boolean enableChangePwdSms;

	private boolean enableDnd;

	private boolean enableSmsforMotherNo;

	private boolean enablePdf;

	private boolean collectFeeFromAdmissionDate;

	/**
	 * autoClearCheques, clearanceDays and clearChequesQuickly are stored separately. clearanceDays
	 * may be null while this flag is true, so a reader has to handle that combination.
	 */
	private boolean autoClearCheques;

	/**
	 * Nullable Integer, so a missing value reads as null and needs a check before any date
	 * arithmetic.
	 */
	private Integer clearanceDays;

	/**
	 * This flag and autoClearCheques can both be true at once. No code in this class decides which
	 * one takes precedence.
	 */
	private boolean clearChequesQuickly;

	/**
	 * Stored as an ordinal, so the order of SMSType constants decides how existing rows load.
	 */
	private SMSType smsType;

	private boolean enableCustomOne;

	private boolean enableCustomTwo;

	private boolean enableCustomThree;

	private boolean enableCustomFour;

	/**
	 * Report names have no initializer, so getFeeDueReportName and getFeeDueSlabReportName return
	 * null on a new instance until something sets them.
	 */
	private String feeDueReportName;

	private String feeDueSlabReportName;

	private boolean enableFeeCollectionAccountReport;

	// =================================================================================
	// Academic session general settings
	// =================================================================================

	private String period1Time;

	/**
	 * Free-form text. Nothing here checks a time format, or that one period ends before the next
	 * one starts.
	 */
	private String period2Time;

	/**
	 * Any period time may be null, so the twelve slots can describe fewer periods than twelve.
	 */
	private String period3Time;

	private String period4Time;

	private String period5Time;

	private String period6Time;

	private String period7Time;

	private String period8Time;

	/**
	 * The period fields are declared 1 to 8, then 11, 12, 9, 10. Declaration order has no effect
	 * on the mapping. Only toString follows this order, while the accessors run 1 to 12.
	 */
	private String period11Time;

	private String period12Time;

	private String period9Time;

	private String period10Time;
	// =================================================================================
	// Fee Management LateFineAmount

	private BigDecimal lateFineAmount = BigDecimal.ZERO;

	/**
	 * optional = false makes the column NOT NULL when the schema is generated, so a new instance
	 * needs a date before persist. TemporalType.DATE keeps only the calendar date: 10:30 on a
	 * given day reads back as midnight of that day.
	 */
	@Basic(optional = false)
	@Temporal(TemporalType.DATE)
	private Date fineDate;

	// =================================================================================
	// SMS / EMAIL Configuration

	@Column(name = "SMS_GATEWAYURL")
	private String gateWayUrl;

	/**
	 * Every SMS, modem and e-mail field carries an explicit column name with an SMS_, MODEM_ or
	 * EMAIL_ prefix that differs from the field name. When tracing a stored value, search by the
	 * column name.
	 */
	@Column(name = "SMS_USERNAME")
	private String smsUserName;

	/**
	 * Held as plain text in SMS_PASSWORD. toString prints **** in its place when a value is set
	 * and null when it is unset, so a log line shows only whether one exists.
	 */
	@Column(name = "SMS_PASSWORD")
	private String smsPassword;

	/**
	 * The column MODEMID is written as one word with no underscore, unlike MODEM_PORT and the
	 * other modem columns.
	 */
	@Column(name = "MODEMID")
	private String modemId;

	/**
	 * Serial port of the modem, stored in MODEM_PORT as text. The mail server port is the separate
	 * Integer smtpPort.
	 */
	@Column(name = "MODEM_PORT")
	private String port;

	/**
	 * Kept as text, so it must be parsed before numeric use. A blank or non-numeric value is
	 * accepted on save and only fails at parse time.
	 */
	@Column(name = "MODEM_BAUDRATE")
	private String baudRate;

	/**
	 * Modem name from MODEM_NAME, so getName returns this and not the school name, which is
	 * schoolName.
	 */
	@Column(name = "MODEM_NAME")
	private String name;

	@Column(name = "MODEM_MODEL")
	private String model;

	@Column(name = "SMS_SENDERID")
	private String smsSenderId;

	@Column(name = "SMS_POSTURL")
	private String smsPostUrl;

	@Column(name = "SMS_BALANCEURL")
	private String smsBalanceURL;

	/**
	 * A wrapper type, so it can be null. Unboxing a null into an int throws NullPointerException.
	 */
	@Column(name = "EMAIL_SMTPPORT")
	private Integer smtpPort;

	/**
	 * Holds only the host text. The port is kept apart in smtpPort and is never taken from this
	 * string.
	 */
	@Column(name = "EMAIL_HOSTURL")
	private String hostUrl;

	/**
	 * Primitive like the other flags, so an unset EMAIL_SECUREMODE reads as false on a new
	 * instance.
	 */
	@Column(name = "EMAIL_SECUREMODE")
	private boolean secureMode;

	/**
	 * The f in from is lower case, so the accessors are getEmailfrom and setEmailfrom and the bean
	 * property is emailfrom.
	 */
	@Column(name = "EMAIL_FROM")
	private String emailfrom;

	@Column(name = "EMAIL_USERNAME")
	private String emailUserName;

	/**
	 * toString masks this value in the same way as smsPassword, but getEmailPassword returns it
	 * unmasked, exactly as stored.
	 */
	@Column(name = "EMAIL_PASSWORD")
	private String emailPassword;

	/**
	 * The explicit column name keeps the column at UPGRADE_REPORTS even if the field is renamed.
	 */
	@Column(name = "UPGRADE_REPORTS")
	private boolean upgradeReports;

	private boolean enableMultiAccessionCreate;

	// =================================================================================
	// Setter / Getters
	// =================================================================================

	public boolean isMgtLogo() {
		// Boolean getters use the is prefix, which JavaBeans introspection accepts only for
		// primitive boolean. The Integer and String fields use get.
		return mgtLogo;
	}

	/**
	 * Setters assign the argument directly and return void, so calls cannot be chained. On a
	 * managed entity the change reaches the row at flush; on a detached one it reaches the row
	 * only after a merge.
	 */
	public void setMgtLogo(boolean mgtLogo) {
		this.mgtLogo = mgtLogo;
	}

	public boolean isTeacherEmpId() {
		return teacherEmpId;
	}

	public void setTeacherEmpId(boolean teacherEmpId) {
		this.teacherEmpId = teacherEmpId;
	}

	public boolean isTeacherFirstName() {
		return teacherFirstName;
	}

	public void setTeacherFirstName(boolean teacherFirstName) {
		this.teacherFirstName = teacherFirstName;
	}

	/**
	 * Returns a switch, not data. No account number is held anywhere in this class.
	 */
	public boolean isBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(boolean bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public boolean isSpouseName() {
		return spouseName;
	}

	public void setSpouseName(boolean spouseName) {
		this.spouseName = spouseName;
	}

	public boolean isTeacherFatherName() {
		return teacherFatherName;
	}

	public void setTeacherFatherName(boolean teacherFatherName) {
		this.teacherFatherName = teacherFatherName;
	}

	public boolean isTeacherdateOfBirth() {
		return teacherdateOfBirth;
	}

	public void setTeacherdateOfBirth(boolean teacherdateOfBirth) {
		this.teacherdateOfBirth = teacherdateOfBirth;
	}

	public boolean isTeacherSex() {
		return teacherSex;
	}

	public void setTeacherSex(boolean teacherSex) {
		this.teacherSex = teacherSex;
	}

	public boolean isTeacherEmailId() {
		return teacherEmailId;
	}

	public void setTeacherEmailId(boolean teacherEmailId) {
		this.teacherEmailId = teacherEmailId;
	}

	public boolean isTeacherMobileNo() {
		return teacherMobileNo;
	}

	public void setTeacherMobileNo(boolean teacherMobileNo) {
		this.teacherMobileNo = teacherMobileNo;
	}

	public boolean isTeacherAddress() {
		return teacherAddress;
	}

	public void setTeacherAddress(boolean teacherAddress) {
		this.teacherAddress = teacherAddress;
	}

	public boolean isTeacherDateOfJoin() {
		return teacherDateOfJoin;
	}

	public void setTeacherDateOfJoin(boolean teacherDateOfJoin) {
		this.teacherDateOfJoin = teacherDateOfJoin;
	}

	public boolean isTeacherDesignation() {
		return teacherDesignation;
	}

	public void setTeacherDesignation(boolean teacherDesignation) {
		this.teacherDesignation = teacherDesignation;
	}

	public boolean isStudentNumber() {
		return studentNumber;
	}

	public void setStudentNumber(boolean studentNumber) {
		this.studentNumber = studentNumber;
	}

	public boolean isCity() {
		return city;
	}

	public void setCity(boolean city) {
		this.city = city;
	}

	public boolean isBloodGroup() {
		return bloodGroup;
	}

	public void setBloodGroup(boolean bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	public boolean isAddress() {
		return address;
	}

	public void setAddress(boolean address) {
		this.address = address;
	}

	public boolean isMotherTongue() {
		return motherTongue;
	}

	public void setMotherTongue(boolean motherTongue) {
		this.motherTongue = motherTongue;
	}

	public boolean isCaste() {
		return caste;
	}

	public void setCaste(boolean caste) {
		this.caste = caste;
	}

	/**
	 * Reads the dob flag for students. The staff equivalent is teacherdateOfBirth, and each
	 * changes without affecting the other.
	 */
	public boolean isDob() {
		return dob;
	}

	public void setDob(boolean dob) {
		this.dob = dob;
	}

	public boolean isSmsNumber() {
		return smsNumber;
	}

	public void setSmsNumber(boolean smsNumber) {
		this.smsNumber = smsNumber;
	}

	public boolean isMotherNumber() {
		return motherNumber;
	}

	public void setMotherNumber(boolean motherNumber) {
		this.motherNumber = motherNumber;
	}

	public boolean isFatherNumber() {
		return fatherNumber;
	}

	public void setFatherNumber(boolean fatherNumber) {
		this.fatherNumber = fatherNumber;
	}

	public boolean isMotherName() {
		return motherName;
	}

	public void setMotherName(boolean motherName) {
		this.motherName = motherName;
	}

	public boolean isFatherName() {
		return fatherName;
	}

	public void setFatherName(boolean fatherName) {
		this.fatherName = fatherName;
	}

	public boolean isSex() {
		return sex;
	}

	public void setSex(boolean sex) {
		this.sex = sex;
	}

	public boolean isFirstName() {
		return firstName;
	}

	public void setFirstName(boolean firstName) {
		this.firstName = firstName;
	}

	public String getSmsSenderId() {
		return smsSenderId;
	}

	public void setSmsSenderId(String smsSenderId) {
		this.smsSenderId = smsSenderId;
	}

	public String getSmsPostUrl() {
		return smsPostUrl;
	}

	public void setSmsPostUrl(String smsPostUrl) {
		this.smsPostUrl = smsPostUrl;
	}

	public String getHostUrl() {
		return hostUrl;
	}

	public void setHostUrl(String hostUrl) {
		this.hostUrl = hostUrl;
	}

	public boolean isSecureMode() {
		return secureMode;
	}

	public void setSecureMode(boolean secureMode) {
		this.secureMode = secureMode;
	}

	public String getEmailUserName() {
		return emailUserName;
	}

	public void setEmailUserName(String emailUserName) {
		this.emailUserName = emailUserName;
	}

	public String getEmailPassword() {
		return emailPassword;
	}

	public void setEmailPassword(String emailPassword) {
		this.emailPassword = emailPassword;
	}

	public String getModemId() {
		return modemId;
	}

	public void setModemId(String modemId) {
		this.modemId = modemId;
	}

	/**
	 * Returns the modem port as a String, so unlike getSmtpPort it never unboxes and cannot throw
	 * while reading.
	 */
	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * For example, Integer.parseInt on 9600 gives 9600, while a stored value such as 9,600 or a
	 * blank string throws NumberFormatException.
	 */
	public String getBaudRate() {
		return baudRate;
	}

	public void setBaudRate(String baudRate) {
		this.baudRate = baudRate;
	}

	/**
	 * The bean property is name, so a form or expression that binds to name reaches MODEM_NAME and
	 * not schoolName.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getEmailfrom() {
		return emailfrom;
	}

	public void setEmailfrom(String emailfrom) {
		this.emailfrom = emailfrom;
	}

	/**
	 * GateWay carries a capital W, so the bean property is gateWayUrl while the column is
	 * SMS_GATEWAYURL.
	 */
	public String getGateWayUrl() {
		return gateWayUrl;
	}

	public void setGateWayUrl(String gateWayUrl) {
		this.gateWayUrl = gateWayUrl;
	}

	/**
	 * Returns null on a new instance because the field has no initializer. A switch statement on a
	 * null enum throws NullPointerException, so the value needs a null test before any switch.
	 */
	public PaymentType getDefaultPaymentType() {
		return defaultPaymentType;
	}

	public void setDefaultPaymentType(PaymentType defaultPaymentType) {
		this.defaultPaymentType = defaultPaymentType;
	}

	public boolean isEnableTermFee() {
		return enableTermFee;
	}

	public void setEnableTermFee(boolean enableTermFee) {
		this.enableTermFee = enableTermFee;
	}

	public boolean isEnableDiscount() {
		return enableDiscount;
	}

	public void setEnableDiscount(boolean enableDiscount) {
		this.enableDiscount = enableDiscount;
	}

	public boolean isEnableFeeSlabs() {
		return enableFeeSlabs;
	}

	public void setEnableFeeSlabs(boolean enableFeeSlabs) {
		this.enableFeeSlabs = enableFeeSlabs;
	}

	public boolean isEnableRefund() {
		return enableRefund;
	}

	public void setEnableRefund(boolean enableRefund) {
		this.enableRefund = enableRefund;
	}

	/**
	 * Follows the same null rule as getDefaultPaymentType. The field has no initializer, so a new
	 * instance returns null here until something sets it.
	 */
	public StudentSearchType getDefaultSearchType() {
		return defaultSearchType;
	}

	public void setDefaultSearchType(StudentSearchType defaultSearchType) {
		this.defaultSearchType = defaultSearchType;
	}

	/**
	 * Null until the entity is persisted. The table generator assigns the value at persist time,
	 * and setting it by hand on a new instance takes the place of a generated id.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		// Once an id is set by hand, merge works against the row with that id if one exists,
		// instead of inserting a new row.
		this.id = id;
	}

	public SMSType getSmsType() {
		return smsType;
	}

	public void setSmsType(SMSType smsType) {
		this.smsType = smsType;
	}

	public String getSmsUserName() {
		return smsUserName;
	}

	public void setSmsUserName(String smsUserName) {
		this.smsUserName = smsUserName;
	}

	/**
	 * Returns the stored text unmasked. Only toString replaces it with stars.
	 */
	public String getSmsPassword() {
		return smsPassword;
	}

	public void setSmsPassword(String smsPassword) {
		this.smsPassword = smsPassword;
	}

	/**
	 * Returns the boxed value. Comparing two Integer values with == tests identity, so two
	 * separately boxed 587 values may compare unequal, because 587 lies outside the cached range
	 * of -128 to 127. equals compares the values themselves.
	 */
	public Integer getSmtpPort() {
		return smtpPort;
	}

	/**
	 * Accepts any Integer, including 0, a negative number or null. Nothing here restricts it to
	 * the port range 1 to 65535.
	 */
	public void setSmtpPort(Integer smtpPort) {
		this.smtpPort = smtpPort;
	}

	/**
	 * By JavaBeans rules the property derived from isAdmnNo is admnNo, so bindings must use that
	 * exact spelling.
	 */
	public boolean isAdmnNo() {
		return admnNo;
	}

	public void setAdmnNo(boolean admnNo) {
		this.admnNo = admnNo;
	}

	public String getCustomFeeSlabAName() {
		return customFeeSlabAName;
	}

	public void setCustomFeeSlabAName(String customFeeSlabAName) {
		this.customFeeSlabAName = customFeeSlabAName;
	}

	public String getCustomFeeSlabBName() {
		return customFeeSlabBName;
	}

	public void setCustomFeeSlabBName(String customFeeSlabBName) {
		this.customFeeSlabBName = customFeeSlabBName;
	}

	/**
	 * By JavaBeans rules the property derived from getSmsBalanceURL is smsBalanceURL, with URL
	 * kept in upper case.
	 */
	public String getSmsBalanceURL() {
		return smsBalanceURL;
	}

	public void setSmsBalanceURL(String smsBalanceURL) {
		this.smsBalanceURL = smsBalanceURL;
	}

	public boolean isEnableSms() {
		return enableSms;
	}

	public void setEnableSms(boolean enableSms) {
		this.enableSms = enableSms;
	}

	public boolean isEnableModem() {
		return enableModem;
	}

	public void setEnableModem(boolean enableModem) {
		this.enableModem = enableModem;
	}

	public boolean isShowCustomFeeA() {
		return showCustomFeeA;
	}

	public void setShowCustomFeeA(boolean showCustomFeeA) {
		this.showCustomFeeA = showCustomFeeA;
	}

	public boolean isShowCustomFeeB() {
		return showCustomFeeB;
	}

	public void setShowCustomFeeB(boolean showCustomFeeB) {
		this.showCustomFeeB = showCustomFeeB;
	}

	public boolean isShowCustomFeeC() {
		return showCustomFeeC;
	}

	public void setShowCustomFeeC(boolean showCustomFeeC) {
		this.showCustomFeeC = showCustomFeeC;
	}

	/**
	 * Introspection lowers only the first letter, so the property is enableTCLetterHead and the TC
	 * stays upper case.
	 */
	public boolean isEnableTCLetterHead() {
		return enableTCLetterHead;
	}

	public void setEnableTCLetterHead(boolean enableTCLetterHead) {
		this.enableTCLetterHead = enableTCLetterHead;
	}

	public boolean isEnableMCLetterHead() {
		return enableMCLetterHead;
	}

	public void setEnableMCLetterHead(boolean enableMCLetterHead) {
		this.enableMCLetterHead = enableMCLetterHead;
	}

	public boolean isEnableTransportSlabs() {
		return enableTransportSlabs;
	}

	public void setEnableTransportSlabs(boolean enableTransportSlabs) {
		this.enableTransportSlabs = enableTransportSlabs;
	}

	public boolean isEnablePdf() {
		return enablePdf;
	}

	public void setEnablePdf(boolean enablePdf) {
		this.enablePdf = enablePdf;
	}

	public String getCustomTeacherInsurance() {
		return customTeacherInsurance;
	}

	public void setCustomTeacherInsurance(String customTeacherInsurance) {
		this.customTeacherInsurance = customTeacherInsurance;
	}

	public String getCustomTeacherLoan() {
		return customTeacherLoan;
	}

	public void setCustomTeacherLoan(String customTeacherLoan) {
		this.customTeacherLoan = customTeacherLoan;
	}

	public boolean isEnablePaymentInfo() {
		return enablePaymentInfo;
	}

	public void setEnablePaymentInfo(boolean enablePaymentInfo) {
		this.enablePaymentInfo = enablePaymentInfo;
	}

	public boolean isEnableFeeDescription() {
		return enableFeeDescription;
	}

	public void setEnableFeeDescription(boolean enableFeeDescription) {
		this.enableFeeDescription = enableFeeDescription;
	}

	public boolean isCollectFeeFromAdmissionDate() {
		return collectFeeFromAdmissionDate;
	}

	public void setCollectFeeFromAdmissionDate(boolean collectFeeFromAdmissionDate) {
		this.collectFeeFromAdmissionDate = collectFeeFromAdmissionDate;
	}

	public boolean isAutoClearCheques() {
		return autoClearCheques;
	}

	public void setAutoClearCheques(boolean autoClearCheques) {
		this.autoClearCheques = autoClearCheques;
	}

	/**
	 * null and 0 mean different things here. null says no value is stored, while 0 is a stored
	 * zero.
	 */
	public Integer getClearanceDays() {
		return clearanceDays;
	}

	public void setClearanceDays(Integer clearanceDays) {
		this.clearanceDays = clearanceDays;
	}

	public boolean isClearChequesQuickly() {
		return clearChequesQuickly;
	}

	public void setClearChequesQuickly(boolean clearChequesQuickly) {
		this.clearChequesQuickly = clearChequesQuickly;
	}

	public String getCustomOne() {
		return customOne;
	}

	public void setCustomOne(String customOne) {
		this.customOne = customOne;
	}

	public String getCustomTwo() {
		return customTwo;
	}

	public void setCustomTwo(String customTwo) {
		this.customTwo = customTwo;
	}

	public String getCustomThree() {
		return customThree;
	}

	public void setCustomThree(String customThree) {
		this.customThree = customThree;
	}

	public String getCustomFour() {
		return customFour;
	}

	public void setCustomFour(String customFour) {
		this.customFour = customFour;
	}

	public boolean isEnableCustomOne() {
		return enableCustomOne;
	}

	public void setEnableCustomOne(boolean enableCustomOne) {
		this.enableCustomOne = enableCustomOne;
	}

	public boolean isEnableCustomTwo() {
		return enableCustomTwo;
	}

	public void setEnableCustomTwo(boolean enableCustomTwo) {
		this.enableCustomTwo = enableCustomTwo;
	}

	public boolean isEnableCustomThree() {
		return enableCustomThree;
	}

	public void setEnableCustomThree(boolean enableCustomThree) {
		this.enableCustomThree = enableCustomThree;
	}

	public boolean isEnableCustomFour() {
		return enableCustomFour;
	}

	public void setEnableCustomFour(boolean enableCustomFour) {
		this.enableCustomFour = enableCustomFour;
	}

	public boolean isEnableFeeName() {
		return enableFeeName;
	}

	public void setEnableFeeName(boolean enableFeeName) {
		this.enableFeeName = enableFeeName;
	}

	public String getFeeDueReportName() {
		return feeDueReportName;
	}

	public void setFeeDueReportName(String feeDueReportName) {
		this.feeDueReportName = feeDueReportName;
	}

	public String getFeeDueSlabReportName() {
		return feeDueSlabReportName;
	}

	public void setFeeDueSlabReportName(String feeDueSlabReportName) {
		this.feeDueSlabReportName = feeDueSlabReportName;
	}

	public boolean isEnableFeeCollectionAccountReport() {
		return enableFeeCollectionAccountReport;
	}

	public void setEnableFeeCollectionAccountReport(boolean enableFeeCollectionAccountReport) {
		this.enableFeeCollectionAccountReport = enableFeeCollectionAccountReport;
	}

	public boolean isEnableExpenseGroupEdit() {
		return enableExpenseGroupEdit;
	}

	public void setEnableExpenseGroupEdit(boolean enableExpenseGroupEdit) {
		this.enableExpenseGroupEdit = enableExpenseGroupEdit;
	}

	public boolean isEnableDailyAttendance() {
		return enableDailyAttendance;
	}

	public void setEnableDailyAttendance(boolean enableDailyAttendance) {
		this.enableDailyAttendance = enableDailyAttendance;
	}

	public boolean isEnableMonthlyAttendance() {
		return enableMonthlyAttendance;
	}

	public void setEnableMonthlyAttendance(boolean enableMonthlyAttendance) {
		this.enableMonthlyAttendance = enableMonthlyAttendance;
	}

	public boolean isEnableFeePaymentDelete() {
		return enableFeePaymentDelete;
	}

	public void setEnableFeePaymentDelete(boolean enableFeePaymentDelete) {
		this.enableFeePaymentDelete = enableFeePaymentDelete;
	}

	public boolean isEnableRegisterSms() {
		return enableRegisterSms;
	}

	public void setEnableRegisterSms(boolean enableRegisterSms) {
		this.enableRegisterSms = enableRegisterSms;
	}

	public boolean isEnableChangePwdSms() {
		return enableChangePwdSms;
	}

	public void setEnableChangePwdSms(boolean enableChangePwdSms) {
		this.enableChangePwdSms = enableChangePwdSms;
	}

	public boolean isEnableSubjectMarks() {
		return enableSubjectMarks;
	}

	public void setEnableSubjectMarks(boolean enableSubjectMarks) {
		this.enableSubjectMarks = enableSubjectMarks;
	}

	public boolean isEnableCceSubjectMarks() {
		return enableCceSubjectMarks;
	}

	public void setEnableCceSubjectMarks(boolean enableCceSubjectMarks) {
		this.enableCceSubjectMarks = enableCceSubjectMarks;
	}

	public boolean isEnableCashierDiscount() {
		return enableCashierDiscount;
	}

	public void setEnableCashierDiscount(boolean enableCashierDiscount) {
		this.enableCashierDiscount = enableCashierDiscount;
	}

	public boolean isEnableUndeleteMaster() {
		return enableUndeleteMaster;
	}

	public void setEnableUndeleteMaster(boolean enableUndeleteMaster) {
		this.enableUndeleteMaster = enableUndeleteMaster;
	}

	public boolean isUpgradeReports() {
		return upgradeReports;
	}

	public void setUpgradeReports(boolean upgradeReports) {
		this.upgradeReports = upgradeReports;
	}

	public boolean isEnableReturnAmount() {
		return enableReturnAmount;
	}

	public void setEnableReturnAmount(boolean enableReturnAmount) {
		this.enableReturnAmount = enableReturnAmount;
	}

	public boolean isEnableDnd() {
		return enableDnd;
	}

	public void setEnableDnd(boolean enableDnd) {
		this.enableDnd = enableDnd;
	}

	public boolean isEnableCustomer() {
		return enableCustomer;
	}

	public void setEnableCustomer(boolean enableCustomer) {
		this.enableCustomer = enableCustomer;
	}

	/**
	 * Only the first letter is lowered, so the bean property is enableSmsforMotherNo, with a
	 * lower-case f. Bindings that write SmsFor will not find it.
	 */
	public boolean isEnableSmsforMotherNo() {
		return enableSmsforMotherNo;
	}

	public void setEnableSmsforMotherNo(boolean enableSmsforMotherNo) {
		this.enableSmsforMotherNo = enableSmsforMotherNo;
	}

	/**
	 * Returned as stored. Raising the count takes a get, an add and a set, and the new value
	 * reaches the row only when the entity is flushed or merged.
	 */
	public Integer getFeeDefaulterSmsCounter() {
		return feeDefaulterSmsCounter;
	}

	public void setFeeDefaulterSmsCounter(Integer feeDefaulterSmsCounter) {
		this.feeDefaulterSmsCounter = feeDefaulterSmsCounter;
	}

	/**
	 * No range is checked, so a value such as 0, 12 or 13 is stored as given. Whether months count
	 * from 0 or from 1 is not fixed in this class.
	 */
	public Integer getFeeDefaulterMonth() {
		return feeDefaulterMonth;
	}

	public void setFeeDefaulterMonth(Integer feeDefaulterMonth) {
		this.feeDefaulterMonth = feeDefaulterMonth;
	}

	public boolean isAge() {
		return age;
	}

	public void setAge(boolean age) {
		this.age = age;
	}

	public boolean isEnableUpdateAge() {
		return enableUpdateAge;
	}

	public void setEnableUpdateAge(boolean enableUpdateAge) {
		this.enableUpdateAge = enableUpdateAge;
	}

	/**
	 * Each period getter returns the stored text as it is, with no parsing or trimming.
	 */
	public String getPeriod1Time() {
		return period1Time;
	}

	public void setPeriod1Time(String period1Time) {
		this.period1Time = period1Time;
	}

	public String getPeriod2Time() {
		return period2Time;
	}

	public void setPeriod2Time(String period2Time) {
		this.period2Time = period2Time;
	}

	public String getPeriod3Time() {
		return period3Time;
	}

	public void setPeriod3Time(String period3Time) {
		this.period3Time = period3Time;
	}

	public String getPeriod4Time() {
		return period4Time;
	}

	public void setPeriod4Time(String period4Time) {
		this.period4Time = period4Time;
	}

	public String getPeriod5Time() {
		return period5Time;
	}

	public void setPeriod5Time(String period5Time) {
		this.period5Time = period5Time;
	}

	public String getPeriod6Time() {
		return period6Time;
	}

	public void setPeriod6Time(String period6Time) {
		this.period6Time = period6Time;
	}

	public String getPeriod7Time() {
		return period7Time;
	}

	public void setPeriod7Time(String period7Time) {
		this.period7Time = period7Time;
	}

	public String getPeriod8Time() {
		return period8Time;
	}

	public void setPeriod8Time(String period8Time) {
		this.period8Time = period8Time;
	}

	public String getPeriod9Time() {
		return period9Time;
	}

	public void setPeriod9Time(String period9Time) {
		this.period9Time = period9Time;
	}

	public String getPeriod10Time() {
		return period10Time;
	}

	public void setPeriod10Time(String period10Time) {
		this.period10Time = period10Time;
	}

	public String getPeriod11Time() {
		return period11Time;
	}

	public void setPeriod11Time(String period11Time) {
		this.period11Time = period11Time;
	}

	public String getPeriod12Time() {
		return period12Time;
	}

	public void setPeriod12Time(String period12Time) {
		this.period12Time = period12Time;
	}

	/**
	 * ZERO for an instance built in code, but a loaded row or setLateFineAmount can make it null.
	 * Compare amounts with compareTo, because equals also checks scale: 0 and 0.00 are not equal,
	 * yet compareTo returns 0.
	 */
	public BigDecimal getLateFineAmount() {
		return lateFineAmount;
	}

	public void setLateFineAmount(BigDecimal lateFineAmount) {
		// BigDecimal is immutable, so after this call the caller cannot change the stored amount
		// through the reference it passed in, unlike a Date passed to setFineDate.
		this.lateFineAmount = lateFineAmount;
	}

	/**
	 * Returns the held Date, not a copy. Calling setTime on the result changes this entity's
	 * state.
	 */
	public Date getFineDate() {
		return fineDate;
	}

	public void setFineDate(Date fineDate) {
		// Keeps the caller's Date object itself, so the caller and this entity share it. A later
		// setTime on that object changes the fine date held here.
		this.fineDate = fineDate;
	}

	public String getCustomFeeSlabCName() {
		return customFeeSlabCName;
	}

	public void setCustomFeeSlabCName(String customFeeSlabCName) {
		this.customFeeSlabCName = customFeeSlabCName;
	}

	public boolean isEnableSection() {
		return enableSection;
	}

	public void setEnableSection(boolean enableSection) {
		this.enableSection = enableSection;
	}

	public String getDiseNo() {
		return diseNo;
	}

	public void setDiseNo(String diseNo) {
		this.diseNo = diseNo;
	}

	/**
	 * The initial value is one space, not an empty string, so isEmpty() returns false for an unset
	 * path on a new instance. Trim before testing for blank.
	 */
	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		// Replaces the one-space default. Passing an empty string makes isEmpty() true, and after
		// passing null any method call on the returned value throws NullPointerException.
		this.urlPath = urlPath;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public boolean isEnableMaximumMarks() {
		return enableMaximumMarks;
	}

	public void setEnableMaximumMarks(boolean enableMaximumMarks) {
		this.enableMaximumMarks = enableMaximumMarks;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getSchoolName() {
		return schoolName;
	}

	/**
	 * Passing null replaces the School default with null, and nothing in this class restores the
	 * default afterwards.
	 */
	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public boolean isEnableDesignation() {
		return enableDesignation;
	}

	public void setEnableDesignation(boolean enableDesignation) {
		this.enableDesignation = enableDesignation;
	}

	public boolean isEnableStaffType() {
		return enableStaffType;
	}

	public void setEnableStaffType(boolean enableStaffType) {
		this.enableStaffType = enableStaffType;
	}

	public boolean isEnableCompleteMaterialDelete() {
		return enableCompleteMaterialDelete;
	}

	public void setEnableCompleteMaterialDelete(boolean enableCompleteMaterialDelete) {
		this.enableCompleteMaterialDelete = enableCompleteMaterialDelete;
	}

	public boolean isEnableMultiAccessionCreate() {
		return enableMultiAccessionCreate;
	}

	public void setEnableMultiAccessionCreate(boolean enableMultiAccessionCreate) {
		this.enableMultiAccessionCreate = enableMultiAccessionCreate;
	}

	public boolean isEnableLanguageCopy() {
		return enableLanguageCopy;
	}

	public void setEnableLanguageCopy(boolean enableLanguageCopy) {
		this.enableLanguageCopy = enableLanguageCopy;
	}

	public String getCastCategoryName() {
		return castCategoryName;
	}

	public void setCastCategoryName(String castCategoryName) {
		this.castCategoryName = castCategoryName;
	}

	public String getCastName() {
		return castName;
	}

	public void setCastName(String castName) {
		this.castName = castName;
	}

	public String getMysqlpath() {
		// The lower-case p in path carries into getMysqlpath, setMysqlpath and the default column
		// name.
		return mysqlpath;
	}

	public void setMysqlpath(String mysqlpath) {
		this.mysqlpath = mysqlpath;
	}

	public String getTempFilePath() {
		return tempFilePath;
	}

	public void setTempFilePath(String tempFilePath) {
		this.tempFilePath = tempFilePath;
	}

	@Override
	public String toString() {
		// Hand-written, so a new field appears here only if it is added to this chain. Fields
		// print in declaration order, and null values print as the text null.
		return "Settings [id=" + id + ", defaultPaymentType=" + defaultPaymentType + ", defaultSearchType="
				+ defaultSearchType + ", enableMaximumMarks=" + enableMaximumMarks + ", mysqlpath=" + mysqlpath
				+ ", tempFilePath=" + tempFilePath + ", gradeName=" + gradeName + ", sectionName=" + sectionName
				+ ", schoolName=" + schoolName + ", castCategoryName=" + castCategoryName + ", castName=" + castName
				+ ", enableLanguageCopy=" + enableLanguageCopy + ", enablePaymentInfo=" + enablePaymentInfo
				+ ", enableFeeDescription=" + enableFeeDescription + ", feeDefaulterSmsCounter="
				+ feeDefaulterSmsCounter + ", feeDefaulterMonth=" + feeDefaulterMonth + ", enableTermFee="
				+ enableTermFee + ", admnNo=" + admnNo + ", firstName=" + firstName + ", sex=" + sex + ", fatherName="
				+ fatherName + ", motherName=" + motherName + ", fatherNumber=" + fatherNumber + ", motherNumber="
				+ motherNumber + ", smsNumber=" + smsNumber + ", dob=" + dob + ", caste=" + caste + ", motherTongue="
				+ motherTongue + ", address=" + address + ", bloodGroup=" + bloodGroup + ", city=" + city
				+ ", studentNumber=" + studentNumber + ", customFeeSlabAName=" + customFeeSlabAName
				+ ", customFeeSlabBName=" + customFeeSlabBName + ", customFeeSlabCName=" + customFeeSlabCName
				+ ", enableFeeName=" + enableFeeName + ", enableFeePaymentDelete=" + enableFeePaymentDelete
				+ ", enableCashierDiscount=" + enableCashierDiscount + ", age=" + age + ", enableUpdateAge="
				+ enableUpdateAge + ", enableExpenseGroupEdit=" + enableExpenseGroupEdit + ", enableDailyAttendance="
				+ enableDailyAttendance + ", enableMonthlyAttendance=" + enableMonthlyAttendance
				+ ", enableSubjectMarks=" + enableSubjectMarks + ", enableCceSubjectMarks=" + enableCceSubjectMarks
				+ ", enableUndeleteMaster=" + enableUndeleteMaster + ", enableReturnAmount=" + enableReturnAmount
				+ ", teacherEmpId=" + teacherEmpId + ", teacherFirstName=" + teacherFirstName + ", bankAccountNo="
				+ bankAccountNo + ", spouseName=" + spouseName + ", teacherFatherName=" + teacherFatherName
				+ ", teacherdateOfBirth=" + teacherdateOfBirth + ", teacherSex=" + teacherSex + ", teacherEmailId="
				+ teacherEmailId + ", teacherMobileNo=" + teacherMobileNo + ", teacherAddress=" + teacherAddress
				+ ", teacherDateOfJoin=" + teacherDateOfJoin + ", teacherDesignation=" + teacherDesignation
				+ ", customTeacherLoan=" + customTeacherLoan + ", customTeacherInsurance=" + customTeacherInsurance
				+ ", customOne=" + customOne + ", customTwo=" + customTwo + ", customThree=" + customThree
				+ ", customFour=" + customFour + ", enableDesignation=" + enableDesignation + ", enableStaffType="
				+ enableStaffType + ", urlPath=" + urlPath + ", diseNo=" + diseNo + ", mgtLogo=" + mgtLogo
				+ ", showCustomFeeA=" + showCustomFeeA + ", showCustomFeeB=" + showCustomFeeB + ", showCustomFeeC="
				+ showCustomFeeC + ", enableTCLetterHead=" + enableTCLetterHead + ", enableMCLetterHead="
				+ enableMCLetterHead + ", enableDiscount=" + enableDiscount + ", enableTransportSlabs="
				+ enableTransportSlabs + ", enableFeeSlabs=" + enableFeeSlabs + ", enableSection=" + enableSection
				+ ", enableRefund=" + enableRefund + ", enableCustomer=" + enableCustomer
				+ ", enableCompleteMaterialDelete=" + enableCompleteMaterialDelete + ", enableSms=" + enableSms
				+ ", enableModem=" + enableModem + ", enableRegisterSms=" + enableRegisterSms + ", enableChangePwdSms="
				+ enableChangePwdSms + ", enableDnd=" + enableDnd + ", enableSmsforMotherNo=" + enableSmsforMotherNo
				+ ", enablePdf=" + enablePdf + ", collectFeeFromAdmissionDate=" + collectFeeFromAdmissionDate
				+ ", autoClearCheques=" + autoClearCheques + ", clearanceDays=" + clearanceDays
				+ ", clearChequesQuickly=" + clearChequesQuickly + ", smsType=" + smsType + ", enableCustomOne="
				+ enableCustomOne + ", enableCustomTwo=" + enableCustomTwo + ", enableCustomThree=" + enableCustomThree
				+ ", enableCustomFour=" + enableCustomFour + ", feeDueReportName=" + feeDueReportName
				+ ", feeDueSlabReportName=" + feeDueSlabReportName + ", enableFeeCollectionAccountReport="
				+ enableFeeCollectionAccountReport + ", period1Time=" + period1Time + ", period2Time=" + period2Time
				+ ", period3Time=" + period3Time + ", period4Time=" + period4Time + ", period5Time=" + period5Time
				+ ", period6Time=" + period6Time + ", period7Time=" + period7Time + ", period8Time=" + period8Time
				+ ", period11Time=" + period11Time + ", period12Time=" + period12Time + ", period9Time=" + period9Time
				+ ", period10Time=" + period10Time + ", lateFineAmount=" + lateFineAmount + ", fineDate=" + fineDate
				+ ", gateWayUrl=" + gateWayUrl + ", smsUserName=" + smsUserName + ", smsPassword="
				+ (smsPassword == null ? null : "****")
				+ ", modemId=" + modemId + ", port=" + port + ", baudRate=" + baudRate + ", name=" + name + ", model="
				+ model + ", smsSenderId=" + smsSenderId + ", smsPostUrl=" + smsPostUrl + ", smsBalanceURL="
				+ smsBalanceURL + ", smtpPort=" + smtpPort + ", hostUrl=" + hostUrl + ", secureMode=" + secureMode
				+ ", emailfrom=" + emailfrom + ", emailUserName=" + emailUserName + ", emailPassword="
				+ (emailPassword == null ? null : "****")
				+ ", upgradeReports=" + upgradeReports + ", enableMultiAccessionCreate=" + enableMultiAccessionCreate
				+ "]";
	}

}
