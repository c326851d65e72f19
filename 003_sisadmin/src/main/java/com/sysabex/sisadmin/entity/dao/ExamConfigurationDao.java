/*
 * Declares ExamConfiguration lookups for one Profile beside the generic Dao: lists, and single
 * lookups by Integer key, by grade and by prevId.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.ExamConfiguration;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Profile;

import java.util.List;

/**
 * An interface for manipulating the ExamConfiguration data
 *
 */
public interface ExamConfigurationDao extends Dao<Integer, ExamConfiguration>{

    List<ExamConfiguration> findExamConfigurationEntities(Profile profile);

    List<ExamConfiguration> findExamConfigurationEntities(int maxResults, int firstResult,Profile profile);

    ExamConfiguration findExamConfiguration(Integer id);

    ExamConfiguration fetchExamConfigurationByGrade(Grade grade, Profile profile);

    /**
     * The argument order differs from fetchExamConfigurationByGrade: here profile comes first and
     * prevId second.
     */
    ExamConfiguration findExamConfigurationByPrevId(Profile profile, Integer prevId);
}
