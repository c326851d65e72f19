/*
 * Keeps a list of fee structures for the school's profile and lets the page create, edit and
 * delete one working item, filter the list by grade and stream the list as a spreadsheet. Every
 * write goes through the DAO and then asks the fee-structure service to refresh its list. Create
 * and delete also reload this bean's own list from the DAO. The bean is session scoped, so
 * currentItem, grade and feeStructureList carry over between requests, and each call works on what
 * an earlier one left behind.
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.FeeStructure;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.dao.FeeStructureDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeStructureService;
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

@Component(value = "feeStructureBean")
@Scope(value = "session")
public class FeeStructureBean {

	/**
	 * The working item bound to the form; create and setEditItem(false) replace it with a fresh
	 * instance.
	 */
	private FeeStructure currentItem = new FeeStructure();
	private static final Log log = LogFactory.getLog(FeeStructureBean.class);
	private int rows;
	private boolean editItem;
	private String beanName = "feeStructure";
	private List<FeeStructure> feeStructureList;

	@Autowired
	private MessageSource messages;

	@Autowired
	private FeeStructureDao feeStructureJpa;

	@Autowired
	private FeeStructureService feeStructureService;

	@Autowired
	protected ProfileService profileService;

	/**
	 * Grade filter chosen on the page. When null, fetchFeeStructure shows every structure and the
	 * report gets no grade cell.
	 */
	private Grade grade;

	/**
	 * Template file name, looked up under /scripts/ in the web application's real path when the
	 * report is built.
	 */
	private String feeStructureFileName = "feeStructure.xls";

	@PostConstruct
	private void viewFeeStructure() {
		// Replaces the list with every fee structure of the school's profile. Runs once after
		// injection and again after create and delete.
		feeStructureList = feeStructureJpa.findFeeStructureEntities(profileService.getSchool().getProfile());
	}

	public void create() {

		// The profile is set on the item just before it is persisted, so the form never has to
		// supply it.
		currentItem.setProfile(profileService.getSchool().getProfile());
		feeStructureJpa.create(currentItem);
		JSFHelper.addSuccessMessage("Added Successfully");
		// A new instance is assigned after saving so that the next submission does not save the
		// same object again.
		currentItem = new FeeStructure();
		feeStructureService.refreshFeeStructureList();
		viewFeeStructure();
	}

	public void delete() throws DataException {

		// Deletes by the id of the current item; the item object itself stays in currentItem.
		feeStructureJpa.destroy(currentItem.getId());
		JSFHelper.addSuccessMessage("Deleted Successfully");
		feeStructureService.refreshFeeStructureList();
		viewFeeStructure();
	}

	public void update() {

		// edit returns the stored copy, which replaces currentItem so the form shows the saved
		// values; this bean's list is left as it was.
		currentItem = feeStructureJpa.edit(getCurrentItem());
		feeStructureService.refreshFeeStructureList();
		JSFHelper.addSuccessMessage("Updated Successfully");
	}

	public void fetchFeeStructure() {

		// A fresh list is built on each call, so results from an earlier filter never remain.
		feeStructureList = new ArrayList<FeeStructure>();

		if (grade != null) {
			List<FeeStructure> feeStrList = feeStructureJpa.findFeeStructureEntities(profileService.getSchool()
					.getProfile());

			for (FeeStructure feeStr : feeStrList) {
				// Matching relies on Grade equality through contains. Example: with grade X
				// selected, of A{X, Y} and B{Y} only A is kept.
				if (feeStr.getGradeList().contains(grade)) {
					feeStructureList.add(feeStr);
				}

			}
		} else {
			// With no grade selected, the list falls back to every structure of the profile.
			viewFeeStructure();
		}

	}

	public void reset() {

		// Clears both the filter and the list, so the table is left empty rather than full.
		grade = null;
		feeStructureList = new ArrayList<FeeStructure>();
	}

	/**
	 * Reports the current list, so the file reflects the last filter. Example: totals of 100, 250
	 * and 50 give a total cell of 400.
	 */
	public void feeStructureXlsReport() throws IOException, ParsePropertyException, InvalidFormatException {

		Map<String, Object> beans = new HashMap<String, Object>();

		BigDecimal total = BigDecimal.ZERO;
		int count = 1;

		for (FeeStructure fees : feeStructureList) {
			// Ids of the listed entities are overwritten with 1-based row numbers in list order.
			// Three rows get 1, 2 and 3; the list is reloaded after the report is written.
			fees.setId(count++);
			// Every non-null slab has its value copied.
			if (fees.getFeeSlab() != null) {
				fees.setFeeSlabValue(fees.getFeeSlab().getValue());
			}
			if (fees.getTransportFeeSlab() != null) {
				fees.setTransportFeeSlabValue(fees.getTransportFeeSlab().getValue());
			}
			if (fees.getCustomFeeSlabs1() != null) {
				fees.setCustomFeeSlabs1Value(fees.getCustomFeeSlabs1().getValue());
			}
			if (fees.getCustomFeeSlabs2() != null) {
				fees.setCustomFeeSlabs2Value(fees.getCustomFeeSlabs2().getValue());
			}

			// BigDecimal.add throws on a null argument, so every listed structure needs a total
			// amount.
			total = total.add(fees.getTotalAmount());

		}

		if (grade != null) {
			beans.put("grade", grade.getName());
		}

		beans.put("total", total);
		beans.put("feeStructureList", feeStructureList);
		// The template reads school data through the profile service object itself.
		beans.put("school", profileService);

		XLSTransformer transformer = new XLSTransformer();

		FacesContext faces = FacesContext.getCurrentInstance();
		HttpServletResponse resp = JSFHelper.getResponse();
		// The headers are set before the transformer starts writing to the output stream.
		resp.setContentType("application/vnd.ms-excel");
		resp.setHeader("Content-Disposition", "inline;filename=" + "feeStructure.xls");
		transformer.transformXLS(
				JSFHelper.getServletContext().getRealPath(new StringBuilder("/scripts/").append(feeStructureFileName).toString()), beans,
				resp.getOutputStream());
		// Tells JSF that the response is already written, so it skips rendering a view.
		faces.responseComplete();
		// Reloads the list for the same filter, which brings back the stored ids that were
		// replaced above.
		fetchFeeStructure();
	}

	public FeeStructure getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(FeeStructure currentItem) {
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
		// Leaving edit mode discards the working item by putting a new one in its place.
		if (!editItem) {
			currentItem = new FeeStructure();
		}
		this.editItem = editItem;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public List<FeeStructure> getFeeStructureList() {
		return feeStructureList;
	}

	public void setFeeStructureList(List<FeeStructure> feeStructureList) {
		this.feeStructureList = feeStructureList;
	}

	public FeeStructureDao getFeeStructureJpa() {
		return feeStructureJpa;
	}

	public void setFeeStructureJpa(FeeStructureDao feeStructureJpa) {
		this.feeStructureJpa = feeStructureJpa;
	}

	public void setFeeStructureService(FeeStructureService feeStructureService) {
		this.feeStructureService = feeStructureService;
	}

	public void setMessages(MessageSource messages) {
		this.messages = messages;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public Grade getGrade() {
		return grade;
	}

	public void setGrade(Grade grade) {
		this.grade = grade;
	}

}
