/*
 * Maps table transport_route to a JPA entity keyed by TRANSPORTROUTE_ID that ties a stop to its
 * vehicle, a KVConfig bus stop, a stop time and a profile. The vehicle, bus stop and profile links
 * use JPA's eager default, so loading a route loads them too. Unlike the other entities here,
 * equals treats an unsaved instance as equal only to itself, while hashCode stays 0 for it, which
 * keeps the two consistent.
 */
package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * A stop (busStop) on a TransportVehicle's run, with the time the bus reaches it. The row holds
 * its run in TRANSPORT_VEHICLE_ID, the column TransportVehicle.transportRoute joins on. route,
 * mrgTime, eveTime, studentList and staffList are not persisted: the bus-wise report fills them on
 * rows it builds per stop.
 */
@Entity
@Table(name = "transport_route")
public class TransportRoute implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * Values come one at a time from the generator table's transportroute_id row and are stored in
     * TRANSPORTROUTE_ID, not ID.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "transportRouteGen")
    @TableGenerator(name = "transportRouteGen", pkColumnValue = "transportroute_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "TRANSPORTROUTE_ID")
    private Integer id;
    private String name;
    /**
     * The foreign key references TRANSVEHICLE_ID in the vehicle table, so the vehicle's own id
     * column must carry that name.
     */
    @ManyToOne
    @JoinColumn(name = "TRANSPORT_VEHICLE_ID", referencedColumnName = "TRANSVEHICLE_ID")
    private TransportVehicle transportVehicle;
    @ManyToOne
    private KVConfig busStop;
    /**
     * TemporalType.TIME keeps only the time of day; the date part of the Date is not stored.
     */
    @Temporal(TemporalType.TIME)
    private Date stopTime;
    @OneToOne
    private Profile profile;
    /**
     * Transient fields start null on every load and are never saved, so only the report code that
     * sets them can rely on them.
     */
    @Transient
    private String route;
    @Transient
    private String mrgTime;
    @Transient
    private String eveTime;
    @Transient
    private List<Student> studentList;
    @Transient
    private List<Teachers> staffList;

    public TransportRoute() {
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TransportVehicle getTransportVehicle() {
        return transportVehicle;
    }

    public void setTransportVehicle(TransportVehicle transportVehicle) {
        this.transportVehicle = transportVehicle;
    }

    public KVConfig getBusStop() {
        return busStop;
    }

    public void setBusStop(KVConfig busStop) {
        this.busStop = busStop;
    }

    public Date getStopTime() {
        return stopTime;
    }

    public void setStopTime(Date stopTime) {
        this.stopTime = stopTime;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getMrgTime() {
        return mrgTime;
    }

    public void setMrgTime(String mrgTime) {
        this.mrgTime = mrgTime;
    }

    public String getEveTime() {
        return eveTime;
    }

    public void setEveTime(String eveTime) {
        this.eveTime = eveTime;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    public List<Teachers> getStaffList() {
        return staffList;
    }

    public void setStaffList(List<Teachers> staffList) {
        this.staffList = staffList;
    }

    /**
     * Hashes unsaved routes to 0 and saved ones to id.hashCode(); since equal routes are either
     * the same instance or share an id, equal objects always hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    /**
     * For example, two new routes are unequal, a new route and a saved one are unequal, and two
     * instances loaded with id 7 are equal; instanceof also returns false for null.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TransportRoute)) {
            return false;
        }
        TransportRoute other = (TransportRoute) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    /**
     * Prints only the id, so the transient lists and linked entities stay out of the output.
     */
    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.TransportRoute[id=" + id + "]";
    }
}
