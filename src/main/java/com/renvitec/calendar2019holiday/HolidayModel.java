/*
 * A plain bean holding one holiday as six strings, filled through setters and read by the list and
 * detail screens. Serializable lets the whole object ride inside an Intent extra.
 */
package com.renvitec.calendar2019holiday;

import java.io.Serializable;

/**
 * One holiday of assets/festival.json. It travels to DetailActivity in the "MODEL" extra.
 */
public class HolidayModel implements Serializable {
    /**
     * Each value is stored as the text it was given. Nothing here parses or cross-checks dates, so
     * a date and its day name are never compared.
     */
    private String date;
    private String mdate;
    private String mmonth;
    private String day;
    private String title;
    private String description;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getMmonth() {
        return mmonth;
    }

    public void setMmonth(String mmonth) {
        this.mmonth = mmonth;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
