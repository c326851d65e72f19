/*
 * Declares full and paged listing of Comments on top of the generic Dao operations.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Comments;

import java.util.List;

public interface CommentsDao extends Dao<Integer, Comments>{

    List<Comments> findCommentsEntities();

    List<Comments> findCommentsEntities(int maxResults, int firstResult);

}
