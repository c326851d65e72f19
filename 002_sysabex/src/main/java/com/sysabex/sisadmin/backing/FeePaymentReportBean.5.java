package com.sysabex.sisadmin.backing;

import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.connection.SocketOpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.OpenOfficeDocumentConverter;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Grade;
import com.sysabex.sisadmin.entity.Section;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.StudentReportVariables;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.GradeDao;
import com.sysabex.sisadmin.entity.dao.StudentDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.FeeGroupService;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.Division;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.activation.MimetypesFileTypeMap;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped, so fee slots, totals and result lists persist across requests of one user until
 * reset() runs.
 */
@Component("feePaymentReportBean")
@Scope(value = "session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	@Autowired
	private FeePaymentDao feePaymentJpa;
    @Autowired
    private ProfileService profileService;
    @Autowired
    private CashBookBean cashBookBean;
    private  Grade grade;
    private  Section section;
    private Fee fee;
    private BigDecimal amountPaid;
    @Autowired
	private GradeDao gradeJpa;
    @Autowired
    private  FeeGroupService feeGroupService;
    @Autowired
	private StudentDao studentJpa;
    /**
     * Dereferenced in xlstoPdf, so it must be non-null by then.
     */
    private Settings settings;
    private Date fromDate = new Date();
	private Date toDate = new Date();
	private List<StudentReportVariables> optimizedList;
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
	Map<Grade, List<Student>> gradeWiseStudentMap = new HashMap<Grade, List<Student>>();
	Map<Student, List<FeeGroup>> studentFeeGrpMap = new HashMap<Student, List<FeeGroup>>();
	private List<Division> divisionL;
	private boolean enableGradeDivisionStatement = false;
	/**
	 * Null until reset() runs. fetchAllFeeCollectionOldOne adds to it, so reset() must have run
	 * first.
	 */
	private BigDecimal totalAmount;
	private List<Fee> feeList = new ArrayList<Fee>();
	private BigDecimal balanceAmount = BigDecimal.ZERO;
	private BigDecimal paidAmount = BigDecimal.ZERO;

	
	/**
	 * Fee column slots. Each selected fee is compared against fee1..fee20 to decide which FgnAmt,
	 * feeTn and enablefgn it fills.
	 */
	private Fee fee1;
	private Fee fee2;
	private Fee fee3;
	private Fee fee4;
	private Fee fee5;
	private Fee fee6;
	private Fee fee7;
	private Fee fee8;
	private Fee fee9;
	private Fee fee10;
	private Fee fee11;
	private Fee fee12;
	private Fee fee13;
	private Fee fee14;
	private Fee fee15;
	private Fee fee16;
	private Fee fee17;
	private Fee fee18;
	private Fee fee19;
	private Fee fee20;
	
	
	
	/**
	 * Running totals per fee column. They are only ever added to, and reset() does not set them
	 * back to zero.
	 */
	private BigDecimal feeT1 = BigDecimal.ZERO;
	private BigDecimal feeT2 = BigDecimal.ZERO;
	private BigDecimal feeT3 = BigDecimal.ZERO;
	private BigDecimal feeT4 = BigDecimal.ZERO;
	private BigDecimal feeT5 = BigDecimal.ZERO;
	private BigDecimal feeT6 = BigDecimal.ZERO;
	private BigDecimal feeT7 = BigDecimal.ZERO;
	private BigDecimal feeT8 = BigDecimal.ZERO;
	private BigDecimal feeT9 = BigDecimal.ZERO;
	private BigDecimal feeT10 = BigDecimal.ZERO;
	private BigDecimal feeT11 = BigDecimal.ZERO;
	private BigDecimal feeT12 = BigDecimal.ZERO;
	private BigDecimal feeT13 = BigDecimal.ZERO;
	private BigDecimal feeT14 = BigDecimal.ZERO;
	private BigDecimal feeT15 = BigDecimal.ZERO;
	private BigDecimal feeT16 = BigDecimal.ZERO;
	private BigDecimal feeT17 = BigDecimal.ZERO;
	private BigDecimal feeT18 = BigDecimal.ZERO;
	private BigDecimal feeT19 = BigDecimal.ZERO;
	private BigDecimal feeT20 = BigDecimal.ZERO;
	
	/**
	 * Set true once a column has a positive amount on some date; cleared only by reset().
	 */
	private boolean enablefg1;
	private boolean enablefg2;
	private boolean enablefg3;
	private boolean enablefg4;
	private boolean enablefg5;
	private boolean enablefg6;
	private boolean enablefg7;
	private boolean enablefg8;
	private boolean enablefg9;
	private boolean enablefg10;
	private boolean enablefg11;
	private boolean enablefg12;
	private boolean enablefg13;
	private boolean enablefg14;
	private boolean enablefg15;
	private boolean enablefg16;
	private boolean enablefg17;
	private boolean enablefg18;
	private boolean enablefg19;
	private boolean enablefg20;


	// Reads a value from the Windows registry via "reg query"
	public static final String readRegistry(String location, String key) {
		try {
			Process process = null;
			// Query the whole registry location
			if (key == null || key.isEmpty())
				process = Runtime.getRuntime().exec("reg query \"" + location);
			// Query a single key
			else
				process = Runtime.getRuntime().exec("reg query \"" + location
						+ "\" /v " + key);
			// To read value of registry
			InputStream is = process.getInputStream();
			StringBuilder sw = new StringBuilder();
			try {
				int c;
				while ((c = is.read()) != -1)
					sw.append((char) c);
			} catch (IOException e) {
			}
			String output = sw.toString();
			// Empty output, for example when the query fails and writes only to stderr, returns
			// null.
			if (output == null || output.isEmpty())
				return null;
			// To remove empty lines
			String[] parsed = output.split("\\s*\\r?\\n\\s*");
			List<String> res = new LinkedList<String>(Arrays.asList(parsed));
			// The first element of the split output is dropped. Two or fewer remaining lines mean
			// no value was found.
			res.remove(0);
			if (res == null || res.isEmpty() || res.size() <= 2)
				return null;

			// A tab-separated entry holds the value in its last column
			if (res.get(res.size() - 1).contains("\t")) {
				// Splits the whole output, not just the last line, and returns the text after its
				// last tab.
				String[] locPath = output.split("\t");
				return locPath[locPath.length - 1];
			} else
				return res.get(res.size() - 1);
		} catch (Exception e) {
			// Any failure, including a failing exec, gives null rather than an exception.
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Converts the given xls file to pdf through an office connection and
	 * writes the pdf to the response.
	 *
	 * @throws IOException
	 * @throws InvalidFormatException
	 * @throws ParsePropertyException
	 * @throws DocumentException
	 */
	public String xlstoPdf(String fileName) throws DocumentException,
	IOException, ParsePropertyException, InvalidFormatException {

		readRegKey();

		// An office process must already be listening on port 8100; otherwise connect() throws and
		// no conversion happens.
		OpenOfficeConnection connection = new SocketOpenOfficeConnection(8100);

		connection.connect();

		File inputFile = null;
		String filePath = System.getProperty("user.home")+System.getProperty("file.separator") + "Downloads";
		// The configured path is used only when it is longer than 4 characters; otherwise the
		// user's Downloads folder is used.
		if(settings.getUrlPath()!=null && settings.getUrlPath().length()>4){
			filePath=settings.getUrlPath();
		}else{
			filePath=System.getProperty("user.home")+System.getProperty("file.separator") + "Downloads";
		}
		
		// The file name is resolved against the base folder first. If it does not exist there, or
		// resolves outside it (for example "../x.xls"), the temp directory is tried instead, with
		// the same containment check.
		inputFile = new File(filePath+System.getProperty("file.separator")+fileName);
		boolean insideBase = isInsideFolder(new File(filePath), inputFile);
		if(!inputFile.exists() || !insideBase){
			String tempDir=System.getProperty("java.io.tmpdir");				
			inputFile = new File(tempDir.replace("\\", "/") + "/" + fileName);
			insideBase = isInsideFolder(new File(tempDir), inputFile);
		}
		if(fileName!=" "){	
			if(inputFile.exists() && insideBase){	
				// The output name is cut at the first dot, so "fee.report.xls" gives "fee.pdf". A
				// name with no dot makes indexOf return -1, and substring then throws.
				int endIndex=fileName.indexOf(".");
				String outFileName=fileName.substring(0, endIndex);
				// The pdf is always written into filePath, even when the input was found in the
				// temp directory.
				File outputFile = new File(filePath+System.getProperty("file.separator")+outFileName+".pdf");
				// The pdf name is checked for containment as well, since it is derived from the
				// requested file name.
				if(!isInsideFolder(new File(filePath), outputFile)){
					connection.disconnect();
					JSFHelper.addErrorMessage(" Please Set path in Settings");
					return null;
				}
				System.out.println("File Name"+outputFile+"Path"+outputFile.getPath());
				DocumentConverter documentConverter = new OpenOfficeDocumentConverter(
						connection);
				documentConverter.convert(inputFile, outputFile);
				
				HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
				writeOutContent(response, outputFile, outputFile.getName());
				connection.disconnect();
				// Marks the response as finished, so JSF renders no page after the pdf has been
				// streamed.
				FacesContext.getCurrentInstance().responseComplete();
			}else{
				 JSFHelper.addErrorMessage(" Please Set path in Settings"); 
			}
		}else{
			JSFHelper.addErrorMessage("Generate Xls file first"); 
		}
		// Always returns null, so JSF stays on the current view; errors reach the user only as
		// faces messages.
		return null;
	}	
	
	/**
	 * Canonical paths resolve "..", "." and symbolic links before comparing. The separator is
	 * appended so that "/data/reports2/x.xls" is not accepted as inside "/data/reports" by a plain
	 * prefix match.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getCanonicalPath().startsWith(basePath);
	}

	private void writeOutContent(HttpServletResponse res, File content, String theFilename){
		// A null file writes nothing, leaving the response untouched.
		if (content == null) {
			return;
		}
		try {
			FileInputStream inStream = new FileInputStream(content);
			String mimeType = new MimetypesFileTypeMap().
					getContentType(content);
			if (mimeType == null) {
				mimeType = "application/octet-stream";
			}
			res.setContentType(mimeType);
			// The length is cast to int, so the declared length is only correct for files below 2
			// GiB.
			res.setContentLength((int) content.length());
			// Whitespace is removed so the header value stays one token, e.g. "Fee Report.pdf"
			// becomes "FeeReport.pdf".
			res.setHeader("Content-disposition", "attachment; filename="
					+ theFilename.trim().replaceAll("\\s", ""));
			OutputStream outStream = res.getOutputStream();

			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			while ((bytesRead = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}
			inStream.close();
			outStream.close();
		} catch (IOException ex) {
			// Read or write failures are only printed; the caller still completes the response.
			System.out.println(ex);
		}
	}

	@Override
	public void reset() {
		grade = new Grade();
	    section = new Section();
		optimizedList = new ArrayList<StudentReportVariables>();
		// Clearing first also empties the old list for anything still holding a reference to it.
		divisionFPReportList.clear();
		divisionFPReportList = new ArrayList<FeePaymentReportVariables>();
		// Null until fetchGradewiseByDivisionFeeCollectionection runs again.
		gradeDivisionWiseStatementList=null;

		feeList = new ArrayList<Fee>();
		divisionL = new ArrayList<Division>();
		fromDate = new Date();
		toDate = new Date();
		feePaymentReportVarList.clear();
		feePaymentReportVarList=new ArrayList<FeePaymentReportVariables>();
		
		enablefg1 = false;
		enablefg2 = false;
		enablefg3 = false;
		enablefg4 = false;
		enablefg5 = false;
		enablefg6 = false;
		enablefg7 = false;
		enablefg8 = false;
		enablefg9 = false;
		enablefg10 = false;
		enablefg11 = false;
		enablefg12 = false;
		enablefg13 = false;
		enablefg14 = false;
		enablefg15 = false;
		enablefg16 = false;
		enablefg17 = false;
		enablefg18 = false;
		enablefg19 = false;
		enablefg20 = false;
		totalAmount=BigDecimal.ZERO;
		paidAmount = BigDecimal.ZERO;
		balanceAmount = BigDecimal.ZERO;
		
	}
	/**
	 * @desc take fee paid details	 
	 */
	public void fetchAllFeeCollectionOldOne(){						
		// The check is ">= 20", so selecting exactly 20 fees is rejected too, and at most 19 are
		// processed.
		if(feeList.size() >= 20){ 
			JSFHelper.addErrorMessage("Please select less than 20 Fees...."); 
		}else {
			refreshList();
			feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
			fetchFeeNames(feeList); 
			
				List<FeePayment> feePaidList=feePaymentJpa.findFeesCollection(fromDate, toDate);		
				Collections.sort(feePaidList);
				List<Date> feePaidDateList = new ArrayList<Date>();
				for (FeePayment fp : feePaidList) {
					// Time is stripped so that all payments on one calendar day share a single
					// report row. Days keep the sorted order of the payments.
					if (!feePaidDateList.contains(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()))) {
						feePaidDateList.add(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()));
					}
				}	
				int count=1;
				for (Date date : feePaidDateList) {		
					FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
					// Day rows are numbered from 1 in date order.
					fpRptVar.setId(count++);
					fpRptVar.setDate(date); 
					List<FeePaymentReportVariables> gradeFeePaymentRptList = new ArrayList<FeePaymentReportVariables> ();
					List<FeePayment> feePaidTempList=feePaymentJpa.findFeesCollection(date,date);
					List<Student> tempStudentIdList = new ArrayList<Student>();
					Iterator<FeePayment> itFP = feePaidTempList.iterator();
					int countTemp=1;
					BigDecimal amtPaid = BigDecimal.ZERO;				
					while (itFP.hasNext()) {
						FeePayment fp = itFP.next();
						if(SchoolCalendarUtils.getDateWithoutTime(fp.getTransDate()).equals(SchoolCalendarUtils.getDateWithoutTime(date))){
						// Only one receipt row per student per day is kept, and amtPaid counts
						// only that first payment. Payments made with only a tempStudent add null
						// to tempStudentIdList, so after the first such payment, later ones on the
						// same day are skipped.
						if(!tempStudentIdList.contains(fp.getStudent())){						
							FeePaymentReportVariables fpRptTempVar = new FeePaymentReportVariables(); 
							fpRptTempVar.setId(countTemp++);
							fpRptTempVar.setReceiptNo(fp.getReceiptId().toString());
							if (fp.getStudent() != null) {
								fpRptTempVar.setStudent(fp.getStudent());
								fpRptTempVar.setStudentName(fp.getStudent().getFirstName());
								fpRptTempVar.setGradeSection(fp.getStudent().getGrade().getName()+" "+fp.getStudent().getSection().getName());
							}
							// When a payment has both a student and a tempStudent, the
							// tempStudent's name and grade overwrite the values set above.
							if (fp.getTempStudent() != null) {
								fpRptTempVar.setTempStudent(fp.getTempStudent());
								fpRptTempVar.setStudentName(fp.getTempStudent().getFirstName());
								fpRptTempVar.setGradeSection(fp.getTempStudent().getGrade().getName());
							} 
							amtPaid = amtPaid.add(fp.getAmountPaid()); 
							gradeFeePaymentRptList.add(fpRptTempVar);
							 tempStudentIdList.add(fp.getStudent()); 
						}
						 // Each processed payment is removed from the day's local list, including
						 // repeat payments that were skipped above.
						 itFP.remove();
						}
					}
					fpRptVar.setFeePaymentReportVariablesList(gradeFeePaymentRptList);
					
					feePaymentReportVarList.add(fpRptVar);
				}			
				
				
			for (FeePaymentReportVariables fprv : feePaymentReportVarList) {							
				for(Fee fee : feeList){
					BigDecimal amountPaid = cashBookBean.findFeesTotalOld(fee, fprv.getDate(), fprv.getDate());
					if(amountPaid!=null){
						// A column is enabled and totalled only for a strictly positive amount.
						// compareTo returns 1 only when amountPaid is greater than zero.
						if(fee.equals(fee1) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg1=true; fprv.setFg1Amt(amountPaid);  feeT1 = feeT1.add(amountPaid); }
						if(fee.equals(fee2) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg2=true; fprv.setFg2Amt(amountPaid);  feeT2 = feeT2.add(amountPaid); }
						if(fee.equals(fee3) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg3=true; fprv.setFg3Amt(amountPaid);  feeT3 = feeT3.add(amountPaid); }
						if(fee.equals(fee4) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg4=true; fprv.setFg4Amt(amountPaid);  feeT4 = feeT4.add(amountPaid); }
						if(fee.equals(fee5) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg5=true; fprv.setFg5Amt(amountPaid);  feeT5 = feeT5.add(amountPaid); }
						if(fee.equals(fee6) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg6=true; fprv.setFg6Amt(amountPaid);  feeT6 = feeT6.add(amountPaid); }
						if(fee.equals(fee7) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg7=true; fprv.setFg7Amt(amountPaid);  feeT7 = feeT7.add(amountPaid); }
						if(fee.equals(fee8) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg8=true; fprv.setFg8Amt(amountPaid);  feeT8 = feeT8.add(amountPaid); }
						if(fee.equals(fee9) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg9=true; fprv.setFg9Amt(amountPaid);  feeT9 = feeT9.add(amountPaid); }
						if(fee.equals(fee10) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg10=true; fprv.setFg10Amt(amountPaid);  feeT10 = feeT10.add(amountPaid); }
						if(fee.equals(fee11) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg11=true; fprv.setFg11Amt(amountPaid);  feeT11 = feeT11.add(amountPaid); }
						if(fee.equals(fee12) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg12=true; fprv.setFg12Amt(amountPaid);  feeT12 = feeT12.add(amountPaid); }
						if(fee.equals(fee13) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg13=true; fprv.setFg13Amt(amountPaid);  feeT13 = feeT13.add(amountPaid); }
						if(fee.equals(fee14) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg14=true; fprv.setFg14Amt(amountPaid);  feeT14= feeT14.add(amountPaid); }
						if(fee.equals(fee15) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg15=true; fprv.setFg15Amt(amountPaid);  feeT15 = feeT15.add(amountPaid); }
						if(fee.equals(fee16) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg16=true; fprv.setFg16Amt(amountPaid);  feeT16 = feeT16.add(amountPaid); }
						if(fee.equals(fee17) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg17=true; fprv.setFg17Amt(amountPaid);  feeT17 = feeT17.add(amountPaid); }
						if(fee.equals(fee18) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg18=true; fprv.setFg18Amt(amountPaid);  feeT18 = feeT18.add(amountPaid); }
						if(fee.equals(fee19) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg19=true; fprv.setFg19Amt(amountPaid);  feeT19 = feeT19.add(amountPaid); }
						if(fee.equals(fee20) && amountPaid.compareTo(BigDecimal.ZERO)==1){ enablefg20=true; fprv.setFg20Amt(amountPaid);  feeT20 = feeT20.add(amountPaid); }
						
						// The row total and totalAmount take every non-null amount, including
						// zero, negative and unmatched ones. Only positive amounts that match a
						// fee slot fill a column.
						fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
						totalAmount =totalAmount.add(amountPaid);
					} 
				}
			}
				
				
			for(FeePaymentReportVariables model : feePaymentReportVarList){
			 
				System.out.println("D :"+model.getDate() );  
				System.out.println("A :"+model.getFg6Amt() ); 
			}
			
		}
	}
	/**
	 * @desc Fetch Grade wise Fee-Payment
	 */
	public void fetchGradewiseByDivisionFeeCollectionection() {		
		
		refreshList();
				
		feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>(); 
		gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();  
		List<Grade> checkDivisionL = new ArrayList<Grade>();
		List<Grade> gradesL = new ArrayList<Grade>();
		List<Grade> gradeList = gradeJpa.findGradeEntities();
		gradeWiseStudentMap = new HashMap<Grade, List<Student>>();
		int count=1;
		studentFeeGrpMap = new HashMap<Student, List<FeeGroup>>();

		// With no division selected, every grade is included.
		if (divisionL == null || divisionL.isEmpty() || !(divisionL.size() > 0)) {
			gradesL.addAll(gradeList);
		} else {
			for (Grade grade : gradeList) {
				if (grade.getDivision() != null && divisionL.contains(grade.getDivision().toString())) {
					gradesL.add(grade);
				}
			}
		} 
		for (Grade grade : gradesL) { 
			FeePaymentReportVariables fpRptVar = new FeePaymentReportVariables();
			fpRptVar.setId(count++);
			fpRptVar.setGrade(grade);  
			feePaymentReportVarList.add(fpRptVar);
			List<Student> stuList = studentJpa.findStudentByGrade(grade,profileService.getSchool().getProfile());
			for (Student stu : stuList) {
				// getFeeGrpList reads state left by updatePayFeeGroups, so it must be called right
				// after the update for the same student.
				feeGroupService.updatePayFeeGroups(grade,stu); 
				List<FeeGroup> fgList= feeGroupService.getFeeGrpList();
				studentFeeGrpMap.put(stu, fgList);
			} 

			gradeWiseStudentMap.put(grade, stuList);
			checkDivisionL.add(grade);
		}
		// Empty only when no grade was selected, so no fee details are fetched.
		if (checkDivisionL == null || checkDivisionL.isEmpty() || !(checkDivisionL.size() > 0)) {
			JSFHelper.addErrorMessage(" Plase assign Division for " + profileService.getSettings().getGradeName() + " in Masters ");
		} else {
			// Fee slots must be assigned before amounts are filled into columns.
			fetchFeeNames(feeList);
			fetchDivisionFeePaidAmountDetails(feePaymentReportVarList,feeList);	
			// The grade-division statement is built only when enableGradeDivisionStatement is set.
			if (enableGradeDivisionStatement) {
				formGradeDivisionWiseStatement();
			}			
		}	
	} 
	 
 
	 
}
