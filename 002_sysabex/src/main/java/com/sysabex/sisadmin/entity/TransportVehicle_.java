/*
 * JPA static metamodel for TransportVehicle. The provider populates these fields when the
 * persistence unit starts. Criteria queries use them to filter vehicles or join to their riders
 * and routes.
 */
package com.sysabex.sisadmin.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TransportVehicle.class)
public class TransportVehicle_ {
	public static volatile SingularAttribute<TransportVehicle, Integer> id;
	public static volatile SingularAttribute<TransportVehicle, String> name;
	public static volatile SingularAttribute<TransportVehicle, Vehicle> vehicle;
	/**
	 * vehicle and emergencyTransport are separate Vehicle associations, so each needs its own
	 * join.
	 */
	public static volatile SingularAttribute<TransportVehicle, Vehicle> emergencyTransport;
	/**
	 * Riders are held in four separate lists, split by Student or Teachers and by morning or
	 * evening, so counting everyone on a vehicle means joining each list.
	 */
	public static volatile ListAttribute<TransportVehicle, Student> morningStudents;
	public static volatile ListAttribute<TransportVehicle, Student> eveningStudents;
	public static volatile ListAttribute<TransportVehicle, Teachers> morningTeachers;
	public static volatile ListAttribute<TransportVehicle, Teachers> eveningTeachers;
	public static volatile SingularAttribute<TransportVehicle, Boolean> deleted;
	public static volatile SingularAttribute<TransportVehicle, String> description;
	public static volatile SingularAttribute<TransportVehicle, Integer> totalCapacity;
	public static volatile SingularAttribute<TransportVehicle, Boolean> eveningRoute;
	public static volatile ListAttribute<TransportVehicle, TransportRoute> transportRoute;

}
