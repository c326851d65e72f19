package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.AttendanceTermWise;
import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.AttendanceTermWiseDao;
import fr.opensagres.xdocreport.template.IContext;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("consolidatedReportCardBean")
@Scope(value = "session")
public class ConsolidatedReportCardBean extends StudentBean {

    /**
     * Filled as a side effect of sortedMap with the same entries in ascending value order; it
     * stays empty until sortedMap has run in this session.
     */
    Map<Student, BigDecimal> sortedMapAcending = new LinkedHashMap<Student, BigDecimal>();

    @Autowired
    protected AttendanceTermWiseDao attendanceTermWiseJpa;

    @Autowired
    private AttendanceDailyDao attendanceDailyJpa;

    /**
     * Returns the entries ordered by value, highest first, and also rebuilds sortedMapAcending
     * lowest first. Both sorts are stable, so students with equal values keep the input map's
     * iteration order. A null value throws during the sort.
     */
    public Map<Student, BigDecimal> sortedMap(Map<Student, BigDecimal> map) {
        List<Map.Entry<Student, BigDecimal>> entries = new ArrayList<Map.Entry<Student, BigDecimal>>(map.entrySet());
        List<Map.Entry<Student, BigDecimal>> entriesAcending = new ArrayList<Map.Entry<Student, BigDecimal>>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<Student, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<Student, BigDecimal> a, Map.Entry<Student, BigDecimal> b) {
                return b.getValue().compareTo(a.getValue());
            }
        });

        Collections.sort(entriesAcending, new Comparator<Map.Entry<Student, BigDecimal>>() {
            @Override
            public int compare(Map.Entry<Student, BigDecimal> a, Map.Entry<Student, BigDecimal> b) {
                return a.getValue().compareTo(b.getValue());
            }

        });
        // A new map is built on each call so entries from an earlier call do not carry over.
        sortedMapAcending = new LinkedHashMap<Student, BigDecimal>();
        Map<Student, BigDecimal> sortedMap = new LinkedHashMap<Student, BigDecimal>();
        for (Map.Entry<Student, BigDecimal> entry : entries) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Student, BigDecimal> entry : entriesAcending) {
            sortedMapAcending.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }

    /**
     * Puts term-wise working days, present days and totals into the report context. The method
     * reads grade.getAttendanceType() as "Single", "Session" or "Term", compared case-sensitively;
     * any other value or null leaves every key at zero.
     */
    public void fetchAttendance(Student student, IContext context, ExamConfiguration exmConf, Grade grade) {
        BigDecimal term1WorkingDays = BigDecimal.ZERO;
        BigDecimal term2WorkingDays = BigDecimal.ZERO;
        BigDecimal term1PresentDays = BigDecimal.ZERO;
        BigDecimal term2PresentDays = BigDecimal.ZERO;
        BigDecimal totalPercentage = BigDecimal.ZERO;
        List<StudentDailyAttendance> studAttendanceList = new ArrayList<StudentDailyAttendance>();
        List<StudentDailyAttendance> studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();


        // Term working and present days default to zero.
        context.put("term1WorkingDays", term1WorkingDays);
        context.put("term2WorkingDays", term2WorkingDays);
        context.put("term1PresentDays", term1PresentDays);
        context.put("term2PresentDays", term2PresentDays);
        // Term one runs from the profile start date to the term-one date, and term two from the
        // term-two date to the profile end date. Present days are written only when working days
        // were found.
        if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Single")) {
            if (exmConf != null && exmConf.getTermOneDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term1PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));
                    }
                }
            }
            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();
            if (exmConf != null && exmConf.getTermTwoDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                studPresentAttendanceList = attendanceDailyJpa.findDailyAttendancePresent(student, true, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    if (!studPresentAttendanceList.isEmpty()) {
                        context.put("term2PresentDays", BigDecimal.valueOf(studPresentAttendanceList.size()));
                    }
                }
            }
        } else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Session")) {
            // Each session-mode term is built from one attendance list. A record with neither
            // morning nor afternoon set counts 1, a record with exactly one set counts 0.5, and a
            // record with both set counts 0. For example, three records (none, morning only, both)
            // give 1.5. The value is stored as a Double, not a BigDecimal.
            Double presentDays = 0.00;
            if (exmConf != null && exmConf.getTermOneDate() != null) {
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, profileService.getSchool().getProfile().getProfileFromDate(), exmConf.getTermOneDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                     context.put("term1WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 1;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } 
                    }
                    context.put("term1PresentDays",presentDays);
                }
            }
            studAttendanceList = new ArrayList<StudentDailyAttendance>();
            studPresentAttendanceList = new ArrayList<StudentDailyAttendance>();
            if (exmConf != null && exmConf.getTermTwoDate() != null) {
                // Reset so the term-two count does not include term one.
                presentDays = 0.00;
                studAttendanceList = attendanceDailyJpa.findMonthWiseAttendance(student, exmConf.getTermTwoDate(), profileService.getSchool().getProfile().getProfileToDate());
                if (studAttendanceList != null && !studAttendanceList.isEmpty()) {
                    context.put("term2WorkingDays", BigDecimal.valueOf(studAttendanceList.size()));
                    for (StudentDailyAttendance sda : studAttendanceList) {
                        if (!sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 1;
                        } else if (sda.isMorning() && !sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        } else if (!sda.isMorning() && sda.isAfternoon()) {
                            presentDays = presentDays + 0.5;
                        }
                    }
                    context.put("term2PresentDays",presentDays);
                }
            }
        } else if (grade.getAttendanceType() != null && grade.getAttendanceType().equals("Term")) {
            // Term indexes 1 and 2 are looked up separately. A term with no record keeps its zero
            // defaults.
            for (int i = 1; i <= 2; i++) {
                AttendanceTermWise attTermWise =  attendanceTermWiseJpa.findByGradeAttendanceTermWiseMonthByStudent(student, i, profileService.getSchool().getProfile());
                if (attTermWise != null) {
                    if (i == 1) {
                        term1WorkingDays = attTermWise.getNoOfClassConducted();
                        term1PresentDays = attTermWise.getPresentDays();
                    }
                    if (i == 2) {
                        term2WorkingDays = attTermWise.getNoOfClassConducted();
                        term2PresentDays = attTermWise.getPresentDays();
                    }
                }
            }

            // Guards the division against zero working days. For example, present 80 + 90 over
            // working 100 + 90 gives 17000 / 190 = 89.47.
            if (term1WorkingDays.add(term2WorkingDays).compareTo(BigDecimal.ZERO) == 1) {
                totalPercentage = (term1PresentDays.add(term2PresentDays)).multiply(BigDecimal.valueOf(100)).divide(term1WorkingDays.add(term2WorkingDays), 2, RoundingMode.HALF_UP);
            }
            context.put("term1WorkingDays", term1WorkingDays);
            context.put("term2WorkingDays", term2WorkingDays);
            // Present days are floored to two decimals for display. The totals below use the
            // unscaled values.
            context.put("term1PresentDays", term1PresentDays.setScale(2, RoundingMode.FLOOR));
            context.put("term2PresentDays", term2PresentDays.setScale(2, RoundingMode.FLOOR));
        }
        // The locals change only in the Term branch, so these three summary keys stay zero for
        // Single and Session grades.
        context.put("termWorkingDays", term1WorkingDays.add(term2WorkingDays));
        context.put("termPresentDays", term1PresentDays.add(term2PresentDays));
        context.put("totalPercentage", totalPercentage);
    }
}
