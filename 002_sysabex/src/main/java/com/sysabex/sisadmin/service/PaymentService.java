/*
 * Issues fee receipt numbers and, on a daily schedule, marks pending cheques as cleared. At
 * startup, and again at the start of each getFeeReceiptId call, the single School row is loaded
 * and receiptId is seeded from its profile's stored receipt counter. getFeeReceiptId then picks
 * one of three counter sources: the shared profile counter, a counter shared by fee groups with
 * the same receipt group name, or the fee group's own counter. It increments that value and writes
 * it back through the DAOs. Inside a transaction-synchronized call, receiptLock keeps other
 * callers waiting until the transaction completes.
 */
package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.School;
import com.sysabex.sisadmin.entity.Settings;
import com.sysabex.sisadmin.entity.dao.FeeGroupDao;
import com.sysabex.sisadmin.entity.dao.FeePaymentDao;
import com.sysabex.sisadmin.entity.dao.ProfileDao;
import com.sysabex.sisadmin.entity.dao.SchoolDao;
import com.sysabex.sisadmin.entity.dao.SettingsDao;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service("paymentService")
public class PaymentService {
	
	@Autowired private FeePaymentDao feePaymentJpa;
	@Autowired private SettingsDao settingsJpa;
	/**
	 * Reseeded from a stored counter on each receipt request; incrementAndGet on it yields the
	 * number handed out.
	 */
	private AtomicInteger receiptId; 
	/**
	 * Locked at the start of a synchronized getFeeReceiptId call and released only by the
	 * afterCompletion callback, not in the method body.
	 */
	private final ReentrantLock receiptLock = new ReentrantLock();
	@Autowired private ProfileDao profileJpa;
	@Autowired private SchoolDao schoolJpa;
	private School school = null;
	@Autowired private FeeGroupDao feeGroupJpa;

	@PostConstruct
	public void initPaymentService() {
		List<School> schoolList =  schoolJpa.findSchoolEntities();
		// The school is set only when exactly one row exists; otherwise the field keeps its
		// earlier value.
		if (schoolList != null && schoolList.size() == 1) {
			school = schoolList.get(0);
			}
		receiptId = new AtomicInteger(school.getProfile().getReceiptCounter());
	}
	private static final Log log = LogFactory.getLog(PaymentService.class);


	/**
	 * With fixedDelay, the next run starts 24 hours after the previous run finishes, not at a
	 * fixed clock time.
	 */
	@Scheduled(fixedDelay=86400000)//86400000 = 24 Hrs
	public void clearCheques() {
		Settings settings =	settingsJpa.findIsAutoClear();
		if(settings.isAutoClearCheques()) {
			log.info(" -- Start Auto Clear of Cheques older than specified no of days in default settings--");
			// The limit is the current date moved back by the configured clearance days, so 7
			// clears the pending cheques received more than seven days ago.
			Date updateLimit = DateUtils.addDays(new Date(), -settings.getClearanceDays());
			feePaymentJpa.updateUnlearedCheques(updateLimit);
			log.info(" -- END Auto Clear of Cheques older than 10 days--");
		}
	}

	@Transactional
	public Integer getFeeReceiptId(FeeGroup feeGroup) {		
		Integer rCounter=0;
		// Other callers wait until this transaction has completed, so they read the committed counter.
		if (TransactionSynchronizationManager.isSynchronizationActive()) {
			receiptLock.lock();
			TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
				@Override
				public void afterCompletion(int status) {
					receiptLock.unlock();
				}
			});
		}
		// Reloads the school and reseeds receiptId from the persisted profile counter, so a stored
		// value of 100 makes the next number 101.
		initPaymentService();
		// With the group counter disabled, one global sequence is used and copied to the school's
		// profile and to every profile row.
		if(!feeGroup.isEnableFeeGrpReceiptCounter()) {
			List<Profile> profileList =	profileJpa.findProfileEntities();
			rCounter = receiptId.incrementAndGet();
			school.getProfile().setReceiptCounter(rCounter);
			profileJpa.edit(school.getProfile());
			for(Profile p :profileList) {
				p.setReceiptCounter(rCounter);
				profileJpa.edit(p);
			}
			return rCounter;
		}
		else if(feeGroup.getReceiptFeeGrpName() != null && !feeGroup.getReceiptFeeGrpName().isEmpty()) {
			// Groups that share a receipt name share one sequence: the next value comes from this
			// group's counter.
			List<FeeGroup> feeGrpList = feeGroupJpa.findByReceiptFeeGrpName(feeGroup.getReceiptFeeGrpName(), school.getProfile());
	   	    receiptId = new AtomicInteger(feeGroup.getReceiptCounter());
	    	rCounter = receiptId.incrementAndGet();
	    	feeGrpList = feeGroupJpa.findByReceiptFeeGrpName(feeGroup.getReceiptFeeGrpName());
	    	// Every group returned by the name-only lookup gets the new value, so they stay in
	    	// step.
	    	for(FeeGroup feegrp :feeGrpList) {
	    		feegrp.setReceiptCounter(rCounter);
	    		feeGroupJpa.edit(feegrp);
	    	}
	    	return rCounter;
		}
		// Falls back to the group's own counter when the counter is enabled but no receipt group
		// name is set.
		receiptId = new AtomicInteger(feeGroup.getReceiptCounter());
    	rCounter = receiptId.incrementAndGet();
    	 feeGroup.setReceiptCounter(rCounter);
    	 feeGroupJpa.edit(feeGroup);
		 return rCounter;
	}
	
	public FeePaymentDao getFeePaymentJpa() {
		return feePaymentJpa;
	}

	public void setFeePaymentJpa(FeePaymentDao feePaymentJpa) {
		this.feePaymentJpa = feePaymentJpa;
	}
	public void setSettingsJpa(SettingsDao settingsJpa) {
		this.settingsJpa = settingsJpa;
	}
	public void setSchoolJpa(SchoolDao schoolJpa) {
		this.schoolJpa = schoolJpa;
	}
	public void setProfileJpa(ProfileDao profileJpa) {
		this.profileJpa = profileJpa;
	}

}
