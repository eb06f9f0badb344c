/*
 * Tenses the detector assigns to a verb form it finds in a sentence.
 */
package app.eltalor;

public enum Tense {
    PRESENT,
    CONTINIOUS,
    PERFECT,
    PAST,
    PAST_DOUBLE_CHAR,
    YALIN,
    UNKNOWN
}
