/*
 * Declares NoticeBoard queries on top of the generic Dao, each taking a Profile. The overloads add
 * paging, a Grade filter, or two Date arguments.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.NoticeBoard;
import com.sysabex.sisadmin.entity.Profile;

import java.util.Date;
import java.util.List;

public interface NoticeBoardDao extends Dao<Integer,NoticeBoard> {

    public List<NoticeBoard> findNoticeBoardEntities(Profile p);

    public List<NoticeBoard> findNoticeBoardEntities(int maxResults, int firstResult,Profile p);

    public List<NoticeBoard> findSchoolNoticeBoardEntities(Profile p);

    public List<NoticeBoard> findNoticeBoardEntities(Grade grade,Profile p);

    public List<NoticeBoard> findNextNotice(Date date,Date date1,Profile p);

    public List<NoticeBoard> findClassNextNotice(Date date,Date date1,Grade grade,Profile p);
    
}
