/*
 * Request-scoped Spring bean behind a JSF page that manages material groups for the current school
 * profile. A group is a named set of material lines, each with a quantity and an amount, tied to
 * one or more grades. Creating or updating a group keeps the fee records in step: one Fee per
 * material, one FeeGroup per material group, and one FeeAmount per material and grade. Deleting
 * removes these in the reverse order (fee amounts, fee group, fees, then the group). The flag
 * editItem decides whether material lines live only in materialQuantityList until create() saves
 * the group, or are saved one at a time to an existing group.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.entity.dao.MaterialQuantityDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MaterialGroupService;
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
 * Request scope gives each HTTP request a fresh instance, so working fields such as currentItem
 * and the material lists start at their initial values unless the page sets them again.
 */
@Component("materialGroupBean")
@Scope("request")
public class MaterialGroupBean {

    /**
     * Group being created or edited. It is replaced with a new instance after a successful create
     * and when edit mode is switched off.
     */
    private MaterialGroup currentItem = new MaterialGroup();
    private static final Log log = LogFactory.getLog(MaterialGroupBean.class);
    private int rows;
    /**
     * True while an existing group is edited. createMaterialQuantity then saves each line at once,
     * and create() leaves the group's line list alone.
     */
    private boolean editItem;
    private String beanName = "materialGroup";
    private List<MaterialGroup> materialGroupList;
    private BigDecimal qnty = BigDecimal.ZERO;
    @Autowired
    private MessageSource messages;
    @Autowired
    private MaterialDao materialJpa;
    @Autowired
    private MaterialGroupDao materialGroupJpa;
    @Autowired
    private ProfileService profileService;
    @Autowired
    private MaterialGroupService materialGroupService;
    @Autowired
    private FeeDao feeJpa;
    @Autowired
    private FeeGroupDao feeGrpJpa;
    @Autowired
    private FeeAmountDao feeAmountJpa;
    @Autowired
    private FeePaymentDao feePaymentJpa;
    @Autowired
    private MaterialService materialService;
    /**
     * Materials already in the group's lines. createMaterialQuantity checks it to reject a second
     * line for the same material, and deleteMaterialQuantity removes from it so the material can
     * be added again.
     */
    private List<Material> materialList = new ArrayList<Material>();
    ////======Material Quantity Details========================================================
    private MaterialQuantity currentMaterialQuantityItem = new MaterialQuantity();
    private boolean editItem3;
    @Autowired
    private MaterialQuantityDao materialQuantityJpa;
    /**
     * Lines of the group: unsaved lines for a new group, or lines reloaded from the DAO in edit
     * mode. createFee and createFeeAmount read this list, not the group passed to them.
     */
    private List<MaterialQuantity> materialQuantityList = new ArrayList<MaterialQuantity>();

    /**
     * Runs once the bean is built and again after create and delete, so the table lists the
     * profile's groups including the change.
     */
    @PostConstruct
    private void viewMaterialGroup() {
        this.materialGroupList = materialGroupJpa.findMaterialGroupEntities(profileService.getSchool().getProfile());
    }

    public void create() {
        // Name lookup within the profile. A non-null result means the name is taken and the group
        // is not saved.
        MaterialGroup matGrp = this.materialGroupJpa.findByString(this.currentItem.getName(), profileService.getSchool().getProfile());
        this.currentItem.setProfile(profileService.getSchool().getProfile());
        // grades and materials selected: attach materials to the group and save
        if (!this.currentItem.getGradeList().isEmpty() && !this.materialQuantityList.isEmpty()) {
            if (matGrp == null) {
                currentItem.setProfile(profileService.getSchool().getProfile());
                // A new group takes the in-memory lines. In edit mode the lines are already saved
                // one by one, so the group's list is left as it is.
                if (editItem == false) {
                    if (materialQuantityList != null && materialQuantityList.size() > 0) {
                        this.currentItem.setMaterialQuantityList(materialQuantityList);
                    }
                }
                this.materialGroupJpa.create(this.currentItem);
                String message = this.messages.getMessage("data.add",
                        new Object[]{this.currentItem.getName(), "MaterialGroup"}, "Added", null);
                // Order matters. The group is saved first so the fee group can refer to it. Fees
                // and the fee group must exist before createFeeAmount, which looks both up and
                // would otherwise store null references.
                createFee(currentItem);
                createFeeGroup(currentItem);
                createFeeAmount(currentItem);
                JSFHelper.addSuccessMessage(message);
                // reset data entry area
                currentItem = new MaterialGroup();
                // Refreshes the shared group list in the service and this bean's own table.
                materialGroupService.refreshMaterialGroupList();
                viewMaterialGroup();
            } else {
                JSFHelper.addErrorMessage("Material Group already present. Please choose different name....");
            }

        } else {
            // The grade label comes from the profile settings, so the message uses the school's
            // own term for grades.
            JSFHelper.addErrorMessage(profileService.getSettings().getGradeName() + " and Material has to be selected to create a Group");
        }
        // Runs on every path, errors included, so after a failed create the material lines must be
        // entered again.
        this.materialQuantityList = new ArrayList<MaterialQuantity>();
        this.materialList = new ArrayList<Material>();
    }

    /**
     * Keeps one Fee per material and profile, found by findByMaterial. A new fee gets account
     * number 0 and the material's name and profile. An existing fee only has its name refreshed,
     * so a renamed material shows its current name.
     */
    public void createFee(MaterialGroup currentItem) {
        for (MaterialQuantity matQaunt : materialQuantityList) {
            Fee fee = feeJpa.findByMaterial(matQaunt.getMaterial(), profileService.getSchool().getProfile());
            if (fee == null) {
                Fee newFee = new Fee();
                newFee.setAccountNo(0);
                newFee.setName(matQaunt.getMaterial().getName());
                newFee.setProfile(matQaunt.getMaterial().getProfile());
                newFee.setMaterial(matQaunt.getMaterial());
                feeJpa.create(newFee);
            } else {
                fee.setName(matQaunt.getMaterial().getName());
                feeJpa.edit(fee);

            }
        }
    }

    /**
     * Keeps one FeeGroup per material group. A new one is marked annual, custom and due, with
     * fixed receipt names. An existing one gets name, alias, annual and due refreshed, but its
     * custom flag and profile are not touched.
     */
    public void createFeeGroup(MaterialGroup currentItem) {
        FeeGroup feeGrp = feeGrpJpa.findByMaterialGroup(currentItem, profileService.getSchool().getProfile());
        if (feeGrp == null) {
            FeeGroup newFeeGrp = new FeeGroup();
            newFeeGrp.setName(currentItem.getName());
            newFeeGrp.setAlias(currentItem.getAlias());
            newFeeGrp.setProfile(currentItem.getProfile());
            newFeeGrp.setAnualFee(true);
            newFeeGrp.setCustomFee(true);
            newFeeGrp.setDueFee(true);
            newFeeGrp.setReceiptFeeGrpName("MATERIALS");
            newFeeGrp.setReceiptName("materialFeePaymentReceipt");
            newFeeGrp.setMaterialGroup(currentItem);
            // Slabs are copied only when the group has them, so a null never clears slabs already
            // on the fee group.
            if(currentItem.getCustomFeeSlabsInventory()!=null){
            newFeeGrp.setCustomFeeSlabs1(currentItem.getCustomFeeSlabsInventory());}
            feeGrpJpa.create(newFeeGrp);
        } else {
            feeGrp.setName(currentItem.getName());
            feeGrp.setAlias(currentItem.getAlias());
            feeGrp.setAnualFee(true);
            feeGrp.setDueFee(true);
            feeGrp.setReceiptFeeGrpName("MATERIALS");
            feeGrp.setReceiptName("materialFeePaymentReceipt");
            if(currentItem.getCustomFeeSlabsInventory()!=null){
            feeGrp.setCustomFeeSlabs1(currentItem.getCustomFeeSlabsInventory());}
            feeGrpJpa.edit(feeGrp);
        }
    }

    /**
     * One FeeAmount per material line and grade. For example, 3 lines and 2 grades give 6 lookups,
     * each creating or updating an amount. Must run after createFee and createFeeGroup, because
     * the fee and fee group looked up here are stored on each amount.
     */
    public void createFeeAmount(MaterialGroup currentItem) {
        FeeGroup feeGrp = feeGrpJpa.findByMaterialGroup(currentItem, profileService.getSchool().getProfile());
        for (MaterialQuantity matQuan : materialQuantityList) {
            Fee fee = feeJpa.findByMaterial(matQuan.getMaterial(), profileService.getSchool().getProfile());
            for (Grade grd : currentItem.getGradeList()) {
                FeeAmount feeAmt = feeAmountJpa.findFeeAmtByMaterialandMaterialGrp(matQuan.getMaterial(), currentItem, grd, this.profileService.getSchool().getProfile());
                if (feeAmt == null) {
                    FeeAmount newFeeAmt = new FeeAmount();
                    newFeeAmt.setFee(fee);
                    newFeeAmt.setFeeGrp(feeGrp);
                    // With the stock-not-applicable flag off, the amount is the material's unit
                    // price; with it on, the amount is the line total. For example, price 50 and
                    // quantity 4 give 50 in the first case and 200 in the second. Quantity is
                    // stored either way.
                    if (!matQuan.getMaterial().isEnableStockNotApplicable()) {
                        newFeeAmt.setAmount(matQuan.getMaterial().getMaterialPrice());
                    } else {
                        newFeeAmt.setAmount(matQuan.getFinalAmount());
                    }

                    newFeeAmt.setQuantity(matQuan.getQuantity());
                    newFeeAmt.setGrade(grd);
                    newFeeAmt.setMaterial(matQuan.getMaterial());
                    newFeeAmt.setMaterialGroup(currentItem);
                    newFeeAmt.setProfile(currentItem.getProfile());
                    feeAmountJpa.create(newFeeAmt);

                } else {
                    if (!matQuan.getMaterial().isEnableStockNotApplicable()) {
                        feeAmt.setAmount(matQuan.getMaterial().getMaterialPrice());
                    } else {
                        feeAmt.setAmount(matQuan.getFinalAmount());
                    }
                    feeAmt.setQuantity(matQuan.getQuantity());
                    feeAmountJpa.edit(feeAmt);
                }
            }
        }
    }

    /**
     * Fee amounts go first because they refer to the fees and the fee group. If the fee group
     * cannot be destroyed, the method stops: the fees and the group stay, but the fee amounts are
     * already gone.
     */
    public void delete() throws DataException {
        deleteFeeAmount(currentItem);
        if (!deleteFeeGroup(currentItem)) {
            return;
        }
        deleteFee(currentItem);
        this.materialGroupJpa.destroy(currentItem.getId());
        String message = this.messages.getMessage("data.delete", new Object[]{"MaterialGroup"},
                "Deleted", null);
        JSFHelper.addSuccessMessage(message);
        this.materialGroupService.refreshMaterialGroupList();
        viewMaterialGroup();
    }

    /**
     * Removes every payment recorded against the group's fee group, including those marked
     * deleted. With no fee group the list stays empty and nothing happens. A failed destroy is
     * printed and the loop goes on.
     */
    public void deleteFeePayment(MaterialGroup matGrp) {
        FeeGroup fg = this.feeGrpJpa.findByMaterialGroup(matGrp, profileService.getSchool().getProfile());
        List<FeePayment> feePList = new ArrayList<FeePayment>();
        if (fg != null) {
            feePList = this.feePaymentJpa.findFeePaymentByFeeGroupIncludingDeleted(fg, this.profileService.getSchool().getProfile());
        }
        if (!feePList.isEmpty()) {
            for (FeePayment fp : feePList) {
                try {
                    this.feePaymentJpa.destroy(fp.getId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    public void deleteFee(MaterialGroup matGrp) {
        // Uses the saved lines from the DAO, not materialQuantityList, so only materials saved
        // with the group have their fee removed.
        List<MaterialQuantity> matQuanList = materialQuantityJpa.findMaterialQuantity(matGrp, this.profileService.getSchool().getProfile());
        for (MaterialQuantity mat : matQuanList) {
            Fee fee = feeJpa.findByMaterial(mat.getMaterial(), profileService.getSchool().getProfile());
            if (fee != null) {

                try {
                    this.feeJpa.destroy(fee.getId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false only when destroy throws. A group with no fee group counts as success, so
     * delete() goes on.
     */
    public boolean deleteFeeGroup(MaterialGroup matGrp) {
        FeeGroup fg = this.feeGrpJpa.findByMaterialGroup(matGrp, profileService.getSchool().getProfile());
        if (fg != null) {
            try {
                this.feeGrpJpa.destroy(fg.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
                JSFHelper.addErrorMessage("Cannot Delete " + matGrp.getName());
                return false;
            }
        }
        return true;
    }

    /**
     * Walks every saved line and every grade of the group, and fetches all matching amounts rather
     * than one.
     */
    public void deleteFeeAmount(MaterialGroup matGrp) {
        List<MaterialQuantity> matQuanList = materialQuantityJpa.findMaterialQuantity(matGrp, this.profileService.getSchool().getProfile());
        for (MaterialQuantity mat : matQuanList) {
            log.debug("Material : " + mat.getMaterial().getName() + " " + mat.getMaterial().getId());
            for (Grade grd : matGrp.getGradeList()) {
                List<FeeAmount> feeAmtList = this.feeAmountJpa.findFeeAmtByMaterialandMaterialGrpList(mat.getMaterial(), matGrp,
                        grd, this.profileService.getSchool().getProfile());
                for (FeeAmount feeAmt : feeAmtList) {
                    if (feeAmt != null) {
                        // Links to fee, fee group, material and group are cleared and saved before
                        // destroy. If destroy then fails, the row is left detached from those
                        // records.
                        feeAmt.setFee(null);;
                        feeAmt.setFeeGrp(null);
                        feeAmt.setMaterial(null);
                        feeAmt.setMaterialGroup(null);
                        this.feeAmountJpa.edit(feeAmt);
                        try {
                            feeAmountJpa.destroy(feeAmt.getId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

        }

    }

    ////==============Material Quantity==========================================================================

    public void calculateAmount() {
        // Line total is unit price times quantity, e.g. 12.50 × 4 = 50.00. matPrice copies the
        // price so the page can edit it and updateMaterialPrice can write it back.
        if (this.currentMaterialQuantityItem.getMaterial() != null) {
            this.currentMaterialQuantityItem.setFinalAmount(this.currentMaterialQuantityItem.getMaterial().getMaterialPrice().multiply(this.currentMaterialQuantityItem.getQuantity()));
            this.currentMaterialQuantityItem.setMatPrice(this.currentMaterialQuantityItem.getMaterial().getMaterialPrice());
        }

        // The group total is rebuilt from scratch over the list. A line counts only once it is in
        // materialQuantityList, which is why createMaterialQuantity adds it before calling this.
        currentItem.setFinalTotal(BigDecimal.ZERO);
        for (MaterialQuantity mq : materialQuantityList) {
            currentItem.setFinalTotal(currentItem.getFinalTotal().add(mq.getFinalAmount()));
        }

    }

    /**
     * Writes the edited price onto the Material entity itself, so every group using that material
     * sees it, then refreshes the service's cached material list.
     */
    public void updateMaterialPrice() {
        this.currentMaterialQuantityItem.getMaterial().setMaterialPrice(currentMaterialQuantityItem.getMatPrice());
        this.materialJpa.edit(this.getCurrentMaterialQuantityItem().getMaterial());
        this.materialService.refreshMaterialList();
    }

    /**
     * The total is rebuilt before saving. The fee sync runs both before and after edit. The second
     * pass works on the instance returned by edit, which replaces currentItem. Repeating the sync
     * does not duplicate records, because each step finds existing fees, fee groups and amounts
     * and updates them.
     */
    public void update() {
        currentItem.setFinalTotal(BigDecimal.ZERO);
        for (MaterialQuantity mq : materialQuantityList) {
            currentItem.setFinalTotal(currentItem.getFinalTotal().add(mq.getFinalAmount()));
        }
        createFee(currentItem);
        createFeeGroup(currentItem);
        createFeeAmount(currentItem);
        this.currentItem = this.materialGroupJpa.edit(this.getCurrentItem());
        createFee(getCurrentItem());
        createFeeGroup(getCurrentItem());
        createFeeAmount(getCurrentItem());
        this.materialGroupService.refreshMaterialGroupList();
        String message = this.messages.getMessage("data.update",
                new Object[]{currentItem.getName(), "MaterialGroup"}, "Updated", null);
        JSFHelper.addSuccessMessage(message);

    }

    ////================ Material Quantity ================================================================================
    @Transactional
    public void createMaterialQuantity() {
        // The duplicate check uses List.contains, so it relies on Material's equals.
        boolean allowMaterialAdd = false;
        if (!materialList.contains(currentMaterialQuantityItem.getMaterial())) {
            allowMaterialAdd = true;
        } else {
            JSFHelper.addErrorMessage("Material already present, update the materail");
        }

        this.currentMaterialQuantityItem.setProfile(profileService.getSchool().getProfile());
        // In edit mode the line is linked to the group, saved, and the lists are reloaded from the
        // DAO. Otherwise it is only appended to the in-memory lists until create() runs.
        if (this.editItem == true && allowMaterialAdd) {
            if (this.currentItem != null) {
                this.currentMaterialQuantityItem.setMaterialGroup(currentItem);
                this.materialQuantityJpa.create(currentMaterialQuantityItem);
                updateMaterialQuantityList();
            }
            JSFHelper.addSuccessMessage("Material Details added Successfully.");
        } else if (allowMaterialAdd) {
            materialQuantityList.add(this.currentMaterialQuantityItem);
            this.materialList.add(this.currentMaterialQuantityItem.getMaterial());
            JSFHelper.addSuccessMessage("Material Details added Successfully.");
        }
        // Totals are recomputed whether or not the add went through, and the entry form is cleared
        // in both cases.
        calculateAmount();
        currentMaterialQuantityItem = new MaterialQuantity();
    }

    /**
     * Does nothing outside edit mode. In edit mode it replaces the lines with the saved ones and
     * appends their materials to materialList.
     */
    public void updateMaterialQuantityList() {
        if (editItem == true) {
            materialQuantityList = new ArrayList<MaterialQuantity>();
            materialQuantityList = materialQuantityJpa.findMaterialQuantity(currentItem, profileService.getSchool().getProfile());
            log.debug("" + materialQuantityList);
            for (MaterialQuantity mq : materialQuantityList) {

                this.materialList.add(mq.getMaterial());

            }

        }
    }

    /**
     * Recomputes totals and saves the whole line list in one edit call, not only the selected
     * line.
     */
    @Transactional
    public void updateMaterialQuantity() {
        calculateAmount();
        String message = "Material Details updated Successfully....";
        this.materialQuantityJpa.edit(materialQuantityList);

        JSFHelper.addSuccessMessage(message);
    }

    /**
     * The material's fee amounts for every grade of the group, and its fee, are removed before the
     * line itself. If the line cannot be destroyed, those fee records are already gone.
     */
    @Transactional
    public void deleteMaterialQuantity() throws DataException {
        deleteFeeAmt();
        deleteFee();
        Material mat = currentMaterialQuantityItem.getMaterial();

        // An entry that was never saved is only removed from the in-memory list. Any other entry
        // is destroyed by id. In both cases the material can be added to the group again; the
        // Material entity itself stays in the catalog.
        if (editItem == false && currentMaterialQuantityItem.getId() == null) {
            materialQuantityList.remove(this.currentMaterialQuantityItem);
            reCalculateAmount();
        } else {
            try {
                this.materialQuantityJpa.destroy(currentMaterialQuantityItem.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
                JSFHelper.addErrorMessage("Cannot Delete " + mat.getName());
                return;
            }
        }
        materialList.remove(mat);
        // In edit mode this reloads the lines, so the total below reflects what is left after the
        // destroy.
        this.updateMaterialQuantityList();

        currentItem.setFinalTotal(BigDecimal.ZERO);
        for (MaterialQuantity mq : materialQuantityList) {
            currentItem.setFinalTotal(currentItem.getFinalTotal().add(mq.getFinalAmount()));
        }

        JSFHelper.addSuccessMessage("Deleted Successfully");

    }

    /**
     * Destroys the Material entity itself, not a line. A DataException is printed and not passed
     * on.
     */
    public void deleteMaterial(Material mat) {
        try {
            this.materialJpa.destroy(mat.getId());
        } catch (DataException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the fee by material and profile only, with no group filter, for the selected line's
     * material.
     */
    public void deleteFee() {
        Fee fee = feeJpa.findByMaterial(currentMaterialQuantityItem.getMaterial(), profileService.getSchool().getProfile());
        if (fee != null) {
            try {
                this.feeJpa.destroy(fee.getId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same removal as deleteFeeAmount, but for the selected line's material only, across the
     * grades of currentItem.
     */
    public void deleteFeeAmt() {

        for (Grade grd : currentItem.getGradeList()) {
            List<FeeAmount> feeAmtList = this.feeAmountJpa.findFeeAmtByMaterialandMaterialGrpList(currentMaterialQuantityItem.getMaterial(), currentItem,
                    grd, this.profileService.getSchool().getProfile());
            for (FeeAmount feeAmt : feeAmtList) {
                if (feeAmt != null) {
                    feeAmt.setFee(null);;
                    feeAmt.setFeeGrp(null);
                    feeAmt.setMaterial(null);
                    feeAmt.setMaterialGroup(null);
                    this.feeAmountJpa.edit(feeAmt);
                    try {
                        feeAmountJpa.destroy(feeAmt.getId());
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            }

        }
    }

    /**
     * Sums the line totals, e.g. lines of 50.00 and 20.00 give 70.00. An empty list gives zero.
     */
    public void reCalculateAmount() {
        currentItem.setFinalTotal(BigDecimal.ZERO);
        for (MaterialQuantity mq : materialQuantityList) {
            currentItem.setFinalTotal(currentItem.getFinalTotal().add(mq.getFinalAmount()));
        }
    }

    // region getter & setter
    public MaterialGroup getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(MaterialGroup currentItem) {
        this.currentItem = currentItem;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean getEditItem() {
        return this.editItem;
    }

    public void setEditItem(boolean editItem) {
        // Switching edit mode off starts a clean new group with a zero total and no lines.
        // materialList is left as it is.
        if (editItem == false) {
            this.currentItem = new MaterialGroup();
            this.currentItem.setFinalTotal(BigDecimal.ZERO);
            this.materialQuantityList = new ArrayList<MaterialQuantity>();
        }
        this.editItem = editItem;
    }

    public String getBeanName() {
        return beanName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public List<MaterialGroup> getMaterialGroupList() {
        return materialGroupList;
    }

    public void setMaterialGroupList(List<MaterialGroup> materialGroupList) {
        this.materialGroupList = materialGroupList;
    }

    public MaterialGroupDao getMaterialGroupJpa() {
        return materialGroupJpa;
    }

    public void setMaterialGroupJpa(MaterialGroupDao materialGroupJpa) {
        this.materialGroupJpa = materialGroupJpa;
    }

    public void setMaterialGroupService(MaterialGroupService materialGroupService) {
        this.materialGroupService = materialGroupService;
    }

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    public List<Material> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<Material> materialList) {
        this.materialList = materialList;
    }

    public boolean isEditItem3() {
        return editItem3;
    }

    public void setEditItem3(boolean editItem3) {
        // Switching off clears the material line being entered, so the next add starts from an
        // empty form.
        if (editItem3 == false) {
            this.currentMaterialQuantityItem = new MaterialQuantity();
        }
        this.editItem3 = editItem3;
    }

    public MaterialQuantity getCurrentMaterialQuantityItem() {
        return currentMaterialQuantityItem;
    }

    public void setCurrentMaterialQuantityItem(MaterialQuantity currentMaterialQuantityItem) {
        this.currentMaterialQuantityItem = currentMaterialQuantityItem;
    }

    public List<MaterialQuantity> getMaterialQuantityList() {
        return materialQuantityList;
    }

    public void setMaterialQuantityList(List<MaterialQuantity> materialQuantityList) {
        this.materialQuantityList = materialQuantityList;
    }

    public BigDecimal getQnty() {
        return qnty;
    }

    public void setQnty(BigDecimal qnty) {
        this.qnty = qnty;
    }
}
