package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Copies each student's details into a report row and registers the report's
 * field names and logo image.
 */
@Primary
@Component("studentReportBean")
@Scope("session")
public class StudentReportBean extends StudentBean {

    /**
     * Dates in the report use day/month/year with zero padding, so 5 March 2021 prints as
     * "05/03/2021".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    List<Student> studentList = new ArrayList<>();
    /**
     * Holds one report row per student from the latest fetchStudentReportDetails call, in the same
     * order as the input list.
     */
    List<StudentReportVariables> optimisedList = new ArrayList<>();
    /**
     * Stays null until assigned elsewhere. fetchMetaData calls a method on it, so it has to be set
     * before that method runs.
     */
    IXDocReport report = null;

    /**
     * Builds a fresh row for every student in the given list. A null text value becomes "", a
     * missing count becomes 0, and a boolean becomes a fixed pair of words. An empty list leaves
     * optimisedList empty. A null list throws before anything is replaced.
     */
    public void fetchStudentReportDetails(List<Student> studentList) {
        // Serial number counter. The first row gets 1, the second gets 2, and so on, regardless of
        // the student's id.
        Integer count = 0;
        // A new list is assigned rather than the old one being cleared. Any list handed out from
        // an earlier call keeps its rows, and rows from that call never mix into this one.
        optimisedList = new ArrayList<>();
        for (Student student : studentList) {
            StudentReportVariables optStudent = new StudentReportVariables();

            if (student.getFirstName() != null) {
                optStudent.setFirstName(student.getFirstName());
            } else {
                optStudent.setFirstName("");
            }

            if (student.getLastName() != null) {
                optStudent.setLastName(student.getLastName());
            } else {
                optStudent.setLastName("");
            }

            // Only the name is checked here, so every student needs a non-null grade object.
            if (student.getGrade().getName() != null) {
                optStudent.setGrade(student.getGrade().getName());
            } else {
                optStudent.setGrade("");
            }

            // The check is on the section, not its name. A section that exists but has no name
            // passes its null name through.
            if (student.getSection() != null) {
                optStudent.setSection(student.getSection().getName());
            } else {
                optStudent.setSection("");
            }

            // This is the only place the admission chain is checked step by step. The later reads
            // of application and admission details go straight through getAdmissionMaster(), so in
            // practice each student needs one.
            if (student.getAdmissionMaster() != null && student.getAdmissionMaster().getJoiningGrade() != null && student.getAdmissionMaster().getJoiningGrade().getName() != null) {
                optStudent.setJoiningClass(student.getAdmissionMaster().getJoiningGrade().getName());
            } else {
                optStudent.setJoiningClass("");
            }

            // Reads getAdmissionMaster() without a check, so a student with no admission master
            // stops the whole loop here.
            if (student.getAdmissionMaster().getApplicationNumber() != null) {
                optStudent.setApplicationNo(student.getAdmissionMaster().getApplicationNumber());
            } else {
                optStudent.setApplicationNo("");
            }

            if (student.getAdmissionMaster().getApplicationDate() != null) {
                optStudent.setApplicationDate(dateFormat.format(student.getAdmissionMaster().getApplicationDate()));
            } else {
                optStudent.setApplicationDate("");
            }

            // Each fee slab column holds the slab's value, or "" when that slab is not assigned.
            if (student.getCustomFeeSlabs1() != null) {
                optStudent.setCustomSlabA(student.getCustomFeeSlabs1().getValue());
            } else {
                optStudent.setCustomSlabA("");
            }

            if (student.getCustomFeeSlabs2() != null) {
                optStudent.setCustomSlabB(student.getCustomFeeSlabs2().getValue());
            } else {
                optStudent.setCustomSlabB("");
            }
            if (student.getCustomFeeSlabs3() != null) {
                optStudent.setCustomSlabC(student.getCustomFeeSlabs3().getValue());
            } else {
                optStudent.setCustomSlabC("");
            }

            if (student.getStudNumber() != null) {
                optStudent.setStudentNo(student.getStudNumber());
            } else {
                optStudent.setStudentNo("");
            }

            if (student.getFatherName() != null) {
                optStudent.setFatherName(student.getFatherName());
            } else {
                optStudent.setFatherName("");
            }

            if (student.getMotherName() != null) {
                optStudent.setMotherName(student.getMotherName());
            } else {
                optStudent.setMotherName("");
            }

            if (student.getGuardianName() != null) {
                optStudent.setGuardianName(student.getGuardianName());
            } else {
                optStudent.setGuardianName("");
            }

            if (student.getBloodGroup() != null) {
                optStudent.setBloodGroup(student.getBloodGroup());
            } else {
                optStudent.setBloodGroup("");
            }

            if (student.getUid() != null) {
                optStudent.setUid(student.getUid());
            } else {
                optStudent.setUid("");
            }

            // Booleans become fixed words the template prints as they are. This one gives "YES" or
            // "NO".
            if (student.isSingleGirlChild()) {
                optStudent.setSingleGirl("YES");
            } else {
                optStudent.setSingleGirl("NO");
            }

            if (student.getIdentificationMark() != null) {
                optStudent.setMark(student.getIdentificationMark());
            } else {
                optStudent.setMark("");
            }

            // Copied as is, with no null substitution, so the row can carry a null income. The
            // demography object itself must be present, since several later reads depend on it
            // too.
            optStudent.setParentIncome(student.getDemography().getFatherIncome());

            if (student.getSex() != null) {
                optStudent.setGender(student.getSex());
            } else {
                optStudent.setGender("");
            }

            if (student.getDemography().getCaste() == null) {
                optStudent.setCaste("");
            } else {
                optStudent.setCaste(student.getDemography().getCaste().getName());
            }

            if (student.getDemography().getMotherTongue() != null) {
                optStudent.setMotherTongue(student.getDemography().getMotherTongue());
            } else {
                optStudent.setMotherTongue("");
            }

            // This address is written again by the street-address block further down. That later
            // block decides the final value, which is "" rather than null when no street address
            // is set.
            optStudent.setAddress(student.getAddress().getStreetAddress1());
            if (student.getAddress().getMobileNo() != null) {
                optStudent.setMobileNo(student.getAddress().getMobileNo());
            } else {
                optStudent.setMobileNo("");
            }

            if (student.getDateOfBirth() != null) {
                optStudent.setDob(dateFormat.format(student.getDateOfBirth()));
            } else {
                optStudent.setDob("");
            }

            if (student.getAdmissionMaster().getAdmissionDate() != null) {
                optStudent.setAdmissionDate(dateFormat.format(student.getAdmissionMaster().getAdmissionDate()));
            } else {
                optStudent.setAdmissionDate("");
            }

            if (student.getAdmissionMaster().getAdmissionNumber() != null) {
                optStudent.setAdmissionNo(student.getAdmissionMaster().getAdmissionNumber());
            } else {
                optStudent.setAdmissionNo("");
            }

            if (student.getDemography().getNationality() != null) {
                optStudent.setNationality(student.getDemography().getNationality());
            } else {
                optStudent.setNationality("");
            }

            if (student.getDemography().getParentQualification() != null) {
                optStudent.setParentsQualification(student.getDemography().getParentQualification());
            } else {
                optStudent.setParentsQualification("");
            }

            if (student.getDemography().getPlaceOfBirth() != null) {
                optStudent.setBirthPlace(student.getDemography().getPlaceOfBirth());
            } else {
                optStudent.setBirthPlace("");
            }

            if (student.getTransportSlab() != null) {
                optStudent.setTransportSlab(student.getTransportSlab().getValue());
            } else {

                optStudent.setTransportSlab("");
            }

            if (student.getFeeSlab() != null) {
                optStudent.setFeeSlab(student.getFeeSlab().getValue());
            } else {
                optStudent.setFeeSlab("");
            }

            if (student.getDemography().getReligion() != null) {
                optStudent.setReligion(student.getDemography().getReligion());
            } else {
                optStudent.setReligion("");
            }

            // The counter is increased before the value is passed, so the first student gets 1,
            // not 0.
            optStudent.setSlNo(count += 1);

            if (student.getDemography().getBirthDistrict() != null) {
                optStudent.setBirthDistrict(student.getDemography().getBirthDistrict());
            } else {
                optStudent.setBirthDistrict("");
            }

            if (student.getDemography().getBirthState() != null) {
                optStudent.setBirthState(student.getDemography().getBirthState());
            } else {
                optStudent.setBirthState("");
            }

            // Sets mother tongue again with the same rule as the earlier block, so the result is
            // the same value.
            if (student.getDemography().getMotherTongue() != null) {
                optStudent.setMotherTongue(student.getDemography().getMotherTongue());
            } else {
                optStudent.setMotherTongue("");
            }

            // Like the other history reads, this needs getHistory() to be non-null for every
            // student.
            if (student.getHistory().getPreviousLeavingDate() != null) {
                optStudent.setPreviousLeavingDate(dateFormat.format(student.getHistory().getPreviousLeavingDate()));
            } else {
                optStudent.setPreviousLeavingDate("");
            }

            if (student.getHistory().getPreviousSchool() != null) {
                optStudent.setPreviousSchool(student.getHistory().getPreviousSchool());
            } else {
                optStudent.setPreviousSchool("");
            }

            if (student.getHistory().getPrevSchoolTcNo() != null) {
                optStudent.setPreviousTcNo(student.getHistory().getPrevSchoolTcNo());
            } else {
                optStudent.setPreviousTcNo("");
            }

            if (student.getHistory().getJoiningDate() != null) {
                optStudent.setJoiningDate(dateFormat.format(student.getHistory().getJoiningDate()));
            } else {
                optStudent.setJoiningDate("");
            }

            if (student.getHistory().getJoiningAcademicYear() != null) {
                optStudent.setJoiningAcademicYear(student.getHistory().getJoiningAcademicYear());
            } else {
                optStudent.setJoiningAcademicYear("");
            }

            if (student.getHistory().getCurrentSchoolLeavingDate() != null) {
                optStudent.setLeavingDate(dateFormat.format(student.getHistory().getCurrentSchoolLeavingDate()));
            } else {
                optStudent.setLeavingDate("");
            }

            // The TC number column takes the previous school's TC number, the same source as
            // previousTcNo.
            if (student.getHistory().getPrevSchoolTcNo() != null) {
                optStudent.setTcNo(student.getHistory().getPrevSchoolTcNo());
            } else {
                optStudent.setTcNo("");
            }

            if (student.getPromotionDate() != null) {
                optStudent.setPromotionDate(dateFormat.format(student.getPromotionDate()));
            } else {
                optStudent.setPromotionDate("");
            }

            if (student.getLangStudied() != null) {
                optStudent.setLanguageStudied(student.getLangStudied());
            } else {
                optStudent.setLanguageStudied("");
            }

            if (student.getElectStudied() != null) {
                optStudent.setElective(student.getElectStudied());
            } else {
                optStudent.setElective("");
            }

            // Day counts are numeric, so a missing value becomes 0 instead of "". A student with
            // no attendance data shows 0 of 0 days.
            if (student.getTschoolDays() != null) {
                optStudent.setTotalDays(student.getTschoolDays());
            } else {
                optStudent.setTotalDays(0);
            }
            if (student.getAschoolDays() != null) {
                optStudent.setAttendedDays(student.getAschoolDays());
            } else {
                optStudent.setAttendedDays(0);
            }

            if (student.getTcApplyDate() != null) {
                optStudent.setTcAppliedDate(dateFormat.format(student.getTcApplyDate()));
            } else {
                optStudent.setTcAppliedDate("");
            }

            // Prints "Paid" or "NotPaid" as single words, which is the form the template receives.
            if (student.isFeePaid()) {
                optStudent.setPaid("Paid");
            } else {
                optStudent.setPaid("NotPaid");
            }

            if (student.isFeeConcession()) {
                optStudent.setConcession("YES");
            } else {
                optStudent.setConcession("NO");
            }

            if (student.isScholarship()) {
                optStudent.setScholarship("YES");
            } else {
                optStudent.setScholarship("NO");
            }

            // Final write of the address. It replaces the unchecked value set earlier.
            if (student.getAddress().getStreetAddress1() != null) {
                optStudent.setAddress(student.getAddress().getStreetAddress1());
            } else {
                optStudent.setAddress("");
            }

            if (student.getAddress().getCity() != null) {
                optStudent.setCity(student.getAddress().getCity());
            } else {
                optStudent.setCity("");
            }

            if (student.getAddress().getZip() != null) {
                optStudent.setZip(student.getAddress().getZip());
            } else {
                optStudent.setZip("");
            }

            // Second write of the mobile number with the same rule. The value matches the earlier
            // block.
            if (student.getAddress().getMobileNo() != null) {
                optStudent.setMobileNo(student.getAddress().getMobileNo());
            } else {
                optStudent.setMobileNo("");
            }

            if (student.getAddress().getTelephoneNo() != null) {
                optStudent.setTelephoneNo(student.getAddress().getTelephoneNo());
            } else {
                optStudent.setTelephoneNo("");
            }

            if (student.getFatherMobileNo() != null) {
                optStudent.setFatherMobileNo(student.getFatherMobileNo());
            } else {
                optStudent.setFatherMobileNo("");
            }

            if (student.getMotherMobileNo() != null) {
                optStudent.setMotherMobileNo(student.getMotherMobileNo());
            } else {
                optStudent.setMotherMobileNo("");
            }

            if (student.getDemography().getFatherOccupation() != null) {
                optStudent.setFatherOccupation(student.getDemography().getFatherOccupation());
            } else {
                optStudent.setFatherOccupation("");
            }

            // Family size is numeric and falls back to 0 when missing.
            if (student.getDemography().getFamilyMember() != null) {
                optStudent.setFamily(student.getDemography().getFamilyMember());
            } else {
                optStudent.setFamily(0);
            }

            if (student.getRollRemoveDate() != null) {
                optStudent.setRollNoRemovedDate(dateFormat.format(student.getRollRemoveDate()));
            } else {
                optStudent.setRollNoRemovedDate("");
            }

            if (student.getTcIssueDate() != null) {
                optStudent.setTcDate(dateFormat.format(student.getTcIssueDate()));
            } else {
                optStudent.setTcDate("");
            }

            if (student.getMedInstruction() != null) {
                optStudent.setMedium(student.getMedInstruction());
            } else {
                optStudent.setMedium("");
            }

            if (student.getRecNumber() != null) {
                optStudent.setRecordNo(student.getRecNumber());
            } else {
                optStudent.setRecordNo("");
            }

            if (student.isqPromotion()) {
                optStudent.setPromoted("Promoted");
            } else {
                optStudent.setPromoted("Not Promoted");
            }

            // A true flag prints "SC" and a false one prints "St". No third value exists, so a
            // student without the flag still gets "St".
            if (student.isScst()) {
                optStudent.setScst("SC");
            } else {
                optStudent.setScst("St");
            }

            if (student.isConduct()) {
                optStudent.setConduct("Good");
            } else {
                optStudent.setConduct("Bad");
            }

            if (student.getHistory().isTcSubmitted()) {
                optStudent.setTcSubmitted("Submitted");
            } else {
                optStudent.setTcSubmitted("NotSubmitted");
            }

            if (student.getDemography().getMotherOccupation() != null) {
                optStudent.setMotherOccupation(student.getDemography().getMotherOccupation());
            } else {
                optStudent.setMotherOccupation("");
            }

            optStudent.setParentIncome(student.getDemography().getFatherIncome());

            if (student.isHasVaccinated()) {
                optStudent.setVaccinated("Vaccinated");
            } else {
                optStudent.setVaccinated("NotVaccinated");
            }

            if (student.isMedical()) {
                optStudent.setMedicallyExamined("Examined");
            } else {
                optStudent.setMedicallyExamined("NotExamined");
            }

            if (student.isInactiveStudent()) {
                optStudent.setStudentTransfered("Transfered");
            } else {
                optStudent.setStudentTransfered("NotTransfered");
            }

            if (student.getHistory().isCertificateFurnished()) {
                optStudent.setReceivedCertificate("recieved");
            } else {
                optStudent.setReceivedCertificate("NotRecieved");
            }

            // A student with no id yet, such as one not yet saved, gets id 0 in the report.
            if (student.getId() != null) {
                optStudent.setId(student.getId());
            } else {
                optStudent.setId(0);
            }

            // Age is carried as text here. A missing age becomes "", not 0.
            if (student.getAge() != null) {
                optStudent.setAge(student.getAge());
            } else {
                optStudent.setAge("");
            }

            optimisedList.add(optStudent);
        }
    }

    /**
     * Declares the fields the report template may use. Each "student.*" field is registered as a
     * list field, so xdocreport repeats its table row once for each entry in the row list. A name
     * registered here that no row property matches will not be filled from the rows.
     */
    public void fetchMetaData() {
        FieldsMetadata metadata = new FieldsMetadata();

        // Registration order does not affect the output. The template's placement of each field
        // decides the layout.
        metadata.addFieldAsList("student.slNo");
        metadata.addFieldAsList("student.id");
        metadata.addFieldAsList("student.firstName");
        metadata.addFieldAsList("student.birthPlace");
        metadata.addFieldAsList("student.lastName");
        metadata.addFieldAsList("student.grade");
        metadata.addFieldAsList("student.section");
        metadata.addFieldAsList("student.admissionNo");
        metadata.addFieldAsList("student.gender");
        metadata.addFieldAsList("student.fatherName");
        metadata.addFieldAsList("student.motherName");
        metadata.addFieldAsList("student.religion");
        metadata.addFieldAsList("student.motherTongue");
        metadata.addFieldAsList("student.address");
        metadata.addFieldAsList("student.mobileNo");
        metadata.addFieldAsList("student.parentIncome");
        metadata.addFieldAsList("student.admissionDate");
        metadata.addFieldAsList("student.birthPlace");
        metadata.addFieldAsList("student.joiningClass");
        metadata.addFieldAsList("student.previousSchool");
        metadata.addFieldAsList("student.admissionDate");
        metadata.addFieldAsList("student.caste");
        metadata.addFieldAsList("student.parentsQualification");
        metadata.addFieldAsList("student.nationality");
        metadata.addFieldAsList("student.dob");
        metadata.addFieldAsList("student.applicationNo");
        metadata.addFieldAsList("student.applicationDate");
        metadata.addFieldAsList("student.studentId");
        metadata.addFieldAsList("student.feeSLab");
        metadata.addFieldAsList("student.transportSLab");
        metadata.addFieldAsList("student.customSlabA");
        metadata.addFieldAsList("student.customSlabB");
        metadata.addFieldAsList("student.birthDistrict");
        metadata.addFieldAsList("student.birthState");
        metadata.addFieldAsList("student.previousTcNo");
        metadata.addFieldAsList("student.joiningDate");
        metadata.addFieldAsList("student.leavingDate");
        metadata.addFieldAsList("student.tcNo");
        metadata.addFieldAsList("student.receivedCertificate");
        metadata.addFieldAsList("student.studentTransfered");
        metadata.addFieldAsList("student.promotionDate");
        metadata.addFieldAsList("student.languageStudied");
        metadata.addFieldAsList("student.elective");
        metadata.addFieldAsList("student.totalDays");
        metadata.addFieldAsList("student.attendedDays");
        metadata.addFieldAsList("student.tcAppliedDate");
        metadata.addFieldAsList("student.paid");
        metadata.addFieldAsList("student.concession");
        metadata.addFieldAsList("student.scholarship");
        metadata.addFieldAsList("student.city");
        metadata.addFieldAsList("student.bloodGroup");
        metadata.addFieldAsList("student.guardianName");
        metadata.addFieldAsList("student.uid");
        metadata.addFieldAsList("student.singleGirl");
        metadata.addFieldAsList("student.mark");
        metadata.addFieldAsList("student.state");
        metadata.addFieldAsList("student.zip");
        metadata.addFieldAsList("student.telephoneNo");
        metadata.addFieldAsList("student.fatherMobileNo");
        metadata.addFieldAsList("student.motherMobileNo");
        metadata.addFieldAsList("student.emailId");
        metadata.addFieldAsList("student.family");
        metadata.addFieldAsList("student.medicallyExamined");
        metadata.addFieldAsList("student.rollNoRemovedDate");
        metadata.addFieldAsList("student.tcDate");
        metadata.addFieldAsList("student.medium");
        metadata.addFieldAsList("student.recordNo");
        metadata.addFieldAsList("student.promoted");
        metadata.addFieldAsList("student.scst");
        // These fields have no matching value set in fetchStudentReportDetails. Any data for them
        // has to come from elsewhere.
        metadata.addFieldAsList("student.days");
        metadata.addFieldAsList("student.fromDate");
        metadata.addFieldAsList("student.toDate");
        metadata.addFieldAsList("student.age");
        metadata.addFieldAsList("student.conduct");
        metadata.addFieldAsList("student.previousTcSubmitted");
        metadata.addFieldAsList("student.motherOccupation");
        // The mark and grade fields are registered by their literal names, so the template must
        // use exactly these numbered forms.
        metadata.addFieldAsList("student.subject1Marks");
        metadata.addFieldAsList("student.subject2Marks");
        metadata.addFieldAsList("student.subject3Marks");
        metadata.addFieldAsList("student.subject4Marks");
        metadata.addFieldAsList("student.subject5Marks");
        metadata.addFieldAsList("student.subject6Marks");
        metadata.addFieldAsList("student.subject7Marks");
        metadata.addFieldAsList("student.subject8Marks");
        metadata.addFieldAsList("student.subject9Marks");
        metadata.addFieldAsList("student.subject10Marks");
        metadata.addFieldAsList("student.subject31Grades");
        metadata.addFieldAsList("student.subject32Grades");
        metadata.addFieldAsList("student.subject33Grades");
        metadata.addFieldAsList("student.subject34Grades");
        metadata.addFieldAsList("student.subject35Grades");
        metadata.addFieldAsList("student.subject36Grades");
        metadata.addFieldAsList("student.subject37Grades");
        metadata.addFieldAsList("student.subject38Grades");
        metadata.addFieldAsList("student.subject39Grades");
        metadata.addFieldAsList("student.subject40Grades");
        metadata.addFieldAsList("student.totalMarks");
        metadata.addFieldAsList("student.joiningAcademicYear");

        // The logo is registered as an image field only when the school has one. Without a logo,
        // the template's "logo" field is left as a plain field. This depends on profileService,
        // inherited from StudentBean, returning a school.
        if (profileService.getSchool().getLogo() != null) {
            metadata.addFieldAsImage("logo");
        }

        // Replaces any metadata set on the report before. report must already be assigned, or this
        // call throws.
        report.setFieldsMetadata(metadata);
    }
}
