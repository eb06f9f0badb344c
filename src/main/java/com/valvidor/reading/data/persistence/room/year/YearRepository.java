/*
 * Wraps a YearDao supplied by injection and adds no operations of its own.
 */
package com.valvidor.reading.data.persistence.room.year;

import javax.inject.Inject;

public class YearRepository {

    private final YearDao yearDao;

    @Inject
    public YearRepository(YearDao yearDao) {
        this.yearDao = yearDao;
    }
}
