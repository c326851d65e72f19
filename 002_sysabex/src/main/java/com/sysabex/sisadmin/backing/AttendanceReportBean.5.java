package com.sysabex.sisadmin.backing;
import com.sysabex.sisadmin.entity.AttendanceReportVariables;
import com.sysabex.sisadmin.entity.Holidays;
import com.sysabex.sisadmin.entity.StudentDailyAttendance;
import com.sysabex.sisadmin.entity.dao.HolidaysDao;
import com.sysabex.sisadmin.service.ProfileService;
import java.util.Date;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Session-scoped Spring bean, so each user session gets its own instance. It keeps no report state
 * of its own and only writes into the AttendanceReportVariables passed to it.
 */
@Component(value = "attendanceReportBean")
@Scope(value = "session")
public class AttendanceReportBean {

    /**
     * Supplies the current school's profile, which scopes the holiday lookup made on every call.
     */
    @Autowired
    private ProfileService profileService;
    /**
     * Holiday lookup, queried once per call to fetchDaysAttendance. A caller that fills a whole
     * month this way makes one query per day.
     */
    @Autowired
    private HolidaysDao holidayJpa;

    // Works out the attendance code for one day of the month and stores it in the matching
    // day field of the report variables.
    public void fetchDaysAttendance(AttendanceReportVariables attendaceReportVar, LocalDate localDate, StudentDailyAttendance std) {

        // Joda's day of month runs from 1 to 31, and the switch has a case for each value. So
        // every date sets exactly one dayc field and leaves the other thirty untouched. For
        // example, the ninth of any month gives day 9, and only setDayc9 is called.
        int day = localDate.dayOfMonth().get();

        // toDate() gives midnight at the start of this day in the JVM default time zone.
        // Date.equals compares the exact millisecond instant. So the attendance record and the
        // holiday match only if their stored dates are that same midnight. A stored time of day,
        // or a date built in another zone, sends the day to the no-record branch.
        Date date = localDate.toDate();

        // This runs before the switch and on every call, even when a matching attendance record
        // means the result is never read. getSchool() is dereferenced without a check, so it must
        // not return null here. Only a returned holiday whose date equals this exact day counts. A
        // null result, or one carrying any other date, leaves the day unmarked as a holiday.
        Holidays holi = holidayJpa.findHolidaysInTheNextWeek(date, profileService.getSchool().getProfile());

        // Every case applies the same rules and differs only in which setter it calls. A change to
        // the rules has to be made in all 31 cases, or days will disagree.
        switch (day) {
            case 1:
                // A record counts only when it is non-null and its date equals this day. A record
                // for another day is treated the same as no record and falls to the calendar rules
                // below. A matching record wins over those rules, so a record on a Sunday or a
                // holiday still yields "P", "HP" or "AB", never "WO" or "H".
                if (std != null && date.equals(std.getAttendanceDate())) {

                    // The four flag branches cover every combination of isMorning and isAfternoon,
                    // so a matching record always sets dayc1. Exactly one flag true gives the
                    // half-day result, both false gives "P", and both true gives "AB".
                    if (!std.isMorning() && std.isAfternoon()) {

                        // getAsText() returns the day name in the JVM default locale. This test
                        // therefore matches only where that locale yields the English "Saturday";
                        // in any other locale a Saturday half-day is written as "HP".
                        // equalsIgnoreCase ignores case only, not language.
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            // On a Saturday, a record with just one flag set is reported as "P"
                            // rather than "HP".
                            attendaceReportVar.setDayc1("P");

                        } else {

                            // One flag set on any day other than Saturday, Sunday included when a
                            // record exists, gives "HP".
                            attendaceReportVar.setDayc1("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        // Same Saturday rule as the branch above, mirrored for a record with only
                        // the morning flag set.
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc1("P");

                        } else {

                            attendaceReportVar.setDayc1("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc1("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc1("AB");

                    }

                } else {

                    // Reached only when no record matches. Sunday is tested before the holiday, so
                    // a holiday falling on a Sunday shows "WO", not "H". The same default-locale
                    // rule as the Saturday test applies, so a locale without English day names
                    // never produces "WO".
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc1("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        // Needs both a non-null lookup result and an exact Date match with this
                        // day's midnight.
                        attendaceReportVar.setDayc1("H");

                    } else {

                        // Any other day without a matching record, Saturday included, gets "AB".
                        attendaceReportVar.setDayc1("AB");

                    }

                }

                // Without this break, control would fall into case 2 and also write dayc2 for the
                // wrong date.
                break;

            // Day 2 uses the same rules as day 1, written to dayc2.
            case 2:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc2("P");

                        } else {

                            attendaceReportVar.setDayc2("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc2("P");

                        } else {

                            attendaceReportVar.setDayc2("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc2("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc2("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc2("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc2("H");

                    } else {

                        attendaceReportVar.setDayc2("AB");

                    }

                }

                break;

            // Day 3 uses the same rules as day 1, written to dayc3.
            case 3:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc3("P");

                        } else {

                            attendaceReportVar.setDayc3("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc3("P");

                        } else {

                            attendaceReportVar.setDayc3("HP");
                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc3("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc3("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc3("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc3("H");

                    } else {

                        attendaceReportVar.setDayc3("AB");

                    }

                }

                break;

            // Day 4 uses the same rules as day 1, written to dayc4.
            case 4:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc4("P");
                        } else {

                            attendaceReportVar.setDayc4("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc4("P");

                        } else {

                            attendaceReportVar.setDayc4("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc4("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc4("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc4("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc4("H");

                    } else {

                        attendaceReportVar.setDayc4("AB");

                    }

                }

                break;

            // Day 5 uses the same rules as day 1, written to dayc5.
            case 5:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc5("P");

                        } else {

                            attendaceReportVar.setDayc5("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc5("P");

                        } else {

                            attendaceReportVar.setDayc5("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc5("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc5("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc5("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc5("H");

                    } else {

                        attendaceReportVar.setDayc5("AB");
                    }

                }

                break;

            // Day 6 uses the same rules as day 1, written to dayc6.
            case 6:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc6("P");

                        } else {

                            attendaceReportVar.setDayc6("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc6("P");

                        } else {

                            attendaceReportVar.setDayc6("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc6("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc6("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc6("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc6("H");

                    } else {

                        attendaceReportVar.setDayc6("AB");

                    }

                }

                break;
            // Day 7 uses the same rules as day 1, written to dayc7.
            case 7:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc7("P");

                        } else {

                            attendaceReportVar.setDayc7("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc7("P");

                        } else {

                            attendaceReportVar.setDayc7("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc7("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc7("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc7("WO");

                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc7("H");

                    } else {

                        attendaceReportVar.setDayc7("AB");

                    }

                }

                break;
            // Day 8 uses the same rules as day 1, written to dayc8.
            case 8:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc8("P");
                        } else {
                            attendaceReportVar.setDayc8("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc8("P");
                        } else {

                            attendaceReportVar.setDayc8("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc8("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc8("AB");
                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc8("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc8("H");

                    } else {

                        attendaceReportVar.setDayc8("AB");

                    }

                }

                break;

            // Day 9 uses the same rules as day 1, written to dayc9.
            case 9:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc9("P");

                        } else {

                            attendaceReportVar.setDayc9("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {

                            attendaceReportVar.setDayc9("P");
                        } else {

                            attendaceReportVar.setDayc9("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc9("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc9("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc9("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc9("H");

                    } else {

                        attendaceReportVar.setDayc9("AB");

                    }

                }

                break;

            // Day 10 uses the same rules as day 1, written to dayc10.
            case 10:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {

                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc10("P");
                        } else {
                            attendaceReportVar.setDayc10("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc10("P");
                        } else {

                            attendaceReportVar.setDayc10("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc10("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc10("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc10("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc10("H");

                    } else {

                        attendaceReportVar.setDayc10("AB");

                    }

                }

                break;
            // Day 11 uses the same rules as day 1, written to dayc11.
            case 11:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc11("P");
                        } else {
                            attendaceReportVar.setDayc11("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc11("P");
                        } else {
                            attendaceReportVar.setDayc11("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc11("P");

                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc11("AB");

                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc11("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc11("H");

                    } else {

                        attendaceReportVar.setDayc11("AB");

                    }
                }

                break;
            // Day 12 uses the same rules as day 1, written to dayc12.
            case 12:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc12("P");
                        } else {
                            attendaceReportVar.setDayc12("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc12("P");
                        } else {
                            attendaceReportVar.setDayc12("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc12("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc12("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc12("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc12("H");

                    } else {

                        attendaceReportVar.setDayc12("AB");

                    }

                }

                break;
            // Day 13 uses the same rules as day 1, written to dayc13.
            case 13:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc13("P");
                        } else {
                            attendaceReportVar.setDayc13("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc13("P");
                        } else {
                            attendaceReportVar.setDayc13("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {
                        attendaceReportVar.setDayc13("P");

                    } else if (std.isMorning() && std.isAfternoon()) {
                        attendaceReportVar.setDayc13("AB");

                    }

                } else {

                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {

                        attendaceReportVar.setDayc13("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {

                        attendaceReportVar.setDayc13("H");

                    } else {

                        attendaceReportVar.setDayc13("AB");
                    }

                }

                break;
            // Day 14 uses the same rules as day 1, written to dayc14.
            case 14:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc14("P");
                        } else {
                            attendaceReportVar.setDayc14("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc14("P");
                        } else {
                            attendaceReportVar.setDayc14("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc14("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc14("AB");
                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc14("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc14("H");
                    } else {
                        attendaceReportVar.setDayc14("AB");
                    }
                }

                break;
            // Day 15 uses the same rules as day 1, written to dayc15.
            case 15:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc15("P");
                        } else {
                            attendaceReportVar.setDayc15("HP");
                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc15("P");
                        } else {
                            attendaceReportVar.setDayc15("HP");

                        }

                    } else if (!std.isMorning() && !std.isAfternoon()) {
                        attendaceReportVar.setDayc15("P");

                    } else if (std.isMorning() && std.isAfternoon()) {
                        attendaceReportVar.setDayc15("AB");

                    }

                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc15("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc15("H");

                    } else {
                        attendaceReportVar.setDayc15("AB");
                    }
                }

                break;
            // Day 16 uses the same rules as day 1, written to dayc16.
            case 16:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc16("P");
                        } else {
                            attendaceReportVar.setDayc16("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc16("P");
                        } else {
                            attendaceReportVar.setDayc16("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc16("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc16("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc16("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc16("H");

                    } else {
                        attendaceReportVar.setDayc16("AB");
                    }
                }

                break;
            // Day 17 uses the same rules as day 1, written to dayc17.
            case 17:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc17("P");
                        } else {
                            attendaceReportVar.setDayc17("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc17("P");
                        } else {
                            attendaceReportVar.setDayc17("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc17("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc17("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc17("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc17("H");

                    } else {
                        attendaceReportVar.setDayc17("AB");
                    }
                }

                break;
            // Day 18 uses the same rules as day 1, written to dayc18.
            case 18:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc18("P");
                        } else {
                            attendaceReportVar.setDayc18("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc18("P");
                        } else {
                            attendaceReportVar.setDayc18("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc18("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc18("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc18("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc18("H");

                    } else {
                        attendaceReportVar.setDayc18("AB");
                    }
                }

                break;
            // Day 19 uses the same rules as day 1, written to dayc19.
            case 19:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc19("P");
                        } else {
                            attendaceReportVar.setDayc19("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc19("P");
                        } else {
                            attendaceReportVar.setDayc19("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc19("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc19("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc19("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc19("H");

                    } else {
                        attendaceReportVar.setDayc19("AB");
                    }
                }

                break;
            // Day 20 uses the same rules as day 1, written to dayc20.
            case 20:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc20("P");
                        } else {
                            attendaceReportVar.setDayc20("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc20("P");
                        } else {
                            attendaceReportVar.setDayc20("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc20("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc20("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc20("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc20("H");

                    } else {
                        attendaceReportVar.setDayc20("AB");
                    }
                }

                break;
            // Day 21 uses the same rules as day 1, written to dayc21.
            case 21:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc21("P");
                        } else {
                            attendaceReportVar.setDayc21("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc21("P");
                        } else {
                            attendaceReportVar.setDayc21("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc21("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc21("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc21("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc21("H");

                    } else {
                        attendaceReportVar.setDayc21("AB");
                    }
                }

                break;
            // Day 22 uses the same rules as day 1, written to dayc22.
            case 22:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc22("P");
                        } else {
                            attendaceReportVar.setDayc22("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc22("P");
                        } else {
                            attendaceReportVar.setDayc22("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc22("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc22("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc22("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc22("H");

                    } else {
                        attendaceReportVar.setDayc22("AB");
                    }
                }

                break;
            // Day 23 uses the same rules as day 1, written to dayc23.
            case 23:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc23("P");
                        } else {
                            attendaceReportVar.setDayc23("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc23("P");
                        } else {
                            attendaceReportVar.setDayc23("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc23("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc23("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc23("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc23("H");

                    } else {
                        attendaceReportVar.setDayc23("AB");
                    }
                }

                break;
            // Day 24 uses the same rules as day 1, written to dayc24.
            case 24:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc24("P");
                        } else {
                            attendaceReportVar.setDayc24("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc24("P");
                        } else {
                            attendaceReportVar.setDayc24("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc24("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc24("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc24("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc24("H");

                    } else {
                        attendaceReportVar.setDayc24("AB");
                    }
                }

                break;
            // Day 25 uses the same rules as day 1, written to dayc25.
            case 25:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc25("P");
                        } else {
                            attendaceReportVar.setDayc25("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc25("P");
                        } else {
                            attendaceReportVar.setDayc25("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc25("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc25("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc25("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc25("H");

                    } else {
                        attendaceReportVar.setDayc25("AB");
                    }
                }

                break;
            // Day 26 uses the same rules as day 1, written to dayc26.
            case 26:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc26("P");
                        } else {
                            attendaceReportVar.setDayc26("HP");

                        }

                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc26("P");
                        } else {
                            attendaceReportVar.setDayc26("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc26("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc26("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc26("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc26("H");

                    } else {
                        attendaceReportVar.setDayc26("AB");
                    }
                }

                break;
            // Day 27 uses the same rules as day 1, written to dayc27.
            case 27:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc27("P");
                        } else {
                            attendaceReportVar.setDayc27("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc27("P");
                        } else {
                            attendaceReportVar.setDayc27("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc27("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc27("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc27("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc27("H");

                    } else {
                        attendaceReportVar.setDayc27("AB");
                    }
                }

                break;
            // Day 28 uses the same rules as day 1, written to dayc28. It is the last case reached
            // for a February outside a leap year.
            case 28:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc28("P");
                        } else {
                            attendaceReportVar.setDayc28("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc28("P");
                        } else {
                            attendaceReportVar.setDayc28("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc28("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc28("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc28("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc28("H");

                    } else {
                        attendaceReportVar.setDayc28("AB");
                    }
                }

                break;
            // Day 29 is reached only in months that have it, February only in a leap year. For
            // other Februaries this method never sets dayc29.
            case 29:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc29("P");
                        } else {
                            attendaceReportVar.setDayc29("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc29("P");
                        } else {
                            attendaceReportVar.setDayc29("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc29("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc29("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc29("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc29("H");

                    } else {
                        attendaceReportVar.setDayc29("AB");
                    }
                }

                break;
            // Day 30 is never reached for February, so dayc30 stays as the caller left it for that
            // month.
            case 30:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc30("P");
                        } else {
                            attendaceReportVar.setDayc30("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc30("P");
                        } else {
                            attendaceReportVar.setDayc30("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc30("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc30("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc30("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc30("H");

                    } else {
                        attendaceReportVar.setDayc30("AB");
                    }
                }

                break;
            // Day 31 is reached only in the seven months that have it. For the other five months
            // this method never sets dayc31.
            case 31:
                if (std != null && date.equals(std.getAttendanceDate())) {

                    if (!std.isMorning() && std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc31("P");
                        } else {
                            attendaceReportVar.setDayc31("HP");

                        }
                    } else if (std.isMorning() && !std.isAfternoon()) {
                        if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Saturday")) {
                            attendaceReportVar.setDayc31("P");
                        } else {
                            attendaceReportVar.setDayc31("HP");

                        }
                    } else if (!std.isMorning() && !std.isAfternoon()) {

                        attendaceReportVar.setDayc31("P");
                    } else if (std.isMorning() && std.isAfternoon()) {

                        attendaceReportVar.setDayc31("AB");
                    }
                } else {
                    if (localDate.dayOfWeek().getAsText().equalsIgnoreCase("Sunday")) {
                        attendaceReportVar.setDayc31("WO");
                    } else if (holi != null && date.equals(holi.getHolidayDate())) {
                        attendaceReportVar.setDayc31("H");

                    } else {
                        attendaceReportVar.setDayc31("AB");
                    }
                }

                // The last case also breaks. A case added after it would otherwise run for day 31
                // as well.
                break;
        }
    }
}
