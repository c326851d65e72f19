/*
 * Declares the lookups for CreateConference records on top of the generic Dao keyed by Integer.
 * Every finder is scoped by both a Profile and a School. The variants narrow further by teacher,
 * grade, section or a single conference day.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.CreateConference;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Teachers;

import java.util.Date;
import java.util.List;

public interface CreateConferenceDao extends Dao<Integer, CreateConference> {

    public List<CreateConference> findStaffClassDetailsEntities(Profile profile, School school);

    public List<CreateConference> findStaffClassDetailsEntitiesByDate(Profile profile, School school, Date date);

    public List<CreateConference> findStaffClassDetailsEntities(int maxResults, int firstResult, Profile profile, School school);

    public List<CreateConference> findStaffClassDetails(Teachers teacher, Profile profile, School school);

    /**
     * In CreateConferenceJpa the Date selects records whose conferenceDate falls on that calendar
     * day, whatever its time part.
     */
    public List<CreateConference> findStaffClassDetailsByDate(Teachers teacher, Profile profile, School school, Date conferenceDate);

    public List<CreateConference> findStaffClassDetailsByGrade(Teachers teacher, Grade grade, Profile profile, School school);

    /**
     * Unlike the list-returning overload with the same name, this one takes a teacher and yields a
     * single record.
     */
    CreateConference findStaffClassDetailsByGradeSec(Teachers teacher, Grade grade, Section section, Profile profile, School school);

    public List<CreateConference> findStaffClassDetailsByGradeSec(Grade grade, Section section, Profile profile, School school);
    
    public List<CreateConference> findStaffClassDetailsByGradeSecDate(Grade grade, Section section, Profile profile, School school, Date conferenceDate);

}
