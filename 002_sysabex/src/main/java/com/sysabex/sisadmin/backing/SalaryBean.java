/*
 * Lets a user load or build the salary rows of every active teacher for one month, recalculate one
 * teacher's rows as attendance and extra-day inputs change, and then save or delete them.
 * filterSalaryList fills the salaries list, either from stored records or as new unsaved rows
 * built from each teacher's defaults, and sets salaryPaid to say which case applies.
 * validateNoOfDays and the custom five and six handlers check the input against noOfWorkingDays
 * and then call calculateSalary for the rows of the selected teacher. updateSalary then edits or
 * creates the rows depending on salaryPaid. The settings used by every calculation come from
 * profileService.getSalarySettings().
 */
package com.sysabex.sisadmin.backing;

import com.sysabex.sisadmin.entity.Profile;
import com.sysabex.sisadmin.entity.Salary;
import com.sysabex.sisadmin.entity.Teachers;
import com.sysabex.sisadmin.entity.dao.SalaryDao;
import com.sysabex.sisadmin.entity.dao.TeachersDao;
import com.sysabex.sisadmin.exceptions.DataException;
import com.sysabex.sisadmin.gui.utils.JSFHelper;
import com.sysabex.sisadmin.service.ProfileService;
import com.sysabex.sisadmin.type.CalculationType;
import com.sysabex.sisadmin.type.ServiceType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Request scope gives each request a new instance, so the working rows, flags and inputs held here
 * last only for that request.
 */
@Component("salaryBean")
@Scope("request")
public class SalaryBean
{
	/**
	 * Holds the working rows for the selected month; every calculation and both save paths act on
	 * this list in place.
	 */
	private List<Salary> salaries;
	private static final Log log = LogFactory.getLog(SalaryBean.class);
	private Salary currentItem = new Salary();

	@Autowired
	private SalaryDao salaryJpa;

	@Autowired
	private TeachersDao teachersJpa;

	@Autowired
	private MessageSource messages;

	private Date salaryDate;
	private ServiceType serviceType;
	private Integer month;
	private boolean reset;

	private String message;

	/**
	 * True when the rows in salaries came from storage, or have just been created, so updateSalary
	 * edits them instead of creating them again.
	 */
	private boolean salaryPaid = false;

	private BigDecimal presentDays;
	private BigDecimal customFive;
	private BigDecimal customSix;

	/**
	 * The selected teacher: only rows whose teacher equals this are recalculated, and its salary
	 * is the base pay inside calculateSalary.
	 */
	private Teachers teacher;

	private Profile profile;

	/**
	 * Carries the net figure of the last calculateSalary call, because that method builds its
	 * result in this field.
	 */
	private BigDecimal amount;

	/**
	 * Set by fetchProfile when the profile service holds a profile that differs from its current
	 * one.
	 */
	private boolean enable = false;

	/**
	 * Limited to 1 to 31 by Bean Validation, and used as the divisor when present days are turned
	 * into a fraction of the month, so it must be set before any calculation.
	 */
	@NotNull
	@Max(31)
	@Min(1)
	private BigDecimal noOfWorkingDays;

	@Autowired
	private ProfileService profileService;

	/**
	 * Uses the service's profile when it is non-null and differs from the current profile;
	 * otherwise it falls back to the school's own profile and clears enable.
	 */
	public void fetchProfile()
	{
		profile = profileService.getProfile();
		if (profile != null && !profile.equals(profileService.getCurrentProfile()))
		{
			enable = true;
		}
		else
		{
			profile = profileService.getSchool().getProfile();
			enable = false;
		}
	}

	/**
	 * Needs month, and for new rows salaryDate and noOfWorkingDays, to be set first, because these
	 * values are copied into every new Salary row.
	 */
	public void filterSalaryList()
	{
		fetchProfile();
		reset = true;

		List<Teachers> teachers = new ArrayList<>();

		if (serviceType != null)
		{
			// Teachers are always looked up under the school's profile, while the salary rows
			// below use the profile chosen by fetchProfile.
			teachers = teachersJpa.findTeachersByServiceType(serviceType, profileService.getSchool().getProfile());
		}
		else
		{
			teachers = teachersJpa.findActiveTeachers(profileService.getSchool().getProfile());
		}

		// An empty teacher list only adds a notice; the method still goes on to load the stored
		// salaries.
		if (teachers.size() == 0)
		{
			String message = messages.getMessage("data.norecordsfound", null, "NoRecords", null);
			JSFHelper.addSuccessMessage(message);
		}

		// Stored rows for this month decide the branch: none means fresh rows are built, any means
		// they are shown as already paid.
		salaries = salaryJpa.findSalaryByMonth(month, profile);
		int salsize = salaries.size();
		/* Creating Initial Salary Data for the Selected Month */
		if (salsize == 0)
		{
			salaryPaid = false;
			log.debug("++++++salaryDate+++++++" + salaryDate);

			// Each new row takes the teacher's loan, insurance and custom one to four defaults;
			// inactive or deleted teachers get no row.
			salaries = new ArrayList<Salary>(teachers.size());
			for (Teachers teacher : teachers)
			{
				if (!teacher.isInactive() && !teacher.isDeleted())
				{
					// Rows are only built while currentItem has no amount set.
					if (currentItem.getAmount() == null)
					{
						salaries.add(new Salary(salaryDate, teacher, profile, month, noOfWorkingDays, teacher
								.getHrLoan(), teacher.getInsurance(), teacher.getCustomOne(), teacher.getCustomTwo(), teacher.getCustomThree(),
								teacher.getCustomFour()));
					}
				}
			}

		}

		/* Salaries Already Paid for the Selected Month */
		else
		{
			/* Effective date is taken from the first stored record */
			Iterator iterator = salaries.iterator();
			if (iterator.hasNext())
			{
				Salary s = (Salary) iterator.next();
				// The date field is overwritten so the page shows the effective date stored with
				// the month.
				salaryDate = s.getEffectiveDate();

			}
			log.debug("------Get salaryDate------" + salaryDate);

			log.debug("Get Salaries" + salaries);
			// Marks the loaded rows as stored, so a later updateSalary edits them rather than
			// inserting duplicates.
			salaryPaid = true;

			if (salsize == salaries.size())
			{
				String message = messages.getMessage("salary.salaryPaid", null, "SalaryPaid", null);
				JSFHelper.addSuccessMessage(message);
			}
			else
			{
				String message = messages.getMessage("salary.slaryPending", null, "SalaryPending", null);
				JSFHelper.addSuccessMessage(message);
			}
		}
	}

	/**
	 * Reloads the month under the school's profile and copies the effective date and working days
	 * back into the form fields.
	 */
	public void resetSalaryDate()
	{
		salaries = salaryJpa.findSalaryByMonth(month, profileService.getSchool().getProfile());
		int salsize = salaries.size();
		if (salsize != 0)
		{
			// Every record overwrites both fields, so the values left are those of the last record
			// in the list.
			for (Iterator iterator = salaries.iterator(); iterator.hasNext();)
			{
				Salary s = (Salary) iterator.next();
				salaryDate = s.getEffectiveDate();
				noOfWorkingDays = s.getNoOfWorkingDays();

				log.debug("-----salaryDate----------" + salaryDate);
				log.debug("---no of working days------" + noOfWorkingDays);
			}
		}
		else
		{
			// With no stored rows only the date is cleared; noOfWorkingDays keeps its previous
			// value.
			salaryDate = null;
		}

		log.debug("Inside resetSalaryDate salaryDate" + salaryDate);
	}

	/**
	 * Clears the month selection and empties the list instead of nulling it, so views and loops
	 * over salaries still work.
	 */
	public void reset()
	{
		salaryDate = null;
		month = null;
		salaries = new ArrayList<>();
		reset = false;
		noOfWorkingDays = null;
	}

	/**
	 * A null list shows the required-values message; otherwise salaryPaid decides between editing
	 * stored rows and creating new ones.
	 */
	public void updateSalary()
	{
		if (salaries != null && salaryPaid)
		{
			salaryJpa.edit(salaries);
			String message = messages.getMessage("data.update", new Object[]
			{ "", "Salaries" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
		else if (salaries != null)
		{
			salaryJpa.create(salaries);
			// Setting the flag after creation means a second save in the same request edits the
			// rows instead of inserting them again.
			salaryPaid = true;
			String message = messages.getMessage("data.update", new Object[]
			{ "", "Salaries" }, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
		else
		{
			String message = messages.getMessage("data.enterRequiredValues", null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Needs customFive, noOfWorkingDays, salaries and teacher to be set; the custom five day count
	 * may not exceed the working days.
	 */
	public void calculateCustom5CalculationType()
	{
		BigDecimal custom5Amount = BigDecimal.ZERO;
		if (customFive.compareTo(noOfWorkingDays) <= 0)
		{
			message = "";
			custom5Amount = BigDecimal.ZERO;

			// For example, 2 days with a custom five amount of 500 gives 1000, stored on each row
			// of the selected teacher.
			custom5Amount = customFive.multiply(profileService.getSalarySettings().getCustomFiveAmount());

			for (Salary s : salaries)
			{
				if (s.getTeachersId().equals(teacher))
				{
					s.setCustomFiveAmount(custom5Amount);
					// calculateSalary reads the calculation type again to add or subtract, so both
					// branches here recompute the same way; any other type leaves the row's amount
					// unchanged.
					if (profileService.getSalarySettings().getCustomFiveCalculationType().equals(CalculationType.DEDUCT))
					{
						s.setAmount(calculateSalary(s));
					}
					else if (profileService.getSalarySettings().getCustomFiveCalculationType().equals(CalculationType.ADD))
					{
						s.setAmount(calculateSalary(s));
					}
				}
			}
		}
		else
		{
			message = messages.getMessage("attendance.validate", null, "Updated", null);
			JSFHelper.addSuccessMessage(message);

		}

	}

	/**
	 * Same steps as the custom five handler, using customSix and the custom six amount and
	 * calculation type.
	 */
	public void calculateCustom6CalculationType()
	{
		BigDecimal custom6Amount = BigDecimal.ZERO;
		if (customSix.compareTo(noOfWorkingDays) <= 0)
		{

			message = "";
			custom6Amount = BigDecimal.ZERO;

			custom6Amount = customSix.multiply(profileService.getSalarySettings().getCustomSixAmount());

			for (Salary s : salaries)
			{
				if (s.getTeachersId().equals(teacher))
				{
					s.setCustomSixAmount(custom6Amount);
					if (profileService.getSalarySettings().getCustomSixCalculationType().equals(CalculationType.DEDUCT))
					{
						s.setAmount(calculateSalary(s));
					}
					else if (profileService.getSalarySettings().getCustomSixCalculationType().equals(CalculationType.ADD))
					{
						s.setAmount(calculateSalary(s));
					}
				}
			}
		}
		else
		{
			message = messages.getMessage("attendance.validate", null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}

	}

	/**
	 * Present days above the working days only set the validation message; otherwise each row of
	 * the selected teacher is recalculated from its own present days.
	 */
	public void validateNoOfDays()
	{
		if (presentDays.compareTo(noOfWorkingDays) <= 0)
		{
			message = "";
			// The reset is short-lived, because calculateSalary overwrites amount for each
			// matching row.
			amount = BigDecimal.ZERO;
			for (Salary s : salaries)
			{
				if (s.getTeachersId().equals(teacher))
				{
					s.setAmount(calculateSalary(s));
				}
			}
		}
		else
		{
			message = messages.getMessage("attendance.validate", null, "Updated", null);
			JSFHelper.addSuccessMessage(message);
		}
	}

	/**
	 * Builds the net pay in the amount field in a fixed order: base pay prorated by attendance,
	 * then custom five and six, recorded as gross, then custom seven and eight computed from that
	 * gross, then insurance, loan and custom one to four, and finally custom seven and eight
	 * applied. Throws ArithmeticException if noOfWorkingDays is zero.
	 */
	public BigDecimal calculateSalary(Salary s)
	{

		BigDecimal customTot = BigDecimal.ZERO;

		// The ratio is kept to five decimals, for example 25 present of 30 working days gives
		// 0.83333.
		BigDecimal ct = s.getPresentDays().divide(noOfWorkingDays, 5, RoundingMode.HALF_UP);

		// The base comes from the selected teacher field, not from the row's own teacher; a salary
		// of 30000 at 0.83333 gives 24999.90000.
		amount = teacher.getSalary().multiply(ct);
		s.setAmount(BigDecimal.ZERO);

		if (profileService.getSalarySettings().isEnableCustomFive()
				&& profileService.getSalarySettings().getCustomFiveCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(s.getCustomFive().multiply(profileService.getSalarySettings().getCustomFiveAmount()));
			}
		else if (profileService.getSalarySettings().isEnableCustomFive()
				&& profileService.getSalarySettings().getCustomFiveCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(s.getCustomFive().multiply(profileService.getSalarySettings().getCustomFiveAmount()));
		}

		if (profileService.getSalarySettings().isEnableCustomSix()
				&& profileService.getSalarySettings().getCustomSixCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(s.getCustomSix().multiply(profileService.getSalarySettings().getCustomSixAmount()));
			}
		else if (profileService.getSalarySettings().isEnableCustomSix()
				&& profileService.getSalarySettings().getCustomSixCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(s.getCustomSix().multiply(profileService.getSalarySettings().getCustomSixAmount()));
		}

		// The gross is stored before any deduction, and custom seven and eight below are
		// percentages of this figure.
		s.setGrossSalary(amount);

		/** Custom Seven Settings **/

		customTot = BigDecimal.ZERO;
		s.setCustomSeven(BigDecimal.ZERO);

		// Custom seven applies only to permanent teachers with PF enabled and only when the
		// setting is on; otherwise the row keeps the zero set above.
		if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT) && s.getTeachersId().isEnablePF()
				&& profileService.getSalarySettings().isEnableCustomSeven())

		{
			if (profileService.getSalarySettings().getPfSalary() != null)
			{

				// Up to the pfSalary limit the percentage is taken of the prorated gross; above
				// it, of the limit itself, for example 12 percent of 15000 gives 1800 whatever the
				// salary.
				if (teacher.getSalary().compareTo(profileService.getSalarySettings().getPfSalary()) <= 0)
				{
					customTot = amount.multiply(profileService.getSalarySettings().getCustomSevenPercent().divide(BigDecimal.valueOf(100)));

				}
				else
				{
					customTot = (profileService.getSalarySettings().getPfSalary()).multiply(profileService.getSalarySettings()
							.getCustomSevenPercent().divide(BigDecimal.valueOf(100)));
				}

			}
			else
			{
				customTot = amount.multiply(profileService.getSalarySettings().getCustomSevenPercent().divide(BigDecimal.valueOf(100)));

			}

			// Rounded half up to whole units, so 2999.988 becomes 3000.
			customTot = customTot.setScale(0, RoundingMode.HALF_UP);
			s.setCustomSeven(customTot);
		}

		/** Custom Eight Settings **/
		customTot = BigDecimal.ZERO;
		s.setCustomEight(BigDecimal.ZERO);
		if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT)
				&& profileService.getSalarySettings().isEnableCustomEight())

		{
			log.debug("Custom Eight Percent : "
					+ profileService.getSalarySettings().getCustomEightPercent().divide(BigDecimal.valueOf(100)));
			// Custom eight is only charged when the teacher's salary is at or below the ESIC
			// applicable salary; above it the row keeps zero.
			if (teacher.getSalary().compareTo(profileService.getSalarySettings().getEsicApplicableSalary()) <= 0)
			{
				customTot = amount.multiply(profileService.getSalarySettings().getCustomEightPercent().divide(BigDecimal.valueOf(100)));
				// Rounded up, not half up, so 187.49925 becomes 188.
				customTot = customTot.setScale(0, RoundingMode.UP);
				s.setCustomEight(customTot);
			}

		}

		if (profileService.getSalarySettings().isEnableInsurance()
				&& profileService.getSalarySettings().getInsuranceCalculationType().equals(CalculationType.DEDUCT))
			{
				// intValue drops any fraction, so insurance, loan and custom one to four are added
				// or subtracted as whole numbers, for example 450.75 counts as 450.
				amount = amount.subtract(BigDecimal.valueOf(s.getInsurance().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableInsurance()
				&& profileService.getSalarySettings().getInsuranceCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getInsurance().intValue()));
		}
		if (profileService.getSalarySettings().isEnableLoan()
				&& profileService.getSalarySettings().getLoanCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(BigDecimal.valueOf(s.getHrLoan().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableLoan()
				&& profileService.getSalarySettings().getLoanCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getHrLoan().intValue()));
		}

		if (profileService.getSalarySettings().isEnableCustomOne()
				&& profileService.getSalarySettings().getCustomOneCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(BigDecimal.valueOf(s.getCustomOne().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableCustomOne()
				&& profileService.getSalarySettings().getCustomOneCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getCustomOne().intValue()));
		}

		if (profileService.getSalarySettings().isEnableCustomTwo()
				&& profileService.getSalarySettings().getCustomTwoCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(BigDecimal.valueOf(s.getCustomTwo().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableCustomTwo()
				&& profileService.getSalarySettings().getCustomTwoCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getCustomTwo().intValue()));
		}

		if (profileService.getSalarySettings().isEnableCustomThree()
				&& profileService.getSalarySettings().getCustomThreeCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(BigDecimal.valueOf(s.getCustomThree().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableCustomThree()
				&& profileService.getSalarySettings().getCustomThreeCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getCustomThree().intValue()));
		}

		if (profileService.getSalarySettings().isEnableCustomFour()
				&& profileService.getSalarySettings().getCustomFourCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(BigDecimal.valueOf(s.getCustomFour().intValue()));
			}
		else if (profileService.getSalarySettings().isEnableCustomFour()
				&& profileService.getSalarySettings().getCustomFourCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(BigDecimal.valueOf(s.getCustomFour().intValue()));
		}

		// Uses the same conditions under which custom seven was computed, so a zero value is never
		// applied where the charge does not apply.
		if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT) && s.getTeachersId().isEnablePF()
				&& profileService.getSalarySettings().isEnableCustomSeven()
				&& profileService.getSalarySettings().getCustomSevenCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(s.getCustomSeven());
			}
		else if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT) && s.getTeachersId().isEnablePF()
				&& profileService.getSalarySettings().isEnableCustomSeven()
				&& profileService.getSalarySettings().getCustomSevenCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(s.getCustomSeven());
		}

		// This condition omits the salary limit, but a row above the limit holds zero from the
		// reset above, so applying it changes nothing.
		if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT) && profileService.getSalarySettings().isEnableCustomEight()
				&& profileService.getSalarySettings().getCustomEightCalculationType().equals(CalculationType.DEDUCT))
			{
				amount = amount.subtract(s.getCustomEight());
			}
		else if (s.getTeachersId().getServiceType().equals(ServiceType.PERMANENT) && profileService.getSalarySettings().isEnableCustomEight()
				&& profileService.getSalarySettings().getCustomEightCalculationType().equals(CalculationType.ADD))
		{
			amount = amount.add(s.getCustomEight());
		}
		// The caller stores this as the row's amount; the same value also stays in the amount
		// field.
		return amount;

	}

	/**
	 * Removes each row by id in list order; a DataException stops the loop, leaving later rows in
	 * place and adding no message.
	 */
	public void delete() throws DataException
	{
		for (Salary sal : salaries)
		{
			salaryJpa.destroy(sal.getId());
		}
		JSFHelper.addSuccessMessage("Salary Records Deleted Successfully....");
	}

	// ////////// Getter Setter Methods //////////////

	public List<Salary> getSalaries()
	{
		return salaries;
	}

	public void setSalaries(List<Salary> salaries)
	{
		this.salaries = salaries;
	}

	public Salary getCurrentItem()
	{
		return currentItem;
	}

	public void setCurrentItem(Salary currentItem)
	{
		this.currentItem = currentItem;
	}

	public void setSalaryJpa(SalaryDao salaryDao)
	{
		this.salaryJpa = salaryDao;
	}

	public void setTeachersJpa(TeachersDao teachersDao)
	{
		this.teachersJpa = teachersDao;
	}

	public Date getSalaryDate()
	{
		return salaryDate;
	}

	public void setSalaryDate(Date salaryDate)
	{
		this.salaryDate = salaryDate;
	}

	public void setProfileService(ProfileService profileService)
	{
		this.profileService = profileService;
	}

	public Integer getmonth()
	{
		return month;
	}

	public void setmonth(Integer month)
	{
		this.month = month;
	}

	public boolean isSalaryPaid()
	{
		return salaryPaid;
	}

	public void setSalaryPaid(boolean salaryPaid)
	{
		this.salaryPaid = salaryPaid;
	}

	public boolean isReset()
	{
		return reset;
	}

	public void setReset(boolean reset)
	{
		this.reset = reset;
	}

	public void setMessages(MessageSource messages)
	{
		this.messages = messages;
	}

	public BigDecimal getPresentDays()
	{
		return presentDays;
	}

	public void setPresentDays(BigDecimal presentDays)
	{
		this.presentDays = presentDays;
	}

	public BigDecimal getNoOfWorkingDays()
	{
		return noOfWorkingDays;
	}

	public void setNoOfWorkingDays(BigDecimal noOfWorkingDays)
	{
		this.noOfWorkingDays = noOfWorkingDays;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public Teachers getTeacher()
	{
		return teacher;
	}

	public void setTeacher(Teachers teacher)
	{
		this.teacher = teacher;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public Profile getProfile()
	{
		return profile;
	}

	public void setProfile(Profile profile)
	{
		this.profile = profile;
	}

	public boolean isEnable()
	{
		return enable;
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}

	public BigDecimal getCustomFive()
	{
		return customFive;
	}

	public void setCustomFive(BigDecimal customFive)
	{
		this.customFive = customFive;
	}

	public BigDecimal getCustomSix()
	{
		return customSix;
	}

	public void setCustomSix(BigDecimal customSix)
	{
		this.customSix = customSix;
	}

	public ServiceType getServiceType()
	{
		return serviceType;
	}

	public void setServiceType(ServiceType serviceType)
	{
		this.serviceType = serviceType;
	}

}
