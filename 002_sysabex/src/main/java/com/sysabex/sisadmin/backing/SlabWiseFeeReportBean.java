/*
 * Builds a per-fee-group fee statement for the current school and exports it as a spreadsheet or a
 * PDF. fetchSlabWiseFeeReport picks the fee groups by the chosen slab type and slab, or the
 * regular groups if no type is chosen. It then turns each group's per-grade amounts into rows and
 * fills feeStructureVariableList and totalCollectionAmt. slabWiseFeeReportXls runs that fetch,
 * fills the /scripts/ template and streams it, and records the file name in CommonReportFileName.
 * convertXlstoPdf later hands that name to xlstoPdf, which converts the saved spreadsheet through
 * an OpenOffice socket connection and streams the PDF back.
 */
package com.sysabex.sisadmin.backing;

import com.artofsolving.jodconverter.DocumentConverter;
import com.artofsolving.jodconverter.openoffice.connection.OpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.connection.SocketOpenOfficeConnection;
import com.artofsolving.jodconverter.openoffice.converter.OpenOfficeDocumentConverter;
import com.lowagie.text.DocumentException;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.FeeStructureVariable;
import com.sysabex.sisadmin.entity.KVConfig;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.FeeAmountDao;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.KVConfigDao;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.KeyValueType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.MimetypesFileTypeMap;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.exception.ParsePropertyException;
import com.sysabex.sisadmin.utils.XLSTransformer;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("slabWiseFeeReportBean")@Scope("session")
public class SlabWiseFeeReportBean{
	
	/**
	 * Grand total of all group totals from the last fetch; reset to zero at the start of each
	 * fetch and by reset().
	 */
	private  BigDecimal totalCollectionAmt=BigDecimal.ZERO;
	
	private KVConfig slab;
	
	/**
	 * Choices for the slab drop-down, rebuilt by updateSelectedKvConfigType for the selected
	 * keyValueType.
	 */
	private List<SelectItem> kvConfiglist=new ArrayList<SelectItem>();
	
	private List<FeeStructureVariable> feeStructureVariableList=new ArrayList<FeeStructureVariable>();
	
	private KeyValueType keyValueType;
	
	private  Profile profile;
	
	/**
	 * Template name under /scripts/ and also the name later looked up on disk for PDF conversion.
	 */
	private String SlabWiseWiseFeeFileName="slabWiseFeeStatement.xls";

	/**
	 * Starts as a single space, which xlstoPdf treats as "no spreadsheet generated yet"; set only
	 * after a successful slabWiseFeeReportXls.
	 */
	private String CommonReportFileName=" ";
	
	@Autowired
	private ProfileService profileService;

	@Autowired
	protected FeePaymentDao feePaymentJpa;
	
	@Autowired
	private KVConfigDao kvConfigJpa;
	
	@Autowired
	private FeeGroupDao feeGrpJpa;
	
	@Autowired
	private FeeAmountDao feeAmtJpa;
	
	/**
	 * Rebuilds the report rows from scratch on every call, so the lists and totals never carry
	 * over from an earlier run.
	 */
	public void fetchSlabWiseFeeReport(){
		totalCollectionAmt=BigDecimal.ZERO;
		// Runs across all groups, so serial numbers continue from one group to the next: two
		// grades in group A give 1 and 2, and group B's first grade gets 3.
		int count=0;
		feeStructureVariableList = new ArrayList<FeeStructureVariable>();
		
		List<FeeStructureVariable> fSVList=new ArrayList<FeeStructureVariable>();
	    List<FeeGroup> feeGroupList = new ArrayList<FeeGroup>();

		// Only the four slab type names below select a query; any other type leaves feeGroupList
		// as the empty list and the report comes out empty.
		if(keyValueType!=null){
			 
				String configType=keyValueType.name();
				
				if(configType.equals("FEE_SLAB")){
				
					 feeGroupList = feeGrpJpa.findFeeGroupOnStudentFeeSlab(slab,profileService.getSchool().getProfile());
		   
				}
				
				if(configType.equals("TRANSPORT_SLAB")){
					
				     feeGroupList = feeGrpJpa.findFeeGroupOnStudentTransportSlab(slab,profileService.getSchool().getProfile());
			   
					}
			
				if(configType.equals("CUSTOM_FEE_SLAB_A")){
					
					 feeGroupList = feeGrpJpa.findFeeGroupOnStudentCustomSlab1(slab,profileService.getSchool().getProfile());
			   
					}
				if(configType.equals("CUSTOM_FEE_SLAB_B")){
					
					 feeGroupList = feeGrpJpa.findFeeGroupOnStudentCustomSlab2(slab,profileService.getSchool().getProfile());
			   
					}
				
		    }else{
		    	     // With no slab type selected, the slab is ignored and the regular fee groups
		    	     // are listed instead.
		    	     feeGroupList = feeGrpJpa.findRegularFeeGroup(profileService.getSchool().getProfile());
		    
		    	}

           if(feeGroupList!=null){
		    for(FeeGroup fg: feeGroupList){
		    	    BigDecimal total=BigDecimal.ZERO;
		    	    FeeStructureVariable fsrv= new FeeStructureVariable();
		    	    List<FeeAmount> feeAmtList = feeAmtJpa.findFeeAmountByFeeGroup(fg,profileService.getSchool().getProfile());
		    	    
		    	    
		    	    if(feeAmtList!=null){
		    		    for(FeeAmount fm: feeAmtList){
		    			      // One row per grade amount; its amount starts from whatever a new
		    			      // FeeStructureVariable holds.
		    			      FeeStructureVariable fsrv1= new FeeStructureVariable();
		    			      fsrv1.setClassN(fm.getGrade().getName());
		    			      
		    			      // The flags are checked in turn, not as alternatives. Monthly and
		    			      // term add to the row amount, e.g. 500 over 10 months gives 5000.
		    			      // Any later annual, custom or daily flag overwrites the amount with
		    			      // the plain per-grade value, and the last matching flag sets the
		    			      // type.
		    			      if(fg.isMonthlyFee()){
		    				      fsrv1.setAmount(fsrv1.getAmount().add(fm.getAmount().multiply(new BigDecimal(fg.getNoOfMonths()))));
		    				      fsrv1.setType("Monthly");
		    			          }
		    			      if(fg.isTermFee()){
		    				      fsrv1.setAmount(fsrv1.getAmount().add( fm.getAmount().multiply(new BigDecimal(fg.getNoOfTerms()) )));
		    				      fsrv1.setType("Term");
		    			         }
		    			      if(fg.isAnualFee()){
		    				      fsrv1.setAmount(fm.getAmount());
		    				      fsrv1.setType("Annual");
		    			          }
		    			      if(fg.isCustomFee()){
		    				      fsrv1.setAmount(fm.getAmount());
		    				      fsrv1.setType("Custom");
		    			         }
		    			      if(fg.isDailyFee()){
		    				      fsrv1.setAmount(fm.getAmount());
		    				      fsrv1.setType("Daily");
		    			       }
		    			      
		    			      ++count;
		    			      fsrv1.setSlNo(count);
		    			      // The group total is the sum of its rows' final amounts.
		    			      total=total.add(fsrv1.getAmount());
		    			      fSVList.add(fsrv1);
		    			      }
		    		       }
		    	        fsrv.setFeeGrpName(fg.getName());
		    	        fsrv.setTotal(total);
		    	        // The group row keeps this list, so a fresh list is created after adding
		    	        // the group rather than clearing this one.
		    	        fsrv.setSlabWiseClassList(fSVList);
		
		    	        feeStructureVariableList.add(fsrv);
		    	        fSVList = new ArrayList<FeeStructureVariable>();
		            }
                 }
		    
		    // Summed after all groups are built, so it equals the sum of the totals shown per
		    // group.
		    for(FeeStructureVariable sv:feeStructureVariableList){
		    	totalCollectionAmt=totalCollectionAmt.add(sv.getTotal());
		        }
	    }

	/**
	 * Calls name() on keyValueType directly, so a type must be selected before this runs; the list
	 * is replaced, not appended to.
	 */
	public void updateSelectedKvConfigType(){
		
		 List<KVConfig> kvConfiglst=new ArrayList<KVConfig>();
		 kvConfiglist=new ArrayList<SelectItem>();
		 
		    String configType=keyValueType.name();
					
			kvConfiglst = kvConfigJpa.findKVConfigs(configType,profileService.getSchool().getProfile());
			for(KVConfig kv : kvConfiglst){
				kvConfiglist.add(new SelectItem(kv, kv.getValue()));
		   
		 }
	}
	
	/**
	 * The order matters: the profile is resolved first for the profile name, the old file is
	 * removed, then the data is fetched. The template is filled and written to the HTTP response,
	 * and responseComplete stops JSF from rendering a page after the binary output.
	 */
	public void slabWiseFeeReportXls() throws IOException, ParsePropertyException, InvalidFormatException{
		
		fetchProfile();	
		Map<String, Object> beans = new HashMap<String, Object>();
		
		profileService.deletePreXls(SlabWiseWiseFeeFileName);	
		fetchSlabWiseFeeReport();
		
		// now populate the required objects into the program
		beans.put("feeList", feeStructureVariableList); 
		beans.put("totalCollectionAmt", totalCollectionAmt); 
		beans.put("schoolName", profileService.getSchool().getName());
		beans.put("schoolAddress", profileService.getSchool().getAddress().getStreetAddress1());
		beans.put("schoolCity", profileService.getSchool().getAddress().getCity());
		beans.put("schoolZip", profileService.getSchool().getAddress().getZip()); 
		// Needs fetchProfile to have left a non-null profile.
		beans.put("profile", profile.getName());
		
		XLSTransformer transformer = new XLSTransformer();
	    FacesContext faces=FacesContext.getCurrentInstance(); 
		HttpServletResponse resp = JSFHelper.getResponse();
		 resp.setContentType("application/vnd.ms-excel");
		 resp.setHeader("Content-Disposition", "inline;filename="+ "slabWiseFeeStatement.xls");
		 
		 transformer.transformXLS(JSFHelper.getServletContext().getRealPath("/scripts/"+SlabWiseWiseFeeFileName), beans, resp.getOutputStream());
		 faces.responseComplete();
		 
		 // Recorded only after the spreadsheet was written, so convertXlstoPdf works on this
		 // report's file name.
		 CommonReportFileName=SlabWiseWiseFeeFileName; 
	}

	/**
	 * Uses the service's profile unless it is null or the same as the current profile; in both of
	 * those cases the school's own profile is used.
	 */
	public void fetchProfile(){
		
		profile=profileService.getProfile();
        if((profile==null)||(profile.equals(profileService.getCurrentProfile())))
	        profile=profileService.getSchool().getProfile();
       
	}
	/**
	 * Converts whichever spreadsheet slabWiseFeeReportXls last recorded in this session.
	 */
	public void convertXlstoPdf() throws ParsePropertyException, InvalidFormatException, IOException, DocumentException {
		
		 xlstoPdf(CommonReportFileName);

	}

	public void reset(){
		keyValueType=null;
		// The slab is replaced by an empty KVConfig rather than null, while the type becomes null,
		// so the next fetch falls back to regular groups.
		slab = new KVConfig();
		feeStructureVariableList = new ArrayList<FeeStructureVariable>();
		totalCollectionAmt=BigDecimal.ZERO;
	}
	
	/**
	 * Opens the OpenOffice connection on port 8100 before anything else and always closes it in
	 * the finally block, even when no conversion happens. It returns null, so JSF stays on the
	 * same view.
	 */
	public String xlstoPdf(String fileName) throws DocumentException, IOException, ParsePropertyException, InvalidFormatException {
		 
		    OpenOfficeConnection openOfficeConnection = new SocketOpenOfficeConnection(8100);
		    openOfficeConnection.connect();
		    try {
		    
		    // The default folder is the user's home Downloads folder. A settings URL path longer
		    // than four characters replaces it.
		    String filePath = System.getProperty("user.home") + System.getProperty("file.separator") + "Downloads";
		    
		    if((profileService.getSettings().getUrlPath()!=null)&&(profileService.getSettings().getUrlPath().length()>4))
		    	filePath=profileService.getSettings().getUrlPath();
		   
		    if(filePath!=null){
		    
		       File inputFile = new File(filePath + System.getProperty("file.separator") + fileName);   
		    
		        // The PDF is only built from a spreadsheet that already exists in that folder;
		        // otherwise the user is told to generate it first.
		        if((fileName!=" ")&&(inputFile.exists())){
		          int endIndex = fileName.indexOf(".");  
		          
		          // The base name is the text before the first dot, so "slabWiseFeeStatement.xls"
		          // becomes "slabWiseFeeStatement.pdf".
		          String outFileName = fileName.substring(0, endIndex);
                   
		          File outputFile = new File(filePath + System.getProperty("file.separator") + outFileName + ".pdf");
		          
		          DocumentConverter ExcelToPDFConverter= new OpenOfficeDocumentConverter(openOfficeConnection);
		          
		          ExcelToPDFConverter.convert(inputFile, outputFile);
		       
		          HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
		          writeOutContent(response, outputFile,outputFile.getName());
		          // Marks the response finished so JSF does not render a page over the streamed
		          // PDF.
		          FacesContext.getCurrentInstance().responseComplete();
		        }else {
		        	
		              
		        	   JSFHelper.addErrorMessage("Generate Xls file first");
		              
		             }
		    	}else {
               
		    		JSFHelper.addErrorMessage("Set path in Settings");
                         }
		    
		    } finally {
		        openOfficeConnection.disconnect();
		    }
		    return null;
		}
		 
		/**
		 * Streams the file as an attachment in 4096-byte chunks. An IOException is printed and
		 * swallowed, so the caller gets no failure signal.
		 */
		private void writeOutContent(HttpServletResponse res, File content, String theFilename) {
		 if (content == null) return;
		 try (FileInputStream inStream = new FileInputStream(content)) {
		        String mimeType = new MimetypesFileTypeMap().getContentType(content);
		        if (mimeType == null) {
		            // set to binary type if MIME mapping not found
		            mimeType = "application/octet-stream";
		        }
		        res.setContentType(mimeType);
		        // The length is cast to int, which matches the file size only for files under 2
		        // GB.
		        res.setContentLength((int) content.length());
		        res.setHeader("Content-disposition",
		                "attachment; filename=" + theFilename.trim().replaceAll("\\s",""));
		        OutputStream outStream = res.getOutputStream();
		        byte[] buffer = new byte[4096];
		        int bytesRead = -1;
		        while ((bytesRead = inStream.read(buffer)) != -1) {
		            outStream.write(buffer, 0, bytesRead);
		        }
		        outStream.close();
		        }catch (IOException ex) {
		    	System.out.println(ex);    
		        }
		 }

	public KVConfig getSlab() {
		return slab;
	}

	public void setSlab(KVConfig slab) {
		this.slab = slab;
	}
	
	public KeyValueType getKeyValueType() {
		return keyValueType;
	}

	public void setKeyValueType(KeyValueType keyValueType) {
		this.keyValueType = keyValueType;
	}

	public List<SelectItem> getKvConfiglist() {
		return kvConfiglist;
	}

	public void setKvConfiglist(List<SelectItem> kvConfiglist) {
		this.kvConfiglist = kvConfiglist;
	}

	public KVConfigDao getKvConfigJpa() {
		return kvConfigJpa;
	}

	public void setKvConfigJpa(KVConfigDao kvConfigJpa) {
		this.kvConfigJpa = kvConfigJpa;
	}

	public ProfileService getProfileService() {
		return profileService;
	}

	public void setProfileService(ProfileService profileService) {
		this.profileService = profileService;
	}

	public List<FeeStructureVariable> getFeeStructureVariableList() {
		return feeStructureVariableList;
	}

	public void setFeeStructureVariableList(
			List<FeeStructureVariable> feeStructureVariableList) {
		this.feeStructureVariableList = feeStructureVariableList;
	}

	public FeeGroupDao getFeeGrpJpa() {
		return feeGrpJpa;
	}

	public void setFeeGrpJpa(FeeGroupDao feeGrpJpa) {
		this.feeGrpJpa = feeGrpJpa;
	}

	public BigDecimal getTotalCollectionAmt() {
		return totalCollectionAmt;
	}

	public void setTotalCollectionAmt(BigDecimal totalCollectionAmt) {
		this.totalCollectionAmt = totalCollectionAmt;
	}

	public FeePaymentDao getFeePaymentJpa() {
		return feePaymentJpa;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}

	public FeeAmountDao getFeeAmtJpa() {
		return feeAmtJpa;
	}

	public void setFeeAmtJpa(FeeAmountDao feeAmtJpa) {
		this.feeAmtJpa = feeAmtJpa;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
	
}
