/*
 * Declares the StudentPre lookups, each limited to one Profile, on top of the generic Dao
 * operations keyed by Integer.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.StudentPre;
import com.sysabex.sisadmin.type.AdmissionStatusType;

import java.util.List;

/**
 *
 * Interface has code for Dao Methods
 */
public interface StudentPreDao extends Dao<Integer, StudentPre> {


    /**
     * Returns every record of the profile, without paging.
     */
    public List<StudentPre> findStudentEntities(Profile profile);

    /**
     * maxResults comes before firstResult, which is the reverse of StudentTempDao's paging method.
     */
    public List<StudentPre> findStudentEntities(int maxResults, int firstResult, Profile profile);

    /**
     * Returns a single record by id within the profile.
     */
    public StudentPre findStudent(Integer id, Profile profile);


    /**
     *
     * @param admNo
     * @return List
     */
    public List<StudentPre> findStudent(String admNo, Profile profile);

    /**
     *
     * @param admissionStatusType
     * @return List
     */
    public List<StudentPre> findStudentAdmissionStatus(AdmissionStatusType admissionStatusType, Profile profile);

    /**
     *
     * @param applicationNumber
     * @return List
     */
    public List<StudentPre> findStudentByAppNo(String applicationNumber, Profile profile);

    /**
     *
     * @param grade
     * @return List
     */
    public List<StudentPre> findStudentByGrade(Grade grade, Profile profile);


    /**
     *
     * @param grade
     * @param section
     * @return List
     */
    public List<StudentPre> findStudentByGradeSection(Grade grade, Section section, Profile profile);

    /**
     * In StudentPreJpaController this grade lookup keeps records of every admission status.
     * findStudentByGrade there leaves out ADMITTED ones.
     */
    public List<StudentPre> findPreStudentByGrade(Grade grade, Profile profile);


}
