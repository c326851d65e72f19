/*
 * Declares the NoticeBoard queries beyond the generic Dao<Integer, NoticeBoard> operations, each
 * one scoped to a Profile. Some narrow the results further by Grade, by a date range, or to
 * notices with no grade.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

public interface NoticeBoardDao extends Dao<Integer, NoticeBoard> {

    public List<NoticeBoard> findNoticeBoardEntities(Profile profile);

    public List<NoticeBoard> findNoticeBoardEntities(int maxResults, int firstResult,
                                                     Profile profile);

    public List<NoticeBoard> findSchoolNoticeBoardEntities(Profile profile);

    public List<NoticeBoard> findNoticeBoardEntities(Grade grade,
                                                     Profile profile);

    /**
     * NoticeBoardJpaController treats fromDate and toDate as an inclusive range on the notice
     * date.
     */
    List<NoticeBoard> findNextNotice(Date fromDate, Date toDate, Profile profile);

    List<NoticeBoard> findClassNextNotice(Date fromDate, Date toDate, Grade grade, Profile profile);

    public List<NoticeBoard> findParentNoticeBoardEntities(Profile profile);
}
