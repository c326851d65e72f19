package com.sysabex.sisadmin.gui.utils;

import java.util.Calendar;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

import org.apache.log4j.Logger;

/**
 * Rejects birth dates leaving the student short of two and a half years as of today.
 */
public class StudentDobValidator implements Validator {

    Logger log = Logger.getLogger(StudentDobValidator.class);

    @Override
    public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        // The value must be a non-null Date.
        Date date = (Date) value;

        Calendar dob = Calendar.getInstance();
        dob.setTime(date);
        Calendar current = Calendar.getInstance();

        FacesMessage message = new FacesMessage();

        // Year difference by calendar year only. For example, born December 2020 with today in
        // January 2023 gives 2.
        int diffYear = (current.get(Calendar.YEAR) - dob.get(Calendar.YEAR));

        // The same-year check runs first, so a future date later this year is reported as the
        // current year.
        if (dob.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            message.setSummary("Date Of Birth cannot be current year " + dob.get(Calendar.YEAR));
            message.setSeverity(FacesMessage.SEVERITY_INFO);
            throw new ValidatorException(message);

        } else if (dob.after(current)) {
            message.setSummary("Date Of Birth should not be after the  current year " + current.get(Calendar.YEAR));
            message.setSeverity(FacesMessage.SEVERITY_INFO);
            throw new ValidatorException(message);

        } else if (diffYear == 2 || diffYear == 3) {
            // For a two- or three-year gap, the month gap beyond two years decides. Under 6 is
            // rejected, including negative gaps such as born November with today in January (-10).
            // Exactly 6 passes only once the day of month is reached; more than 6 passes.
            int diffMonth = (diffYear - 2) * 12 + current.get(Calendar.MONTH) - dob.get(Calendar.MONTH);
            if (diffMonth < 6) {
                message.setSummary("The Student Should Have Completed Atleast Two And Half Years On the Admission Date(Current Date)");
                message.setSeverity(FacesMessage.SEVERITY_INFO);
                throw new ValidatorException(message);
            } else if (diffMonth == 6) {
                int diffDay = current.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH);
                if (diffDay < 0) {
                    message.setSummary("The Student Should Have Completed Atleast Two And Half Years On the Admission Date(Current Date)");
                    message.setSeverity(FacesMessage.SEVERITY_INFO);
                    throw new ValidatorException(message);
                }
            }

        } else if (diffYear < 2) {
            // Only a one-year gap reaches here. Gaps of four or more years pass without further
            // checks.
            message.setSummary("The Student Should Have Completed Atleast Two And Half Years On the Admission Date(Current Date)");
            message.setSeverity(FacesMessage.SEVERITY_INFO);
            throw new ValidatorException(message);
        }
    }
}
