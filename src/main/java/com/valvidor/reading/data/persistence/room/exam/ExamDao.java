/*
 * Marks the exams data access type; it declares no operations.
 */
package com.valvidor.reading.data.persistence.room.exam;

public interface ExamDao {
}
