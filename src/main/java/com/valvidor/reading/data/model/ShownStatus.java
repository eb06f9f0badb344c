/*
 * Lists four display stages in order, from not shown through two showings to completed, each
 * paired with a lowercase snake_case label that getName returns.
 */
package com.valvidor.reading.data.model;

public enum ShownStatus {
    NOT_SHOWN("not_shown"),
    SHOWN_ONCE("shown_once"),
    SHOWN_TWO_TIMES("shown_two_times"),
    COMPLETED("completed");

    private final String name;

    ShownStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
