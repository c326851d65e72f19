package com.sysabex.sisadmin.backing;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.ibm.icu.util.ULocale;
import com.sysabex.sisadmin.entity.FeeAmount;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Student;
import com.sysabex.sisadmin.entity.TempStudent;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.utils.ListUtils;
import com.sysabex.sisadmin.utils.SchoolCalendarUtils;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.formatter.FieldsMetadata;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session scope gives each user session its own instance, so the receipt state held in fields is
 * not shared between users.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {
	
	protected static final Log log = LogFactory.getLog(StudentBean.class);

	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	
	private Student student;
	
	private TempStudent tempStudent;

	@Autowired
	private ListUtils listUtils;
	
	@Autowired
	private FeePaymentDao feePaymentJpa; 
		
	@Autowired
	private ProfileService profileService;
	
	private Profile profile;
	
	private FeePayment feePayment;
	
	private boolean enableStudent = false;
	
	private boolean partial = false;
	
	private boolean tm = false;
	
	private BigDecimal amountPaid;

	private Integer monthCount,monthCCount,termCount,termCCount,anualCount,paymentCount;
	
	private List<String> paidFeeGroupNames = new ArrayList<String>();
	
	private List<String> paidMonthTermNameList = new ArrayList<String>();
	
	private List<String> feeGroupAliasNames = new ArrayList<String>();

	private String words;
	
	private RuleBasedNumberFormat df;

	private BigDecimal totalAmount;
	
	private String paymentType;
	
	private BigDecimal balanceAmount = BigDecimal.ZERO; 

	/**
	 * Builds the quick-receipt context for every payment of the selected student or temp student
	 * on feePayment's transaction date. It expects feePayment and one of the two students to be
	 * set, and at least one payment to exist on that date. Fee amount entities are renamed,
	 * renumbered and given print values in place.
	 */
	private IContext feePaymentQuickReceipt(IXDocReport report) throws XDocReportException {
		
		List<FeePayment> feePaymentList = new ArrayList<FeePayment>();
		List<FeeAmount> feeAmountListTemp = new ArrayList<FeeAmount>();
			
	    fetchProfile();
		
	    if(student != null) {
			enableStudent = true;
		}else if(tempStudent != null) {
			enableStudent = false;
		}
		
		BigDecimal totAmt = BigDecimal.ZERO;
		BigDecimal amnt = BigDecimal.ZERO;
		Integer count = 0;
		
		IContext context = report.createContext();

		// A student takes precedence over a temp student. The other one is cleared so that the
		// later branches pick the same person.
		if (student != null) {
			
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(student,feePayment.getTransDate(),profile);
			tempStudent = null;
			
		} else if(tempStudent != null) {
									
			feePaymentList = feePaymentJpa.findFeePaymentIdByStudentByTransDate(tempStudent,feePayment.getTransDate(),profile);
			student = null;
			
		}
		
		amountPaid = BigDecimal.ZERO;
		totalAmount = BigDecimal.ZERO;
		
		log.debug("Run fee amount add code");
		for (FeePayment payment : feePaymentList) {
			
			log.debug("Amount Paid: "+payment.getAmountPaid()+"total Amount"+payment.getTotalAmount());
			amountPaid = amountPaid.add(payment.getAmountPaid());
			totalAmount = totalAmount.add(payment.getTotalAmount());
		
			
		}
				
		// Spells out the paid amount in English capitals, for example 1250 becomes "ONE THOUSAND
		// TWO HUNDRED FIFTY".
		df = new RuleBasedNumberFormat(ULocale.ENGLISH, RuleBasedNumberFormat.SPELLOUT);
		if(amountPaid!= null)
		{
		words = df.format(amountPaid).toUpperCase();
		log.debug("In Words:" + words);
		}
		
		Date currDate = new Date();
		String time = SchoolCalendarUtils.currentTime();
	
		balanceAmount = totalAmount.subtract(amountPaid);
		
		// A positive balance means the payments on this date did not cover the billed total.
		if(balanceAmount.floatValue()> 0) {
			partial = true;
		} else { 
			partial = false;
		}
		
		
		fetchSchooDetails(context);
		context.put("partial", partial);
		
		if (student != null) {
		
			context.put("student", student);
			context.put("firstName", student.getFirstName());
			context.put("lastName", student.getLastName());
			context.put("fatherName", student.getFatherName());
			context.put("grade", student.getGrade().getName());
			if(student.getSection() != null) {
				context.put("section", student.getSection().getName());
			}else {
				// An empty section keeps the template field defined when no section is assigned.
				context.put("section", "");
			}
			
			context.put("studentId", student.getAdmissionMaster().getAdmissionNumber());
			context.put("studNumber", student.getStudNumber());
			}else if(tempStudent != null) {
				
				context.put("student", tempStudent);
				context.put("firstName", tempStudent.getFirstName());
				context.put("lastName", tempStudent.getLastName());
				context.put("fatherName", tempStudent.getFatherName());
				context.put("grade", tempStudent.getGrade().getName());
				if(tempStudent.getSection() != null) {
					context.put("section", tempStudent.getSection().getName());
				}else {
					context.put("section", "");
				}
				// Temp students have no admission number, so their id is used instead, and no
				// studNumber is set.
				context.put("studentId", tempStudent.getId());
		}
		context.put("school", profileService.getSchool());
		context.put("profile", profile.getName());
		context.put("transDate", dateFormat.format(feePayment.getTransDate()));
		// An empty string keeps the balance line blank on fully paid or overpaid receipts.
		if(balanceAmount.floatValue()> 0) {
			context.put("balanceAmount", balanceAmount);
		} else {
			context.put("balanceAmount", "");
		}
		context.put("aPaid", amountPaid);
		context.put("tAmount", totalAmount);
		// The receipt id comes from the first payment. An empty list throws here.
		context.put("feePaymentId", feePaymentList.get(0).getReceiptId());
		monthCount = 0;termCount = 0;
		Map<Integer,String> months = listUtils.getMonthsMap();
		Map<Integer,String> terms = listUtils.getTermsMap();
		paidMonthTermNameList.clear();
		for(FeePayment payment : feePaymentList) {
			if(payment.getFeeGroup().isMonthlyFee()&& !paidMonthTermNameList.contains(months.get(payment.getFeeMonth())))
			{
				paidMonthTermNameList.add(months.get(payment.getFeeMonth()));
			}
		
			if(payment.getFeeGroup().isTermFee() && !paidMonthTermNameList.contains(terms.get(payment.getFeeTerm())))
			{
				paidMonthTermNameList.add(terms.get(payment.getFeeTerm()));
			}
			paymentType = payment.getPaymentType().toString();
				
		}
		
		context.put("paymentType", paymentType);
		context.put("words", words);
		context.put("currDate", dateFormat.format(currDate));
		context.put("time", time);
		context.put("enableStudent",enableStudent);
		context.put("termMonths", paidMonthTermNameList);
		
		double actualTotal = 0.0, discountAmount=0.0 ;
		for(FeePayment payment : feePaymentList) {
			if((payment.getFeeGroup().isMonthlyFee() || payment.getFeeGroup().isAnualFee() || payment.getFeeGroup().isCustomFee()) && payment.getDiscount()>0 ) {
				// Reset for each payment, while discountAmount keeps adding up across payments.
				actualTotal = 0.0;
				// The stored total is after discount, so it is scaled back up to the undiscounted
				// amount. For example, a total of 900 at 10% gives 900 + 9000/90 = 1000, and the
				// discount is 10% of 1000 = 100. Term fees are left out of this.
				actualTotal +=  payment.getTotalAmount().doubleValue() + (payment.getTotalAmount().doubleValue() * payment.getDiscount()) / (100 - payment.getDiscount());
				discountAmount +=  (payment.getDiscount()/100.0) * actualTotal;
			} 
		}
		
		if(discountAmount>0) {
			context.put("discount", new BigDecimal(discountAmount).setScale(0, RoundingMode.HALF_UP));
			// TA is the undiscounted total, which is the paid-for total plus the discount, rounded
			// to whole units.
			BigDecimal tAmount = totalAmount.add(BigDecimal.valueOf(discountAmount));
			context.put("TA", tAmount.setScale(0, RoundingMode.HALF_UP));
			context.put("concession", true);
		} else {
			context.put("concession", false);
		}
		
		
		// Build the receipt's fee line items
		 boolean found = false; 
		 for(FeePayment payment : feePaymentList) {
			 
			 boolean suffixAltName = false;
			 // The alternative receipt group name is used only when the payment has exactly one
			 // fee amount.
			 if(payment.getFeeAmount().size()==1) {
				 suffixAltName = true;
			 }
			 for(FeeAmount feeAmt : payment.getFeeAmount())  { 
			
				 if(payment.getFeeGroup().isMonthlyFee()) {
					 
					 found = false;
					        // Skips fee amounts already on the receipt so that a fee shared by
					        // several monthly payments is printed once.
					        if(!feeAmountListTemp.isEmpty()) {
					       		 for(FeeAmount fAmt : feeAmountListTemp) {
					       			 if(fAmt.getId()==feeAmt.getId()) {
					       				 found = true;
					       				 break;
					       			 }
					       		 }
					        }
					        // Both month counters restart for each fee amount, so mCt ends up
					        // holding the count for the last monthly fee seen.
					        monthCount = 0 ; monthCCount=0;
					        
					       for(FeePayment fp : feePaymentList) {
					    	   
					    	   for(FeeAmount fm : fp.getFeeAmount()) {
					    		   if(fm.getAmount() == feeAmt.getAmount() && fm.getId()==feeAmt.getId()) {
									
					    			   monthCount++;
									
					    			   // Appends the month to the fee name, for example "Tuition"
					    			   // becomes "Tuition Jan" and then "Tuition Jan Feb". The
					    			   // case-insensitive match stops a month that is already in
					    			   // the name from being added twice.
					    			   if(!feeAmt.getFee().getName().toString().matches("(?i).*"+months.get(fp.getFeeMonth())+".*")) {
						  					feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" ")+months.get(fp.getFeeMonth()));
						  					feeAmt.setDescription(feeAmt.getFee().getName());
					    			   }
									
					    		   }	  
					    		   if((fm.getId()==feeAmt.getId()) && (fm.isCustomFee()==feeAmt.isCustomFee() && (fm.getAmount()==feeAmt.getAmount()))) {  
					    			   monthCCount++;	
					    		   } 	  
					    	   }
								   
					       }
					      
					       if(!found) {
				       
					       amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
					       // Custom fees enabled for all months are not multiplied by the month
					       // count. When quantity is above 1, amnt is the per-unit price, for
					       // example 300 × 2 = 600 and 600 / 2 = 300.
					       if(feeAmt.isCustomFee() && feeAmt.getFeeGrp().isEnableAllMonthsCustomFee()) {
					    	   totAmt = BigDecimal.ZERO;
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
					    	   feeAmt.setQuant(feeAmt.getQuantity());
					    	   if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
					    	   
					       } else if(feeAmt.isCustomFee()) {
					    	   totAmt = BigDecimal.ZERO;
					    	   // The quantity is scaled by the number of matching payments. For
					    	   // example, amount 500, quantity 1 and three months give quant 3 and
					    	   // totAmnt 1500.
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					    	   if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
					    	   
					    	   feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					       } else {
					    	   totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					    	   feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(monthCCount)));
					       }
					      
					       
					       // Ids become running line numbers, 1, 2, 3 and so on, which the
					       // template prints as fList.id.
					       feeAmt.setId(++count);
					       feeAmt.setAmnt(amnt);
					       feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
					       feeAmountListTemp.add(feeAmt);
						  
					       }
					       // The continue keeps a monthly fee amount out of the custom and annual
					       // branches below.
					       continue;
				 }
				 
				if(payment.getFeeGroup().isTermFee()) {
					
					 found = false;
				        if(!feeAmountListTemp.isEmpty()) {
				       		 for(FeeAmount fAmt : feeAmountListTemp) {
				       			 if(fAmt.getId()==feeAmt.getId()) {
				       				 found = true;
				       				 log.debug("Fee Amount skipping: "+fAmt.getId());
				       				 break;
				       			 }
				       		 }
				        }
				        // Only termCCount restarts here. termCount is reset once per receipt, so
				        // it carries over from earlier term fee amounts.
				        termCCount=0;
				        
				      for(FeePayment fp : feePaymentList) {
				    	  
				    	   for(FeeAmount fm : fp.getFeeAmount()) {
				    		   if(fm.getAmount() == feeAmt.getAmount() && fm.getId()==feeAmt.getId()) {
								
				    			   termCount++;
								
				    			   if(!feeAmt.getFee().getName().toString().matches("(?i).*"+terms.get(fp.getFeeTerm())+".*")) {
					  					feeAmt.getFee().setName(feeAmt.getFee().getName().concat(" ")+terms.get(fp.getFeeTerm()));
					  					
				    			   }
				    		  
				    		   } feeAmt.setDescription(feeAmt.getFee().getName());
				    		   if((fm.getId()==feeAmt.getId()) && (fm.isCustomFee()==feeAmt.isCustomFee() && (fm.getAmount()==feeAmt.getAmount()))) {  
					    			   termCCount++;	
				    		   }
				    	   	} 
				    	   
							
				       }
				      
				      if(!found) {
				    	  
				    	  totAmt = BigDecimal.ZERO;
				    	  amnt = feeAmt.getAmount().multiply(feeAmt.getQuantity());
				    	  if(feeAmt.isCustomFee()) {
				    		  totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
				    		  if(feeAmt.getQuantity().compareTo(BigDecimal.ONE)>0) {
					    		   amnt = amnt.divide(feeAmt.getQuantity(),0,RoundingMode.HALF_UP);
					    	   }
				    		  feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCCount)));
				    	  } else {
				    		  totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
				    		  feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(termCount)));
				    	  }
				       
				       feeAmt.setAmnt(amnt);
				       feeAmt.setId(++count);
				       feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
				   	   feeAmountListTemp.add(feeAmt);
					  }
				      continue;
				 
				}
				
				// Custom groups that are not annual get one line per fee amount, with no merging.
				if((!payment.getFeeGroup().isAnualFee() && payment.getFeeGroup().isCustomFee()) ) {
							
							amnt = feeAmt.getAmount();
							totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity());		
							feeAmt.setAmnt(amnt);
							feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
							feeAmt.setId(++count);
							if(suffixAltName && feeAmt.getFeeGrp().getReceiptFeeGrpNameI() !=  null && !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
								// If the alternative name already contains the fee name, it is
								// used alone. Otherwise the line reads "fee - alternative name".
								if(feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
									feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
								else
									feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
							} else { 
								feeAmt.setDescription(feeAmt.getFeeGrp().getName());
							}
							feeAmountListTemp.add(feeAmt);
											
							} else if (payment.getFeeGroup().isAnualFee())
							{
								anualCount = 0; 
								 paymentCount = 0;
								for(FeePayment fp : feePaymentList) {
									paymentCount++;
									for(FeeAmount fm: fp.getFeeAmount()) {
										
										// anualCount becomes 1 once any payment holds a fee amount
										// with the same fee and amount, so the annual quantity is
										// never multiplied by more than 1.
										if(fm.getAmount().equals(feeAmt.getAmount()) && (fm.getFee().getId() == feeAmt.getFee().getId()))
										{
											anualCount = 1;
										}
										
									}
								}
								
								found = false;
								if(!feeAmountListTemp.isEmpty()) {
				                     for(FeeAmount fAmt : feeAmountListTemp) {
				                            if(fAmt.getFee().getId() == feeAmt.getFee().getId()) {
				                                   break;
				                            }
				                     }
				                     }
								
								if (!found) {
									amnt = feeAmt.getAmount();
									totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
									if(suffixAltName && feeAmt.getFeeGrp().getReceiptFeeGrpNameI() !=  null && !feeAmt.getFeeGrp().getReceiptFeeGrpNameI().isEmpty()) {
										if(feeAmt.getFeeGrp().getReceiptFeeGrpNameI().contains(feeAmt.getFee().getName()))
											feeAmt.setDescription(feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
										else
											feeAmt.setDescription(feeAmt.getFee().getName()+" - "+feeAmt.getFeeGrp().getReceiptFeeGrpNameI());
									} else { 
										feeAmt.setDescription(feeAmt.getFee().getName());
									}
									feeAmt.setAmnt(amnt);
									feeAmt.setQuant(feeAmt.getQuantity().multiply(BigDecimal.valueOf(anualCount)));
									feeAmt.setId(++count);
									feeAmt.setTotAmnt(totAmt.setScale(0, RoundingMode.HALF_UP));
									feeAmountListTemp.add(feeAmt);
									
								} else {			
									int pos = 0;
									for (FeeAmount fm : feeAmountListTemp) {
										if (fm.getFee().getId() == feeAmt.getFee().getId() && (paymentCount != anualCount)) {
											feeAmountListTemp.get(pos).setAmnt(feeAmountListTemp.get(pos).getAmnt().add(feeAmt.getAmount()));
											feeAmountListTemp.get(pos).setQuant(BigDecimal.ONE);
											totAmt = feeAmt.getAmount().multiply(feeAmt.getQuantity())  ;
											totAmt = feeAmountListTemp.get(pos).getAmnt();
											feeAmountListTemp.get(pos).setTotAmnt(totAmt);
											break;
										}
										pos++;
									}
									
								}
							
							}
						
				}

			}
		
			// tm turns on when any month or term occurrence was counted.
			if(termCount<=0 && monthCount<=0) {
				
				tm=false;
			} else {
				
				tm=true;
			  }
			
			paidFeeGroupNames.clear();
			feeGroupAliasNames.clear();
		
			if(feePaymentList.get(0).getFeeGroup().getDescription() != null)
				context.put("description", feePaymentList.get(0).getFeeGroup().getDescription());
			else
				context.put("description", "");
			
			if(feePaymentList.get(0).getUser() != null)
				context.put("user", feePaymentList.get(0).getUser().getName());
			else
				context.put("user", "");
			
			for(FeePayment fp : feePaymentList) {
				if(fp.getTransDate().equals(feePayment.getTransDate())) {
		
					if(!paidFeeGroupNames.contains(fp.getFeeGroup().getName()))
					{
						paidFeeGroupNames.add(fp.getFeeGroup().getName());
					}
			
					if(!feeGroupAliasNames.contains(fp.getFeeGroup().getAlias())) {
						if(feeGroupAliasNames.size()>0) {
							// The alias list holds at most one entry. A new alias replaces it, so
							// "alias" and BillType reflect the last distinct alias seen.
							feeGroupAliasNames.set(0, fp.getFeeGroup().getAlias());							
						} else {
							feeGroupAliasNames.add(fp.getFeeGroup().getAlias());							
						}
					} 
				}
			}
			
			String feeGroup = "";
			
			for(String str : paidFeeGroupNames) {
				
				if(feeGroup.isEmpty()) {
					feeGroup = str;
				} else {			
					feeGroup = feeGroup+" , "+str;
				}
			}
			
			context.put("feeGroup",feeGroup);
		
			String feeGroupAlias = "";
			for(String str: feeGroupAliasNames) {
				if(feeGroupAlias.isEmpty()) {
					feeGroupAlias = str;
				} else {			
					feeGroupAlias = feeGroupAlias+" , "+str;
				}
			}
			context.put("alias",feeGroupAlias);
		
			if(feeGroupAliasNames.get(0).equalsIgnoreCase("Admission")) {
				context.put("BillType", true);
			}else {
				context.put("BillType", false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null && feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-A")) {
				context.put("ga",true);
			}else {
				context.put("ga",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null && feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-B")) {
				context.put("gb",true);
			}else {
				context.put("gb",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null &&  feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-C")) {
				context.put("gc",true);
			}else {
				context.put("gc",false);
			}
			if(feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName() != null &&  feePaymentList.get(0).getFeeGroup().getReceiptFeeGrpName().equalsIgnoreCase("GROUP-D")) {
				context.put("gd",true);
			}else {
				context.put("gd",false);
			}
			
			context.put("mCt", monthCount);
			context.put("tm", tm);
			context.put("tCt", termCount);
			context.put("tAmount", totalAmount);
			context.put("fList", feeAmountListTemp);
			context.put("duesPrint", false);
			count = 0;
		
			FieldsMetadata metadata = new FieldsMetadata();
			// The fList fields are declared as lists so that the template repeats a table row for
			// each fee line. These names must match the FeeAmount properties the template reads.
			metadata.addFieldAsList("fList.id");
			metadata.addFieldAsList("fList.fee.name");
			metadata.addFieldAsList("fList.amnt");
			metadata.addFieldAsList("fList.totAmnt");
			metadata.addFieldAsList("fList.quant");
			metadata.addFieldAsList("fList.description");
			
			 // The logo field is registered as an image only when the school has a logo.
			 if(profileService.getSchool().getLogo()!= null)
			 {
				 metadata.addFieldAsImage("logo"); 
			 }

								
			report.setFieldsMetadata(metadata);
				
			return context;
	}
}
