/*
 * Holds one preference row: the key, its current value as text, its detected type, and optionally
 * the typed value of the key's stored previous version.
 */
package com.valvidor.reading.ui.debug;

public class PreferenceItem<T> {
    private String key;
    /**
     * The current value as text. It is shown in the edit field and overwritten with the field's
     * text whenever the user saves or restores.
     */
    private String stringValue;
    private ValueType type;
    private boolean hasPreviousVersion;
    /**
     * In the shown code this is set only from the "_version1" companion, so getValue returns the
     * previous version, or null when there is none.
     */
    private T typedValue;

    public String getKey() {
        return key;
    }

    public T getValue() {
        return typedValue;
    }

    public String getStringValue() {
        return stringValue;
    }


    public ValueType getType() {
        return type;
    }

    public boolean isPreviousVersionSet(){
        return hasPreviousVersion;
    }

    public void setPreviousVersionSet(boolean previousVersionSet) {
        this.hasPreviousVersion=previousVersionSet;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(T value) {
        this.typedValue = value;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public void setType(ValueType type) {
        this.type = type;
    }

    /**
     * The four stored types that the editor can parse back; any other stored type leaves type
     * null.
     */
    enum ValueType {
        BOOLEAN,
        STRING,
        LONG,
        INTEGER
    }
}
