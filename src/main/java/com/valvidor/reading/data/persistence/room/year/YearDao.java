/*
 * Declares an empty DAO interface for years; it has no operations, and YearDaoImpl implements it.
 */
package com.valvidor.reading.data.persistence.room.year;

public interface YearDao {

}
