/*
 * Maps a transport run to the transport_vehicle table and links it to a vehicle, an emergency
 * vehicle, a profile and its route stops. getCurrentCapacity adds up the four rider lists, which
 * are filled from the bus columns on student and teacher rows. Equality and hashing depend on the
 * id alone, and a run with no id yet matches only another run without one.
 */
package com.sysabex.sisadmin.entity;

import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

import org.eclipse.persistence.annotations.Cache;

import static javax.persistence.FetchType.LAZY;

/**
 * A named transport run bound to one vehicle. Riders are found through foreign-key columns on the
 * student and teacher tables, not through a join table.
 */
// The trip's passenger lists are written through the staff and students (their bus columns):
// read from the database each time, not from the shared cache, so a new allocation shows.
@Cache(expiry = 0)
@Entity
@Table(name = "transport_vehicle")
public class TransportVehicle implements BaseEntity {

	/**
	 * The key comes from the generator row transvehicle_id, one value per insert, with none
	 * reserved in advance.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "transVehicleGen")
	@TableGenerator(name = "transVehicleGen", pkColumnValue = "transvehicle_id", allocationSize = 1)
	@Basic(optional = false)
	@Column(name = "TRANSVEHICLE_ID")
	private Integer id;

	/**
	 * TRANSVEHICLE_NAME is required and must be set before saving.
	 */
	@Basic(optional = false)
	@Column(name = "TRANSVEHICLE_NAME")
	private String name;

	@ManyToOne
	@JoinColumn(name = "VEHICLE_VEHICLE_ID", referencedColumnName = "VEHICLE_ID")
	private Vehicle vehicle;

	/**
	 * MID marks the morning run and EID the evening run; students and teachers share this column
	 * pair, and Teachers maps it as transportVehicle and transportVehicleEvening.
	 */
	@OneToMany(fetch = LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_MID", referencedColumnName = "TRANSVEHICLE_ID")
	private List<Student> morningStudents;

	@OneToMany(fetch = LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_EID", referencedColumnName = "TRANSVEHICLE_ID")
	private List<Student> eveningStudents;

	@OneToMany(fetch = LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_MID", referencedColumnName = "TRANSVEHICLE_ID")
	private List<Teachers> morningTeachers;

	@OneToMany(fetch = LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_EID", referencedColumnName = "TRANSVEHICLE_ID")
	private List<Teachers> eveningTeachers;

	/**
	 * Each stop points back to its run through the TRANSPORT_VEHICLE_ID column on the
	 * TransportRoute table.
	 */
	@OneToMany(fetch = LAZY)
	@JoinColumn(name = "TRANSPORT_VEHICLE_ID", referencedColumnName = "TRANSVEHICLE_ID")
	private List<TransportRoute> transportRoute;

	private boolean deleted;

	@OneToOne
	private Vehicle emergencyTransport;

	private Integer totalCapacity;

	private boolean eveningRoute;

	private String description;

	@OneToOne
	private Profile profile;

	/**
	 * Starts at 0 rather than null on a newly built object.
	 */
	@Basic(fetch = LAZY)
	private Integer prevId = 0;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Vehicle getEmergencyTransport() {
		return emergencyTransport;
	}

	public void setEmergencyTransport(Vehicle emergencyTransport) {
		this.emergencyTransport = emergencyTransport;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTransportRoute(List<TransportRoute> transportRoute) {
		this.transportRoute = transportRoute;
	}

	public List<TransportRoute> getTransportRoute() {
		return transportRoute;
	}

	public boolean isEveningRoute() {
		return eveningRoute;
	}

	public void setEveningRoute(boolean eveningRoute) {
		this.eveningRoute = eveningRoute;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getTotalCapacity() {
		return totalCapacity;
	}

	public void setTotalCapacity(Integer totalCapacity) {
		this.totalCapacity = totalCapacity;
	}

	public List<Student> getMorningStudents() {
		return morningStudents;
	}

	public void setMorningStudents(List<Student> morningStudents) {
		this.morningStudents = morningStudents;
	}

	public List<Student> getEveningStudents() {
		return eveningStudents;
	}

	public void setEveningStudents(List<Student> eveningStudents) {
		this.eveningStudents = eveningStudents;
	}

	public List<Teachers> getMorningTeachers() {
		return morningTeachers;
	}

	public void setMorningTeachers(List<Teachers> morningTeachers) {
		this.morningTeachers = morningTeachers;
	}

	public List<Teachers> getEveningTeachers() {
		return eveningTeachers;
	}

	public void setEveningTeachers(List<Teachers> eveningTeachers) {
		this.eveningTeachers = eveningTeachers;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Integer getPrevId() {
		return prevId;
	}

	public void setPrevId(Integer prevId) {
		this.prevId = prevId;
	}

	/**
	 * For example, id 4 gives 31 * 1 + 4 = 35, and a null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used rather than instanceof, so only objects of exactly this class can be
		// equal and a subclass instance never matches.
		if (getClass() != obj.getClass())
			return false;
		TransportVehicle other = (TransportVehicle) obj;
		// Two runs that both lack an id count as equal.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Sums the four list sizes and skips any null list: 20 morning students, 18 evening students,
	 * 2 morning teachers and a null evening-teacher list give 40. A person on both the morning and
	 * evening run is counted twice, and reading a size may load that lazy list.
	 */
	public int getCurrentCapacity() {
		int capacity = 0;
		if (morningStudents != null) {
			capacity += morningStudents.size();
		}
		if (eveningStudents != null) {
			capacity += eveningStudents.size();
		}
		if (morningTeachers != null) {
			capacity += morningTeachers.size();
		}
		if (eveningTeachers != null) {
			capacity += eveningTeachers.size();
		}
		return capacity;
	}

}
