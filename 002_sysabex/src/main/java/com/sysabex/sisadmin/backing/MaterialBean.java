/*
 * Serves the material pages of a JSF view as a request-scoped Spring bean, holding the material
 * being edited in currentItem and a materialList limited to the school profile from
 * ProfileService. Saving goes through create, which checks for a material with the same name, into
 * craeateUpdateMaterial, which sets the stock fields, persists the material and keeps a matching
 * Fee in step through createUpdateFee. Update and delete act on the same Fee. After each write the
 * shared MaterialService list is refreshed and materialList is reloaded, and the category filter
 * in materialCategory also drives the spreadsheet export, which writes straight into the HTTP
 * response.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.MaterialService;
import com.sysabex.sisadmin.service.ProfileService;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("materialBean")
@Scope("request")
public class MaterialBean {

	/**
	 * Starts as a blank Material for the add form and is replaced by a new blank after each save
	 * and whenever edit mode is left.
	 */
	private Material currentItem = new Material();
	/**
	 * Selected category filter; null means all materials of the profile, as handled in
	 * updateSelectedMaterialCategory.
	 */
	private MaterialCategory materialCategory;
	private static final Log log = LogFactory.getLog(MaterialBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "material";

	private List<Material> materialList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private MaterialDao materialJpa;

	@Autowired
	private MaterialService materialService;

	@Autowired
	private ProfileService profileService;

	@Autowired
	private FeeDao feeJpa;
	
	/**
	 * The same name is used for the template under /scripts/ and for the file name sent to the
	 * browser.
	 */
	private String materialOnCategoryWiseFileName="materialOnCategoryWise.xls";
	
	
	/*
	 * Load all the Materail data at start of Controller
	 */

	@PostConstruct
	private void viewMaterial() {
		// Runs after injection on every new bean, and since the bean is request-scoped, each
		// request starts with the full list of the profile.
		materialList = materialJpa
				.findMaterialEntities(profileService.getSchool().getProfile());
	}

	/*
	 * Save a new Material
	 */
	public void create() {
		// Looks up by the trimmed name within the current profile; the result is checked for null
		// as well as for empty.
		List<Material> matererial = materialJpa.findMaterialByString(currentItem.getName()
				.trim(), profileService.getSchool().getProfile());
		if (matererial != null && !matererial.isEmpty()) {
			boolean present = false;
			boolean otherGrade = false;
			// Only matches that carry a grade count: a match with the same grade id as currentItem
			// sets present, and any other grade, or a currentItem without grade, sets otherGrade.
			// For example, with existing grade ids 3 and 5 and a new item of grade 5, present
			// becomes true.
			for (Material mat : matererial) {
				if (mat.getGrade() != null) {
					if (currentItem.getGrade() == null || currentItem.getGrade().getId() != mat.getGrade().getId()) {
						otherGrade = true;
					} else {
						present = true;
					}
				}
			}
			// present is tested first, so one same-grade match blocks the save even when
			// other-grade matches also exist.
			if (present) {
				JSFHelper
						.addErrorMessage("Material already present. Please add the stock in Material Stock Master");
			} else if (otherGrade) {
				craeateUpdateMaterial();
			}
		} else {
			craeateUpdateMaterial();
		}
	}

	/*
	 * Save the Material
	 */
	public void craeateUpdateMaterial() {
		// When stock is not applicable, all stock and price figures are zeroed; otherwise total
		// and pending stock both start at the opening stock, e.g. opening 40 gives total 40 and
		// pending 40.
		if (currentItem.isEnableStockNotApplicable()) {
			currentItem.setTotalStock(BigDecimal.ZERO);
			currentItem.setPendingStock(BigDecimal.ZERO);
			currentItem.setOpeningStock(BigDecimal.ZERO);
			currentItem.setMaterialPrice(BigDecimal.ZERO);
		} else {
			currentItem.setTotalStock(currentItem.getOpeningStock());
			currentItem.setPendingStock(currentItem.getOpeningStock());
		}
		currentItem.setProfile(profileService.getSchool().getProfile());
		// The profile is set and the material saved before createUpdateFee, which copies that
		// profile into a new Fee.
		materialJpa.create(currentItem);
		String message = messages.getMessage("data.add",
				new Object[] { currentItem.getName(), "Material" }, "Added",
				null);
		JSFHelper.addSuccessMessage(message);
		createUpdateFee(currentItem);
		// The reset comes after the fee step because createUpdateFee reads the saved item; then
		// both the shared list and the local list are reloaded.
		currentItem = new Material();
		materialService.refreshMaterialList();
		viewMaterial();
	}

	/*
	 * Create Or Update the fee Master on save of Material
	 */

	public void createUpdateFee(Material currentItem) {
		// Fees are matched to a material within the profile. When none is found, a Fee named after
		// the material is created with account number 0; otherwise the existing Fee is renamed. A
		// null grade never clears a grade already on the Fee.
		Fee fee = feeJpa.findByMaterial(currentItem, profileService.getSchool().getProfile());
		if (fee == null) {
			Fee newFee = new Fee();
			newFee.setAccountNo(0);
			newFee.setName(currentItem.getName());
			newFee.setProfile(currentItem.getProfile());
			newFee.setMaterial(currentItem);
			if (currentItem.getGrade() != null) {
				newFee.setGrade(currentItem.getGrade());
			}
			feeJpa.create(newFee);
		} else {
			fee.setName(currentItem.getName());
			if (currentItem.getGrade() != null) {
				fee.setGrade(currentItem.getGrade());
			}
			feeJpa.edit(fee);
		}
	}

	/*
	 * delete the material
	 */

	public void delete() throws DataException {
		// The Fee linked to the material is destroyed before the material itself; a DataException
		// from either destroy reaches the caller.
		Fee fee = feeJpa.findByMaterial(currentItem, profileService
				.getSchool().getProfile());
		if (fee != null) {
			feeJpa.destroy(fee.getId());
		}
		materialJpa.destroy(currentItem.getId());
		String message = messages.getMessage("data.delete",
				new Object[] { "Material" }, "Deleted", null);
		JSFHelper.addSuccessMessage(message);
		materialService.refreshMaterialList();
		// viewMaterial loads the full list, and refreshMaterialCategorylist then reloads it,
		// filtered by materialCategory when one is set.
		viewMaterial();
		refreshMaterialCategorylist();
	}

	/*
	 * Update material
	 */
	public void update() {
		// The Fee is synced before the stock fields are adjusted and before the edit is saved,
		// using the name and grade as submitted.
		createUpdateFee(getCurrentItem());
		if (getCurrentItem().isEnableStockNotApplicable()) {
			getCurrentItem().setTotalStock(BigDecimal.ZERO);
			getCurrentItem().setPendingStock(BigDecimal.ZERO);
			getCurrentItem().setOpeningStock(BigDecimal.ZERO);
			getCurrentItem().setMaterialPrice(BigDecimal.ZERO);
		} else {
			getCurrentItem().setTotalStock(currentItem.getOpeningStock());
			getCurrentItem().setPendingStock(currentItem.getOpeningStock());
		}
		// The result of edit replaces currentItem and the message uses its name; materialList is
		// not reloaded here.
		currentItem = materialJpa.edit(getCurrentItem());
		materialService.refreshMaterialList();
		String message = messages
				.getMessage("data.update", new Object[] {
						currentItem.getName(), "Material" }, "Updated", null);
		JSFHelper.addSuccessMessage(message);
	}

	/*
	 * Refresh the material list for the selected Material-Category
	 */

	public void refreshMaterialCategorylist() {
		updateSelectedMaterialCategory();
	}

	/*
	 * Load the materials of the selected Material-Category, or all materials if none is selected
	 */

	public void updateSelectedMaterialCategory() {
		if (materialCategory != null) {
			materialList = materialJpa.findMaterialByMaterialCategory(
					materialCategory, profileService.getSchool().getProfile());
		} else {
			materialList = materialJpa
					.findMaterialEntities(profileService.getSchool()
							.getProfile());
		}
	}

	/*
	 * reset the material list
	 */

	public void reset() {
		// Empties the displayed list without touching the database.
		this.materialList = new ArrayList<Material>();
	}

	/*
	 * Xls Report for Material-category wise
	 */

	public void MaterialOnCategoryWiseXlsReport() throws IOException,
			ParsePropertyException, InvalidFormatException {
		Integer count = 0;
		Map<String, Object> beans = new HashMap<String, Object>();	
		// The list is reloaded for the current category filter before numbering, so the report
		// follows materialCategory.
		refreshMaterialCategorylist();
		if (materialList.size() > 0) {
			// Each material's id is overwritten with its 1-based position; for example, three
			// materials get ids 1, 2 and 3.
			for (Material mat : materialList) {
				mat.setId(++count);
			}
		} else {
			// An empty list still produces a report; only a message is added.
			JSFHelper.addSuccessMessage("No Record Found....");
		}
		beans.put("materialList", materialList);
		if (materialCategory != null) {
			beans.put("materialCategory", materialCategory.getName());
		} else {
			// Without a category, the key still gets a value: an empty string.
			beans.put("materialCategory", "");
		}

		// The whole ProfileService is given to the template under the key "school".
		beans.put("school", profileService);
		XLSTransformer transformer = new XLSTransformer();
		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		// Sends an Excel content type with an inline disposition, using the same file name as the
		// template.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename="
						+ materialOnCategoryWiseFileName);

		// The template path is resolved to a file system path inside the web app, and the filled
		// workbook is written directly into the response stream.
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath(
						"/scripts/" + materialOnCategoryWiseFileName),
				beans, resp.getOutputStream());
		// Marks the response complete so that JSF renders no page over the written workbook.
		faces.responseComplete();
	}

	public Material getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Material currentItem) {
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
		// Leaving edit mode discards the current item by replacing it with a blank Material.
		if (!editItem) {
			currentItem = new Material();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<Material> getMaterialList() {
		return materialList;
	}

	public void setMaterialList(List<Material> materialList) {
		this.materialList = materialList;
	}

	public MaterialDao getMaterialJpa() {
		return materialJpa;
	}

	public void setMaterialJpa(MaterialDao materialJpa) {
		this.materialJpa = materialJpa;
	}

	public void setMaterialService(MaterialService materialService) {
		this.materialService = materialService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public MaterialCategory getMaterialCategory() {
		return materialCategory;
	}

	public void setMaterialCategory(MaterialCategory materialCategory) {
		this.materialCategory = materialCategory;
	}
}
