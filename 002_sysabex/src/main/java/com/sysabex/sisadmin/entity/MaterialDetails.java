/*
 * Maps a material_details row that ties one material and one profile to a list of MaterialStock
 * rows. The stock rows are linked through the child column MATERIALDETAILS_MATERIALDETAILS_ID, and
 * CascadeType.ALL carries persist, merge, remove and refresh from this row to its stock entries.
 * The setters store the references they are given, so the list a caller passes in is the list the
 * entity holds.
 */
package com.sysabex.sisadmin.entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "material_details")
public class MaterialDetails {

    /**
     * The id is written to column MATERIALDETAILS_ID, which the stock join column references.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "materialDetailsGen")
    @TableGenerator(name = "materialDetails", pkColumnValue = "MATERIALDETAILS_ID", allocationSize = 1)
    @Column(name = "MATERIALDETAILS_ID")
    private Integer id;
    /**
     * With cascade ALL, removing a MaterialDetails also removes its stock rows, and saving it
     * saves any new entries added to this list.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "MATERIALDETAILS_MATERIALDETAILS_ID", referencedColumnName = "MATERIALDETAILS_ID")
    private List<MaterialStock> MaterialStockList;
    /**
     * material and profile carry no relationship annotation here. Both start null until set.
     */
    private Material material;
    private Profile profile;

    /**
     * @return the MaterialStockList
     */
    public List<MaterialStock> getMaterialStockList() {
        return MaterialStockList;
    }

    /**
     * @param materialStockList the MaterialStockList to set
     */
    public void setMaterialStockList(List<MaterialStock> materialStockList) {
        this.MaterialStockList = materialStockList;
    }

    /**
     * @return the material
     */
    public Material getMaterial() {
        return material;
    }

    /**
     * @param material the material to set
     */
    public void setMaterial(Material material) {
        this.material = material;
    }

    /**
     * @return the profile
     */
    public Profile getProfile() {
        return profile;
    }

    /**
     * @param profile the profile to set
     */
    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

}
