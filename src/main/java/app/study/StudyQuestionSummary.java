/*
 * Mutable holder for one activity type's display name, numeric type id and total duration; only
 * the duration can change after construction.
 */
package app.study;

public class StudyQuestionSummary {
	private int typeId;
	private long duration;
	private String name;

	public StudyQuestionSummary(String name, int typeId, long duration) {
		this.typeId = typeId;
		this.duration = duration;
		this.name = name;
	}

	public int getTypeId() {
		return typeId;
	}

	public long getDuration() {
		return duration;
	}

	public String getName() {
		return name;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
