/*
 * Checks that study-time records saved through the repository are summed per study type and can be
 * fetched by date range. The repository is built by hand from the module, database and DAO factory
 * chain over the Robolectric application. Every Rx call is subscribed on the io scheduler and
 * blocked on, so each save has completed before the next step reads.
 */
package com.valvidor.reading.data.persistence.room.study_record;

import static org.junit.Assert.assertEquals;

import com.valvidor.reading.injection.module.DatabaseFactory;
import com.valvidor.reading.injection.module.DatabaseModule;
import com.valvidor.reading.injection.module.StudyRecordDaoFactory;

import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StudyTimeRecordRepositoryTest {

    @Test
    public void recordedStudyTimeIsSummedPerTypeAndListedByDate() {
        DatabaseModule module = new DatabaseModule(RuntimeEnvironment.getApplication());
        StudyTimeRecordRepository records = StudyTimeRecordRepositoryFactory.create(
                StudyRecordDaoFactory.create(module, DatabaseFactory.create(module))).get();
        // Two type-1 sessions of 60 000 and 90 000 ms and one type-2 session of 30 000 ms, dated 1
        // 000, 2 000 and 3 000 ms after the epoch.
        save(records, 1, 60_000L, 1_000L);
        save(records, 1, 90_000L, 2_000L);
        save(records, 2, 30_000L, 3_000L);

        // Type 1 sums to 60 000 + 90 000 = 150 000.
        assertEquals(Long.valueOf(150_000L), records.getTotalDuration(1).subscribeOn(Schedulers.io()).blockingFirst());
        assertEquals(Long.valueOf(30_000L), records.getTotalDuration(2).subscribeOn(Schedulers.io()).blockingFirst());
        // A type with no records still emits a value, zero, so blockingFirst returns 0 instead of
        // waiting on an empty stream.
        assertEquals(Long.valueOf(0L), records.getTotalDuration(3).subscribeOn(Schedulers.io()).blockingFirst());
        // The range 2 000 to 3 000 takes the second and third saves, so both ends of the range
        // count.
        assertEquals(2, records.getRecordsBetween(2_000L, 3_000L).subscribeOn(Schedulers.io()).blockingFirst().size());
    }

    /**
     * Builds one record and blocks until the save emits, so the assertions that follow see it in
     * the database.
     */
    private static void save(StudyTimeRecordRepository records, int type, long duration, long date) {
        StudyTimeRecord record = new StudyTimeRecord();
        record.setStudyType(type);
        record.setSessionDurationInMillis(duration);
        record.setRecordDate(new Date(date));
        records.saveRecord(record).subscribeOn(Schedulers.io()).blockingFirst();
    }
}
