/*
 * Provides type-checked attribute handles for the Settings entity, for use with the JPA Criteria
 * API. A query names a column through one of these fields, for example
 * cb.isTrue(root.get(Settings_.enableSms)) or root.get(Settings_.clearanceDays), and does not use
 * a string. The compiler then checks the attribute's Java type, and renaming a field breaks
 * callers at compile time. The JPA provider assigns every field once, when the persistence unit
 * starts. Before that, each field is null, so a query built earlier fails with a
 * NullPointerException.
 */
package com.sysabex.sisadmin.entity;

import com.sysabex.sisadmin.type.PaymentType;
import com.sysabex.sisadmin.type.SMSType;
import com.sysabex.sisadmin.type.StudentSearchType;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * The annotation ties this class to Settings. The provider finds the class by this link and fills
 * in its fields. Each field name must match a persistent attribute name in Settings, or the
 * provider leaves that field unset.
 */
@StaticMetamodel(Settings.class)
public class Settings_ {

    /**
     * Every field is static and volatile because the provider writes it at startup and any thread
     * may read it later. The second type argument is the attribute's Java type, so Boolean
     * attributes fit cb.isTrue or cb.isFalse. SingularAttribute marks a single-valued attribute
     * rather than a collection.
     */
    public static volatile SingularAttribute<Settings, Boolean> enableDiscount;
    public static volatile SingularAttribute<Settings, Boolean> bloodGroup;
    /**
     * The attribute is enum-typed, so a comparison takes an SMSType constant, for example
     * cb.equal(root.get(Settings_.smsType), someSmsType). A String here would not compile.
     */
    public static volatile SingularAttribute<Settings, SMSType> smsType;
    public static volatile SingularAttribute<Settings, Boolean> enablePdf;
    public static volatile SingularAttribute<Settings, Boolean> studentNumber;
    public static volatile SingularAttribute<Settings, Boolean> teacherDateOfJoin;
    public static volatile SingularAttribute<Settings, String> customTeacherLoan;
    public static volatile SingularAttribute<Settings, Boolean> enableCashierDiscount;
    public static volatile SingularAttribute<Settings, Boolean> teacherDesignation;
    public static volatile SingularAttribute<Settings, String> smsUserName;
    public static volatile SingularAttribute<Settings, Boolean> enableExpenseGroupEdit;
    /**
     * Because the type argument is Integer, root.get(Settings_.clearanceDays) returns an
     * Expression<Integer>. That expression works with numeric builder methods such as cb.gt or
     * cb.le.
     */
    public static volatile SingularAttribute<Settings, Integer> clearanceDays;
    public static volatile SingularAttribute<Settings, Boolean> city;
    public static volatile SingularAttribute<Settings, String> smsBalanceURL;
    public static volatile SingularAttribute<Settings, Boolean> enableFeePaymentDelete;
    public static volatile SingularAttribute<Settings, String> customTeacherInsurance;
    public static volatile SingularAttribute<Settings, String> feeDueSlabReportName;
    public static volatile SingularAttribute<Settings, Boolean> teacherAddress;
    public static volatile SingularAttribute<Settings, Boolean> enableMCLetterHead;
    public static volatile SingularAttribute<Settings, Boolean> teacherdateOfBirth;
    public static volatile SingularAttribute<Settings, Boolean> enableTransportSlabs;
    public static volatile SingularAttribute<Settings, String> smsSenderId;
    public static volatile SingularAttribute<Settings, String> smsPostUrl;
    public static volatile SingularAttribute<Settings, Boolean> enableRefund;
    public static volatile SingularAttribute<Settings, Boolean> motherName;
    public static volatile SingularAttribute<Settings, String> hostUrl;
    public static volatile SingularAttribute<Settings, String> customFeeSlabAName;
    public static volatile SingularAttribute<Settings, Boolean> enablePaymentInfo;
    public static volatile SingularAttribute<Settings, Boolean> admnNo;
    public static volatile SingularAttribute<Settings, String> customFour;
    public static volatile SingularAttribute<Settings, Boolean> enableTermFee;
    public static volatile SingularAttribute<Settings, Boolean> enableCustomOne;
    public static volatile SingularAttribute<Settings, String> customThree;
    public static volatile SingularAttribute<Settings, Boolean> enableFeeSlabs;
    public static volatile SingularAttribute<Settings, Boolean> fatherNumber;
    public static volatile SingularAttribute<Settings, Boolean> enableFeeName;
    public static volatile SingularAttribute<Settings, Boolean> spouseName;
    public static volatile SingularAttribute<Settings, String> customTwo;
    public static volatile SingularAttribute<Settings, Boolean> enableMonthlyAttendance;
    public static volatile SingularAttribute<Settings, Boolean> teacherEmpId;
    /**
     * baudRate and port are String-typed, even though the names suggest numbers. Criteria
     * comparisons therefore need String operands, and ordering on them is textual, so "9600" sorts
     * after "19200".
     */
    public static volatile SingularAttribute<Settings, String> baudRate;
    public static volatile SingularAttribute<Settings, String> gateWayUrl;
    public static volatile SingularAttribute<Settings, Boolean> enableModem;
    public static volatile SingularAttribute<Settings, Boolean> enableCustomFour;
    public static volatile SingularAttribute<Settings, String> port;
    public static volatile SingularAttribute<Settings, Boolean> motherTongue;
    public static volatile SingularAttribute<Settings, String> model;
    public static volatile SingularAttribute<Settings, Boolean> sex;
    public static volatile SingularAttribute<Settings, Boolean> secureMode;
    public static volatile SingularAttribute<Settings, Boolean> teacherFirstName;
    public static volatile SingularAttribute<Settings, Boolean> bankAccountNo;
    /**
     * This is an enum-typed attribute. Equality tests take StudentSearchType constants.
     */
    public static volatile SingularAttribute<Settings, StudentSearchType> defaultSearchType;
    public static volatile SingularAttribute<Settings, Boolean> caste;
    /**
     * The provider's SingularAttribute instance reports isId() according to how Settings maps this
     * attribute. The declaration here does not mark it as the identifier.
     */
    public static volatile SingularAttribute<Settings, Integer> id;
    public static volatile SingularAttribute<Settings, Boolean> enableRegisterSms;
    public static volatile SingularAttribute<Settings, Boolean> enableRegister;
    public static volatile SingularAttribute<Settings, Boolean> enableTCLetterHead;
    public static volatile SingularAttribute<Settings, String> name;
    public static volatile SingularAttribute<Settings, Boolean> showCustomFeeA;
    public static volatile SingularAttribute<Settings, Boolean> enableChangePwdSms;
    public static volatile SingularAttribute<Settings, Boolean> showCustomFeeB;
    public static volatile SingularAttribute<Settings, Boolean> autoClearCheques;
    public static volatile SingularAttribute<Settings, Boolean> firstName;
    public static volatile SingularAttribute<Settings, Boolean> enableChangePwd;
    public static volatile SingularAttribute<Settings, Boolean> teacherSex;
    public static volatile SingularAttribute<Settings, Boolean> clearChequesQuickly;
    /**
     * smtpPort is Integer-typed, unlike port above. Each is compared with operands of its own
     * type.
     */
    public static volatile SingularAttribute<Settings, Integer> smtpPort;
    /**
     * This is an enum-typed attribute. Equality tests take PaymentType constants.
     */
    public static volatile SingularAttribute<Settings, PaymentType> defaultPaymentType;
    public static volatile SingularAttribute<Settings, Boolean> enableAllMonthsCustomFee;
    public static volatile SingularAttribute<Settings, String> emailPassword;
    public static volatile SingularAttribute<Settings, Boolean> enableDailyAttendance;
    public static volatile SingularAttribute<Settings, Boolean> smsNumber;
    public static volatile SingularAttribute<Settings, String> customFeeSlabBName;
    public static volatile SingularAttribute<Settings, Boolean> enableCustomThree;
    public static volatile SingularAttribute<Settings, Boolean> collectFeeFromAdmissionDate;
    public static volatile SingularAttribute<Settings, Boolean> enableSubjectMarks;
    public static volatile SingularAttribute<Settings, Boolean> enableFeeDescription;
    public static volatile SingularAttribute<Settings, Boolean> enableSms;
    public static volatile SingularAttribute<Settings, String> feeDueReportName;
    public static volatile SingularAttribute<Settings, Boolean> enableFeeCollectionAccountReport;
    public static volatile SingularAttribute<Settings, String> modemId;
    public static volatile SingularAttribute<Settings, String> customOne;
    public static volatile SingularAttribute<Settings, Boolean> address;
    public static volatile SingularAttribute<Settings, String> smsPassword;
    public static volatile SingularAttribute<Settings, Boolean> dob;
    public static volatile SingularAttribute<Settings, Boolean> motherNumber;
    public static volatile SingularAttribute<Settings, Boolean> teacherMobileNo;
    public static volatile SingularAttribute<Settings, Boolean> enableCceSubjectMarks;
    public static volatile SingularAttribute<Settings, Boolean> enableCustomTwo;
    public static volatile SingularAttribute<Settings, String> emailfrom;
    public static volatile SingularAttribute<Settings, Boolean> fatherName;
    public static volatile SingularAttribute<Settings, String> emailUserName;
    public static volatile SingularAttribute<Settings, Boolean> teacherEmailId;
    public static volatile SingularAttribute<Settings, Boolean> teacherFatherName;
    /**
     * This is the last handle. A new persistent attribute added to Settings needs its own
     * declaration here, with the same name and type, before Criteria queries can reference it.
     */
    public static volatile SingularAttribute<Settings, Boolean> mgtLogo;

}
