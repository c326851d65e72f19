package com.sysabex.sisadmin.backing;

/**
 * Interface to operate search,update and reset Student attributes.
 *
 */
public interface IStudentSearch {
  public abstract void updateSectionList();
  
  public abstract void updateStudentList();
  
  public abstract void loadInfo();
}
