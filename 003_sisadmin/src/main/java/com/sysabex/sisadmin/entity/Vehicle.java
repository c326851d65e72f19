package com.sysabex.sisadmin.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

import org.eclipse.persistence.annotations.Cache;

/**
 * A school bus or other vehicle. Its runs are TransportVehicle rows, which join on VEHICLE_ID.
 */
// The bus's trips are written through the trips (mappedBy): read from the database each
// time, not from the shared cache, so a new trip shows under its bus.
@Cache(expiry = 0)
@Entity
@Table(name = "vehicle")
public class Vehicle implements Serializable, BaseEntity {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "vehicleGen")
    @TableGenerator(name = "vehicleGen", pkColumnValue = "vehicle_id", allocationSize = 1)
    @Basic(optional = false)
    @Column(name = "VEHICLE_ID")
    private Integer id;
    private String name;
    /**
     * Registration number.
     */
    private String registerno;
    private String model;
    /**
     * Staff member in charge of the vehicle.
     */
    @ManyToOne
    private Teachers teacher;
    /**
     * Id of the vehicle this one was copied from when a new year was set up; 0 for an original.
     */
    private Integer prevId = 0;
    @OneToOne
    private Profile profile;
    @OneToMany(mappedBy = "vehicle")
    private List<TransportVehicle> transportVehicles;

    public Vehicle() {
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

    public String getRegisterno() {
        return registerno;
    }

    public void setRegisterno(String registerno) {
        this.registerno = registerno;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Teachers getTeacher() {
        return teacher;
    }

    public void setTeacher(Teachers teacher) {
        this.teacher = teacher;
    }

    public Integer getPrevId() {
        return prevId;
    }

    public void setPrevId(Integer prevId) {
        this.prevId = prevId;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public List<TransportVehicle> getTransportVehicles() {
        return transportVehicles;
    }

    public void setTransportVehicles(List<TransportVehicle> transportVehicles) {
        this.transportVehicles = transportVehicles;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vehicle)) {
            return false;
        }
        Vehicle other = (Vehicle) object;
        // An unsaved instance (no id yet) is equal only to itself.
        if (this.id == null || other.id == null) {
            return this == other;
        }
        return this.id.equals(other.id);
    }

    @Override
    public String toString() {
        return "com.sysabex.sisadmin.entity.Vehicle[id=" + id + "]";
    }
}
