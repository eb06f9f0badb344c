/*
 * Four time units, declared from seconds up to days.
 */
package app.timing;

public enum DurationUnit
{
    SECONDS, 
    MINUTES, 
    HOURS, 
    DAYS,
}
