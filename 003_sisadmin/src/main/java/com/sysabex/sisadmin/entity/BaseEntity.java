package com.sysabex.sisadmin.entity;

/**
 * Common view of the entities shown in select lists. SimpleEntityConverter keeps getId() as the
 * submitted value and looks the entity up by it again.
 */
public interface BaseEntity {

    Integer getId();

    String getName();
}
