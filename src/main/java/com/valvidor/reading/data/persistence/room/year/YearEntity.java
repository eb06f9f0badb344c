/*
 * Gson-mapped record of one year: the year number, an exam count and a list of Exam, with every
 * field exposed under a fixed name.
 */
package com.valvidor.reading.data.persistence.room.year;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.valvidor.reading.data.persistence.room.exam.Exam;

import java.util.List;

public class YearEntity {

    /**
     * Stored apart from examList, so nothing here keeps the count equal to the list size.
     */
    @Expose
    @SerializedName("examCountInYear")
    private int examCountInYear;

    @Expose
    @SerializedName("examList")
    private List<Exam> examList;

    @Expose
    @SerializedName("year")
    private int year;


    public int getExamCountInYear() {
        return examCountInYear;
    }

    public int getYear() {
        return year;
    }
}
