package com.sysabex.sisadmin.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.joda.time.LocalDate;

/**
 * Every day from startDate to endDate, both included, for use in a for-each loop. An end before
 * the start gives no days.
 */
public class LocalDateRange implements Iterable<LocalDate> {

    private final LocalDate startDate;
    private final LocalDate endDate;

    public LocalDateRange(LocalDate startDate, LocalDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public Iterator<LocalDate> iterator() {
        return new Iterator<LocalDate>() {

            private LocalDate nextDate = startDate;

            @Override
            public boolean hasNext() {
                return !nextDate.isAfter(endDate);
            }

            @Override
            public LocalDate next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                LocalDate thisOne = nextDate;
                nextDate = nextDate.plusDays(1);
                return thisOne;
            }
        };
    }
}
