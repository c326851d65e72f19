/*
 * Keeps a material's stock details, and the stock receipt rows under them, in step with the
 * material's running totals. In add mode (editItem false), new receipt rows are buffered in
 * materialStockList, and create() saves them together with the details. In edit mode, each row is
 * saved at once against the existing details, and the list is reloaded from the DAO. Adding or
 * removing a row moves the material's totalStock and pendingStock by the row's count when that
 * count is positive. The material is then saved and the MaterialService list is refreshed.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialStock;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialDetailsDao;
import com.sysabex.sisadmin.entity.dao.MaterialStockDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MaterialService;
import com.sysabex.sisadmin.service.ProfileService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Request-scoped Spring bean: each request gets a fresh instance, so the lists and current items
 * here only outlive a request if the view posts them back through the setters or keeps the bean
 * alive (materialStock.xhtml does, so each receipt button is offered in its own mode).
 */
@Component("materialStockBean")
@Scope("request")
public class MaterialStockBean {
    @Autowired
    private MaterialDetailsDao materialDetailsJpa;
    @Autowired
    private MaterialStockDao materialStockJpa;
    @Autowired
    private MaterialDao materialJpa;
    /**
     * The details record being created or edited. create() stamps it with the school's profile and
     * checks its material for duplicates, and the stock helpers adjust that material's totals.
     */
    private MaterialDetails currentItem = new MaterialDetails();
    /**
     * The receipt row being entered or selected; createMaterial and setEditItem3(false) replace it
     * with a blank row.
     */
    private MaterialStock materialStockcurrentItem = new MaterialStock();
    @Autowired
    private MessageSource messages;
    private List<MaterialStock> materialStockGeneration = new ArrayList<MaterialStock>();
    /**
     * In add mode, this holds rows buffered until create() attaches them. In edit mode, it holds
     * the stored rows of currentItem as loaded by updateMaterialList.
     */
    private List<MaterialStock> materialStockList = new ArrayList<MaterialStock>();
    /**
     * All details records, reloaded after each successful create or delete.
     */
    private List<MaterialDetails> materialList = new ArrayList<MaterialDetails>();
    /**
     * False buffers receipt rows for a new details record; true writes them straight to the
     * database for the existing currentItem.
     */
    private boolean editItem;
    private String beanName = "materialStockBean";
    private static final Log log = LogFactory.getLog(MaterialStockBean.class);
    private boolean editItem3;
    @Autowired
    protected ControllerBean controller;
    @Autowired
    private ProfileService profileService;
    @Autowired private MaterialService materialService;


    /**
     * Runs once after injection, and again after create and delete so the listing shows the
     * change.
     */
    @PostConstruct
    public void viewMaterial() {
        materialList = materialDetailsJpa.findMaterialDetailsGenerationEntities();
    }

    public MaterialStockBean() {
    }

    /**
     * Allows at most one details record per material within the current school profile.
     * currentItem is persisted only when findMaterialWiseMaterialDetails returns null for its
     * material.
     */
    public void create() {
        currentItem.setProfile(profileService.getSchool().getProfile());
        MaterialDetails mat = materialDetailsJpa.findMaterialWiseMaterialDetails(currentItem.getMaterial(), profileService.getSchool().getProfile());
        String message;
        if (mat == null) {
            // Rows are attached only in add mode, because in edit mode they are already stored. An
            // empty buffer leaves the details' own stock list untouched.
            if (!editItem && materialStockList != null && materialStockList.size() > 0) {
                currentItem.setMaterialStockList(materialStockList);
            }
            materialDetailsJpa.create(currentItem);
            message = messages.getMessage("data.add", new Object[]{"", "Material Stock"}, "Added", null);
            JSFHelper.addSuccessMessage(message);
            // A blank item, a reloaded listing and an empty buffer ready the form for the next
            // record. The counts already added to the material stay, since those rows are now
            // stored.
            currentItem = new MaterialDetails();
            viewMaterial();
            materialStockList = new ArrayList<MaterialStock>();
        } else {
            // In add mode createMaterial() has already counted the buffered rows: a refused receipt takes them off again.
            if (!editItem) {
                for (MaterialStock stock : materialStockList) {
                    deleteStockinMaterial(currentItem, stock);
                }
                materialStockList = new ArrayList<MaterialStock>();
            }
            JSFHelper.addErrorMessage("Material Stock for the " + currentItem.getMaterial().getName() + " already present. Please update");
        }
    }

    public void update() {
        currentItem = materialDetailsJpa.edit(getCurrentItem());
        String message = messages.getMessage("data.update", new Object[]{"", "Material Stock"}, "Updated", null);
        JSFHelper.addSuccessMessage(message);
    }

    /**
     * Takes every stored row's count off the material, then saves the material, and only then
     * destroys the details. Example: rows of 5 and 3 against totalStock 20 and pendingStock 12
     * leave 12 and 4. Unlike deleteStockinMaterial, no check on the count's sign is made.
     */
    public void delete() throws DataException {
        for (MaterialStock materialstockdet : materialStockJpa.findMaterialStock(currentItem)) {
            currentItem.getMaterial().setTotalStock(currentItem.getMaterial().getTotalStock().subtract(materialstockdet.getNoOfStock()));
            currentItem.getMaterial().setPendingStock(currentItem.getMaterial().getPendingStock().subtract(materialstockdet.getNoOfStock()));
        }

        materialJpa.edit(getCurrentItem().getMaterial());
        materialService.refreshMaterialList();
        materialDetailsJpa.destroy(currentItem.getId());
        String message = messages.getMessage("data.delete", new Object[]{"MaterialStock"}, "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        viewMaterial();
    }

    /**
     * Edit mode links the row to currentItem, stores it and reloads the list, while add mode only
     * buffers it. Both paths then raise the totals: a row of 5 on totalStock 10 and pendingStock 4
     * gives 15 and 9. Finally, a fresh row replaces the one just added so the same object is not
     * added again.
     */
    @org.springframework.transaction.annotation.Transactional
    public void createMaterial() {
        if (editItem) {
            materialStockcurrentItem.setMaterialDetails(currentItem);
            materialStockJpa.create(materialStockcurrentItem);
            updateMaterialList();
            JSFHelper.addSuccessMessage("Material Stock added Successfully.");

        } else {
            materialStockList.add(materialStockcurrentItem);
            JSFHelper.addSuccessMessage("Material Stock added Successfully.");
        }
        updateStockinMaterial(currentItem, materialStockcurrentItem);
        materialStockcurrentItem = new MaterialStock();
    }

    /**
     * Adds the count only when it is non-null and greater than zero (compareTo returns 1). A null,
     * zero or negative count leaves the totals as they are, but the material is still saved and
     * the list refreshed. Nothing happens when no material is chosen.
     */
    public void updateStockinMaterial(MaterialDetails currentItem, MaterialStock materialStockcurrentItem) {
        if (currentItem.getMaterial() != null) {
            if (materialStockcurrentItem.getNoOfStock() != null && materialStockcurrentItem.getNoOfStock().compareTo(BigDecimal.ZERO) == 1) {
                currentItem.getMaterial().setTotalStock(currentItem.getMaterial().getTotalStock().add(materialStockcurrentItem.getNoOfStock()));
                currentItem.getMaterial().setPendingStock(currentItem.getMaterial().getPendingStock().add(materialStockcurrentItem.getNoOfStock()));
                System.out.println("total stock" + currentItem.getMaterial().getTotalStock());
            }
            // Saves the material of the bean's own currentItem rather than the parameter's; each
            // call in this class passes that same item.
            materialJpa.edit(getCurrentItem().getMaterial());
            materialService.refreshMaterialList();
        }

    }

    /**
     * Mirrors updateStockinMaterial under the same rules, so a row subtracts only what it could
     * have added. For example, a row of 5 takes totalStock 15 and pendingStock 9 back to 10 and 4.
     */
    public void deleteStockinMaterial(MaterialDetails currentItem, MaterialStock materialStockcurrentItem) {
        if (currentItem.getMaterial() != null) {
            if (materialStockcurrentItem.getNoOfStock() != null && materialStockcurrentItem.getNoOfStock().compareTo(BigDecimal.ZERO) == 1) {
                currentItem.getMaterial().setTotalStock(currentItem.getMaterial().getTotalStock().subtract(materialStockcurrentItem.getNoOfStock()));
                currentItem.getMaterial().setPendingStock(currentItem.getMaterial().getPendingStock().subtract(materialStockcurrentItem.getNoOfStock()));

            }
            materialJpa.edit(getCurrentItem().getMaterial());
            materialService.refreshMaterialList();
        }

    }

    /**
     * Writes all rows of materialStockList in one call inside a transaction; the material's totals
     * are not recalculated here.
     */
    @org.springframework.transaction.annotation.Transactional
    public void updateMaterial() {
        String message = "material Stock Details updated Successfully....";
        materialStockJpa.edit(materialStockList);
        JSFHelper.addSuccessMessage(message);
    }

    /**
     * In add mode, a row without an id was only buffered, so it is just dropped from the list. Any
     * other row is destroyed in the database. In both cases its count then comes off the
     * material's totals.
     */
    @org.springframework.transaction.annotation.Transactional
    public void deleteMaterial() throws DataException {
        if (editItem == false && materialStockcurrentItem.getId() == null) {
            materialStockList.remove(materialStockcurrentItem);
        } else {
            materialStockJpa.destroy(materialStockcurrentItem.getId());
        }
        updateMaterialList();
        deleteStockinMaterial(currentItem, materialStockcurrentItem);
        JSFHelper.addSuccessMessage("Deleted Successfully");
    }


    /**
     * Only edit mode reads rows from the database. In add mode the list is the unsaved buffer, and
     * this method leaves it alone.
     */
    public void updateMaterialList() {
        if (editItem) {
            materialStockList = new ArrayList<MaterialStock>();
            materialStockList = materialStockJpa.findMaterialStock(currentItem);
            log.debug("");
        }
    }

    /**
     * Empties the lists and the row being entered without calling deleteStockinMaterial, so counts
     * added for buffered rows remain on the material.
     */
    public void reset() {
        materialStockGeneration = new ArrayList<MaterialStock>();
        materialStockList = new ArrayList<MaterialStock>();
        materialStockcurrentItem = new MaterialStock();
    }

    /*
    *
    * getters and setters for jpa and flowproperties
    *
    */
    public MaterialDetailsDao getMaterialDetailsJpa() {
        return materialDetailsJpa;
    }

    public void setMaterialDetailsJpa(MaterialDetailsDao materialDetailsJpa) {
        this.materialDetailsJpa = materialDetailsJpa;
    }

    public MaterialStockDao getMaterialStockJpa() {
        return materialStockJpa;
    }

    public void setMaterialStockJpa(MaterialStockDao materialStockJpa) {
        this.materialStockJpa = materialStockJpa;
    }

    public MaterialDetails getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(MaterialDetails currentItem) {
        this.currentItem = currentItem;
    }

    public MaterialStock getMaterialStockcurrentItem() {
        return materialStockcurrentItem;
    }

    public void setMaterialStockcurrentItem(MaterialStock materialStockcurrentItem) {
        this.materialStockcurrentItem = materialStockcurrentItem;
    }

    public MessageSource getMessages() {
        return messages;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<MaterialStock> getMaterialStockGeneration() {
        return materialStockGeneration;
    }

    public void setMaterialStockGeneration(List<MaterialStock> materialStockGeneration) {
        this.materialStockGeneration = materialStockGeneration;
    }

    public List<MaterialStock> getMaterialStockList() {
        return materialStockList;
    }

    public void setMaterialStockList(List<MaterialStock> materialStockList) {
        this.materialStockList = materialStockList;
    }

    public List<MaterialDetails> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialDetails> materialList) {
        this.materialList = materialList;
    }

    public boolean isEditItem() {
        return editItem;
    }

    public void setEditItem(boolean editItem) {
        // Every mode switch discards buffered stock rows, taking add-mode rows off the material's
        // totals first. Leaving edit mode also starts a blank details item.
        if (!this.editItem && materialStockList != null) {
            for (MaterialStock stock : materialStockList) {
                deleteStockinMaterial(currentItem, stock);
            }
        }
        this.materialStockList = new ArrayList<MaterialStock>();
        if (editItem == false) {
            currentItem = new MaterialDetails();
        }
        // Assigned last so the check above sees the mode being left: rows buffered in add mode are
        // subtracted, while rows loaded in edit mode are not.
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public boolean isEditItem3() {
        return editItem3;
    }

    /**
     * Passing false starts a blank receipt row.
     */
    public void setEditItem3(boolean editItem3) {
        if (editItem3 == false) {
            materialStockcurrentItem = new MaterialStock();
        }
        this.editItem3 = editItem3;
    }

    public MaterialService getMaterialService() {
        return materialService;
    }

    public void setMaterialService(MaterialService materialService) {
        this.materialService = materialService;
    }

    public MaterialDao getMaterialJpa() {
        return materialJpa;
    }

    public void setMaterialJpa(MaterialDao materialJpa) {
        this.materialJpa = materialJpa;
    }
}
