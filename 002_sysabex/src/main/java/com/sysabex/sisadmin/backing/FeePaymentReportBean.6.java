package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeePaymentReportVariables;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped report bean: the per-group and overall totals below carry over between calls
 * within one session.
 */
@Component("feePaymentReportBean")
@Scope("session")
public class FeePaymentReportBean extends FeePaymentRegisterBean {

	/**
	 * Supplies the paid amount and the discount for each fee and grade; the actual (due) amount
	 * comes from this bean's own findFeesTotal.
	 */
	@Autowired
	private CashBookBean cashBookBean;
	
	/**
	 * The method parameter of the same name shadows this field, so the method fills the list it is
	 * given, not this one.
	 */
	List<FeePaymentReportVariables> feePaymentReportVarList = new ArrayList<>();
	private Fee fee;
	private BigDecimal totalAmount;
	private BigDecimal amountPaid;
	
	private List<Fee> feeList = new ArrayList<>();
	/**
	 * Overall balance across every row and fee. It is only ever added to here, so a second call on
	 * the same session adds on top of the first.
	 */
	private BigDecimal balanceAmount = BigDecimal.ZERO;
	/**
	 * Overall paid total; like balanceAmount it is only added to, never reset, by the method
	 * below.
	 */
	private BigDecimal paidAmount = BigDecimal.ZERO;
	/**
	 * Set to false for every fee before its amounts are looked up. When it is true, a fee paid
	 * beyond its due amount gets a zero balance instead of a negative one.
	 */
	private boolean customFee;
	
	//The below part consists of the fee groups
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
	
	//These below BigDecimal Total Variable consists of completed total group as per division and class. 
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
	 * Per-group sums of the due (actual) amount, the counterpart of feeT1..feeT20 for paid
	 * amounts.
	 */
	private BigDecimal feeActT1 = BigDecimal.ZERO;
	private BigDecimal feeActT2 = BigDecimal.ZERO;
	private BigDecimal feeActT3 = BigDecimal.ZERO;
	private BigDecimal feeActT4 = BigDecimal.ZERO;
	private BigDecimal feeActT5 = BigDecimal.ZERO;
	private BigDecimal feeActT6 = BigDecimal.ZERO;
	private BigDecimal feeActT7 = BigDecimal.ZERO;
	private BigDecimal feeActT8 = BigDecimal.ZERO;
	private BigDecimal feeActT9 = BigDecimal.ZERO;
	private BigDecimal feeActT10 = BigDecimal.ZERO;
	private BigDecimal feeActT11 = BigDecimal.ZERO;
	private BigDecimal feeActT12 = BigDecimal.ZERO;
	private BigDecimal feeActT13 = BigDecimal.ZERO;
	private BigDecimal feeActT14 = BigDecimal.ZERO;
	private BigDecimal feeActT15 = BigDecimal.ZERO;
	private BigDecimal feeActT16 = BigDecimal.ZERO;
	private BigDecimal feeActT17 = BigDecimal.ZERO;
	private BigDecimal feeActT18 = BigDecimal.ZERO;
	private BigDecimal feeActT19 = BigDecimal.ZERO;
	private BigDecimal feeActT20 = BigDecimal.ZERO;
	
	/**
	 * Per-group sums of balance = actual - paid - discount. Without the customFee clamp a group's
	 * balance can go negative, for example 1000 - 1200 - 0 = -200.
	 */
	private BigDecimal feeBT1 = BigDecimal.ZERO;
	private BigDecimal feeBT2 = BigDecimal.ZERO;
	private BigDecimal feeBT3 = BigDecimal.ZERO;
	private BigDecimal feeBT4 = BigDecimal.ZERO;
	private BigDecimal feeBT5 = BigDecimal.ZERO;
	private BigDecimal feeBT6 = BigDecimal.ZERO;
	private BigDecimal feeBT7 = BigDecimal.ZERO;
	private BigDecimal feeBT8 = BigDecimal.ZERO;
	private BigDecimal feeBT9 = BigDecimal.ZERO;
	private BigDecimal feeBT10 = BigDecimal.ZERO;
	private BigDecimal feeBT11 = BigDecimal.ZERO;
	private BigDecimal feeBT12 = BigDecimal.ZERO;
	private BigDecimal feeBT13 = BigDecimal.ZERO;
	private BigDecimal feeBT14 = BigDecimal.ZERO;
	private BigDecimal feeBT15 = BigDecimal.ZERO;
	private BigDecimal feeBT16 = BigDecimal.ZERO;
	private BigDecimal feeBT17 = BigDecimal.ZERO;
	private BigDecimal feeBT18 = BigDecimal.ZERO;



	/**
	 * Fills each report row with paid, due and balance amounts per fee group and adds the same
	 * values to the group and overall totals. The matching slot is found by comparing each fee
	 * with fee1..fee20. A fee equal to none of them still counts toward the row and overall totals
	 * at the end of the loop. A fee equal to several slots fills each of them.
	 */
	public void fetchDivisionFeePaidAmountDetails(List<FeePaymentReportVariables> feePaymentReportVarList, List<Fee> feeList){
		for(FeePaymentReportVariables fprv : feePaymentReportVarList){
			for(Fee fee : feeList){
				// Reset per fee so that no setting carries over from the previous fee or row.
				customFee =false;
				BigDecimal discountAmt = BigDecimal.ZERO;
				// The loop variables fee and amountPaid shadow the fields with the same names, so
				// those fields are not changed here.
				BigDecimal actualAmt = this.findFeesTotal(fee, fprv.getGrade());
				BigDecimal amountPaid = cashBookBean.findFeesTotal(fee,fprv.getGrade());
				// Taken from cashBookBean right after its findFeesTotal call for the same fee and
				// grade. It is subtracted from every balance below and is not null-checked, so
				// subtract needs it to be non-null.
				discountAmt = cashBookBean.getDiscountTAmount();
				// Fees with no due amount, whether null, zero or negative, are skipped completely:
				// no group, row or overall total is touched and the row is not flagged.
				if(actualAmt != null && actualAmt.compareTo(BigDecimal.ZERO)>0){
					// This repeats the outer test. BigDecimal.compareTo returns only -1, 0 or 1,
					// so ==1 means greater than zero. amountPaid must be non-null, because it is
					// stored and added to feeT1 without a check.
					if(fee.equals(fee1) && actualAmt.compareTo(BigDecimal.ZERO)==1){
                        enablefg1= true;
                        fprv.setFg1Amt(amountPaid);
        				feeT1 = feeT1.add(amountPaid);
                        fprv.setFg1TAmt(actualAmt);
                        feeActT1  = feeActT1.add(actualAmt);
        				// Worked balance: due 1000, paid 600, discount 100 gives 1000 - 600 - 100
        				// = 300, stored on the row and added to feeBT1.
        				if(customFee==false){
        				    fprv.setFg1BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
        				    feeBT1  = feeBT1.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
        				}else if (customFee){
        					// Overpayment with customFee set stores a zero balance. When paid
        					// equals due exactly, the else branch runs and subtracts the discount,
        					// so 1000 - 1000 - 100 = -100.
        					if(amountPaid.compareTo(actualAmt)>0){
        						fprv.setFg1BAmt(BigDecimal.ZERO);
        						feeBT1  = feeBT1.add(BigDecimal.ZERO);
        					}else{
        		                fprv.setFg1BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
        		                feeBT1  = feeBT1.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
        					}
        				}
                       // Marks the row as having at least one matched fee group. It is set only
                       // inside a matching group block, never for a fee that matches no slot.
                       fprv.setEnableFeePresent(true);
					}
					
					// Same steps as group 1, using the fg2 row fields and the feeT2, feeActT2 and
					// feeBT2 totals. Each of the blocks up to fee20 repeats this with its own
					// index.
					if(fee.equals(fee2) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg2=true;
						fprv.setFg2Amt(amountPaid);
						feeT2  = feeT2.add(amountPaid);
				        fprv.setFg2TAmt(actualAmt);
				        feeActT2  = feeActT2.add(actualAmt);
				        if(customFee==false){
						    fprv.setFg2BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    feeBT2  = feeBT2.add(actualAmt.subtract(amountPaid).subtract(discountAmt));   
						}else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg2BAmt(BigDecimal.ZERO);
								feeBT2  = feeBT2.add(BigDecimal.ZERO);
					    	}else{
								fprv.setFg2BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT2  = feeBT2.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
				      //The group fields are enabled here based on the fee. For Ex here a field for fee2 is enabled which has a fg2 part. 
					}
					
					if(fee.equals(fee3) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg3=true;
						fprv.setFg3Amt(amountPaid);
						feeT3  = feeT3.add(amountPaid);
				        fprv.setFg3TAmt(actualAmt);
				        feeActT3  = feeActT3.add(actualAmt);
					    if(customFee==false){
					    	fprv.setFg3BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	feeBT3  = feeBT3.add(actualAmt.subtract(amountPaid).subtract(discountAmt)); 
					    }else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg3BAmt(BigDecimal.ZERO);
								feeBT3  = feeBT3.add(BigDecimal.ZERO);
					    	}else{
								fprv.setFg3BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT3  = feeBT3.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee4) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg4=true;
						fprv.setFg4Amt(amountPaid);
						feeT4  = feeT4.add(amountPaid);
				        fprv.setFg4TAmt(actualAmt);
				        feeActT4  = feeActT4.add(actualAmt);
					    if(customFee==false){
					    	fprv.setFg4BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	feeBT4  = feeBT4.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    }else if(customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
					    		fprv.setFg4BAmt(BigDecimal.ZERO);
								feeBT4  = feeBT4.add(BigDecimal.ZERO);
					    	}else{
					    		fprv.setFg4BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    		feeBT4  = feeBT4.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee5) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg5=true;
						fprv.setFg5Amt(amountPaid);
						feeT5  = feeT5.add(amountPaid);
				        fprv.setFg5TAmt(actualAmt);
				        feeActT5  = feeActT5.add(actualAmt);
				        if(customFee==false){
				        	fprv.setFg5BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	feeBT5  = feeBT5.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        }else if(customFee == true){
				        	if(amountPaid.compareTo(actualAmt)>0){
				        		fprv.setFg5BAmt(BigDecimal.ZERO);
								feeBT5  = feeBT5.add(BigDecimal.ZERO);
				        	}else{
					        	fprv.setFg5BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        	feeBT5  = feeBT5.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	}
				        }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee6) && actualAmt.compareTo(BigDecimal.ZERO)==1){
					    enablefg6=true;
						fprv.setFg6Amt(amountPaid);
						feeT6  = feeT6.add(amountPaid);
				        fprv.setFg6TAmt(actualAmt);
				        feeActT6  = feeActT6.add(actualAmt);
					    if(customFee==false){
				        	fprv.setFg6BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
							feeBT6 = feeBT6.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    }else if (customFee==true){
					    	if(amountPaid.compareTo(actualAmt)>0){
				        		fprv.setFg6BAmt(BigDecimal.ZERO);
								feeBT6 = feeBT6.add(BigDecimal.ZERO);
					    	}else{
					        	fprv.setFg6BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
								feeBT6 = feeBT6.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
					    	}
					    }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee7) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg7=true;
						fprv.setFg7Amt(amountPaid);
						feeT7  = feeT7.add(amountPaid);
				        fprv.setFg7TAmt(actualAmt);
				        feeActT7  = feeActT7.add(actualAmt);
						if(customFee==false){
						    fprv.setFg7BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    feeBT7  = feeBT7.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						}else if(customFee==true){
							if(amountPaid.compareTo(actualAmt)>0){
								fprv.setFg7BAmt(BigDecimal.ZERO);
								feeBT7 = feeBT7.add(BigDecimal.ZERO);
							}else{
							    fprv.setFg7BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
							    feeBT7  = feeBT7.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
							}
						}
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee8) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg8=true;
						fprv.setFg8Amt(amountPaid);
						feeT8  = feeT8.add(amountPaid);
				        fprv.setFg8TAmt(actualAmt);
				        feeActT8  = feeActT8.add(actualAmt);
				        if (customFee==false){
				            fprv.setFg8BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
				            feeBT8  = feeBT8.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        }else if(customFee==true){
				        	if(amountPaid.compareTo(actualAmt)>0){
				            	fprv.setFg8BAmt(BigDecimal.ZERO);
				            	feeBT8  = feeBT8.add(BigDecimal.ZERO);
				        	}else{
					            fprv.setFg8BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					            feeBT8  = feeBT8.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
				        	}
				        }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee9) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg9=true;
						fprv.setFg9Amt(amountPaid);
						feeT9  = feeT9.add(amountPaid);
				        fprv.setFg9TAmt(actualAmt);
				        feeActT9  = feeActT9.add(actualAmt);
						if(customFee==false){
					        fprv.setFg9BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT9 = feeBT9.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						}else if(customFee==true){
							if(amountPaid.compareTo(actualAmt)>0){
								fprv.setFg9BAmt(BigDecimal.ZERO);
								feeBT9  = feeBT9.add(BigDecimal.ZERO);
							}else{
						        fprv.setFg9BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT9 = feeBT9.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
							}
						}
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee10) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg10=true;
						fprv.setFg10Amt(amountPaid);
						feeT10  = feeT10.add(amountPaid);
				        fprv.setFg10TAmt(actualAmt);
				        feeActT10  = feeActT10.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg10BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT10 = feeBT10.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg10BAmt(BigDecimal.ZERO);
			            		feeBT10  = feeBT10.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg10BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT10 = feeBT10.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
				
					if(fee.equals(fee11) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg11=true;
						fprv.setFg11Amt(amountPaid);
						feeT11  = feeT11.add(amountPaid);
				        fprv.setFg11TAmt(actualAmt);
				        feeActT11  = feeActT11.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg11BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT11 = feeBT11.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee == true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg11BAmt(BigDecimal.ZERO);
			            		feeBT11 = feeBT11.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg11BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT11 = feeBT11.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee12) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg12=true;
						fprv.setFg12Amt(amountPaid);
						feeT12  = feeT12.add(amountPaid);
				        fprv.setFg12TAmt(actualAmt);
				        feeActT12  = feeActT12.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg12BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT12 = feeBT12.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg12BAmt(BigDecimal.ZERO);
			            		feeBT12  = feeBT12.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg12BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT12 = feeBT12.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee13) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg13=true;
						fprv.setFg13Amt(amountPaid);
						feeT13  = feeT13.add(amountPaid);
				        fprv.setFg13TAmt(actualAmt);
				        feeActT13  = feeActT13.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg13BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT13 = feeBT13.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg13BAmt(BigDecimal.ZERO);
			            		feeBT13 = feeBT13.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg13BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT13 = feeBT13.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee14) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg14=true;
						fprv.setFg14Amt(amountPaid);
						feeT14  = feeT14.add(amountPaid);
				        fprv.setFg14TAmt(actualAmt);
				        feeActT14  = feeActT14.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg14BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT14 = feeBT14.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg14BAmt(BigDecimal.ZERO);
			            		feeBT14 = feeBT14.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg14BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT14 = feeBT14.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee15) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg15=true;
						fprv.setFg15Amt(amountPaid);
						feeT15  = feeT15.add(amountPaid);
				        fprv.setFg15TAmt(actualAmt);
				        feeActT15  = feeActT15.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg15BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT15 = feeBT15.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg15BAmt(BigDecimal.ZERO);
			            		feeBT15 = feeBT15.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg15BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT15 = feeBT15.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee16) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg16=true;
						fprv.setFg16Amt(amountPaid);
						feeT16  = feeT16.add(amountPaid);
				        fprv.setFg16TAmt(actualAmt);
				        feeActT16  = feeActT16.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg16BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT16 = feeBT16.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg16BAmt(BigDecimal.ZERO);
			            		feeBT16 = feeBT16.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg16BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT16 = feeBT16.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}

					if(fee.equals(fee17) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg17=true;
						fprv.setFg17Amt(amountPaid);
						feeT17  = feeT17.add(amountPaid);
				        fprv.setFg17TAmt(actualAmt);
				        feeActT17  = feeActT17.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg17BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT17 = feeBT17.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
			            	if(amountPaid.compareTo(actualAmt)>0){
			            		fprv.setFg17BAmt(BigDecimal.ZERO);
			            		feeBT17 = feeBT17.add(BigDecimal.ZERO);
			            	}else{
						        fprv.setFg17BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT17 = feeBT17.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            	}
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee18) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg18=true;
						fprv.setFg18Amt(amountPaid);
						feeT18  = feeT18.add(amountPaid);
				        fprv.setFg18TAmt(actualAmt);
				        feeActT18  = feeActT18.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg18BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT18 = feeBT18.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					            fprv.setFg18BAmt(BigDecimal.ZERO);
					            feeBT18 = feeBT18.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg18BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT18 = feeBT18.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee19) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg19=true;
						fprv.setFg19Amt(amountPaid);
						feeT19  = feeT19.add(amountPaid);
				        fprv.setFg19TAmt(actualAmt);
				        feeActT19  = feeActT19.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg19BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT19 = feeBT19.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					            fprv.setFg19BAmt(BigDecimal.ZERO);
					            feeBT19 = feeBT19.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg19BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT19 = feeBT19.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					if(fee.equals(fee20) && actualAmt.compareTo(BigDecimal.ZERO)==1){
						enablefg20=true;
						fprv.setFg20Amt(amountPaid);
						feeT20  = feeT20.add(amountPaid);
				        fprv.setFg20TAmt(actualAmt);
				        feeActT20  = feeActT20.add(actualAmt);
			            if(customFee==false){
					        fprv.setFg20BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
					        feeBT20 = feeBT20.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
			            }else if(customFee==true){
						    if(amountPaid.compareTo(actualAmt)>0){
					        	fprv.setFg20BAmt(BigDecimal.ZERO);
					        	feeBT20 = feeBT20.add(BigDecimal.ZERO);
						    }else{
						        fprv.setFg20BAmt(actualAmt.subtract(amountPaid).subtract(discountAmt));
						        feeBT20 = feeBT20.add(actualAmt.subtract(amountPaid).subtract(discountAmt));
						    }
			            }
				        fprv.setEnableFeePresent(true);
					}
					
					//Row and overall totals, added for every fee with an amount. 
					fprv.setFgTAmt(fprv.getFgTAmt().add(amountPaid));
					// Row totals and overall totals grow together for every fee with a positive
					// due amount, whether or not it matched a group. The sum of the group columns
					// can therefore be less than the row total.
					paidAmount = paidAmount.add(amountPaid);
					fprv.setFgActualTAmt(fprv.getFgActualTAmt().add(actualAmt));
					// totalAmount starts without a value in this class, so it must be given one
					// before this method runs, or add will fail on null.
					totalAmount = totalAmount.add(actualAmt);
					// The clamp here uses the same rule as the per-group blocks. Overpaid with
					// customFee set adds zero; otherwise actual - paid - discount is added, which
					// can be negative. Row and overall balances then stay equal to the sum of the
					// matched group balances plus any unmatched fees.
					if(customFee==true && (amountPaid.compareTo(actualAmt)>0)){
						fprv.setFgBTAmt(fprv.getFgBTAmt().add(BigDecimal.ZERO));
						balanceAmount = balanceAmount.add(BigDecimal.ZERO);
					}else{
					    fprv.setFgBTAmt(fprv.getFgBTAmt().add(actualAmt.subtract(amountPaid).subtract(discountAmt)));
					    balanceAmount = balanceAmount.add(actualAmt.subtract(amountPaid).subtract(discountAmt));				
					}
				}
			}
		}
	}

}
