/*
 * Iterates over every date that falls on one Joda day of the week (1 = Monday to 7 = Sunday), from
 * the first such date on or after startDate through endDate inclusive, one week at a time.
 */
package com.sysabex.sisadmin.utils;

import java.util.Iterator;

import org.joda.time.LocalDate;

public class DayOfWeekIterator implements Iterator<LocalDate> {
private final LocalDate end;
private LocalDate nextDate;

public DayOfWeekIterator(LocalDate startDate, LocalDate endDate, int dayOfWeek) {
    end = endDate;
    // withDayOfWeek stays within the Monday-based week and can move backward; a Thursday start
    // with a Tuesday target first yields the earlier Tuesday, so the week added below moves it
    // forward.
    nextDate = startDate.withDayOfWeek(dayOfWeek);
    if( startDate.getDayOfWeek() > dayOfWeek)
    	nextDate = nextDate.plusWeeks(1);
}
 
public boolean hasNext() {
    return !nextDate.isAfter(end);
}
 
public LocalDate next() {
    LocalDate thisOne = nextDate;
    nextDate = nextDate.plusWeeks(1);
    return thisOne;
}
 
/**
 * Removal is unsupported because dates are generated, not taken from a collection.
 */
public void remove() {
    throw new UnsupportedOperationException();
}
}
