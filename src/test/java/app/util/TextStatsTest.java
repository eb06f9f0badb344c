/*
 * Pins estimateReadingMinutes: 40 words and null text both give 1 minute, and 350 words give 3.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextStatsTest {

    /**
     * Each word is followed by a space, so words(3) is "word word word ". A count of 0 gives an
     * empty string.
     */
    private static String words(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append("word ");
        }
        return text.toString();
    }

    @Test
    public void readingTimeIsOneMinuteForShortTextAndWholeHundredsForLongText() {
        assertEquals(1, TextStats.estimateReadingMinutes(words(40)));
        assertEquals(1, TextStats.estimateReadingMinutes(null));
        assertEquals(3, TextStats.estimateReadingMinutes(words(350)));
    }
}
