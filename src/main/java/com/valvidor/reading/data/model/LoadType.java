/*
 * Marks whether a load is the first one or a repeated one.
 */
package com.valvidor.reading.data.model;

public enum LoadType {
    FIRST_LOAD,
    RELOAD
}
