package com.sysabex.sisadmin.service;

import com.sysabex.sisadmin.entity.Fee;
import com.sysabex.sisadmin.entity.FeeGroup;
import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.dao.FeeDao;
import com.sysabex.sisadmin.gui.utils.FeeListConverter;
import com.sysabex.sisadmin.gui.utils.JSFHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <code>FeeService</code> class will responsible to fee records.
 */

@Service("feeService")
@Scope("session")
public class FeeService {

    /**
     * Orders items by label with case-sensitive String comparison, so "Zoo" sorts before "apple".
     * A null label throws.
     */
    public class SecletItemComparator implements Comparator<SelectItem> {
        @Override
        public int compare(SelectItem s1, SelectItem s2) {
            return s1.getLabel().compareTo(s2.getLabel());
        }
    }

    /** log instance for logging messages. */
    private final static Log log = LogFactory.getLog(FeeService.class);

    /**
     * Replaced by both updateFeeList and updateRegualrFee, and the last one run wins. After
     * start-up it holds the regular fees only; after refreshFeeList it holds all fees.
     */
    private FeeListConverter feeListConverter;
    /**
     * leftFeeList to hold fee object in the from of SelectItem.
     */
    private List<SelectItem> leftFeeList;
    private List<SelectItem> feeAccountList;
    /**
     * Only fees whose name equals one of the three names checked in updateFeeList, with exact,
     * case-sensitive spelling.
     */
    private List<SelectItem> rptFeeList;
    private List<SelectItem> leftRegularFeeList;

    @Autowired
    private FeeDao feeJpa;
    /**
     * MessageSource will be injected by the Spring container based on
     * <code>MessageSource</code> configuration in application context. it will
     * be used to extract the error messages from the message.properties file
     * based on key
     */
    @Autowired
    private MessageSource messages;

    @Autowired
    private ProfileService profileService;

    /**
     * fee Group to filter the list of fees included in it.
     */
    private FeeGroup feeGroup;

    /**
     * Fees added in the FeeGroup.
     */
    private List<SelectItem> feeByGroups;
    /**
     * Fees not added in the FeeGroup.
     */
    private List<SelectItem> feeNotInGroups;

    /**
     * This methods will be called by the spring container once bean is
     * constructed, to populate the {@link Fee} lists from the database.
     */
    @PostConstruct
    public void initFeeService() {
        // updateRegualrFee runs last, so the converter holds the regular fee list after start-up.
        // feeGroup is still null here, so feeByGroups starts out empty.
        updateFeeList();
        updateFeeByGroups();
        updateFeeByNotInGroups();
        updateFeeAccountNumberList();
        updateRegualrFee();
    }
    
    public void updateRegualrFee() {
        // profileService.getSchool() must already return a school with a profile when this bean is
        // built, or start-up fails.
        List<Fee> feeRegualrList = feeJpa.findRegularFee(profileService.getSchool().getProfile());
        leftRegularFeeList = new ArrayList<SelectItem>();

        if (feeRegualrList != null) {
            for (Fee fee : feeRegualrList) {

                leftRegularFeeList.add(new SelectItem(fee, fee.getName()));
            }
            // The converter is replaced only when the DAO returns a list; on null the previous
            // converter stays.
            feeListConverter = new FeeListConverter(feeRegualrList);
        } else {
            String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Fees" },
                "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Extract {@link Fee} object from the data source and populate the leftFeeList
     */
    public void updateFeeList() {
        List<Fee> feeList = feeJpa.findFeeEntities(profileService.getSchool().getProfile());
        leftFeeList = new ArrayList<SelectItem>();
        rptFeeList = new ArrayList<SelectItem>();

        if (feeList != null) {
            for (Fee fee : feeList) {
                leftFeeList.add(new SelectItem(fee, fee.getName()));
                // Every fee needs a non-null name, or equals throws here. The names must match the
                // stored text exactly.
                if (fee.getName().equals("Tution Fee") || fee.getName().equals("Mess Fee")
                    || fee.getName().equals("Hostel Admission Fee"))
                    rptFeeList.add(new SelectItem(fee, fee.getName()));
            }
            feeListConverter = new FeeListConverter(feeList);
        } else {
            String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Fees" },
                "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Extract {@link Fee} object from the data source and populate the
     * feeAccountList
     */
    public void updateFeeAccountNumberList() {
        List<Fee> feeList = feeJpa.findFeeEntities(profileService.getSchool().getProfile());
        feeAccountList = new ArrayList<SelectItem>();

        if (feeList != null) {
            // TreeSet orders the fees by their natural ordering and keeps one fee from each group
            // that compares equal. Fee must be Comparable, or this throws ClassCastException.
            Set<Fee> uniqueFees = new TreeSet<Fee>(feeList);

            for (Fee fee : uniqueFees) {
                // The label is the account number as text, and a null account number throws here.
                feeAccountList.add(new SelectItem(fee, fee.getAccountNo().toString()));
            }
        } else {
            String message = messages.getMessage("data.checkForNoRecords", new Object[] { "Fees" },
                "CheckForNoRecords", null);
            JSFHelper.addSuccessMessage(message);
        }
    }

    /**
     * Extract {@link Fee} object from the data source and populate the
     * feeByGroups
     */
    public void updateFeeByGroups() {
        feeByGroups = new ArrayList<SelectItem>();
        // When no group is selected the DAO is not called and the list stays empty.
        if (feeGroup != null) {
            List<Fee> feeList = feeJpa.findFeeByGroups(feeGroup);
            if (feeList != null) {

                for (Fee fee : feeList) {

                    feeByGroups.add(new SelectItem(fee, fee.getName()));
                }
            }
        }
    }

    /**
     * Extract {@link Fee} object from the data source and populate the
     * feeNotInGroups
     */
    public void updateFeeByNotInGroups() {
        feeNotInGroups = new ArrayList<SelectItem>();

        List<Fee> feeList = feeJpa.findFeeNotInGroups(profileService.getSchool().getProfile());
        if (feeList != null) {
            for (Fee fee : feeList) {
                feeNotInGroups.add(new SelectItem(fee, fee.getName()));
            }
        }
    }

    /**
     * Copies the fees of the current school profile to the given profile,
     * unless that profile already has fees.
     */
    @Transactional
    public void switchFeeYear(Profile scProfile) {
        // Copies fees only when the target profile has none, so calling this twice adds no
        // duplicates.
        int feeCount = feeJpa.findFeeCountByProfile(scProfile);
        log.debug("nfee Size:" + feeCount);

        if (feeCount < 1) {
            List<Fee> fees = feeJpa.findReadOnlyFees(profileService.getSchool().getProfile());
            List<Fee> newFees = new ArrayList<Fee>();

            for (Fee fe : fees) {
                Fee fee = new Fee();
                // prevId links each copy to the fee it came from. Only name, profile and account
                // number are set on the copy.
                fee.setPrevId(fe.getId());
                fee.setName(fe.getName());
                fee.setProfile(scProfile);
                fee.setAccountNo(fe.getAccountNo());
                newFees.add(fee);
            }
            // All copies are created in one call inside this transaction. If the source profile
            // has no fees, the list passed is empty.
            feeJpa.create(newFees);
        }
    }

    /**
     * Does not rebuild feeAccountList or leftRegularFeeList. The converter ends up holding all
     * fees.
     */
    public void refreshFeeList() {
        updateFeeList();
        updateFeeByGroups();
        updateFeeByNotInGroups();
    }

    /**
     * @return leftFeeList return list of {@link Fee} object to leftFeeList property.
     */

    public List<SelectItem> getLeftFeeList() {
        return leftFeeList;
    }

    /**
     * @param leftFeeList
     *            set list of {@link Fee} object to leftFeeList property.
     */

    public void setLeftFeeList(List<SelectItem> leftFeeList) {
        this.leftFeeList = leftFeeList;
    }

    /**
     * @param feeJpa
     *            sets feeJpa in the bean
     */

    public void setFeeJpa(FeeDao feeJpa) {
        this.feeJpa = feeJpa;
    }

    /**
     * @param messages
     *            set MessageSource to message for Formatting
     */

    public void setMessages(MessageSource messages) {
        this.messages = messages;
    }

    /**
     * 
     * @return List of {@link Fee} in the form of {@link SelectItem} match to
     *         property feeByGroups
     */
    public List<SelectItem> getFeeByGroups() {
        return feeByGroups;
    }

    /**
     * 
     * @param feeByGroups
     *            set feeByGroups to the provided List of {@link Fee} in the
     *            form of {@link SelectItem}
     */
    public void setFeeByGroups(List<SelectItem> feeByGroups) {
        this.feeByGroups = feeByGroups;
    }

    /**
     * @return Group match to current property value feeGroup.
     */
    public FeeGroup getFeeGroup() {
        return feeGroup;
    }

    /**
     * @param feeGroup
     *            set the {@link FeeGroup} provided to feeGroup property.
     */
    public void setFeeGroup(FeeGroup feeGroup) {
        this.feeGroup = feeGroup;
    }

    /**
     * @return feeNotInGroups, List of {@link Fee} form of {@link SelectItem}
     *         that does not added in the {@link FeeGroup}
     */
    public List<SelectItem> getFeeNotInGroups() {
        return feeNotInGroups;
    }

    /**
     * 
     * @param feeNotInGroups
     *            list of {@link Fee} in the form of {@link SelectItem} set to
     *            feeNotInGroups property.
     */
    public void setFeeNotInGroups(List<SelectItem> feeNotInGroups) {
        this.feeNotInGroups = feeNotInGroups;
    }

    public void setProfileService(ProfileService profileService) {
        this.profileService = profileService;
    }

    public List<SelectItem> getFeeAccountList() {
        return feeAccountList;
    }

    public void setFeeAccountList(List<SelectItem> feeAccountList) {
        this.feeAccountList = feeAccountList;
    }

    public List<SelectItem> getRptFeeList() {
        return rptFeeList;
    }

    public void setRptFeeList(List<SelectItem> rptFeeList) {
        this.rptFeeList = rptFeeList;
    }

    public FeeListConverter getFeeListConverter() {
        return feeListConverter;
    }

    public void setFeeListConverter(FeeListConverter feeListConverter) {
        this.feeListConverter = feeListConverter;
    }

    public List<SelectItem> getLeftRegularFeeList() {
        return leftRegularFeeList;
    }

    public void setLeftRegularFeeList(List<SelectItem> leftRegularFeeList) {
        this.leftRegularFeeList = leftRegularFeeList;
    }

}
