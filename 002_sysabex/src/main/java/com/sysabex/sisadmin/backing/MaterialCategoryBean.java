/*
 * Backs the material category pages as a request-scoped Spring bean, holding the category being
 * edited in currentItem and the list of all categories. Create and update persist the category and
 * refresh the shared MaterialCategoryService list. Delete first runs a cascade through
 * deleteFeepayment, but only when the profile settings enable complete material delete. The
 * cascade walks every material of the category and removes its fee payment lines, fee amounts and
 * Fee when it has one, then its material group entries, its stock details and finally the material
 * itself. Failures inside the cascade are printed and skipped, so later steps still run.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.MaterialCategoryDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialDetailsDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.entity.dao.MaterialQuantityDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MaterialCategoryService;
import com.sysabex.sisadmin.service.ProfileService;

import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("materialCategoryBean")
@Scope("request")
public class MaterialCategoryBean {

	/**
	 * Blank category for the add form, reset after each create and when edit mode is left.
	 */
	private MaterialCategory currentItem = new MaterialCategory();

	@Autowired
	private MaterialCategoryDao materialCategoryJpa;

	@Autowired
	private MaterialCategoryService materialCategoryService;

	@Autowired
	private MessageSource messages;

	private Logger log = Logger.getLogger(MaterialCategoryBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "materialCategory";

	private List<MaterialCategory> materialCategoryList;

	@Autowired
	private FeePaymentDao feePaymentJpa;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private FeeAmountDao feeAmountJpa;

	@Autowired
	private FeeDao feeJpa;

	@Autowired
	private MaterialGroupDao materialGroupJpa;

	@Autowired
	private FeeGroupDao feeGrpJpa;

	@Autowired
	private MaterialQuantityDao materialQuantityJpa;

	@Autowired
	private MaterialDetailsDao materialDetailsJpa;

	@Autowired
	private MaterialDao materialJpa;

	
	/*
	 * Load all the Material-Category at start of controller
	 */

	@PostConstruct
	private void viewMaterialCategory() {
		// Lists all categories; unlike the material lookups, no profile is passed.
		materialCategoryList = materialCategoryJpa
				.findMaterialCategoryEntities();
	}

	
	/*
	 * Save a new Material-Category
	 */

	public void create() {
		materialCategoryJpa.create(currentItem);
		String message = messages.getMessage("data.add",
				new Object[] { currentItem.getName(), "Material Category" },
				"Added", null);
		JSFHelper.addSuccessMessage(message);
		currentItem = new MaterialCategory();
		materialCategoryService.refreshMaterialCategoryList();
		viewMaterialCategory();
	}

	/*
	 * delete the material-category
	 */

	public void delete() throws DataException {
		// The cascade runs only when the setting is on; without it only the category row is
		// destroyed, and a DataException from that destroy goes to the caller.
		if (profileService.getSettings().isEnableCompleteMaterialDelete()) {
			deleteFeepayment();
		}
		materialCategoryJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Material Category" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		materialCategoryService.refreshMaterialCategoryList();
		viewMaterialCategory();
	}

	/*
	 * Delete the Fee Payment on Complete Delete
	 */

	public void deleteFeepayment() {
		// Looks up the category's materials within the current school profile; the result must not
		// be null, since isEmpty is called on it directly.
		List<Material> materialList = materialJpa
				.findMaterialByMaterialCategory(currentItem,
						profileService.getSchool().getProfile());
		if (!materialList.isEmpty()) {
			for (Material mat : materialList) {
				Fee fee = feeJpa.findByMaterial(mat, profileService.getSchool()
						.getProfile());
				// A material without a Fee skips the payment step and goes straight to removing
				// its group entries, stock details and the material.
				if (fee != null) {
					List<FeePayment> feePaymentList = feePaymentJpa
							.findFeePaymentByFee(fee, profileService
									.getSchool().getProfile());
					for (FeePayment fp : feePaymentList) {
						// An iterator is used so that lines can be removed from the payment's
						// collection while it is walked; removing inside a for-each loop would
						// throw ConcurrentModificationException.
						Iterator<FeeAmount> sdaIt = fp.getFeeAmount()
								.iterator();
						while (sdaIt.hasNext()) {
							FeeAmount fa1 = sdaIt.next();
							if (fa1.getMaterial() != null) {
								// Each removed line for this material lowers both the total and
								// the paid amount by its amount; for example, total 1000 and paid
								// 800 with a 200 line become 800 and 600.
								if (fa1.getMaterial().equals(mat)) {
									sdaIt.remove();
									fp.setTotalAmount(fp.getTotalAmount()
											.subtract(fa1.getAmount()));
									fp.setAmountPaid(fp.getAmountPaid()
											.subtract(fa1.getAmount()));
								}
							}
						}
						// A payment that still has other lines is saved, and one left with no
						// lines is destroyed.
						if (!fp.getFeeAmount().isEmpty()) {
							feePaymentJpa.edit(fp);
						} else {
							try {
								feePaymentJpa.destroy(fp.getId());
							} catch (DataException e) {
								e.printStackTrace();
							}
						}
					}
					// After the payments come the remaining fee amounts, the Fee, the group
					// entries and the stock details, and the material itself is destroyed last.
					deleteFeeAmount(mat);
					deleteFee(fee);
					deleteMaterialGroup(mat);
					deleteMaterialStock(mat);
					deleteMaterial(mat);
				} else {
					deleteMaterialGroup(mat);
					deleteMaterialStock(mat);
					deleteMaterial(mat);
				}
			}
		}
	}

	/*
	 * Delete the Fee amount on delete of Material category
	 */

	public void deleteFeeAmount(Material mat) {
		// Destroys every FeeAmount the DAO returns for the material in the profile; a failing
		// destroy is printed and the loop moves on.
		List<FeeAmount> feeAmtList = feeAmountJpa.findFeeAmtByMaterialandMaterial(mat,
				profileService.getSchool().getProfile());
		if (!feeAmtList.isEmpty()) {
			for (FeeAmount fa : feeAmtList) {
				try {
					feeAmountJpa.destroy(fa.getId());
				} catch (DataException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * Delete Fee Master on Material category delete
	 */

	public void deleteFee(Fee fee) {
		// A DataException is printed, not rethrown, so the cascade carries on.
		try {
			feeJpa.destroy(fee.getId());
		} catch (DataException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Delete the material group, Fee-Group on Delete of Material-Category
	 */

	public void deleteMaterialGroup(Material mat) {
		// Each quantity row of the material is handled according to whether it has a group and
		// whether it is that group's only row.
		List<MaterialQuantity> materialQuanList = materialQuantityJpa.findMaterialQuantityByMaterial(
				mat, profileService.getSchool().getProfile());
		for (MaterialQuantity mq : materialQuanList) {
			// The group is read from the current quantity mq.
			if (mq.getMaterialGroup() != null) {
				if (mq.getMaterialGroup()
						.getMaterialQuantityList().size() == 1) {
					FeeGroup fg = feeGrpJpa.findByMaterialGroup(
							mq.getMaterialGroup(),
							profileService.getSchool().getProfile());
					if (fg != null) {
						try {
							feeGrpJpa.destroy(fg.getId());
						} catch (DataException e) {
							e.printStackTrace();
						}
					}
					try {
						materialGroupJpa.destroy(mq
								.getMaterialGroup().getId());
					} catch (DataException e) {
						e.printStackTrace();
					}
				} else {
					if (mq.getMaterialGroup() != null) {
						// Otherwise the group's final total drops by this quantity's final amount
						// (e.g. 500 minus 120 leaves 380), the quantity is destroyed, and the
						// group is saved with its new total.
						mq.getMaterialGroup().setFinalTotal(
								mq.getMaterialGroup().getFinalTotal()
										.subtract(mq.getFinalAmount()));
					}
					try {
						materialQuantityJpa.destroy(mq.getId());
					} catch (DataException e) {
						e.printStackTrace();
					}
					if (mq.getMaterialGroup() != null) {
						materialGroupJpa.edit(mq.getMaterialGroup());
					}
				}
			} else {
				// With no group, only the quantity row is destroyed.
				if (mq.getMaterialGroup() != null) {
					mq.getMaterialGroup().setFinalTotal(
							mq.getMaterialGroup().getFinalTotal()
									.subtract(mq.getFinalAmount()));
				}
				try {
					materialQuantityJpa.destroy(mq.getId());
				} catch (DataException e) {
					e.printStackTrace();
				}
				if (mq.getMaterialGroup() != null) {
					materialGroupJpa.edit(mq.getMaterialGroup());
				}
			}
		}
	}

	/*
	 * Delete the Material stock on Material-Category
	 */

	public void deleteMaterialStock(Material mat) {
		// The DAO returns a single stock details row or null; the row is destroyed only when one
		// is found.
		MaterialDetails materialStk = materialDetailsJpa
				.findMaterialWiseMaterialDetails(mat, profileService
						.getSchool().getProfile());
		if (materialStk != null) {
			try {
				materialDetailsJpa.destroy(materialStk.getId());
			} catch (DataException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * Delete the Material on Material-Category
	 */

	public void deleteMaterial(Material mat) {
		try {
			// Last step of the cascade for a material; a failure is printed and the category
			// delete still proceeds.
			materialJpa.destroy(mat.getId());
		} catch (DataException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Update the Material-Category
	 */

	public void update() {
		// The result of edit replaces currentItem and the message uses its name; only the service
		// list is refreshed, not materialCategoryList.
		currentItem = materialCategoryJpa.edit(getCurrentItem());
		materialCategoryService.refreshMaterialCategoryList();
		String message = messages.getMessage("data.update", new Object[] {
				currentItem.getName(), "Material Category" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	public MaterialCategory getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(MaterialCategory currentItem) {
		this.currentItem = currentItem;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public boolean getEditItem() {
		return editItem;
	}

	public void setEditItem(boolean editItem) {
		// Leaving edit mode replaces the current item with a blank category.
		if (!editItem) {
			currentItem = new MaterialCategory();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<MaterialCategory> getMaterialCategoryList() {
		return materialCategoryList;
	}

	public void setMaterialCategoryList(
			List<MaterialCategory> materialCategoryList) {
		this.materialCategoryList = materialCategoryList;
	}

	public void setMaterialCategoryJpa(
			MaterialCategoryDao materialCategoryJpa) {
		this.materialCategoryJpa = materialCategoryJpa;
	}

	public void setMaterialCategoryService(
			MaterialCategoryService materialCategoryService) {
		this.materialCategoryService = materialCategoryService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

}
