package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.Material;
import com.sysabex.sisadmin.entity.MaterialCategory;
import com.sysabex.sisadmin.entity.MaterialDetails;
import com.sysabex.sisadmin.entity.MaterialGroup;
import com.sysabex.sisadmin.entity.MaterialQuantity;
import com.sysabex.sisadmin.entity.MaterialStock;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.AttendanceDailyDao;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.entity.dao.MaterialDao;
import com.sysabex.sisadmin.entity.dao.MaterialDetailsDao;
import com.sysabex.sisadmin.entity.dao.MaterialGroupDao;
import com.sysabex.sisadmin.entity.dao.MaterialQuantityDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.MergePDF;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.odftoolkit.odfdom.converter.core.ODFConverterException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped bean that builds XDocReport contexts for the monthly attendance, material stock,
 * material group and material list reports. Fields such as materialDetails and gradeStrList are
 * reused between calls, so every fetch method resets them first.
 */
@Primary
@Component("studentReportBean")
@Scope(value = "session")
public class StudentReportBean extends StudentBean
{
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	private Integer month;
	@Autowired
	private ListUtils listUtils;
	private boolean materialCategoryValue = false;
	private Material material;
	private MaterialGroup materialGroup;
	@Autowired
	private MaterialDao materialJpa;
	@Autowired
	private MaterialDetailsDao materialDetailsJpa;
	@Autowired
	private MaterialGroupDao materialGrpJpa;
	@Autowired
	private MaterialQuantityDao materialQuantityJpa;
	private MaterialCategory materialCat;
	private List<Material> materialList = new ArrayList<>();
	private List<MaterialGroup> materialGroupList = new ArrayList<>();
	private MaterialDetails materialDetails = new MaterialDetails();
	private MaterialGroup materialGroupDetails = new MaterialGroup();
	private List<StudentReportVariables> stuRptMaterialStockLists = new ArrayList<StudentReportVariables>();
	private List<StudentReportVariables> stuRptMaterialGroupLists = new ArrayList<StudentReportVariables>();
	private List<String> gradeStrList = new ArrayList<String>();
	@Autowired
	protected AttendanceDailyDao attendanceDailyJpa;
	
	protected Date profileFromdate;
	
	protected Date profileToDate;
	@Autowired
	protected HolidaysDao holidayJpa;
	
	/**
	 * Walks the profile's date range one month at a time, for at most 12 months. Only the month
	 * whose 1-based number equals month produces rows: one row per day, marked Taken or Not Taken,
	 * with Sunday and holiday labels.
	 */
	private IContext monthlyAllDaysReport(IXDocReport report) throws XDocReportException
	{
		profileFromdate= profile.getProfileFromDate();
		profileToDate = profile.getProfileToDate();
		Calendar profileFromDateCalendar=Calendar.getInstance();
		profileFromDateCalendar.setTime(profileFromdate);
		Calendar profileToDateCalendar=Calendar.getInstance();
		Integer fromDay = profileFromDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer fromMonth = profileFromDateCalendar.get(Calendar.MONTH);
		Integer fromYear = profileFromDateCalendar.get(Calendar.YEAR);
		profileToDateCalendar.setTime(profileToDate);
		Integer toDay=profileToDateCalendar.get(Calendar.DAY_OF_MONTH);
		Integer toMonth = profileToDateCalendar.get(Calendar.MONTH);
		Integer toYear = profileToDateCalendar.get(Calendar.YEAR);
		// Only day, month and year are copied from the profile date. The time of day stays as
		// returned by Calendar.getInstance, and startDate below carries that time.
		Calendar fromProfile = Calendar.getInstance();
		fromProfile.set(Calendar.DAY_OF_MONTH,fromDay);
		fromProfile.set(Calendar.MONTH, fromMonth);
		fromProfile.set(Calendar.YEAR, fromYear);
		int count=0;
	    List<StudentReportVariables> tempList = new ArrayList<>();
	    List<StudentReportVariables> attendanList = new ArrayList<StudentReportVariables>();
	    List<StudentDailyAttendance> tempattendanceList = new ArrayList<>();
	    IContext context = report.createContext();
	    fetchSchooDetails(context);
	    tempList = new ArrayList<StudentReportVariables>();
	    Calendar toProfile = Calendar.getInstance();
	    toProfile.set(Calendar.DAY_OF_MONTH, toDay);
	    toProfile.set(Calendar.MONTH, toMonth);
	    toProfile.set(Calendar.YEAR, toYear);
	    // newCal is the same object as fromProfile until findNextMonthCalendar reassigns it.
	    Calendar newCal = fromProfile;
	    // The loop always runs 12 times. Once newCal is no longer before toProfile, the remaining
	    // iterations do nothing.
	    for (int i = 1; i <= 12; i++)
	    {
	    	
		    if (newCal.before(toProfile))
		    {
			    Calendar newCalTo = getMaxDaysInMonth((newCal.get(Calendar.MONTH)), (newCal.get(Calendar.YEAR)));
			    setTimeToEndofDay(newCalTo);
			    Date endDate = newCalTo.getTime();
			    Date startDate = newCal.getTime();
			    tempattendanceList = new ArrayList<StudentDailyAttendance>();
		    	  
				   // Calendar.MONTH is zero-based and month is 1-based, so March is 2 + 1 == 3.
				   // month must be non-null, because unboxing it here throws otherwise.
				   if (((newCal.get(Calendar.MONTH)+1) == month))
				   {
					    Map<Date, Holidays> holidayMap = new HashMap<Date, Holidays>();
						List<Holidays> holidayList = new ArrayList<Holidays>();
						holidayList = holidayJpa.findHolidaysInTheNextWeek(startDate, endDate,profileService.getSchool().getProfile());
						for (Holidays hol : holidayList)
						{
							// Holidays are keyed by holiday date, and lookups use startDate with
							// Date.equals. A key therefore matches only the exact same instant.
							holidayMap.put(hol.getHolidayDate(), hol);
						}
					    // Days are compared as formatted date strings, so the time of day is
					    // ignored. With a 1 March start and a 31 March 23:59:59 end, the while
					    // loop emits 1 to 30 March and the block after it emits the 31st.
					    DateFormat st = DateFormat.getDateInstance();
					    String startDateString = st.format(startDate);
					    DateFormat et = DateFormat.getDateInstance();
					    String endDateString = et.format(endDate);
					    Calendar attendanceDateCal = Calendar.getInstance();
					    // One row per day of the selected month, up to the last day
					    while (!startDateString.equals(endDateString))
					    {
					    	tempattendanceList = new ArrayList<StudentDailyAttendance>();
					    	tempattendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, startDate);
						    attendanceDateCal.setTime(startDate);
					    	// A day counts as Taken when at least one attendance record exists for
					    	// the grade and section on that date.
					    	if (tempattendanceList != null && tempattendanceList.size() > 0)
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								// A holiday label takes precedence over Sunday. The else branch is
								// reached only when holidayMap contains startDate, so the get
								// there returns a holiday.
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday - Taken");
									srptv.setHoliday(true);
								}
								else
								{
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Taken");
									srptv.setHoliday(true);

								}
								tempList.add(srptv);
							}
							else
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Not Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday");
									srptv.setHoliday(true);
								}
								else
								{
									
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Not Taken");
									srptv.setHoliday(true);
								}
									tempList.add(srptv);
								
							}
							Calendar cal = Calendar.getInstance();
							cal.setTime(startDate);
							cal.add(Calendar.DAY_OF_MONTH, 1);
							startDate = cal.getTime();
							startDateString = st.format(startDate);
					    }
					    // Always true after the loop. It adds the last day of the month, which the
					    // while condition excludes.
					    if (startDateString.equals(endDateString))
						{
							tempattendanceList = new ArrayList<StudentDailyAttendance>();
							tempattendanceList = attendanceDailyJpa.findDateWiseAttendance(grade, section, startDate);
							attendanceDateCal.setTime(startDate);
							if (tempattendanceList != null && tempattendanceList.size() > 0)
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday - Taken");
									srptv.setHoliday(true);
								}
								else
								{
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Taken");
									srptv.setHoliday(true);

								}
								tempList.add(srptv);
							}
							else
							{
								StudentReportVariables srptv = new StudentReportVariables();
								srptv.setDate(this.dateFormat.format(startDate));
								if (!(attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Not Taken");
								}
								else if (attendanceDateCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && !holidayMap.containsKey(startDate))
								{
									srptv.setTaken("Sunday");
									srptv.setHoliday(true);
								}
								else
								{
									
									srptv.setTaken(holidayMap.get(startDate).getName() + " - Not Taken");
									srptv.setHoliday(true);
								}
									tempList.add(srptv);
								
							}
							Calendar cal = Calendar.getInstance();
							cal.setTime(startDate);
							cal.add(Calendar.DAY_OF_MONTH, 1);
							startDate = cal.getTime();
							startDateString = st.format(startDate);
						}
				   }
				   newCal = findNextMonthCalendar(newCal);
		    }
	    }
	    // Row ids run 1..n in calendar order.
	    for(StudentReportVariables att: tempList)
	    {
	    	++count;
	    	att.setId(count);
	    	attendanList.add(att);
	    }
	    Map<Integer, String> mapMonth = listUtils.getMonthsMap();
	    context.put("month", mapMonth.get(this.month));
	    context.put("gradeName", grade.getName());
	    context.put("sectionName", section.getName());
	    context.put("att", attendanList);
	    // List fields make the template repeat one table row per entry of att.
	    FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("att.date");
	    metadata.addFieldAsList("att.taken");
	    metadata.addFieldAsList("att.holiday");
	    report.setFieldsMetadata(metadata);
	    return context;
	  }
	private IContext materialStock(IXDocReport report) throws XDocReportException
	{
		IContext context = report.createContext();
		// fetchProfile runs first because the lookups below pass the profile field.
		fetchProfile();
		fetchSchooDetails(context);
		fetchMaterialStock(context,material);
		fetchMetaMaterialStock(report);
		
		return context;
	}
	
	private IContext materialGroup(IXDocReport report) throws XDocReportException
	{
		IContext context = report.createContext();
		fetchProfile();
		fetchSchooDetails(context);
		fetchMaterialGroupDetails(context,materialGroup);
		fetchMetaMaterialGroup(report);
		
		return context;
	}
	/**
	 * Fills the context for one material group: name, alias, total, the distinct grade names and
	 * one row per material quantity. materialGroupPdf calls it repeatedly on the same context, so
	 * each call overwrites the same keys.
	 */
	public void fetchMaterialGroupDetails(IContext context,MaterialGroup materialGroup)
	{
		Integer count = 0;
		materialGroupDetails = new MaterialGroup();
		stuRptMaterialGroupLists = new ArrayList<StudentReportVariables>();
		context.put("school", profileService.getSchool());
		context.put("profile", profileService.getSchool().getProfile());
		materialGroupDetails = materialGrpJpa.findByString(materialGroup.getName(),profile);
		if(materialGroup != null)
		{
			if(materialGroup.getName() != null)
			{
				context.put("matGrpName", materialGroup.getName());
			}
			else
			{
				context.put("matGrpName", "");
			}
			if(materialGroup.getAlias() != null)
			{
				context.put("matGrpAlName", materialGroupDetails.getAlias());
			}
			else
			{
				context.put("matGrpAlName", "");
			}
			if(materialGroup.getFinalTotal() != null)
			{
				context.put("finalTotal", materialGroupDetails.getFinalTotal());
			}
			else
			{
				context.put("finalTotal", "");
			}
			if(materialGroup.getName() != null)
			{
				context.put("schoolName", profileService.getSchool().getName());
			}
			else
			{
				context.put("schoolName", profileService.getSchool().getName());
			}
		}
		// gradeStrList is a field, so it is cleared to stop names from a previously rendered group
		// leaking in. Duplicate grade names are dropped and first-seen order is kept.
		gradeStrList.clear();
		if(materialGroupDetails.getGradeList().size() > 0)
		{
			for(Grade gd : materialGroupDetails.getGradeList())
			{
				if(!gradeStrList.contains(gd.getName()))
				{
					gradeStrList.add(gd.getName());
				}
			}
		}
					
		// Grades are joined with " , ", so ["I", "II"] becomes "I , II". With no grades the value
		// is "".
		String grade ="";
		for(String str : gradeStrList)
		{
			if(grade.isEmpty())
			{
				grade = str; 
			}
			else
			{
				grade = grade+" , "+str; 
			}
		}
		context.put("grade", grade);
		List<MaterialQuantity> materialQuantList = materialQuantityJpa.findMaterialQuantity(materialGroupDetails,profileService.getSchool().getProfile());
	    if(materialQuantList != null && !materialQuantList.isEmpty())
	    {
	    	for(MaterialQuantity mqnt : materialQuantList)
	    	{
	    		StudentReportVariables srv = new StudentReportVariables();
	    		// Serial numbers start at 1 for each group, because count is local.
	    		srv.setSlNo(++count);

	    		if(mqnt.getMaterial().getName() != null)
				{
	    			srv.setMaterial(mqnt.getMaterial().getName());
				}
				else
				{
					srv.setMaterial("");
				}
	    		// Null quantities and amounts become zero, so numeric template columns always get
	    		// a value.
	    		if(mqnt.getQuantity() != null)
				{
					srv.setQuantity(mqnt.getQuantity());
				}
				else
				{
					srv.setQuantity(BigDecimal.ZERO);
				}
				if(mqnt.getMaterial().getMaterialPrice() != null)
				{
					srv.setPerPrice(mqnt.getMaterial().getMaterialPrice());
				}
				else
				{
					srv.setPerPrice(BigDecimal.ZERO);
				}
				if(mqnt.getFinalAmount() != null)
				{
					srv.setFinalAmount(mqnt.getFinalAmount());
				}
				else
				{
					srv.setFinalAmount(BigDecimal.ZERO);
				}
				stuRptMaterialGroupLists.add(srv);
	    	}
	    }
		context.put("materialGrp", stuRptMaterialGroupLists);
	}
	public void fetchMetaMaterialGroup(IXDocReport report)
	{
		FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("materialGrp.slNo");
	    metadata.addFieldAsList("materialGrp.material");
	    metadata.addFieldAsList("materialGrp.quantity");
	    metadata.addFieldAsList("materialGrp.perPrice");
	    metadata.addFieldAsList("materialGrp.finalAmount");
		// The logo field is registered as an image only when the school has one.
		if (profileService.getSchool().getLogo() != null)
	    {
	      metadata.addFieldAsImage("logo");
	    }
	    report.setFieldsMetadata(metadata);
	}
	/**
	 * Fills the context for one material's stock history. When material is null, only the school
	 * and profile keys are set, and the rows come from the freshly created MaterialDetails.
	 */
	public void fetchMaterialStock(IContext context,Material material)
	 {
		materialDetails = new MaterialDetails();
		stuRptMaterialStockLists = new ArrayList<StudentReportVariables>();
		
		 context.put("school", profileService.getSchool());
		 context.put("profile", profileService.getSchool().getProfile());
		 if(material != null)
		 {
			 if(material.getName() != null)
				{
					context.put("material", material.getName());
				}
				else
				{
					context.put("material", "");
				}
				if(material.getOpeningStock() != null)
				{
					context.put("openingStock", material.getOpeningStock());
				}
				else
				{
					context.put("openingStock", "");
				}
				if(material.getTotalStock() != null)
				{
					context.put("totalStock", material.getTotalStock());
				}
				else
				{
					context.put("totalStock", "");
				}
				if(material.getPendingStock() != null)
				{
					context.put("pendingStock", material.getPendingStock());
				}
				else
				{
					context.put("pendingStock", "");
				}
				materialDetails = materialDetailsJpa.findMaterialWiseMaterialDetails(material,profile);
			
				if(material.getName() != null)
					{
						context.put("schoolName", profileService.getSchool().getName());
					}
					else
					{
						context.put("schoolName", profileService.getSchool().getName());
					}
		 }
		 
		 if(materialDetails != null && materialDetails.getMaterialStockList() != null && !materialDetails.getMaterialStockList().isEmpty())
		 {
			 for(MaterialStock materialStock : materialDetails.getMaterialStockList())
			 {
				 StudentReportVariables srv = new StudentReportVariables();
				
				 if(materialStock.getDate() != null)
				 {
					srv.setDate(dateFormat.format(materialStock.getDate()));
				 }
				 else
				 {
					srv.setDate("");
				 }
				 if(materialStock.getNoOfStock() != null)
				 {
					// intValue drops any fractional part of the stock count.
					srv.setNoOfStock(materialStock.getNoOfStock().intValue());
				 }
				 else
				 {
					srv.setNoOfStock(0);
				 }
				 if(materialStock.getTotalPrice() != null)
				 {
					srv.setTotalPrice(materialStock.getTotalPrice());
				 }
				 else
				 {
					srv.setTotalPrice(BigDecimal.ZERO);
				 }
				 if(materialStock.getDescriptionDetail() != null)
				 {
					srv.setDescriptionDet(materialStock.getDescriptionDetail());
				 }
				 else
				 {
					srv.setDescriptionDet("");
				 }
				 stuRptMaterialStockLists.add(srv);
			 }
		 }
		context.put("materialStock", stuRptMaterialStockLists);
	 }
	 public void fetchMetaMaterialStock(IXDocReport report)
	 {
	    FieldsMetadata metadata = new FieldsMetadata();
	    metadata.addFieldAsList("materialStock.date");
	    metadata.addFieldAsList("materialStock.noOfStock");
	    metadata.addFieldAsList("materialStock.totalPrice");
	    metadata.addFieldAsList("materialStock.descriptionDet");
	    if (profileService.getSchool().getLogo() != null)
	    {
	      metadata.addFieldAsImage("logo");
	    }
	    report.setFieldsMetadata(metadata);
	 }
	 /**
	  * Lists all materials, or only those of materialCat when it is set. Each material is numbered
	  * in list order for the template.
	  */
	 private IContext MaterialReport(IXDocReport report) throws XDocReportException
	 {
		 IContext context = report.createContext();
		 Integer count = 0;
		 	fetchProfile();
		    fetchSchooDetails(context);
		    
		    if(materialCat != null)
		    {
		    	// Lets the template know whether a category heading was supplied.
		    	materialCategoryValue = true;
		    	if(materialCat.getName() != null)
		    	{
		    		context.put("materialCategory", materialCat.getName());
		    	}
		    	materialList = materialJpa.findMaterialByMaterialCategory(materialCat,profile);
		    }
		    else
		    {
		    	materialCategoryValue = false;
		    	materialList = materialJpa.findMaterialEntities(profile);
		    }
		    for(Material mat : materialList)
		    {
		    	// setId overwrites each loaded material's id with its 1-based position in the
		    	// list.
		    	mat.setId(++count);
		    	if(mat.getGrade() != null)
		    	{
		    		mat.getGrade().setName(mat.getGrade().getName());
		    	}
		    	else
		    	{
		    		// A material without a grade gets an empty Grade, so the material.grade.name
		    		// field resolves to "".
		    		mat.setGrade(new Grade());
		    		mat.getGrade().setName("");
		    	}
		    }
		    context.put("materialCategoryValue", materialCategoryValue);
		    context.put("material", materialList);
		    
		    FieldsMetadata metadata = new FieldsMetadata();
		    metadata.addFieldAsList("material.id");
		    metadata.addFieldAsList("material.grade.name");
		    metadata.addFieldAsList("material.name");
		    metadata.addFieldAsList("material.openingStock");
		    metadata.addFieldAsList("material.pendingStock");
		    metadata.addFieldAsList("material.totalStock");
		    metadata.addFieldAsList("material.materialPrice");
		    metadata.addFieldAsList("material.description");
		    if (profileService.getSchool().getLogo() != null)
		    {
		      metadata.addFieldAsImage("logo");
		    }
	    report.setFieldsMetadata(metadata);
	    return context;
	 }
	 /**
	  * Renders one material group report per group and converts each ODT result to PDF. The PDFs
	  * are merged and streamed straight to the HTTP response.
	  */
	 private IContext materialGroupPdf(IXDocReport report) throws XDocReportException
	 {
		 List<ByteArrayOutputStream> pdfs = new ArrayList<>();
		 IContext context = report.createContext();
			
		 materialGroupList = new ArrayList<MaterialGroup>();
		 materialGroupList = materialGrpJpa.findMaterialGroupEntities(profile);
		 fetchProfile();
		 fetchSchooDetails(context);
		 for(MaterialGroup matGrp : materialGroupList)
			{
				fetchMaterialGroupDetails(context,matGrp);
				fetchMetaMaterialGroup(report);
				ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
				try
				{
					// Writes the filled ODT into memory so it can be reloaded for PDF conversion.
					report.process(context, fileOutputStream);
				}
				catch (IOException e)
				{
					
					e.printStackTrace();
				}
				byte[] bytes = fileOutputStream.toByteArray();
				ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
				OdfTextDocument document = null;
				
				try
				{
					document = OdfTextDocument.loadDocument(bis);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				fileOutputStream = new ByteArrayOutputStream();
				PdfOptions options;
				// Fonts are embedded using the windows-1250 encoding.
				options = PdfOptions.create().fontEncoding("windows-1250");
				try {
					PdfConverter.getInstance().convert(document, fileOutputStream, options);
					// Only documents that converted without an exception are added. A failed group
					// is printed and left out of the merged PDF.
					pdfs.add(fileOutputStream);
				} catch (ODFConverterException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			FacesContext faces = FacesContext.getCurrentInstance();
			HttpServletResponse resp =JSFHelper.getResponse();
			ServletOutputStream sos = null;
			try
			{
				sos = resp.getOutputStream();
				resp.setContentType("application/pdf");
				// Inline disposition lets the browser display the PDF rather than download it.
				resp.setHeader("Content-Disposition", "inline;filename=studentsIdCard.pdf");
				MergePDF.concatPDFs(pdfs, sos, true);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			// Marks the JSF response complete so no view is rendered after the PDF bytes.
			faces.responseComplete(); 
			return context;
	 }
}
