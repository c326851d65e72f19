package com.sysabex.sisadmin.backing;

import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.CashBookAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import net.sf.jxls.transformer.XLSTransformer;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.odftoolkit.odfdom.converter.pdf.PdfConverter;
import org.odftoolkit.odfdom.converter.pdf.PdfOptions;
import org.odftoolkit.odfdom.doc.OdfTextDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped Spring bean that fills ODT templates into PDF receipts and reports, and jXLS
 * templates into Excel sheets written straight to the HTTP response. Its fields carry selections
 * across requests within one session.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean{

	private String reportName;
	private FeeGroup feeGrp;
	IXDocReport report = null;
	private Student student;
	private boolean enableChallenRcpt;
	private TempStudent tempStudent;
	private String paymentType;
	private List<CashBookAmount> cashBookAmounts;
	@Autowired
	private ListUtils listUtils;
	@Autowired
	private ProfileService profileService;
	private Profile profile;
	private FeePayment feePayment;
	private String classWiseVanFeeReport = "classWiseVanFeeReport.xls";

	private String allFeeCollectionFileName = "dailyFeesCollection.xls";
	private String divisionWiseFeeCollectionFileName = "divisionWiseFeeStatement.xls";
	private Date fromDate= new Date();
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<FeePaymentReportVariables>();
	List<FeePaymentReportVariables> gradeDivisionWiseStatementList = new ArrayList<FeePaymentReportVariables>();
	private boolean enableGradeDivisionStatement =  false;

	private BigDecimal totalAmount;
	private BigDecimal balanceAmount=BigDecimal.ZERO;
	private BigDecimal paidAmount=BigDecimal.ZERO;

	/**
	 * Fee-head labels; the spreadsheet templates read them as fee1 to fee20.
	 */
	private String fg1="";
	private String fg2="";
	private String fg3="";
	private String fg4="";
	private String fg5="";
	private String fg6="";
	private String fg7="";
	private String fg8="";
	private String fg9="";
	private String fg10="";
	private String fg11="";
	private String fg12="";
	private String fg13="";
	private String fg14="";
	private String fg15="";
	private String fg16="";
	private String fg17="";
	private String fg18="";
	private String fg19="";
	private String fg20="";
	
	/**
	 * Column totals, handed to the templates under the same names feeT1 to feeT20.
	 */
	private BigDecimal feeT1=BigDecimal.ZERO;
	private BigDecimal feeT2=BigDecimal.ZERO;
	private BigDecimal feeT3=BigDecimal.ZERO;
	private BigDecimal feeT4=BigDecimal.ZERO;
	private BigDecimal feeT5=BigDecimal.ZERO;
	private BigDecimal feeT6=BigDecimal.ZERO;
	private BigDecimal feeT7=BigDecimal.ZERO;
	private BigDecimal feeT8=BigDecimal.ZERO;
	private BigDecimal feeT9=BigDecimal.ZERO;
	private BigDecimal feeT10=BigDecimal.ZERO;
	private BigDecimal feeT11=BigDecimal.ZERO;
	private BigDecimal feeT12=BigDecimal.ZERO;
	private BigDecimal feeT13=BigDecimal.ZERO;
	private BigDecimal feeT14=BigDecimal.ZERO;
	private BigDecimal feeT15=BigDecimal.ZERO;
	private BigDecimal feeT16=BigDecimal.ZERO;
	private BigDecimal feeT17=BigDecimal.ZERO;
	private BigDecimal feeT18=BigDecimal.ZERO;
	private BigDecimal feeT19=BigDecimal.ZERO;
	private BigDecimal feeT20=BigDecimal.ZERO;

	private BigDecimal feeActT1=BigDecimal.ZERO;
	private BigDecimal feeActT2=BigDecimal.ZERO;
	private BigDecimal feeActT3=BigDecimal.ZERO;
	private BigDecimal feeActT4=BigDecimal.ZERO;
	private BigDecimal feeActT5=BigDecimal.ZERO;
	private BigDecimal feeActT6=BigDecimal.ZERO;
	private BigDecimal feeActT7=BigDecimal.ZERO;
	private BigDecimal feeActT8=BigDecimal.ZERO;
	private BigDecimal feeActT9=BigDecimal.ZERO;
	private BigDecimal feeActT10=BigDecimal.ZERO;
	private BigDecimal feeActT11=BigDecimal.ZERO;
	private BigDecimal feeActT12=BigDecimal.ZERO;
	private BigDecimal feeActT13=BigDecimal.ZERO;
	private BigDecimal feeActT14=BigDecimal.ZERO;
	private BigDecimal feeActT15=BigDecimal.ZERO;
	private BigDecimal feeActT16=BigDecimal.ZERO;
	private BigDecimal feeActT17=BigDecimal.ZERO;
	private BigDecimal feeActT18=BigDecimal.ZERO;
	private BigDecimal feeActT19=BigDecimal.ZERO;
	private BigDecimal feeActT20=BigDecimal.ZERO;

	private BigDecimal feeBT1=BigDecimal.ZERO;
	private BigDecimal feeBT2=BigDecimal.ZERO;
	private BigDecimal feeBT3=BigDecimal.ZERO;
	private BigDecimal feeBT4=BigDecimal.ZERO;
	private BigDecimal feeBT5=BigDecimal.ZERO;
	private BigDecimal feeBT6=BigDecimal.ZERO;
	private BigDecimal feeBT7=BigDecimal.ZERO;
	private BigDecimal feeBT8=BigDecimal.ZERO;
	/**
	 * Picks an ODT template from reportName, fills it, and converts the result to PDF in memory.
	 * reportName is overwritten with the template actually used, so callers must set it again
	 * before each call. The method never returns null.
	 */
	private ByteArrayOutputStream generateODTtoPDF() {
		ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
		IContext context = null;
		try {
			// The overrides run in a fixed order and the last match wins. errorReport is set when
			// no student is present. challen is set for cheque payments when enabled. Then the
			// selected fee group's receipt name applies, and then the payment's own fee group
			// receipt name. A configured receipt name therefore replaces errorReport and challen.
			if (reportName.equals("studentPaymentReceipt")) {
				if(student==null && tempStudent==null){
					reportName = "errorReport";
				}
				enableChallenRcpt = listUtils.enableChallen();
				if(paymentType!=null && paymentType.equals("CHEQUE") && enableChallenRcpt){
					reportName = "challen";
				}
				if(feeGrp!=null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty()){
					reportName = feeGrp.getReceiptName();
				}
				// When feePayment is set, its getFeeGroup() must be non-null, or this line throws.
				if(feePayment!=null && feePayment.getFeeGroup().getReceiptName()!=null && !feePayment.getFeeGroup().getReceiptName().isEmpty()){
					reportName = feePayment.getFeeGroup().getReceiptName();
				}

				writeToFile(reportName);
				context = studentPaymentReceipt(report);
			}
			else if (reportName.equals("feeCollectionReport")) {
				if(cashBookAmounts==null || cashBookAmounts.size() <=0 ){
					reportName = "errorReport";
				}
				writeToFile(reportName);
				context = feeCollectionReport(report);
			}
			else if (reportName.equals("feePaymentQuickReceipt")) {
				// The quick receipt reuses the studentPaymentReceipt template but skips the cheque
				// and challan check.
				reportName = "studentPaymentReceipt";
				if(student==null && tempStudent==null){
					reportName = "errorReport";
				}
				if(feeGrp!=null && feeGrp.getReceiptName() != null && !feeGrp.getReceiptName().isEmpty()){
					reportName = feeGrp.getReceiptName();
				}
				if(feePayment!=null && feePayment.getFeeGroup().getReceiptName()!=null && !feePayment.getFeeGroup().getReceiptName().isEmpty()){
					reportName = feePayment.getFeeGroup().getReceiptName();
				}

				writeToFile(reportName);
				context = feePaymentQuickReceipt(report);
			}else if (reportName.equals("feePaymentRegister")) {

				writeToFile(reportName);
				context = feePaymentRegisterReport(report);
			}else if (reportName.equals("noDueCertificate")) {
				if(student==null){
					reportName = "errorReport";
				}

				writeToFile(reportName);
				context = noDueCertificate(report);
			}else if (reportName.equals("fullyPaidStudent")) {

				writeToFile(reportName);
				context = fullyPaidStudentReport(report);
			}else if (reportName.equals("classSectionWiseFeeTotal")) {

				writeToFile(reportName);
				context = classSectionWiseFeeTotalReport(report);
			}else if (reportName.equals("classWiseVanFeeReport")) {
				writeToFile(reportName);
				context = classWiseVanFeeReport(report);
			}
			// report must have been loaded by a writeToFile call in one of the branches above.
			report.process(context, fileOutputStream);
			byte[] bytes = fileOutputStream.toByteArray();
			// The filled ODT is kept only in memory and read back to load it as an ODF document
			// for conversion.
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);

			// Convert the ODT document

			OdfTextDocument document = OdfTextDocument.loadDocument(bis);
			// The stream is replaced here so the returned bytes hold only the PDF. If loading
			// fails first, the caller gets the ODT bytes instead.
			fileOutputStream = new ByteArrayOutputStream();
			// Fonts are embedded using windows-1250 encoding.
			PdfOptions options = PdfOptions.create().fontEncoding("windows-1250");
			PdfConverter.getInstance().convert(document, fileOutputStream, options);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XDocReportException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return fileOutputStream;
	}

	/**
	 * Loads /scripts/OpenOffice/<reportName>.odt as a Velocity template and stores it in the
	 * report field. A receipt name set on a fee group must match a file in that folder. The input
	 * stream stays with the registry.
	 */
	public IXDocReport writeToFile(String reportName) throws IOException,
	XDocReportException {
		File inFile = new File(JSFHelper.getServletContext().getRealPath("/scripts/OpenOffice/"+reportName+".odt"));
		InputStream in = new FileInputStream(inFile);	
		report = XDocReportRegistry.getRegistry().loadReport(in, TemplateEngineKind.Velocity);
		return report;
	}

public void allFeeCollectionByGradeDivisionReportXls() throws IOException,
ParsePropertyException, InvalidFormatException {
	// fetchProfile must run first, because profile.getName() is read further down.
	fetchProfile();
	Map<String, Object> beans = new HashMap<String, Object>();  
	// Fills the list, totals and fee slots before they are put into the map. Putting them first
	// would hand the template stale values.
	fetchGradewiseByDivisionFeeCollectionection();
	beans.put("feePaymentReportVarList", feePaymentReportVarList);
	beans.put("gradeDivisionWiseStatementList", gradeDivisionWiseStatementList);
	beans.put("totalAmount", totalAmount);
	beans.put("paidAmount", paidAmount);
	beans.put("balanceAmount", balanceAmount);


	beans.put("fee1", fg1);
	beans.put("fee2", fg2);
	beans.put("fee3", fg3);
	beans.put("fee4", fg4);
	beans.put("fee5", fg5);
	beans.put("fee6", fg6);
	beans.put("fee7", fg7);
	beans.put("fee8", fg8);
	beans.put("fee9", fg9);
	beans.put("fee10", fg10);
	beans.put("fee11", fg11);
	beans.put("fee12", fg12);
	beans.put("fee13", fg13);
	beans.put("fee14", fg14);
	beans.put("fee15", fg15);
	beans.put("fee16", fg16);
	beans.put("fee17", fg17);
	beans.put("fee18", fg18);
	beans.put("fee19", fg19);
	beans.put("fee20", fg20);
	
	beans.put("feeT1", feeT1);
	beans.put("feeT2", feeT2);
	beans.put("feeT3", feeT3);
	beans.put("feeT4", feeT4);
	beans.put("feeT5", feeT5);
	beans.put("feeT6", feeT6);
	beans.put("feeT7", feeT7);
	beans.put("feeT8", feeT8);
	beans.put("feeT9", feeT9);
	beans.put("feeT10", feeT10);
	beans.put("feeT11", feeT11);
	beans.put("feeT12", feeT12);
	beans.put("feeT13", feeT13);
	beans.put("feeT14", feeT14);
	beans.put("feeT15", feeT15);
	beans.put("feeT16", feeT16);
	beans.put("feeT17", feeT17);
	beans.put("feeT18", feeT18);
	beans.put("feeT19", feeT19);
	beans.put("feeT20", feeT20);
	
	beans.put("feeActT1", feeActT1);
	beans.put("feeActT2", feeActT2);
	beans.put("feeActT3", feeActT3);
	beans.put("feeActT4", feeActT4);
	beans.put("feeActT5", feeActT5);
	beans.put("feeActT6", feeActT6);
	beans.put("feeActT7", feeActT7);
	beans.put("feeActT8", feeActT8);
	beans.put("feeActT9", feeActT9);
	beans.put("feeActT10", feeActT10);
	beans.put("feeActT11", feeActT11);
	beans.put("feeActT12", feeActT12);
	beans.put("feeActT13", feeActT13);
	beans.put("feeActT14", feeActT14);
	beans.put("feeActT15", feeActT15);
	beans.put("feeActT16", feeActT16);
	beans.put("feeActT17", feeActT17);
	beans.put("feeActT18", feeActT18);
	beans.put("feeActT19", feeActT19);
	beans.put("feeActT20", feeActT20);
	
	beans.put("feeT1", feeT1);
	beans.put("feeT2", feeT2);
	beans.put("feeT3", feeT3);
	beans.put("feeT4", feeT4);
	beans.put("feeT5", feeT5);
	beans.put("feeT6", feeT6);
	beans.put("feeT7", feeT7);
	beans.put("feeT8", feeT8);
	beans.put("feeT9", feeT9);
	beans.put("feeT10", feeT10);
	beans.put("feeT11", feeT11);
	beans.put("feeT12", feeT12);
	beans.put("feeT13", feeT13);
	beans.put("feeT14", feeT14);
	beans.put("feeT15", feeT15);
	beans.put("feeT16", feeT16);
	beans.put("feeT17", feeT17);
	beans.put("feeT18", feeT18);
	beans.put("feeT19", feeT19);
	beans.put("feeT20", feeT20);

	beans.put("feeBT1", feeBT1);
	beans.put("feeBT2", feeBT2);
	beans.put("feeBT3", feeBT3);
	beans.put("feeBT4", feeBT4);
	beans.put("feeBT5", feeBT5);
	beans.put("feeBT6", feeBT6);
	beans.put("feeBT7", feeBT7);
	beans.put("feeBT8", feeBT8);
	beans.put("feeBT9", feeBT9);
	beans.put("feeBT10", feeBT10);
	beans.put("feeBT11", feeBT11);
	beans.put("feeBT12", feeBT12);
	beans.put("feeBT13", feeBT13);
	beans.put("feeBT14", feeBT14);
	beans.put("feeBT15", feeBT15);
	beans.put("feeBT16", feeBT16);
	beans.put("feeBT17", feeBT17);
	beans.put("feeBT18", feeBT18);
	beans.put("feeBT19", feeBT19);
	beans.put("feeBT20", feeBT20);

	// The school must have a non-null address, or these lookups throw.
	beans.put("schoolName", profileService.getSchool().getName());
	beans.put("schoolAddress", profileService.getSchool().getAddress()
			.getStreetAddress1());
	beans.put("schoolCity", profileService.getSchool().getAddress()
			.getCity());
	beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
	beans.put("profile", profile.getName());
	XLSTransformer transformer = new XLSTransformer();
	FacesContext faces = FacesContext.getCurrentInstance();
	HttpServletResponse resp =JSFHelper.getResponse();
	// The flag picks the template only; both branches write to the same response.
	if(!enableGradeDivisionStatement){
	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=dailyFeesCollection.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeCollectionFileName),
			beans, resp.getOutputStream()); 
	}
	
else{
	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=divisionWiseFeeStatement.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+divisionWiseFeeCollectionFileName),
			beans, resp.getOutputStream()); 
}

	// Stops JSF from rendering a page over the spreadsheet already written to the response.
	faces.responseComplete();

}
public void allFeeCollectionReportXls() throws IOException,
ParsePropertyException, InvalidFormatException {
	fetchProfile();
	Map<String, Object> beans = new HashMap<String, Object>();  
	// Cleared first and set only after the transform returns. convertXlstoPdf then sees a file
	// name only when this run wrote the sheet.
	CommonReportFileName = "";

	fetchAllFeeCollection();
	profileService.deletePreXls(allFeeCollectionFileName);
	beans.put("feePaymentReportVarList", feePaymentReportVarList);
	// toDate and dateFormat are not declared here and come from the superclass.
	beans.put("fromDate", dateFormat.format(fromDate));
	beans.put("toDate", dateFormat.format(toDate));
	beans.put("totalAmount", totalAmount);

	beans.put("fee1", fg1);
	beans.put("fee2", fg2);
	beans.put("fee3", fg3);
	beans.put("fee4", fg4);
	beans.put("fee5", fg5);
	beans.put("fee6", fg6);
	beans.put("fee7", fg7);
	beans.put("fee8", fg8);
	beans.put("fee9", fg9);
	beans.put("fee10", fg10);
	beans.put("fee11", fg11);
	beans.put("fee12", fg12);
	beans.put("fee13", fg13);
	beans.put("fee14", fg14);
	beans.put("fee15", fg15);
	beans.put("fee16", fg16);
	beans.put("fee17", fg17);
	beans.put("fee18", fg18);
	beans.put("fee19", fg19);
	beans.put("fee20", fg20);
	
	beans.put("feeT1", feeT1);
	beans.put("feeT2", feeT2);
	beans.put("feeT3", feeT3);
	beans.put("feeT4", feeT4);
	beans.put("feeT5", feeT5);
	beans.put("feeT6", feeT6);
	beans.put("feeT7", feeT7);
	beans.put("feeT8", feeT8);
	beans.put("feeT9", feeT9);
	beans.put("feeT10", feeT10);
	beans.put("feeT11", feeT11);
	beans.put("feeT12", feeT12);
	beans.put("feeT13", feeT13);
	beans.put("feeT14", feeT14);
	beans.put("feeT15", feeT15);
	beans.put("feeT16", feeT16);
	beans.put("feeT17", feeT17);
	beans.put("feeT18", feeT18);
	beans.put("feeT19", feeT19);
	beans.put("feeT20", feeT20);

	beans.put("schoolName", profileService.getSchool().getName());
	beans.put("schoolAddress", profileService.getSchool().getAddress()
			.getStreetAddress1());
	beans.put("schoolCity", profileService.getSchool().getAddress()
			.getCity());
	beans.put("schoolZip", profileService.getSchool().getAddress().getZip());
	beans.put("profile", profile.getName());
	XLSTransformer transformer = new XLSTransformer();
	FacesContext faces = FacesContext.getCurrentInstance();
	HttpServletResponse resp =JSFHelper.getResponse();

	resp.setContentType("application/vnd.ms-excel");
	resp.setHeader("Content-Disposition",
			"inline;filename=dailyFeesCollection.xls");	
	transformer
	.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+allFeeCollectionFileName),
			beans, resp.getOutputStream()); 
	faces.responseComplete();
	CommonReportFileName = allFeeCollectionFileName;

}
/**
 * Converts the last sheet written by allFeeCollectionReportXls. The name is empty if none was
 * written or the last attempt failed.
 */
public void convertXlstoPdf() throws ParsePropertyException, InvalidFormatException, IOException, DocumentException{
	xlstoPdf(CommonReportFileName);
}

// Looks up the OpenOffice install path in the registry and starts soffice listening on a local socket.
public void readRegKey(){
	// The first lookup's result is itself used as the key for the Path lookup.
	String OPENOFFICE_PATH = "HKLM\\SOFTWARE\\OpenOffice\\OpenOffice";
	String finalPath="";
	String value = readRegistry(OPENOFFICE_PATH, null);
	System.out.println("First Value : "+value);
	if(value!=null){
		String path = readRegistry(value, "Path");
		System.out.println("Second Value Path : "+path);
		// Only a backslash-separated Windows path is handled; anything else starts nothing.
		if(path !=null && !path.isEmpty() && path.contains("\\")){
		// Splits on backslash and drops any segment starting with soffice. The rest is rejoined
		// with forward slashes. For example, C:\Program Files\OpenOffice\program\soffice.exe
		// becomes C:/Program Files/OpenOffice/program.
		String[] startOpenoffice = path.split("\\\\");
		List<String> command = new LinkedList<String>(Arrays.asList(startOpenoffice));
		Iterator<String> Itr = command.iterator();
		while (Itr.hasNext()) {
			String Itrnext = Itr.next();
			if (Itrnext.startsWith("soffice")) {
				Itr.remove();
			} else {
				if(finalPath.isEmpty()){
					finalPath = Itrnext;
				}else{
					finalPath =finalPath+"/"+ Itrnext;
				}
				
			}
		}
		System.out.println("3 rd Path : "+finalPath);
		if(finalPath!=null){
		// Starts soffice headless, accepting UNO remote protocol connections on localhost port
		// 8100. Clients must connect to that same port.
		String[] SOFFICE_CMD = {finalPath+"/soffice","-accept=socket,host=localhost,port=8100;urp;StarOffice.ServiceManager", "-invisible", "-nologo" };
		try {
			// The process is started without waiting and its output is never read.
			Runtime.getRuntime().exec(SOFFICE_CMD);
		} catch (IOException e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	   }
	}
	}
}
}
