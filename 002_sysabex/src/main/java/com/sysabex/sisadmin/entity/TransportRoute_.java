/*
 * JPA static metamodel for TransportRoute. The provider fills these fields at startup so Criteria
 * queries can refer to a route's vehicle, stop and stop time with checked types.
 */
package com.sysabex.sisadmin.entity;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TransportRoute.class)
public class TransportRoute_ {
	public static volatile SingularAttribute<TransportRoute, Integer> id;
	public static volatile SingularAttribute<TransportRoute, String> name;
	public static volatile SingularAttribute<TransportRoute, TransportVehicle> transportVehicle;
	/**
	 * The bus stop is a KVConfig reference, so filtering by stop goes through a join on that
	 * entity.
	 */
	public static volatile SingularAttribute<TransportRoute, KVConfig> busStop;
    public static volatile SingularAttribute<TransportRoute, Date> stopTime;
}
