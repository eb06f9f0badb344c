/*
 * Lists four prompt display stages, each paired with a lowercase string returned by getValue.
 */
package app.prefs;

public enum PromptState {

    NOT_SHOWN("not_shown"),

    SHOWN_ONCE("shown_once"),

    SHOWN_TWO_TIMES("shown_two_times"),

    COMPLETED("completed");

    private String value;

    PromptState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
