/*
 * Serves read-only JSON views of fee payments under /sadmin/feepayment: a list for one profile,
 * and a single payment looked up by its id. Both endpoints copy the same four fields (paid amount,
 * discount, fee group name and total) from the entity into a FeePaymentModel, so the list rows and
 * the single result share one shape. The payment DAO does all the reading, and the profile DAO is
 * used only to resolve the list's profile.
 */
package com.sysabex.sisadmin.controller;

import com.sysabex.sisadmin.controller.models.FeePaymentList;
import com.sysabex.sisadmin.controller.models.FeePaymentModel;
import com.sysabex.sisadmin.entity.FeePayment;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Read-only views over fee payments: the list is always for the profile with id 1.
 */
@Controller
@RequestMapping(value = "/sadmin/feepayment")
public class FeePaymentController {
	
	@Autowired
	FeePaymentDao feePaymentJpaController;
	
	@Autowired
	ProfileDao profileJpaController;

		@RequestMapping(value = "/findFeePayments", method = RequestMethod.GET)
		public @ResponseBody FeePaymentList findFeePaymentList() {
			
			Profile profile = profileJpaController.findProfile(1);
			
			// Every listed payment must have a fee group; a null group throws NullPointerException
			// when its name is read.
			List<FeePayment> feePaymentList = feePaymentJpaController.findFeePaymentEntities(profile);
			
			List<FeePaymentModel> feePaymentModelList = new ArrayList<FeePaymentModel>();
			
			for (FeePayment feePayment : feePaymentList) {
				FeePaymentModel feePay = new FeePaymentModel();
				feePay.setAmountPaid(feePayment.getAmountPaid());
				feePay.setDiscount(feePayment.getDiscount());
				feePay.setFeeGroupName(feePayment.getFeeGroup().getName());
				feePay.setTotalAmount(feePayment.getTotalAmount());
				
				feePaymentModelList.add(feePay);
				
			}
			
		     // The wrapper carries only the model list; it has no totals or counts.
		     FeePaymentList tmpFeePayList = new FeePaymentList();
			 tmpFeePayList.setFeePaymentList(feePaymentModelList);	
			 
			return tmpFeePayList;
		}
	 
		/**
		 * Answers with the payment of the given id.
		 */
		@RequestMapping(value="/{feePayId}", method = RequestMethod.GET)
		   public @ResponseBody FeePaymentModel read(@PathVariable("feePayId") int feePayId) {
			
			
			FeePayment feePayment = feePaymentJpaController.findById(feePayId);
			
			FeePaymentModel feePay = new FeePaymentModel();
			feePay.setAmountPaid(feePayment.getAmountPaid());
			feePay.setDiscount(feePayment.getDiscount());
			// As in the list, a payment without a fee group throws NullPointerException here.
			feePay.setFeeGroupName(feePayment.getFeeGroup().getName());
			feePay.setTotalAmount(feePayment.getTotalAmount());
			
			return feePay;
		     
		}

}
